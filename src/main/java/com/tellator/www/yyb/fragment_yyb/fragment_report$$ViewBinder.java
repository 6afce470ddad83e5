/*
 * Connects fragment_report to its inflated layout. bind finds the list view and the failure text
 * view by ID, casts each to its field type and stores it on the target. unbind clears both fields,
 * so the fragment holds no views once its view is gone.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class fragment_report$$ViewBinder<T extends fragment_report> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
    target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
    view = finder.findRequiredView(source, R.id.tv_failure, "field 'mTvFailure'");
    target.mTvFailure = finder.castView(view, R.id.tv_failure, "field 'mTvFailure'");
  }

  @Override public void unbind(T target) {
    target.mLvListview = null;
    target.mTvFailure = null;
  }
}
