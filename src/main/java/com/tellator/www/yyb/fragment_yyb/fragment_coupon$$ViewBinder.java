/*
 * Binds the coupon fragment's list view and failure text view from an inflated layout, failing if
 * either id is missing. On unbind it sets both fields back to null.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class fragment_coupon$$ViewBinder<T extends com.tellator.www.yyb.fragment_yyb.fragment_coupon> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
    target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
    view = finder.findRequiredView(source, R.id.tv_failure, "field 'mTvFailure'");
    target.mTvFailure = finder.castView(view, R.id.tv_failure, "field 'mTvFailure'");
  }

  @Override
  public void unbind(T target) {
    // Setting both fields to null drops the references to the old view hierarchy once it is torn
    // down.
    target.mLvListview = null;
    target.mTvFailure = null;
  }
}
