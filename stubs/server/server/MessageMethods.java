/* The service methods of the messages. */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Store.obj;

class MessageMethods {

    static void register(final LbjhServer s) {
        final Store st = s.store;


        // Ends a friendship both ways.
        s.on("Cttx_Ms_DelAgreeToFriendInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                String a = p.get("strCtUserId"), b = p.get("strFriendId");
                List<Map<String, Object>> gone = st.all("friends", "user", a, "friend", b);
                gone.addAll(st.all("friends", "user", b, "friend", a));
                st.table("friends").removeAll(gone);
                return obj("iCode", gone.isEmpty() ? -1 : 0, "_strDescJson", "", "_strInfoJson", "", "_strInfodata", "");
            }
        });

        // Friend requests sent to the user (table friendRequests: index, from, to, state 0/1/-1, msg, time).
        s.on("Cttx_Ms_GetFriendRequest", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> r : st.all("friendRequests", "to", p.get("strCtUserId"))) {
                    Map<String, Object> u = st.find("users", "id", r.get("from"));
                    items.add(obj("Ct_Index", r.get("index"), "Ct_UserAgreeStat", r.get("state"), "Ct_UserFriendId", r.get("from"),
                            "Ct_UserName", u.get("nick"), "Ct_UserPhoto", Methods.photo(st, u), "Ct_UserAddmsg", r.get("msg"),
                            "Ct_UserTime", r.get("time")));
                }
                return obj("CtGetFriendRequestResult", obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "",
                        "ctUserfriendRequestItem", items));
            }
        });

        // iFlag 1 agrees (both become friends), -1 refuses.
        s.on("Cttx_Ms_AgreeToFriendRequest", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> r = st.find("friendRequests", "index", p.get("strCtDbObjId"));
                if (r == null || !"0".equals(r.get("state"))) return obj("CtAgreeToFriendRequestResult", obj("iCode", -1));
                boolean agree = "1".equals(p.get("iFlag"));
                r.put("state", agree ? "1" : "-1");
                if (agree && !st.isFriend(r.get("to"), r.get("from"))) {
                    st.table("friends").add(obj("user", r.get("to"), "friend", r.get("from")));
                    st.table("friends").add(obj("user", r.get("from"), "friend", r.get("to")));
                }
                return obj("CtAgreeToFriendRequestResult", obj("iCode", 0, "_strDescJson", "", "_strInfoJson", ""));
            }
        });

        s.on("Cttx_Ms_DelAgreeToFriendRequest", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                st.table("friendRequests").removeAll(st.all("friendRequests", "to", p.get("strCtUserId")));
                return obj("CtDelAgreeToFriendRequestResult", obj("iCode", 0));
            }
        });

        // Dynamics of others that mention the user (@friends of table dynamics).
        s.on("Cttx_Ms_GetUserCallFrdInfoList", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> r : toMe(st, "mentions", p.get("strCtUserId"))) {
                    Map<String, Object> u = st.find("users", "id", r.get("from")), me = st.find("users", "id", r.get("to"));
                    Map<String, Object> d = st.find("dynamics", "id", r.get("dynamic"));
                    items.add(obj("strUserCallFrdId", u.get("id"), "strUserName", u.get("nick"), "strUserPhoto", Methods.photo(st, u),
                            "strUserMob", u.get("phone"), "strUserDynamicLab", Store.str(d.get("lab")), "strCrtTime", r.get("time"),
                            "strdynamicId", r.get("dynamic"), "bisThumb", CircleMethods.liked(st, d.get("id"), me.get("id")),
                            "strdynamiccommentnum", "" + CircleMethods.comments(st, d.get("id")).size(),
                            "strdynamicthumbnum", "" + CircleMethods.likes(st, d.get("id")).size(),
                            "strdynamicForwardNum", Store.str(d.get("forwards"), "0"),
                            "strdynamiccmt", r.get("text"), "_strDynamicImage", CircleMethods.images(st, d),
                            "_strCallFriendAry", Collections.singletonList(obj("_strDynamicCallFriendId", me.get("id"),
                                    "_strDynamicCallFriendName", "@" + me.get("nick")))));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_CtCallFitFriendInfoAry", Store.page(items, p));
            }
        });

        // Others' comments on the user's dynamics (table dynamicComments).
        s.on("Cttx_Ms_GetUserCommentFrdInfoList", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> r : toMe(st, "dynamicComments", p.get("strCtUserId"))) {
                    Map<String, Object> u = st.find("users", "id", r.get("from")), me = st.find("users", "id", r.get("to"));
                    Map<String, Object> d = st.find("dynamics", "id", r.get("dynamic"));
                    items.add(obj("strSendUserId", u.get("id"), "strSendUserName", u.get("nick"), "strSendUserMob", u.get("phone"),
                            "strSendUserLogon", Methods.photo(st, u), "strRecvUserId", "", "strRecvUserName", "",
                            "strSendUserTime", r.get("time"), "strUserCommnent", r.get("text"), "strdynamicId", r.get("dynamic"),
                            "strdynamicUserName", me.get("nick"), "strdynamicUserPhoto", Methods.photo(st, me),
                            "strdynamiccmt", r.get("dynText"), "_strCallFriendAry", new ArrayList<>(), "_strDynamicImage", CircleMethods.images(st, d)));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_CtCommentFriendInfoAry", Store.page(items, p));
            }
        });

        // Others' likes of the user's dynamics (table dynamicLikes).
        s.on("Cttx_Ms_GetUserThumbFrdInfoList", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> r : toMe(st, "dynamicLikes", p.get("strCtUserId"))) {
                    Map<String, Object> u = st.find("users", "id", r.get("from")), me = st.find("users", "id", r.get("to"));
                    Map<String, Object> d = st.find("dynamics", "id", r.get("dynamic"));
                    items.add(obj("strThumbUserId", u.get("id"), "strThumbUserName", u.get("nick"), "strThumbUserTime", r.get("time"),
                            "strThumbUserMob", u.get("phone"), "strThumbUserLogon", Methods.photo(st, u), "strdynamicId", r.get("dynamic"),
                            "strUserName", me.get("nick"), "strUserPhoto", Methods.photo(st, me), "strUserDynamicLab", Store.str(d.get("lab")),
                            "strdynamiccmt", r.get("dynText"), "_strDynamicImage", CircleMethods.images(st, d), "_strCallFriendAry", new ArrayList<>()));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_CtThumbFriendInfoAry", Store.page(items, p));
            }
        });


        // Users with a known place (field loc "lat,lng"), nearest first, measured from where the user's
        // device last reported itself (table devices, loc "lng,lat"); distance in metres.
        s.on("Cttx_ms_UserGetLbsUserRelFriend", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> me = st.find("users", "id", p.get("strCtUserId"));
                double[] here = null;
                for (Map<String, Object> d : st.table("devices")) {
                    if (String.valueOf(d.get("user")).equals(p.get("strCtUserId"))) {
                        double[] lngLat = latLng(d.get("loc"));
                        here = lngLat == null ? null : new double[]{lngLat[1], lngLat[0]};
                    }
                }
                final List<Object[]> near = new ArrayList<>();
                for (Map<String, Object> u : st.table("users")) {
                    double[] there = latLng(u.get("loc"));
                    if (here == null || there == null || u == me) continue;
                    near.add(new Object[]{metres(here, there), u});
                }
                Collections.sort(near, new Comparator<Object[]>() {
                    public int compare(Object[] a, Object[] b) {
                        return Double.compare((Double) a[0], (Double) b[0]);
                    }
                });
                List<Map<String, Object>> items = new ArrayList<>();
                for (Object[] n : near) {
                    @SuppressWarnings("unchecked") Map<String, Object> u = (Map<String, Object>) n[1];
                    items.add(obj("strUserId", u.get("id"), "strUserName", u.get("nick"), "strUserSig", u.get("sign"),
                            "strUserPhone", Methods.photo(st, u), "strDistance", String.valueOf(Math.round((Double) n[0]))));
                }
                return obj("iCode", 0, "_ctUserLbsFriendItem", Store.page(items, p));
            }
        });
    }

    /**
     * What reached the user through the circle, newest first, as rows {from, to, dynamic, dynText, text, time}:
     * "mentions" (dynamics of others naming the user among their @friends), or the comments / likes
     * (tables dynamicComments / dynamicLikes) of others on the user's dynamics.
     */
    private static List<Map<String, Object>> toMe(Store st, String what, String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : st.table("dynamics")) {
            Object friends = d.get("friends");
            if ("mentions".equals(what) && friends instanceof List && ((List<?>) friends).contains(me) && !me.equals(d.get("user"))) {
                out.add(0, obj("from", d.get("user"), "to", me, "dynamic", d.get("id"), "text", d.get("content"), "time", d.get("time")));
            }
        }
        for (Map<String, Object> r : "mentions".equals(what) ? new ArrayList<Map<String, Object>>() : st.table(what)) {
            Map<String, Object> d = st.find("dynamics", "id", r.get("dynamic"));
            Object from = r.containsKey("from") ? r.get("from") : r.get("user");
            if (d == null || !me.equals(d.get("user")) || me.equals(from)) continue;
            out.add(0, obj("from", from, "to", me, "dynamic", d.get("id"), "dynText", d.get("content"), "text", r.get("text"), "time", r.get("time")));
        }
        return out;
    }

    private static double[] latLng(Object loc) {
        String[] ll = loc == null ? new String[0] : loc.toString().split(",");
        try {
            return ll.length == 2 ? new double[]{Double.parseDouble(ll[0]), Double.parseDouble(ll[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double metres(double[] a, double[] b) {
        double r = Math.PI / 180, dLat = (b[0] - a[0]) * r, dLng = (b[1] - a[1]) * r;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a[0] * r) * Math.cos(b[0] * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
