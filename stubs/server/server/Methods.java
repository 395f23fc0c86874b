/*
 * The start and account methods (splash, log in, register, forgot password), working on the Store.
 * Codes (iCode / ICode) are those the app's callers test.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static server.Store.obj;

class Methods {

    static void register(final LbjhServer s) {
        final Store st = s.store;

        // Splash ads (strAdType 1) and the circle's banner (strAdType 0).
        s.on("Cttx_Gg_GetAllEntrepAdPages", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> ad : st.table("ads")) {
                    if (String.valueOf(ad.get("type")).equals(p.get("strAdType"))) {
                        items.add(obj("Ct_Index", ad.get("index"), "Ct_ResName", ad.get("name"),
                                "Ct_ResImage", st.fileUrl(ad.get("image")),
                                "Ct_ResJumpLink", ad.get("link"), "Ct_ResTimeStamp", ad.get("seconds"),
                                "Ct_ResStartTime", "", "Ct_ResEndTime", ""));
                    }
                }
                return obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "", "_ctserachaditemary", items);
            }
        });

        // The device report a logged-in client sends at start: one row of table devices a report.
        s.on("Cttx_Lg_UserSubAuxInfoV1", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                if (st.find("users", "id", p.get("strCtUserId")) == null) return obj("iCode", -5);
                st.table("devices").add(obj("user", p.get("strCtUserId"), "type", p.get("strMobType"),
                        "sn", p.get("strMobSn"), "push", p.get("strGtSn"), "loc", p.get("strUserLoginloc"),
                        "ip", p.get("strUserLoginIp"), "ver", p.get("strUserAppVer")));
                return obj("iCode", 0);
            }
        });

        s.on("Cttx_Lg_UserLoginInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> u = st.find("users", "phone", p.get("strUserLogId"));
                if (u == null) return obj("ICode", -5);
                if (!String.valueOf(u.get("pwd")).equals(p.get("strUserPwd"))) return obj("ICode", -2);
                return obj("ICode", 0, "StrLoginIdJson", u.get("id"), "StrCtUserNick", u.get("nick"),
                        "StrUserPhoto", photo(st, u), "StrPersonsignue", u.get("sign"),
                        "_IsUserValidate", u.get("vip"), "strUserRongToken", token(u),
                        "StrCtUserPost", u.get("post"), "StrCyUserRule", u.get("role"));
            }
        });

        s.on("Cttx_Lg_UserExistInfo", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                return obj("iCode", st.find("users", "phone", p.get("strUserLogId")) != null ? 0 : -5);
            }
        });

        // The SMS gateway: the code the app made is "sent" to the phone; the user reads it from st.sms.
        s.on("Cttx_Ms_UserSendUserMsgToCleint", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                st.sms.put(p.get("strCtUserPhone"), p.get("strCtUserCode"));
                return obj("iCode", 0, "_strInfodata", "");
            }
        });

        s.on("Cttx_Lg_UserForgotPassword", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                Map<String, Object> u = st.find("users", "phone", p.get("strCtUserLogid"));
                if (u != null) u.put("pwd", p.get("strCtUserNewPwd"));
                return obj("CtUserForgotPasswordResult", obj("iCode", u == null ? -5 : 0));
            }
        });

        s.onBigData("Cttx_VcUserRegister", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                JsonObject r = new Gson().fromJson(p.get("Cttx_VcUserRegister"), JsonObject.class);
                String phone = r.get("strUserLogId").getAsString();
                if (st.find("users", "phone", phone) != null) return obj("ICode", -10);
                String id = st.newId("U");
                String photo = "head/" + id + ".jpg";
                save(s, photo, r.getAsJsonArray("strUserPhoto").get(0).getAsString());
                st.table("users").add(obj("id", id, "phone", phone, "pwd", r.get("strUserPwd").getAsString(),
                        "nick", r.get("strUserRealName").getAsString(), "sign", r.get("strPersonSigna").getAsString(),
                        "role", r.get("strRuleName").getAsString(), "company", r.get("strCommpany").getAsString(),
                        "post", r.get("strPost").getAsString(), "place", r.get("strCurrLoc").getAsString(),
                        "photo", photo, "vip", "0"));
                return obj("ICode", 0);
            }
        });
    }

    /** The IM token of a user, in the form the IM stand-in accepts. */
    static String token(Map<String, Object> u) {
        return io.rong.imlib.RongIMClient.TOKEN_PREFIX + u.get("id");
    }

    static String photo(Store st, Map<String, Object> u) {
        return st.fileUrl(u.get("photo"));
    }

    /** The name of a user's role code. */
    static String role(Map<String, Object> u) {
        String r = Store.str(u.get("role"));
        return "1".equals(r) ? "投资人" : "2".equals(r) ? "投资机构" : "3".equals(r) ? "微天使" : r;
    }

    static void save(LbjhServer s, String relative, String base64) {
        File f = new File(s.files, relative);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.getMimeDecoder().decode(base64));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small real PDF of blank pages. */
    static void pdf(File f, int pages) {
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(3 + i).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>");
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            at.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : at) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.toString().getBytes("ISO-8859-1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
