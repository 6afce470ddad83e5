/*
 * Connects Activity_tuandui_yyb to its layout: bind finds the required view with id wv_web and
 * stores it in mWvWeb, and unbind clears that field so the activity no longer holds the view.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class Activity_tuandui_yyb$$ViewBinder<T extends com.tellator.www.yyb.activity_yyb.Activity_tuandui_yyb> implements butterknife.ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_web, "field 'mWvWeb'");
    target.mWvWeb = finder.castView(view, R.id.wv_web, "field 'mWvWeb'");
  }

  @Override
  public void unbind(T target) {
    target.mWvWeb = null;
  }
}
