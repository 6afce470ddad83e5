/*
 * Binds the fragment's list, swipe-refresh layout and container fields from the inflated view by
 * id, failing if any required view is missing, and clears the fields again on unbind.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.LoadMoreListView;

public class fragment_home_dongtai$$ViewBinder<T extends fragment_home_dongtai> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
    target.mLvRecently = (LoadMoreListView) finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = (SwipeRefreshLayout) finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'mLlShow'");
    target.mLlShow = (LinearLayout) finder.castView(view, R.id.ll_show, "field 'mLlShow'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in onDestroyView calls this, so the fields stay null until the next bind.
    target.mLvRecently = null;
    target.mSrl = null;
    target.mLlShow = null;
  }
}
