/* The service methods of the projects: lists, detail, follow / like / meet / follow-up, the
 * person page, friend requests and QR codes. Each project's BP (a small PDF)
 * and QR code picture are made at start under /files/. */
package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Store.obj;
import static server.Store.str;

class ProjectMethods {

    static void register(final LbjhServer s) {
        final Store st = s.store;
        for (Map<String, Object> pj : st.table("projects")) {
            try {
                qr(new File(s.files, "qr/" + pj.get("id") + ".png"), (String) pj.get("id"));
                if (str(pj.get("bp")).startsWith("bp/")) Methods.pdf(new File(s.files, (String) pj.get("bp")), 3);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        // The four tabs: newest first, most followed first, recommended, for transfer.
        String[] lists = {"Cttx_Fd_PersonProjListS", "Cttx_Fd_PersonProjListSH", "Cttx_GetDiscoverProjListByCtUserIdR",
                "Cttx_GetDiscoverProjListByCtUserIdTran"};
        for (int i = 0; i < lists.length; i++) {
            final int tab = i;
            s.on(lists[i], new LbjhServer.Method() {
                public Object answer(Map<String, String> p) {
                    List<Map<String, Object>> all = new ArrayList<>();
                    for (Map<String, Object> pj : st.table("projects")) {
                        if (tab < 2 || Boolean.TRUE.equals(pj.get(tab == 2 ? "rec" : "tran"))) all.add(pj);
                    }
                    Collections.sort(all, new Comparator<Map<String, Object>>() {
                        public int compare(Map<String, Object> a, Map<String, Object> b) {
                            if (tab == 1) return count(st, "projFollows", b) - count(st, "projFollows", a);
                            return str(b.get("reg")).compareTo(str(a.get("reg")));
                        }
                    });
                    return listAnswer(st, Store.page(all, p));
                }
            });
        }

        // My VC projects: strFlag 0 followed up, 1 met, 2 followed.
        s.on("Cttx_My_GetPersonProjListByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                String table = "0".equals(p.get("strFlag")) ? "projFollowUps" : "1".equals(p.get("strFlag")) ? "projMeets" : "projFollows";
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> r : st.all(table, "user", p.get("strCtUserId"))) all.add(st.find("projects", "id", r.get("proj")));
                return listAnswer(st, Store.page(all, p));
            }
        });

