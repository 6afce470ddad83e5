/*
 * Wires an Activity_oa instance to its inflated layout. bind looks up seventeen views by resource
 * id, casts each one to the type of its matching field and stores it there. It also gives six of
 * those views a click listener that forwards to the activity's single onClick(View). unbind later
 * sets the same seventeen fields back to null. ButterKnife runs bind when the activity calls
 * ButterKnife.bind(this), and that must happen after the content view is set, because the lookups
 * search the views already under source.
 */
package com.tellator.www.yyb.activity_askme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.LoadMoreListView;

/**
 * The type parameter lets the binder fill the fields of Activity_oa or of any subclass. The fields
 * are package-visible in the activity, which is what lets this class, in the same package, assign
 * them directly.
 */
public class Activity_oa$$ViewBinder<T extends Activity_oa> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reusing the local does not change which object receives the click.
    View view;
    // findRequiredView throws an exception quoting the description string when the id is missing
    // from the layout, instead of leaving the field null. The wording names both the field and
    // onClick because this view also gets a listener.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled. Every listener here passes the clicked view on, and onClick tells the views apart
    // by id.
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
    // Views whose description has no "and method" only get a field assignment, with no listener
    // attached.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.bu_oa, "field 'mBuOa' and method 'onClick'");
    target.mBuOa = finder.castView(view, R.id.bu_oa, "field 'mBuOa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
    target.mLvRecently = finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.ll_show_oa, "field 'mLlShowOa'");
    target.mLlShowOa = finder.castView(view, R.id.ll_show_oa, "field 'mLlShowOa'");
    view = finder.findRequiredView(source, R.id.tv_workflowname, "field 'mTvWorkflowname'");
    target.mTvWorkflowname = finder.castView(view, R.id.tv_workflowname, "field 'mTvWorkflowname'");
    view = finder.findRequiredView(source, R.id.tv_createdate, "field 'mTvCreatedate'");
    target.mTvCreatedate = finder.castView(view, R.id.tv_createdate, "field 'mTvCreatedate'");
    view = finder.findRequiredView(source, R.id.tv_nodename, "field 'mTvNodename'");
    target.mTvNodename = finder.castView(view, R.id.tv_nodename, "field 'mTvNodename'");
  }

  /**
   * Only the field references are cleared here; the listeners attached in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mBuOa = null;
    target.mTodey = null;
    target.mMonth = null;
    target.mYear = null;
    target.mTvTodayLine = null;
    target.mTvMonthLine = null;
    target.mTvYearLine = null;
    target.mLvRecently = null;
    target.mSrl = null;
    target.mLlShowOa = null;
    target.mTvWorkflowname = null;
    target.mTvCreatedate = null;
    target.mTvNodename = null;
  }
}
