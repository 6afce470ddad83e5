/*
 * Binds the enterprise-application screen's views to its fields and routes taps on fourteen of
 * them to the activity's single onClick handler. bind looks up each view by id in the source,
 * casts it to the field's type and stores it. unbind later clears every one of those fields. bind
 * must run after the layout has been set, because every lookup is required and fails if its id is
 * absent. unbind is the reverse step and drops the activity's references to its views.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_enterprise_application$$ViewBinder<T extends Activity_enterprise_application> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it; each listener passes the
   * tapped view to target.onClick, and the activity's switch tells the views apart by their id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, so bind stops there; fields
    // bound earlier stay set and later ones stay null. The quoted text names the field and method,
    // so the error points at the binding that failed.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    // castView converts the found view to the declared type of mTvBack, a TextView, and fails with
    // a similar message if the layout uses a different view class for this id.
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The debouncing listener ignores further clicks on any such view until the main thread has
    // handled the first one, so a quick double tap does not call onClick twice.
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
    // The title and name views get a field but no listener, matching their absence from the
    // activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.tv_checking_in, "field 'mTvCheckingIn' and method 'onClick'");
    target.mTvCheckingIn = finder.castView(view, R.id.tv_checking_in, "field 'mTvCheckingIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checking_in, "field 'mIvCheckingIn' and method 'onClick'");
    target.mIvCheckingIn = finder.castView(view, R.id.iv_checking_in, "field 'mIvCheckingIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container rows also get a field but no listener; the activity toggles the visibility of
    // ll_showShc and ll_address_book, while this row is only bound.
    view = finder.findRequiredView(source, R.id.ll_checking_in, "field 'mLlCheckingIn'");
    target.mLlCheckingIn = finder.castView(view, R.id.ll_checking_in, "field 'mLlCheckingIn'");
    view = finder.findRequiredView(source, R.id.tv_scheduling, "field 'mTvScheduling' and method 'onClick'");
    target.mTvScheduling = finder.castView(view, R.id.tv_scheduling, "field 'mTvScheduling'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scheduling, "field 'mIvScheduling' and method 'onClick'");
    target.mIvScheduling = finder.castView(view, R.id.iv_scheduling, "field 'mIvScheduling'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_showShc, "field 'mLlShowShc'");
    target.mLlShowShc = finder.castView(view, R.id.ll_showShc, "field 'mLlShowShc'");
    view = finder.findRequiredView(source, R.id.tv_web, "field 'mTvWeb' and method 'onClick'");
    target.mTvWeb = finder.castView(view, R.id.tv_web, "field 'mTvWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_web, "field 'mIvWeb' and method 'onClick'");
    target.mIvWeb = finder.castView(view, R.id.iv_web, "field 'mIvWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail' and method 'onClick'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_email, "field 'mIvEmail' and method 'onClick'");
    target.mIvEmail = finder.castView(view, R.id.iv_email, "field 'mIvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_oa, "field 'mTvOa' and method 'onClick'");
    target.mTvOa = finder.castView(view, R.id.tv_oa, "field 'mTvOa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_oa, "field 'mIvOa' and method 'onClick'");
    target.mIvOa = finder.castView(view, R.id.iv_oa, "field 'mIvOa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_mobile, "field 'mTvGetMobile' and method 'onClick'");
    target.mTvGetMobile = finder.castView(view, R.id.tv_get_mobile, "field 'mTvGetMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_get_mobile, "field 'mIvGetMobile' and method 'onClick'");
    target.mIvGetMobile = finder.castView(view, R.id.iv_get_mobile, "field 'mIvGetMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address-book row is bound last; initUI reads it together with ll_showShc, so both ids
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_address_book, "field 'mLlAddressBook'");
    target.mLlAddressBook = finder.castView(view, R.id.ll_address_book, "field 'mLlAddressBook'");
  }

  /**
   * Sets each of the nineteen fields bound above back to null but leaves the click listeners on
   * the views themselves; any later use of these fields in the activity would throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mTvCheckingIn = null;
    target.mIvCheckingIn = null;
    target.mLlCheckingIn = null;
    target.mTvScheduling = null;
    target.mIvScheduling = null;
    target.mLlShowShc = null;
    target.mTvWeb = null;
    target.mIvWeb = null;
    target.mTvEmail = null;
    target.mIvEmail = null;
    target.mTvOa = null;
    target.mIvOa = null;
    target.mTvGetMobile = null;
    target.mIvGetMobile = null;
    target.mLlAddressBook = null;
  }
}