        s.on("Cttx_Fd_GetProjectDetailsByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> pj = st.find("projects", "id", p.get("strProjId"));
                if (pj == null) return obj("iCode", -5);
                String me = p.get("strCtUserId");
                List<Object> pics = new ArrayList<>(), team = new ArrayList<>();
                for (Map<String, Object> r : st.all("projectPics", "proj", pj.get("id"))) {
                    pics.add(obj("strIndex", "" + pics.size(), "strValues", st.fileUrl(r.get("image"))));
                }
                Map<String, Object> owner = st.find("users", "id", pj.get("owner"));
                if (owner != null) team.add(obj("strIndex", "1", "strMemberName", owner.get("nick"), "strMemberPost", owner.get("post"),
                        "strMemberPhoto", Methods.photo(st, owner), "strisregFlag", "1"));
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_CtUserProjectDetailsItem", obj(
                        "bIsAttentFlag", has(st, "projFollows", me, pj), "bIsUserThumb", has(st, "projThumbs", me, pj),
                        "strProjName", pj.get("name"), "strCtUserId", str(pj.get("owner")), "strProjDescribe", str(pj.get("desc")),
                        "strProjDetailsInfo", str(pj.get("info")), "strProjLoc", str(pj.get("loc")), "strCreditLine", str(pj.get("credit")),
                        "strEquityThan", str(pj.get("equity")), "strProjStatus", str(pj.get("status")), "strProjStateFund", str(pj.get("stage")),
                        "strProjAttentNum", "" + count(st, "projFollows", pj), "strstrProjThumbNum", "" + count(st, "projThumbs", pj),
                        "strProjTalkNum", "" + count(st, "projMeets", pj), "strProjCommentNum", "0",
                        "strProjMainImg", st.fileUrl(pj.get("image")), "strProjBarCode", st.fileUrl("qr/" + pj.get("id") + ".png"),
                        "strProjPlan", st.fileUrl(pj.get("bp")), "strPromotedVideos", str(pj.get("video")),
                        "strProjDir", values(pj.get("dirs")), "strProjSumRes", values(pj.get("res")), "strProjIamge", pics,
                        "strTeamMemBer", team));
            }
        });

        toggle(s, "Cttx_Fd_UserAddProjAttentInfo", "projFollows", "strCtAttentProjId", true);
        toggle(s, "Cttx_Fd_UserCnacelAttentProjInfo", "projFollows", "strCtAttentProjId", false);
        toggle(s, "Cttx_Fd_UserThumbProjInfoToDb", "projThumbs", "strCtProjId", true);
        toggle(s, "Cttx_Fd_UserCancelThumbProjInfoToDb", "projThumbs", "strCtProjId", false);
        toggle(s, "Cttx_Fd_UserMeetProjInfoToDb", "projMeets", "strCtProjId", true);
        toggle(s, "Cttx_My_PersonVcProjectFollowUp", "projFollowUps", "strProjectId", true);


        // The person page of strCtUserId as strCtFriendId sees it.
        s.on("Cttx_My_UserPersonZoomInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> u = st.find("users", "id", p.get("strCtUserId"));
                if (u == null) return obj("iCode", -5);
                Map<String, Object> pr = st.find("profiles", "user", u.get("id"));
                if (pr == null) pr = obj();
                List<Object> work = new ArrayList<>(), edu = new ArrayList<>();
                for (Object w : list(pr.get("work"))) {
                    String[] a = ((String) w).split("\\|");
                    work.add(obj("Ct_Index", "" + work.size(), "Ct_UserOcCompany", a[0], "Ct_UserOccPost", a[1],
                            "Ct_UserSpanceTime", "" + Integer.parseInt(a[2]) * 31536000, "Ct_CompanyLogon", "", "Ct_UserEntryTime", "", "Ct_UserLiveTime", ""));
                }
                for (Object w : list(pr.get("edu"))) {
                    String[] a = ((String) w).split("\\|");
                    edu.add(obj("Ct_Index", "" + edu.size(), "Ct_UserSchoolName", a[0], "Ct_UserHigEdu", a[1], "Ct_UserLearnProf", a[2],
                            "Ct_UserEntryTime", a[3], "Ct_UserLiveTime", a[4], "Ct_UserEduIcon", ""));
                }
                return obj("iCode", 0, "_strInfoJson", "", "_strDescJson", "", "_CtUserWorkHis", work, "_CtUserEduHis", edu,
                        "_CtUserGoodDt", tags(pr.get("good")), "_CtUserAttent", tags(pr.get("attent")), "_CtUserBackObj", new ArrayList<>(),
                        "_ctpersonzoominfo", obj("_bIsFriendFlag", st.isFriend(p.get("strCtFriendId"), u.get("id")), "_bIsAttentFlag", false, "_isVLogonStatus", "2".equals(u.get("vip")),
                                "_strUserName", u.get("nick"), "_strUserSigle", u.get("sign"), "_strUserPhoto", Methods.photo(st, u),
                                "_strCurrCompany", u.get("company"), "_strCurrPost", u.get("post"), "_strUserLoc", u.get("place"),
                                "_strUserDesc", str(pr.get("desc")), "_strUserIndustry", str(pr.get("industry")), "_strUserRegTime", str(pr.get("reg")),
                                "_strUserFans", 0, "_strAttentLim", "0", "_strFriend", st.friendsOf((String) u.get("id")).size(),
                                "_strRlyFriendId", u.get("id"), "_strFriendVoip", u.get("id"),
                                "_strUserRule", obj("Ct_Index", Store.parse(str(u.get("role")), 0), "Ct_UserRule", Methods.role(u))));
            }
        });

        // A friend request from strUserFriendId to strCtUserId (friendRequests: index, from, to, state, msg, time).
        s.on("Cttx_Ms_FriendRequestPutInStorageV1", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                String to = p.get("strCtUserId"), from = p.get("strUserFriendId");
                if (st.find("users", "id", to) == null) return obj("iCode", -1);
                if (st.find("friendRequests", "to", to, "from", from, "state", "0") != null) return obj("iCode", -10);
                st.table("friendRequests").add(obj("index", st.newId("FR"), "from", from, "to", to, "state", "0",
                        "msg", p.get("strCtUserAddMsg"), "time", Store.now("yyyy-MM-dd HH:mm")));
                return obj("iCode", 0);
            }
        });

        // A scanned code: 2 for a project's code, 1 for anything else.
        s.on("Cttx_Ms_QrCodeScanning", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                return obj("iCode", 0, "_strInfodata", st.find("projects", "id", p.get("strQrCodeNum")) != null ? "2" : "1");
            }
        });
    }

    /** A user/project relation: add (answers -2 when it is there already) or remove. */
    private static void toggle(LbjhServer s, String name, final String table, final String projParam, final boolean add) {
        final Store st = s.store;
        s.on(name, new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> pj = st.find("projects", "id", p.get(projParam));
                if (pj == null || st.find("users", "id", p.get("strCtUserId")) == null) return obj("iCode", -5);
                boolean there = has(st, table, p.get("strCtUserId"), pj);
                if (add == there) return obj("iCode", add ? -2 : -5);
                if (add) st.table(table).add(obj("user", p.get("strCtUserId"), "proj", pj.get("id")));
                else st.table(table).removeAll(st.all(table, "user", p.get("strCtUserId"), "proj", pj.get("id")));
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_strInfodata", "");
            }
        });
    }

    private static Object listAnswer(Store st, List<Map<String, Object>> rows) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> pj : rows) {
            List<Object> dirs = new ArrayList<>();
            for (Object d : split(pj.get("dirs"))) dirs.add(obj("strProjDirTempId", "" + dirs.size(), "strProjDirTempName", d));
            items.add(obj("strProjId", pj.get("id"), "strProjName", pj.get("name"), "strProjLogon", st.fileUrl(pj.get("image")),
                    "strProjLoc", str(pj.get("loc")), "strProjMoeryStatus", str(pj.get("money")), "strProjStatus", str(pj.get("status")),
                    "strCreditLine", str(pj.get("credit")), "strProjDescInfo", str(pj.get("desc")), "strProjRegTime", str(pj.get("reg")),
                    "strProjTraitInfo", "", "strUpdateTime", str(pj.get("reg")), "strProjDirAry", dirs));
        }
        return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_CtUserProjectItem", items);
    }

    private static boolean has(Store st, String table, String user, Map<String, Object> pj) {
        return st.find(table, "user", user, "proj", pj.get("id")) != null;
    }

    private static int count(Store st, String table, Map<String, Object> pj) {
        return st.all(table, "proj", pj.get("id")).size();
    }

    private static List<String> split(Object o) {
        List<String> out = new ArrayList<>();
        for (String v : str(o).split("/")) if (!v.isEmpty()) out.add(v);
        return out;
    }

    private static List<Object> values(Object o) {
        List<Object> out = new ArrayList<>();
        for (String v : split(o)) out.add(obj("strIndex", "" + out.size(), "strValues", v));
        return out;
    }

    private static List<Object> tags(Object o) {
        List<Object> out = new ArrayList<>();
        for (String v : split(o)) out.add(obj("Ct_Index", "" + out.size(), "Ct_UserColor", "", "Ct_UserObject", v));
        return out;
    }

    private static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : new ArrayList<>();
    }

    /** A QR code picture of the text. */
    private static void qr(File f, String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        f.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(img, "png", f);
    }
}
