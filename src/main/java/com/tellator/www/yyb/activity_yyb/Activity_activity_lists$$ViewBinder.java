/*
 * Looks up the required WebView with id wv_web in the source, casts it and stores it in
 * target.mWvWeb; unbind sets that field back to null.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class Activity_activity_lists$$ViewBinder<T extends Activity_activity_lists> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_web, "field 'mWvWeb'");
    target.mWvWeb = finder.castView(view, R.id.wv_web, "field 'mWvWeb'");
  }

  @Override public void unbind(T target) {
    target.mWvWeb = null;
  }
}
