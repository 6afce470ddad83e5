/*
 * Connects the invoice screen's layout views to the fields of an Activity_invoice and wires its
 * clickable rows and buttons to that activity's single onClick method. bind looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target. Eight of the views also get a debouncing click listener that forwards the clicked view
 * to target.onClick, which tells them apart by id. unbind clears every field that bind set, so
 * bind has to run after the layout is inflated and unbind only after bind.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * The type parameter lets the same binder serve Activity_invoice or any subclass, since every
 * field it writes is declared there.
 */
public class Activity_invoice$$ViewBinder<T extends Activity_invoice> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the given description text when the id is
   * absent from the source, so a layout missing any of these ids stops binding at that point
   * instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup, so a listener must be attached right after its
    // matching lookup, before view is reassigned to the next id.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onClick once; p0 is the clicked view, whose id onClick
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
    target.mTvOrderState = finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
    // castView checks the found view against the field type, here an ImageView, and fails with the
    // description if the layout declares a different widget.
    view = finder.findRequiredView(source, R.id.rb_person, "field 'mRbPerson'");
    target.mRbPerson = finder.castView(view, R.id.rb_person, "field 'mRbPerson'");
    view = finder.findRequiredView(source, R.id.ll_person, "field 'mLlPerson' and method 'onClick'");
    target.mLlPerson = finder.castView(view, R.id.ll_person, "field 'mLlPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_company, "field 'mRbCompany'");
    target.mRbCompany = finder.castView(view, R.id.rb_company, "field 'mRbCompany'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'onClick'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
    target.mEtCompanyName = finder.castView(view, R.id.et_company_name, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.et_company_no, "field 'mEtCompanyNo'");
    target.mEtCompanyNo = finder.castView(view, R.id.et_company_no, "field 'mEtCompanyNo'");
    view = finder.findRequiredView(source, R.id.ll_company_invoice_detail, "field 'mLlCompanyInvoiceDetail'");
    target.mLlCompanyInvoiceDetail = finder.castView(view, R.id.ll_company_invoice_detail, "field 'mLlCompanyInvoiceDetail'");
    view = finder.findRequiredView(source, R.id.iv_no_invoice, "field 'mIvNoInvoice'");
    target.mIvNoInvoice = finder.castView(view, R.id.iv_no_invoice, "field 'mIvNoInvoice'");
    view = finder.findRequiredView(source, R.id.ll_no_invoice, "field 'mLlNoInvoice' and method 'onClick'");
    target.mLlNoInvoice = finder.castView(view, R.id.ll_no_invoice, "field 'mLlNoInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_particulars, "field 'mIvParticulars'");
    target.mIvParticulars = finder.castView(view, R.id.iv_particulars, "field 'mIvParticulars'");
    view = finder.findRequiredView(source, R.id.ll_particulars, "field 'mLlParticulars' and method 'onClick'");
    target.mLlParticulars = finder.castView(view, R.id.ll_particulars, "field 'mLlParticulars'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel' and method 'onClick'");
    target.mBtCancel = finder.castView(view, R.id.bt_cancel, "field 'mBtCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onClick'");
    target.mBtConfirm = finder.castView(view, R.id.bt_confirm, "field 'mBtConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_invoice, "field 'mLlAddInvoice'");
    target.mLlAddInvoice = finder.castView(view, R.id.ll_add_invoice, "field 'mLlAddInvoice'");
    // The list field is typed as the app's MyListView, so the view under ml_listview in the layout
    // has to be that class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.ml_listview, "field 'mMlListview'");
    target.mMlListview = finder.castView(view, R.id.ml_listview, "field 'mMlListview'");
    view = finder.findRequiredView(source, R.id.bt_add_invoice, "field 'mBtAddInvoice' and method 'onClick'");
    target.mBtAddInvoice = finder.castView(view, R.id.bt_add_invoice, "field 'mBtAddInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show_all_invoice, "field 'mLlShowAllInvoice'");
    target.mLlShowAllInvoice = finder.castView(view, R.id.ll_show_all_invoice, "field 'mLlShowAllInvoice'");
  }

  /**
   * Nulling the fields drops the target's references to its views; the listeners set in bind stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlHeadRight = null;
    target.mTvOrderState = null;
    target.mRbPerson = null;
    target.mLlPerson = null;
    target.mRbCompany = null;
    target.mLlCompany = null;
    target.mEtCompanyName = null;
    target.mEtCompanyNo = null;
    target.mLlCompanyInvoiceDetail = null;
    target.mIvNoInvoice = null;
    target.mLlNoInvoice = null;
    target.mIvParticulars = null;
    target.mLlParticulars = null;
    target.mBtCancel = null;
    target.mBtConfirm = null;
    target.mLlAddInvoice = null;
    target.mMlListview = null;
    target.mBtAddInvoice = null;
    target.mLlShowAllInvoice = null;
  }
}
