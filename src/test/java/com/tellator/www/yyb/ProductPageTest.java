/*
 * Drives the product screen under Robolectric by building it from an intent shaped like the one
 * its caller sends. Each test then exercises it through clicks, the web view's JavaScript bridge,
 * and the login and comment screens that follow. Most replies come asynchronously from the back
 * office supplied by the base class. Checks therefore poll with waitFor until a view reaches the
 * expected state, and they read the back office's tables to confirm server-side effects. Started
 * screens are taken with nextStartedActivity and often built from that intent, so they are checked
 * in the order a user reaches them.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.tellator.www.yyb.activity_yyb.Activity_comment_to_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_commodity_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_login_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_order_confirmation_card;
import com.tellator.www.yyb.activity_yyb.Activity_product_comment_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_shopping_yyb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8-14: the product page, its favourite, cart, card sale, share, comments and login. */
public class ProductPageTest extends AppTestBase {

    /** The product page as fragment_zhongliu opens it. */
    private static Activity_commodity_yyb openProduct(String id, String type, String user) {
        // The user extra is passed as given, so a null user yields a guest page; the guest tests
        // depend on that.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_commodity_yyb.class)
                .putExtra("productid", id).putExtra("name", "商品").putExtra("alias", "")
                .putExtra("userId", user).putExtra("productType", type);
        // setup() runs create, start and resume, so the web view has loaded its URL and the page's
        // first requests are already under way on return.
        return Robolectric.buildActivity(Activity_commodity_yyb.class, intent).setup().get();
    }

    /** What the web page does through its JS object "button". */
    private static void pageCalls(Activity activity, String method, String argument) throws Exception {
        // The shadow keeps each object added with addJavascriptInterface under its name, so this
        // finds the bridge the page's script calls. Reflection then lets any bridge method taking
        // one String be called by name.
        Object button = shadowOf((WebView) activity.findViewById(R.id.wv_web)).getJavascriptInterface("button");
        Method skipTo = button.getClass().getMethod(method, String.class);
        skipTo.setAccessible(true);
        skipTo.invoke(button, argument);
    }

