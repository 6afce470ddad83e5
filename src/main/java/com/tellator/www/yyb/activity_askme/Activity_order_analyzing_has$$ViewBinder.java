/*
 * Wires the activity's layout views into its fields and sends clicks to its single onClick
 * handler. bind looks up each view id in the inflated source, casts it to the field's declared
 * type and stores it on the target. The five tappable views (two back controls and the day, month
 * and year tabs) also get a debouncing listener that forwards the click to target.onClick. unbind
 * clears the same thirteen fields afterwards. bind must run after the layout is set, because every
 * lookup here is required.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

public class Activity_order_analyzing_has$$ViewBinder<T extends Activity_order_analyzing_has> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this descriptive string if the id is absent from the layout, so
    // every binding is mandatory; the string names both the field and the method that depend on
    // the view.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // handled the first one, so a double tap does not run onClick twice; the clicked view is
    // passed on so onClick can switch on its id.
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
    // The views from here down to the list only display content and get no listener.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.lv_person_saleroom, "field 'mLvPersonSaleroom'");
    target.mLvPersonSaleroom = finder.castView(view, R.id.lv_person_saleroom, "field 'mLvPersonSaleroom'");
    // The three period tabs share one handler, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.todey, "field 'mTodey' and method 'onClick'");
    target.mTodey = finder.castView(view, R.id.todey, "field 'mTodey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.month, "field 'mMonth' and method 'onClick'");
    target.mMonth = finder.castView(view, R.id.month, "field 'mMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year, "field 'mYear' and method 'onClick'");
    target.mYear = finder.castView(view, R.id.year, "field 'mYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_today_line, "field 'mTvTodayLine'");
    target.mTvTodayLine = finder.castView(view, R.id.tv_today_line, "field 'mTvTodayLine'");
    view = finder.findRequiredView(source, R.id.tv_month_line, "field 'mTvMonthLine'");
    target.mTvMonthLine = finder.castView(view, R.id.tv_month_line, "field 'mTvMonthLine'");
    view = finder.findRequiredView(source, R.id.tv_year_line, "field 'mTvYearLine'");
    target.mTvYearLine = finder.castView(view, R.id.tv_year_line, "field 'mTvYearLine'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field assigned in bind; a field added to bind needs a matching line here.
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
  }
}
