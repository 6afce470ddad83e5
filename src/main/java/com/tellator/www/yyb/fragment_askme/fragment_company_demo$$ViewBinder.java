/*
 * Connects a fragment_company_demo instance to the views of its inflated layout for ButterKnife.
 * bind runs once per inflation. For every annotated field it finds the view by resource id, casts
 * it to the field's type and stores it on the target, and for each clickable row it installs a
 * debouncing listener that forwards to the target's single onClick(View). unbind later clears the
 * stored view fields so the fragment holds no views after its view is torn down. bind must run
 * before any use of the fields, and unbind after their last use.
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
 * The type parameter lets one binder serve the fragment or a subclass of it, since every
 * assignment goes through the target's package-visible fields.
 */
public class fragment_company_demo$$ViewBinder<T extends com.tellator.www.yyb.fragment_askme.fragment_company_demo> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind, and finder decides how lookups run on it.
   * A single local view is reused for each id in turn, so each listener goes onto whatever view
   * was found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method that needed it so the error points at the right member. castView does
    // the same when the view's class does not match the field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on the back control starts one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every listener passes the clicked view on, so the target tells rows apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The title and name text views get no listener; they are only displayed.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.iv_web, "field 'mIvWeb'");
    target.mIvWeb = finder.castView(view, R.id.iv_web, "field 'mIvWeb'");
    view = finder.findRequiredView(source, R.id.tv_web, "field 'mTvWeb'");
    target.mTvWeb = finder.castView(view, R.id.tv_web, "field 'mTvWeb'");
    // Each feature row repeats the same triple of icon, label and enclosing layout, and only the
    // layout gets the click listener, so taps on a non-clickable icon or label fall through to it.
    view = finder.findRequiredView(source, R.id.ll_web, "field 'mLlWeb' and method 'onClick'");
    target.mLlWeb = finder.castView(view, R.id.ll_web, "field 'mLlWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_oa, "field 'mIvOa'");
    target.mIvOa = finder.castView(view, R.id.iv_oa, "field 'mIvOa'");
    view = finder.findRequiredView(source, R.id.tv_oa, "field 'mTvOa'");
    target.mTvOa = finder.castView(view, R.id.tv_oa, "field 'mTvOa'");
    view = finder.findRequiredView(source, R.id.ll_oa, "field 'mLlOa' and method 'onClick'");
    target.mLlOa = finder.castView(view, R.id.ll_oa, "field 'mLlOa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_email, "field 'mIvEmail'");
    target.mIvEmail = finder.castView(view, R.id.iv_email, "field 'mIvEmail'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.ll_email, "field 'mLlEmail' and method 'onClick'");
    target.mLlEmail = finder.castView(view, R.id.ll_email, "field 'mLlEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_get_mobile, "field 'mIvGetMobile'");
    target.mIvGetMobile = finder.castView(view, R.id.iv_get_mobile, "field 'mIvGetMobile'");
    view = finder.findRequiredView(source, R.id.tv_get_mobile, "field 'mTvGetMobile'");
    target.mTvGetMobile = finder.castView(view, R.id.tv_get_mobile, "field 'mTvGetMobile'");
    view = finder.findRequiredView(source, R.id.ll_get_mobile, "field 'mLlGetMobile' and method 'onClick'");
    target.mLlGetMobile = finder.castView(view, R.id.ll_get_mobile, "field 'mLlGetMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scheduling, "field 'mIvScheduling'");
    target.mIvScheduling = finder.castView(view, R.id.iv_scheduling, "field 'mIvScheduling'");
    view = finder.findRequiredView(source, R.id.tv_scheduling, "field 'mTvScheduling'");
    target.mTvScheduling = finder.castView(view, R.id.tv_scheduling, "field 'mTvScheduling'");
    view = finder.findRequiredView(source, R.id.ll_scheduling, "field 'mLlScheduling' and method 'onClick'");
    target.mLlScheduling = finder.castView(view, R.id.ll_scheduling, "field 'mLlScheduling'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checking_in, "field 'mIvCheckingIn'");
    target.mIvCheckingIn = finder.castView(view, R.id.iv_checking_in, "field 'mIvCheckingIn'");
    view = finder.findRequiredView(source, R.id.tv_checking_in, "field 'mTvCheckingIn'");
    target.mTvCheckingIn = finder.castView(view, R.id.tv_checking_in, "field 'mTvCheckingIn'");
    view = finder.findRequiredView(source, R.id.ll_checking_in, "field 'mLlCheckingIn' and method 'onClick'");
    target.mLlCheckingIn = finder.castView(view, R.id.ll_checking_in, "field 'mLlCheckingIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_government_project, "field 'mIvGovernmentProject'");
    target.mIvGovernmentProject = finder.castView(view, R.id.iv_government_project, "field 'mIvGovernmentProject'");
    view = finder.findRequiredView(source, R.id.tv_government_project, "field 'mTvGovernmentProject'");
    target.mTvGovernmentProject = finder.castView(view, R.id.tv_government_project, "field 'mTvGovernmentProject'");
    view = finder.findRequiredView(source, R.id.ll_government_project, "field 'mLlGovernmentProject' and method 'onClick'");
    target.mLlGovernmentProject = finder.castView(view, R.id.ll_government_project, "field 'mLlGovernmentProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'mTvBeizhu'");
    target.mTvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'mTvBeizhu'");
    // The guide row is bound only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ll_zhinan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each view field back to null so the fragment does not keep the old view tree alive; the
   * listeners stay on the views and go away with them.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mIvWeb = null;
    target.mTvWeb = null;
    target.mLlWeb = null;
    target.mIvOa = null;
    target.mTvOa = null;
    target.mLlOa = null;
    target.mIvEmail = null;
    target.mTvEmail = null;
    target.mLlEmail = null;
    target.mIvGetMobile = null;
    target.mTvGetMobile = null;
    target.mLlGetMobile = null;
    target.mIvScheduling = null;
    target.mTvScheduling = null;
    target.mLlScheduling = null;
    target.mIvCheckingIn = null;
    target.mTvCheckingIn = null;
    target.mLlCheckingIn = null;
    target.mIvGovernmentProject = null;
    target.mTvGovernmentProject = null;
    target.mLlGovernmentProject = null;
    target.mTvBeizhu = null;
  }
}
