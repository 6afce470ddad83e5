/*
 * Connects an activity's view fields and its click handler to the views in its layout through
 * ButterKnife's Finder. bind looks up each view by id in source, casts it to the field's type and
 * stores it on the target. Nine of the fifteen views also get a listener, and each of these
 * listeners forwards to the target's single onClick(View), which tells the views apart by id.
 * unbind only clears the fifteen fields again.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * The type bound lets the binder serve this activity or a subclass; it writes the target's fields
 * directly, so those fields cannot be private.
 */
public class Activity_checking_in_demo_forZ$$ViewBinder<T extends Activity_checking_in_demo_forZ> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before the variable is overwritten by the next one.
    View view;
    // findRequiredView throws if the id is not found in source; the quoted text only feeds that
    // error message, naming the field and the method that needed the view.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    // castView casts to the field's declared type; a layout view of another type fails here, with
    // the same kind of description in the message.
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The debouncing listener drops a click that arrives before the reset posted by an earlier
    // click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as the title get a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onClick'");
    target.mLlLeft = finder.castView(view, R.id.ll_left, "field 'mLlLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday'");
    target.mTvToday = finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'mDateText' and method 'onClick'");
    target.mDateText = finder.castView(view, R.id.date_text, "field 'mDateText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.week_text, "field 'mWeekText'");
    target.mWeekText = finder.castView(view, R.id.week_text, "field 'mWeekText'");
    view = finder.findRequiredView(source, R.id.date_operator_ll, "field 'mDateOperatorLl'");
    target.mDateOperatorLl = finder.castView(view, R.id.date_operator_ll, "field 'mDateOperatorLl'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onClick'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh container are bound by field only; the activity sets their adapter
    // and refresh listener itself after bind returns.
    view = finder.findRequiredView(source, R.id.lv_checking_all, "field 'mLvCheckingAll'");
    target.mLvCheckingAll = finder.castView(view, R.id.lv_checking_all, "field 'mLvCheckingAll'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.tv_yuangong_name, "field 'mTvYuangongName' and method 'onClick'");
    target.mTvYuangongName = finder.castView(view, R.id.tv_yuangong_name, "field 'mTvYuangongName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views. Any use of these fields after
   * unbind fails with a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mIvLeft = null;
    target.mLlLeft = null;
    target.mTvToday = null;
    target.mDateText = null;
    target.mWeekText = null;
    target.mDateOperatorLl = null;
    target.mIvRight = null;
    target.mLlRight = null;
    target.mLvCheckingAll = null;
    target.mSrl = null;
    target.mTvYuangongName = null;
  }
}
