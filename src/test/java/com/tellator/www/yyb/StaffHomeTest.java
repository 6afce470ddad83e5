/*
 * Checks the staff home screen a login opens: which bar items and tabs a role gets, the banner,
 * four news tabs fed from a cache file or the back office, and the OA counts and notices tabs.
 * Each test logs in through the base class's home helper, then reaches a tab by switching the
 * ViewPager and waiting until that tab's fragment has built its list with enough rows. Rows are
 * read by asking the adapter for a freshly made view at a position, so they need not be on screen.
 * Pull-to-refresh and scrolling are stood in for by calling the refresh listener and the list's
 * scroll-state method directly.
 */
package com.tellator.www.yyb;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tellator.www.yyb.activity_askme.Activity_PDinfo;
import com.tellator.www.yyb.activity_askme.Activity_oa_demo;
import com.tellator.www.yyb.activity_askme.Activity_search_status;
import com.tellator.www.yyb.activity_askme.Activity_web;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_chanping;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_dongtai;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_oa;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_qikan;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_tongzhi;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_wenxian;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.SerializableMap;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The staff home: its bar and roles, the banner, the news tabs and the OA tabs. */
public class StaffHomeTest extends StaffTestBase {

    /** The list of the home tab at the index, once it shows at least the given rows. */
    private static ListView tabList(MainActivity_fragment_demo_view host, int tab, Class<? extends Fragment> type,
                                    int rows) throws Exception {
        ((ViewPager) host.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // A one-element array lets the lambda store the list it finds, since a captured local must
        // be effectively final.
        final ListView[] list = new ListView[1];
        // The fragment is looked up by type on every poll, because its view may not exist yet
        // right after the page is selected.
        waitFor(type.getSimpleName() + "'s rows", () -> {
            // If several fragments of the type have views, the last one in the manager's list is
            // the one used.
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) list[0] = f.getView().findViewById(R.id.lv_recently);
            }
            // Waiting for a row count, not only for the list, covers the delay until data arrives
            // from the cache or the back office.
            return list[0] != null && list[0].getCount() >= rows;
        });
        return list[0];
    }

    /**
     * getView with a null convertView inflates a new row, so the text is read even for a position
     * not on screen.
     */
    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void agencyUserSeesNoEnterpriseOrOaTabsAndOrdersOfOneType() throws Exception {
        // This user is an agency.
        MainActivity_fragment_demo_view host = home("wangwu", "wangwu123");
        // An agency has the enterprise bar item hidden and gets four home tabs, against the six
        // other tests reach (news at 0 to 3, OA at 4, notices at 5).
        assertEquals(View.GONE, host.findViewById(R.id.layout_company).getVisibility());
        assertEquals(4, ((TabLayout) host.findViewById(R.id.tabs)).getTabCount());

        click(host.findViewById(R.id.ll_order));
        click(host.findViewById(R.id.tv_new_order));
        Intent order = nextStartedActivity();
        assertOpens(Activity_PDinfo.class, order);
        // The agency flag travels as the string 'true', not as a boolean extra.
        assertEquals("true", order.getStringExtra("mIsAgency"));
        // Only one order type reaches an agency: the map holds a single code-to-name pair.
        assertEquals(Collections.singletonMap("30-Cxx-02", "零售代理订单"),
                ((SerializableMap) order.getExtras().get("mTreeMap")).getMap());

        // The search bar item opens the status search.
        click(host.findViewById(R.id.ll_search));
        assertOpens(Activity_search_status.class, nextStartedActivity());
    }

    @Test
    public void bannerTapOpensItsNewsAtOnce() throws Exception {
        MainActivity_fragment_demo_view host = home("zhangsan", "abc12345");
        // The banner opens the web viewer straight away, without waiting for any tab's list.
        click(host.findViewById(R.id.tuijian_header_img));
        Intent web = nextStartedActivity();
        assertOpens(Activity_web.class, web);
        assertEquals("http://www.vendor.example/news_content_app.php?nid=1&id=214", web.getStringExtra("url"));
    }

    @Test
    public void newsTabsShowCacheRefreshLoadMoreAndOpenAnItem() throws Exception {
        // A cached reply in dongtai.txt is shown before any request; the time column keeps only
        // the date part of the stored timestamp.
        writeAppFile("dongtai.txt", "{\"success\":true,\"rows\":[{\"title\":\"缓存的动态\",\"time\":\"2026-01-02 08:00:00\"}]}");
        writeAppFile("wenxian.txt", ""); // an empty cache: the tab loads page 1 from the back office
        MainActivity_fragment_demo_view host = home("zhangsan", "abc12345");
        // Tab 0 shows the single cached row first.
        final ListView dongtai = tabList(host, 0, fragment_home_dongtai.class, 1);
        assertEquals("缓存的动态", rowText(dongtai, 0, R.id.tv_title));
        assertEquals("2026-01-02", rowText(dongtai, 0, R.id.tv_time));

        // pull to refresh: page 1 from the back office, ten of its eleven 动态
        SwipeRefreshLayout srl = (SwipeRefreshLayout) ((View) dongtai.getParent()).findViewById(R.id.srl);
        // setRefreshing does not notify the listener, so the private mListener field is read and
        // its onRefresh is called directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // The first page brings ten rows and replaces the single cached one.
        waitFor("page 1", () -> dongtai.getCount() == 10);
        assertEquals("公司新实验室启用", rowText(dongtai, 0, R.id.tv_title));

        // scrolled to the end: page 2 is added below
        dongtai.setSelection(9);
        shadowOf(getMainLooper()).idle();
        ((LoadMoreListView) dongtai).onScrollStateChanged(dongtai, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The wait also requires the footer to be gone, since a loading footer counts toward
        // getCount; 11 is the 10 of page one plus the one item of page two.
        waitFor("page 2", () -> dongtai.getFooterViewsCount() == 0 && dongtai.getCount() == 11);

        // Position 1 with id 1 picks the second row; its link and type number 1 go to the viewer.
        dongtai.performItemClick(null, 1, 1);
        Intent web = nextStartedActivity();
        assertOpens(Activity_web.class, web);
        assertEquals("http://www.vendor.example/news/2", web.getStringExtra("url"));
        assertEquals("1", web.getStringExtra("typeNo"));

        // No cache file is written for qikan and chanping, and the wenxian one is empty, so these
        // three tabs are fed from the back office; each is checked by its first title.
        assertEquals("期刊：肿瘤靶向用药进展", rowText(tabList(host, 1, fragment_home_qikan.class, 1), 0, R.id.tv_title));
        assertEquals("新产品：心血管基因检测", rowText(tabList(host, 2, fragment_home_chanping.class, 1), 0, R.id.tv_title));
        assertEquals("文献：药物基因组学指南", rowText(tabList(host, 3, fragment_home_wenxian.class, 1), 0, R.id.tv_title));
    }

    @Test
    public void oaTabCountsTheUsersWorkflowsAndOpensThem() throws Exception {
        MainActivity_fragment_demo_view host = home("zhangsan", "abc12345");
        // The OA tab is at index 4 and shows one row for the user.
        final ListView oa = tabList(host, 4, fragment_home_oa.class, 1);
        // The row can appear before its counts are filled, so the total is waited for on its own;
        // it equals the three per-status counts below added together.
        waitFor("the counts", () -> "3".equals(rowText(oa, 0, R.id.tv_all_num)));
        View row = oa.getAdapter().getView(0, null, oa);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_run_num)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_end_num)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_todo_num)).getText().toString());
        row.findViewById(R.id.ll_todo_num).performClick();
        Intent todo = nextStartedActivity();
        assertOpens(Activity_oa_demo.class, todo);
        assertEquals("todo", todo.getStringExtra("status"));
    }

    @Test
    public void noticesTabListsOaNoticesAndOpensOneOnThePortal() throws Exception {
        MainActivity_fragment_demo_view host = home("zhangsan", "abc12345");
        // Waits for two notices so the list is loaded before the first one is tapped; the viewer
        // gets the notice's page and its category as the title.
        ListView notices = tabList(host, 5, fragment_home_tongzhi.class, 2);
        notices.performItemClick(null, 0, 0);
        Intent web = nextStartedActivity();
        assertOpens(Activity_web.class, web);
        assertEquals("https://portal.example:8444/oa/doc/301.html", web.getStringExtra("url"));
        assertEquals("行政通知", web.getStringExtra("title"));
    }
}
