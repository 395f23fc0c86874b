/*
 * The service methods of the circle and dynamics: the feed, likes, the detail, comments
 * and their likes, who liked, forward count, reports, posting. Tables: dynamics (id, user, content,
 * lab, image or images, friends, loc, time, forwards), dynamicLikes (dynamic, user, time),
 * dynamicComments (id, dynamic, from, to, text, flag, time), commentLikes (comment, user),
 * dynamicReports (dynamic, user). The circle's banner is Methods' Cttx_Gg_GetAllEntrepAdPages.
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.Store.obj;
import static server.Store.str;

/**
 * Registers the circle's service methods on an LbjhServer. Each handler reads the request's string
 * parameters, reads or changes rows in the server's Store tables, and answers with nested maps
 * built by Store.obj or Store.result. The helpers at the bottom are shared by the handlers: user
 * resolves an id to a row or a placeholder, likes and comments gather a dynamic's rows, and images
 * and friends turn a dynamic's stored paths and ids into the answer's lists. All state lives in
 * the Store, so a like, comment, forward or new dynamic written by one handler appears in the
 * feed, detail and list handlers' next answers.
 */
class CircleMethods {

    /**
     * Timestamp pattern handed to Store.now for every like, comment and new dynamic, so their time
     * fields share one format.
     */
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Every handler captures s.store through st when it is registered, so all of them read and
     * write the same tables.
     */
    static void register(final LbjhServer s) {
        final Store st = s.store;

        // The feed, newest first, one page; with the caller's like state.
        s.on("Cttx_Hm_DynamicTopPageListT", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> items = new ArrayList<>();
                // Dynamics are ordered newest first before Store.page picks the page from the
                // request parameters, so paging runs over the sorted list.
                for (Map<String, Object> d : Store.page(Store.newestFirst(st.table("dynamics")), p)) {
                    // user never returns null. A poster with no users row gives a placeholder with
                    // only the id and an empty nick, so the get calls below yield null instead of
                    // throwing.
                    Map<String, Object> u = user(st, d.get("user"));
                    List<Map<String, Object>> thumbs = new ArrayList<>();
                    for (Map<String, Object> l : likes(st, d.get("id"))) {
                        Map<String, Object> lu = user(st, l.get("user"));
                        // Likers come in the reversed order that likes gives. Each entry carries
                        // the like time and the liker's nick and photo.
                        thumbs.add(obj("_strCtThumbTime", l.get("time"), "_strCtUserId", lu.get("id"),
                                "_strCtUserName", lu.get("nick"), "_strCtUserPhoto", Methods.photo(st, lu)));
                    }
                    List<Map<String, Object>> comments = new ArrayList<>();
                    for (Map<String, Object> c : comments(st, d.get("id"))) {
                        comments.add(obj("strDyanmicId", d.get("id"), "strCtFromUserId", c.get("from"),
                                "strCtFromUser", user(st, c.get("from")).get("nick"),
                                "strCtToUser", user(st, c.get("to")).get("nick"), "strCtToUserId", c.get("to"),
                                "strCtDisCommen", c.get("text"), "strCtDisFlag", c.get("flag")));
                    }
                    // The certified flag is true only when the poster's vip is the string "2". The
                    // thumb and comment counts are the sizes of the two lists built above, sent as
                    // strings. Forwards falls back to "0" when never counted, and the like state
                    // is for the caller named by strCtUserId.
                    items.add(obj("_strUserDynamicId", d.get("id"), "_strUserPushId", u.get("id"),
                            "_strUserName", u.get("nick"), "_strUserPhoto", Methods.photo(st, u),
                            "_strUserCertificStatus", "2".equals(u.get("vip")), "_strUserRule", Methods.role(u),
                            "_strUserLoc", u.get("place"), "_strUserCommpany", u.get("company"), "_strUserPost", u.get("post"),
                            "_strDynamicContent", d.get("content"), "_strDynamicLab", str(d.get("lab")),
                            "_strDynamicImage", images(st, d), "_strCallFriendAry", friends(st, d),
                            "_strUserPushTime", d.get("time"), "_strUserCurrLoc", str(d.get("loc")), "_strUserCurrMob", "",
                            "_strUserThumbNum", String.valueOf(thumbs.size()), "_bIsThumbStatus", liked(st, d.get("id"), p.get("strCtUserId")),
                            "_strUserCommentNum", String.valueOf(comments.size()), "_strForwardNum", str(d.get("forwards"), "0"),
                            "_strThumbUserNameInfo", thumbs, "dynamiccommentinfoItem", comments, "_strUserBusVouch", null));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_ctdynamicitemary", items);
            }
        });

