/*
 * Binds the views of the data-analysis screen into Activity_Data_Analysis's fields and sends
 * clicks on its two back controls to the activity's onClick. bind finds each required view by id
 * and casts it into its field. For the two back views it also installs a debouncing listener.
 * unbind sets all six fields back to null.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_Data_Analysis$$ViewBinder<T extends Activity_Data_Analysis> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description is what ButterKnife reports if the id is missing, so every one of these ids
    // must be present in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.progressBar1, "field 'mProgressBar1'");
    // The activity's page loading relies on the WebView and progress bar fields, which are set
    // once bind has run.
    view = finder.findRequiredView(source, R.id.wb_web, "field 'mWbWeb'");
    target.mWbWeb = finder.castView(view, R.id.wb_web, "field 'mWbWeb'");
  }

  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mProgressBar1 = null;
    target.mWbWeb = null;
  }
}
