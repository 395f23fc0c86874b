/* The service methods of the groups (C6-C12). */
package server;

class GroupMethods {

    static void register(final LbjhServer s) {
    }
}
