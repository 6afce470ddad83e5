/*
 * Binds an Activity_ForgetPwd_yyb to its layout. bind looks up seven views by id and stores each
 * in the matching target field. Three of them, back, get-code and finish, get a debouncing
 * listener that calls target.onClick, so one method handles all three taps. unbind nulls every
 * field so the binder no longer holds the views.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_ForgetPwd_yyb$$ViewBinder<T extends Activity_ForgetPwd_yyb> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, which appear in ButterKnife's
    // error if the id is missing.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The title and the input fields are only stored; no listener is attached to them.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_yanzheng, "field 'mEtYanzheng'");
    target.mEtYanzheng = finder.castView(view, R.id.et_yanzheng, "field 'mEtYanzheng'");
    view = finder.findRequiredView(source, R.id.tv_get_yanzheng, "field 'mTvGetYanzheng' and method 'onClick'");
    target.mTvGetYanzheng = finder.castView(view, R.id.tv_get_yanzheng, "field 'mTvGetYanzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.bt_finish, "field 'mBtFinish' and method 'onClick'");
    target.mBtFinish = finder.castView(view, R.id.bt_finish, "field 'mBtFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mEtPhone = null;
    target.mEtYanzheng = null;
    target.mTvGetYanzheng = null;
    target.mEtNewPwd = null;
    target.mBtFinish = null;
  }
}
