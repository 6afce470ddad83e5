/*
 * Binds the comment screen's views to its fields. bind looks up each resource id in the given
 * source, casts the view to the field's type and stores it on the target. It also hooks the back
 * and right-header containers to the target's onClick through a debouncing listener. unbind clears
 * the same eleven fields, so after it the activity holds no view references.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_comment_to_yyb$$ViewBinder<T extends Activity_comment_to_yyb> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the inflated layout or bind stops at the first missing one.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // The listener is attached to the view just found, before view is reassigned by the next
    // lookup. The debouncing base class drops repeat clicks that arrive before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'mTvLeftText'");
    target.mTvLeftText = finder.castView(view, R.id.tv_left_text, "field 'mTvLeftText'");
    view = finder.findRequiredView(source, R.id.tv_title_synopsis, "field 'mTvTitleSynopsis'");
    target.mTvTitleSynopsis = finder.castView(view, R.id.tv_title_synopsis, "field 'mTvTitleSynopsis'");
    view = finder.findRequiredView(source, R.id.tv_today_line, "field 'mTvTodayLine'");
    target.mTvTodayLine = finder.castView(view, R.id.tv_today_line, "field 'mTvTodayLine'");
    view = finder.findRequiredView(source, R.id.tv_month_line, "field 'mTvMonthLine'");
    target.mTvMonthLine = finder.castView(view, R.id.tv_month_line, "field 'mTvMonthLine'");
    view = finder.findRequiredView(source, R.id.tv_year_line, "field 'mTvYearLine'");
    target.mTvYearLine = finder.castView(view, R.id.tv_year_line, "field 'mTvYearLine'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'mTvRightText'");
    target.mTvRightText = finder.castView(view, R.id.tv_right_text, "field 'mTvRightText'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight' and method 'onClick'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
    // This uses the same routing as the back button, and the target's onClick tells the two apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
    target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
    view = finder.findRequiredView(source, R.id.wv_web, "field 'mWvWeb'");
    target.mWvWeb = finder.castView(view, R.id.wv_web, "field 'mWvWeb'");
  }

  /**
   * This runs through ButterKnife.unbind in the activity's onDestroy, and any code running
   * afterwards sees null fields.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvLeftText = null;
    target.mTvTitleSynopsis = null;
    target.mTvTodayLine = null;
    target.mTvMonthLine = null;
    target.mTvYearLine = null;
    target.mTvRightText = null;
    target.mIvHeadRight = null;
    target.mLlHeadRight = null;
    target.mRlHead = null;
    target.mWvWeb = null;
  }
}
