/*
 * Drives the checkout screens under Robolectric against the back office that AppTestBase reseeds
 * before each test. Helpers log in, start activities with serializable extras, and follow each
 * started intent by building the activity it names, so a test walks screen to screen as a user
 * would. The tests assert on shown text and toasts, and on order data read back from the server
 * with ask. The app's requests run on their own threads, so most reads wait in waitFor loops that
 * idle the main looper.
 */
package com.tellator.www.yyb;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.tellator.www.yyb.activity_yyb.Activity_Order_pay;
import com.tellator.www.yyb.activity_yyb.Activity_address_manage;
import com.tellator.www.yyb.activity_yyb.Activity_shopping_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_my_contacts_manage;
import com.tellator.www.yyb.activity_yyb.Activity_order_confirmation;
import com.tellator.www.yyb.activity_yyb.Activity_order_confirmation_card;
import com.tellator.www.yyb.activity_yyb.Activity_payment_success;
import com.tellator.www.yyb.bean_yyb.GetSaveOrderInfoJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.alipay.sdk.app.PayTask;
import com.tellator.www.yyb.utils.RSAncrypt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The checkout: order confirmation with its sub-screens, the order's submission and its payment. */
public class CheckoutTest extends AppTestBase {

    /** Logs the shop user in as the app does, so the stand-in knows the user by the login cookie. */
    static void logIn(String tel, String password) throws Exception {
        // The response body is closed unread, so what counts is the login cookie kept by the
        // OkHttpUtils client. AppTestBase resets that client before each test, so every test logs
        // in again.
        OkHttpUtils.post("http://mall.example/app/Login/CheckLogin").params("username", tel)
                .params("password", RSAncrypt.encryptByPublic(password)).execute().close();
    }

    /** Asks the stand-in as the app would, e.g. ask("/App/Myorder/GetOrdersByOrderNo", "orderNo", no). */
    static JsonObject ask(String path, String... params) throws Exception {
        PostRequest request = OkHttpUtils.post("http://shop.example" + path);
        // Params come as name/value pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // the last name.
        for (int i = 0; i < params.length; i += 2) request.params(params[i], params[i + 1]);
        // The reply must be a JSON object; any other body, or a failed request, throws and fails
        // the test.
        return JsonParser.parseString(request.execute().body().string()).getAsJsonObject();
    }

