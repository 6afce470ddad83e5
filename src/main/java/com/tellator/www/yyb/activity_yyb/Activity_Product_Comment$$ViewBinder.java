/*
 * Connects the comment screen's layout views to the fields of Activity_Product_Comment and clears
 * them again. bind looks up each view by id in the source, casts it to the field's type and stores
 * it on the target. The save button also gets a click listener that calls the target's onClick.
 * unbind sets the same seven fields back to null, so it has to mirror every field that bind
 * assigns.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_Product_Comment$$ViewBinder<T extends Activity_Product_Comment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not found in the source, and the quoted text names
        // the field in that exception's message.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
        target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
        view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
        target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
        view = finder.findRequiredView(source, R.id.rb_start1, "field 'mRbStart1'");
        target.mRbStart1 = finder.castView(view, R.id.rb_start1, "field 'mRbStart1'");
        view = finder.findRequiredView(source, R.id.rb_start2, "field 'mRbStart2'");
        target.mRbStart2 = finder.castView(view, R.id.rb_start2, "field 'mRbStart2'");
        view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
        target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
        view = finder.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onClick'");
        target.mBtSave = finder.castView(view, R.id.bt_save, "field 'mBtSave'");
        // DebouncingOnClickListener ignores repeated clicks that come in right after one another,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
        target.onClick();
}
        });
}
    @Override
    public void unbind(T target) {
        target.mLlBack = null;
        target.mTvTitleName = null;
        target.mLlHeadRight = null;
        target.mRbStart1 = null;
        target.mRbStart2 = null;
        target.mEtComment = null;
        target.mBtSave = null;
    }
}
