/*
 * Finds the failure text view and the list view by id in the source and stores each, cast to its
 * field type, in the orders fragment; a missing view makes bind fail.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class fragment_orders$$ViewBinder<T extends fragment_orders> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_failure, "field 'mTvFailure'");
    target.mTvFailure = finder.castView(view, R.id.tv_failure, "field 'mTvFailure'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
    target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
  }

  /**
   * Nulling mLvListview here is what the orders handler checks to drop late replies.
   */
  @Override public void unbind(T target) {
    target.mTvFailure = null;
    target.mLvListview = null;
  }
}
