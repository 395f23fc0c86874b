/* The service methods of the circle and dynamics (D1-D4, D10). */
package server;

class CircleMethods {

    static void register(final LbjhServer s) {
    }
}
