/*
 * Connects Activity_view_with_time's views to its fields for ButterKnife. bind looks up each of
 * fourteen ids in the source, casts each view to its field's type and stores it on the target. For
 * six of those views it also attaches a listener that forwards clicks to the target's single
 * onClick. unbind nulls the same fourteen fields. ButterKnife.bind(this) in the activity's
 * onCreate runs bind after setContentView, so every id must already be in the inflated layout.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.LoadMoreListView;

/**
 * Activity_view_with_time的视图绑定
 */
public class Activity_view_with_time$$ViewBinder<T extends Activity_view_with_time> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from the layout, and the description string
     * names the field and method in that error message. A layout change that drops any of these
     * ids therefore breaks binding at startup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures the target rather than this
        // variable, so reassigning it later does not redirect earlier clicks.
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until its
        // re-enable post runs on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every forwarded click lands in the same onClick, which tells the source apart by
                // view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
        target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click binding are only looked up and cast.
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
        target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
        view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
        target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.bt_time, "field 'mBtTime' and method 'onClick'");
        target.mBtTime = finder.castView(view, R.id.bt_time, "field 'mBtTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_orderNo, "field 'mEtOrderNo'");
        target.mEtOrderNo = finder.castView(view, R.id.et_orderNo, "field 'mEtOrderNo'");
        view = finder.findRequiredView(source, R.id.et_orderNo_clear, "field 'mEtOrderNoClear' and method 'onClick'");
        target.mEtOrderNoClear = finder.castView(view, R.id.et_orderNo_clear, "field 'mEtOrderNoClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_patientName, "field 'mEtPatientName'");
        target.mEtPatientName = finder.castView(view, R.id.et_patientName, "field 'mEtPatientName'");
        view = finder.findRequiredView(source, R.id.et_patientName_clear, "field 'mEtPatientNameClear' and method 'onClick'");
        target.mEtPatientNameClear = finder.castView(view, R.id.et_patientName_clear, "field 'mEtPatientNameClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi' and method 'onClick'");
        target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'");
        target.mIvLoading = finder.castView(view, R.id.iv_loading, "field 'mIvLoading'");
        // castView casts to the field's declared type, here LoadMoreListView, so the layout must
        // use that class for lv_info.
        view = finder.findRequiredView(source, R.id.lv_info, "field 'mLvInfo'");
        target.mLvInfo = finder.castView(view, R.id.lv_info, "field 'mLvInfo'");
    }

    /**
     * Drops the target's references to the views; the click listeners set in bind stay attached to
     * the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mTvText = null;
        target.mTvTime = null;
        target.mBtTime = null;
        target.mEtOrderNo = null;
        target.mEtOrderNoClear = null;
        target.mEtPatientName = null;
        target.mEtPatientNameClear = null;
        target.mIvNowifi = null;
        target.mIvLoading = null;
        target.mLvInfo = null;
    }
}