        s.on("Cttx_Hm_UserThumbDynamicByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                // A missing dynamic answers -1. Otherwise a like row is added only when the pair
                // is absent, so repeated likes keep one row per dynamic and user and still answer
                // 0.
                if (st.find("dynamics", "id", p.get("strCtDynamicId")) == null) return Store.result("Ct_UserThumbDynamicByCtUserIdResult", -1, "");
                if (!liked(st, p.get("strCtDynamicId"), p.get("strCtThumbId"))) {
                    st.table("dynamicLikes").add(obj("dynamic", p.get("strCtDynamicId"), "user", p.get("strCtThumbId"), "time", Store.now(TIME)));
                }
                return Store.result("Ct_UserThumbDynamicByCtUserIdResult", 0, "点赞成功");
            }
        });

        s.on("Cttx_Hm_UserCancelThumbDynamicByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                // Removes the caller's like row if there is one; the answer is 0 whether or not a
                // like existed.
                st.table("dynamicLikes").remove(like(st, p.get("strCtDynamicId"), p.get("strCtThumbId")));
                return Store.result("Ct_UserCancelThumbDynamicByCtUserIdResult", 0, "取消点赞成功");
            }
        });

        s.on("Cttx_Hm_UserViewDetailsOfDynamic", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> d = st.find("dynamics", "id", p.get("strDynamicId"));
                // A missing dynamic gives iCode -1 with a null item and the message in
                // _strInfoJson.
                if (d == null) return obj("iCode", -1, "_strInfoJson", "动态不存在", "_dynamicdetailsItem", null);
                Map<String, Object> u = user(st, d.get("user"));
                List<Map<String, Object>> thumbs = new ArrayList<>();
                for (Map<String, Object> l : likes(st, d.get("id"))) {
                    Map<String, Object> lu = user(st, l.get("user"));
                    thumbs.add(obj("_strCtThumbTime", l.get("time"), "_strCtUserId", lu.get("id"),
                            "_strCtUserName", lu.get("nick"), "_strCtUserPhoto", Methods.photo(st, lu)));
                }
                // Unlike the feed, the detail counts comments without listing them (the comments
                // handler below lists them) and leaves out the caller's like state. Several keys
                // are also spelled differently, e.g. strUserCertificStatus without the underscore
                // and _strUserCurrentLoc.
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_dynamicdetailsItem", obj(
                        "_strUserDynamicId", d.get("id"), "_strUserPushId", u.get("id"), "_strUserName", u.get("nick"),
                        "_strUserPhoto", Methods.photo(st, u), "strUserCertificStatus", "2".equals(u.get("vip")),
                        "_strUserRule", Methods.role(u), "_strUserLoc", u.get("place"), "_strUserCompany", u.get("company"),
                        "_strUserPost", u.get("post"), "_strDynamicContent", d.get("content"), "_strDynamicLab", str(d.get("lab")),
                        "_strDynamicImage", images(st, d), "_strCallFriendAry", friends(st, d), "_strUserPushTime", d.get("time"),
                        "_strUserCurrentLoc", str(d.get("loc")), "_strUserCurrentMob", "",
                        "_strUserThumbNum", String.valueOf(thumbs.size()), "_strThumbUserInfo", thumbs,
                        "_strUserCommentNum", String.valueOf(comments(st, d.get("id")).size())));
            }
        });

        s.on("Cttx_Hm_UserDyDynamicCommentsByDynamicId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> c : comments(st, p.get("strDynamicId"))) {
                    Map<String, Object> from = user(st, c.get("from"));
                    // thumbs is the number of commentLikes rows for this comment, and mine is
                    // whether the caller strCtUserId is among them.
                    int thumbs = st.all("commentLikes", "comment", c.get("id")).size();
                    boolean mine = commentLike(st, c.get("id"), p.get("strCtUserId")) != null;
                    // bIsCertificalFlag carries the raw vip value, not the boolean the feed
                    // derives from it.
                    items.add(obj("strCtCommentId", c.get("id"), "strCtFromUserId", from.get("id"),
                            "strCtFromToName", from.get("nick"), "strCtUserPhoto", Methods.photo(st, from),
                            "strCtUserRule", Methods.role(from), "strFromUserLoc", from.get("place"), "strCtPostName", from.get("post"),
                            "bIsCertificalFlag", from.get("vip"), "strCtToUserId", c.get("to"),
                            "strCtToUserName", user(st, c.get("to")).get("nick"), "strCtDisComment", c.get("text"),
                            "strCtDynamicFlag", c.get("flag"), "strUserThumbNum", String.valueOf(thumbs),
                            "bIsThumbStatus", mine, "strUserRpTime", c.get("time")));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_dynamiccommentItem", items);
            }
        });

        // A comment on the dynamic (to its poster: flag "1") or a reply to a commenter (flag "3").
        s.on("Cttx_Hm_UserDyPushRealTimeDynamically", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> d = st.find("dynamics", "id", p.get("strDynamicId"));
                String text = p.get("strCtCommentContent");
                // A missing dynamic, empty or blank text, or a sender with no users row each
                // answer -1, and nothing is stored.
                if (d == null || text == null || text.trim().isEmpty() || st.find("users", "id", p.get("strDySnedUserId")) == null) {
                    return Store.result("Ct_UserPushRealTimeDynamicallyResult", -1, "评论失败");
                }
                // A receiver with no users row falls back to the dynamic's poster. Example: on a
                // dynamic by U1, a receiver U9 with no row gives to = U1 and flag "1", while a
                // known receiver U2 gives flag "3".
                String to = st.find("users", "id", p.get("strDyReciveUserId")) == null ? (String) d.get("user") : p.get("strDyReciveUserId");
                // New comment ids come from st.newId with prefix "C". That id is what the
                // comment-like handlers take as strCtCommentId and the delete handler takes as
                // strDynamicIndex.
                st.table("dynamicComments").add(obj("id", st.newId("C"), "dynamic", d.get("id"), "from", p.get("strDySnedUserId"),
                        "to", to, "text", text, "flag", to.equals(d.get("user")) ? "1" : "3", "time", Store.now(TIME)));
                return Store.result("Ct_UserPushRealTimeDynamicallyResult", 0, "评论成功");
            }
        });

        s.on("Ctttx_Dy_UserThumbCommentByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                // A comment like is added only when the pair is absent, so repeats keep one row
                // and still answer 0. The cancel handler below likewise answers 0 even when there
                // was nothing to remove.
                if (commentLike(st, p.get("strCtCommentId"), p.get("strCtThumbId")) == null) {
                    st.table("commentLikes").add(obj("comment", p.get("strCtCommentId"), "user", p.get("strCtThumbId")));
                }
                return Store.result("Ct_UserThumbCommentByCtUserIdResult", 0, "点赞成功");
            }
        });

        s.on("Ctttx_Dy_UserCancelThumbCommentByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                st.table("commentLikes").remove(commentLike(st, p.get("strCtCommentId"), p.get("strCtThumbId")));
                return Store.result("Ct_UserCancelThumbCommentByCtUserIdResult", 0, "取消点赞成功");
            }
        });

        // Deletes the user's own comment (strDynamicIndex = the comment id).
        s.on("Cttx_Dy_UserDeltetHaseCommentInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> c = st.find("dynamicComments", "id", p.get("strDynamicIndex"));
                // Only the comment's author may delete it. String.valueOf turns a missing from
                // into "null", so the comparison never throws.
                if (c == null || !String.valueOf(c.get("from")).equals(p.get("strCtUserId"))) return obj("iCode", -1, "_strInfoJson", "删除失败");
                st.table("dynamicComments").remove(c);
                return obj("iCode", 0, "_strInfoJson", "删除成功");
            }
        });

        s.on("Cttx_Hm_UserGetThumbFriendPersonInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> l : likes(st, p.get("strDynamicId"))) {
                    Map<String, Object> u = user(st, l.get("user"));
                    items.add(obj("_strCtUserId", u.get("id"), "_strCtUserName", u.get("nick"),
                            "_strCtUserPhoto", Methods.photo(st, u), "_strCtThumbTime", l.get("time")));
                }
                // Unlike the feed and detail answers, this one nests its fields under the result
                // name Ct_UserGetThumbFriendPersonInfoResult.
                return obj("Ct_UserGetThumbFriendPersonInfoResult", obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_dyThumbUserInfo", items));
            }
        });

        // A share of the dynamic counts as a forward.
        s.on("Ct_UserForwardToClickTotalNum", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> d = st.find("dynamics", "id", p.get("strDynamicId"));
                if (d == null) return obj("iCode", -1);
                // forwards is kept as a decimal string: an unset count reads as "0" and becomes
                // "1", and "4" becomes "5".
                d.put("forwards", String.valueOf(Integer.parseInt(str(d.get("forwards"), "0")) + 1));
                return obj("iCode", 0);
            }
        });

        s.on("Cttx_Hm_ReportBadDynamicInformation", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                // One report per dynamic and user. A repeat answers -2 and stores nothing, so only
                // the first report's strRpCase and strRpRemark are kept.
                if (st.find("dynamicReports", "dynamic", p.get("strDynamicId"), "user", p.get("strCtUserId")) != null) {
                    return obj("Ct_ReportBadDynamicInformationResult", obj("iCode", -2));
                }
                st.table("dynamicReports").add(obj("dynamic", p.get("strDynamicId"), "user", p.get("strCtUserId"),
                        "case", p.get("strRpCase"), "remark", p.get("strRpRemark")));
                return obj("Ct_ReportBadDynamicInformationResult", obj("iCode", 0));
            }
        });

        // A new dynamic from UploadImageService: strDynamicImage "dir/name￡..." as uploaded by FTP (cttxdynamic).
        s.on("Cttx_Hm_UserNewAddDynamicInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                // A poster with no users row answers -1, and nothing is stored.
                if (st.find("users", "id", p.get("strCtUserId")) == null) return Store.result("Ct_UserNewAddDynamicInfoResult", -1, "");
                List<String> imgs = new ArrayList<>();
                // The string is split on "￡", empty pieces are dropped, and each piece is prefixed
                // with the cttxdynamic folder. Example: "a/1.jpg￡a/2.jpg￡" gives
                // cttxdynamic/a/1.jpg and cttxdynamic/a/2.jpg.
                for (String i : str(p.get("strDynamicImage")).split("￡")) {
                    if (!i.isEmpty()) imgs.add("cttxdynamic/" + i);
                }
                List<String> friends = new ArrayList<>();
                // Tagged friend ids use the same separator and are stored as given, with no
                // lookup. friends() later shows an id with no users row with an empty nick.
                for (String f : str(p.get("strCallFriendAry")).split("￡")) {
                    if (!f.isEmpty()) friends.add(f);
                }
                String id = st.newId("D");
                st.table("dynamics").add(obj("id", id, "user", p.get("strCtUserId"), "content", p.get("strCtDynamicCmt"),
                        "lab", str(p.get("strDynamicLable")), "images", imgs, "friends", friends, "loc", str(p.get("strCurrLoc")),
                        "time", Store.now(TIME)));
                // The answer's text is the new dynamic's id, made by st.newId with prefix "D".
                return Store.result("Ct_UserNewAddDynamicInfoResult", 0, id);
            }
        });
    }

    /**
     * Falls back to a map holding only the id and an empty nick, so callers can read nick without
     * a null check. Other fields, such as photo or vip, then read as null.
     */
    static Map<String, Object> user(Store st, Object id) {
        Map<String, Object> u = st.find("users", "id", id);
        return u == null ? obj("id", id, "nick", "") : u;
    }

    /**
     * Reverses in place the list st.all returns, so likes come out in the opposite of st.all's
     * order.
     */
    static List<Map<String, Object>> likes(Store st, Object dynamic) {
        List<Map<String, Object>> out = st.all("dynamicLikes", "dynamic", dynamic);
        Collections.reverse(out);
        return out;
    }

    /**
     * Returns the like row for the pair, or null when the user has not liked the dynamic; liked
     * and the cancel handler build on it.
     */
    static Map<String, Object> like(Store st, Object dynamic, Object user) {
        return st.find("dynamicLikes", "dynamic", dynamic, "user", user);
    }

    static boolean liked(Store st, Object dynamic, Object user) {
        return like(st, dynamic, user) != null;
    }

    static Map<String, Object> commentLike(Store st, Object comment, Object user) {
        return st.find("commentLikes", "comment", comment, "user", user);
    }

    /**
     * Comments come in the order st.all gives them, not reversed as likes are.
     */
    static List<Map<String, Object>> comments(Store st, Object dynamic) {
        return st.all("dynamicComments", "dynamic", dynamic);
    }

    /**
     * A row's images list wins, then a single image string, then nothing. Each path becomes one
     * entry whose id is the path itself and whose full and thumbnail addresses are both
     * st.fileUrl(path).
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> images(Store st, Map<String, Object> d) {
        List<String> paths = d.get("images") != null ? (List<String>) d.get("images")
                : d.get("image") != null ? Arrays.asList((String) d.get("image")) : Collections.<String>emptyList();
        List<Map<String, Object>> out = new ArrayList<>();
        for (String path : paths) {
            String url = st.fileUrl(path);
            out.add(obj("_strDynamicImageId", path, "_strDynamicImageAds", url, "_strDynamicThumbImageAds", url));
        }
        return out;
    }

    /**
     * A dynamic with no friends entry gives an empty list. Each tagged id gets that user's nick,
     * or an empty nick when the id has no users row.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> friends(Store st, Map<String, Object> d) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (d.get("friends") != null) {
            for (String f : (List<String>) d.get("friends")) {
                out.add(obj("_strDynamicCallFriendId", f, "_strDynamicCallFriendName", user(st, f).get("nick")));
            }
        }
        return out;
    }
}
