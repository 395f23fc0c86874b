/* The service methods of the topics. */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.obj;

class TopicMethods {

    static void register(final LbjhServer s) {
        final Store st = s.store;

        // Topics: flag "0" sticky, "1" hot, "2" normal. Page 1 brings the sticky and hot ones; the
        // normal ones are paged, newest first. strTag 1 keeps those whose text or label has strCondition.
        s.on("Cttx_Tp_GetEntrepTopicListInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> sticky = new ArrayList<>(), hot = new ArrayList<>(), normal = new ArrayList<>();
                String cond = p.get("strCondition");
                for (Map<String, Object> t : Store.newestFirst(st.table("topics"))) {
                    if ("1".equals(p.get("strTag")) && !(t.get("text") + "#" + t.get("label")).contains(cond)) continue;
                    Object flag = t.get("flag");
                    ("0".equals(flag) ? sticky : "1".equals(flag) ? hot : normal).add(topic(st, t));
                }
                boolean first = Store.parse(p.get("iPageIndex"), 1) <= 1;
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "",
                        "ctStickyTopicInfo", first ? sticky : new ArrayList<>(), "ctHotTopicInfo", first ? hot : new ArrayList<>(),
                        "_ctentreptopicInfoar", Store.page(normal, p));
            }
        });

        s.on("Cttx_Tp_GetEntrepTopicDetailsInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> t = st.find("topics", "id", p.get("strTopicId"));
                if (t == null) return obj("iCode", -5);
                Map<String, Object> d = topic(st, t);
                d.put("ctusercommentInfoary", Store.page(comments(st, t.get("id")), p));
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_ctentreptopicbaseary", d);
            }
        });

        s.on("Cttx_Tp_GetEntrepTopicDetailsInfoEx", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "",
                        "_ctentreptopiccmtary", Store.page(comments(st, p.get("strTopicId")), p));
            }
        });

        // Only the comment's own author may delete it.
        s.on("Cttx_Tp_EntrepUserDeleteTopicCommentByTopicIndex", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> c = st.find("topicComments", "id", p.get("strCtTopicCmtIndex"));
                if (c == null || !c.get("user").equals(p.get("strCtUserId")) || !c.get("topic").equals(p.get("strTopicId"))) {
                    return obj("iCode", -1);
                }
                st.table("topicComments").remove(c);
                return obj("iCode", 0, "_strInfodata", "");
            }
        });

        s.onBigData("Cttx_VcPushTopic", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                JsonObject r = new Gson().fromJson(p.get("Cttx_VcPushTopic"), JsonObject.class);
                if (st.find("users", "id", r.get("strCtUserId").getAsString()) == null) return obj("iCode", -5);
                st.table("topics").add(obj("id", st.newId("T"), "user", r.get("strCtUserId").getAsString(),
                        "text", r.get("strCtDynamicCmt").getAsString(), "label", r.get("strDynamicLable").getAsString(),
                        "flag", "2", "time", Store.now(RoadshowMethods.TIME)));
                return obj("iCode", 0);
            }
        });

        // Joining a discussion: a comment on the topic strShareRelationId.
        s.onBigData("Cttx_VpPushTopicComment", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                JsonObject r = new Gson().fromJson(p.get("Cttx_VpPushTopicComment"), JsonObject.class);
                String topic = r.get("strShareRelationId").getAsString();
                if (st.find("topics", "id", topic) == null) return obj("iCode", -5);
                st.table("topicComments").add(obj("id", st.newId("TC"), "topic", topic,
                        "user", r.get("strCtUserId").getAsString(), "text", r.get("strCtDynamicCmt").getAsString(), "time", Store.now(RoadshowMethods.TIME)));
                return obj("iCode", 0);
            }
        });

        // Recommending a topic: one record for each friend it goes to.
        s.onBigData("Cttx_VcTopicRecommand", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                JsonObject r = new Gson().fromJson(p.get("Cttx_VcTopicRecommand"), JsonObject.class);
                String from = r.get("strCtUserId").getAsString(), topic = r.get("strTopicId").getAsString();
                if (st.find("topics", "id", topic) == null) return obj("iCode", -5);
                for (JsonElement to : r.getAsJsonArray("strShareFriendAry")) {
                    st.table("topicRecommends").add(obj("topic", topic, "from", from, "to", to.getAsString(), "time", Store.now(RoadshowMethods.TIME)));
                }
                return obj("iCode", 0);
            }
        });
    }

    static List<Map<String, Object>> comments(Store st, Object topic) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.newestFirst(st.all("topicComments", "topic", topic))) {
            Map<String, Object> u = st.find("users", "id", c.get("user"));
            out.add(obj("strCommentIndex", c.get("id"), "strCmtUserLogId", c.get("user"), "strCmtUserName", u.get("nick"),
                    "strCmtUserPhoto", Methods.photo(st, u), "strUserComment", c.get("text"), "strCmtUserTime", c.get("time")));
        }
        return out;
    }

    static Map<String, Object> topic(Store st, Map<String, Object> t) {
        Map<String, Object> u = st.find("users", "id", t.get("user"));
        return obj("strTopicIndex", t.get("id"), "strPushlogId", t.get("user"), "strTopicComment", t.get("text"),
                "strTopicLabInfo", t.get("label"), "strTopicType", "1", "strTopicFlag", t.get("flag"),
                "strUserName", u.get("nick"), "strUserPhoto", Methods.photo(st, u), "strUserTime", t.get("time"),
                "strCommentNum", String.valueOf(comments(st, t.get("id")).size()));
    }
}
