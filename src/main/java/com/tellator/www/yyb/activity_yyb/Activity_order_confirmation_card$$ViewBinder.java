/*
 * Connects each view of the card order-confirmation layout to the matching field of the activity,
 * and sends clicks on four of those views to the activity's single onClick handler. bind must run
 * after the layout is set, because every lookup is required and fails when an id is absent. unbind
 * then clears the same fields so the activity no longer holds the views.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * Generic over the activity type so that a subclass of the activity can reuse these bindings.
 * Every field it writes is accessed directly, so the target's fields cannot be private.
 */
public class Activity_order_confirmation_card$$ViewBinder<T extends Activity_order_confirmation_card> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each view by id in source, casts it to the type of its field and stores it on
     * target. The description strings only appear in the error raised when a view is missing or
     * has the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The back row is both stored and clickable, so it is looked up once and the same View
        // receives the listener.
        View view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
        target.mLlBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so a double tap
        // reaches onClick once. Every clickable view here forwards to the same target.onClick,
        // which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are bound in a single step each and get no listener. A view whose
        // real widget type differs from the cast here makes binding fail.
        target.mTvTitleSynopsis = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_synopsis, "field 'mTvTitleSynopsis'"), R.id.tv_title_synopsis, "field 'mTvTitleSynopsis'");
        target.mTvTodayLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_today_line, "field 'mTvTodayLine'"), R.id.tv_today_line, "field 'mTvTodayLine'");
        target.mTvMonthLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_line, "field 'mTvMonthLine'"), R.id.tv_month_line, "field 'mTvMonthLine'");
        target.mTvYearLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_year_line, "field 'mTvYearLine'"), R.id.tv_year_line, "field 'mTvYearLine'");
        target.mRlHead = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'"), R.id.rl_head, "field 'mRlHead'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
        target.mTvEmail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'"), R.id.tv_email, "field 'mTvEmail'");
        target.mTvAddressDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail'"), R.id.tv_address_detail, "field 'mTvAddressDetail'");
        // The address row, invoice row and pay button follow the same pattern as the back row: one
        // lookup, one stored field and one forwarding listener.
        View addressDetailView = (View) finder.findRequiredView(source, R.id.ll_address_detail, "field 'mLlAddressDetail' and method 'onClick'");
        target.mLlAddressDetail = (LinearLayout) finder.castView(addressDetailView, R.id.ll_address_detail, "field 'mLlAddressDetail'");
        addressDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'"), R.id.iv_pic, "field 'mIvPic'");
        target.mTvPname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pname, "field 'mTvPname'"), R.id.tv_pname, "field 'mTvPname'");
        target.mTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'"), R.id.total_price, "field 'mTotalPrice'");
        target.mTvDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'"), R.id.tv_delete, "field 'mTvDelete'");
        target.mTvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
        View invoiceView = (View) finder.findRequiredView(source, R.id.ll_invoice, "field 'mLlInvoice' and method 'onClick'");
        target.mLlInvoice = (LinearLayout) finder.castView(invoiceView, R.id.ll_invoice, "field 'mLlInvoice'");
        invoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtPOrderremarks = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_p_orderremarks, "field 'mEtPOrderremarks'"), R.id.et_p_orderremarks, "field 'mEtPOrderremarks'");
        // The cast is to ImageView, so the view behind this id must be an ImageView or a subclass
        // of it for binding to succeed.
        target.mTvPIllnessDiagnoseClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_p_illnessDiagnose_clear, "field 'mTvPIllnessDiagnoseClear'"), R.id.tv_p_illnessDiagnose_clear, "field 'mTvPIllnessDiagnoseClear'");
        target.mTvProductTotalNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_total_num, "field 'mTvProductTotalNum'"), R.id.tv_product_total_num, "field 'mTvProductTotalNum'");
        target.mTvProductTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_total_price, "field 'mTvProductTotalPrice'"), R.id.tv_product_total_price, "field 'mTvProductTotalPrice'");
        // Clicks on the pay button reach target.onClick, which submits the order and keeps this
        // button disabled until a reply or an error comes back.
        View payView = (View) finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay' and method 'onClick'");
        target.mBtPay = (Button) finder.castView(payView, R.id.bt_pay, "field 'mBtPay'");
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlFoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_foot, "field 'mLlFoot'"), R.id.ll_foot, "field 'mLlFoot'");
        target.mTvInvoiceChoose = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invoice_choose, "field 'mTvInvoiceChoose'"), R.id.tv_invoice_choose, "field 'mTvInvoiceChoose'");
    }

    /**
     * Nulls every field that bind set, including the four clickable ones. The listeners stay
     * attached to the views themselves, so target's bound fields must not be used after this call.
     */
    @Override
    public void unbind(T target) {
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
        target.mIvPic = null;
        target.mTvPname = null;
        target.mTotalPrice = null;
        target.mTvDelete = null;
        target.mTvNum = null;
        target.mLlInvoice = null;
        target.mEtPOrderremarks = null;
        target.mTvPIllnessDiagnoseClear = null;
        target.mTvProductTotalNum = null;
        target.mTvProductTotalPrice = null;
        target.mBtPay = null;
        target.mLlFoot = null;
        target.mTvInvoiceChoose = null;
    }
}
