/*
 * The service methods of the groups. Tables: groups (id, name, desc, type 1-8, public "0" open /
 * "1" password, pwd, owner, image, top), groupMembers (group, user; the owner is not listed there),
 * groupNotices (index, user, group, flag: "" pending, "1" agreed, "0" refused).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static server.Store.obj;

class GroupMethods {

    static void register(final LbjhServer s) {
        final Store st = s.store;

        // strTag 0: the user's groups; 1: the groups of strGroupType; 2: the groups whose name holds strCondition.
        s.on("Cttx_Ms_GetRongCloudGroupInfoByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                String uid = p.get("strCtUserId"), tag = p.get("strTag"), cond = p.get("strCondition");
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> g : st.table("groups")) {
                    boolean member = isMember(st, g, uid);
                    if ("0".equals(tag) ? !member : "1".equals(tag) ? !String.valueOf(g.get("type")).equals(p.get("strGroupType"))
                            : cond != null && !String.valueOf(g.get("name")).contains(cond)) continue;
                    items.add(obj("bIsJoinFlag", member ? "1" : "0", "bIsPublicFlag", g.get("public"), "strMsGroupCrTime", "",
                            "strMsGroupDesc", g.get("desc"), "strMsGroupId", g.get("id"), "strMsGroupIndex", g.get("id"),
                            "strMsGroupLogUrl", st.fileUrl(g.get("image")), "strMsGroupName", g.get("name")));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_CtMsGroupInfoAry", Store.page(items, p));
            }
        });

        s.on("Ct_UserJoinMsGroupInfoTalk", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> g = st.find("groups", "id", p.get("strGroupId"));
                if (g == null) return obj("iCode", -5);
                if ("1".equals(g.get("public")) && !String.valueOf(g.get("pwd")).equals(p.get("strGroupPwd"))) return obj("iCode", -2);
                if (!isMember(st, g, p.get("strCtUserId"))) st.table("groupMembers").add(obj("group", g.get("id"), "user", p.get("strCtUserId")));
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_strInfodata", "");
            }
        });

        s.on("Cttx_Ms_GetUserGroupPropInfoByCtGroupId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> g = st.find("groups", "id", p.get("strGroupId"));
                if (g == null) return obj("iCode", -5);
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "ctmsgrouppropary", obj("IsGroupTop", "1".equals(g.get("top")),
                        "strGroupDesc", g.get("desc"), "strGroupId", g.get("id"), "strGroupLgon", st.fileUrl(g.get("image")),
                        "strGroupMemNum", members(st, g).size() + 1, "strGroupName", g.get("name")));
            }
        });

        s.on("Cttx_Ms_UserSetTopGroupByCtGroupId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> g = st.find("groups", "id", p.get("strGroupId"));
                if (g == null) return obj("iCode", -5);
                g.put("top", p.get("strTopFlag"));
                return obj("iCode", 0, "_strInfodata", "");
            }
        });

        s.on("Ct_UserQuitMsGroupInfoTalk", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                return obj("iCode", removeMembers(st, p.get("strGroupId"), Arrays.asList(p.get("strCtUserId"))) ? 0 : -5);
            }
        });

        s.on("Cttx_Ms_UserQuitFriendsJoinGroup", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                boolean done = removeMembers(st, p.get("strGroupId"), Arrays.asList(p.get("strQuitFriendAry").split("\\$")));
                return obj("iCode", done ? 0 : -5, "_strDescJson", "", "_strInfoJson", "", "_strInfodata", "");
            }
        });

        // The grid shows the owner and the first members; ...All lists every member.
        s.on("Cttx_Ms_UserGetTalkGroupMemberInfoByGroupId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                return memberList(st, p.get("strGroupId"), 8);
            }
        });
        s.on("Cttx_Ms_UserGetTalkGroupMemberInfoByGroupIdAll", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                return memberList(st, p.get("strGroupId"), Integer.MAX_VALUE);
            }
        });

        // The user's friends, those already in the group flagged bIsJoinFlag.
        s.on("Cttx_Ms_GetUserInvoidFriendListInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> g = st.find("groups", "id", p.get("strGroupId"));
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> u : st.friendsOf(p.get("strCtUserId"))) {
                    items.add(People.friend(st, u, g != null && isMember(st, g, String.valueOf(u.get("id")))));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "ctUserfriendItem", items);
            }
        });

        // Each invited friend gets a pending group notice.
        s.on("Cttx_Ms_UserInviteFriendsJoinGroup", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                if (st.find("groups", "id", p.get("strGroupId")) == null) return obj("iCode", -5);
                for (String f : p.get("strJoinFriendAry").split("\\$")) {
                    st.table("groupNotices").add(obj("index", st.newId("N"), "user", f, "group", p.get("strGroupId"), "flag", ""));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_strInfodata", "");
            }
        });

        final LbjhServer.Method notices = new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> n : st.all("groupNotices", "user", p.get("strCtUserId"))) {
                    Map<String, Object> g = st.find("groups", "id", n.get("group"));
                    if ("0".equals(n.get("flag")) || g == null) continue;
                    items.add(obj("strGroupNoticeIndex", n.get("index"), "strGroupId", g.get("id"), "strGroupName", g.get("name"),
                            "strJoinFlag", n.get("flag")));
                }
                return obj("iCode", 0, "ctmsgroupnotificalary", items);
            }
        };
        s.on("Cttx_Ms_GetUserGroupNotificalByCtUserId", notices);

        // strJoinFlag 1 agrees (the user joins the group), 0 refuses; answers the notices left.
        s.on("Cttx_Ms_UserDisposeGroupNotifical", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> n = st.find("groupNotices", "index", p.get("strGroupNotIndex"));
                Map<String, Object> g = st.find("groups", "id", p.get("strGroupId"));
                if (n == null || g == null || !String.valueOf(n.get("user")).equals(p.get("strCtUserId"))) return obj("iCode", -5);
                n.put("flag", p.get("strJoinFlag"));
                if ("1".equals(p.get("strJoinFlag")) && !isMember(st, g, p.get("strCtUserId"))) {
                    st.table("groupMembers").add(obj("group", g.get("id"), "user", p.get("strCtUserId")));
                }
                return notices.answer(p);
            }
        });

        // Create a group: the logo (Base64) saved, the creator its owner; _strInfodata is the new group's id.
        s.onBigData("Cttx_UserRegGroup", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                JsonObject r = new Gson().fromJson(p.get("Cttx_UserRegGroup"), JsonObject.class);
                String id = st.newId("G");
                String logo = "groups/" + id + ".jpg";
                Methods.save(s, logo, r.getAsJsonArray("strGroupLogon").get(0).getAsString());
                st.table("groups").add(obj("id", id, "name", r.get("strGroupName").getAsString(), "desc", r.get("strGroupDesc").getAsString(),
                        "type", r.has("strGroupType") ? r.get("strGroupType").getAsString() : "", "public", r.get("strIsPulicFlag").getAsString(),
                        "pwd", r.get("strGroupPwd").getAsString(), "owner", r.get("strCtUserId").getAsString(), "image", logo, "top", "0"));
                return obj("iCode", 0, "_strInfodata", id);
            }
        });

        // Opening a conversation: strObjFlag 1 a friend, 2 a group the user is in (iCode 1 exists).
        s.on("Cttx_Ms_UserObjectIsExistByCtObjId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                String uid = p.get("strCtUserId"), id = p.get("strObjId");
                boolean exists = false;
                if ("2".equals(p.get("strObjFlag"))) {
                    Map<String, Object> g = st.find("groups", "id", id);
                    exists = g != null && isMember(st, g, uid);
                } else {
                    exists = st.isFriend(uid, id);
                }
                return obj("iCode", exists ? 1 : 0);
            }
        });
    }

    static boolean isMember(Store st, Map<String, Object> g, String uid) {
        return String.valueOf(g.get("owner")).equals(uid) || st.find("groupMembers", "group", g.get("id"), "user", uid) != null;
    }

    /** The members but the owner, as user records. */
    static List<Map<String, Object>> members(Store st, Map<String, Object> g) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : st.all("groupMembers", "group", g.get("id"))) {
            Map<String, Object> u = st.find("users", "id", m.get("user"));
            if (u != null) out.add(u);
        }
        return out;
    }

    private static Object memberList(Store st, String groupId, int shown) {
        Map<String, Object> g = st.find("groups", "id", groupId);
        if (g == null) return obj("iCode", -5);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> u : members(st, g)) all.add(member(st, u));
        return obj("iCode", 0, "ctmsgrouptalkprop", obj("ctgroupmgrinfo", member(st, st.find("users", "id", g.get("owner"))),
                "ctgroupinfoary", all.subList(0, Math.min(shown, all.size())), "strGroupMemberNum", String.valueOf(all.size())));
    }

    private static boolean removeMembers(Store st, String groupId, List<String> users) {
        boolean removed = false;
        for (Iterator<Map<String, Object>> i = st.table("groupMembers").iterator(); i.hasNext(); ) {
            Map<String, Object> m = i.next();
            if (String.valueOf(m.get("group")).equals(groupId) && users.contains(String.valueOf(m.get("user")))) {
                i.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static Map<String, Object> member(Store st, Map<String, Object> u) {
        return obj("strCtUserId", u.get("id"), "strCtUserName", u.get("nick"), "strCtUserPhoto", Methods.photo(st, u));
    }
}
