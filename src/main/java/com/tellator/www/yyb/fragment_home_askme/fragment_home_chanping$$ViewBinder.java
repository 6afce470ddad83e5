/*
 * Fills the fragment's three view fields from its inflated layout and clears them again. bind
 * looks up each id as a required view and casts it to the field's type. unbind sets every field
 * back to null, so the fragment keeps no views once its view is gone.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.LoadMoreListView;

public class fragment_home_chanping$$ViewBinder<T extends fragment_home_chanping> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
    target.mLvRecently = finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'mLlShow'");
    target.mLlShow = finder.castView(view, R.id.ll_show, "field 'mLlShow'");
  }

  @Override public void unbind(T target) {
    target.mLvRecently = null;
    target.mSrl = null;
    target.mLlShow = null;
  }
}
