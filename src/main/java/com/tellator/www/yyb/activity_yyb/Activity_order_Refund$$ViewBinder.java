/*
 * Connects Activity_order_Refund's sixteen views to its fields and sends clicks on six of them to
 * its single onClick(View) method. Each view is found by id in source and cast to the field's
 * type. Each clickable view gets a debouncing listener that passes the tapped view along, so
 * onClick can tell the views apart by id. unbind nulls all sixteen fields.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_order_Refund$$ViewBinder<T extends Activity_order_Refund> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with a description that names both the field and the method.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // Passing p0 through matters because onClick switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
    view = finder.findRequiredView(source, R.id.et_p_name, "field 'mEtPName'");
    target.mEtPName = finder.castView(view, R.id.et_p_name, "field 'mEtPName'");
    // The clear icons are bound as fields only; no listener is attached, so tapping them does
    // nothing through this binder.
    view = finder.findRequiredView(source, R.id.tv_p_name_clear, "field 'mTvPNameClear'");
    target.mTvPNameClear = finder.castView(view, R.id.tv_p_name_clear, "field 'mTvPNameClear'");
    view = finder.findRequiredView(source, R.id.et_p_phone, "field 'mEtPPhone'");
    target.mEtPPhone = finder.castView(view, R.id.et_p_phone, "field 'mEtPPhone'");
    view = finder.findRequiredView(source, R.id.et_p_phone_clear, "field 'mEtPPhoneClear'");
    target.mEtPPhoneClear = finder.castView(view, R.id.et_p_phone_clear, "field 'mEtPPhoneClear'");
    // rb_alipay and tv_alipay both lead to the same payment choice in onClick, so the user can tap
    // either the icon or its label.
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'mRbAlipay' and method 'onClick'");
    target.mRbAlipay = finder.castView(view, R.id.rb_alipay, "field 'mRbAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay' and method 'onClick'");
    target.mTvAlipay = finder.castView(view, R.id.tv_alipay, "field 'mTvAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rb_wechat and tv_wechat are paired the same way for the second payment choice.
    view = finder.findRequiredView(source, R.id.rb_wechat, "field 'mRbWechat' and method 'onClick'");
    target.mRbWechat = finder.castView(view, R.id.rb_wechat, "field 'mRbWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onClick'");
    target.mTvWechat = finder.castView(view, R.id.tv_wechat, "field 'mTvWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_p_account, "field 'mEtPAccount'");
    target.mEtPAccount = finder.castView(view, R.id.et_p_account, "field 'mEtPAccount'");
    view = finder.findRequiredView(source, R.id.et_p_address_clear, "field 'mEtPAddressClear'");
    target.mEtPAddressClear = finder.castView(view, R.id.et_p_address_clear, "field 'mEtPAddressClear'");
    view = finder.findRequiredView(source, R.id.et_p_reason, "field 'mEtPReason'");
    target.mEtPReason = finder.castView(view, R.id.et_p_reason, "field 'mEtPReason'");
    view = finder.findRequiredView(source, R.id.tv_p_illnessDiagnose_clear, "field 'mTvPIllnessDiagnoseClear'");
    target.mTvPIllnessDiagnoseClear = finder.castView(view, R.id.tv_p_illnessDiagnose_clear, "field 'mTvPIllnessDiagnoseClear'");
    // Despite its id, bt_log_out is the refund submit button; its clicks start the validation in
    // onClick.
    view = finder.findRequiredView(source, R.id.bt_log_out, "field 'mBtLogOut' and method 'onClick'");
    target.mBtLogOut = finder.castView(view, R.id.bt_log_out, "field 'mBtLogOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind must clear every field that bind set; a view added to bind but not cleared here stays
   * reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlHeadRight = null;
    target.mEtPName = null;
    target.mTvPNameClear = null;
    target.mEtPPhone = null;
    target.mEtPPhoneClear = null;
    target.mRbAlipay = null;
    target.mTvAlipay = null;
    target.mRbWechat = null;
    target.mTvWechat = null;
    target.mEtPAccount = null;
    target.mEtPAddressClear = null;
    target.mEtPReason = null;
    target.mTvPIllnessDiagnoseClear = null;
    target.mBtLogOut = null;
  }
}
