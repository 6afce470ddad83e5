/*
 * Declares the thirteen view fields that Activity_order_item_info uses and connects five of its
 * views to that activity's click handler. bind looks up each view by resource id in the given
 * source, casts it to the field's type and stores it in the matching field of target. For the
 * clickable views, it also attaches a listener that passes the click on to target.onClick. unbind
 * later sets every one of those fields back to null.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_order_item_info$$ViewBinder<T extends Activity_order_item_info> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind call, in a fixed order: look up, cast, store, then attach a listener where
   * the view needs one. The single view local is reused for each step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is missing from the
    // inflated layout. Every view listed here must therefore be present in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // tv_back, tv_back_text, tv_orderNo, iv_more and back all get this same forwarding listener.
    // target.onClick tells them apart by view id, and the debouncing base class drops rapid repeat
    // clicks.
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
    // Views that only show text get a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.tv_fullname, "field 'mTvFullname'");
    target.mTvFullname = finder.castView(view, R.id.tv_fullname, "field 'mTvFullname'");
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'mTvOrderNo' and method 'onClick'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'mTvOrderNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submitTime, "field 'mTvSubmitTime'");
    target.mTvSubmitTime = finder.castView(view, R.id.tv_submitTime, "field 'mTvSubmitTime'");
    view = finder.findRequiredView(source, R.id.tv_checkTime, "field 'mTvCheckTime'");
    target.mTvCheckTime = finder.castView(view, R.id.tv_checkTime, "field 'mTvCheckTime'");
    view = finder.findRequiredView(source, R.id.tv_finishTime, "field 'mTvFinishTime'");
    target.mTvFinishTime = finder.castView(view, R.id.tv_finishTime, "field 'mTvFinishTime'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'mTvPatientName'");
    target.mTvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'mTvPatientName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets exactly the thirteen fields that bind filled in, so the target no longer refers to the
   * views. The listeners remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mTvFullname = null;
    target.mTvOrderNo = null;
    target.mTvSubmitTime = null;
    target.mTvCheckTime = null;
    target.mTvFinishTime = null;
    target.mTvPatientName = null;
    target.mTvStatus = null;
    target.mIvMore = null;
    target.mBack = null;
  }
}
