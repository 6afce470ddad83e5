/* Stand-in back office (see BackOffice): the shop's checkout, address, tester, coupon, card, invoice, payment, order, report and credit routes. */
package backoffice;

class OrderRoutes {

    static void register(final BackOffice office) {
    }
}
