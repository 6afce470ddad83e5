/*
 * Binds the six views of Activity_ModifyPwd_yyb after its layout is set. The back layout and the
 * finish button both get debouncing click listeners that call the same onClick, which tells them
 * apart by view id. The three EditTexts and the title get no listeners, because the activity only
 * reads them when finish is pressed. unbind nulls all six fields.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_ModifyPwd_yyb$$ViewBinder<T extends com.tellator.www.yyb.activity_yyb.Activity_ModifyPwd_yyb> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The debouncing listener collapses taps in quick succession into one onClick call, so a
    // double tap does not run the handler twice.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'mEtOldPwd'");
    target.mEtOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'mEtOldPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.et_re_new_pwd, "field 'mEtReNewPwd'");
    target.mEtReNewPwd = finder.castView(view, R.id.et_re_new_pwd, "field 'mEtReNewPwd'");
    // Finish goes through the same onClick as back, and the activity switches on R.id.bt_finish to
    // start validation and the request.
    view = finder.findRequiredView(source, R.id.bt_finish, "field 'mBtFinish' and method 'onClick'");
    target.mBtFinish = finder.castView(view, R.id.bt_finish, "field 'mBtFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtReNewPwd = null;
    target.mBtFinish = null;
  }
}
