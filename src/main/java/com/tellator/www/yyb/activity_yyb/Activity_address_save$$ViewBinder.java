/*
 * Wires the views of Activity_address_save to its fields. bind looks up each required view in the
 * inflated layout by resource id and casts it into the matching target field. For the back row,
 * the region row and the submit button it also installs a debouncing click listener that forwards
 * to the target's single onClick. unbind clears the same twelve fields so the activity stops
 * holding the views. bind must run after the layout is set, which the activity does by calling
 * ButterKnife.bind right after setContentView.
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

public class Activity_address_save$$ViewBinder<T extends Activity_address_save> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each findRequiredView call fails with
        // the quoted description if its id is absent, so a layout edit that drops one of these ids
        // breaks binding for the whole screen.
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
        target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        // Listener on the back row. DebouncingOnClickListener drops taps that arrive before the
        // previous one has been processed, and it passes the tapped view on so that onClick can
        // switch on its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
        target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
        view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
        target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.ll_show_pop, "field 'mLlShowPop'");
        target.mLlShowPop = finder.castView(view, R.id.ll_show_pop, "field 'mLlShowPop'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
        target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
        view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
        target.mEtTel = finder.castView(view, R.id.et_tel, "field 'mEtTel'");
        view = finder.findRequiredView(source, R.id.tv_chose_address, "field 'mTvChoseAddress'");
        target.mTvChoseAddress = finder.castView(view, R.id.tv_chose_address, "field 'mTvChoseAddress'");
        view = finder.findRequiredView(source, R.id.iv_chose_address, "field 'mIvChoseAddress'");
        target.mIvChoseAddress = finder.castView(view, R.id.iv_chose_address, "field 'mIvChoseAddress'");
        // The region row gets the same forwarding listener, and onClick routes that id to the
        // region picker popup.
        view = finder.findRequiredView(source, R.id.ll_chose_address, "field 'mLlChoseAddress' and method 'onClick'");
        target.mLlChoseAddress = finder.castView(view, R.id.ll_chose_address, "field 'mLlChoseAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_detail_address, "field 'mEtDetailAddress'");
        target.mEtDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'mEtDetailAddress'");
        // Taps on the submit button reach onClick, which validates the form and starts the
        // request, so debouncing here keeps a quick double tap from being handled twice.
        view = finder.findRequiredView(source, R.id.bt_log_out, "field 'mBtLogOut' and method 'onClick'");
        target.mBtLogOut = finder.castView(view, R.id.bt_log_out, "field 'mBtLogOut'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.mLlBack = null;
        target.mTvTitleName = null;
        target.mLlHeadRight = null;
        target.mEtName = null;
        target.mLlShowPop = null;
        target.mEtEmail = null;
        target.mEtTel = null;
        target.mTvChoseAddress = null;
        target.mIvChoseAddress = null;
        target.mLlChoseAddress = null;
        target.mEtDetailAddress = null;
        target.mBtLogOut = null;
    }
}
