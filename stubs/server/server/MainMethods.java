/* The service methods of the main screen, IM token, update, password change (M1-M3, L4, L5). */
package server;

class MainMethods {

    static void register(final LbjhServer s) {
    }
}
