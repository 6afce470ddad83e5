/*
 * Attaches Activity_aboutus's six widgets to its fields through ButterKnife's Finder and routes
 * clicks on four of them to the activity's onClick(View). Each required view is found by id, cast
 * to the field's type and stored. unbind sets each of the six fields back to null.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_aboutus$$ViewBinder<T extends Activity_aboutus> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup fails with this description if tv_back is missing, which shows a layout
        // mismatch as soon as the screen opens.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // The title and p_name views are bound without listeners, because the activity's @OnClick
        // does not include them.
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
        target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
        // The explain text and its icon are separate views with separate listeners, and onClick
        // handles both ids the same way.
        view = finder.findRequiredView(source, R.id.tv_explain, "field 'mTvExplain' and method 'onClick'");
        target.mTvExplain = finder.castView(view, R.id.tv_explain, "field 'mTvExplain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_explain, "field 'mIvExplain' and method 'onClick'");
        target.mIvExplain = finder.castView(view, R.id.iv_explain, "field 'mIvExplain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The versions text and icon are wired the same way; in onClick both ids start the contact
        // screen.
        view = finder.findRequiredView(source, R.id.tv_versions_info, "field 'mTvVersionsInfo' and method 'onClick'");
        target.mTvVersionsInfo = finder.castView(view, R.id.tv_versions_info, "field 'mTvVersionsInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_versions_info, "field 'mIvVersionsInfo' and method 'onClick'");
        target.mIvVersionsInfo = finder.castView(view, R.id.iv_versions_info, "field 'mIvVersionsInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mTvExplain = null;
        target.mIvExplain = null;
        target.mTvVersionsInfo = null;
        target.mIvVersionsInfo = null;
    }
}
