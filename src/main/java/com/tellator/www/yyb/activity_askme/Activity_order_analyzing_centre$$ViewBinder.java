/*
 * Connects the order-ranking activity's layout to its fields and its click handler. bind looks up
 * seventeen views by id in source, casts each to its field's type and stores it on target. Seven
 * of those views also get a listener that forwards to target.onClick. unbind clears the same
 * fields so the activity no longer holds the views.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * T is bounded to the activity so bind and unbind can write its view fields directly, which is why
 * those fields must stay visible within the package.
 */
public class Activity_order_analyzing_centre$$ViewBinder<T extends com.tellator.www.yyb.activity_askme.Activity_order_analyzing_centre> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, as an activity or a view; the activity calls
   * ButterKnife.bind(this) after setContentView, so the ids can be found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from the layout, so dropping one of these ids breaks binding at startup instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself on the main thread, so a double tap does not start two loads or open two
    // pickers; all clickable views route to the one onClick, which switches on the view id.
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
    // Views without a listener are only looked up and cast; a different widget type in the layout
    // makes castView fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    // The field is declared as the custom list type, so the layout element with this id must be
    // that type for the cast to succeed.
    view = finder.findRequiredView(source, R.id.lv_person_saleroom, "field 'mLvPersonSaleroom'");
    target.mLvPersonSaleroom = finder.castView(view, R.id.lv_person_saleroom, "field 'mLvPersonSaleroom'");
    view = finder.findRequiredView(source, R.id.todey, "field 'mTodey' and method 'onClick'");
    target.mTodey = finder.castView(view, R.id.todey, "field 'mTodey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.month, "field 'mMonth' and method 'onClick'");
    target.mMonth = finder.castView(view, R.id.month, "field 'mMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year, "field 'mYear' and method 'onClick'");
    target.mYear = finder.castView(view, R.id.year, "field 'mYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_today_line, "field 'mTvTodayLine'");
    target.mTvTodayLine = finder.castView(view, R.id.tv_today_line, "field 'mTvTodayLine'");
    view = finder.findRequiredView(source, R.id.tv_month_line, "field 'mTvMonthLine'");
    target.mTvMonthLine = finder.castView(view, R.id.tv_month_line, "field 'mTvMonthLine'");
    view = finder.findRequiredView(source, R.id.tv_year_line, "field 'mTvYearLine'");
    target.mTvYearLine = finder.castView(view, R.id.tv_year_line, "field 'mTvYearLine'");
    view = finder.findRequiredView(source, R.id.tv_begintime, "field 'mTvBegintime'");
    target.mTvBegintime = finder.castView(view, R.id.tv_begintime, "field 'mTvBegintime'");
    view = finder.findRequiredView(source, R.id.bt_begintime, "field 'mBtBegintime' and method 'onClick'");
    target.mBtBegintime = finder.castView(view, R.id.bt_begintime, "field 'mBtBegintime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime'");
    target.mTvEndtime = finder.castView(view, R.id.tv_endtime, "field 'mTvEndtime'");
    view = finder.findRequiredView(source, R.id.bt_endtime, "field 'mBtEndtime' and method 'onClick'");
    target.mBtEndtime = finder.castView(view, R.id.bt_endtime, "field 'mBtEndtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field bind set, in the same order; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.mLvPersonSaleroom = null;
    target.mTodey = null;
    target.mMonth = null;
    target.mYear = null;
    target.mTvTodayLine = null;
    target.mTvMonthLine = null;
    target.mTvYearLine = null;
    target.mTvBegintime = null;
    target.mBtBegintime = null;
    target.mTvEndtime = null;
    target.mBtEndtime = null;
  }
}
