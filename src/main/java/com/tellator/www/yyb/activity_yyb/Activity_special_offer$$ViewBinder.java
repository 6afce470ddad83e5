/*
 * Connects Activity_special_offer to its layout: bind finds the back container, the title text and
 * the right-hand header container by id and stores them in the activity's fields, and routes
 * clicks on the back container to the activity's onClick; unbind sets all three fields back to
 * null.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_special_offer$$ViewBinder<T extends com.tellator.www.yyb.activity_yyb.Activity_special_offer> implements butterknife.ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap calls onClick, and so
    // finish, only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    // Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
  }

  @Override
  public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlHeadRight = null;
  }
}
