/*
 * Wires the views of the password-recovery screen into Activity_forgetPsw and routes their clicks
 * back to it. bind looks up each view by id in the source, casts it to its field type and stores
 * it on the target. For clickable views it also attaches a listener that calls the target's single
 * onClick(View) method, which tells the views apart by id. unbind clears the same twelve fields,
 * so the activity stops holding its views. bind has to run after the layout is set, because every
 * lookup is required.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_forgetPsw$$ViewBinder<T extends Activity_forgetPsw> implements ButterKnife.ViewBinder<T> {
    /**
     * Twelve fields are set and six views get click listeners; tv_back_text gets only a listener
     * and no field. findRequiredView fails with the quoted description when an id is missing from
     * the layout, so a renamed id shows up at bind time rather than as a null field later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view object serves both the field cast and the listener, so each id is looked
        // up once.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
        // rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
        target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
        target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
        view = finder.findRequiredView(source, R.id.bt_send, "field 'mBtSend' and method 'onClick'");
        target.mBtSend = finder.castView(view, R.id.bt_send, "field 'mBtSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
        view = finder.findRequiredView(source, R.id.et_newpsw, "field 'mEtNewpsw'");
        target.mEtNewpsw = finder.castView(view, R.id.et_newpsw, "field 'mEtNewpsw'");
        view = finder.findRequiredView(source, R.id.et_repsw, "field 'mEtRepsw'");
        target.mEtRepsw = finder.castView(view, R.id.et_repsw, "field 'mEtRepsw'");
        view = finder.findRequiredView(source, R.id.ensure, "field 'mEnsure' and method 'onClick'");
        target.mEnsure = finder.castView(view, R.id.ensure, "field 'mEnsure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_eye1, "field 'mIvEye1' and method 'onClick'");
        target.mIvEye1 = finder.castView(view, R.id.iv_eye1, "field 'mIvEye1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_eye2, "field 'mIvEye2' and method 'onClick'");
        target.mIvEye2 = finder.castView(view, R.id.iv_eye2, "field 'mIvEye2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_back_text is bound only for its click, which onClick treats the same as tv_back by
        // finishing the activity.
        view = finder.findRequiredView(source, R.id.tv_back_text, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields that bind set; the click listeners attached in bind stay on the
     * views.
     */
    @Override public void unbind(T target) {
        target.mTvBack = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mEtName = null;
        target.mEtEmail = null;
        target.mBtSend = null;
        target.mEtCode = null;
        target.mEtNewpsw = null;
        target.mEtRepsw = null;
        target.mEnsure = null;
        target.mIvEye1 = null;
        target.mIvEye2 = null;
    }
}
