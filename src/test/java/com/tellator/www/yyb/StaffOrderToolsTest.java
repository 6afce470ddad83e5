/*
 * Tests the order tab's other screens with the same Robolectric approach, reusing
 * StaffNewOrderTest's helpers for opening screens, reading rows and waiting on toasts. Each test
 * signs in, opens a screen, acts on it and checks the lists loaded from the back-office fixture
 * tables or the intents the screen starts. Infinite scroll and pull-to-refresh are driven by
 * calling the private listeners of LoadMoreListView and SwipeRefreshLayout through reflection.
 * Warning dialogs are answered through their yes view.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.tellator.www.yyb.activity_askme.Activity_baogao_search;
import com.tellator.www.yyb.activity_askme.Activity_baogao_search_history;
import com.tellator.www.yyb.activity_askme.Activity_baogao_search_result;
import com.tellator.www.yyb.activity_askme.Activity_fast_order;
import com.tellator.www.yyb.activity_askme.Activity_project;
import com.tellator.www.yyb.activity_askme.Activity_project_detail;
import com.tellator.www.yyb.activity_askme.Activity_project_maintenance;
import com.tellator.www.yyb.activity_askme.Activity_project_search;
import com.tellator.www.yyb.activity_askme.Activity_project_search_demo;
import com.tellator.www.yyb.activity_askme.Activity_repository;
import com.tellator.www.yyb.activity_askme.Activity_repository_demo;
import com.tellator.www.yyb.activity_askme.Activity_review_order;
import com.tellator.www.yyb.activity_askme.Activity_review_order_cancel;
import com.tellator.www.yyb.activity_askme.Activity_view_detail;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.PlayVideoWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static android.os.Looper.getMainLooper;
import static com.tellator.www.yyb.StaffNewOrderTest.fromOrderTab;
import static com.tellator.www.yyb.StaffNewOrderTest.nameAt;
import static com.tellator.www.yyb.StaffNewOrderTest.open;
import static com.tellator.www.yyb.StaffNewOrderTest.tapRow;
import static com.tellator.www.yyb.StaffNewOrderTest.text;
import static com.tellator.www.yyb.StaffNewOrderTest.toastSaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tab's other tools: review and cancel-review lists, report search and download, item lookup, training materials. */
public class StaffOrderToolsTest extends StaffTestBase {

