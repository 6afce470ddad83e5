/*
 * Robolectric tests that drive the staff app's order-analysis screens against a back office whose
 * staffOrders table is emptied and seeded with six orders before every test. Each test reaches a
 * screen in one of two ways: through orderTab, which signs in through the splash and lands on the
 * home's Order tab, or by building the analysis or sales menu directly. From there, open starts
 * the exact intent that a tap sent. tap and pick run the main looper after each action, so the
 * screen's handlers and requests proceed before the next step. assertRows and assertFigures poll
 * until the shown texts match, so every check tolerates answers that arrive late.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.tellator.www.yyb.activity_askme.Activity_all_saleroom;
import com.tellator.www.yyb.activity_askme.Activity_centre_saleroom;
import com.tellator.www.yyb.activity_askme.Activity_dingdanfenxi_demo;
import com.tellator.www.yyb.activity_askme.Activity_order_analyzing;
import com.tellator.www.yyb.activity_askme.Activity_person_saleroom;
import com.tellator.www.yyb.activity_askme.Activity_subsidiary_saleroom;
import com.tellator.www.yyb.activity_askme.Activity_summary;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.activity_yyb.Activity_splash_yyb;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The staff app's order analysis, rankings and sales summaries, figured from the back office's staff orders. */
public class OrderAnalysisTest extends AppTestBase {

    /**
     * Every seeded day is derived from this one value, so the same orders fall into the today,
     * month, year and earlier ranges whatever day the tests run.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /** A day of this month that is not today, one of this year in another month, one of last year. */
    private static final LocalDate THIS_MONTH = TODAY.getDayOfMonth() > 1 ? TODAY.minusDays(1) : TODAY.plusDays(1);
    /**
     * In January the month after is used instead of the one before, so the day stays inside the
     * current year but never inside the current month; in December it becomes November.
     */
    private static final LocalDate THIS_YEAR = TODAY.getMonthValue() > 1 ? TODAY.minusMonths(1) : TODAY.plusMonths(1);
    /**
     * On a leap day minusYears gives the 28th of February of the previous year, which is still a
     * day of last year.
     */
    private static final LocalDate LAST_YEAR = TODAY.minusYears(1);
    /**
     * Names for the ten space-separated values that order() reads, in this order: the first value
     * of a fields string becomes userId and the tenth becomes doctorId.
     */
    private static final String[] FIELDS = {"userId", "fullname", "customerCode", "statusNo", "orderType", "testType",
            "isInvoice", "hospital", "office", "doctorId"};

    /** Only these orders: three of today, one more of this month, of this year and of last year. */
    @Before
    public void orders() {
        // The table is emptied in place through the returned array, so each test starts with only
        // the six orders below and nothing added by an earlier test.
        JsonArray orders = backOffice.table("staffOrders");
        while (orders.size() > 0) {
            orders.remove(0);
        }
        // Today's three orders add up to 3 orders and 7000 (1000 + 1000 + 5000); with the
        // THIS_MONTH order of 100 the month totals 4 orders and 7100, which the dashboard shows
        // before any tab is tapped.
        order(TODAY, "1001 张三 C01 1 30-Cxx-01 L 1 深圳市人民医院 肿瘤科 D001", "EGFR基因突变检测", "肿瘤基因检测", "1000");
        order(TODAY, "1001 张三 C01 2 30-Cxx-01 L 0 深圳市人民医院 肿瘤科 D001", "EGFR基因突变检测", "肿瘤基因检测", "1000");
        order(TODAY, "1002 李四 C02 4 30-Cxx-04 K 1 深圳市人民医院 心内科 D003", "BRCA1/2基因检测", "肿瘤基因检测", "5000");
        order(THIS_MONTH, "1004 张三丰 C03 1 30-Cxx-03 L 0 佛山市第一人民医院 检验科 D006", "高血压用药基因检测", "慢病基因检测", "100");
        order(THIS_YEAR, "1003 王五 A01 4 30-Cxx-02 K 1 东莞市妇幼保健院 产科 D004", "无创产前基因检测", "生育健康检测", "9000");
        // Only this order lies before the current year, so it shows up only once a picked range
        // reaches back to LAST_YEAR.
        order(LAST_YEAR, "1001 张三 C01 4 30-Cxx-01 L 1 深圳市人民医院 肿瘤科 D001", "肺癌多基因检测", "肿瘤基因检测", "700");
    }

