/*
 * Binds five views of the Activity_yaoqingma_yyb layout to the activity's fields and sends taps on
 * ll_back and iv_yaoqingma to the activity's onClick; unbind nulls the same fields. Each lookup is
 * required, so bind has to run after the layout is set and every id must be present in source.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_yaoqingma_yyb$$ViewBinder<T extends Activity_yaoqingma_yyb> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_yaoqingma, "field 'mIvYaoqingma' and method 'onClick'");
    target.mIvYaoqingma = finder.castView(view, R.id.iv_yaoqingma, "field 'mIvYaoqingma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yaoqingma, "field 'mTvYaoqingma'");
    target.mTvYaoqingma = finder.castView(view, R.id.tv_yaoqingma, "field 'mTvYaoqingma'");
  }

  /**
   * Clears only the references set in bind; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlHeadRight = null;
    target.mIvYaoqingma = null;
    target.mTvYaoqingma = null;
  }
}
