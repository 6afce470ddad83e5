/*
 * Wires the views of the password-change screen into Activity_ChangePsw's fields and routes their
 * clicks to its one onClick method. bind looks up each required view by id in the given source and
 * casts it into the matching field. For each clickable view it installs a ButterKnife debouncing
 * listener that passes the clicked view on. unbind later clears every field that bind set. The
 * confirm button and the back text get a listener but no field, so unbind has nothing of theirs to
 * clear.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_ChangePsw$$ViewBinder<T extends Activity_ChangePsw> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if this id is missing from the layout, so
    // the view must exist for bind to succeed.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // Each listener passes the view itself, so onClick tells the controls apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          // target is final so the anonymous listener can capture it.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'mEtPsw'");
    target.mEtPsw = finder.castView(view, R.id.et_psw, "field 'mEtPsw'");
    view = finder.findRequiredView(source, R.id.iv_oldeye, "field 'mIvOldeye' and method 'onClick'");
    target.mIvOldeye = finder.castView(view, R.id.iv_oldeye, "field 'mIvOldeye'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_newpsw, "field 'mEtNewpsw'");
    target.mEtNewpsw = finder.castView(view, R.id.et_newpsw, "field 'mEtNewpsw'");
    view = finder.findRequiredView(source, R.id.iv_eye1, "field 'mIvEye1' and method 'onClick'");
    target.mIvEye1 = finder.castView(view, R.id.iv_eye1, "field 'mIvEye1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_repsw, "field 'mEtRepsw'");
    target.mEtRepsw = finder.castView(view, R.id.et_repsw, "field 'mEtRepsw'");
    view = finder.findRequiredView(source, R.id.iv_eye2, "field 'mIvEye2' and method 'onClick'");
    target.mIvEye2 = finder.castView(view, R.id.iv_eye2, "field 'mIvEye2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.logon, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back_text, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets the view fields back to null so the activity no longer refers to the views. Listeners set
   * by bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mTvTitlename = null;
    target.mEtName = null;
    target.mEtPsw = null;
    target.mIvOldeye = null;
    target.mEtNewpsw = null;
    target.mIvEye1 = null;
    target.mEtRepsw = null;
    target.mIvEye2 = null;
  }
}
