/*
 * Exercises the member's screens after checkout: coupons, orders and their detail, refunds,
 * reviews, reports and credits. Screens are opened and driven with CheckoutTest's helpers, and
 * results are checked both on screen and by querying the server through ask. tab() finds a
 * ViewPager page's list by its fragment's "statu" argument, row() builds one row view straight
 * from a list's adapter, and detail() logs in and opens one order's detail screen.
 * backOffice.store, inherited from AppTestBase, is edited directly where a test needs data
 * relative to the current date.
 */
package com.tellator.www.yyb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.tellator.www.yyb.activity_yyb.Activity_My_Orders_Details_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_My_Orders_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_My_Score_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_commodity_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_my_coupon;
import com.tellator.www.yyb.activity_yyb.Activity_my_order_report;
import com.tellator.www.yyb.activity_yyb.Activity_my_patients_report;
import com.tellator.www.yyb.activity_yyb.Activity_my_report;
import com.tellator.www.yyb.activity_yyb.Activity_order_detail_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_score_detail_yyb;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static android.os.Looper.getMainLooper;
import static com.tellator.www.yyb.CheckoutTest.ask;
import static com.tellator.www.yyb.CheckoutTest.follow;
import static com.tellator.www.yyb.CheckoutTest.logIn;
import static com.tellator.www.yyb.CheckoutTest.start;
import static com.tellator.www.yyb.CheckoutTest.tap;
import static com.tellator.www.yyb.CheckoutTest.text;
import static com.tellator.www.yyb.CheckoutTest.type;
import static com.tellator.www.yyb.CheckoutTest.waitForText;
import static com.tellator.www.yyb.CheckoutTest.waitForToast;
import static com.tellator.www.yyb.CheckoutTest.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After the checkout: my coupons, orders and their detail, refunds, reviews, reports and credits. */
public class MyOrdersTest extends AppTestBase {

    /** The list of the tab page whose "statu" argument is given, once it shows rows. */
    static ListView tab(Activity activity, String statu) throws Exception {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found list out.
        final ListView[] list = new ListView[1];
        waitFor("tab " + statu, () -> {
            // Every fragment is scanned on each check; if several match, the last one wins.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Fragments with no arguments, or whose view is not yet created, are skipped; the
                // null check on getArguments avoids a NullPointerException.
                if (fragment.getArguments() != null && statu.equals(fragment.getArguments().getString("statu")) && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.lv_listview);
                }
            }
            // A list that exists but has no adapter yet keeps the wait going.
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row on each call, so two calls return
        // two distinct views that are never attached to the list; clicks still reach the listeners
        // the adapter sets.
        return list.getAdapter().getView(position, null, list);
    }

    static Activity detail(String orderNo, String lineId) throws Exception {
        // Logs in, then writes the same phone and password to login_yyb.txt, joined by "@".
        logIn("13800000001", "123456");
        writeAppFile("login_yyb.txt", "13800000001@123456");
        return start(Activity_My_Orders_Details_yyb.class, "dataOrderNo", orderNo, "mF_id", lineId, "mUserId", "u1001",
                "OrderPages", "0");
    }