    static Intent signedIn(Class<?> screen) throws Exception {
        // Unlike fromOrderTab, the intent carries no extras, for screens that need only the
        // signed-in user.
        loginAs("zhangsan", "abc12345");
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static int rows(AdapterView<?> list) {
        // A list with no adapter counts as empty, so waits can poll before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The text of a view in row i, as the list's adapter shows it. */
    static View rowView(AdapterView<?> list, int i, int id) {
        // Each call builds a new row from the adapter, so clicks on it run the adapter's listeners
        // but do not touch a row on screen.
        return list.getAdapter().getView(i, null, (AbsListView) list).findViewById(id);
    }

    static String rowText(AdapterView<?> list, int i, int id) {
        return ((android.widget.TextView) rowView(list, i, id)).getText().toString();
    }

    /** The user scrolls to the list's end. */
    static void loadMore(LoadMoreListView list) throws Exception {
        // Calls the load-more listener directly, without any scrolling; the field is private to
        // LoadMoreListView.
        Field listener = LoadMoreListView.class.getDeclaredField("mOnLoadMoreListener");
        listener.setAccessible(true);
        ((LoadMoreListView.OnLoadMoreListener) listener.get(list)).onloadMore();
    }

    /** The user pulls the list down. */
    static void refresh(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener is read from SwipeRefreshLayout's private mListener and called
        // directly, without a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Says yes in the shown MyDialogForWarning. */
    static void yes() {
        // Assumes the latest dialog is a MyDialogForWarning; another dialog has no such view and
        // gives null.
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_tv_warning_yes).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void reviewListSearchesReloadsAndOpensTheOrder() throws Exception {
        Activity review = open(Activity_review_order.class, signedIn(Activity_review_order.class));
        LoadMoreListView list = review.findViewById(R.id.lv_recently);
        // Two orders await review; a second page adds none, so load-more answers with the
        // all-loaded toast.
        waitFor("the orders to review", () -> rows(list) == 2);
        assertEquals("SO20261203002 王丽 张三", rowText(list, 0, R.id.tv_orderNo) + " " + rowText(list, 0, R.id.tv_patient_name)
                + " " + rowText(list, 0, R.id.tv_yewu));
        loadMore(list);
        toastSaid("所有内容均已加载完毕!");
        // Searching by patient name leaves one order.
        type(review.findViewById(R.id.et_dingdanleixing), "刘洋");
        click(review.findViewById(R.id.im_search));
        waitFor("the search", () -> rows(list) == 1);
        refresh(review.findViewById(R.id.srl));
        // The reload keeps the search, so it still shows just that order.
        waitFor("the reload", () -> rows(list) == 1 && "SO20261201001".equals(rowText(list, 0, R.id.tv_orderNo)));
        tapRow(list, 0);
        Intent detail = nextStartedActivity();
        assertOpens(Activity_view_detail.class, detail);
        // The detail screen is opened in review mode with the tapped order.
        assertEquals("review SO20261201001", detail.getStringExtra("function") + " "
                + ((ViewProject) detail.getSerializableExtra("view")).getOrderNo());
    }

    @Test
    public void cancelReviewFindsOnlyAnOrderByItsFullNumber() throws Exception {
        Activity cancel = open(Activity_review_order_cancel.class, signedIn(Activity_review_order_cancel.class));
        AdapterView<?> list = cancel.findViewById(R.id.lv_info);
        type(cancel.findViewById(R.id.et_dingdanleixing), "SO2026112000");
        // A number missing its last digit finds nothing and gives a toast; only the full number
        // finds the order.
        click(cancel.findViewById(R.id.im_search));
        toastSaid("请检查患者姓名是否输入有误!");
        type(cancel.findViewById(R.id.et_dingdanleixing), "SO20261120003");
        click(cancel.findViewById(R.id.im_search));
        waitFor("the reviewed order", () -> rows(list) == 1);
        tapRow(list, 0);
        Intent detail = nextStartedActivity();
        // Opens the detail in cancel mode; the first id of mOrderIdList is checked.
        assertEquals("cancel 4", detail.getStringExtra("function") + " " + detail.getStringExtra("mOrderIdList").split(",")[0]);
    }

    /** Picks a date in the form's date dialog, as the user does. */
    static void pickDate(Activity form, int button, int year, int month, int day) {
        click(form.findViewById(button));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 11 is passed as 10.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void reportSearchFindsByPatientAndDateThenDownloadsAndShowsWhoDid() throws Exception {
        Activity form = open(Activity_baogao_search.class, signedIn(Activity_baogao_search.class));
        type(form.findViewById(R.id.et_patientName), "刘洋");
        // Narrows the search by the tv_visiting option, which leaves two reports for this patient.
        click(form.findViewById(R.id.tv_visiting));
        click(form.findViewById(R.id.bt_next));
        Activity result = open(Activity_baogao_search_result.class, nextStartedActivity());
        AdapterView<?> list = result.findViewById(R.id.lv_recently);
        waitFor("刘洋's clinic reports", () -> rows(list) == 2);

        // The same search form is reused with a date range added, which leaves one report.
        pickDate(form, R.id.bt_submitdate_begintime, 2026, 11, 1);
        pickDate(form, R.id.bt_submitdate_endtime, 2026, 11, 30);
        // The chosen date is shown with neither month nor day zero-padded.
        assertEquals("2026-11-1", text(form, R.id.tv_submitdate_begintime));
        click(form.findViewById(R.id.bt_next));
        Activity november = open(Activity_baogao_search_result.class, nextStartedActivity());
        AdapterView<?> found = november.findViewById(R.id.lv_recently);
        waitFor("the November report", () -> rows(found) == 1);
        assertEquals("SO20261105004 K2026110501", rowText(found, 0, R.id.tv_order_no) + " " + rowText(found, 0, R.id.tv_checkno));

        rowView(found, 0, R.id.ll_downloading).performClick();
        // Download asks for confirmation first; yes opens the report file through ACTION_VIEW.
        yes();
        Intent viewer = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://reports.example/files/R001.pdf", viewer.getAction() + " " + viewer.getDataString());
        rowView(found, 0, R.id.ll_download_history).performClick();
        Intent history = nextStartedActivity();
        assertOpens(Activity_baogao_search_history.class, history);
        java.util.List<String> shown = shownTexts(open(Activity_baogao_search_history.class, history));
        // The history lists earlier downloads by other users.
        assertTrue(shown.contains("李四  2026-11-19 09:30:00"));
        // The download just made is the last entry, starting with the signed-in user's name.
        assertTrue(shown.get(shown.size() - 1).startsWith("张三  "));
    }

    @Test
    public void reportResultsPageByTenAndReloadFromTheFirst() throws Exception {
        // Adds 11 copies of the first report, each with its own id, so the search finds 2 + 11 =
        // 13 reports.
        for (int i = 0; i < 11; i++) {
            JsonObject copy = table("staffReports").get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", "RX" + i);
            table("staffReports").add(copy);
        }
        Activity form = open(Activity_baogao_search.class, signedIn(Activity_baogao_search.class));
        type(form.findViewById(R.id.et_patientName), "刘洋");
        click(form.findViewById(R.id.tv_visiting));
        click(form.findViewById(R.id.bt_next));
        Activity result = open(Activity_baogao_search_result.class, nextStartedActivity());
        LoadMoreListView list = result.findViewById(R.id.lv_recently);
        // Pages hold 10: the first shows 10 and load-more adds the other 3.
        waitFor("the first page", () -> rows(list) == 10);
        loadMore(list);
        waitFor("the second page", () -> rows(list) == 13);
        loadMore(list);
        // A third load finds nothing more and gives a toast.
        toastSaid("没有更多内容了!");
        refresh(result.findViewById(R.id.srl));
        // Refresh loads from page one again, so the list drops back to 10.
        waitFor("the first page again", () -> rows(list) == 10);
    }

    @Test
    public void trainingMaterialsSearchAndOpenAsVideoOrDocument() throws Exception {
        Activity materials = open(Activity_repository_demo.class, signedIn(Activity_repository_demo.class));
        AdapterView<?> list = materials.findViewById(R.id.lv_recently);
        // Four materials in all, two of them videos.
        waitFor("the materials", () -> rows(list) == 4);
        type(materials.findViewById(R.id.et_search), "视频");
        click(materials.findViewById(R.id.iv_search_pic));
        waitFor("the videos", () -> rows(list) == 2);
        tapRow(list, 0);
        // A large video asks for confirmation before it plays.
        assertEquals("当前文件大于5M,建议在WiFi条件下进行观看!\n\t\t是否现在观看?",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ui_tv_warning_change)).getText().toString());
        yes();
        Intent video = nextStartedActivity();
        assertOpens(PlayVideoWebViewActivity.class, video);
        // Videos open in the web-view player with the URL as an extra.
        assertEquals("http://doc.medlib.example/video/sample.mp4", video.getStringExtra("url"));

        type(materials.findViewById(R.id.et_search), "");
        click(materials.findViewById(R.id.iv_search_pic));
        waitFor("all materials", () -> rows(list) == 4);
        // With the search cleared, the first row is a document; yes opens it through ACTION_VIEW.
        tapRow(list, 0);
        yes();
        Intent document = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://doc.medlib.example/manual/egfr.pdf", document.getAction() + " " + document.getDataString());
    }

    @Test
    public void itemLookupBrowsesTheTreeAndMaintenanceOpens() throws Exception {
        Activity lookup = open(Activity_project_search.class, fromOrderTab(Activity_project_search.class));
        AdapterView<?> list = lookup.findViewById(R.id.lv_project);
        // The lookup browses one list through categories, groups and items like the picker, here
        // taking the second category and the group's second item.
        waitFor("the categories", () -> "慢病基因检测".equals(nameAt(list, 1)));
        tapRow(list, 1);
        waitFor("its groups", () -> "心血管".equals(nameAt(list, 0)));
        tapRow(list, 0);
        waitFor("its items", () -> "他汀类用药基因检测".equals(nameAt(list, 1)));
        rowView(list, 1, R.id.tv_detail).performClick();
        Activity detail = open(Activity_project_detail.class, nextStartedActivity());
        waitFor("the detail", () -> "口腔拭子".equals(text(detail, R.id.tv_sampleType)));

        Activity maintenance = open(Activity_project_maintenance.class, signedIn(Activity_project_maintenance.class));
        // The maintenance screen is checked only for opening with its title.
        assertEquals("项目管理", text(maintenance, R.id.tv_titlename));
    }

    @Test
    public void screensNothingOpensLoadTheirListsFromTheBackOffice() throws Exception {
        Activity fast = open(Activity_fast_order.class, fromOrderTab(Activity_fast_order.class));
        // The older quick-order screen shows recent and most ordered items in two lists, three
        // each.
        waitFor("the recent and most ordered items", () -> rows(fast.findViewById(R.id.lv_recently)) == 3
                && rows(fast.findViewById(R.id.lv_maxmum)) == 3);
        // The older picker is given an empty URL; only its category load is checked.
        Activity project = open(Activity_project.class, fromOrderTab(Activity_project.class).putExtra("name", "钱七").putExtra("url", ""));
        waitFor("the categories", () -> "肿瘤基因检测".equals(nameAt(project.findViewById(R.id.lv_project), 0)));
        Activity grid = open(Activity_project_search_demo.class, signedIn(Activity_project_search_demo.class));
        // The category grid shows three categories.
        waitFor("the category grid", () -> rows(grid.findViewById(R.id.lv_list_pro1)) == 3);
        Activity older = open(Activity_repository.class, signedIn(Activity_repository.class));
        waitFor("the materials", () -> rows(older.findViewById(R.id.lv_recently)) == 4);
    }
}
