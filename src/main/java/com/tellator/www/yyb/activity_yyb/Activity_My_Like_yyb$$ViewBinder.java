/*
 * Connects the views of the favourites screen to an Activity_My_Like_yyb instance. bind looks up
 * each required view by id and casts it into the matching field. The back area and the title text
 * also get a debouncing click listener that forwards to the target's onClick(View). unbind clears
 * the same five fields.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_My_Like_yyb$$ViewBinder<T extends Activity_My_Like_yyb> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife uses the description string in the error it raises when this required id is not
    // found in the source.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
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
    view = finder.findRequiredView(source, R.id.tv_failure, "field 'mTvFailure'");
    target.mTvFailure = finder.castView(view, R.id.tv_failure, "field 'mTvFailure'");
  }

  /**
   * unbind only nulls the fields that bind filled; the click listeners set in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlHeadRight = null;
    target.mLvListview = null;
    target.mTvFailure = null;
  }
}
