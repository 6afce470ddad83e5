/*
 * Wires the fast-order activity's fields to views in its layout and routes clicks on five of those
 * views to the activity's single onClick handler. bind looks up each view by resource id, casts it
 * into the matching field on the target, and for clickable views attaches a listener on that same
 * view instance. unbind clears every field that bind assigned.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_fast_order_demo$$ViewBinder<T extends Activity_fast_order_demo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found, cast and stored before its listener is attached, so the handler always
   * sees the field already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message raised when a required id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The debouncing listener drops a repeated click that arrives before the main thread has
    // handled the earlier one, then forwards the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are only looked up, cast and stored in their field.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.last, "field 'mLast' and method 'onClick'");
    target.mLast = finder.castView(view, R.id.last, "field 'mLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.most, "field 'mMost' and method 'onClick'");
    target.mMost = finder.castView(view, R.id.most, "field 'mMost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_today_line, "field 'mTvTodayLine'");
    target.mTvTodayLine = finder.castView(view, R.id.tv_today_line, "field 'mTvTodayLine'");
    view = finder.findRequiredView(source, R.id.tv_month_line, "field 'mTvMonthLine'");
    target.mTvMonthLine = finder.castView(view, R.id.tv_month_line, "field 'mTvMonthLine'");
    view = finder.findRequiredView(source, R.id.lv_most_or_last, "field 'mLvMostOrLast'");
    target.mLvMostOrLast = finder.castView(view, R.id.lv_most_or_last, "field 'mLvMostOrLast'");
    view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi'");
    target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
    view = finder.findRequiredView(source, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
    target.mLlShowNowifi = finder.castView(view, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'mLlShow'");
    target.mLlShow = finder.castView(view, R.id.ll_show, "field 'mLlShow'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'");
    target.mTvSum = finder.castView(view, R.id.tv_sum, "field 'mTvSum'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onClick'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same fourteen fields bind set, so the target holds no views once unbound.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mLast = null;
    target.mMost = null;
    target.mTvTodayLine = null;
    target.mTvMonthLine = null;
    target.mLvMostOrLast = null;
    target.mIvNowifi = null;
    target.mLlShowNowifi = null;
    target.mLlShow = null;
    target.mTvSum = null;
    target.mBtNext = null;
  }
}
