/*
 * Connects the search screen's views to the activity's fields and click handler by resource id,
 * doing the work that ButterKnife.bind(this) hands to this class. bind has to run after the layout
 * is set, because each lookup searches the given source for its view. unbind clears the same
 * eleven fields that bind fills.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_search_yyb$$ViewBinder<T extends com.tellator.www.yyb.activity_yyb.Activity_search_yyb> implements ButterKnife.ViewBinder<T> { /** Inject data from {@code source} into {@code target}. */
@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with an error that names the quoted field and method when the id is
    // not in the layout, so every id used here must exist in the inflated layout; castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_head_back, "field 'mLlHeadBack' and method 'onClick'");
    target.mLlHeadBack = finder.castView(view, R.id.ll_head_back, "field 'mLlHeadBack'");
    // Only the back button and the clear icon (set up below) get listeners, and both forward to
    // the same target.onClick, which branches on the clicked view's id; the debouncing wrapper
    // drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onClick(p0);
        }
    });

    view = finder.findRequiredView(source, R.id.tv_serach, "field 'mTvSerach'");
    target.mTvSerach = finder.castView(view, R.id.tv_serach, "field 'mTvSerach'");

    view = finder.findRequiredView(source, R.id.ll_search_pic, "field 'mLlSearchPic'");
    target.mLlSearchPic = finder.castView(view, R.id.ll_search_pic, "field 'mLlSearchPic'");

    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");

    view = finder.findRequiredView(source, R.id.et_search_clear, "field 'mEtSearchClear' and method 'onClick'");
    target.mEtSearchClear = finder.castView(view, R.id.et_search_clear, "field 'mEtSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onClick(p0);
        }
    });

    view = finder.findRequiredView(source, R.id.ll_search_clear, "field 'mLlSearchClear'");
    target.mLlSearchClear = finder.castView(view, R.id.ll_search_clear, "field 'mLlSearchClear'");

    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");

    view = finder.findRequiredView(source, R.id.ll_gouwuche, "field 'mLlGouwuche'");
    target.mLlGouwuche = finder.castView(view, R.id.ll_gouwuche, "field 'mLlGouwuche'");

    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");

    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
    target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");

    view = finder.findRequiredView(source, R.id.lv_listview2, "field 'mLvListview2'");
    target.mLvListview2 = finder.castView(view, R.id.lv_listview2, "field 'mLvListview2'");
}

/**
 * Only nulls the fields; the listeners set in bind stay attached to their views.
 */
@Override public void unbind(T target) {
    target.mLlHeadBack = null;
    target.mTvSerach = null;
    target.mLlSearchPic = null;
    target.mEtSearch = null;
    target.mEtSearchClear = null;
    target.mLlSearchClear = null;
    target.mLlSearch = null;
    target.mLlGouwuche = null;
    target.mLlHead = null;
    target.mLvListview = null;
    target.mLvListview2 = null;
}
}
