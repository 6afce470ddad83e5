/*
 * Binds the order-details screen's layout views to the activity's fields and sends clicks from
 * eight of those views to its single onClick(View) method. bind finds each view by resource id in
 * the source, casts it to the field's declared type and stores it on the target. For clickable
 * views it also attaches a debouncing listener that forwards the clicked view. unbind clears the
 * same fields. The activity calls ButterKnife.bind(this) right after setContentView, so every id
 * here must already exist in the inflated layout when bind runs.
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
import com.tellator.www.yyb.ui.MyListView;

/**
 * Typed on T, so any subclass of the details activity can be bound the same way; every field
 * written here must stay accessible from this package, meaning not private.
 */
public class Activity_My_Orders_Details_yyb$$ViewBinder<T extends Activity_My_Orders_Details_yyb> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in the order the fields are declared; if an id is missing, ButterKnife throws
   * at that lookup and every later field stays null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the listener wiring right after a lookup depends
    // on it still holding that view.
    View view;
    // The quoted text names the field and the method that need this id; ButterKnife puts it in the
    // error it raises when the view is absent.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    // castView checks the found view against the field's type, here LinearLayout, and names the
    // field in its error when the layout uses an incompatible widget class.
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread; the flag is shared by all such listeners, so a quick tap on a second bound view in
    // that window is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onClick can branch on its id; all eight listeners in
        // bind call this same method.
        target.onClick(p0);
      }
    });
    // Plain bindings like this one attach no listener; the view is only stored so the activity can
    // fill it from server responses.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'mTvOrderNo'");
    // The field is typed as the custom MyListView, so castView succeeds only if the layout
    // declares that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
    target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_produce_total_price, "field 'mTvProduceTotalPrice'");
    target.mTvProduceTotalPrice = finder.castView(view, R.id.tv_produce_total_price, "field 'mTvProduceTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_kuaidi_price, "field 'mTvKuaidiPrice'");
    target.mTvKuaidiPrice = finder.castView(view, R.id.tv_kuaidi_price, "field 'mTvKuaidiPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'");
    target.mTvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'mTvCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'mTvCard'");
    target.mTvCard = finder.castView(view, R.id.tv_card, "field 'mTvCard'");
    view = finder.findRequiredView(source, R.id.tv_order_total_price, "field 'mTvOrderTotalPrice'");
    target.mTvOrderTotalPrice = finder.castView(view, R.id.tv_order_total_price, "field 'mTvOrderTotalPrice'");
    // Same two-step pattern as the back button: store the field, then forward its clicks to
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_product_comment, "field 'mTvProductComment' and method 'onClick'");
    target.mTvProductComment = finder.castView(view, R.id.tv_product_comment, "field 'mTvProductComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refund view's clicks reach onClick, which opens the refund screen only when an order id
    // is known.
    view = finder.findRequiredView(source, R.id.tv_order_refund, "field 'mTvOrderRefund' and method 'onClick'");
    target.mTvOrderRefund = finder.castView(view, R.id.tv_order_refund, "field 'mTvOrderRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_refund_state, "field 'mTvOrderRefundState'");
    target.mTvOrderRefundState = finder.castView(view, R.id.tv_order_refund_state, "field 'mTvOrderRefundState'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
    target.mTvOrderState = finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
    // The cancel-order view's clicks reach onClick, which opens a confirmation dialog before any
    // request is sent.
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancelOrder' and method 'onClick'");
    target.mTvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'mTvCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the pay view reach onClick, which shows or hides the payment chooser.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show_pay, "field 'mLlShowPay'");
    target.mLlShowPay = finder.castView(view, R.id.ll_show_pay, "field 'mLlShowPay'");
    // The Alipay row's clicks reach onClick, which checks a runtime permission before fetching the
    // order string.
    view = finder.findRequiredView(source, R.id.ll_pay_zhifubao, "field 'mLlPayZhifubao' and method 'onClick'");
    target.mLlPayZhifubao = finder.castView(view, R.id.ll_pay_zhifubao, "field 'mLlPayZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WeChat row's clicks follow the same path as the Alipay row, with a different permission
    // and endpoint.
    view = finder.findRequiredView(source, R.id.ll_pay_weixin, "field 'mLlPayWeixin' and method 'onClick'");
    target.mLlPayWeixin = finder.castView(view, R.id.ll_pay_weixin, "field 'mLlPayWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_choose, "field 'mLlPayChoose'");
    target.mLlPayChoose = finder.castView(view, R.id.ll_pay_choose, "field 'mLlPayChoose'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    target.mTvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    view = finder.findRequiredView(source, R.id.ll_person, "field 'mLlPerson'");
    target.mLlPerson = finder.castView(view, R.id.ll_person, "field 'mLlPerson'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.tv_invoice_name, "field 'mTvInvoiceName'");
    target.mTvInvoiceName = finder.castView(view, R.id.tv_invoice_name, "field 'mTvInvoiceName'");
    view = finder.findRequiredView(source, R.id.ll_show_company, "field 'mLlShowCompany'");
    target.mLlShowCompany = finder.castView(view, R.id.ll_show_company, "field 'mLlShowCompany'");
    view = finder.findRequiredView(source, R.id.ll_invoice_show, "field 'mLlInvoiceShow'");
    target.mLlInvoiceShow = finder.castView(view, R.id.ll_invoice_show, "field 'mLlInvoiceShow'");
    // The field is declared as a TextView although the id starts with et_; castView only requires
    // the view to be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.et_p_orderremarks, "field 'mEtPOrderremarks'");
    target.mEtPOrderremarks = finder.castView(view, R.id.et_p_orderremarks, "field 'mEtPOrderremarks'");
    // This id is bound to an ImageView field, so the layout view must be an ImageView or a
    // subclass.
    view = finder.findRequiredView(source, R.id.tv_p_illnessDiagnose_clear, "field 'mTvPIllnessDiagnoseClear'");
    target.mTvPIllnessDiagnoseClear = finder.castView(view, R.id.tv_p_illnessDiagnose_clear, "field 'mTvPIllnessDiagnoseClear'");
    // This button is made visible by the report response and opens the report screen when clicked.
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
   * Sets every field written in bind back to null so the target no longer refers to the views; the
   * listeners attached in bind remain on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mTvHeadRight = null;
    target.mLlHeadRight = null;
    target.mTvOrderNo = null;
    target.mLvListview = null;
    target.mTvOrderTime = null;
    target.mTvProduceTotalPrice = null;
    target.mTvKuaidiPrice = null;
    target.mTvCouponPrice = null;
    target.mTvCard = null;
    target.mTvOrderTotalPrice = null;
    target.mTvProductComment = null;
    target.mTvOrderRefund = null;
    target.mTvOrderRefundState = null;
    target.mTvOrderState = null;
    target.mTvCancelOrder = null;
    target.mTvPay = null;
    target.mLlShowPay = null;
    target.mLlPayZhifubao = null;
    target.mLlPayWeixin = null;
    target.mLlPayChoose = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvAddressDetail = null;
    target.mLlPerson = null;
    target.mLlCompany = null;
    target.mTvInvoiceName = null;
    target.mLlShowCompany = null;
    target.mLlInvoiceShow = null;
    target.mEtPOrderremarks = null;
    target.mTvPIllnessDiagnoseClear = null;
    target.mBtLogOut = null;
  }
}
