/*
 * Connects the views of an Activity_web_text layout to the activity's eight fields. Clicks on
 * three of them, the two back views and tv_text, go to the activity's onClick. bind finds each
 * view by id in source, checks its type and stores it, and unbind nulls every one of those fields
 * afterwards. Binding depends on the layout already being set, which onCreate ensures by calling
 * ButterKnife.bind right after setContentView.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_web_text$$ViewBinder<T extends Activity_web_text> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail, with the quoted field and method names in the
        // error. The same view object then receives both the field assignment and the click
        // listener.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
        target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = (View) finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
        target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_main, "field 'mTvMain'");
        target.mTvMain = finder.castView(view, R.id.tv_main, "field 'mTvMain'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        // tv_text is the only listener view that is not a back view; its clicks reach onClick,
        // which opens the stored url in another app.
        view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'mTvText' and method 'onClick'");
        target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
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
        // Only the fields are cleared; the click listeners stay set on the views themselves.
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mTvTitle = null;
        target.mTvMain = null;
        target.mTvTime = null;
        target.mTvText = null;
    }
}
