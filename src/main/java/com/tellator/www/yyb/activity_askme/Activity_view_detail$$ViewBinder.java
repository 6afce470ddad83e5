/*
 * Connects the views of the order-detail layout to the matching fields of an Activity_view_detail,
 * and routes its clickable views to that activity's onClick. bind looks up each id in the source
 * through the ButterKnife Finder, casts the view to the field's type and stores it. For the ten
 * clickable ids it also installs a debouncing listener that forwards the clicked view. unbind
 * clears the same forty-two fields, so binding must come before any use of them.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

/**
 * Bounding T to Activity_view_detail lets bind and unbind write the activity's package-visible
 * fields directly, with no reflection.
 */
public class Activity_view_detail$$ViewBinder<T extends Activity_view_detail> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, here the activity passed to ButterKnife.bind. The local
   * view is reassigned for every lookup, but each listener captures target rather than view, so
   * reassigning it does not change what a listener calls.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the searched hierarchy, so every id here
    // must exist in the layout the activity has set. The description string only feeds that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    // castView converts the found view to the field's declared type and reports the field name in
    // its error if the view has another type.
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. Its guard is shared by all such listeners, so two views tapped together
    // fire onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, which then branches on the view's id.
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
    // The views from here to ll_show are display-only: they are stored but get no listener.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'mTvPatientName'");
    target.mTvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'mTvPatientName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr'");
    target.mTvAddr = finder.castView(view, R.id.tv_addr, "field 'mTvAddr'");
    view = finder.findRequiredView(source, R.id.tv_illnessDiagnose, "field 'mTvIllnessDiagnose'");
    target.mTvIllnessDiagnose = finder.castView(view, R.id.tv_illnessDiagnose, "field 'mTvIllnessDiagnose'");
    view = finder.findRequiredView(source, R.id.tv_isInvoice, "field 'mTvIsInvoice'");
    target.mTvIsInvoice = finder.castView(view, R.id.tv_isInvoice, "field 'mTvIsInvoice'");
    view = finder.findRequiredView(source, R.id.tv_isEReport, "field 'mTvIsEReport'");
    target.mTvIsEReport = finder.castView(view, R.id.tv_isEReport, "field 'mTvIsEReport'");
    view = finder.findRequiredView(source, R.id.tv_reportCount, "field 'mTvReportCount'");
    target.mTvReportCount = finder.castView(view, R.id.tv_reportCount, "field 'mTvReportCount'");
    view = finder.findRequiredView(source, R.id.tv_medHistory, "field 'mTvMedHistory'");
    target.mTvMedHistory = finder.castView(view, R.id.tv_medHistory, "field 'mTvMedHistory'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'mTvHospital'");
    target.mTvHospital = finder.castView(view, R.id.tv_hospital, "field 'mTvHospital'");
    view = finder.findRequiredView(source, R.id.tv_hospitalId, "field 'mTvHospitalId'");
    target.mTvHospitalId = finder.castView(view, R.id.tv_hospitalId, "field 'mTvHospitalId'");
    view = finder.findRequiredView(source, R.id.tv_bedId, "field 'mTvBedId'");
    target.mTvBedId = finder.castView(view, R.id.tv_bedId, "field 'mTvBedId'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'mTvDoctorName'");
    target.mTvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'mTvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_office, "field 'mTvOffice'");
    target.mTvOffice = finder.castView(view, R.id.tv_office, "field 'mTvOffice'");
    view = finder.findRequiredView(source, R.id.tv_doctor_mobile, "field 'mTvDoctorMobile'");
    target.mTvDoctorMobile = finder.castView(view, R.id.tv_doctor_mobile, "field 'mTvDoctorMobile'");
    // mLlShow is the section that onClick hides and shows. It has no listener itself, while
    // tv_back_pic, ll_more and tv_show each toggle it.
    view = finder.findRequiredView(source, R.id.ll_show, "field 'mLlShow'");
    target.mLlShow = finder.castView(view, R.id.ll_show, "field 'mLlShow'");
    view = finder.findRequiredView(source, R.id.tv_back_pic, "field 'mTvBackPic' and method 'onClick'");
    target.mTvBackPic = finder.castView(view, R.id.tv_back_pic, "field 'mTvBackPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_more is a LinearLayout with its own click listener, so a tap anywhere in that row acts as
    // the toggle.
    view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore' and method 'onClick'");
    target.mLlMore = finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete, change and next buttons are always bound and wired, although the activity only
    // makes each one visible for certain function values.
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete' and method 'onClick'");
    target.mBtDelete = finder.castView(view, R.id.bt_delete, "field 'mBtDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_change, "field 'mBtChange' and method 'onClick'");
    target.mBtChange = finder.castView(view, R.id.bt_change, "field 'mBtChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onClick'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_checkTime, "field 'mTvCheckTime'");
    target.mTvCheckTime = finder.castView(view, R.id.tv_checkTime, "field 'mTvCheckTime'");
    view = finder.findRequiredView(source, R.id.tv_finishTime, "field 'mTvFinishTime'");
    target.mTvFinishTime = finder.castView(view, R.id.tv_finishTime, "field 'mTvFinishTime'");
    // Field names do not always follow the id names, for example tv_postCode goes to mPostCode and
    // tv_recieveAddr to mTvRecieveeAddr. Renaming either side means changing this binder and the
    // activity's annotations together.
    view = finder.findRequiredView(source, R.id.tv_postCode, "field 'mPostCode'");
    target.mPostCode = finder.castView(view, R.id.tv_postCode, "field 'mPostCode'");
    view = finder.findRequiredView(source, R.id.tv_recieveAddr, "field 'mTvRecieveeAddr'");
    target.mTvRecieveeAddr = finder.castView(view, R.id.tv_recieveAddr, "field 'mTvRecieveeAddr'");
    view = finder.findRequiredView(source, R.id.tv_recieveName, "field 'mTvRecieveName'");
    target.mTvRecieveName = finder.castView(view, R.id.tv_recieveName, "field 'mTvRecieveName'");
    view = finder.findRequiredView(source, R.id.tv_memo, "field 'mTvMemo'");
    target.mTvMemo = finder.castView(view, R.id.tv_memo, "field 'mTvMemo'");
    view = finder.findRequiredView(source, R.id.tv_recievePhone, "field 'mTv_recievePhone'");
    target.mTv_recievePhone = finder.castView(view, R.id.tv_recievePhone, "field 'mTv_recievePhone'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.tv_statusNo, "field 'mTvStatusNo'");
    target.mTvStatusNo = finder.castView(view, R.id.tv_statusNo, "field 'mTvStatusNo'");
    view = finder.findRequiredView(source, R.id.tv_sampleTypeCode, "field 'mTvSampleTypeCode'");
    target.mTvSampleTypeCode = finder.castView(view, R.id.tv_sampleTypeCode, "field 'mTvSampleTypeCode'");
    view = finder.findRequiredView(source, R.id.tv_orderType, "field 'mTvOrderType'");
    target.mTvOrderType = finder.castView(view, R.id.tv_orderType, "field 'mTvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_testType, "field 'mTvTestType'");
    target.mTvTestType = finder.castView(view, R.id.tv_testType, "field 'mTvTestType'");
    view = finder.findRequiredView(source, R.id.tv_testoffice, "field 'mTvTestoffice'");
    target.mTvTestoffice = finder.castView(view, R.id.tv_testoffice, "field 'mTvTestoffice'");
    // lv_project_detail is cast to MyListView; the activity later fills it through an adapter and
    // sizes it from its rows.
    view = finder.findRequiredView(source, R.id.lv_project_detail, "field 'mLvProjectDetail'");
    target.mLvProjectDetail = finder.castView(view, R.id.lv_project_detail, "field 'mLvProjectDetail'");
    view = finder.findRequiredView(source, R.id.tv_patient_mobile, "field 'mTvPatientMobile'");
    target.mTvPatientMobile = finder.castView(view, R.id.tv_patient_mobile, "field 'mTvPatientMobile'");
    // The review, show and cancel views are wired last. The order of lookups only decides which
    // missing id is reported first.
    view = finder.findRequiredView(source, R.id.bt_review, "field 'mBtReview' and method 'onClick'");
    target.mBtReview = finder.castView(view, R.id.bt_review, "field 'mBtReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'mTvShow' and method 'onClick'");
    target.mTvShow = finder.castView(view, R.id.tv_show, "field 'mTvShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'mTvGender'");
    target.mTvGender = finder.castView(view, R.id.tv_gender, "field 'mTvGender'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel' and method 'onClick'");
    target.mBtCancel = finder.castView(view, R.id.bt_cancel, "field 'mBtCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind only drops the field references. The click listeners stay on the views and keep holding
   * target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them, all forty-two of them.
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mTvPatientName = null;
    target.mTvAge = null;
    target.mTvAddr = null;
    target.mTvIllnessDiagnose = null;
    target.mTvIsInvoice = null;
    target.mTvIsEReport = null;
    target.mTvReportCount = null;
    target.mTvMedHistory = null;
    target.mTvHospital = null;
    target.mTvHospitalId = null;
    target.mTvBedId = null;
    target.mTvDoctorName = null;
    target.mTvOffice = null;
    target.mTvDoctorMobile = null;
    target.mLlShow = null;
    target.mTvBackPic = null;
    target.mLlMore = null;
    target.mBtDelete = null;
    target.mBtChange = null;
    target.mBtNext = null;
    target.mTvCheckTime = null;
    target.mTvFinishTime = null;
    target.mPostCode = null;
    target.mTvRecieveeAddr = null;
    target.mTvRecieveName = null;
    target.mTvMemo = null;
    target.mTv_recievePhone = null;
    target.mPName = null;
    target.mTvStatusNo = null;
    target.mTvSampleTypeCode = null;
    target.mTvOrderType = null;
    target.mTvTestType = null;
    target.mTvTestoffice = null;
    target.mLvProjectDetail = null;
    target.mTvPatientMobile = null;
    target.mBtReview = null;
    target.mTvShow = null;
    target.mTvGender = null;
    target.mBtCancel = null;
  }
}
