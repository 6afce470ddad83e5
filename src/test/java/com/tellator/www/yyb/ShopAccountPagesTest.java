/*
 * Covers the shop shell around the account and the pages reached from it. Each test opens
 * MainActivity_yyb or a page activity through ShopAccountTest's helpers and checks views, dialogs,
 * toasts, or what backOffice.store records. Several pages are WebViews, so assertWebPage checks
 * the URL they loaded and then drives their JavaScript bridge to close them. Store edits made
 * before the shop opens, such as the current-activity picture or a large cart line, set up the
 * state each screen reads when it starts.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tellator.www.yyb.activity_yyb.Activity_aboutus_yy;
import com.tellator.www.yyb.activity_yyb.Activity_activity_lists;
import com.tellator.www.yyb.activity_yyb.Activity_cooperative_partner;
import com.tellator.www.yyb.activity_yyb.Activity_shouye_web_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_tuandui_yyb;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;
import com.tellator.www.yyb.ui.MySelfDialogForIMG;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static android.os.Looper.getMainLooper;
import static com.tellator.www.yyb.ShopAccountTest.open;
import static com.tellator.www.yyb.ShopAccountTest.screen;
import static com.tellator.www.yyb.ShopAccountTest.shop;
import static com.tellator.www.yyb.ShopAccountTest.tap;
import static com.tellator.www.yyb.ShopAccountTest.tapForToast;
import static com.tellator.www.yyb.ShopAccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's shell around the account (pop-up, badge, push id, lecture tab), about, share and the web pages. */
public class ShopAccountPagesTest extends AppTestBase {

    /** The page's WebView loaded the url, and its JS bridge "button" closes it on "back". */
    private static void assertWebPage(Activity page, String url) throws Exception {
        // The page's WebView must be R.id.wv_web, and Robolectric's shadow remembers the last URL
        // loaded into it.
        WebView web = page.findViewById(R.id.wv_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("button");
        // The bridge's class is not known to the test, so back is looked up by name and made
        // accessible before it is invoked.
        Method back = bridge.getClass().getMethod("back", String.class);
        back.setAccessible(true);
        back.invoke(bridge, "back");
        // The bridge call may post its work to the main thread, so the looper is idled before
        // checking that the page finishes.
        shadowOf(getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void currentActivityPopsUpOnceAndOpensThePromotionsPage() throws Exception {
        // Setting currentActivity in the store before the shop opens makes the shop show the image
        // pop-up on start.
        backOffice.store.addProperty("currentActivity", "http://mall.shop.example/upload/active/1.png");
        shop(null, "0");
        // A one-element array lets the lambda hand the found dialog back; all shown dialogs are
        // scanned because others may be showing too.
        Dialog[] popUp = new Dialog[1];
        waitFor("the pop-up", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MySelfDialogForIMG) popUp[0] = dialog;
            }
            return popUp[0] != null;
        });
        tap(popUp[0].findViewById(R.id.ui_iv_dialog_img));
        // Tapping the image must dismiss the pop-up and start the promotions list.
        assertFalse(popUp[0].isShowing());
        Intent promotions = nextStartedActivity();
        assertEquals(Activity_activity_lists.class.getName(), screen(promotions));
        assertWebPage(open(Activity_activity_lists.class, promotions), "http://mall.shop.example/App/Active/index");
        // the header's promotions entry opens the same page
        MainActivity_yyb again = shop(null, "1");
        tap(again, R.id.ll_special_offer);
        assertEquals(Activity_activity_lists.class.getName(), screen(nextStartedActivity()));
    }

