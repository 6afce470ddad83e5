/*
 * Checks the shop's product browsing: the recommended tab, the paged category tabs, keyword
 * search, and the category search that a coupon opens. openShop() builds MainActivity_yyb for
 * u1001, switches to the product section and waits for the three category tabs. Several tests
 * first edit the backOffice products table to shape what the server returns. rowTexts() builds
 * each adapter row off screen and collects its visible texts, so content checks do not depend on
 * layout or scrolling, and ShopCartTest reuses it. Most tests end by waiting for noDialogShowing,
 * which shows that loading dialogs close on full, short and empty results alike.
 */
package com.tellator.www.yyb;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.tellator.www.yyb.activity_yyb.Activity_commodity_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_search_yyb;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;
import com.tellator.www.yyb.ui.LoadMoreListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 1-3, 15 and 16: the shop's category tabs, the recommended and category pages, search. */
public class ShopCatalogTest extends AppTestBase {

    /** The shop as the start opens it for u1001, switched to its product tabs. */
    private static MainActivity_yyb openShop() throws Exception {
        // The same start as a remembered shop login: the dataId extra carries the user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity_yyb.class).putExtra("dataId", "u1001");
        MainActivity_yyb shop = Robolectric.buildActivity(MainActivity_yyb.class, intent).setup().get();
        shop.findViewById(R.id.ll_commodity).performClick();
        final TabLayout tabs = shop.findViewById(R.id.tabs);
        // The tabs are filled from a server reply, so the test waits until all three exist.
        waitFor("the category tabs", () -> tabs.getTabCount() == 3);
        return shop;
    }

