/*
 * Wires the views of a fragment_mine instance to its annotated fields and sends taps on five row
 * layouts to its onClick method, for ButterKnife to call through ButterKnife.bind and
 * ButterKnife.unbind. bind looks up each id in the source view through the Finder, casts the
 * result to the field's declared type and stores it on the target. unbind sets every one of those
 * fields back to null. bind has to run before the target reads any field, and after unbind each
 * field stays null until the next bind.
 */
package com.tellator.www.yyb.fragment_askme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * T is bounded to fragment_mine so the binder can write that class's package-private fields
 * directly; the binder has no fields of its own, so one instance can serve any number of targets.
 */
public class fragment_mine$$ViewBinder<T extends com.tellator.www.yyb.fragment_askme.fragment_mine> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; it only carries the found view from findRequiredView to the
    // cast and, for the clickable rows, to setOnClickListener.
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the field's type, each naming the field from the description string, so binding stops
    // at the first layout mismatch.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.et_c_name, "field 'mEtCName'");
    target.mEtCName = finder.castView(view, R.id.et_c_name, "field 'mEtCName'");
    view = finder.findRequiredView(source, R.id.et_c_company, "field 'mEtCCompany'");
    target.mEtCCompany = finder.castView(view, R.id.et_c_company, "field 'mEtCCompany'");
    view = finder.findRequiredView(source, R.id.tv_changepsw, "field 'mTvChangepsw'");
    target.mTvChangepsw = finder.castView(view, R.id.tv_changepsw, "field 'mTvChangepsw'");
    view = finder.findRequiredView(source, R.id.iv_changepsw, "field 'mIvChangepsw'");
    target.mIvChangepsw = finder.castView(view, R.id.iv_changepsw, "field 'mIvChangepsw'");
    view = finder.findRequiredView(source, R.id.tv_about_us, "field 'mTvAboutUs'");
    target.mTvAboutUs = finder.castView(view, R.id.tv_about_us, "field 'mTvAboutUs'");
    view = finder.findRequiredView(source, R.id.iv_about_us, "field 'mIvAboutUs'");
    target.mIvAboutUs = finder.castView(view, R.id.iv_about_us, "field 'mIvAboutUs'");
    view = finder.findRequiredView(source, R.id.tv_ResetPwdAdmin, "field 'mTvResetPwdAdmin'");
    target.mTvResetPwdAdmin = finder.castView(view, R.id.tv_ResetPwdAdmin, "field 'mTvResetPwdAdmin'");
    view = finder.findRequiredView(source, R.id.iv_ResetPwdAdmin, "field 'mIvResetPwdAdmin'");
    target.mIvResetPwdAdmin = finder.castView(view, R.id.iv_ResetPwdAdmin, "field 'mIvResetPwdAdmin'");
    view = finder.findRequiredView(source, R.id.ll_ResetPwdAdmin, "field 'mLlResetPwdAdmin'");
    target.mLlResetPwdAdmin = finder.castView(view, R.id.ll_ResetPwdAdmin, "field 'mLlResetPwdAdmin'");
    view = finder.findRequiredView(source, R.id.tv_set_up, "field 'mTvSetUp'");
    target.mTvSetUp = finder.castView(view, R.id.tv_set_up, "field 'mTvSetUp'");
    view = finder.findRequiredView(source, R.id.iv_set_up, "field 'mIvSetUp'");
    target.mIvSetUp = finder.castView(view, R.id.iv_set_up, "field 'mIvSetUp'");
    view = finder.findRequiredView(source, R.id.tv_contact_us, "field 'mTvContactUs'");
    target.mTvContactUs = finder.castView(view, R.id.tv_contact_us, "field 'mTvContactUs'");
    view = finder.findRequiredView(source, R.id.tv_changpin, "field 'mTvChangpin'");
    target.mTvChangpin = finder.castView(view, R.id.tv_changpin, "field 'mTvChangpin'");
    view = finder.findRequiredView(source, R.id.iv_changpin, "field 'mIvChangpin'");
    target.mIvChangpin = finder.castView(view, R.id.iv_changpin, "field 'mIvChangpin'");
    view = finder.findRequiredView(source, R.id.iv_contact_us, "field 'mIvContactUs'");
    target.mIvContactUs = finder.castView(view, R.id.iv_contact_us, "field 'mIvContactUs'");
    // The description names both the field and onClick because this one view serves both, and the
    // listener is attached to the same view object that was just cast and stored.
    view = finder.findRequiredView(source, R.id.ll_test_web, "field 'mLlTestWeb' and method 'onClick'");
    target.mLlTestWeb = finder.castView(view, R.id.ll_test_web, "field 'mLlTestWeb'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts after an accepted click, so a quick double tap reaches onClick once; doClick
    // forwards the tapped view, whose id onClick switches on.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same pattern as the row above: store the layout, then forward its debounced clicks to the
    // shared onClick.
    view = finder.findRequiredView(source, R.id.ll_turnto_yyb, "field 'mLlTurntoYyb' and method 'onClick'");
    target.mLlTurntoYyb = finder.castView(view, R.id.ll_turnto_yyb, "field 'mLlTurntoYyb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tv_set_up, "field 'mLlTvSetUp' and method 'onClick'");
    target.mLlTvSetUp = finder.castView(view, R.id.ll_tv_set_up, "field 'mLlTvSetUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This id starts with capital LL, unlike the other rows; the layout, this lookup and the case
    // in onClick must all use that exact spelling.
    view = finder.findRequiredView(source, R.id.LL_tv_changepsw, "field 'mLLTvChangepsw' and method 'onClick'");
    target.mLLTvChangepsw = finder.castView(view, R.id.LL_tv_changepsw, "field 'mLLTvChangepsw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tv_contact_us, "field 'mLlTvContactUs' and method 'onClick'");
    target.mLlTvContactUs = finder.castView(view, R.id.ll_tv_contact_us, "field 'mLlTvContactUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears each field that bind set, in the same order, so the fragment no longer references the
   * old views; the click listeners stay on those views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mEtCName = null;
    target.mEtCCompany = null;
    target.mTvChangepsw = null;
    target.mIvChangepsw = null;
    target.mTvAboutUs = null;
    target.mIvAboutUs = null;
    target.mTvResetPwdAdmin = null;
    target.mIvResetPwdAdmin = null;
    target.mLlResetPwdAdmin = null;
    target.mTvSetUp = null;
    target.mIvSetUp = null;
    target.mTvContactUs = null;
    target.mTvChangpin = null;
    target.mIvChangpin = null;
    target.mIvContactUs = null;
    target.mLlTestWeb = null;
    target.mLlTurntoYyb = null;
    target.mLlTvSetUp = null;
    target.mLLTvChangepsw = null;
    target.mLlTvContactUs = null;
  }
}
