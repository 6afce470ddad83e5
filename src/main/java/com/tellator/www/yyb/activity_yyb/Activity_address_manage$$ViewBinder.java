/*
 * Binds the address-management screen's layout views to the activity's fields and sends their
 * clicks to the activity. bind looks up five views by id and casts each into its field. It
 * attaches listeners to the back row and the bottom button, and both forward to target.onClick.
 * unbind nulls the same five fields so the activity no longer holds the views.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

public class Activity_address_manage$$ViewBinder<T extends com.tellator.www.yyb.activity_yyb.Activity_address_manage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source layout, and the quoted
    // description is used in that error message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // ButterKnife's DebouncingOnClickListener drops repeat taps that arrive before its reset, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
    target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
    view = finder.findRequiredView(source, R.id.bt_log_out, "field 'mBtLogOut' and method 'onClick'");
    target.mBtLogOut = finder.castView(view, R.id.bt_log_out, "field 'mBtLogOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlHeadRight = null;
    target.mLvListview = null;
    target.mBtLogOut = null;
  }
}
