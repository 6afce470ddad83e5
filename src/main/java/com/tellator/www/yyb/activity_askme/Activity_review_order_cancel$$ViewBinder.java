/*
 * ButterKnife binder that wires the review-cancel screen's views into the activity's fields and
 * routes clicks to its single onClick method. bind looks up each view by id in the source, casts
 * it to the field's type and stores it on the target. Six of the views also get a click listener
 * that forwards to target.onClick, where the view id picks the action. unbind clears the same
 * eleven fields after the screen is done with them.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * The type bound T lets bind write the activity's package-private fields directly, which is why
 * those fields cannot be private.
 */
public class Activity_review_order_cancel$$ViewBinder<T extends Activity_review_order_cancel> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the field if the id is absent from the layout,
   * so a layout change that drops one of these ids breaks at bind time rather than later with a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap on a search view
    // does not start two requests.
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
    // Views from here on that have no listener are only stored, and the activity reads or updates
    // them itself.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.et_dingdanleixing, "field 'mEtDingdanleixing'");
    target.mEtDingdanleixing = finder.castView(view, R.id.et_dingdanleixing, "field 'mEtDingdanleixing'");
    view = finder.findRequiredView(source, R.id.iv_dingdanleixing_clear, "field 'mIvDingdanleixingClear' and method 'onClick'");
    target.mIvDingdanleixingClear = finder.castView(view, R.id.iv_dingdanleixing_clear, "field 'mIvDingdanleixingClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dingdanleixing_clear, "field 'mLlDingdanleixingClear' and method 'onClick'");
    target.mLlDingdanleixingClear = finder.castView(view, R.id.ll_dingdanleixing_clear, "field 'mLlDingdanleixingClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_search, "field 'mImSearch' and method 'onClick'");
    target.mImSearch = finder.castView(view, R.id.im_search, "field 'mImSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onClick'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show_search, "field 'mLlShowSearch'");
    target.mLlShowSearch = finder.castView(view, R.id.ll_show_search, "field 'mLlShowSearch'");
    view = finder.findRequiredView(source, R.id.lv_info, "field 'mLvInfo'");
    target.mLvInfo = finder.castView(view, R.id.lv_info, "field 'mLvInfo'");
  }

  /**
   * Nulling each field lets the views be released while the target object lives on, and any use
   * after this point fails with a null reference.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mEtDingdanleixing = null;
    target.mIvDingdanleixingClear = null;
    target.mLlDingdanleixingClear = null;
    target.mImSearch = null;
    target.mLlSearch = null;
    target.mLlShowSearch = null;
    target.mLvInfo = null;
  }
}
