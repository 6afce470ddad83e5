/*
 * Wires the invoice-detail screen's layout into its activity. bind looks up each of eighteen
 * required views inside source, casts it to the type of the matching field on target and stores it
 * there. For five of those views it also attaches a click listener that forwards to
 * target.onClick. unbind nulls the same eighteen fields, so it undoes exactly the assignments bind
 * made.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * The bound T lets the code assign the activity's package-visible fields directly, since the
 * binder sits in the same package.
 */
public class Activity_order_invoice_detail$$ViewBinder<T extends Activity_order_invoice_detail> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are handled one at a time through the shared local view: each is fetched, cast into its
   * field and given its listener before the next lookup overwrites view. The description text
   * names the field and method that depend on the view, for the error reported when a required
   * view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener drops clicks that come too soon after one already handled. It then
    // calls doClick, which hands the clicked view to target.onClick so the activity can switch on
    // its id.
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
    view = finder.findRequiredView(source, R.id.tv_fullname, "field 'mTvFullname'");
    target.mTvFullname = finder.castView(view, R.id.tv_fullname, "field 'mTvFullname'");
    // The order number view gets the same forwarding listener, but the activity's onClick has no
    // case for its id, so its clicks reach onClick and stop there.
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'mTvOrderNo' and method 'onClick'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'mTvOrderNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_patientName, "field 'mTvPatientName'");
    target.mTvPatientName = finder.castView(view, R.id.tv_patientName, "field 'mTvPatientName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_submitTime, "field 'mTvSubmitTime'");
    target.mTvSubmitTime = finder.castView(view, R.id.tv_submitTime, "field 'mTvSubmitTime'");
    view = finder.findRequiredView(source, R.id.tv_invoiceTime, "field 'mTvInvoiceTime'");
    target.mTvInvoiceTime = finder.castView(view, R.id.tv_invoiceTime, "field 'mTvInvoiceTime'");
    view = finder.findRequiredView(source, R.id.tv_priceSum, "field 'mTvPriceSum'");
    target.mTvPriceSum = finder.castView(view, R.id.tv_priceSum, "field 'mTvPriceSum'");
    view = finder.findRequiredView(source, R.id.tv_realPriceSum, "field 'mTvRealPriceSum'");
    target.mTvRealPriceSum = finder.castView(view, R.id.tv_realPriceSum, "field 'mTvRealPriceSum'");
    view = finder.findRequiredView(source, R.id.tv_invoicePriceSum, "field 'mTvInvoicePriceSum'");
    target.mTvInvoicePriceSum = finder.castView(view, R.id.tv_invoicePriceSum, "field 'mTvInvoicePriceSum'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView converts these two rows to LinearLayout and the later view to ImageView to match
    // the declared field types. A layout element of another type at these ids would fail the cast.
    view = finder.findRequiredView(source, R.id.ll_invoiceTime, "field 'mLlInvoiceTime'");
    target.mLlInvoiceTime = finder.castView(view, R.id.ll_invoiceTime, "field 'mLlInvoiceTime'");
    view = finder.findRequiredView(source, R.id.tv_invoiceSn, "field 'mTvInvoiceSn'");
    target.mTvInvoiceSn = finder.castView(view, R.id.tv_invoiceSn, "field 'mTvInvoiceSn'");
    view = finder.findRequiredView(source, R.id.ll_invoiceSn, "field 'mLlInvoiceSn'");
    target.mLlInvoiceSn = finder.castView(view, R.id.ll_invoiceSn, "field 'mLlInvoiceSn'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mTvFullname = null;
    target.mTvOrderNo = null;
    target.mTvPatientName = null;
    target.mTvStatus = null;
    target.mTvSubmitTime = null;
    target.mTvInvoiceTime = null;
    target.mTvPriceSum = null;
    target.mTvRealPriceSum = null;
    target.mTvInvoicePriceSum = null;
    target.mBack = null;
    target.mLlInvoiceTime = null;
    target.mTvInvoiceSn = null;
    target.mLlInvoiceSn = null;
    target.mIvMore = null;
  }
}
