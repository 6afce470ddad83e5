/*
 * Robolectric tests for the staff app's order list, detail actions, status timeline, tracking
 * lists and invoice screens, run against the staffOrders data of StaffTestBase. A monitor added
 * before and removed after every test records a parcel copy of each started intent in sent, and
 * tapOrder returns that copy instead of the live intent. The helpers chain: orderTab builds the
 * list's intent for a function, orderList starts it and waits for rows and pending requests,
 * tapOrder taps the matching row, and detail builds the detail screen from the copy. Confirmation
 * and reason dialogs are answered through yes and giveReason, both acting on the latest dialog
 * shown.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellator.www.yyb.activity_askme.Activity_PDinfo;
import com.tellator.www.yyb.activity_askme.Activity_check_all_order;
import com.tellator.www.yyb.activity_askme.Activity_check_all_order_demo;
import com.tellator.www.yyb.activity_askme.Activity_check_all_order_invoice;
import com.tellator.www.yyb.activity_askme.Activity_check_all_order_search;
import com.tellator.www.yyb.activity_askme.Activity_order_invoice;
import com.tellator.www.yyb.activity_askme.Activity_order_invoice_detail;
import com.tellator.www.yyb.activity_askme.Activity_order_item_info;
import com.tellator.www.yyb.activity_askme.Activity_order_nocheck;
import com.tellator.www.yyb.activity_askme.Activity_order_nofinish;
import com.tellator.www.yyb.activity_askme.Activity_review_order;
import com.tellator.www.yyb.activity_askme.Activity_review_order_cancel;
import com.tellator.www.yyb.activity_askme.Activity_search_status;
import com.tellator.www.yyb.activity_askme.Activity_trace_order;
import com.tellator.www.yyb.activity_askme.Activity_view_detail;
import com.tellator.www.yyb.activity_askme.Activity_view_detail_item_name;
import com.tellator.www.yyb.activity_askme.Activity_view_with_time;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.ui.SerializableMap;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The staff app's order search and detail, status timeline, tracking and invoices. */
public class OrderQueryTest extends StaffTestBase {

    /**
     * The intents the app starts, copied through a parcel as they leave, as on a device: the lists clear
     * the item lists they put in the detail's intent right after starting it.
     */
    private static final List<Intent> sent = new ArrayList<>();
    /**
     * The write, the rewind and the read must come in this order: without setDataPosition(0) the
     * read would start after the written data instead of at its beginning.
     */
    private final Instrumentation.ActivityMonitor copier = new Instrumentation.ActivityMonitor() {
        @Override
        public Instrumentation.ActivityResult onStartActivity(Intent intent) {
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            sent.add(Intent.CREATOR.createFromParcel(parcel));
            // The parcel is handed back once the copy is built, since the copy no longer depends
            // on it.
            parcel.recycle();
            // Returning null lets the start go on unchanged; the monitor only records.
            return null;
        }
    };

    @Before
    public void copyStartedIntents() {
        // sent is static and so outlives each test instance; clearing it first keeps a previous
        // test's intents out.
        sent.clear();
        // The monitor is added to the shared instrumentation, so it must be removed after the
        // test, or monitors of earlier tests would add their own copies to sent.
        InstrumentationRegistry.getInstrumentation().addMonitor(copier);
    }

    @After
    public void stopCopying() {
        InstrumentationRegistry.getInstrumentation().removeMonitor(copier);
    }

    /** The order tab's 订单查询/订单修改/订单撤销 entry: the order list, with the extras the tab puts. */
    private static Intent orderTab(String function) {
        // Every function gets the user's login, display name and function; change needs more.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_view_with_time.class)
                .putExtra("mUsername", "zhangsan").putExtra("mUsername_cos", "张三").putExtra("function", function);
        // Only change also gets the order-type map, the list of type codes, the agency flag, the
        // user id and the user info string. The map is a TreeMap inside a SerializableMap so that
        // it can travel in a Bundle.
        if (function.equals("change")) {
            SerializableMap types = new SerializableMap();
            types.setMap(new TreeMap<>(Collections.singletonMap("30-Cxx-01", "中心订单")));
            Bundle bundle = new Bundle();
            bundle.putSerializable("mTreeMap", types);
            intent.putExtras(bundle).putStringArrayListExtra("list", new ArrayList<>(Collections.singletonList("30-Cxx-01")))
                    .putExtra("mIsAgency", "true").putExtra("mUserId", "1001").putExtra("mUserxinxi", "张三,示例基因公司,1001");
        }
        return intent;
    }

