/*
 * Walks the staff home's order, enterprise and mine menus and the screens they start, checking
 * intent extras, which rows each role sees, the update prompt, the admin password reset, the
 * address book and how web pages hand on links and downloads. Most tests log in with the tab
 * helper, which waits until the order types have arrived before switching the bar item. Back
 * office replies come from the base class's tables, which some tests edit before acting, as with
 * the released app version. Robolectric shadows stand in for the device: a faked Wi-Fi network,
 * the latest dialog and toast, and a WebView's client and download listener to drive page events.
 */
package com.tellator.www.yyb;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.tellator.www.yyb.activity_askme.Activity_ChangePsw;
import com.tellator.www.yyb.activity_askme.Activity_Data_Analysis;
import com.tellator.www.yyb.activity_askme.Activity_PDinfo;
import com.tellator.www.yyb.activity_askme.Activity_PDinfo_JZYX;
import com.tellator.www.yyb.activity_askme.Activity_Reset_Pwd_Admin;
import com.tellator.www.yyb.activity_askme.Activity_address_book;
import com.tellator.www.yyb.activity_askme.Activity_checking_in_demo_forZ;
import com.tellator.www.yyb.activity_askme.Activity_contact_us;
import com.tellator.www.yyb.activity_askme.Activity_oa_demo;
import com.tellator.www.yyb.activity_askme.Activity_scheduling;
import com.tellator.www.yyb.activity_askme.Activity_set_up;
import com.tellator.www.yyb.activity_askme.Activity_web;
import com.tellator.www.yyb.activity_askme.Activity_web_testofh;
import com.tellator.www.yyb.activity_askme.Activity_web_zhinan;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;
import com.tellator.www.yyb.ui.SerializableMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The staff app's order, enterprise and mine menus and the screens they open. */
public class StaffMenusTest extends StaffTestBase {

    /**
     * Waits until the host's order-type map has entries before clicking, so screens opened
     * afterwards get the types with them.
     */
    private static MainActivity_fragment_demo_view tab(String user, String password, int tab) throws Exception {
        MainActivity_fragment_demo_view host = home(user, password);
        waitFor("the order types", () -> host.getTreeMap().getMap().size() > 0);
        click(host.findViewById(tab));
        return host;
    }

    /**
     * The resource entry name is the assertion message, so a failure names the row, for example
     * ll_show_shenhe, instead of a bare number.
     */
    private static void assertShown(MainActivity_fragment_demo_view host, int visibility, int... rows) {
        for (int row : rows) {
            assertEquals(host.getResources().getResourceEntryName(row), visibility, host.findViewById(row).getVisibility());
        }
    }

