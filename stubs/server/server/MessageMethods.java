/* The service methods of the messages (C1-C5, C13-C20). */
package server;

class MessageMethods {

    static void register(final LbjhServer s) {
    }
}
