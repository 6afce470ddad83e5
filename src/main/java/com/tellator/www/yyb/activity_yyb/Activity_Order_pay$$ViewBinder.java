/*
 * Wires the order-payment screen's layout views into the fields of Activity_Order_pay and routes
 * their clicks to its onClick method. bind looks up each id in the source, casts it to the field's
 * declared type and stores it on the target. It attaches a click listener to the back row, both
 * payment icons and labels, and the bottom button. unbind clears every field that bind set, so the
 * two lists must stay in step when a view is added or removed.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * Generic over the activity type so subclasses of Activity_Order_pay can use the same binding.
 * Fields are assigned directly from this class, so they must not be private in the activity.
 */
public class Activity_Order_pay$$ViewBinder<T extends com.tellator.www.yyb.activity_yyb.Activity_Order_pay> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below captures target, not view, so
    // reassigning view does not change which method a listener calls.
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a renamed or removed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // Each clickable view gets its own listener that forwards the clicked view to target.onClick,
    // which then switches on the view id. The debouncing base class drops a click that follows
    // another too closely, which limits duplicate payment requests from a double tap.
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
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    target.mTvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    view = finder.findRequiredView(source, R.id.ll_address_detail, "field 'mLlAddressDetail'");
    target.mLlAddressDetail = finder.castView(view, R.id.ll_address_detail, "field 'mLlAddressDetail'");
    view = finder.findRequiredView(source, R.id.tv_kuaidi_detail, "field 'mTvKuaidiDetail'");
    target.mTvKuaidiDetail = finder.castView(view, R.id.tv_kuaidi_detail, "field 'mTvKuaidiDetail'");
    // The Alipay icon and its label both forward to onClick, where they share one case, so tapping
    // either starts the same Alipay flow.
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
    // Same pairing for WeChat: icon and label reach one shared case in onClick.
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
    // This bottom button is made visible only for free orders, and its click goes straight to the
    // payment-success screen.
    view = finder.findRequiredView(source, R.id.bt_log_out, "field 'mBtLogOut' and method 'onClick'");
    target.mBtLogOut = finder.castView(view, R.id.bt_log_out, "field 'mBtLogOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
    target.mTvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    // mLlShowPay is the container that initUI hides or shows depending on the price.
    view = finder.findRequiredView(source, R.id.ll_show_pay, "field 'mLlShowPay'");
    target.mLlShowPay = finder.castView(view, R.id.ll_show_pay, "field 'mLlShowPay'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each bound reference so the activity no longer holds its views after unbinding.
    // Listeners set on the views themselves are not removed here.
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlHeadRight = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvAddressDetail = null;
    target.mLlAddressDetail = null;
    target.mTvKuaidiDetail = null;
    target.mRbAlipay = null;
    target.mTvAlipay = null;
    target.mRbWechat = null;
    target.mTvWechat = null;
    target.mBtLogOut = null;
    target.mTvOrderNo = null;
    target.mTvOrderPrice = null;
    target.mTvHeadRight = null;
    target.mLlShowPay = null;
  }
}
