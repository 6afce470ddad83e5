/*
 * Drives the gene-knowledge home screen and its organ, drug and gene directory screens under
 * Robolectric, reading what RecyclerViews show and tapping rows by their text. rows() forces a
 * measure and layout so the adapter's rows exist as children. collect() walks a row's view tree
 * for non-empty TextView texts, and tap() uses both to click the first row that shows a given
 * text. The tests then check the intent each tap starts, taken from nextStartedActivity;
 * openedUrl() checks that the web screen was the target and returns its "urlString" extra.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tellator.www.yyb.activity_yyb.Activity_Drug_LV2;
import com.tellator.www.yyb.activity_yyb.Activity_Gene_LV2;
import com.tellator.www.yyb.activity_yyb.Activity_organ_LE2_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_shouye_web_yyb;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 4-7: the gene-knowledge home and its disease, drug and gene directories. */
public class GeneKnowledgeTest extends AppTestBase {

    /** Lays the list out tall enough for every row and returns the texts its rows show. */
    private static List<String> rows(RecyclerView list) {
        // EXACTLY specs fix the size at 1080 by 20000 pixels whatever a parent would allow, so
        // rows far below one screen's height are bound as children too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Texts from all rows go into one flat list, so contains() says whether some row shows a
        // text but not which row.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // EditText and Button extend TextView, so a search box holding typed text or a labelled
        // button is collected too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a plain View ends the recursion at
        // once; depth equals the nesting of the row's views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the row that shows the text. */
    private static void tap(RecyclerView list, String text) {
        // Called only to lay the list out so that its children exist; the texts it returns are
        // dropped.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            // Matches a whole TextView text by equality, not a substring.
            if (texts.contains(text)) {
                // The first row in child order that shows the text is clicked, and the search
                // stops.
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String openedUrl() throws Exception {
        Intent intent = nextStartedActivity();
        // getComponent() is null for an implicit intent, so a start without a named class fails
        // here with NullPointerException.
        assertEquals(Activity_shouye_web_yyb.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("urlString");
    }

    @Test
    public void homeShowsOrgansDrugsAndGenesAndOpensThem() throws Exception {
        Activity shop = Robolectric.buildActivity(MainActivity_yyb.class).setup().get();
        final RecyclerView organs = shop.findViewById(R.id.staggered_recycler);
        // The condition re-lays the list every time waitFor checks it, so rows bound after data
        // arrives are seen.
        waitFor("the organs", () -> rows(organs).contains("肝脏"));
        tap(organs, "肺");
        Intent organ = nextStartedActivity();
        assertEquals(Activity_organ_LE2_yyb.class.getName(), organ.getComponent().getClassName());
        assertEquals("o1", organ.getStringExtra("id"));
        assertEquals("肺", organ.getStringExtra("organName"));

        shop.findViewById(R.id.tv_yaowu).performClick();
        final RecyclerView drugs = shop.findViewById(R.id.tree_form_recycler);
        waitFor("the drugs", () -> rows(drugs).contains("Gefitinib"));
        // The later drug is absent because only the first page has loaded.
        assertFalse(rows(drugs).contains("华法林")); // page 0 only
        tap(drugs, "吉非替尼");
        assertTrue(openedUrl().endsWith("/App/drug.html?id=m1"));
        // findViewById on the RecyclerView returns the first match in depth-first child order, so
        // this clicks the first view with that id inside the list.
        drugs.findViewById(R.id.ll_for_click).performClick();
        assertEquals(Activity_Drug_LV2.class.getName(), nextStartedActivity().getComponent().getClassName());

        shop.findViewById(R.id.tv_jiyin).performClick();
        final RecyclerView genes = shop.findViewById(R.id.gene_recycler);
        waitFor("the genes", () -> rows(genes).contains("KRAS"));
        tap(genes, "EGFR");
        assertTrue(openedUrl().endsWith("/App/gene.html?id=g1"));
        genes.findViewById(R.id.ll_for_click).performClick();
        assertEquals(Activity_Gene_LV2.class.getName(), nextStartedActivity().getComponent().getClassName());

        // going back to a grid keeps its spacing: one decoration, not one more per visit
        shop.findViewById(R.id.tv_jibing).performClick();
        shop.findViewById(R.id.tv_jiyin).performClick();
        // The same organs and genes instances fetched before the switches are checked, so a count
        // of 2 would show a decoration added again on the return visit.
        assertEquals(1, organs.getItemDecorationCount());
        assertEquals(1, genes.getItemDecorationCount());
    }

    @Test
    public void organDiseasesPageAndSearchAndTheNextPageKeepsTheSearch() throws Exception {
        // The page reads the organ's name and id from these two string extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_organ_LE2_yyb.class)
                .putExtra("organName", "肺").putExtra("id", "o1");
        Activity page = Robolectric.buildActivity(Activity_organ_LE2_yyb.class, intent).setup().get();
        final RecyclerView list = page.findViewById(R.id.staggered_recycler);
        waitFor("page 0", () -> rows(list).contains("肺结节"));
        assertFalse(rows(list).contains("肺纤维化"));
        // The next-page and search controls are found inside the list itself, so they are views of
        // the RecyclerView's own rows.
        list.findViewById(R.id.ll_next).performClick();
        waitFor("page 1", () -> rows(list).contains("肺纤维化"));
        tap(list, "肺纤维化");
        assertTrue(openedUrl().endsWith("/App/disease.html?id=d107"));

        // "癌" matches four of the lung's diseases, all on the search's page 0
        ((EditText) list.findViewById(R.id.et_search)).setText("癌");
        list.findViewById(R.id.ll_search_pic).performClick();
        // Waits for page-0 content to disappear rather than for a hit, then checks for a hit
        // separately.
        waitFor("the search results", () -> !rows(list).contains("肺结节"));
        assertTrue(rows(list).contains("小细胞肺癌"));
        list.findViewById(R.id.ll_next).performClick();
        // Equality is called on the constant, so a null from getTextOfLatestToast before any toast
        // just keeps waiting.
        waitFor("the end of the search", () -> "当前无内容".equals(ShadowToast.getTextOfLatestToast()));
        // Paging past the search results must not fall back to the unfiltered second page.
        assertFalse(rows(list).contains("肺纤维化"));
    }

    @Test
    public void drugDirectorySearchesAndPagesItsResults() throws Exception {
        Activity page = Robolectric.buildActivity(Activity_Drug_LV2.class).setup().get();
        final RecyclerView list = page.findViewById(R.id.staggered_recycler);
        waitFor("page 0", () -> rows(list).contains("Crizotinib"));
        // "替尼" matches four drugs
        ((EditText) list.findViewById(R.id.et_search)).setText("替尼");
        list.findViewById(R.id.ll_search_pic).performClick();
        waitFor("the search results", () -> !rows(list).contains("他莫昔芬"));
        assertTrue(rows(list).contains("奥希替尼"));
        list.findViewById(R.id.ll_next).performClick();
        waitFor("the end of the search", () -> "当前无内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rows(list).contains("华法林"));
        tap(list, "克唑替尼");
        assertTrue(openedUrl().endsWith("/App/drug.html?id=m4"));
    }

    @Test
    public void geneDirectoryPagesAndSearches() throws Exception {
        Activity page = Robolectric.buildActivity(Activity_Gene_LV2.class).setup().get();
        final RecyclerView list = page.findViewById(R.id.staggered_recycler);
        waitFor("page 0", () -> rows(list).contains("BRCA1"));
        list.findViewById(R.id.ll_next).performClick();
        waitFor("page 1", () -> rows(list).contains("CYP2C19"));
        ((EditText) list.findViewById(R.id.et_search)).setText("brca");
        list.findViewById(R.id.ll_search_pic).performClick();
        // The earlier page-1 content is gone once the filtered results are shown.
        waitFor("the search results", () -> !rows(list).contains("EGFR"));
        assertTrue(rows(list).contains("BRCA2"));
        tap(list, "BRCA2");
        assertTrue(openedUrl().endsWith("/App/gene.html?id=g6"));
    }
}
