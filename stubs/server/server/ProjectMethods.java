/* The service methods of the projects (P1-P6). */
package server;

class ProjectMethods {

    static void register(final LbjhServer s) {
    }
}
