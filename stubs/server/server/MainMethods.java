/* The service methods of the main screen, IM token, update, password change. */
package server;

import java.util.List;
import java.util.Map;

import static server.Store.obj;

class MainMethods {

    static void register(final LbjhServer s) {
        final Store st = s.store;

        // The side menu's head: avatar, name, signature.
        s.on("Cttx_Hm_GetUserPersonZomeLeftbyCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> u = st.find("users", "id", p.get("strCtUserId"));
                if (u == null) return obj("iCode", -5);
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_ctpersonzoomleftinfo",
                        obj("strCtUserLogonUrl", Methods.photo(st, u), "strCtUserName", u.get("nick"),
                                "strCtUserPersonSig", u.get("sign")));
            }
        });

        s.on("Cttx_Ms_GetUserRongCloudTokenByCtUserId", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> u = st.find("users", "id", p.get("strCtUserId"));
                return u == null ? obj("iCode", -5) : obj("iCode", 0, "strUserRongToken", Methods.token(u));
            }
        });

        // The newest release (table releases, last record); its APK is served under /files/.
        s.on("Ct_RomoteAppIsUpdate", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> all = st.table("releases");
                Map<String, Object> r = all.get(all.size() - 1);
                return obj("Ct_RomoteAppIsUpdateResult", obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "",
                        "_ctUserAppUpdateInfo", obj("strCurrentAppVer", r.get("ver"), "strUpdateAppCmt", r.get("note"),
                                "strCurrentNetAds", st.fileUrl((String) r.get("apk")), "strCtAppMd5", "")));
            }
        });

        s.on("Cttx_My_UserChangePassword", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> u = st.find("users", "id", p.get("strCtUserId"));
                if (u == null) return obj("iCode", -5);
                if (!String.valueOf(u.get("pwd")).equals(p.get("strCtUserOldPwd"))) return obj("iCode", -2);
                u.put("pwd", p.get("strCtUserNewPwd"));
                return obj("iCode", 0, "_strInfodata", "");
            }
        });

        // The app's run state: "1" in the foreground, "0" in the background.
        s.on("Cttx_My_UserDisposeBehavior", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> u = st.find("users", "id", p.get("strCtUserId"));
                if (u == null) return obj("iCode", -5);
                u.put("appState", p.get("strCtAppStatus"));
                return obj("iCode", 0);
            }
        });
    }
}