    static <T extends Activity> T start(Class<T> type, Object... extras) {
        Intent intent = new Intent();
        // Extras come as name/value pairs, and each value must be Serializable or the cast throws,
        // which is why cart rows are passed as an ArrayList.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        // setup() runs create, start and resume, so requests begun in onCreate or onResume are
        // already under way when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static Activity follow(Intent intent) throws Exception {
        // The class is loaded from the intent's component, so an intent without one throws
        // NullPointerException. The new activity receives the intent's extras.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Taps a view (ButterKnife's listeners take one tap a frame: the main looper runs first). */
    static void tap(Activity activity, int id) {
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The row at a position of a list, bound by its adapter (its listeners set as on screen). */
    static View row(Activity activity, int listId, int position) throws Exception {
        final ListView list = activity.findViewById(listId);
        // Waits until the adapter has more rows than position; for example, position 1 needs at
        // least two rows.
        waitFor("list rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // The row is bound with no view to recycle, so it carries the listeners the adapter sets
        // for this position.
        return list.getAdapter().getView(position, null, list);
    }

    static void tapRow(Activity activity, int listId, int position) throws Exception {
        ListView list = activity.findViewById(listId);
        // The bound row is passed as the clicked view, with the position used as both position and
        // id, so the list's item listener runs as on a real tap.
        list.performItemClick(row(activity, listId, position), position, position);
    }

    static void waitForText(Activity activity, int id, String expected) throws Exception {
        waitFor(expected, () -> expected.equals(text(activity, id)));
    }

    static void waitForToast(String expected) throws Exception {
        // Only the latest toast is compared, so an older toast with the expected text does not
        // count.
        waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The cart rows the cart screen hands on: p101 (1000) twice. */
    static ArrayList<MyShoppingCartByUserIdJson.data> cartRows(String json) {
        // The array is wrapped as the data field of a cart answer so that Gson builds the row type
        // the cart screen passes on.
        return new Gson().fromJson("{\"data\":" + json + "}", MyShoppingCartByUserIdJson.class).getData();
    }

    static Activity_order_confirmation confirmation() throws Exception {
        logIn("13800000001", "123456");
        // Two units at 1000 give the 2000.00 total the tests start from, and they need one tester
        // per unit.
        return start(Activity_order_confirmation.class, "mUserId", "u1001", "data", cartRows(
                "[{\"ProductId\":\"p101\",\"ProductName\":\"肺癌靶向用药基因检测\",\"Quantity\":\"2\",\"MinSalePrice\":\"1000\","
                        + "\"ProductType\":\"正常商品\",\"IsSelected\":true}]"));
    }

    static void pickCourier(Activity_order_confirmation order, int itemId) throws Exception {
        // The popup menu sits in a private field, read by reflection; it stays null until the
        // courier list arrives, so the tap waits for it.
        Field menu = Activity_order_confirmation.class.getDeclaredField("mPopupMenu");
        menu.setAccessible(true);
        waitFor("couriers", () -> menu.get(order) != null);
        // The tap opens the menu, and the item is then chosen by its menu id, which the tests pass
        // as 1 or 2.
        tap(order, R.id.ll_express_ordertype);
        ((PopupMenu) menu.get(order)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Picks the tester at a position of the tester list for the order's unit at a position. */
    static Activity_order_confirmation pickTester(Activity order, int unit, int tester) throws Exception {
        // The row's tester field starts the tester list; tapping a tester there starts a new
        // confirmation screen, which is built and returned.
        row(order, R.id.lv_listview, unit).findViewById(R.id.tv_person).performClick();
        Activity testers = follow(nextStartedActivity());
        tapRow(testers, R.id.lv_listview, tester);
        return (Activity_order_confirmation) follow(nextStartedActivity());
    }

    @Test
    public void orderConfirmationShowsDefaultAddressAndServerTotalWithCourier() throws Exception {
        Activity_order_confirmation order = confirmation();
        waitForText(order, R.id.tv_product_total_price, "2000.00");
        waitForText(order, R.id.tv_name, "李明");
        assertEquals("广东省,深圳市,南山区  科技路1号", text(order, R.id.tv_address_detail));
        assertEquals("2", text(order, R.id.tv_product_total_num));

        pickCourier(order, 1);
        assertEquals("顺丰快递", text(order, R.id.tv_express_ordertype));
        assertEquals("¥20", text(order, R.id.tv_kuaidi_price));
        // The total is recomputed by the server after the courier choice: 2000 + 20 = 2020.00.
        waitForText(order, R.id.tv_product_total_price, "2020.00");
    }

    @Test
    public void eachUnitGetsItsOwnTesterAndTheCourierAndRemarksStay() throws Exception {
        Activity_order_confirmation order = confirmation();
        waitForText(order, R.id.tv_product_total_price, "2000.00");
        pickCourier(order, 2);
        type(order, R.id.et_p_orderremarks, "上午送达");

        // The tester choice replaces the screen. The new screen must keep the courier and remarks
        // from the old one, and show a tester only on unit 0 while unit 1 still shows the prompt.
        Activity_order_confirmation back = pickTester(order, 0, 0);
        assertTrue(order.isFinishing());
        assertEquals("李明", text(row(back, R.id.lv_listview, 0), R.id.tv_determine_person));
        assertEquals("点击选择", text(row(back, R.id.lv_listview, 1), R.id.tv_determine_person));
        assertEquals("中通快递", text(back, R.id.tv_express_ordertype));
        assertEquals("上午送达", text(back, R.id.et_p_orderremarks));
        // Courier 2 adds 10 to the 2000 total.
        waitForText(back, R.id.tv_product_total_price, "2010.00");

        // Picking from the replaced screen keeps unit 0's tester while unit 1 gets the tester at
        // position 1.
        back = pickTester(back, 1, 1);
        assertEquals("李明", text(row(back, R.id.lv_listview, 0), R.id.tv_determine_person));
        assertEquals("张兰", text(row(back, R.id.lv_listview, 1), R.id.tv_determine_person));
    }

    /**
     * Same as text(Activity, int), but looks the view up inside a list row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void submittingNeedsTestersAndDateThenSavesTheOrderForPayment() throws Exception {
        Activity_order_confirmation order = confirmation();
        waitForText(order, R.id.tv_name, "李明");
        // The checks run in order: missing testers are reported before a missing date.
        tap(order, R.id.bt_pay);
        assertEquals("请填写检测者信息", ShadowToast.getTextOfLatestToast());
        // Both units need testers before the date check is reached.
        order = pickTester(pickTester(order, 0, 0), 1, 1);
        waitForText(order, R.id.tv_name, "李明");
        tap(order, R.id.bt_pay);
        assertEquals("请选择预约时间!", ShadowToast.getTextOfLatestToast());

        // a past day falls back to today; a later day stays as picked
        Calendar day = Calendar.getInstance();
        tap(order, R.id.bt_appointment_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month in updateDate is zero-based, so month 0, day 5 is shown as -1-5 in next year.
        picker.updateDate(day.get(Calendar.YEAR) + 1, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals((day.get(Calendar.YEAR) + 1) + "-1-5", text(order, R.id.tv_appointment_time));

        waitForText(order, R.id.tv_product_total_price, "2000.00");
        tap(order, R.id.bt_pay);
        // Submitting saves the order on the server and opens the pay screen with the order number
        // and amount.
        Intent next = nextStartedActivity();
        assertEquals(Activity_Order_pay.class.getName(), next.getComponent().getClassName());
        Activity pay = follow(next);
        assertEquals("2000.0", text(pay, R.id.tv_order_price));
        assertEquals("广东省,深圳市,南山区  科技路1号", text(pay, R.id.tv_address_detail));

        // The saved order is read back by its number: one line per unit, each with its own tester,
        // the default address's region and status 0.
        JsonArray lines = ask("/App/Myorder/GetOrdersByOrderNo", "orderNo", text(pay, R.id.tv_order_no)).getAsJsonArray("data");
        assertEquals(2, lines.size());
        JsonObject line = lines.get(0).getAsJsonObject();
        assertEquals("440305", line.get("RegionId").getAsString());
        assertEquals("广东省", line.get("topRegion").getAsString());
        assertEquals("李明", line.get("PatientName").getAsString());
        assertEquals("张兰", lines.get(1).getAsJsonObject().get("PatientName").getAsString());
        assertEquals("0", line.get("OrderStatus").getAsString());
    }

    @Test
    public void chosenCardsAndCouponsLowerTheServerTotalAndStayChosen() throws Exception {
        Activity_order_confirmation order = confirmation();
        waitForText(order, R.id.tv_product_total_price, "2000.00");
        tap(order, R.id.ll_gift_card);
        Activity cards = follow(nextStartedActivity());
        // The number is typed with spaces, and the add is expected to succeed anyway.
        type(cards, R.id.et_yanzheng, "8800 0000 0000 0001");
        tap(cards, R.id.bt_add);
        // Tapping the card selects it, and its 200 lowers the server total from 2000 to 1800.00.
        tapRow(cards, R.id.lv_listview, 0);
        assertEquals("200.0", text(row(cards, R.id.lv_listview, 0), R.id.tv_name));
        tap(cards, R.id.bt_save);
        order = (Activity_order_confirmation) follow(nextStartedActivity());
        waitForText(order, R.id.tv_product_total_price, "1800.00");

        // only coupon cp1 (50 off) and cp2 (100 off from 2000 of p101) are usable here
        tap(order, R.id.ll_coupon);
        Activity coupons = follow(nextStartedActivity());
        waitFor("coupons", () -> ((ListView) coupons.findViewById(R.id.lv_listview)).getAdapter() != null);
        assertEquals(2, ((ListView) coupons.findViewById(R.id.lv_listview)).getAdapter().getCount());
        // Coupon row 1 takes a further 100 off: 1800 - 100 = 1700.00.
        tapRow(coupons, R.id.lv_listview, 1);
        tap(coupons, R.id.ll_head_right);
        order = (Activity_order_confirmation) follow(nextStartedActivity());
        waitForText(order, R.id.tv_product_total_price, "1700.00");
    }

    @Test
    public void giftCardNumbersAreChecked() throws Exception {
        Activity_order_confirmation order = confirmation();
        tap(order, R.id.ll_gift_card);
        Activity cards = follow(nextStartedActivity());
        // The empty-number toast is checked right after the tap without waiting, so it is shown
        // before any request.
        tap(cards, R.id.bt_add);
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        String[][] refused = {{"8800000000000099", "请输入正确的密码!"}, {"8800000000000003", "该卡已经使用过"},
                {"8800000000000002", "购物车内无该产品!请先添加高血压用药基因检测"}, {"8800000000000004", "该卡余额为零!"}};
        // Each number waits for its own server message; because the messages differ, no wait can
        // pass on the previous toast.
        for (String[] card : refused) {
            type(cards, R.id.et_yanzheng, card[0]);
            tap(cards, R.id.bt_add);
            waitForToast(card[1]);
        }
        // None of the refused cards reaches the list.
        assertEquals(0, ((ListView) cards.findViewById(R.id.lv_listview)).getAdapter().getCount());
    }

    @Test
    public void cardProductIsOrderedWithItsPriceAndInvoice() throws Exception {
        logIn("13800000001", "123456");
        // The card screen takes a single product id instead of cart rows.
        Activity card = start(Activity_order_confirmation_card.class, "mUserId", "u1001", "mProductid", "p301");
        waitForText(card, R.id.tv_product_total_price, "500");
        assertEquals("基因检测礼品卡", text(card, R.id.tv_pname));
        tap(card, R.id.ll_invoice);
        Activity invoices = follow(nextStartedActivity());
        // Choosing invoice row 0 replaces the card screen; the saved order line later shows
        // invoice type 2 with that row's title.
        tapRow(invoices, R.id.ml_listview, 0);
        card = follow(nextStartedActivity());
        waitForText(card, R.id.tv_name, "李明");
        tap(card, R.id.bt_pay);
        assertFalse(card.findViewById(R.id.bt_pay).isEnabled()); // no second order until the reply
        Activity pay = follow(nextStartedActivity());
        assertEquals("500.0", text(pay, R.id.tv_order_price));
        JsonObject line = ask("/App/Myorder/GetOrdersByOrderNo", "orderNo", text(pay, R.id.tv_order_no))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("p301", line.get("ProductId").getAsString());
        assertEquals("2", line.get("InvoiceType").getAsString());
        assertEquals("示例科技有限公司", line.get("InvoiceTitle").getAsString());
    }

    @Test
    public void newCompanyInvoiceTitleIsSavedAndChosen() throws Exception {
        Activity_order_confirmation order = confirmation();
        tap(order, R.id.ll_invoice);
        Activity invoice = follow(nextStartedActivity());
        tap(invoice, R.id.bt_add_invoice);
        tap(invoice, R.id.ll_company);
        type(invoice, R.id.et_company_name, "新公司");
        tap(invoice, R.id.bt_confirm);
        // The company tax number is required, so confirming without it only shows a toast.
        assertEquals("请填写公司纳税人识别号!", ShadowToast.getTextOfLatestToast());
        type(invoice, R.id.et_company_no, "91000000000000002X");
        tap(invoice, R.id.bt_confirm);
        // Confirming saves the title on the server and returns to a new order screen that marks an
        // invoice as chosen; the new title is second in the user's list.
        order = (Activity_order_confirmation) follow(nextStartedActivity());
        assertEquals("已选择", text(order, R.id.tv_invoice_choose));
        JsonArray titles = ask("/web/InvoiceTitle/GetAllInvoice", "userId", "u1001").getAsJsonArray("data");
        assertEquals("新公司", titles.get(1).getAsJsonObject().get("Name").getAsString());
    }

    static Activity payScreen(String orderNo, String amount) throws Exception {
        logIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The saved-order reply is rebuilt from JSON, with message holding the order number and
        // data holding the amount.
        return start(Activity_Order_pay.class, "mUserId", "u1001", "getSaveOrderInfoJson", new Gson().fromJson(
                "{\"state\":\"success\",\"message\":\"" + orderNo + "\",\"data\":\"" + amount + "\"}", GetSaveOrderInfoJson.class));
    }

    @Test
    public void unpaidAlipayOrWechatLeavesTheNewOrderOpen() throws Exception {
        Activity pay = payScreen("Y2026120101", "1000.00");
        tap(pay, R.id.tv_alipay);
        tap(pay, R.id.tv_wechat);
        // The sleep gives both payment attempts time to answer before the looper is idled and the
        // checks run.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    /** Alipay answering paid: set by this test alone. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            // Only an order string that starts with the order number used by
            // paidAlipayOpensPaymentSuccess gets 9000; any other gets 4000.
            return Collections.singletonMap("resultStatus", orderInfo.startsWith("out_trade_no=Y2026120101") ? "9000" : "4000");
        }
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAlipayOpensPaymentSuccess() throws Exception {
        tap(payScreen("Y2026120101", "1000.00"), R.id.tv_alipay);
        Intent next = nextStartedActivity();
        assertEquals(Activity_payment_success.class.getName(), next.getComponent().getClassName());
        // The success screen gets the user id under the key dataId.
        assertEquals("u1001", next.getStringExtra("dataId"));
    }

    @Test
    public void freeOrderIsFinishedWithoutPaying() throws Exception {
        Activity pay = payScreen("Y2026120803", "0.00");
        // A zero amount hides the payment choices and shows the finish button instead.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_show_pay).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.bt_log_out).getVisibility());
        tap(pay, R.id.bt_log_out);
        assertEquals(Activity_payment_success.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /** Answers 是 in the app's yes/no dialog. */
    static void yes() {
        // Clicks in the latest dialog, so it must follow directly the tap that opened that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_tv_warning_yes).performClick();
    }

    static int count(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        // -1 tells a list whose adapter is not set yet apart from an empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void cartTotalsFollowTicksQuantityAndDeleteThenCheckout() throws Exception {
        logIn("13800000001", "123456");
        Activity cart = start(Activity_shopping_yyb.class, "mUserId", "u1001");
        // the cart loads on create and again on resume: both answers are in before the taps
        waitFor("cart rows", () -> count(cart, R.id.lv_listview) == 2);
        waitForRequests();
        // Both rows start ticked, and 2800.00 is the server cart's total.
        assertEquals("2800.00", text(cart, R.id.tv_total_price));
        tap(cart, R.id.ll_selectall);
        // Two taps on select-all untick every row, so the total drops to 0.00.
        tap(cart, R.id.ll_selectall);
        assertEquals("0.00", text(cart, R.id.tv_total_price));
        tap(cart, R.id.to_pay);
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());
        tap(cart, R.id.ll_selectall);

        // Plus on row 0 raises its quantity to 3 and the total by 1000 to 3800.00, and the new
        // quantity is then saved on the server.
        row(cart, R.id.lv_listview, 0).findViewById(R.id.ll_plussign).performClick();
        assertEquals("3800.00", text(cart, R.id.tv_total_price));
        waitFor("quantity saved", () -> ask("/App/Shoppingcart/GetMyShoppingCartByUserId", "userid", "u1001")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("Quantity").getAsString().equals("3"));

        // Once the dialog is answered yes, row 1 is deleted, leaving row 0's 3 × 1000 = 3000.00.
        row(cart, R.id.lv_listview, 1).findViewById(R.id.tv_delete).performClick();
        yes();
        waitFor("row deleted", () -> count(cart, R.id.lv_listview) == 1);
        assertEquals("3000.00", text(cart, R.id.tv_total_price));

        tap(cart, R.id.to_pay);
        Intent next = nextStartedActivity();
        assertEquals(Activity_order_confirmation.class.getName(), next.getComponent().getClassName());
        // Only the one remaining ticked row is handed to the confirmation screen.
        assertEquals(1, ((ArrayList<?>) next.getSerializableExtra("data")).size());
    }

    @Test
    public void addressIsAddedWithRegionThenMadeDefaultAndDeleted() throws Exception {
        logIn("13800000001", "123456");
        Activity addresses = start(Activity_address_manage.class, "mUserId", "u1001");
        waitFor("addresses", () -> count(addresses, R.id.lv_listview) == 2);
        tap(addresses, R.id.bt_log_out);
        Activity form = follow(nextStartedActivity());
        type(form, R.id.et_name, "王五");
        // A seven-digit number is refused as a phone number before anything is saved.
        type(form, R.id.et_tel, "1390000");
        type(form, R.id.et_detail_address, "人民路3号");
        tap(form, R.id.bt_log_out);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_tel, "13900000009");
        tap(form, R.id.ll_chose_address);
        // The region popup is confirmed without scrolling, so its first choices are taken.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ui_tv_address_sure).performClick();
        assertEquals("北京市,北京市,东城区", text(form, R.id.tv_chose_address));
        tap(form, R.id.bt_log_out);

        // back on the list, which is not choosing for an order
        Activity list = follow(nextStartedActivity());
        waitFor("new address", () -> count(list, R.id.lv_listview) == 3);
        // On a list not opened from an order, tapping a row only finishes the list and starts
        // nothing.
        tapRow(list, R.id.lv_listview, 2);
        assertTrue(list.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Activity again = start(Activity_address_manage.class, "mUserId", "u1001");
        // Row 2, the added address, is made default, and the server's default then names its
        // recipient.
        row(again, R.id.lv_listview, 2).findViewById(R.id.ll_set_default).performClick();
        waitFor("new default", () -> ask("/app/Login/GetDefaultUserAddress").getAsJsonObject("data")
                .get("ShipTo").getAsString().equals("王五"));
        row(again, R.id.lv_listview, 0).findViewById(R.id.ll_delete).performClick();
        yes();
        waitFor("address deleted", () -> count(again, R.id.lv_listview) == 2);
        assertEquals(2, ask("/app/Login/GetUserAddress").getAsJsonArray("data").size());
    }

    @Test
    public void aDefaultRowShownInARecycledViewSetsNoOtherAddress() throws Exception {
        logIn("13800000001", "123456");
        Activity addresses = start(Activity_address_manage.class, "mUserId", "u1001");
        waitFor("addresses", () -> count(addresses, R.id.lv_listview) == 2);
        ListView list = addresses.findViewById(R.id.lv_listview);
        // A view bound for row 1 is rebound for row 0, the default, before its set-default control
        // is clicked; the test expects the default to stay unchanged.
        View recycled = list.getAdapter().getView(1, null, list);
        list.getAdapter().getView(0, recycled, list);
        recycled.findViewById(R.id.ll_set_default).performClick();
        waitForRequests();
        assertEquals("李明", ask("/app/Login/GetDefaultUserAddress").getAsJsonObject("data").get("ShipTo").getAsString());
    }

    @Test
    public void chosenAddressGoesBackToTheOrder() throws Exception {
        Activity_order_confirmation order = confirmation();
        waitForText(order, R.id.tv_name, "李明");
        tap(order, R.id.ll_address_detail);
        Activity addresses = follow(nextStartedActivity());
        // Picking row 1 replaces the order screen, which shows that address with the total still
        // 2000.00.
        tapRow(addresses, R.id.lv_listview, 1);
        order = (Activity_order_confirmation) follow(nextStartedActivity());
        assertEquals("李华", text(order, R.id.tv_name));
        assertEquals("北京市,北京市,东城区  长安街2号", text(order, R.id.tv_address_detail));
        waitForText(order, R.id.tv_product_total_price, "2000.00");
    }

    @Test
    public void testersAreAddedEditedAndDeleted() throws Exception {
        logIn("13800000001", "123456");
        Activity testers = start(Activity_my_contacts_manage.class, "mUserId", "u1001");
        waitFor("testers", () -> count(testers, R.id.lv_listview) == 2);
        tap(testers, R.id.bt_log_out);
        Activity form = follow(nextStartedActivity());
        type(form, R.id.et_name, "赵六");
        type(form, R.id.et_tel, "13900000008");
        tap(form, R.id.bt_save);
        // Age is required, so the save is refused with a toast until an age is typed.
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_age, "40");
        tap(form, R.id.bt_save);
        Activity list = follow(nextStartedActivity());
        waitFor("new tester", () -> count(list, R.id.lv_listview) == 3);
        // No gender is picked on the form, yet the new row shows 女.
        assertEquals("女", text(row(list, R.id.lv_listview, 2), R.id.tv_gender));

        // Tapping a row opens it for editing, and saving returns to a new list showing the changed
        // age.
        tapRow(list, R.id.lv_listview, 2);
        Activity edit = follow(nextStartedActivity());
        assertEquals("赵六", text(edit, R.id.et_name));
        type(edit, R.id.et_age, "41");
        tap(edit, R.id.bt_save);
        Activity edited = follow(nextStartedActivity());
        waitFor("edited tester", () -> count(edited, R.id.lv_listview) == 3);
        assertEquals("41", text(row(edited, R.id.lv_listview, 2), R.id.tv_age));

        tapRow(edited, R.id.lv_listview, 2);
        Activity delete = follow(nextStartedActivity());
        // Deleting asks for confirmation and then returns to a new list with one row fewer.
        tap(delete, R.id.bt_delete);
        yes();
        Activity left = follow(nextStartedActivity());
        waitFor("tester deleted", () -> count(left, R.id.lv_listview) == 2);
    }
}
