/*
 * Binds five views of the test screen onto the activity's fields: the two back views, the title,
 * the name label and the category list. Taps on the two back views go through debouncing listeners
 * to the activity's onClick. bind needs the layout set first, since it looks up each id in the
 * source. unbind clears the same five fields.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_demo_changping$$ViewBinder<T extends Activity_demo_changping> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at once if the id is absent. A missing view never leaves the field
    // null.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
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
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    // The list view gets only a field binding. Its rows come from the adapter set in the
    // activity's handler.
    view = finder.findRequiredView(source, R.id.lv_leibie, "field 'mLvLeibie'");
    target.mLvLeibie = finder.castView(view, R.id.lv_leibie, "field 'mLvLeibie'");
  }

  /**
   * Only field references are dropped. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mLvLeibie = null;
  }
}