    /**
     * The prompt is recognised by its message containing '新功能', the first part of the detail text
     * releaseVersion stores before the <br/>.
     */
    private static AlertDialog updateDialog() throws Exception {
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("新功能"));
        return dialog;
    }

    /**
     * '1.1@2', a number after '@', is the form that gets the prompt in both update checks below.
     */
    private static void releaseVersion11() throws Exception {
        releaseVersion("1.1@2");
    }

    /**
     * Replaces the first appVersions row with a release named ver, its detail text and its file
     * name; the download link then opened ends in that file name.
     */
    private static void releaseVersion(String ver) throws Exception {
        table("appVersions").set(0, JsonParser.parseString(
                "{\"ver\":\"" + ver + "\",\"detail\":\"新功能<br/>修复\",\"url\":\"askme-1.1.apk\"}"));
    }

    @Test
    public void orderMenuOpensANewOrderWithTheOrderTypesAndTheHelpPage() throws Exception {
        MainActivity_fragment_demo_view host = tab("zhangsan", "abc12345", R.id.ll_order);
        click(host.findViewById(R.id.tv_new_order));
        Intent order = nextStartedActivity();
        assertOpens(Activity_PDinfo.class, order);
        // A staff user gets four order types, against one for an agency, and the list extra
        // carries their codes in order.
        assertEquals(4, ((SerializableMap) order.getExtras().get("mTreeMap")).getMap().size());
        assertEquals(Arrays.asList("30-Cxx-01", "30-Cxx-02", "30-Cxx-03", "30-Cxx-04"), order.getStringArrayListExtra("list"));
        // The user info extra joins the full name, the company and the user id with commas.
        assertEquals("张三,示例基因公司,1001", order.getStringExtra("mUserxinxi"));

        click(host.findViewById(R.id.tv_help));
        Intent help = nextStartedActivity();
        // The help intent is opened for real so the header text and the URL the WebView loaded can
        // be read.
        Activity_web web = Robolectric.buildActivity(Activity_web.class, help).setup().get();
        assertEquals("帮助与支持", ((TextView) web.findViewById(R.id.tv_titlename)).getText().toString());
        assertEquals("https://app-server.example:8444/help/help.aspx",
                shadowOf((WebView) web.findViewById(R.id.wb_web)).getLastLoadedUrl());
    }

    @Test
    public void orderMenuRowsFollowTheUsersRoles() throws Exception {
        // zhangsan: codes 1 (admin) and 5
        MainActivity_fragment_demo_view host = tab("zhangsan", "abc12345", R.id.ll_order);
        // An admin sees every row, including the admin reset and the review rows.
        assertShown(host, View.VISIBLE, R.id.ll_ResetPwdAdmin, R.id.ll_data_analysis, R.id.ll_shilifenxi,
                R.id.ll_dingdan_fenxi, R.id.ll_show_shenhe, R.id.ll_Trace_order, R.id.ll_baogao_search);
        // lisi: code 2
        host = tab("lisi", "lisi1234", R.id.ll_order);
        // Rows are hidden in two ways here: admin-only rows are GONE, while the analysis rows are
        // INVISIBLE and still take their space.
        assertShown(host, View.GONE, R.id.ll_ResetPwdAdmin, R.id.ll_show_shenhe);
        assertShown(host, View.INVISIBLE, R.id.ll_data_analysis, R.id.ll_shilifenxi, R.id.ll_dingdan_fenxi);
        assertShown(host, View.VISIBLE, R.id.ll_Trace_order, R.id.ll_order_invoice);
        // wangwu: an agency (code 6)
        host = tab("wangwu", "wangwu123", R.id.ll_order);
        // An agency keeps the menu, with these four rows INVISIBLE.
        assertShown(host, View.INVISIBLE, R.id.ll_Trace_order, R.id.ll_order_invoice, R.id.ll_peixun, R.id.ll_baogao_search);
    }

    @Test
    public void orderTabOnWifiAsksToInstallANewerVersion() throws Exception {
        // The order tab's version check runs on Wi-Fi, so the connectivity shadow is given a
        // connected Wi-Fi network first.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // a code after "@" that is no number asks nothing
        releaseVersion("1.1@beta");
        tab("zhangsan", "abc12345", R.id.ll_order);
        // Waits until the version request is answered, so a missing dialog does not just mean a
        // reply still on its way.
        waitForRequests();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        releaseVersion11();
        tab("zhangsan", "abc12345", R.id.ll_order);
        AlertDialog dialog = updateDialog();
        // Accepting starts a VIEW intent on the download link built from the file name in the
        // release row.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://app-server.example:8444/download/askme-1.1.apk", download.getDataString());
    }

    @Test
    public void adminResetsAnotherUsersPassword() throws Exception {
        click(tab("zhangsan", "abc12345", R.id.ll_order).findViewById(R.id.tv_ResetPwdAdmin));
        Activity_Reset_Pwd_Admin reset = Robolectric.buildActivity(Activity_Reset_Pwd_Admin.class, nextStartedActivity()).setup().get();
        // A search with no match gives the check-your-input toast.
        type(reset.findViewById(R.id.et_username), "zhaoliu");
        click(reset.findViewById(R.id.bt_search));
        waitFor("the search toast", () -> "请核对查询信息是否填写无误".equals(ShadowToast.getTextOfLatestToast()));

        // The name field is cleared so the search runs on the full name part alone, which finds
        // one user with id 1002.
        type(reset.findViewById(R.id.et_username), "");
        type(reset.findViewById(R.id.et_fullname), "李");
        click(reset.findViewById(R.id.bt_search));
        final TextView found = reset.findViewById(R.id.et_username_reset);
        waitFor("the found user", () -> "lisi".equals(found.getText().toString()));
        assertEquals("1002", ((TextView) reset.findViewById(R.id.et_userid_reset)).getText().toString());
        type(reset.findViewById(R.id.et_reset_psw), "Li@123456");
        // The reset asks for confirmation first; pressing the dialog's positive button sends it.
        click(reset.findViewById(R.id.bt_reset));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the reset toast", () -> "密码重置成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After an admin reset the login reply is '1', as for a first login, so the user must
        // change the password again.
        assertEquals("1", loginAs("lisi", "Li@123456"));
    }

    @Test
    public void enterpriseTilesOpenTheirScreensAndTheGuideOpensAGuideOrder() throws Exception {
        MainActivity_fragment_demo_view host = tab("zhangsan", "abc12345", R.id.ll_company);
        click(host.findViewById(R.id.ll_checking_in));
        Intent checkIn = nextStartedActivity();
        assertOpens(Activity_checking_in_demo_forZ.class, checkIn);
        // The check-in screen gets the full name, while scheduling below gets the user id.
        assertEquals("张三", checkIn.getStringExtra("mUsername_cos"));
        click(host.findViewById(R.id.ll_oa));
        assertOpens(Activity_oa_demo.class, nextStartedActivity());
        click(host.findViewById(R.id.ll_get_mobile));
        assertOpens(Activity_address_book.class, nextStartedActivity());
        click(host.findViewById(R.id.ll_scheduling));
        Intent scheduling = nextStartedActivity();
        assertOpens(Activity_scheduling.class, scheduling);
        assertEquals("1001", scheduling.getStringExtra("mUserId"));
        click(host.findViewById(R.id.ll_web));
        // The website tile hands a plain web link to the system instead of opening an app screen.
        assertEquals("http://www.company.example/", nextStartedActivity().getDataString());
        // 诊服 takes the remembered login name
        writeAppFile("info.txt", "true:zhangsan:abc12345");
        click(host.findViewById(R.id.ll_government_project));
        Intent sampling = nextStartedActivity();
        assertOpens(Activity_web_testofh.class, sampling);
        assertEquals("zhangsan", sampling.getStringExtra("mUsername"));

        click(host.findViewById(R.id.ll_zhinan));
        Intent guide = nextStartedActivity();
        assertOpens(Activity_web_zhinan.class, guide);
        Activity_web_zhinan zhinan = Robolectric.buildActivity(Activity_web_zhinan.class, guide).setup().get();
        WebView page = zhinan.findViewById(R.id.wb_web);
        // Starting to load a page whose query holds type, code and name opens a guide order
        // instead, with codes and names split at commas and paired by position.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://shop.example/guide?type=0&code=G01,G02&name=血常规,肝功能", null);
        Intent order = nextStartedActivity();
        assertOpens(Activity_PDinfo_JZYX.class, order);
        assertArrayEquals(new String[]{"G01", "G02"}, order.getStringArrayExtra("splitzhinanCode"));
        assertArrayEquals(new String[]{"血常规", "肝功能"}, order.getStringArrayExtra("splitzhinanName"));
        assertEquals(4, ((SerializableMap) order.getExtras().get("mTreeMap")).getMap().size());
        // Starting the exit page closes the guide screen.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://shop.example/exit.html", null);
        assertTrue(zhinan.isFinishing());
    }

    @Test
    public void addressBookFindsColleaguesToCallOrText() throws Exception {
        Activity_address_book book = Robolectric.buildActivity(Activity_address_book.class).setup().get();
        TextView search = book.findViewById(R.id.et_search);
        // The field gets focus first, as it would when a user taps into it.
        search.requestFocus();
        type(search, "张三");
        final ListView found = book.findViewById(R.id.lv_search_history);
        // Results come from the back office, so the wait is for exactly one match in the adapter.
        waitFor("the colleague", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("销售经理", ((TextView) row.findViewById(R.id.tv_jobTitle)).getText().toString());
        // The call button starts the dialer with the number, and the message button below an SMS
        // intent to it.
        row.findViewById(R.id.iv_call_phone).performClick();
        Intent call = nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        row.findViewById(R.id.iv_send_msg).performClick();
        assertEquals("smsto:13900000001", nextStartedActivity().getDataString());

        // A name with no match, searched with the button, gives the check-the-name toast.
        type(search, "赵六");
        click(book.findViewById(R.id.tv_serach));
        waitFor("the toast", () -> "请核对姓名后再次输入".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mineShowsTheUserAndOpensItsRows() throws Exception {
        MainActivity_fragment_demo_view host = tab("zhangsan", "abc12345", R.id.ll_mine);
        // The mine page shows the full name and company that came with the login.
        assertEquals("张三", ((TextView) host.findViewById(R.id.et_c_name)).getText().toString());
        assertEquals("示例基因公司", ((TextView) host.findViewById(R.id.et_c_company)).getText().toString());
        click(host.findViewById(R.id.LL_tv_changepsw));
        Intent change = nextStartedActivity();
        assertOpens(Activity_ChangePsw.class, change);
        // The change screen gets the login name, not the full name.
        assertEquals("zhangsan", change.getStringExtra("mUsername"));
        click(host.findViewById(R.id.ll_tv_set_up));
        assertOpens(Activity_set_up.class, nextStartedActivity());
        click(host.findViewById(R.id.ll_turnto_yyb));
        assertOpens(MainActivity_yyb.class, nextStartedActivity());
        click(host.findViewById(R.id.ll_tv_contact_us));
        assertOpens(Activity_contact_us.class, nextStartedActivity());
    }

    @Test
    public void aboutShowsTheVersionAndChecksForANewerOne() throws Exception {
        Activity_contact_us about = Robolectric.buildActivity(Activity_contact_us.class).setup().get();
        // The app reports its own version as V1.0, which the 1.1 releases below are newer than.
        assertEquals("版本号 : V1.0", ((TextView) about.findViewById(R.id.tv_banben)).getText().toString());
        click(about.findViewById(R.id.iv_nowifi));
        // With the table's starting row the check says the app is up to date.
        waitFor("the toast", () -> "已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
        releaseVersion("1.1@beta");
        click(about.findViewById(R.id.iv_nowifi));
        // Waits for the reply to the '1.1@beta' release so the absence of a prompt is not just
        // early.
        waitForRequests();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        releaseVersion11();
        click(about.findViewById(R.id.iv_nowifi));
        AlertDialog dialog = updateDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download link from this screen has a different host from the order tab's, with the
        // same file name.
        assertEquals("https://app.example:8444/download/askme-1.1.apk", nextStartedActivity().getDataString());

        // a name without a code: "下次" only closes the prompt
        releaseVersion("1.1");
        // A release name without '@' still prompts on this screen.
        click(about.findViewById(R.id.iv_nowifi));
        // Comparing with the first dialog keeps the old prompt from being taken as the new one.
        waitFor("the second prompt", () -> ShadowDialog.getLatestDialog() != dialog);
        AlertDialog later = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the prompt; the about screen stays open.
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(later.isShowing());
        assertFalse(about.isFinishing());
        // a reply that comes after the screen is closed shows no prompt
        click(about.findViewById(R.id.iv_nowifi));
        // The screen is finished while the check is on its way; the latest dialog staying the
        // earlier prompt shows the late reply opened nothing.
        about.finish();
        waitForRequests();
        assertSame(later, ShadowDialog.getLatestDialog());
    }

    @Test
    public void dataAnalysisPageKeepsFilesAndOtherSitesOut() throws Exception {
        click(tab("zhangsan", "abc12345", R.id.ll_order).findViewById(R.id.tv_data_analysis));
        Intent open = nextStartedActivity();
        assertOpens(Activity_Data_Analysis.class, open);
        WebView page = Robolectric.buildActivity(Activity_Data_Analysis.class, open).setup().get().findViewById(R.id.wb_web);
        // The analysis page has file access turned off.
        assertFalse(page.getSettings().getAllowFileAccess());
        // A link on the same site loads in the page, while a link to another host goes to the
        // system and the page stays where it was.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://test.genelab.example/TableShow/day.aspx");
        assertEquals("http://test.genelab.example/TableShow/day.aspx", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://elsewhere.example/");
        assertEquals("http://elsewhere.example/", nextStartedActivity().getDataString());
        assertEquals("http://test.genelab.example/TableShow/day.aspx", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void webViewerTitlesByTypeAndHandsDownloadsOn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_web.class)
                .putExtra("url", "http://www.vendor.example/news/1").putExtra("typeNo", "1").putExtra("title", "公司新实验室启用");
        Activity_web web = Robolectric.buildActivity(Activity_web.class, intent).setup().get();
        // typeNo 1 gives the 动态 header, and the title extra goes into the second title line.
        assertEquals("动态", ((TextView) web.findViewById(R.id.tv_titlename)).getText().toString());
        assertEquals("公司新实验室启用", ((TextView) web.findViewById(R.id.tv_title_name)).getText().toString());
        WebView page = web.findViewById(R.id.wb_web);
        assertEquals("http://www.vendor.example/news/1", shadowOf(page).getLastLoadedUrl());
        // A download is handed on as a VIEW intent for its URL instead of being saved by the app.
        shadowOf(page).getDownloadListener().onDownloadStart("http://www.vendor.example/a.pdf", "", "", "application/pdf", 1);
        assertEquals("http://www.vendor.example/a.pdf", nextStartedActivity().getDataString());
    }
}
