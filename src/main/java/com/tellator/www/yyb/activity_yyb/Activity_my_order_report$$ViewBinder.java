/*
 * Connects the order report screen's views to its fields. bind looks up each required view by id
 * in the source and casts it into the matching field of the target activity. Clicks on the back
 * area and on the title go through debouncing listeners to the activity's onClick. unbind sets the
 * same five fields back to null.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_my_order_report$$ViewBinder<T extends Activity_my_order_report> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the description string
    // names the field and method that error reports.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName' and method 'onClick'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
    target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
    view = finder.findRequiredView(source, R.id.tv_show_nothingw, "field 'mTvShowNothingw'");
    target.mTvShowNothingw = finder.castView(view, R.id.tv_show_nothingw, "field 'mTvShowNothingw'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so the activity stops holding the view tree
    // after unbinding.
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlHeadRight = null;
    target.mLvListview = null;
    target.mTvShowNothingw = null;
  }
}
