/* Stand-in back office (see BackOffice): the staff app's order-analysis, ranking and sales-summary routes. */
package backoffice;

class AnalysisRoutes {

    static void register(final BackOffice office) {
    }
}
