/*
 * Connects the login screen's fields to views in its layout through ButterKnife's ViewBinder
 * contract. bind looks up each id in source, casts the view to the field's type and stores it on
 * target. For the two clear icons and the forgotten-password link, bind also installs a debouncing
 * listener that forwards to target.onClick, which picks the action by switching on the view id.
 * unbind sets the same eleven fields back to null.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if an id is absent from source, findRequiredView fails with the
    // quoted description, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'mEtPsw'");
    target.mEtPsw = finder.castView(view, R.id.et_psw, "field 'mEtPsw'");
    view = finder.findRequiredView(source, R.id.logon, "field 'mLogon'");
    target.mLogon = finder.castView(view, R.id.logon, "field 'mLogon'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    // The description names both the field and onClick because this one view is used twice: it is
    // cast into mForget and given a click listener below.
    view = finder.findRequiredView(source, R.id.forget, "field 'mForget' and method 'onClick'");
    target.mForget = finder.castView(view, R.id.forget, "field 'mForget'");
    // The debouncing base class calls doClick only while it is enabled, so clicks arriving in
    // quick succession are filtered before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view = finder.findRequiredView(source, R.id.isRem, "field 'mIsRem'");
    target.mIsRem = finder.castView(view, R.id.isRem, "field 'mIsRem'");
    view = finder.findRequiredView(source, R.id.et_name_clear, "field 'mEtNameClear' and method 'onClick'");
    target.mEtNameClear = finder.castView(view, R.id.et_name_clear, "field 'mEtNameClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_psw_clear, "field 'mEtPswClear' and method 'onClick'");
    target.mEtPswClear = finder.castView(view, R.id.et_psw_clear, "field 'mEtPswClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set; the listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mEtName = null;
    target.mEtPsw = null;
    target.mLogon = null;
    target.mTvBack = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mForget = null;
    target.mTvBackText = null;
    target.mIsRem = null;
    target.mEtNameClear = null;
    target.mEtPswClear = null;
  }
}
