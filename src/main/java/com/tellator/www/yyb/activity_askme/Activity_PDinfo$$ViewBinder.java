/*
 * Binds the views of the Activity_PDinfo layout into that activity's fields and routes their
 * clicks back to it, as a ButterKnife ViewBinder. bind runs when ButterKnife binds the activity,
 * and its Finder looks every id up in source, so the content view must already be set. Every
 * lookup is required, so a missing id or a view of the wrong type stops binding with an exception
 * that quotes the field description. Clickable views get a DebouncingOnClickListener that forwards
 * to the target's single onClick(View), which has to tell the views apart by the view it receives.
 * unbind is the counterpart: it clears every field that bind assigns, in the same order.
 */
package com.tellator.www.yyb.activity_askme;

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
 * T is bounded by Activity_PDinfo rather than fixed to it, so any subclass can be passed as
 * target. Because bind writes the target's fields directly from another class, none of those
 * fields can be private in Activity_PDinfo, and each field name here must match its declaration
 * exactly.
 */
public class Activity_PDinfo$$ViewBinder<T extends Activity_PDinfo> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view goes through the same steps: look it up, cast it into its field, and for clickable
     * views attach a listener. If a lookup or cast throws partway through, the fields assigned
     * before it keep their views and the later ones are left untouched. The order of the blocks
     * only decides which missing view is reported first.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener gets the clicked view as its
        // argument instead of reading this variable, so reassigning it does not change what later
        // clicks see.
        View view;
        // findRequiredView throws an IllegalStateException naming the id and the quoted
        // description when source has no view with R.id.tv_back_text. The description is used only
        // in that message, so renaming a field or handler does not change binding unless the field
        // itself is renamed.
        view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
        // castView casts to the type of mTvBackText, inferred from this assignment. A view of the
        // wrong type is reported with an exception that carries the same description, rather than
        // a bare ClassCastException.
        target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
        // ButterKnife's DebouncingOnClickListener lets one click through and ignores clicks on
        // debounced views until a runnable it posts to the view enables them again. A quick double
        // tap on the back text therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this method calls the same target.onClick, passing the clicked
                // view. This is how onClick can tell, for example, tv_back_text from tv_back or
                // tv_back_pic.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back_pic, "field 'mTvBackPic' and method 'onClick'");
        target.mTvBackPic = finder.castView(view, R.id.tv_back_pic, "field 'mTvBackPic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound without a listener, starting with the title text and p_name, only become
        // fields. No click from them reaches onClick through this binder.
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
        target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
        // bt_next is bound as a field only. Its clicks are not routed to onClick here, unlike the
        // back views above.
        view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext'");
        target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
        view = finder.findRequiredView(source, R.id.et_p_name, "field 'mEtPName'");
        target.mEtPName = finder.castView(view, R.id.et_p_name, "field 'mEtPName'");
        // rb_man and rb_woman, and further down the tv_man and tv_woman views, all forward to
        // onClick. Any link between a radio button and its text view is made there, not by the
        // binder.
        view = finder.findRequiredView(source, R.id.rb_man, "field 'mRbMan' and method 'onClick'");
        target.mRbMan = finder.castView(view, R.id.rb_man, "field 'mRbMan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman' and method 'onClick'");
        target.mRbWoman = finder.castView(view, R.id.rb_woman, "field 'mRbWoman'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_p_phone, "field 'mEtPPhone'");
        target.mEtPPhone = finder.castView(view, R.id.et_p_phone, "field 'mEtPPhone'");
        view = finder.findRequiredView(source, R.id.et_p_address, "field 'mEtPAddress'");
        target.mEtPAddress = finder.castView(view, R.id.et_p_address, "field 'mEtPAddress'");
        view = finder.findRequiredView(source, R.id.et_p_illnessDiagnose, "field 'mEtPIllnessDiagnose'");
        target.mEtPIllnessDiagnose = finder.castView(view, R.id.et_p_illnessDiagnose, "field 'mEtPIllnessDiagnose'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
        target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
        target.mLlMore = finder.castView(view, R.id.ll_more, "field 'mLlMore'");
        view = finder.findRequiredView(source, R.id.et_p_age, "field 'mEtPAge'");
        target.mEtPAge = finder.castView(view, R.id.et_p_age, "field 'mEtPAge'");
        // The remaining plain input fields, from et_medHistory through et_p_count, are bound one
        // after another without listeners. They can be reordered freely, since none depends on
        // another.
        view = finder.findRequiredView(source, R.id.et_medHistory, "field 'mEtMedHistory'");
        target.mEtMedHistory = finder.castView(view, R.id.et_medHistory, "field 'mEtMedHistory'");
        view = finder.findRequiredView(source, R.id.et_c_address, "field 'mEtCAddress'");
        target.mEtCAddress = finder.castView(view, R.id.et_c_address, "field 'mEtCAddress'");
        view = finder.findRequiredView(source, R.id.et_c_email, "field 'mEtCEmail'");
        target.mEtCEmail = finder.castView(view, R.id.et_c_email, "field 'mEtCEmail'");
        view = finder.findRequiredView(source, R.id.et_d_name, "field 'mEtDName'");
        target.mEtDName = finder.castView(view, R.id.et_d_name, "field 'mEtDName'");
        view = finder.findRequiredView(source, R.id.et_department, "field 'mEtDepartment'");
        target.mEtDepartment = finder.castView(view, R.id.et_department, "field 'mEtDepartment'");
        view = finder.findRequiredView(source, R.id.et_hospital, "field 'mEtHospital'");
        target.mEtHospital = finder.castView(view, R.id.et_hospital, "field 'mEtHospital'");
        view = finder.findRequiredView(source, R.id.et_doctor_mobile, "field 'mEtDoctorMobile'");
        target.mEtDoctorMobile = finder.castView(view, R.id.et_doctor_mobile, "field 'mEtDoctorMobile'");
        view = finder.findRequiredView(source, R.id.et_hospitalId, "field 'mEtHospitalId'");
        target.mEtHospitalId = finder.castView(view, R.id.et_hospitalId, "field 'mEtHospitalId'");
        view = finder.findRequiredView(source, R.id.et_bedId, "field 'mEtBedId'");
        target.mEtBedId = finder.castView(view, R.id.et_bedId, "field 'mEtBedId'");
        view = finder.findRequiredView(source, R.id.et_c_name, "field 'mEtCName'");
        target.mEtCName = finder.castView(view, R.id.et_c_name, "field 'mEtCName'");
        // The field here is mEt_c_phone, while the clear view bound to et_c_phone_clear further
        // down is mEtCPhoneClear. Both spellings are assigned by name, so each must match its
        // declaration in Activity_PDinfo.
        view = finder.findRequiredView(source, R.id.et_c_phone, "field 'mEt_c_phone'");
        target.mEt_c_phone = finder.castView(view, R.id.et_c_phone, "field 'mEt_c_phone'");
        view = finder.findRequiredView(source, R.id.et_c_postcode, "field 'mEtCPostcode'");
        target.mEtCPostcode = finder.castView(view, R.id.et_c_postcode, "field 'mEtCPostcode'");
        view = finder.findRequiredView(source, R.id.et_p_yewu, "field 'mEtPYewu'");
        target.mEtPYewu = finder.castView(view, R.id.et_p_yewu, "field 'mEtPYewu'");
        view = finder.findRequiredView(source, R.id.tv_p_com, "field 'mTvPCom'");
        target.mTvPCom = finder.castView(view, R.id.tv_p_com, "field 'mTvPCom'");
        view = finder.findRequiredView(source, R.id.et_p_count, "field 'mEtPCount'");
        target.mEtPCount = finder.castView(view, R.id.et_p_count, "field 'mEtPCount'");
        // From here on, most input boxes have a companion *_clear view that forwards to onClick.
        // The binder pairs them only by id naming, so which box a clear view empties is decided in
        // onClick from the view it receives.
        view = finder.findRequiredView(source, R.id.tv_p_name_clear, "field 'mTvPNameClear' and method 'onClick'");
        target.mTvPNameClear = finder.castView(view, R.id.tv_p_name_clear, "field 'mTvPNameClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_p_phone_clear, "field 'mEtPPhoneClear' and method 'onClick'");
        target.mEtPPhoneClear = finder.castView(view, R.id.et_p_phone_clear, "field 'mEtPPhoneClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_p_address_clear, "field 'mEtPAddressClear' and method 'onClick'");
        target.mEtPAddressClear = finder.castView(view, R.id.et_p_address_clear, "field 'mEtPAddressClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_medHistory_clear, "field 'mEtMedHistoryClear' and method 'onClick'");
        target.mEtMedHistoryClear = finder.castView(view, R.id.et_medHistory_clear, "field 'mEtMedHistoryClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_hospitalId_clear, "field 'mEtHospitalIdClear' and method 'onClick'");
        target.mEtHospitalIdClear = finder.castView(view, R.id.et_hospitalId_clear, "field 'mEtHospitalIdClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_bedId_clear, "field 'mEtBedIdClear' and method 'onClick'");
        target.mEtBedIdClear = finder.castView(view, R.id.et_bedId_clear, "field 'mEtBedIdClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_d_name_clear, "field 'mTvDNameClear' and method 'onClick'");
        target.mTvDNameClear = finder.castView(view, R.id.tv_d_name_clear, "field 'mTvDNameClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hospital_clear, "field 'mTvHospitalClear' and method 'onClick'");
        target.mTvHospitalClear = finder.castView(view, R.id.tv_hospital_clear, "field 'mTvHospitalClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_doctor_mobile_clear, "field 'mEtDoctorMobileClear' and method 'onClick'");
        target.mEtDoctorMobileClear = finder.castView(view, R.id.et_doctor_mobile_clear, "field 'mEtDoctorMobileClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_department_clear, "field 'mEtDepartmentClear' and method 'onClick'");
        target.mEtDepartmentClear = finder.castView(view, R.id.et_department_clear, "field 'mEtDepartmentClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_c_postcode_clear, "field 'mEtCPostcodeClear' and method 'onClick'");
        target.mEtCPostcodeClear = finder.castView(view, R.id.et_c_postcode_clear, "field 'mEtCPostcodeClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_c_name_clear, "field 'mEtCNameClear' and method 'onClick'");
        target.mEtCNameClear = finder.castView(view, R.id.et_c_name_clear, "field 'mEtCNameClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_c_phone_clear, "field 'mEtCPhoneClear' and method 'onClick'");
        target.mEtCPhoneClear = finder.castView(view, R.id.et_c_phone_clear, "field 'mEtCPhoneClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_c_address_clear, "field 'mEtCAddressClear' and method 'onClick'");
        target.mEtCAddressClear = finder.castView(view, R.id.et_c_address_clear, "field 'mEtCAddressClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // et_p_none itself gets no listener, but the et_p_none_clear view bound next does.
        view = finder.findRequiredView(source, R.id.et_p_none, "field 'mEtPNone'");
        target.mEtPNone = finder.castView(view, R.id.et_p_none, "field 'mEtPNone'");
        view = finder.findRequiredView(source, R.id.et_p_none_clear, "field 'mEtPNoneClear' and method 'onClick'");
        target.mEtPNoneClear = finder.castView(view, R.id.et_p_none_clear, "field 'mEtPNoneClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // doctor_orderType is bound as a plain field. The clickable container ll_doctor_orderType
        // near the end of bind is what sends order-type clicks to onClick.
        view = finder.findRequiredView(source, R.id.doctor_orderType, "field 'mDoctorOrderType'");
        target.mDoctorOrderType = finder.castView(view, R.id.doctor_orderType, "field 'mDoctorOrderType'");
        view = finder.findRequiredView(source, R.id.tv_p_illnessDiagnose_clear, "field 'mTvPIllnessDiagnoseClear' and method 'onClick'");
        target.mTvPIllnessDiagnoseClear = finder.castView(view, R.id.tv_p_illnessDiagnose_clear, "field 'mTvPIllnessDiagnoseClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // et_isInvoice and isInvoice both forward clicks, as do et_isEReport and isEReport below.
        // Whichever view of a pair is tapped, onClick receives that view and its own id.
        view = finder.findRequiredView(source, R.id.et_isInvoice, "field 'mEtIsInvoice' and method 'onClick'");
        target.mEtIsInvoice = finder.castView(view, R.id.et_isInvoice, "field 'mEtIsInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.isInvoice, "field 'mIsInvoice' and method 'onClick'");
        target.mIsInvoice = finder.castView(view, R.id.isInvoice, "field 'mIsInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_isEReport, "field 'mEtIsEReport' and method 'onClick'");
        target.mEtIsEReport = finder.castView(view, R.id.et_isEReport, "field 'mEtIsEReport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.isEReport, "field 'mIsEReport' and method 'onClick'");
        target.mIsEReport = finder.castView(view, R.id.isEReport, "field 'mIsEReport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view with id bt_yewu goes into mIvPYewu. Because the id and field name differ,
        // tracing this button's click in onClick means matching on R.id.bt_yewu.
        view = finder.findRequiredView(source, R.id.bt_yewu, "field 'mIvPYewu' and method 'onClick'");
        target.mIvPYewu = finder.castView(view, R.id.bt_yewu, "field 'mIvPYewu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_padding, "field 'mBtPadding' and method 'onClick'");
        target.mBtPadding = finder.castView(view, R.id.bt_padding, "field 'mBtPadding'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_showMore, "field 'mLlShowMore' and method 'onClick'");
        target.mLlShowMore = finder.castView(view, R.id.ll_showMore, "field 'mLlShowMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two patient test-type radio buttons, L and K, and the tv_patient_testType_l and
        // tv_patient_testType_k text views bound later, each forward to onClick with their own
        // ids.
        view = finder.findRequiredView(source, R.id.rb_patient_testType_l, "field 'mRbPatientTestTypeL' and method 'onClick'");
        target.mRbPatientTestTypeL = finder.castView(view, R.id.rb_patient_testType_l, "field 'mRbPatientTestTypeL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_patient_testType_k, "field 'mRbPatientTestTypeK' and method 'onClick'");
        target.mRbPatientTestTypeK = finder.castView(view, R.id.rb_patient_testType_k, "field 'mRbPatientTestTypeK'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_man, "field 'mTvMan' and method 'onClick'");
        target.mTvMan = finder.castView(view, R.id.tv_man, "field 'mTvMan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_woman, "field 'mTvWoman' and method 'onClick'");
        target.mTvWoman = finder.castView(view, R.id.tv_woman, "field 'mTvWoman'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_patient_testType_l, "field 'mTvPatientTestTypeL' and method 'onClick'");
        target.mTvPatientTestTypeL = finder.castView(view, R.id.tv_patient_testType_l, "field 'mTvPatientTestTypeL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_patient_testType_k, "field 'mTvPatientTestTypeK' and method 'onClick'");
        target.mTvPatientTestTypeK = finder.castView(view, R.id.tv_patient_testType_k, "field 'mTvPatientTestTypeK'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_doctor_orderType and ll_patient_orderType are containers made clickable as a whole. A
        // tap anywhere inside them that no child view consumes reaches onClick with the container
        // as the view.
        view = finder.findRequiredView(source, R.id.ll_doctor_orderType, "field 'mLlDoctorOrderType' and method 'onClick'");
        target.mLlDoctorOrderType = finder.castView(view, R.id.ll_doctor_orderType, "field 'mLlDoctorOrderType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_patient_orderType, "field 'mLlPatientOrderType' and method 'onClick'");
        target.mLlPatientOrderType = finder.castView(view, R.id.ll_patient_orderType, "field 'mLlPatientOrderType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets to null every field that bind assigns, in the same order, so the target stops referring
     * to the bound views after unbinding.
     */
    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The listeners attached in bind stay on their views, and a
        // click arriving after this would still call target.onClick.
        target.mTvBackText = null;
        target.mTvBack = null;
        target.mTvBackPic = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mBtNext = null;
        target.mEtPName = null;
        target.mRbMan = null;
        target.mRbWoman = null;
        target.mEtPPhone = null;
        target.mEtPAddress = null;
        target.mEtPIllnessDiagnose = null;
        target.mTvMore = null;
        target.mLlMore = null;
        target.mEtPAge = null;
        target.mEtMedHistory = null;
        target.mEtCAddress = null;
        target.mEtCEmail = null;
        target.mEtDName = null;
        target.mEtDepartment = null;
        target.mEtHospital = null;
        target.mEtDoctorMobile = null;
        target.mEtHospitalId = null;
        target.mEtBedId = null;
        target.mEtCName = null;
        target.mEt_c_phone = null;
        target.mEtCPostcode = null;
        target.mEtPYewu = null;
        target.mTvPCom = null;
        target.mEtPCount = null;
        target.mTvPNameClear = null;
        target.mEtPPhoneClear = null;
        target.mEtPAddressClear = null;
        target.mEtMedHistoryClear = null;
        target.mEtHospitalIdClear = null;
        target.mEtBedIdClear = null;
        target.mTvDNameClear = null;
        target.mTvHospitalClear = null;
        target.mEtDoctorMobileClear = null;
        target.mEtDepartmentClear = null;
        target.mEtCPostcodeClear = null;
        target.mEtCNameClear = null;
        target.mEtCPhoneClear = null;
        target.mEtCAddressClear = null;
        target.mEtPNone = null;
        target.mEtPNoneClear = null;
        target.mDoctorOrderType = null;
        target.mTvPIllnessDiagnoseClear = null;
        target.mEtIsInvoice = null;
        target.mIsInvoice = null;
        target.mEtIsEReport = null;
        target.mIsEReport = null;
        target.mIvPYewu = null;
        target.mBtPadding = null;
        target.mLlShowMore = null;
        target.mRbPatientTestTypeL = null;
        target.mRbPatientTestTypeK = null;
        target.mTvMan = null;
        target.mTvWoman = null;
        target.mTvPatientTestTypeL = null;
        target.mTvPatientTestTypeK = null;
        target.mLlDoctorOrderType = null;
        target.mLlPatientOrderType = null;
    }
}
