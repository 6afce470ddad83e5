/*
 * Connects the order tracking screen's eight views to its fields. The back arrow, back text and
 * the two buttons get debouncing listeners that call target.onClick, which tells them apart by id.
 * The title, the name and the two count labels are bound as plain fields. unbind sets all eight
 * fields back to null.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_trace_order$$ViewBinder<T extends Activity_trace_order> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes bind fail at that point;
   * the string arguments only label the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused, so each listener is attached right after its own lookup.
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
    view = finder.findRequiredView(source, R.id.tv_no_check, "field 'mTvNoCheck'");
    target.mTvNoCheck = finder.castView(view, R.id.tv_no_check, "field 'mTvNoCheck'");
    view = finder.findRequiredView(source, R.id.tv_no_finish, "field 'mTvNoFinish'");
    target.mTvNoFinish = finder.castView(view, R.id.tv_no_finish, "field 'mTvNoFinish'");
    // The two buttons lead to the order list screens; onClick reads the matching count label to
    // decide whether to open them.
    view = finder.findRequiredView(source, R.id.no_check, "field 'mNoCheck' and method 'onClick'");
    target.mNoCheck = finder.castView(view, R.id.no_check, "field 'mNoCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_finish, "field 'mNoFinish' and method 'onClick'");
    target.mNoFinish = finder.castView(view, R.id.no_finish, "field 'mNoFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields bind set; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mTvNoCheck = null;
    target.mTvNoFinish = null;
    target.mNoCheck = null;
    target.mNoFinish = null;
  }
}
