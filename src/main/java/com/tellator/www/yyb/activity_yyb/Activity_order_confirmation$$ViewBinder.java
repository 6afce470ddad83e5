/*
 * Connects the order confirmation layout's views to the fields of an Activity_order_confirmation
 * and later releases them. bind looks up each view by its resource id through the ButterKnife
 * Finder, casts it to the field's declared type and stores it on the target. Nine of these views
 * also get a DebouncingOnClickListener that forwards the click to the target's single
 * onClick(View), which then switches on the view id. unbind nulls every field that bind set, so
 * bind has to run before the activity touches its views and unbind only after it is done with
 * them.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * Binder for one target type; T may be the activity or any subclass of it, because each field is
 * reached through the T reference.
 */
public class Activity_order_confirmation$$ViewBinder<T extends Activity_order_confirmation>
  implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches; for ButterKnife.bind(this) that is the activity
   * itself. findRequiredView fails with an exception when an id is absent from the layout, and the
   * description string names the field (and the method, where there is one) so the error says
   * which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below captures target rather than view,
    // so reassigning view for the next id does not change where earlier clicks go.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on back or pay
    // does not reach onClick twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through unchanged so onClick can tell the sources apart by
          // id; every listener here calls this same method.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_synopsis, "field 'mTvTitleSynopsis'");
    target.mTvTitleSynopsis = finder.castView(view, R.id.tv_title_synopsis, "field 'mTvTitleSynopsis'");
    view = finder.findRequiredView(source, R.id.tv_today_line, "field 'mTvTodayLine'");
    target.mTvTodayLine = finder.castView(view, R.id.tv_today_line, "field 'mTvTodayLine'");
    view = finder.findRequiredView(source, R.id.tv_month_line, "field 'mTvMonthLine'");
    target.mTvMonthLine = finder.castView(view, R.id.tv_month_line, "field 'mTvMonthLine'");
    view = finder.findRequiredView(source, R.id.tv_year_line, "field 'mTvYearLine'");
    target.mTvYearLine = finder.castView(view, R.id.tv_year_line, "field 'mTvYearLine'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
    target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    target.mTvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    // Tapping the address row also goes through onClick, where the address case opens the address
    // chooser.
    view = finder.findRequiredView(source, R.id.ll_address_detail, "field 'mLlAddressDetail' and method 'onClick'");
    target.mLlAddressDetail = finder.castView(view, R.id.ll_address_detail, "field 'mLlAddressDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
    target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
    view = finder.findRequiredView(source, R.id.tv_product_total_num, "field 'mTvProductTotalNum'");
    target.mTvProductTotalNum = finder.castView(view, R.id.tv_product_total_num, "field 'mTvProductTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_product_total_price, "field 'mTvProductTotalPrice'");
    target.mTvProductTotalPrice = finder.castView(view, R.id.tv_product_total_price, "field 'mTvProductTotalPrice'");
    // The pay button's click starts the validate-and-save path in onClick.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay' and method 'onClick'");
    target.mBtPay = finder.castView(view, R.id.bt_pay, "field 'mBtPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_foot, "field 'mLlFoot'");
    target.mLlFoot = finder.castView(view, R.id.ll_foot, "field 'mLlFoot'");
    view = finder.findRequiredView(source, R.id.ll_gift_card, "field 'mLlGiftCard' and method 'onClick'");
    target.mLlGiftCard = finder.castView(view, R.id.ll_gift_card, "field 'mLlGiftCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onClick'");
    target.mLlCoupon = finder.castView(view, R.id.ll_coupon, "field 'mLlCoupon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The courier text and its enclosing row both get a listener, so a tap on either one opens the
    // same courier menu.
    view = finder.findRequiredView(source, R.id.tv_express_ordertype, "field 'mTvExpressOrdertype' and method 'onClick'");
    target.mTvExpressOrdertype = finder.castView(view, R.id.tv_express_ordertype, "field 'mTvExpressOrdertype'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_express_ordertype, "field 'mLlExpressOrdertype' and method 'onClick'");
    target.mLlExpressOrdertype = finder.castView(view, R.id.ll_express_ordertype, "field 'mLlExpressOrdertype'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_appointment_time, "field 'mTvAppointmentTime'");
    target.mTvAppointmentTime = finder.castView(view, R.id.tv_appointment_time, "field 'mTvAppointmentTime'");
    // castView uses the field's declared type for the cast; for this id the field is a
    // LinearLayout, so the layout must hold a LinearLayout (or a subclass) here.
    view = finder.findRequiredView(source, R.id.bt_appointment_time, "field 'mBtAppointmentTime' and method 'onClick'");
    target.mBtAppointmentTime = finder.castView(view, R.id.bt_appointment_time, "field 'mBtAppointmentTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_p_orderremarks, "field 'mEtPOrderremarks'");
    target.mEtPOrderremarks = finder.castView(view, R.id.et_p_orderremarks, "field 'mEtPOrderremarks'");
    // These clear icons are only bound as fields; no click listener is attached to them here.
    view = finder.findRequiredView(source, R.id.tv_p_illnessDiagnose_clear, "field 'mTvPIllnessDiagnoseClear'");
    target.mTvPIllnessDiagnoseClear = finder.castView(view, R.id.tv_p_illnessDiagnose_clear, "field 'mTvPIllnessDiagnoseClear'");
    view = finder.findRequiredView(source, R.id.ll_invoice, "field 'mLlInvoice' and method 'onClick'");
    target.mLlInvoice = finder.castView(view, R.id.ll_invoice, "field 'mLlInvoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_p_recommend, "field 'mEtPRecommend'");
    target.mEtPRecommend = finder.castView(view, R.id.et_p_recommend, "field 'mEtPRecommend'");
    view = finder.findRequiredView(source, R.id.tv_p_recommend_clear, "field 'mTvPRecommendClear'");
    target.mTvPRecommendClear = finder.castView(view, R.id.tv_p_recommend_clear, "field 'mTvPRecommendClear'");
    view = finder.findRequiredView(source, R.id.tv_invoice_choose, "field 'mTvInvoiceChoose'");
    target.mTvInvoiceChoose = finder.castView(view, R.id.tv_invoice_choose, "field 'mTvInvoiceChoose'");
    view = finder.findRequiredView(source, R.id.tv_coupon_choose, "field 'mTvCouponChoose'");
    target.mTvCouponChoose = finder.castView(view, R.id.tv_coupon_choose, "field 'mTvCouponChoose'");
    view = finder.findRequiredView(source, R.id.tv_gift_card_choose, "field 'mTvGiftCardChoose'");
    target.mTvGiftCardChoose = finder.castView(view, R.id.tv_gift_card_choose, "field 'mTvGiftCardChoose'");
    view = finder.findRequiredView(source, R.id.tv_kuaidi_price, "field 'mTvKuaidiPrice'");
    target.mTvKuaidiPrice = finder.castView(view, R.id.tv_kuaidi_price, "field 'mTvKuaidiPrice'");
  }

  /**
   * Drops each view reference that bind stored so the target stops pointing at views it no longer
   * shows; the click listeners stay on the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleSynopsis = null;
    target.mTvTodayLine = null;
    target.mTvMonthLine = null;
    target.mTvYearLine = null;
    target.mRlHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvAddressDetail = null;
    target.mLlAddressDetail = null;
    target.mLvListview = null;
    target.mTvProductTotalNum = null;
    target.mTvProductTotalPrice = null;
    target.mBtPay = null;
    target.mLlFoot = null;
    target.mLlGiftCard = null;
    target.mLlCoupon = null;
    target.mTvExpressOrdertype = null;
    target.mLlExpressOrdertype = null;
    target.mTvAppointmentTime = null;
    target.mBtAppointmentTime = null;
    target.mEtPOrderremarks = null;
    target.mTvPIllnessDiagnoseClear = null;
    target.mLlInvoice = null;
    target.mEtPRecommend = null;
    target.mTvPRecommendClear = null;
    target.mTvInvoiceChoose = null;
    target.mTvCouponChoose = null;
    target.mTvGiftCardChoose = null;
    target.mTvKuaidiPrice = null;
  }
}