    /** The rows of a started list screen, once some have arrived. */
    private static ListView rows(Activity screen, int id) throws Exception {
        ListView rows = screen.findViewById(id);
        // Fails in waitFor if the screen never gets a non-empty adapter, so this helper cannot be
        // used to check an empty list.
        waitFor("the rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return rows;
    }

    private static ListView orderList(Intent intent) throws Exception {
        ListView rows = rows(Robolectric.buildActivity(Activity_view_with_time.class, intent).setup().get(), R.id.lv_info);
        // every request posts to the newest handler: let the first load's answers in before a search
        waitForRequests();
        return rows;
    }

    /** Taps the order's row; returns what the list starts. */
    private static Intent tapOrder(ListView rows, String orderNo) throws Exception {
        // Rows are matched on the item's order number rather than on position, so the test does
        // not depend on the list's sort.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((ViewProject) rows.getAdapter().getItem(i)).getOrderNo().equals(orderNo)) {
                // A null view is enough for the list's item listener; position and id are both the
                // row index.
                rows.performItemClick(null, i, i);
                // The shadow's record of the start is taken and discarded, so later reads see only
                // newer starts; the monitor's copy is returned instead.
                nextStartedActivity();
                return sent.get(sent.size() - 1);
            }
        }
        // When no row matches, the test fails and names the missing number.
        throw new AssertionError(orderNo + " is not listed");
    }

    private static Activity_view_detail detail(String function, String orderNo) throws Exception {
        // Builds the list for the function, taps the order and opens the detail with the copied
        // intent, which still holds the item lists.
        return detail(tapOrder(orderList(orderTab(function)), orderNo));
    }

    private static Activity_view_detail detail(Intent intent) {
        return Robolectric.buildActivity(Activity_view_detail.class, intent).setup().get();
    }

    /** What the review list puts for a row (the same order and items, nothing of the user). */
    private static Intent fromReviewList(String orderNo) throws Exception {
        // The search list's intent serves only as a source of the four order extras; they are read
        // from the copy, so the lists are intact.
        Intent listed = tapOrder(orderList(orderTab("search")), orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_view_detail.class);
        for (String extra : new String[]{"view", "mList_view_detail", "mList_view_item_name", "LastProject"}) {
            intent.putExtra(extra, listed.getSerializableExtra(extra));
        }
        return intent.putExtra("function", "review");
    }

    private static void yes() {
        // Requires the latest dialog to be a support AlertDialog; clicking its positive button
        // confirms.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void giveReason(String reason) {
        // The reason dialog is a custom one: the text goes into its edit field, and its own yes
        // view is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.ui_et_edit_message), reason);
        click(dialog.findViewById(R.id.ui_tv_edit_yes));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) throws Exception {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderListNarrowsByNumberAndOpensTheDetail() throws Exception {
        loginAs("zhangsan", "abc12345");
        ListView rows = orderList(orderTab("search"));
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("SO20261203002", ((ViewProject) rows.getAdapter().getItem(0)).getOrderNo());
        EditText number = ((Activity) rows.getContext()).findViewById(R.id.et_orderNo);
        // Focus goes to the field first, then the text; the list filters as the text changes,
        // without a search tap.
        number.requestFocus();
        // Part of the number is enough: 1201 occurs inside SO20261201001, and only there.
        type(number, "1201");
        waitFor("one order", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // tapOrder returns the copied intent, so the checks read the extras the list actually
        // sent.
        Intent next = tapOrder(rows, "SO20261201001");
        assertOpens(Activity_view_detail.class, next);
        assertEquals("search", next.getStringExtra("function"));
    }

    @Test
    public void orderListByPatientAndUnknownNumber() throws Exception {
        loginAs("zhangsan", "abc12345");
        ListView rows = orderList(orderTab("search"));
        Activity list = (Activity) rows.getContext();
        EditText patient = list.findViewById(R.id.et_patientName);
        patient.requestFocus();
        type(patient, "王丽");
        // The patient name filters the list the same way as the number.
        waitFor("her order", () -> rows.getAdapter().getCount() == 1);
        EditText number = list.findViewById(R.id.et_orderNo);
        number.requestFocus();
        // A number that matches nothing shows the toast asking to check it, and the list's adapter
        // is removed rather than left on the earlier match.
        type(number, "9999");
        waitForToast("请检查订单号是否输入有误!");
        assertNull(rows.getAdapter());
    }

    @Test
    public void detailShowsTheOrderAndItsPackages() throws Exception {
        loginAs("zhangsan", "abc12345");
        Activity_view_detail detail = detail("search", "SO20261203002");
        // The order number appears with its 订单号: prefix, while the other texts are plain values.
        assertTrue(shownTexts(detail).containsAll(Arrays.asList("订单号:SO20261203002", "王丽", "已提交", "中心订单")));
        // Opened from the search function, the detail offers the next button but hides the change
        // button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_next).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bt_change).getVisibility());
        ListView items = detail.findViewById(R.id.lv_project_detail);
        // There are two package rows; the second is EGFR, priced 1800 and shown with 元 appended.
        assertEquals(2, items.getAdapter().getCount());
        View egfr = items.getAdapter().getView(1, null, items);
        assertEquals("EGFR基因突变检测", text(egfr, R.id.tv_item_name));
        assertEquals("1800元", text(egfr, R.id.tv_item_price));
    }

    @Test
    public void packageRowOpensItsItemNames() throws Exception {
        loginAs("zhangsan", "abc12345");
        ListView items = detail("search", "SO20261203002").findViewById(R.id.lv_project_detail);
        // The detail link sits inside each package row, so it is clicked on a freshly built row
        // view.
        items.getAdapter().getView(1, null, items).findViewById(R.id.tv_detail).performClick();
        Intent next = nextStartedActivity();
        // The started intent carries the package's three item names as a string list.
        assertEquals(Arrays.asList("EGFR 19外显子缺失", "EGFR 21外显子L858R", "EGFR 20外显子T790M"),
                next.getStringArrayListExtra("item_name"));
        Activity names = Robolectric.buildActivity(Activity_view_detail_item_name.class, next).setup().get();
        assertEquals(3, ((ListView) names.findViewById(R.id.lv_item_name)).getAdapter().getCount());
    }

    @Test
    public void changeOpensTheOrderFormFilledAndForAnAgencyUser() throws Exception {
        loginAs("zhangsan", "abc12345");
        Activity_view_detail detail = detail("change", "SO20261201001");
        click(detail.findViewById(R.id.bt_change));
        // Changing asks for confirmation before the form opens.
        yes();
        Intent form = nextStartedActivity();
        assertOpens(Activity_PDinfo.class, form);
        // The agency flag that orderTab puts for change reaches the form through the detail.
        assertEquals("true", form.getStringExtra("mIsAgency"));
        Activity_PDinfo filled = Robolectric.buildActivity(Activity_PDinfo.class, form).setup().get();
        assertEquals("刘洋", ((EditText) filled.findViewById(R.id.et_p_name)).getText().toString());

        // offline, back still offers to give the form up
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cut only after the form has loaded.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Back asks whether to leave the form, and confirming finishes it even offline.
        click(filled.findViewById(R.id.tv_back));
        yes();
        assertTrue(filled.isFinishing());
    }

    @Test
    public void changeFromTheReviewListTakesTheOrderTypesOfTheHome() throws Exception {
        final MainActivity_fragment_demo_view home = home("zhangsan", "abc12345");
        // The detail opened from the review list has no order-type map in its intent, so the
        // home's map must be loaded before that detail is built.
        waitFor("the order types", () -> home.getTreeMap() != null);
        Activity_view_detail detail = detail(fromReviewList("SO20261201001"));
        click(detail.findViewById(R.id.bt_change));
        yes();
        Activity_PDinfo form = Robolectric.buildActivity(Activity_PDinfo.class, nextStartedActivity()).setup().get();
        assertEquals("刘洋", ((EditText) form.findViewById(R.id.et_p_name)).getText().toString());
        // The form shows the order's type name, which the review-list intent did not carry.
        assertEquals("中心订单", ((TextView) form.findViewById(R.id.patient_orderType)).getText().toString());
    }

    @Test
    public void withdrawTakesAReasonAndReopensTheListWithoutTheOrder() throws Exception {
        loginAs("zhangsan", "abc12345");
        Activity_view_detail detail = detail("delete", "SO20261203002");
        // Withdrawing asks for confirmation, then for a reason.
        click(detail.findViewById(R.id.bt_delete));
        yes();
        // An empty reason is refused with a toast, and the reason dialog is answered again below.
        giveReason("");
        assertEquals("请简述撤销订单原因!", ShadowToast.getTextOfLatestToast());
        giveReason("重复下单");
        // On success the list is started again with the same function and user display name.
        Intent again = nextStartedActivity();
        assertEquals("delete", again.getStringExtra("function"));
        assertEquals("张三", again.getStringExtra("mUsername_cos"));
        ListView rows = orderList(again);
        // The withdrawn order is gone from the reloaded list, leaving two.
        waitFor("two orders left", () -> rows.getAdapter().getCount() == 2);
    }

    @Test
    public void approveShowsTheOrderAndOnlyOnce() throws Exception {
        loginAs("zhangsan", "abc12345");
        Intent reviewed = fromReviewList("SO20261201001");
        Robolectric.buildActivity(Activity_review_order.class).setup();
        click(detail(reviewed).findViewById(R.id.bt_review));
        // The approval answer arrives asynchronously, so the test waits until the latest dialog is
        // the warning dialog that shows it.
        waitFor("the approval", () -> ShadowDialog.getLatestDialog() instanceof MyDialogForWarning);
        Dialog approved = ShadowDialog.getLatestDialog();
        // The dialog's views live in its window, so they are found through the decor view.
        assertEquals("SO20261201001", text(approved.getWindow().getDecorView(), R.id.ui_tv_warning_message1));
        assertEquals("刘洋", text(approved.getWindow().getDecorView(), R.id.ui_tv_warning_name));
        click(approved.findViewById(R.id.ui_tv_warning_yes));
        // Confirming the dialog opens the review list.
        assertOpens(Activity_review_order.class, nextStartedActivity());

        // A second detail built from the same intent tries the same approval again, and this
        // second attempt gives the failure toast.
        click(detail(reviewed).findViewById(R.id.bt_review));
        waitForToast("审核失败!");
    }

    @Test
    public void cancelApprovalTakesAReasonAndReopensTheCancelList() throws Exception {
        loginAs("zhangsan", "abc12345");
        Activity cancelList = Robolectric.buildActivity(Activity_review_order_cancel.class).setup().get();
        // The cancel list is searched by order number, and the first row of the result is then
        // tapped.
        type(cancelList.findViewById(R.id.et_dingdanleixing), "SO20261120003");
        click(cancelList.findViewById(R.id.im_search));
        rows(cancelList, R.id.lv_info).performItemClick(null, 0, 0);
        nextStartedActivity();
        // As in tapOrder, the monitor's copy is read, since nextStartedActivity's record is only
        // discarded.
        Intent next = sent.get(sent.size() - 1);
        assertEquals("cancel", next.getStringExtra("function"));
        // From the cancel function the detail offers the cancel button, which needs a confirmation
        // and a reason, as withdrawing does.
        click(detail(next).findViewById(R.id.bt_cancel));
        yes();
        giveReason("样本不合格");
        waitForToast("撤销审核成功!");
        // After success the cancel list is started again.
        assertOpens(Activity_review_order_cancel.class, nextStartedActivity());
    }

    @Test
    public void detailButtonsFollowTheStatus() throws Exception {
        loginAs("zhangsan", "abc12345");
        // This order's report is finished, so change is refused with a toast, and so is
        // withdrawing below.
        click(detail("change", "SO20261105004").findViewById(R.id.bt_change));
        assertEquals("该订单已经完成报告!无法修改!", ShadowToast.getTextOfLatestToast());
        click(detail("delete", "SO20261105004").findViewById(R.id.bt_delete));
        assertEquals("该订单已经完成报告!无法撤销!", ShadowToast.getTextOfLatestToast());
        // Neither refusal started anything, because the earlier starts were all taken by tapOrder
        // inside detail.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void statusTimelineShowsTheStepsReachedOrTellsThereIsNoOrder() throws Exception {
        // The status search needs no sign-in; the order number alone finds the order.
        Activity status = Robolectric.buildActivity(Activity_search_status.class).setup().get();
        type(status.findViewById(R.id.et_search), "SO20261210005");
        click(status.findViewById(R.id.iv_search));
        View timeline = status.findViewById(R.id.ll_detail);
        // Each slot has a name and a time view; the test waits until slot 02's name has arrived
        // before reading the rest.
        waitFor("the timeline", () -> text(timeline, R.id.tv_name_02).equals("已进实验室"));
        assertEquals("2026-12-12 10:30:00", text(timeline, R.id.tv_time_02));
        assertEquals("已收样", text(timeline, R.id.tv_name_03));
        assertEquals("2026-12-10 08:30:00", text(timeline, R.id.tv_time_04));
        assertEquals("未出报告", text(timeline, R.id.tv_name_01));

        type(status.findViewById(R.id.et_search), "SO00000000000");
        click(status.findViewById(R.id.iv_search));
        // An unknown number gives the toast saying there is no such order.
        waitForToast("暂无此订单信息");
    }

    @Test
    public void trackingCountsOpenTheWaitingLists() throws Exception {
        loginAs("zhangsan", "abc12345");
        Activity trace = Robolectric.buildActivity(Activity_trace_order.class).setup().get();
        // The counts arrive asynchronously and carry the 个 suffix; the test waits on the first
        // before reading the second.
        waitFor("the counts", () -> text(trace.getWindow().getDecorView(), R.id.tv_no_check).equals("2个"));
        assertEquals("2个", text(trace.getWindow().getDecorView(), R.id.tv_no_finish));
        click(trace.findViewById(R.id.no_check));
        // A nonzero count lets the tap open its list.
        assertOpens(Activity_order_nocheck.class, nextStartedActivity());
        click(trace.findViewById(R.id.no_finish));
        assertOpens(Activity_order_nofinish.class, nextStartedActivity());
    }

    @Test
    public void trackingWithNoWaitingOrdersOpensNothing() throws Exception {
        Activity trace = Robolectric.buildActivity(Activity_trace_order.class).setup().get();
        // Without a sign-in the no-check count comes back as 0个.
        waitFor("the counts", () -> text(trace.getWindow().getDecorView(), R.id.tv_no_check).equals("0个"));
        click(trace.findViewById(R.id.no_check));
        // A zero count turns the tap into a toast and starts nothing.
        assertEquals("暂无未进实验室订单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void ordersNotInTheLabShowHowLongTheyWaited() throws Exception {
        loginAs("zhangsan", "abc12345");
        ListView rows = rows(Robolectric.buildActivity(Activity_order_nocheck.class).setup().get(), R.id.lv_allorder);
        // The wait is measured from a fixed submit time to now, so the expected text moves with
        // the clock; it is taken just before the row is read.
        Duration waited = Duration.between(LocalDateTime.of(2026, 12, 3, 15, 5), LocalDateTime.now());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("1", text(first, R.id.tv_no));
        assertEquals("SO20261203002", text(first, R.id.tv_orderno));
        assertEquals("王丽", text(first, R.id.tv_p_name));
        // Days, then the hours left over: a wait of 50 hours shows as 2天2小时, since toHours() % 24
        // keeps only the hours past whole days.
        assertEquals(waited.toDays() + "天" + waited.toHours() % 24 + "小时", text(first, R.id.tv_time));
    }

    @Test
    public void ordersWithoutAReportHoldThoseInTheLabButNotTheFinished() throws Exception {
        loginAs("zhangsan", "abc12345");
        // Setting statusNo 3 on the first table order changes which orders the list holds; the
        // result still has two rows, with SO20261201001 second.
        table("staffOrders").get(0).getAsJsonObject().addProperty("statusNo", "3");
        ListView rows = rows(Robolectric.buildActivity(Activity_order_nofinish.class).setup().get(), R.id.lv_allorder);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("SO20261201001", text(rows.getAdapter().getView(1, null, rows), R.id.tv_orderno));
    }

    @Test
    public void invoiceCategoriesFollowTheRole() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_check_all_order_invoice.class)
                .putExtra("mUsername", "zhangsan").putExtra("mUsername_cos", "张三").putExtra("showorder", "true,false,false,true");
        Activity categories = Robolectric.buildActivity(Activity_check_all_order_invoice.class, intent).setup().get();
        assertEquals(View.VISIBLE, categories.findViewById(R.id.person).getVisibility());
        assertEquals(View.GONE, categories.findViewById(R.id.centre).getVisibility());
        assertEquals(View.GONE, categories.findViewById(R.id.agency).getVisibility());
        // The all entry opens the invoice list with role 1.
        click(categories.findViewById(R.id.all));
        Intent next = nextStartedActivity();
        assertOpens(Activity_order_invoice.class, next);
        assertEquals("1", next.getStringExtra("viewRoleId"));
    }

    private static Activity invoices(String role) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_order_invoice.class).putExtra("viewRoleId", role);
        return Robolectric.buildActivity(Activity_order_invoice.class, intent).setup().get();
    }

    @Test
    public void invoiceListSearchesByNameAndOpensTheInvoice() throws Exception {
        loginAs("zhangsan", "abc12345");
        Activity list = invoices("1");
        // The search is started by the button, and the rows are then awaited.
        click(list.findViewById(R.id.bt_serach));
        ListView rows = rows(list, R.id.lv_allorder);
        assertEquals(3, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        // The first row's views hold the order number, the patient, the day and the invoice state,
        // in that order of ids.
        assertEquals(Arrays.asList("SO20261201001", "刘洋", "2026-12-01", "未开票"), Arrays.asList(text(first, R.id.tv_name),
                text(first, R.id.tv_project), text(first, R.id.tv_time), text(first, R.id.tv_state)));

        ((Spinner) list.findViewById(R.id.sp_name)).setSelection(2);
        // Idling after setSelection lets the spinner's selection listener run before the search
        // text is typed.
        shadowOf(getMainLooper()).idle();
        type(list.findViewById(R.id.et_cosname), "004");
        click(list.findViewById(R.id.bt_serach));
        // With that selection, 004 finds a single order.
        waitFor("one order", () -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        Activity invoice = Robolectric.buildActivity(Activity_order_invoice_detail.class, nextStartedActivity()).setup().get();
        // The invoice detail shows the order, the patient, its print state, the amount and the
        // invoice number.
        assertTrue(shownTexts(invoice).containsAll(Arrays.asList("SO20261105004", "刘洋", "已打印", "5600", "FP20261120001")));
    }

    @Test
    public void invoiceListAsksForThePickedDate() throws Exception {
        loginAs("zhangsan", "abc12345");
        Activity list = invoices("1");
        // Choosing the begin day alone sends a new request, without a search tap; waitForRequests
        // lets it finish before the rows are read.
        StaffOrderToolsTest.pickDate(list, R.id.bt_begintime, 2026, 12, 1);
        waitForRequests();
        ListView rows = rows(list, R.id.lv_allorder);
        assertEquals(1, rows.getAdapter().getCount());
        // Only one order, SO20261201001, matches the picked begin day.
        assertEquals("SO20261201001", text(rows.getAdapter().getView(0, null, rows), R.id.tv_name));
    }

    @Test
    public void invoicePagesFollowTheTotalAndThePageSize() throws Exception {
        loginAs("zhangsan", "abc12345");
        JsonArray orders = table("staffOrders");
        // Twenty-one copies of the first order are added, with i running from 10 to 30, so each
        // minute in submitTime has two digits and each order number is distinct.
        for (int i = 10; i < 31; i++) {
            // deepCopy keeps each copy apart from the original, so setting its number and time
            // changes only the copy.
            JsonObject copy = orders.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("orderNo", "SO202611010" + i);
            copy.addProperty("submitTime", "2026-11-01 10:" + i + ":00");
            orders.add(copy);
        }
        Activity list = invoices("2");
        click(list.findViewById(R.id.bt_serach));
        ListView rows = rows(list, R.id.lv_allorder);
        TextView pages = list.findViewById(R.id.page_allnum);
        // With the added orders the total fills two pages, shown as /2.
        assertEquals("/2", pages.getText().toString());
        click(list.findViewById(R.id.iv_goto_next));
        // The second page holds three rows, the remainder after the first page is full.
        waitFor("the second page", () -> rows.getAdapter().getCount() == 3);
        assertEquals("2", ((EditText) list.findViewById(R.id.et_page)).getText().toString());
        click(list.findViewById(R.id.iv_goto_next));
        // Going next from the last page keeps the page number at 2.
        assertEquals("2", ((EditText) list.findViewById(R.id.et_page)).getText().toString());
    }

    @Test
    public void advancedSearchLooksUpAProductLineAndListsItsOrders() throws Exception {
        Activity form = Robolectric.buildActivity(Activity_check_all_order_demo.class).setup().get();
        type(form.findViewById(R.id.et_chanpingxian), "肿瘤");
        // Typing part of a product-line name and tapping the button looks the lines up; the popup
        // exists only after the answer, hence the polling of the private field.
        click(form.findViewById(R.id.im_chanpingxian));
        Field popup = Activity_check_all_order_demo.class.getDeclaredField("mPopupMenu");
        popup.setAccessible(true);
        waitFor("the product lines", () -> popup.get(form) != null);
        Menu lines = ((PopupMenu) popup.get(form)).getMenu();
        assertEquals("肿瘤基因检测", lines.getItem(0).getTitle().toString());
        // Choosing the first line fills the form, and next then starts the search screen with it.
        lines.performIdentifierAction(lines.getItem(0).getItemId(), 0);
        click(form.findViewById(R.id.bt_next));
        Activity found = Robolectric.buildActivity(Activity_check_all_order_search.class, nextStartedActivity()).setup().get();
        ListView rows = rows(found, R.id.lv_info);
        // Three orders belong to that product line.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("SO20261203002", text(rows.getAdapter().getView(0, null, rows), R.id.tv_orderNo));
    }

    @Test
    public void allOrdersOfARoleOpenAnOrderCardAndItsDetail() throws Exception {
        loginAs("zhangsan", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_check_all_order.class).putExtra("viewRoleId", "2");
        Activity list = Robolectric.buildActivity(Activity_check_all_order.class, intent).setup().get();
        // As in the invoice list, the rows come only after the search button is tapped.
        click(list.findViewById(R.id.bt_serach));
        ListView rows = rows(list, R.id.lv_allorder);
        View first = rows.getAdapter().getView(0, null, rows);
        // The first row's name, project and state views hold the patient, the order number and the
        // status text.
        assertEquals(Arrays.asList("王丽", "SO20261203002", "已提交"),
                Arrays.asList(text(first, R.id.tv_name), text(first, R.id.tv_project), text(first, R.id.tv_state)));
        // refresh with the page field emptied reloads the page instead of crashing
        type(list.findViewById(R.id.et_page), "");
        click(list.findViewById(R.id.tv_refresh));
        // waitForRequests lets the reload with the empty page field settle before the third row is
        // tapped.
        waitForRequests();
        // The third row is the finished order, whose card shows its status and report time.
        rows.performItemClick(null, 2, 2);
        Activity card = Robolectric.buildActivity(Activity_order_item_info.class, nextStartedActivity()).setup().get();
        assertTrue(shownTexts(card).containsAll(Arrays.asList("SO20261105004", "完成报告", "2026-11-18 16:30:00")));
        Field loaded = Activity_order_item_info.class.getDeclaredField("mList");
        loaded.setAccessible(true);
        // mList is filled asynchronously, so it is polled through reflection and the number is
        // tapped only once it is set.
        waitFor("the order's rows", () -> loaded.get(card) != null);
        click(card.findViewById(R.id.tv_orderNo));
        // Tapping the number on the card starts a screen with the function invoice.
        assertEquals("invoice", nextStartedActivity().getStringExtra("function"));
    }
}
