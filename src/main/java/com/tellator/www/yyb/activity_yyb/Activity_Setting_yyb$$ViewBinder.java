/*
 * Binds the settings screen's five views into the target activity's fields, looking each one up by
 * id in the source and casting it to the field's type. The back, change-password, clear-cache and
 * log-out views also get a debouncing click listener. That listener forwards every click to the
 * target's onClick, which chooses the action by view id. unbind nulls all five fields so the
 * target stops holding the views.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_Setting_yyb$$ViewBinder<T extends Activity_Setting_yyb> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound for display only, so it gets no listener.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_modifypwd, "field 'mLlModifypwd' and method 'onClick'");
    target.mLlModifypwd = finder.castView(view, R.id.ll_modifypwd, "field 'mLlModifypwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'mClearCache' and method 'onClick'");
    target.mClearCache = finder.castView(view, R.id.clear_cache, "field 'mClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_log_out, "field 'mBtLogOut' and method 'onClick'");
    target.mBtLogOut = finder.castView(view, R.id.bt_log_out, "field 'mBtLogOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlModifypwd = null;
    target.mClearCache = null;
    target.mBtLogOut = null;
  }
}
