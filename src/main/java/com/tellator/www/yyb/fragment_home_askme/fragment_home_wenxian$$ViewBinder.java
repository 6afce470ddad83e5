/*
 * Looks up the fragment's list view, swipe-refresh layout and linear layout by id and stores them
 * in its fields; ButterKnife's findRequiredView fails with the quoted field name when a view is
 * missing.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.view.View;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class fragment_home_wenxian$$ViewBinder<T extends com.tellator.www.yyb.fragment_home_askme.fragment_home_wenxian> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
    target.mLvRecently = finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'mLlShow'");
    target.mLlShow = finder.castView(view, R.id.ll_show, "field 'mLlShow'");
  }

  /**
   * Clears the three fields so the fragment holds no views after its view is gone.
   */
  @Override
  public void unbind(T target) {
    target.mLvRecently = null;
    target.mSrl = null;
    target.mLlShow = null;
  }
}
