/* The service methods of the side-menu screens (M4-M9). */
package server;

class MenuMethods {

    static void register(final LbjhServer s) {
    }
}
