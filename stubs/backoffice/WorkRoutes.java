/* Stand-in back office (see BackOffice): the staff app's attendance, scheduling and OA routes. */
package backoffice;

class WorkRoutes {

    static void register(final BackOffice office) {
    }
}
