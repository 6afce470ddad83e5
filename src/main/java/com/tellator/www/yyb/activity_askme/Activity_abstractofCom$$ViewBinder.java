/*
 * Connects the company-profile screen to its layout: bind looks up three text views by id and
 * stores them in the activity's fields, and sends clicks on the back text and the web button to
 * the activity's single onClick. unbind clears those fields again.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_abstractofCom$$ViewBinder<T extends Activity_abstractofCom> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id here
    // must exist in the activity's content view before bind runs.
    view = finder.findRequiredView(source, R.id.tv_abs, "field 'mTvAbs'");
    target.mTvAbs = (TextView) finder.castView(view, R.id.tv_abs, "field 'mTvAbs'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = (TextView) finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    // The web button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_web, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvAbs = null;
    target.mTvBack = null;
    target.mTvTitlename = null;
  }
}
