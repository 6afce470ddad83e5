/* Stand-in back office (see BackOffice): the staff app's order search, detail, status, tracking and invoice routes. */
package backoffice;

class OrderQueryRoutes {

    static void register(final BackOffice office) {
    }
}
