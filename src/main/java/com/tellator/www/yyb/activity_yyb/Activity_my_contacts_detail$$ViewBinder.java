/*
 * Fills an activity's view fields from its inflated layout and wires its click handling,
 * implementing ButterKnife's ViewBinder contract. bind looks each id up once, casts the view to
 * the field's widget type and stores it on the target. Five of the views (back, male, female,
 * save, delete) also get a listener that forwards to the target's single onClick, which then
 * branches on the view id. unbind clears the same sixteen fields, so bind must run before any of
 * them is read.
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

public class Activity_my_contacts_detail$$ViewBinder<T extends Activity_my_contacts_detail> implements ButterKnife.ViewBinder<T> {
    /**
     * Reached through ButterKnife.bind with the activity as both target and source, so the Finder
     * resolves ids against the activity. Each findRequiredView throws when its id is absent, and
     * the quoted text only names the field and method in that error message. A layout missing any
     * of these sixteen ids therefore fails here at bind time rather than later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to castView and, for clickable views, on to setOnClickListener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
        target.mLlBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        // DebouncingOnClickListener drops further clicks until a task it posts to the main thread
        // re-enables clicking, so a fast double tap reaches onClick once; this matters most for
        // save and delete, whose handlers start a new network thread on every call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Title and header views are bound as fields only; no listener is attached, so taps on
        // them never reach onClick.
        view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
        target.mTvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
        view = (View) finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
        target.mLlHeadRight = (LinearLayout) finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = (EditText) finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = (View) finder.findRequiredView(source, R.id.ll_show_pop, "field 'mLlShowPop'");
        target.mLlShowPop = (LinearLayout) finder.castView(view, R.id.ll_show_pop, "field 'mLlShowPop'");
        // The gender marks are plain ImageViews; the ll_man and ll_woman rows bound below carry
        // the click, and the activity swaps these images to show the selection.
        view = (View) finder.findRequiredView(source, R.id.rb_man, "field 'mRbMan'");
        target.mRbMan = (ImageView) finder.castView(view, R.id.rb_man, "field 'mRbMan'");

        view=(View) finder.findRequiredView(source, R.id.ll_man, "field 'mLlMan' and method 'onClick'");
        target.mLlMan = (LinearLayout) finder.castView(view, R.id.ll_man, "field 'mLlMan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman'");
        target.mRbWoman = (ImageView) finder.castView(view, R.id.rb_woman, "field 'mRbWoman'");

        view=(View) finder.findRequiredView(source, R.id.ll_woman, "field 'mLlWoman' and method 'onClick'");
        target.mLlWoman = (LinearLayout) finder.castView(view, R.id.ll_woman, "field 'mLlWoman'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_age, "field 'mEtAge'");
        target.mEtAge = (EditText) finder.castView(view, R.id.et_age, "field 'mEtAge'");
        view = (View) finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
        target.mEtTel = (EditText) finder.castView(view, R.id.et_tel, "field 'mEtTel'");

        // Save and delete dispatch to the same onClick as the other clickable rows; the activity
        // tells them apart by view.getId(), so the ids bound here and its case labels must stay in
        // step.
        view = (View) finder.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onClick'");
        target.mBtSave = (Button) finder.castView(view, R.id.bt_save, "field 'mBtSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete' and method 'onClick'");
        target.mBtDelete = (Button) finder.castView(view, R.id.bt_delete, "field 'mBtDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_medication_history, "field 'mEtMedicationHistory'");
        target.mEtMedicationHistory = (EditText) finder.castView(view, R.id.et_medication_history, "field 'mEtMedicationHistory'");
        view = (View) finder.findRequiredView(source, R.id.et_diseases_history, "field 'mEtDiseasesHistory'");
        target.mEtDiseasesHistory = (EditText) finder.castView(view, R.id.et_diseases_history, "field 'mEtDiseasesHistory'");
        view = (View) finder.findRequiredView(source, R.id.et_p_illnessDiagnose, "field 'mEtPIllnessDiagnose'");
        target.mEtPIllnessDiagnose = (EditText) finder.castView(view, R.id.et_p_illnessDiagnose, "field 'mEtPIllnessDiagnose'");
    }

    /**
     * Clears every field set in bind, after which the target's view fields are null; listeners
     * already set on the views are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mLlBack = null;
        target.mTvTitleName = null;
        target.mLlHeadRight = null;
        target.mEtName = null;
        target.mLlShowPop = null;
        target.mRbMan = null;
        target.mLlMan = null;
        target.mRbWoman = null;
        target.mLlWoman = null;
        target.mEtAge = null;
        target.mEtTel = null;
        target.mBtSave = null;
        target.mBtDelete = null;
        target.mEtMedicationHistory = null;
        target.mEtDiseasesHistory = null;
        target.mEtPIllnessDiagnose = null;
    }
}