    @Test
    public void myCouponsShowByStatusAndUseNowOpensTheProduct() throws Exception {
        logIn("13800000001", "123456");
        Activity coupons = start(Activity_my_coupon.class, "mUserId", "u1001");
        // Page "0" is the first page and is checked for two coupons.
        ListView usable = tab(coupons, "0");
        assertEquals(2, usable.getAdapter().getCount());
        assertEquals("满2000可用", text(row(usable, 1), R.id.tv_coupon_condition));
        row(usable, 1).findViewById(R.id.rl_coupon_use).performClick();
        Intent next = nextStartedActivity();
        assertEquals(Activity_commodity_yyb.class.getName(), next.getComponent().getClassName());
        assertEquals("p101", next.getStringExtra("productid"));
        ((android.support.v4.view.ViewPager) coupons.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals("已经过期", text(row(tab(coupons, "2"), 0), R.id.tv_text_right));
    }

    @Test
    public void myOrdersShowByTabAndAnOrderIsDeleted() throws Exception {
        logIn("13800000001", "123456");
        Activity orders = start(Activity_My_Orders_yyb.class, "OrderPages", "1", "UserId", "u1001");
        ListView unpaid = tab(orders, "1");
        assertEquals(1, unpaid.getAdapter().getCount());
        assertEquals("待付款", text(row(unpaid, 0), R.id.tv_status));
        // The unpaid page shows 1 order while page "0" shows all 3.
        assertEquals(3, tab(orders, "0").getAdapter().getCount());

        row(unpaid, 0).findViewById(R.id.tv_delete).performClick();
        // Deleting the only unpaid order empties the tab, and the list is hidden.
        waitFor("order deleted", () -> unpaid.getVisibility() == View.GONE);
        // The server now returns 2 orders, one fewer than the 3 that page "0" showed.
        assertEquals(2, ask("/App/Myorder/GetMyOrders_Android").getAsJsonArray("data").size());
    }

    @Test
    public void finishedOrderShowsItsStateAndReportAndIsReviewed() throws Exception {
        Activity order = detail("Y2026110502", "l2");
        waitForText(order, R.id.tv_order_state, "已完成");
        // The report button appears only after the order loads, so it is waited for rather than
        // read at once.
        waitFor("report button", () -> order.findViewById(R.id.bt_log_out).getVisibility() == View.VISIBLE);
        assertEquals("¥800.0", text(order, R.id.tv_produce_total_price));
        assertEquals("示例科技有限公司", text(order, R.id.tv_invoice_name));
        assertEquals(View.GONE, order.findViewById(R.id.tv_order_refund).getVisibility());

        ListView lines = order.findViewById(R.id.lv_listview);
        row(lines, 0).findViewById(R.id.tv_product_comment).performClick();
        Activity review = follow(nextStartedActivity());
        ((RatingBar) review.findViewById(R.id.rb_start1)).setRating(5);
        ((RatingBar) review.findViewById(R.id.rb_start2)).setRating(3);
        type(review, R.id.et_comment, "报告很详细");
        tap(review, R.id.bt_save);
        waitForToast("评价成功!");
        // After a review, the next started screen opens on the orders page "4".
        assertEquals("4", nextStartedActivity().getStringExtra("OrderPages"));
        JsonObject line = ask("/App/Myorder/GetOrdersByOrderNo", "orderNo", "Y2026110502").getAsJsonArray("data").get(0).getAsJsonObject();
        // bComment of "1" on the server's first line confirms the review was stored.
        assertEquals("1", line.get("bComment").getAsString());

        tap(order, R.id.bt_log_out);
        Activity reports = follow(nextStartedActivity());
        CheckoutTest.tapRow(reports, R.id.lv_listview, 0);
        yes();
        Intent view = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Choosing the report opens its PDF with ACTION_VIEW, by URL, rather than inside the app.
        assertEquals("http://mall.example/upload/report/Y2026110502.pdf", view.getDataString());
    }

    @Test
    public void paidOrderIsRefundedOnApplication() throws Exception {
        Activity order = detail("Y2026120803", "l3");
        waitForText(order, R.id.tv_order_state, "待采样");
        waitFor("refund button", () -> order.findViewById(R.id.tv_order_refund).getVisibility() == View.VISIBLE);
        tap(order, R.id.tv_order_refund);
        Activity refund = follow(nextStartedActivity());
        type(refund, R.id.et_p_name, "李明");
        type(refund, R.id.et_p_phone, "13800000001");
        type(refund, R.id.et_p_reason, "行程有变");
        tap(refund, R.id.bt_log_out);
        // With name, phone and reason filled but no account, the application is rejected before
        // anything is sent.
        assertEquals("请输入退款账号!", ShadowToast.getTextOfLatestToast());
        type(refund, R.id.et_p_account, "liming@pay.example");
        tap(refund, R.id.bt_log_out);
        waitForToast("退款申请成功");
        // After a successful application, the detail screen is started again, and its refund state
        // is read from that new instance.
        Activity again = follow(nextStartedActivity());
        waitForText(again, R.id.tv_order_refund_state, "申请退款中");
        // The refund button is hidden once a refund is pending, so a second application can't be
        // made.
        waitFor("no second refund", () -> again.findViewById(R.id.tv_order_refund).getVisibility() == View.GONE);
    }

    @Test
    public void unpaidOrderIsPaidUnpaidOrCancelled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity order = detail("Y2026120101", "l1");
        waitForText(order, R.id.tv_order_state, "待付款");
        tap(order, R.id.tv_pay);
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_pay_choose).getVisibility());
        tap(order, R.id.ll_pay_zhifubao);
        // The attempted payment ends in a failure toast, and the order stays unpaid for the
        // cancellation that follows.
        waitForToast("支付失败");

        tap(order, R.id.tv_cancel_order);
        yes();
        Intent next = nextStartedActivity();
        assertEquals(Activity_My_Orders_yyb.class.getName(), next.getComponent().getClassName());
        assertTrue(order.isFinishing());
        // Once cancelled, the server answers "false" for that order number.
        assertEquals("false", ask("/App/Myorder/GetOrdersByOrderNo", "orderNo", "Y2026120101").get("result").getAsString());
    }

    @Test
    public void myReportsAreBandedByAgeAndPatientsReportsOpenByOrder() throws Exception {
        // Ten days before now, in the store's timestamp format; 10L * 86400000 ms is 864,000,000
        // ms, so a run at 2026-11-20 12:00:00 gives 2026-11-10 12:00:00.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 10L * 86400000));
        // Rewriting the first report's ItemTime keeps it recent on any run date, which yields the
        // 2-and-1 split between the first two tabs.
        backOffice.store.getAsJsonArray("reports").get(0).getAsJsonObject().addProperty("ItemTime", now);
        logIn("13800000001", "123456");
        Activity reports = start(Activity_my_report.class, "mUserId", "u1001");
        assertEquals(2, tab(reports, "0").getAdapter().getCount());
        assertEquals(1, tab(reports, "1").getAdapter().getCount());

        // A second account, whose patients' orders are listed next.
        logIn("13800000002", "654321");
        Activity patients = start(Activity_my_patients_report.class, "UserId", "u1002");
        ListView orders = patients.findViewById(R.id.lv_listview);
        waitFor("patients' orders", () -> orders.getAdapter() != null && orders.getAdapter().getCount() == 3);
        row(orders, 1).findViewById(R.id.tv_download).performClick();
        Intent next = nextStartedActivity();
        assertEquals(Activity_my_order_report.class.getName(), next.getComponent().getClassName());
        // The second order row's download opens the report screen for that order number.
        assertEquals("Y2026110502", next.getStringExtra("mDataOrderNo"));
    }

    @Test
    public void creditsBuyAProductInTheCreditMallUnlessTooFew() throws Exception {
        logIn("13800000001", "123456");
        Activity credits = start(Activity_My_Score_yyb.class, "UserId", "u1001", "OrderPages", "0");
        // 1000 credits before the exchange.
        waitForText(credits, R.id.tv_totalcredits, "1000");
        tap(credits, R.id.ll_head_right);
        Activity mall = follow(nextStartedActivity());
        GridView products = mall.findViewById(R.id.lv_recently);
        waitFor("credit products", () -> products.getAdapter() != null && products.getAdapter().getCount() == 2);

        // performItemClick takes view, position and id; position 1 is the product costing more
        // credits than the member has.
        products.performItemClick(null, 1, 1);
        Activity tooDear = follow(nextStartedActivity());
        tap(tooDear, R.id.add_buy);
        assertEquals("积分不足!无法兑换", ShadowToast.getTextOfLatestToast());

        products.performItemClick(null, 0, 0);
        Activity product = follow(nextStartedActivity());
        tap(product, R.id.add_buy);
        Activity exchange = follow(nextStartedActivity());
        waitForText(exchange, R.id.tv_name, "李明");
        tap(exchange, R.id.ll_address_detail);
        // Picking row 1 of the address list returns to a new exchange screen with that address
        // filled in.
        CheckoutTest.tapRow(follow(nextStartedActivity()), R.id.lv_listview, 1);
        exchange = follow(nextStartedActivity());
        assertEquals("李华", text(exchange, R.id.tv_name));
        tap(exchange, R.id.bt_pay);
        waitForToast("兑换成功!");
        // 1000 − 500 = 500 left, so the product at position 0 cost 500 credits.
        assertEquals("可用积分[500]", ask("/Web/ProductCredits/GetUserTotalCredits", "memberID", "u1001").get("data").getAsString());
    }

    @Test
    public void webOrderDetailAndMonthlyCreditsOpenAsTheHostWould() throws Exception {
        logIn("13800000001", "123456");
        // The "data1" path is appended to the shop's host to form the URL the WebView loads.
        Activity order = start(Activity_order_detail_yyb.class, "data1", "Orders/Detail?orderNo=Y2026120101");
        WebView web = order.findViewById(R.id.wv_web);
        assertEquals("http://mall.shop.example/Orders/Detail?orderNo=Y2026120101", shadowOf(web).getLastLoadedUrl());
        // The member's id is set as a cookie for that host before the page loads.
        assertTrue(CookieManager.getInstance().getCookie("http://mall.shop.example/").contains("yyb_user=u1001"));
        assertFalse(order.isFinishing());

        // This screen takes its path under "data", and a different host is prefixed.
        Activity month = start(Activity_score_detail_yyb.class, "data", "Credits/Month?memberID=u1001");
        assertEquals("http://shop.example/Credits/Month?memberID=u1001", shadowOf((WebView) month.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }
}
