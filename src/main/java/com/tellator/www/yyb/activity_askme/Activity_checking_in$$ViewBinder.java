/*
 * Wires the checking-in screen's views and click handlers into an Activity_checking_in instance,
 * then clears those references again. bind looks up each of seven views by layout id, casts it
 * into the matching target field, and gives four of them a click listener that forwards to
 * target.onClick. unbind nulls the same seven fields, so it should only run after bind and once
 * the views are no longer needed.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_checking_in$$ViewBinder<T extends Activity_checking_in> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field/method description if the id is absent from the
   * layout. So every one of these ids must exist in the inflated layout or binding stops at the
   * first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the back
    // arrow reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    // The image and its surrounding row (ll_p_name below) both route to onClick, which opens the
    // same popup for either.
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_checking, "field 'mRlChecking'");
    target.mRlChecking = finder.castView(view, R.id.rl_checking, "field 'mRlChecking'");
    view = finder.findRequiredView(source, R.id.frame_content, "field 'mFrameContent'");
    target.mFrameContent = finder.castView(view, R.id.frame_content, "field 'mFrameContent'");
    view = finder.findRequiredView(source, R.id.ll_p_name, "field 'mLlPName' and method 'onClick'");
    target.mLlPName = finder.castView(view, R.id.ll_p_name, "field 'mLlPName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling every field lets the views be released once unbound; any later use of these fields on
   * the target will throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mRlChecking = null;
    target.mFrameContent = null;
    target.mLlPName = null;
  }
}
