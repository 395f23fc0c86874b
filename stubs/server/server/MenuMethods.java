/* The service methods of the side-menu screens. */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.obj;

class MenuMethods {

    static void register(final LbjhServer s) {
        final Store st = s.store;

        // Verification state (users.vip: 0 none, 1 under review, 2 verified, -1 refused) and the
        // certificate pictures (table certificates: user, flag 0 name card / 1 ID front / 2 ID back, photo).
        s.on("Cttx_Rg_UserValiedStatusByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> u = st.find("users", "id", p.get("strCtUserId"));
                if (u == null) return obj("iCode", -5);
                List<Map<String, Object>> files = new ArrayList<>();
                for (Map<String, Object> c : st.all("certificates", "user", u.get("id"))) {
                    files.add(obj("strFileFlag", Integer.parseInt(String.valueOf(c.get("flag"))),
                            "strCertifPhoto", st.fileUrl((String) c.get("photo"))));
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_strInfodata", "",
                        "ctusercertificaOper", obj("strCtUserAuditStat", u.get("vip"), "strCtUserName", u.get("nick"),
                                "strCtUserCompany", u.get("company"), "strCtUserPost", u.get("post"),
                                "strCtUserPhoto", Methods.photo(st, u), "ctUserCertifFile", files));
            }
        });

        // A verification request: three pictures, each new (Base64) or kept (the URL sent earlier); under review after.
        s.onBigData("Cttx_UserCertific", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                JsonObject r = new Gson().fromJson(p.get("Cttx_UserCertific"), JsonObject.class);
                String uid = r.get("strCtUserId").getAsString();
                Map<String, Object> u = st.find("users", "id", uid);
                if (u == null || r.getAsJsonArray("strCertificPhoto").size() != 3) return obj("ICode", -1);
                List<Map<String, Object>> kept = new ArrayList<>();
                for (JsonElement e : r.getAsJsonArray("strCertificPhoto")) {
                    String flag = e.getAsJsonObject().get("strFileFlag").getAsString();
                    String photo = e.getAsJsonObject().get("strCertifPhoto").getAsString();
                    if (photo.startsWith("http")) {
                        photo = photo.substring(photo.indexOf("/files/") + 7);
                    } else {
                        String name = "certs/" + st.newId(uid + "-" + flag + "-") + ".jpg";
                        Methods.save(s, name, photo);
                        photo = name;
                    }
                    kept.add(obj("user", uid, "flag", flag, "photo", photo));
                }
                st.table("certificates").removeAll(st.all("certificates", "user", uid));
                st.table("certificates").addAll(kept);
                u.put("vip", "1");
                return obj("ICode", 0);
            }
        });

        s.on("Cttx_My_AddUserFeedBackInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                if (st.find("users", "id", p.get("strCtUserId")) == null) {
                    return obj("Ct_AddUserFeedBackInfoResult", obj("iCode", -5));
                }
                st.table("feedback").add(obj("user", p.get("strCtUserId"), "text", p.get("strViewsContent")));
                return Store.result("Ct_AddUserFeedBackInfoResult", 0, "");
            }
        });


        // The user's connections: the friends, then the friends' friends.
        s.on("Cttx_GetUserNetWorkExtensionInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                String uid = p.get("strCtUserId");
                List<Map<String, Object>> people = new ArrayList<>(st.friendsOf(uid));
                for (Map<String, Object> f : new ArrayList<>(people)) {
                    for (Map<String, Object> ff : st.friendsOf((String) f.get("id"))) {
                        if (!ff.get("id").equals(uid) && !people.contains(ff)) people.add(ff);
                    }
                }
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> u : people) {
                    items.add(obj("strFriendId", u.get("id"), "strFriendName", u.get("nick"),
                            "strFriendPhoto", Methods.photo(st, u), "strFriendRegTime", ""));
                }
                return obj("Ct_GetUserNetWorkExtensionInfoResult", obj("iCode", 0, "_strDescJson", "",
                        "_strInfoJson", "", "_ctUserMachFriendItem", items));
            }
        });
    }
}