    @Test
    public void cartBadgeIsCappedAt99AndHiddenWhenEmptyOrOnTheCart() throws Exception {
        // A cart line of 120 units for u1003 pushes the count past the cap, so the badge must read
        // 99 rather than 120.
        JsonObject many = new JsonObject();
        many.addProperty("userid", "u1003");
        many.addProperty("productid", "p101");
        many.addProperty("num", 120);
        backOffice.store.getAsJsonArray("cart").add(many);
        MainActivity_yyb shop = shop("u1003", "0");
        TextView count = shop.findViewById(R.id.sp_count);
        waitFor("the capped count", () -> text(shop, R.id.sp_count).equals("99") && count.getVisibility() == View.VISIBLE);
        tap(shop, R.id.ll_shopping_cart);
        // Opening the cart hides the badge; assertNotEquals accepts either INVISIBLE or GONE.
        assertNotEquals(View.VISIBLE, count.getVisibility());
        MainActivity_yyb empty = shop("u1002", "0");
        // u1002 has an empty cart, so the badge text is 0 and the badge is not visible.
        waitFor("the empty count", () -> text(empty, R.id.sp_count).equals("0"));
        assertNotEquals(View.VISIBLE, empty.findViewById(R.id.sp_count).getVisibility());
    }

    @Test
    public void shopSendsTheUsersPushId() throws Exception {
        // registrationid.txt in the app's files holds the push id; the test waits until u1002's
        // row in shopUsers carries that same value.
        writeAppFile("registrationid.txt", "push-42");
        shop("u1002", "0");
        waitFor("the push id", () -> {
            for (JsonElement user : backOffice.store.getAsJsonArray("shopUsers")) {
                JsonObject row = user.getAsJsonObject();
                if (row.get("id").getAsString().equals("u1002")) {
                    return row.has("pushId") && row.get("pushId").getAsString().equals("push-42");
                }
            }
            return false;
        });
    }

    @Test
    public void lectureTabShowsTheLectures() throws Exception {
        MainActivity_yyb shop = shop(null, "0");
        tap(shop, R.id.ll_lecturelcon);
        // The empty-lectures message among the shown texts means the tab loaded with nothing to
        // list.
        assertTrue(shownTexts(shop).contains("暂无讲座"));
    }

    @Test
    public void aboutShowsTheVersionAndSaysItIsUpToDate() throws Exception {
        tap(shop(null, "2"), R.id.ll_my_aboutus);
        Activity about = open(Activity_aboutus_yy.class, nextStartedActivity());
        assertEquals("版本号 : V1.0", text(about, R.id.tv_version));
        // check_version must answer with the up-to-date toast.
        assertEquals("当前已是最新版本", tapForToast(about, R.id.check_version));
    }

    @Test
    public void shareOffersTheWeChatTargetsAndReportsTheFailure() throws Exception {
        Activity about = open(Activity_aboutus_yy.class, new Intent());
        tap(about, R.id.ll_tuijian);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board lists three targets; item 1 is WeChat Moments, and with WeChat not
        // installed the share fails with a toast saying so.
        assertEquals(3, board.getListView().getAdapter().getCount());
        shadowOf(board).clickOnItem(1);
        waitFor("the share result", () -> "分享失败微信朋友圈未安装".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutOpensThePartnersAndInvestmentPages() throws Exception {
        Activity about = open(Activity_aboutus_yy.class, new Intent());
        tap(about, R.id.ll_tuandui);
        Activity partners = open(Activity_cooperative_partner.class, nextStartedActivity());
        assertEquals("合作伙伴", text(partners, R.id.tv_title_name));
        // The expected URLs keep the double slash after the host exactly as the pages load them.
        assertWebPage(partners, "http://mall.shop.example//Web/Investment/PartnerApp");
        tap(about, R.id.ll_hezuo);
        assertWebPage(open(Activity_tuandui_yyb.class, nextStartedActivity()), "http://mall.shop.example//Web/Investment/indexApp");
    }

    @Test
    public void knowledgePageLoadsItsUrl() throws Exception {
        // The page must load exactly the urlString it is given.
        String url = "http://geneknowledge.example/App/gene.html?id=1";
        assertWebPage(open(Activity_shouye_web_yyb.class, new Intent().putExtra("urlString", url)), url);
    }
}
