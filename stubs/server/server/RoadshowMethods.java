/* The service methods of the roadshows (V1-V9). */
package server;

class RoadshowMethods {

    static void register(final LbjhServer s) {
    }
}
