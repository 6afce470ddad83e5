/*
 * Drives the favourites screen and both cart screens through Robolectric against the backOffice
 * tables, then checks the lists, totals, toasts and started intents, and what the tables hold
 * afterwards. Each test builds its activity for user u1001, waits for the adapter to fill, and
 * taps views taken from row(), which lays the list out so that its rows exist as children. Cancels
 * and deletes go through confirm(), which clicks yes on the latest dialog. Quantity changes are
 * checked by summing the cart table with cartPieces(), because each save runs on a thread of its
 * own and only the table shows whether it reached the server.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tellator.www.yyb.activity_yyb.Activity_My_Like_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_commodity_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_order_confirmation;
import com.tellator.www.yyb.activity_yyb.Activity_shopping_yyb;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 17-21: my favourites, and the cart in the cart tab and in Activity_shopping_yyb. */
public class ShopCartTest extends AppTestBase {

    /**
     * Builds MainActivity_yyb with dataId u1001 and takes it through setup(), so the activity is
     * created, started and resumed before any click.
     */
    private static MainActivity_yyb openShop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity_yyb.class).putExtra("dataId", "u1001");
        return Robolectric.buildActivity(MainActivity_yyb.class, intent).setup().get();
    }

    /** The list laid out with all its rows; row i's view. */
    private static View row(ListView list, int i) {
        // A ListView creates row views only after a measure and layout pass. The 20000 px height
        // is enough for every row of these short lists to be a child from position 0 on, so
        // getChildAt(i) is adapter position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(i);
    }

    private static void confirm() {
        // The button is looked up on the most recent dialog only, so the delete or cancel whose
        // confirm was just opened must be the last dialog shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_tv_warning_yes).performClick();
    }

    private static int cartPieces() {
        int pieces = 0;
        // Sums num over every cart row without filtering by user, so the card row added in the
        // cart-tab test counts too. Its start is 2 + 1 + 1 = 4, which is why one + expects 5.
        for (JsonElement row : backOffice.table("cart")) pieces += row.getAsJsonObject().get("num").getAsInt();
        return pieces;
    }

    /** Each tap saves on a thread of its own: lets one tap's number land before the next is sent. */
    private static void awaitPieces(int pieces) throws Exception {
        // Polls up to 500 times at 20 ms, about ten seconds. It returns quietly if the count never
        // comes, so the next assertion reports the failure.
        for (int i = 0; i < 500 && cartPieces() != pieces; i++) Thread.sleep(20);
    }

    @Test
    public void myFavouritesListCancelWithConfirmAndOpenAProduct() throws Exception {
        // Reaches the favourites screen the way a user does, through the mine tab, and builds that
        // screen from the intent the shop started.
        MainActivity_yyb shop = openShop();
        shop.findViewById(R.id.ll_mine).performClick();
        shadowIdle();
        shop.findViewById(R.id.ll_my_like).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Activity_My_Like_yyb.class.getName(), intent.getComponent().getClassName());
        Activity like = Robolectric.buildActivity(Activity_My_Like_yyb.class, intent).setup().get();
        final ListView list = like.findViewById(R.id.lv_listview);
        waitFor("the favourites", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        List<String> rows = ShopCatalogTest.rowTexts(list);
        assertTrue(rows.toString(), rows.contains("乳腺癌BRCA1/2基因检测") && rows.contains("高血压用药基因检测"));

        // A cancel tap only opens a dialog; nothing is removed until confirm() presses yes.
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm();
        waitFor("the cancel", () -> "已取消收藏!".equals(ShadowToast.getTextOfLatestToast()));
        // The list and the favourites table both drop from 2 to 1, so the cancel reached the
        // server and the adapter was updated.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, backOffice.table("favourites").size());

        // The row left after the cancel opens product p201, so that is the favourite that remains.
        list.performItemClick(row(list, 0), 0, 0);
        Intent product = nextStartedActivity();
        assertEquals(Activity_commodity_yyb.class.getName(), product.getComponent().getClassName());
        assertEquals("p201", product.getStringExtra("productid"));

        // the last one cancelled: the empty text shows
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        confirm();
        // Cancelling the only remaining row leaves the list empty, and tv_failure then becomes
        // visible.
        waitFor("the empty text", () -> like.findViewById(R.id.tv_failure).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedCancelKeepsTheFavourite() throws Exception {
        // Opens the favourites screen directly with the mUserId extra instead of going through the
        // shop.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_My_Like_yyb.class).putExtra("mUserId", "u1001");
        Activity like = Robolectric.buildActivity(Activity_My_Like_yyb.class, intent).setup().get();
        final ListView list = like.findViewById(R.id.lv_listview);
        waitFor("the favourites", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        backOffice.table("favourites").remove(0); // gone on the server meanwhile: the cancel fails
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        confirm();
        waitFor("the failure", () -> "消收藏失败 稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
        // Both rows stay, because the failed cancel does not touch the adapter.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void cartTabTicksTotalsChangesQuantityDeletesAndChecksOut() throws Exception {
        // a card in the cart is not listed: cards are bought on their own
        JsonObject card = new JsonObject();
        // Product p301 with num 1 is added before the shop opens, so the adapter's count of 2
        // shows that it was filtered out.
        card.addProperty("userid", "u1001");
        card.addProperty("productid", "p301");
        card.addProperty("num", 1);
        backOffice.table("cart").add(card);
        MainActivity_yyb shop = openShop();
        shop.findViewById(R.id.ll_shopping_cart).performClick();
        // The cart fragment's view exists only once the tab switch has run, so the lookup is
        // retried until it is not null.
        waitFor("the cart tab", () -> shop.findViewById(R.id.lv_listview) != null);
        final ListView list = shop.findViewById(R.id.lv_listview);
        final TextView total = shop.findViewById(R.id.tv_total_price);
        waitFor("the cart", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // every row comes ticked: 2 x 1000 + 1 x 800
        waitFor("the total", () -> total.getText().toString().equals("2800.00"));
        Thread.sleep(300); // the tab loads its cart twice (on creation and on resume)
        // Runs the tasks that the second load queued on the main looper, so its result is in place
        // before the taps start.
        shadowIdle();

        // Unticking the first row (2 x 1000) leaves only 1 x 800.
        row(list, 0).findViewById(R.id.iv_select).performClick();
        assertEquals("800.00", total.getText().toString());
        // From a partly ticked list, select-all ticks every row; the next tap on it unticks every
        // row, giving 0.00.
        shop.findViewById(R.id.ll_selectall).performClick();
        shadowIdle(); // ButterKnife takes the next click once the looper has run
        assertEquals("2800.00", total.getText().toString());
        shop.findViewById(R.id.ll_selectall).performClick();
        shadowIdle(); // ButterKnife takes the next click once the looper has run
        assertEquals("0.00", total.getText().toString());
        // With nothing ticked, pay shows a toast instead of checking out.
        shop.findViewById(R.id.to_pay).performClick();
        shadowIdle();
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());
        // Ticks every row again, so the quantity steps below count toward the total.
        shop.findViewById(R.id.ll_selectall).performClick();
        shadowIdle(); // ButterKnife takes the next click once the looper has run

        // + on the second row: 2 x 1000 + 2 x 800, and the server keeps the new number
        row(list, 1).findViewById(R.id.ll_plussign).performClick();
        // The total changes at once on the tap, while the saved quantity is waited for separately
        // in the table.
        assertEquals("3600.00", total.getText().toString());
        waitFor("the saved quantity", () -> cartPieces() == 5);
        // Minus returns the row to 1 piece, so the table goes back to 4 and the total to 2800.
        row(list, 1).findViewById(R.id.ll_minus).performClick();
        waitFor("the saved quantity", () -> cartPieces() == 4);
        assertEquals("2800.00", total.getText().toString());

        // two quick taps on the same row count on from each other before it is drawn again
        View second = row(list, 1);
        // The same row view is kept for both taps, and awaitPieces(5) lets the first save land
        // before the second tap is sent.
        second.findViewById(R.id.ll_plussign).performClick();
        awaitPieces(5);
        second.findViewById(R.id.ll_plussign).performClick();
        // 2 x 1000 + 3 x 800 = 4400 shows that the second tap counted on from 2, not from the 1
        // drawn earlier. The table then holds 2 + 3 + 1 = 6 pieces.
        assertEquals("4400.00", total.getText().toString());
        waitFor("the saved quantity", () -> cartPieces() == 6);
        // The row is taken again after the layout has changed, then stepped down twice from 3 to
        // 1.
        second = row(list, 1);
        second.findViewById(R.id.ll_minus).performClick();
        awaitPieces(5);
        second.findViewById(R.id.ll_minus).performClick();
        waitFor("the saved quantity", () -> cartPieces() == 4);
        assertEquals("2800.00", total.getText().toString());

        // delete the first row after the confirm: the total drops its price
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor("the row to go", () -> list.getAdapter().getCount() == 1);
        assertEquals("800.00", total.getText().toString());
        // The table keeps two rows, the 800 product left in the list and the card row, which the
        // list never showed.
        assertEquals(2, backOffice.table("cart").size());

        // With only the 800 row ticked, pay opens the order confirmation. Its data extra is a
        // serialized list of MyShoppingCartByUserIdJson.data whose first entry is p201.
        shop.findViewById(R.id.to_pay).performClick();
        Intent order = nextStartedActivity();
        assertEquals(Activity_order_confirmation.class.getName(), order.getComponent().getClassName());
        List<?> data = (List<?>) order.getSerializableExtra("data");
        assertEquals("p201", ((MyShoppingCartByUserIdJson.data) data.get(0)).getProductId());
        assertEquals("u1001", order.getStringExtra("mUserId"));
    }

    @Test
    public void cartActivityListsTheSameCart() throws Exception {
        // Opens the stand-alone cart activity with the mUserId and mFragmentNo extras instead of
        // the shop's tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_shopping_yyb.class)
                .putExtra("mUserId", "u1001").putExtra("mFragmentNo", "3");
        Activity cart = Robolectric.buildActivity(Activity_shopping_yyb.class, intent).setup().get();
        final ListView list = cart.findViewById(R.id.lv_listview);
        final TextView total = cart.findViewById(R.id.tv_total_price);
        waitFor("the cart", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Totals the same two rows as the cart tab: 2 x 1000 + 1 x 800.
        waitFor("the total", () -> total.getText().toString().equals("2800.00"));
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor("the row to go", () -> list.getAdapter().getCount() == 1);
        assertEquals("800.00", total.getText().toString());
        // The deleted first row's product name is no longer among the visible row texts.
        assertFalse(ShopCatalogTest.rowTexts(list).contains("肺癌靶向用药基因检测"));
    }

    private static void shadowIdle() {
        // Runs the tasks already queued on the main looper without moving its clock forward.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
