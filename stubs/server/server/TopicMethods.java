/* The service methods of the topics (D5-D9). */
package server;

class TopicMethods {

    static void register(final LbjhServer s) {
    }
}