    @Test
    public void analysisMenuOpensEachRankingWithItsType() throws Exception {
        Activity menu = open(orderTab(), R.id.iv_analyze_order);
        assertEquals(Activity_order_analyzing.class, menu.getClass());
        int[] buttons = {R.id.company_wide_order, R.id.company_wide_project, R.id.person_saleroom, R.id.centre_saleroom,
                R.id.person_order, R.id.centre_order, R.id.has_order};
        // Both company-wide buttons start the same screen and differ only by the type extra, as do
        // the two person buttons and the two centre buttons; the started class name is the menu's
        // class name, an underscore and this suffix.
        String[] screens = {"Company_wide", "Company_wide", "person", "centre", "person", "centre", "has"};
        String[] types = {"1", "4", "5", "6", "7", "8", "9"};
        // The same menu is tapped seven times in a row; tap idles the looper between taps, and
        // each assertion reads the intent its own button started.
        for (int i = 0; i < buttons.length; i++) {
            tap(menu, buttons[i]);
            Intent next = nextStartedActivity();
            assertEquals(Activity_order_analyzing.class.getName() + "_" + screens[i], next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
        }
    }

    @Test
    public void companyWideRankingCountsTestItemsOfEachTabAndDateRange() throws Exception {
        // Building the menu directly skips the sign-in that orderTab performs.
        Activity menu = Robolectric.buildActivity(Activity_order_analyzing.class).setup().get();
        Activity items = open(menu, R.id.company_wide_project);
        assertEquals("全公司检测项目数", text(items, R.id.tv_titlename));
        // The list starts on the current month: today's three orders plus the THIS_MONTH one, with
        // EGFR counted twice because two orders carry it, while the THIS_YEAR and LAST_YEAR orders
        // are left out.
        assertRows(items, "1 EGFR基因突变检测 2", "2 BRCA1/2基因检测 1", "3 高血压用药基因检测 1");
        tap(items, R.id.todey);
        // Today drops the THIS_MONTH order, so the third row goes away.
        assertRows(items, "1 EGFR基因突变检测 2", "2 BRCA1/2基因检测 1");
        tap(items, R.id.year);
        // The year tab adds the THIS_YEAR order as a fourth item with one order.
        assertRows(items, "1 EGFR基因突变检测 2", "2 BRCA1/2基因检测 1", "3 高血压用药基因检测 1", "4 无创产前基因检测 1");
        // each pick asks again with both bounds: from last year's day on, then that day alone
        tap(items, R.id.bt_begintime);
        pick(LAST_YEAR);
        // With LAST_YEAR as the begin day and no earlier end, all six orders count, so last year's
        // item becomes a fifth row.
        assertRows(items, "1 EGFR基因突变检测 2", "2 BRCA1/2基因检测 1", "3 高血压用药基因检测 1", "4 无创产前基因检测 1",
                "5 肺癌多基因检测 1");
        tap(items, R.id.bt_endtime);
        pick(LAST_YEAR);
        // Once the end equals the begin, only the single LAST_YEAR order remains, ranked first.
        assertRows(items, "1 肺癌多基因检测 1");

        // The menu built above is still usable, so the second screen is opened from it without
        // building another.
        Activity categories = open(menu, R.id.company_wide_order);
        assertEquals("全公司检测项目类别数", text(categories, R.id.tv_titlename));
        // The first category holds the two EGFR orders and the BRCA one, 3 in all, and the second
        // only the THIS_MONTH order.
        assertRows(categories, "1 肿瘤基因检测 3", "2 慢病基因检测 1");
    }

    @Test
    public void personRankingRanksByAmountOrByOrders() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity_order_analyzing.class).setup().get();
        Activity amount = open(menu, R.id.person_saleroom);
        assertEquals("个人订单金额排名", text(amount, R.id.tv_titlename));
        // Amounts are summed per user within the month: user 1002's single 5000 order ranks above
        // user 1001's two orders of 1000 each (2000.00) and user 1004's 100.
        assertRows(amount, "1 广州中心 李四 5000.00", "2 深圳中心 张三 2000.00", "3 佛山中心 张三丰 100.00");
        Activity orders = open(menu, R.id.person_order);
        // Ranked by order count instead, user 1001's two orders put that row first.
        assertRows(orders, "1 深圳中心 张三 2", "2 广州中心 李四 1", "3 佛山中心 张三丰 1");
        tap(orders, R.id.todey);
        // Today leaves out user 1004's THIS_MONTH order, so that row goes away.
        assertRows(orders, "1 深圳中心 张三 2", "2 广州中心 李四 1");
    }

    @Test
    public void centreRankingRanksByAmountOrByOrdersAndSaysWhenThereAreNone() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity_order_analyzing.class).setup().get();
        Activity amount = open(menu, R.id.centre_saleroom);
        // Per centre the month figures equal the per-user ones above, since each centre in this
        // data appears with a single user.
        assertRows(amount, "1 广州中心 5000.00", "2 深圳中心 2000.00", "3 佛山中心 100.00");
        tap(amount, R.id.year);
        // The year adds the THIS_YEAR order of 9000, which puts its centre first.
        assertRows(amount, "1 东莞代理 9000.00", "2 广州中心 5000.00", "3 深圳中心 2000.00", "4 佛山中心 100.00");
        Activity orders = open(menu, R.id.centre_order);
        assertRows(orders, "1 深圳中心 2", "2 广州中心 1", "3 佛山中心 1");
        // up to the day before last year's order: none
        tap(orders, R.id.bt_endtime);
        pick(LAST_YEAR.minusDays(1));
        // With no arguments the expected list is empty, which rows() also returns when the list
        // has no adapter.
        assertRows(orders);
        // An empty range shows this toast and must also dismiss the loading dialog.
        assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void centresWithOrdersTodayThisMonthAndThisYear() throws Exception {
        Activity has = open(Robolectric.buildActivity(Activity_order_analyzing.class).setup().get(), R.id.has_order);
        // In the month, the centre whose only order is the THIS_YEAR one shows none, while the
        // other three have at least one order.
        assertRows(has, "1 深圳中心 有", "2 广州中心 有", "3 东莞代理 暂无", "4 佛山中心 有");
        tap(has, R.id.todey);
        // Today, the centre whose only order is the THIS_MONTH one turns to none as well.
        assertRows(has, "1 深圳中心 有", "2 广州中心 有", "3 东莞代理 暂无", "4 佛山中心 暂无");
        tap(has, R.id.year);
        // The year covers the THIS_YEAR order, so every centre now shows orders.
        assertRows(has, "1 深圳中心 有", "2 广州中心 有", "3 东莞代理 有", "4 佛山中心 有");
    }

    @Test
    public void dataAnalysisShowsTheChartsPage() throws Exception {
        Activity charts = open(orderTab(), R.id.iv_data_analysis);
        WebView web = charts.findViewById(R.id.wb_web);
        // The charts screen is a web view; the check reads the last page Robolectric recorded as
        // loaded, not anything rendered.
        assertEquals("http://test.genelab.example/TableShow/drowIndex.aspx", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void dashboardFiguresEachTabAndSearchesOrRefreshesADateRange() throws Exception {
        Activity board = open(orderTab(), R.id.iv_dingdan_fenxi);
        // Each triple reads the group's _order, _count and _price views; since every seeded order
        // has one item, the first two numbers agree in these checks.
        assertFigures(board, "4 4 7100.00", R.id.tv_listAll_order, R.id.tv_listAll_count, R.id.tv_listAll_price);
        // This group matches the two 1000 orders of user 1001; the groups showing 0 0 0 have no
        // order in the month.
        assertEquals("2 2 2000.00", figures(board, R.id.tv_zhognxin_order, R.id.tv_zhognxin_count, R.id.tv_zhognxin_price));
        assertEquals("0 0 0", figures(board, R.id.tv_daili_order, R.id.tv_daili_count, R.id.tv_daili_price));
        assertEquals("1 1 5000.00", figures(board, R.id.tv_zhiyin_order, R.id.tv_zhiyin_count, R.id.tv_zhiyin_price));
        assertEquals("1 1 100.00", figures(board, R.id.tv_keyan_order, R.id.tv_keyan_count, R.id.tv_keyan_price));
        // The 2100.00 here is 1000 + 1000 + 100, the three month orders with testType L; the next
        // line's 5000 is the one with K.
        assertEquals("3 3 2100.00", figures(board, R.id.tv_l_order, R.id.tv_l_count, R.id.tv_l_price));
        assertEquals("1 1 5000.00", figures(board, R.id.tv_h_order, R.id.tv_h_count, R.id.tv_h_price));
        assertEquals("3 3 2100.00", figures(board, R.id.tv_bendi_order, R.id.tv_bendi_count, R.id.tv_bendi_price));
        assertEquals("1 1 5000.00", figures(board, R.id.tv_waidi_order, R.id.tv_waidi_count, R.id.tv_waidi_price));
        // Only two month orders have isInvoice 1, the first 1000 order and the 5000 one, giving
        // 6000.00.
        assertEquals("2 2 6000.00", figures(board, R.id.tv_kaipiao_order, R.id.tv_kaipiao_count, R.id.tv_kaipiao_price));
        assertEquals("0 0 0", figures(board, R.id.tv_chexiao_order, R.id.tv_chexiao_count, R.id.tv_chexiao_price));
        // The single month order with statusNo 4 is the 5000 one.
        assertEquals("1 1 5000.00", figures(board, R.id.tv_baogao_order, R.id.tv_baogao_count, R.id.tv_baogao_price));
        // Distinct counts over the month's four orders: three users, two hospitals, three offices
        // and three doctors.
        assertEquals("3 2 3 3", figures(board, R.id.tv_yewu_count, R.id.tv_hospital_count, R.id.tv_keshi_count,
                R.id.tv_yisheng_count));
        tap(board, R.id.todey);
        // Today leaves out the 100 order, giving 3 orders and 7000.00.
        assertFigures(board, "3 3 7000.00", R.id.tv_listAll_order, R.id.tv_listAll_count, R.id.tv_listAll_price);

        // picked dates apply once 开始搜索 is tapped
        tap(board, R.id.p_name);
        // The first tap only switches the button to its search label; the dates are then picked
        // while it is in that state.
        assertEquals("开始搜索", text(board, R.id.p_name));
        tap(board, R.id.bt_begintime);
        pick(LAST_YEAR);
        tap(board, R.id.bt_endtime);
        pick(LAST_YEAR);
        tap(board, R.id.p_name);
        // Between the two LAST_YEAR bounds only the 700 order falls, and after searching the
        // button returns to its first label.
        assertFigures(board, "1 1 700.00", R.id.tv_listAll_order, R.id.tv_listAll_count, R.id.tv_listAll_price);
        assertEquals("搜索", text(board, R.id.p_name));

        // pull-to-refresh asks again for the same range
        order(LAST_YEAR, "1002 李四 C02 1 30-Cxx-04 L 0 广州市第一人民医院 乳腺外科 D002", "BRCA1/2基因检测", "肿瘤基因检测", "3200");
        SwipeRefreshLayout refresh = board.findViewById(R.id.srl);
        // mListener is the support library's private field holding the listener the screen
        // registered; calling it directly runs the refresh without a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The refresh keeps the LAST_YEAR range: 700 + 3200 gives 2 orders and 3900.00.
        assertFigures(board, "2 2 3900.00", R.id.tv_listAll_order, R.id.tv_listAll_count, R.id.tv_listAll_price);
        // The refresh spinner must be stopped once the answer has arrived.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void dashboardSaysNoDataAndStopsLoadingWhenTheBackOfficeCannotBeReached() throws Exception {
        Activity board = open(orderTab(), R.id.iv_dingdan_fenxi);
        assertFigures(board, "4 4 7100.00", R.id.tv_listAll_order, R.id.tv_listAll_count, R.id.tv_listAll_price);
        // Port 0 lets the system pick a free port, and the socket closes when the try block ends,
        // so the address set here has nothing listening when the next request is made.
        try (ServerSocket socket = new ServerSocket(0)) {
            // The first figures were already loaded, so only requests made after this line go to
            // the closed port.
            System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort());
        }
        tap(board, R.id.year);
        // The failed request resets the figures to zero and shows the no-data toast, with the
        // loading dialog closed.
        assertFigures(board, "0 0 0", R.id.tv_listAll_order, R.id.tv_listAll_count, R.id.tv_listAll_price);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void areaFilterOffersTheMatchingCentresAndFiguresThePickedOne() throws Exception {
        Activity board = open(orderTab(), R.id.iv_dingdan_fenxi);
        assertFigures(board, "4 4 7100.00", R.id.tv_listAll_order, R.id.tv_listAll_count, R.id.tv_listAll_price);
        EditText area = board.findViewById(R.id.et_dingdanleixing);
        area.setText("广州");
        tap(board, R.id.im_dingdanleixing);
        // The popup is created only after the area lookup answers, so the private field is polled
        // until it is set.
        Field field = Activity_dingdanfenxi_demo.class.getDeclaredField("mPopupMenu");
        field.setAccessible(true);
        waitFor("the areas", () -> field.get(board) != null);
        PopupMenu areas = (PopupMenu) field.get(board);
        // One matching area comes first, and a closing entry follows it.
        assertEquals(2, areas.getMenu().size());
        assertEquals("广州", areas.getMenu().getItem(0).getTitle().toString());
        assertEquals("关闭", areas.getMenu().getItem(1).getTitle().toString());
        // Choosing the area figures only its orders: the single 5000 order in the month.
        areas.getMenu().performIdentifierAction(areas.getMenu().getItem(0).getItemId(), 0);
        assertFigures(board, "1 1 5000.00", R.id.tv_listAll_order, R.id.tv_listAll_count, R.id.tv_listAll_price);

        // A name that matches no area produces the no-data toast instead, again with the loading
        // dialog closed.
        area.setText("北京");
        tap(board, R.id.im_dingdanleixing);
        waitFor("the no-data toast", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void allSalesMenuOpensTheThreeSummaries() throws Exception {
        Activity menu = open(orderTab(), R.id.iv_check_all_saleroom);
        int[] buttons = {R.id.centre, R.id.subsidiary, R.id.person};
        Class<?>[] screens = {Activity_centre_saleroom.class, Activity_subsidiary_saleroom.class, Activity_person_saleroom.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(menu, buttons[i]);
            // Each button starts its own summary screen class; only the started class name is
            // checked here.
            assertEquals(screens[i].getName(), nextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void centreSalesSumEachCentresMonthAndYear() throws Exception {
        // The sales screens are opened from the all-sales menu built directly, without sign-in.
        Activity centres = open(Robolectric.buildActivity(Activity_all_saleroom.class).setup().get(), R.id.centre);
        // Each row has the month sum, then the year sum. The centre whose only order is the
        // THIS_YEAR one shows 0.00 for the month and 9000.00 for the year. In this data the rows
        // run by descending year sum, and the LAST_YEAR 700 order counts nowhere.
        assertRows(centres, "1 东莞代理 0.00 9000.00", "2 广州中心 5000.00 5000.00", "3 深圳中心 2000.00 2000.00",
                "4 佛山中心 100.00 100.00");
    }

    @Test
    public void subsidiarySalesSumTheirCentresAndRetryOnceTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be put back after the offline start.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the screen shows the no-wifi image instead of its rows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity subsidiaries = open(Robolectric.buildActivity(Activity_all_saleroom.class).setup().get(), R.id.subsidiary);
        assertEquals(View.VISIBLE, subsidiaries.findViewById(R.id.iv_nowifi).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Tapping the image retries now that the network is back.
        tap(subsidiaries, R.id.iv_nowifi);
        // Subsidiary sums cover several centres: the first row's year sum of 11000.00 is 2000 +
        // 9000, and the second's 5100.00 is 5000 + 100.
        assertRows(subsidiaries, "1 深圳子公司 2000.00 11000.00", "2 广州子公司 5100.00 5100.00");
    }

    @Test
    public void personSalesSearchByNameAndDates() throws Exception {
        Activity persons = open(Robolectric.buildActivity(Activity_all_saleroom.class).setup().get(), R.id.person);
        // Persons are ranked by year sum, as the centres are.
        assertRows(persons, "1 王五 0.00 9000.00", "2 李四 5000.00 5000.00", "3 张三 2000.00 2000.00", "4 张三丰 100.00 100.00");
        ((EditText) persons.findViewById(R.id.et_yewu)).setText("张三");
        tap(persons, R.id.p_name);
        // The name filter matches by containment, so a longer name containing the typed one is
        // kept too.
        assertRows(persons, "1 张三 2000.00 2000.00", "2 张三丰 100.00 100.00");
        tap(persons, R.id.bt_begintime);
        // Picking TODAY for both bounds leaves only today's orders, so the row whose only order is
        // THIS_MONTH's drops out.
        pick(TODAY);
        tap(persons, R.id.bt_endtime);
        pick(TODAY);
        tap(persons, R.id.p_name);
        assertRows(persons, "1 张三 2000.00 2000.00");
        // clearing the dates searches all dates again
        tap(persons, R.id.tv_begintime_clear);
        // With the begin day cleared the THIS_MONTH order counts again and its row returns.
        tap(persons, R.id.p_name);
        assertRows(persons, "1 张三 2000.00 2000.00", "2 张三丰 100.00 100.00");
    }

    @Test
    public void mySummaryFiguresTheSignedInUsersOrders() throws Exception {
        // The summary covers the signed-in user, whose seeded orders carry userId 1001.
        Activity summary = open(orderTab(), R.id.iv_search_saleroom);
        assertEquals("订单数据汇总(张三)", text(summary, R.id.tv_sum_name));
        // Year and month both give 2000.00 over the two orders of today; the LAST_YEAR 700 order
        // is outside both.
        assertFigures(summary, "2000.00 2 2", R.id.sumYear, R.id.countItemY, R.id.countOrderY);
        assertEquals("2000.00 2 2", figures(summary, R.id.sumMonth, R.id.countItemM, R.id.countOrderM));
        // The status groups are not limited to a period: the submit and check groups each hold one
        // 1000 order of today (statusNo 1 and 2), while the finish group holds the LAST_YEAR 700
        // order with statusNo 4.
        assertEquals("1000.00 1 1", figures(summary, R.id.sumSubmit, R.id.countItemS, R.id.countOrderS));
        assertEquals("1000.00 1 1", figures(summary, R.id.sumCheck, R.id.countItemC, R.id.countOrderC));
        assertEquals("700.00 1 1", figures(summary, R.id.sumFinish, R.id.countItemF, R.id.countOrderF));

        // offline, back still closes the summary
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Back must close the screen even without a network.
        tap(summary, R.id.tv_back);
        assertTrue(summary.isFinishing());
    }

    @Test
    public void mySummaryWithoutASignedInUserShowsNoDataAndStopsLoading() throws Exception {
        // The intent names a user, but the splash never runs in this test as it does in orderTab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_summary.class)
                .putExtra("mUsername", "zhangsan").putExtra("mUsername_cos", "张三");
        Activity summary = Robolectric.buildActivity(Activity_summary.class, intent).setup().get();
        // The no-data state shows through the iv_nowifi image; the test waits for it and then
        // requires the loading dialog closed.
        waitFor("the no-data image", () -> summary.findViewById(R.id.iv_nowifi).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Zhangsan (roles 1 and 5: every row shown) signed in by the splash, on the staff home's Order tab. */
    private static Activity orderTab() throws Exception {
        // Written before the splash is built, so that it finds them when it starts.
        writeAppFile("activates.txt", "ASKME");
        writeAppFile("info.txt", "true:zhangsan:abc12345");
        Robolectric.buildActivity(Activity_splash_yyb.class).setup();
        // Runs two seconds of the main looper's posted work, so the splash has started the home
        // before the intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity home = Robolectric.buildActivity(MainActivity_fragment_demo_view.class, nextStartedActivity()).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        // The tab count reaches six only after the roles arrive, so the wait puts the home in its
        // final state before the tap.
        waitFor("the user's roles", () -> tabs.getTabCount() == 6);
        tap(home, R.id.ll_order);
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** Taps the view and starts the screen it opens, with the intent it sends. */
    private static Activity open(Activity from, int id) throws Exception {
        tap(from, id);
        Intent next = nextStartedActivity();
        // Building the class named by the intent's component, with that same intent, passes on the
        // extras the tapping screen put; asSubclass fails early if the class is not an Activity.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** Taps the view and lets the main looper run: ButterKnife ignores a second tap before that. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling right after the click runs whatever the click posted before the next tap or
        // check.
        shadowOf(getMainLooper()).idle();
    }

    private static void order(LocalDate day, String fields, String item, String category, String price) {
        JsonObject order = new JsonObject();
        // LocalDate.toString gives the ISO year-month-day form, and the fixed 09:00:00 completes
        // the timestamp.
        order.addProperty("submitTime", day + " 09:00:00");
        // A single space splits the values, so none of them may contain a space; a string with
        // fewer than ten values fails with an index error below, and extra values are ignored.
        String[] values = fields.split(" ");
        for (int i = 0; i < FIELDS.length; i++) {
            order.addProperty(FIELDS[i], values[i]);
        }
        // Each order gets exactly one line, which is why item counts equal order counts throughout
        // these tests.
        JsonObject line = new JsonObject();
        line.addProperty("mainName", item);
        line.addProperty("category", category);
        line.addProperty("price", price);
        JsonArray items = new JsonArray();
        items.add(line);
        order.add("items", items);
        // Appending to the table the screens read lets a test add an order part-way through, as
        // the refresh test does.
        backOffice.table("staffOrders").add(order);
    }

    /** Picks the day in the date picker just opened. */
    private static void pick(LocalDate day) {
        // The cast requires the latest dialog to be a date picker, so pick must follow the tap
        // that opens one.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based while LocalDate's are one-based: March is 3 in
        // LocalDate and 2 here.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button hands the date to the screen; idling lets the screen's new request
        // go out.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String figures(Activity screen, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(screen, id));
        }
        // Texts are joined with single spaces in the order the ids are given, so an expected
        // string such as "4 4 7100.00" lists them in that order.
        return String.join(" ", texts);
    }

    /** Waits for the figures to show, failing with those shown. */
    private static void assertFigures(Activity screen, String expected, int... ids) throws Exception {
        try {
            // waitFor polls until the texts match; if it gives up, the catch repeats the
            // comparison so the failure shows both the expected and the shown texts.
            waitFor(expected, () -> expected.equals(figures(screen, ids)));
        } catch (AssertionError e) {
            assertEquals(expected, figures(screen, ids));
        }
    }

    /** Waits for the list to show these rows, each its texts joined by spaces, failing with those shown. */
    private static void assertRows(Activity screen, String... expected) throws Exception {
        // Arrays.asList keeps the expected order, so rank order matters in every check.
        List<String> rows = Arrays.asList(expected);
        try {
            waitFor(rows.toString(), () -> rows.equals(rows(screen)));
        } catch (AssertionError e) {
            // A second, immediate comparison reports the rows actually shown when the wait fails.
            assertEquals(rows, rows(screen));
        }
    }

    private static List<String> rows(Activity screen) {
        // Every ranking and summary screen checked here puts its rows in a list with this id.
        ListView list = screen.findViewById(R.id.lv_person_saleroom);
        // A screen whose answer has not arrived, or that found nothing, may have no adapter yet,
        // which counts as no rows.
        if (list.getAdapter() == null) {
            return Collections.emptyList();
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built fresh with a null convertView, so its texts come from the
            // adapter's data rather than from views recycled on screen.
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    private static String texts(View view) {
        // A TextView ends the recursion; other views are walked depth-first through their
        // children.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            // Empty texts are dropped, so blank labels add no extra spaces to the row string; a
            // view that is neither a TextView nor a ViewGroup gives an empty string and is dropped
            // too.
            if (!text.isEmpty()) texts.add(text);
        }
        return String.join(" ", texts);
    }
}
