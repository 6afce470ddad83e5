/*
 * Binds five views of the detail screen onto the activity's fields: title, detail, need, data and
 * back. No listener is set here; the activity wires its own back click after binding. unbind
 * clears the same five fields.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class Activity_detils$$ViewBinder<T extends Activity_detils> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.tv_need, "field 'mTvNeed'");
    target.mTvNeed = finder.castView(view, R.id.tv_need, "field 'mTvNeed'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    // The back view gets only a field binding. Its click handling is set in the activity's initUI.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
  }

  /**
   * Dropping these references is all unbinding does here.
   */
  @Override public void unbind(T target) {
    target.mTvTitlename = null;
    target.mTvDetail = null;
    target.mTvNeed = null;
    target.mTvData = null;
    target.mTvBack = null;
  }
}
