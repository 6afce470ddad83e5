/* Stand-in back office (see BackOffice): the shop's product, search, favourite, comment, cart-tab and gene-knowledge routes. */
package backoffice;

class CatalogRoutes {

    static void register(final BackOffice office) {
    }
}
