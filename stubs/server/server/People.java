/* The people methods several areas share: the friend list. */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.obj;

class People {

    static void register(final LbjhServer s) {
        final Store st = s.store;
        // strTag 0: all friends; 1: those whose name contains strCondValue.
        s.on("Cttx_Ms_GetUserFriendListInfoV1", new LbjhServer.Method() {
            public Object answer(Map<String, String> p) {
                String cond = p.get("strCondValue");
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> u : st.friendsOf(p.get("strCtUserId"))) {
                    String name = String.valueOf(u.get("nick"));
                    if ("1".equals(p.get("strTag")) && cond != null && !name.contains(cond)) continue;
                    items.add(friend(st, u, false));
                }
                return obj("Ct_GetUserFriendListInfoV1Result", obj("iCode", 0, "_strDescJson", "", "_strInfoJson", "",
                        "ctUserfriendItem", items));
            }
        });
    }

    /** A friend list row (also the group invitation's, where joined marks those in the group). */
    static Map<String, Object> friend(Store st, Map<String, Object> u, boolean joined) {
        return obj("Ct_UserCtId", u.get("id"), "Ct_UserName", u.get("nick"), "Ct_UserDesc", u.get("sign"),
                "Ct_UserPhoto", Methods.photo(st, u), "Ct_UserRule", u.get("role"), "bIsJoinFlag", joined);
    }
}
