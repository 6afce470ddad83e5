/* Stand-in back office (see BackOffice): the staff app's new-order, item, review, report-search and training-material routes. */
package backoffice;

class StaffOrderRoutes {

    static void register(final BackOffice office) {
    }
}