    /** The texts that the rows of a list adapter show. */
    static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row for each position,
            // whatever the ListView has on screen.
            View row = adapter.getView(i, null, list);
            // A measure spec of 0 is UNSPECIFIED with size 0, so the row gets a measure pass
            // without any size constraint from the list.
            row.measure(0, 0);
            texts.addAll(visibleTexts(row));
        }
        return texts;
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view is skipped together with all its children, and empty TextViews
        // are skipped, so only text a user could see is returned.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static boolean noDialogShowing() {
        // getShownDialogs also keeps dialogs that were later dismissed, so each one is checked
        // with isShowing().
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) return false;
        }
        return true;
    }

    @Test
    public void recommendedTabShowsThreeFeaturedAndTheRestAndOpensAProduct() throws Exception {
        MainActivity_yyb shop = openShop();
        final ListView list = shop.findViewById(R.id.ml_listview);
        waitFor("the recommended rows", () -> list.getAdapter() != null);
        // six recommended products: the first three are the featured images, the rest are rows
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.contains("高血压用药基因检测"));
        assertTrue(rows.contains("他汀类用药基因检测") && rows.contains("糖尿病风险基因检测"));
        // A product in the catalogue that must not appear among the recommended rows.
        assertFalse(rows.contains("肺癌靶向用药基因检测"));
        waitFor("the loading dialogs to close", ShopCatalogTest::noDialogShowing);

        // The first featured image opens p101 and passes the shop's user on as userId.
        shop.findViewById(R.id.image_san_1).performClick();
        Intent product = nextStartedActivity();
        assertEquals(Activity_commodity_yyb.class.getName(), product.getComponent().getClassName());
        assertEquals("p101", product.getStringExtra("productid"));
        assertEquals("u1001", product.getStringExtra("userId"));
    }

    @Test
    public void recommendedPageWithFewerThanFiveOrNoProductsClosesItsDialog() throws Exception {
        // four recommended products: three featured, one row
        for (JsonElement row : backOffice.table("products")) {
            String id = row.getAsJsonObject().get("id").getAsString();
            if (id.equals("p202") || id.equals("p203")) row.getAsJsonObject().remove("recommend");
        }
        MainActivity_yyb shop = openShop();
        final ListView list = shop.findViewById(R.id.ml_listview);
        waitFor("the recommended rows", () -> list.getAdapter() != null);
        // Four recommended products minus the three featured ones leaves one row.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rowTexts(list).contains("高血压用药基因检测"));
        waitFor("the loading dialogs to close", ShopCatalogTest::noDialogShowing);

        // none recommended: the no-data toast, and the dialog closes too
        for (JsonElement row : backOffice.table("products")) row.getAsJsonObject().remove("recommend");
        // Clears the record of shown dialogs, so the next dialog check covers only the second
        // shop.
        ShadowDialog.reset();
        // The returned shop is not needed; only the toast and the dialogs are checked.
        openShop();
        waitFor("the no-data toast", () -> "当前无数据".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the loading dialogs to close", ShopCatalogTest::noDialogShowing);
    }

    @Test
    public void categoryTabPagesWithoutTheFeaturedAndStopsAtTheEnd() throws Exception {
        MainActivity_yyb shop = openShop();
        ((TabLayout) shop.findViewById(R.id.tabs)).getTabAt(1).select();
        final LoadMoreListView list = findCategoryList(shop, "肿瘤基因检测");
        waitFor("the first page", () -> list.getAdapter() != null);
        // page 1 holds p101-p105; the three featured ones are dropped
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.contains("肿瘤液体活检") && rows.contains("EGFR基因突变检测"));
        assertFalse(rows.contains("肺癌靶向用药基因检测"));
        // Prices show as ¥ followed by the whole number.
        assertTrue(rows.contains("¥6000"));

        // Each scroll to the end asks for the next page. The second request after page 2 finds
        // nothing and shows the end toast, and page 2's rows stay listed.
        loadMore(list);
        waitFor("the second page", () -> rowTexts(list).contains("甲状腺癌基因检测"));
        loadMore(list);
        waitFor("the end toast", () -> "已经到底部了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rowTexts(list).contains("胃癌风险基因检测"));
        waitFor("the loading dialogs to close", ShopCatalogTest::noDialogShowing);
    }

    @Test
    public void emptyCategoryTabSaysSoAndClosesItsDialog() throws Exception {
        // Moving every c2 product to c9 leaves the category of tab 2 empty, so opening it gives
        // the no-data toast.
        for (JsonElement row : backOffice.table("products")) {
            if (row.getAsJsonObject().get("categoryId").getAsString().equals("c2")) row.getAsJsonObject().addProperty("categoryId", "c9");
        }
        MainActivity_yyb shop = openShop();
        ((TabLayout) shop.findViewById(R.id.tabs)).getTabAt(2).select();
        findCategoryList(shop, "慢病基因检测");
        waitFor("the no-data toast", () -> "当前无数据".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the loading dialogs to close", ShopCatalogTest::noDialogShowing);
    }

    private static LoadMoreListView findCategoryList(MainActivity_yyb shop, String name) throws Exception {
        // A one-element array lets the lambda hand its result out, since a lambda can only capture
        // effectively final locals.
        final LoadMoreListView[] found = new LoadMoreListView[1];
        waitFor("the category page", () -> {
            for (android.support.v4.app.Fragment fragment : shop.getSupportFragmentManager().getFragments()) {
                // Pages are matched by their name argument, and only once their view exists. The
                // loop does not stop at a match, so the last matching fragment wins.
                if (fragment.getView() != null && fragment.getArguments() != null && name.equals(fragment.getArguments().getString("name"))) {
                    found[0] = fragment.getView().findViewById(R.id.ml_listview);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The user scrolls the list to its end and stops there. */
    private static void loadMore(LoadMoreListView list) {
        // The tall layout creates every row. setSelection moves to the last one, and a second
        // layout applies it, so the list really stands at its end when the idle scroll state is
        // reported to it directly.
        list.layout(0, 0, 1080, 100000);
        list.setSelection(list.getCount() - 1);
        list.layout(0, 0, 1080, 100000);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void keywordSearchListsMatchingProductsAndOpensOne() throws Exception {
        MainActivity_yyb shop = openShop();
        shop.findViewById(R.id.ll_search).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Activity_search_yyb.class.getName(), intent.getComponent().getClassName());
        Activity_search_yyb search = Robolectric.buildActivity(Activity_search_yyb.class, intent).setup().get();
        EditText text = search.findViewById(R.id.et_search);
        // The search runs from the text change alone; no search button is pressed.
        text.requestFocus();
        text.setText("用药");
        final ListView list = search.findViewById(R.id.lv_listview);
        // 用药 matches three products, and a non-matching product stays out of the results.
        waitFor("the results", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.contains("高血压用药基因检测") && rows.contains("¥800"));
        assertFalse(rows.contains("肿瘤液体活检"));

        shadowClick(list, 0);
        Intent product = nextStartedActivity();
        assertEquals("u1001", product.getStringExtra("userId"));

        // A keyword with no match gives the no-result toast.
        text.setText("没有这种检测");
        waitFor("the no-result toast", () -> "暂无相关产品".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void shadowClick(ListView list, int position) {
        // Clicks with a freshly built row view and passes the position as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void couponCategoryListsTheCategoryAndClosesItsDialog() throws Exception {
        // fragment_coupon opens the search with a coupon's category
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_search_yyb.class)
                .putExtra("categoryId", "c2").putExtra("mUserId", "u1001");
        Activity_search_yyb search = Robolectric.buildActivity(Activity_search_yyb.class, intent).setup().get();
        // The category results use lv_listview2, a different list from the keyword results.
        final ListView list = search.findViewById(R.id.lv_listview2);
        waitFor("the category's products", () -> list.getAdapter() != null);
        // Category c2 holds five products, and the row at position 2 is p301.
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(rowTexts(list).contains("限时立减180"));
        waitFor("the loading dialog to close", ShopCatalogTest::noDialogShowing);
        shadowClick(list, 2);
        assertEquals("p301", nextStartedActivity().getStringExtra("productid"));
    }
}
