/*
 * The service methods of the roadshows, on the store's table "roadshows": one record a
 * roadshow (creator, name, desc, logo image, ppt, start / end "yyyy/MM/dd HH:mm:ss", public 3 all,
 * 1 friends, 2 chosen users in join; pwd; audit 0 new, 1 in review, 2 passed, -1 refused; live 0 not
 * yet, 1 live, 2 ended; replay URL; tips, shares, members).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.obj;

class RoadshowMethods {

    static final String TIME = "yyyy/MM/dd HH:mm:ss";

    static void register(final LbjhServer s) {
        final Store st = s.store;
        for (Map<String, Object> r : st.table("roadshows")) {
            if (String.valueOf(r.get("ppt")).endsWith(".pdf")) Methods.pdf(new File(s.files, (String) r.get("ppt")), 2);
        }


        // Public list: not ended, open to all, to friends (friends only) or the user's own.
        s.on("Cttx_Mt_VcProjVedionInfoList", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                String me = p.get("strCtUserId");
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> r : st.table("roadshows")) {
                    boolean own = me.equals(r.get("user")), pub = "3".equals(r.get("public"));
                    boolean friend = "1".equals(r.get("public")) && st.isFriend(me, r.get("user"));
                    if (num(r, "live") != 2 && (own || pub || friend)) items.add(item(st, r, me));
                }
                return obj("Ct_GetVcProjVedionInfoListResult", obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "",
                        "_CtCrtInvestMeetInfoAry", Store.page(items, p)));
            }
        });

        s.on("Cttx_Mt_GetMyVcProjVedionInfoList", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> r : st.all("roadshows", "user", p.get("strCtUserId"))) items.add(item(st, r, p.get("strCtUserId")));
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_CtCrtInvestMeetInfoAry", Store.page(items, p));
            }
        });

        // Roadshows for chosen users that name this user.
        s.on("Cttx_Mt_GetInvitUserAudioMeetInfoList", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> r : st.table("roadshows")) {
                    if (!"2".equals(r.get("public")) || !((List<?>) r.get("join")).contains(p.get("strCtUserId"))) continue;
                    String[] start = r.get("start").toString().split(" ");
                    Map<String, Object> u = st.find("users", "id", r.get("user"));
                    items.add(obj("strCtUserId", r.get("user"), "strInviteMeetLogon", st.fileUrl(r.get("image")), "strInviteMeetName", r.get("name"),
                            "strInviteMeetUserId", r.get("user"), "strInviteMeetStartTimed", start[0], "strInviteMeetStartTimet", start[1],
                            "strTalkGroupId", room(r), "strMeetTime", r.get("start"), "strMeetIndex", r.get("id"),
                            "strMeetAudioPwd", r.get("pwd"), "strMeetDesc", r.get("desc"), "bIsEntrcpyFlag", !"".equals(r.get("pwd")),
                            "strUserName", u.get("nick"), "strCompany", u.get("company"), "iMeetStatus", num(r, "live")));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_CtCrtInvestMeetInfoAry", Store.page(items, p));
            }
        });

        s.on("Cttx_Ms_GetPlayBackUserAudioMeetInfoList", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> r : st.table("roadshows")) {
                    if ("".equals(r.get("replay")) || !"3".equals(r.get("public"))) continue;
                    Map<String, Object> u = st.find("users", "id", r.get("user"));
                    items.add(obj("strMeetIndex", r.get("id"), "strMeetName", r.get("name"), "strMeetDesc", r.get("desc"),
                            "strMeetCrtTime", r.get("start"), "strMeetPlayBackTime", r.get("start"), "strMeetPlayUrl", r.get("replay"),
                            "strCtUserId", r.get("user"), "strUserName", u.get("nick"), "strUserLogon", Methods.photo(st, u),
                            "strCompany", u.get("company"), "strChartRoomId", room(r), "iShareNum", list(r, "shares").size(),
                            "bIsEntrcpyFlag", !"".equals(r.get("pwd")), "strMeetPassWord", r.get("pwd"), "strMeetLogon", st.fileUrl(r.get("image"))));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_CtPlayBackMeetInfoAry", Store.page(items, p));
            }
        });

        s.on("Cttx_Ms_UserShareForwardMeetInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> r = st.find("roadshows", "id", p.get("strMeetAudioId"));
                if (r == null) return obj("iCode", -5);
                list(r, "shares").add(p.get("strCtUserId"));
                return obj("iCode", 0, "_strInfodata", "");
            }
        });

        s.on("Ct_UserSetAudioMeetTimeTip", tip(st, true));
        s.on("Cttx_Tp_UserCancelAudioMeetTimeTip", tip(st, false));

        s.on("Cttx_Mt_GetMeetAudioDetailByCtMeetId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> r = st.find("roadshows", "id", p.get("strMeetId"));
                if (r == null) return obj("iCode", -5);
                return obj("iCode", 0, "_ctauditmeetdetailsinfo", obj("strMeetName", r.get("name"), "strMeetLogon", st.fileUrl(r.get("image")),
                        "strMeetStartTime", r.get("start"), "strMeetDesc", r.get("desc"), "strMeetPptUrl", st.fileUrl(r.get("ppt")),
                        "strMeetAuditStat", num(r, "audit"), "strKingLiveUrlAds", push(r)));
            }
        });

        s.on("Cttx_Ms_UserSubmitProjAuditStat", audit(st, false));
        s.on("Cttx_Ms_UserDeleteProjAuditStat", audit(st, true));

        s.on("Cttx_Ms_GetInitMeetAudioInfoByCtMeetId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> r = st.find("roadshows", "id", p.get("strMeetAudioId"));
                if (r == null) return obj("iCode", -5);
                return obj("iCode", 0, "_ctauditinitmeetdetailsinfo", obj("strMeetName", r.get("name"), "strMeetDesc", r.get("desc"),
                        "strMeetLogon", st.fileUrl(r.get("image")), "strMeetPptUrl", st.fileUrl(r.get("ppt")), "strMeetStartTime", r.get("start"),
                        "strMeetEndTime", r.get("end"), "strMeetIsEntrcy", !"".equals(r.get("pwd")), "strAudioMeetPwd", r.get("pwd"),
                        "strMeetIsPublicStat", Integer.parseInt((String) r.get("public")), "strJoinUserIdAry", r.get("join")));
            }
        });

        s.onBigData("Cttx_CreateRoadShow", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> r = obj("id", st.newId("R"), "audit", 0, "live", 0, "replay", "");
                JsonObject m = new Gson().fromJson(p.get("Cttx_CreateRoadShow"), JsonObject.class);
                r.put("user", m.get("strCtUserId").getAsString());
                if (!fill(s, r, m)) return obj("iCode", -1);
                st.table("roadshows").add(r);
                return obj("iCode", 0);
            }
        });

        s.onBigData("Cttx_EditRoadShow", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                JsonObject m = new Gson().fromJson(p.get("Cttx_EditRoadShow"), JsonObject.class);
                Map<String, Object> r = st.find("roadshows", "id", m.get("strCtDbIndex").getAsString());
                if (r == null || !r.get("user").equals(m.get("strCtUserId").getAsString())) return obj("iCode", -5);
                return obj("iCode", fill(s, r, m) ? 0 : -1);
            }
        });

        // The live room: its addresses, the server's time and the end time.
        s.on("Cttx_Mt_GetMeetAudioLiveDetailByCtMeetId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> r = st.find("roadshows", "id", p.get("strMeetId"));
                if (r == null) return obj("iCode", -5);
                String play = num(r, "live") == 2 ? "" : "rtmp://play.example/live/" + r.get("id");
                return obj("iCode", 0, "_ctauditmeetdetailsinfo", obj("strMeetName", r.get("name"), "strMeetDesc", r.get("desc"),
                        "strMeetLogon", st.fileUrl(r.get("image")), "strMeetPptUrl", st.fileUrl(r.get("ppt")), "strMeetPlayUrlAds", play,
                        "strMeetRPlayUrlAds", r.get("replay"), "strMeetLiveUrlAds", push(r), "strRongChartRoomId", room(r),
                        "strMeetCurrTime", Store.now(TIME), "strMeetEndTime", r.get("end")));
            }
        });

        // Joining: the creator joining starts the live; leaving: the creator leaving ends it.
        s.on("Cttx_Mt_UserJoinMeetInfoByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> r = st.find("roadshows", "id", p.get("strMeetVoipId"));
                if (r == null) return obj("iCode", -5);
                if (!list(r, "members").contains(p.get("strJoinUserId"))) list(r, "members").add(p.get("strJoinUserId"));
                if (r.get("user").equals(p.get("strJoinUserId")) && num(r, "live") == 0) r.put("live", 1);
                return obj("iCode", 0);
            }
        });

        s.on("Cttx_Mt_UserExitMeetInfoByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> r = st.find("roadshows", "id", p.get("strMeetVoipId"));
                if (r == null) return obj("iCode", -5);
                list(r, "members").remove(p.get("strJoinUserId"));
                if (r.get("user").equals(p.get("strJoinUserId"))) {
                    r.put("live", 2);
                    r.put("replay", "http://play.example/vod/" + r.get("id") + ".mp4");
                }
                return obj("iCode", 0);
            }
        });
    }

    /** A row of the public and own lists. */
    static Map<String, Object> item(Store st, Map<String, Object> r, String me) {
        Map<String, Object> u = st.find("users", "id", r.get("user"));
        return obj("MeetCreateUserFlag", me.equals(r.get("user")) ? 1 : 0, "bIsEntrcpyFlag", !"".equals(r.get("pwd")),
                "bIsTipFlag", list(r, "tips").contains(me), "iMeetAuditStatus", num(r, "audit"), "iMeetLiveStatus", num(r, "live"),
                "iShareNum", list(r, "shares").size(), "stInvolvemenNum", "" + list(r, "members").size(), "strChartRoomId", room(r),
                "strCompany", u.get("company"), "strCreateTime", r.get("start").toString().split(" ")[0], "strCtUserId", r.get("user"),
                "strKingHPlayUrlAds", "rtmp://play.example/live/" + r.get("id"), "strKingLiveUrlAds", push(r),
                "strMeetDesc", r.get("desc"), "strMeetIndex", r.get("id"), "strMeetJoinUserSumNum", "" + list(r, "members").size(),
                "strMeetLogon", st.fileUrl(r.get("image")), "strMeetName", r.get("name"), "strMeetPassWord", r.get("pwd"), "strMeetTime", r.get("start"),
                "strMeetVoipconfid", r.get("id"), "strUserLogon", Methods.photo(st, u), "strUserName", u.get("nick"));
    }

    static LbjhServer.Method tip(final Store st, final boolean on) {
        return new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> r = st.find("roadshows", "id", p.get("strAudioMeetId"));
                if (r == null) return obj("iCode", -5);
                list(r, "tips").remove(p.get("strCtUserId"));
                if (on) list(r, "tips").add(p.get("strCtUserId"));
                return obj("iCode", 0, "_strInfodata", "");
            }
        };
    }

    /** The creator submits for review (refused or new ones only) or deletes. */
    static LbjhServer.Method audit(final Store st, final boolean delete) {
        return new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> r = st.find("roadshows", "id", p.get("strMeetAudioId"));
                if (r == null || !r.get("user").equals(p.get("strCtUserId"))) return obj("iCode", -5);
                if (delete) st.table("roadshows").remove(r);
                else if (num(r, "audit") > 0) return obj("iCode", -2);
                else r.put("audit", 1);
                return obj("iCode", 0, "_strInfodata", "");
            }
        };
    }

    /** The form of create and edit into the record: logo and ppt as Base64 (or the address kept), times "date￡time". */
    static boolean fill(LbjhServer s, Map<String, Object> r, JsonObject m) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d￡H:m:s"), out = new SimpleDateFormat(TIME);
            r.put("start", out.format(in.parse(m.get("strCtRoadStartTime").getAsString())));
            r.put("end", out.format(in.parse(m.get("strCtRoadEndTime").getAsString())));
        } catch (ParseException e) {
            return false;
        }
        JsonArray logo = m.getAsJsonArray("strCtRoadShowLg"), ppt = m.getAsJsonArray("strCtRoadPPTCmt");
        String id = (String) r.get("id");
        r.put("image", file(s, logo.get(logo.size() - 1).getAsString(), "roadshow/" + id + "-logo.jpg"));
        r.put("ppt", ppt.size() == 0 ? "" : file(s, ppt.get(ppt.size() - 1).getAsString(), "roadshow/" + id + "-" + System.currentTimeMillis() + ".pdf"));
        r.put("name", m.get("strCtRoadName").getAsString());
        r.put("desc", m.get("strCtRoadDescribe").getAsString());
        r.put("public", m.get("strCtRoadIsPublic").getAsString());
        r.put("pwd", "1".equals(m.get("strCtRoadIsPwd").getAsString()) ? m.get("strCtRoadPwd").getAsString() : "");
        List<String> join = new ArrayList<>();
        if ("2".equals(r.get("public")) && m.has("strRoadsowJoinUser")) {
            for (String u : m.get("strRoadsowJoinUser").getAsString().split("￡")) join.add(u);
        }
        r.put("join", join);
        return true;
    }

    private static String file(LbjhServer s, String data, String relative) {
        if (data.startsWith("http")) return data;
        Methods.save(s, relative, data);
        return relative;
    }

    static String push(Map<String, Object> r) {
        return "rtmp://push.example/live/" + r.get("id");
    }

    static String room(Map<String, Object> r) {
        return "CR" + r.get("id");
    }

    static int num(Map<String, Object> r, String k) {
        return ((Number) r.get(k)).intValue();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> r, String k) {
        if (r.get(k) == null) r.put(k, new ArrayList<>());
        return (List<Object>) r.get(k);
    }
}