    private static int heart(Activity page) {
        // Drawables can't be compared directly, so the heart is identified by the resource id its
        // drawable was created from.
        return shadowOf(((ImageView) page.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    private static void waitForToast(String text) throws Exception {
        // Only the latest toast is read, so the expected text must be the most recent one shown.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean favoured(String product) {
        // Any row whose pid matches counts, whichever user added it.
        for (JsonElement row : backOffice.table("favourites")) {
            if (row.getAsJsonObject().get("pid").getAsString().equals(product)) return true;
        }
        return false;
    }

    @Test
    public void productPageShowsTheProductForTheUserAndItsFavouriteState() throws Exception {
        final Activity_commodity_yyb page = openProduct("p102", "正常商品", "u1001");
        // The user id is appended after the product id as a userid query parameter.
        assertEquals("http://shop.example/App/ProductDetails/Index?productid=p102&userid=u1001",
                shadowOf((WebView) page.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // Both waits pass only if the back office already holds p102 as a favourite and three cart
        // items for u1001.
        waitFor("the favourite heart", () -> heart(page) == R.mipmap.collected_yyb);
        final TextView count = page.findViewById(R.id.sp_count);
        waitFor("the cart count", () -> count.getText().toString().equals("3"));
    }

    @Test
    public void favouriteTurnsOnAndOffAndNeedsALogin() throws Exception {
        final Activity_commodity_yyb page = openProduct("p104", "正常商品", "u1001");
        waitForRequests(); // the page's own state reply, or it could land after the tap's
        // p104 starts out not favoured, so the first tap below adds it.
        waitFor("the empty heart", () -> heart(page) == R.mipmap.tocollect_yyb);
        page.findViewById(R.id.ll_collect).performClick();
        waitForToast("已收藏!");
        // The heart is asserted without waiting, so it has already changed by the time the toast
        // appears.
        assertEquals(R.mipmap.collected_yyb, heart(page));
        assertTrue(favoured("p104"));
        page.findViewById(R.id.ll_collect).performClick();
        waitForToast("已取消收藏!");
        assertEquals(R.mipmap.tocollect_yyb, heart(page));
        assertFalse(favoured("p104"));

        // The guest's tap is answered without a request, so the toast and the login intent are
        // checked at once.
        Activity_commodity_yyb guest = openProduct("p104", "正常商品", null);
        guest.findViewById(R.id.ll_collect).performClick();
        assertEquals("没有登录!", ShadowToast.getTextOfLatestToast());
        Intent login = nextStartedActivity();
        assertEquals(Activity_login_yyb.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("mFragmentNo"));
    }

    @Test
    public void addToCartRaisesTheCountAndTheCartOpens() throws Exception {
        final Activity_commodity_yyb page = openProduct("p104", "正常商品", "u1001");
        final TextView count = page.findViewById(R.id.sp_count);
        waitFor("the cart count", () -> count.getText().toString().equals("3"));
        page.findViewById(R.id.add_shopping_cart).performClick();
        waitForToast("加入购物车成功!");
        // One tap adds one item, taking the count from 3 to 4.
        waitFor("the new cart count", () -> count.getText().toString().equals("4"));
        page.findViewById(R.id.ll_shopping_cart).performClick();
        Intent cart = nextStartedActivity();
        assertEquals(Activity_shopping_yyb.class.getName(), cart.getComponent().getClassName());
        assertEquals("u1001", cart.getStringExtra("mUserId"));
    }

    @Test
    public void cardProductIsBoughtOnlyWhileCardsAreOnSale() throws Exception {
        final Activity_commodity_yyb page = openProduct("p301", "购物卡", "u1001");
        final Button buy = page.findViewById(R.id.add_shopping_cart);
        // The card product type relabels the cart button as a buy-now button.
        assertEquals("立即购买", buy.getText().toString());
        // Polling for this background colour makes sure the sale status reply has been applied
        // before the click.
        waitFor("the sale status", () -> ((ColorDrawable) buy.getBackground()).getColor() == 0xff4cc5b1);
        buy.performClick();
        Intent order = nextStartedActivity();
        assertEquals(Activity_order_confirmation_card.class.getName(), order.getComponent().getClassName());
        assertEquals("p301", order.getStringExtra("mProductid"));
        assertEquals("u1001", order.getStringExtra("mUserId"));

        // not on sale: the button stays grey and says so
        backOffice.store.add("cardSale", new JsonPrimitive(false));
        // cardSale is stored as false before this page opens, so its status request answers not on
        // sale.
        final Activity_commodity_yyb closed = openProduct("p301", "购物卡", "u1001");
        // There is no view change to poll for here, so a fixed sleep followed by draining the main
        // looper lets the status reply arrive and run.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        closed.findViewById(R.id.add_shopping_cart).performClick();
        assertEquals("暂未开始售卖!", ShadowToast.getTextOfLatestToast());
        // A null result means the click started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void shareReportsThatWeChatIsMissing() throws Exception {
        Activity_commodity_yyb page = openProduct("p101", "正常商品", "u1001");
        page.findViewById(R.id.ll_head_right).performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board is a list dialog. Clicking item 0 tries the first share target, and the
        // message itself doubles as the assertion's failure text.
        shadowOf(board).clickOnItem(0);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
    }

    /** The user logs in on the login screen the intent opens; returns what it opens next. */
    private static Intent logIn(Intent loginIntent) throws Exception {
        // Later assertions expect user u1001, so these credentials must belong to u1001 in the
        // back office.
        Activity login = Robolectric.buildActivity(Activity_login_yyb.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.et_tel)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.bt_log_in).performClick();
        return nextStartedActivity();
    }

    @Test
    public void pageAsksForALoginAndComesBackToTheProductLoggedIn() throws Exception {
        Activity_commodity_yyb page = openProduct("p104", "正常商品", null);
        // With no user set, this bridge call must lead to the login screen.
        pageCalls(page, "skipTo", "*123");
        Intent login = nextStartedActivity();
        assertEquals(Activity_login_yyb.class.getName(), login.getComponent().getClassName());
        // After logging in, the login screen reopens the product page with the same product id and
        // the new user id.
        Intent back = logIn(login);
        assertEquals(Activity_commodity_yyb.class.getName(), back.getComponent().getClassName());
        assertEquals("p104", back.getStringExtra("productid"));
        assertEquals("u1001", back.getStringExtra("userId"));
        // Building the page from the returned intent shows the URL now carries userid=u1001.
        Activity_commodity_yyb again = Robolectric.buildActivity(Activity_commodity_yyb.class, back).setup().get();
        assertEquals("http://shop.example/App/ProductDetails/Index?productid=p104&userid=u1001",
                shadowOf((WebView) again.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void commentsOpenWithTheLoginCookieAndLeadToTheReplyPage() throws Exception {
        // Logging in first stores the cookie that the comment screen checks for.
        logIn(new Intent(RuntimeEnvironment.getApplication(), Activity_login_yyb.class));
        Activity_commodity_yyb page = openProduct("p101", "正常商品", "u1001");
        // The relative path is resolved against the shop host and gets the user id appended,
        // giving the URL asserted below.
        pageCalls(page, "skipTo", "App/ProductPingjia/Index?productid=p101");
        Intent intent = nextStartedActivity();
        assertEquals(Activity_product_comment_yyb.class.getName(), intent.getComponent().getClassName());
        String url = "http://shop.example/App/ProductPingjia/Index?productid=p101&userid=u1001";
        assertEquals(url, intent.getStringExtra("url"));

        Activity comments = Robolectric.buildActivity(Activity_product_comment_yyb.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) comments.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // The comment screen finds the login cookie for its URL; without it, the last test shows
        // it asks for a login instead.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("yyb_user=u1001"));
        // A leading slash still resolves to the same host, and userid is appended after the
        // existing id parameter.
        pageCalls(comments, "skipTo", "/App/ProductPingjia/Reply?id=1");
        Intent reply = nextStartedActivity();
        assertEquals(Activity_comment_to_yyb.class.getName(), reply.getComponent().getClassName());
        assertEquals("评价回复", reply.getStringExtra("name"));
        // Building the reply page shows it loads the reply URL with the user id appended.
        Activity replyPage = Robolectric.buildActivity(Activity_comment_to_yyb.class, reply).setup().get();
        assertEquals("http://shop.example/App/ProductPingjia/Reply?id=1&userid=u1001",
                shadowOf((WebView) replyPage.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void commentsWithoutALoginCookieAskForALogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_product_comment_yyb.class)
                .putExtra("url", "http://shop.example/App/ProductPingjia/Index?productid=p101&userid=u1001")
                .putExtra("name", "用户评价").putExtra("mUid", "u1001");
        // No login runs in this test, so no yyb_user cookie is expected. setup() alone must then
        // produce the toast and start the login screen.
        Robolectric.buildActivity(Activity_product_comment_yyb.class, intent).setup();
        assertEquals("获取登陆信息失败,请重新登陆!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity_login_yyb.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
