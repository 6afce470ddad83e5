/*
 * Connects the unfinished-order screen's views to fields on an Activity_order_nofinish target and
 * releases them again. bind looks up each required view by id in the source, casts it to its field
 * type and stores it on the target. It also gives the two back controls a debouncing click
 * listener that forwards to the target's onClick. unbind clears the same five fields.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_order_nofinish$$ViewBinder<T extends com.tellator.www.yyb.activity_askme.Activity_order_nofinish> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so every one of
    // these ids must exist in the layout; the description string names the field and method for
    // that error.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // Both back views route to one onClick on the target, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = (TextView) finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = (TextView) finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = (View) finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = (TextView) finder.castView(view, R.id.p_name, "field 'mPName'");
    view = (View) finder.findRequiredView(source, R.id.lv_allorder, "field 'mLvAllorder'");
    target.mLvAllorder = (ListView) finder.castView(view, R.id.lv_allorder, "field 'mLvAllorder'");
  }

  @Override
  public void unbind(T target) {
    // Keep this list in step with bind: a field bound there should be nulled here.
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mLvAllorder = null;
  }
}
