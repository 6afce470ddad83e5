/*
 * Connects the report search screen's layout to its activity. bind looks up each view by id in the
 * given source and stores it in the matching field of the target. For each clickable view it also
 * attaches a debounced listener that forwards to the target's single onClick(View). unbind only
 * nulls those same fields and does not detach the listeners. bind must run after the layout is in
 * place, because every lookup is required and fails when its view is absent. The description
 * strings passed along are used only in that failure message.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_baogao_search$$ViewBinder<T extends Activity_baogao_search> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views come from, and source is the container being searched. Each step
   * reuses the local view, so a listener is attached to the view just found before the variable
   * moves on to the next id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if tv_back is missing from the layout, naming the field and method
    // in its message, so a renamed or deleted id fails at startup instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    // castView casts to the field's declared type (TextView here) and throws with the given field
    // name if the layout widget has a different class.
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener ignores a repeat click that arrives while the previous one is
    // still being handled, so a quick double tap does not run onClick twice. doClick is where the
    // accepted click lands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener in this method forwards the raw view, and the activity's onClick switches
        // on view.getId(), so the same body serves every id.
        target.onClick(p0);
      }
    });
    // tv_back and tv_back_text both get listeners and both reach the same case in onClick, so the
    // whole back area is tappable.
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The title is bound without a listener because its description names no method. Only fields
    // whose description mentions 'onClick' receive one.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    // p_name serves as a top-bar action and leads to the same search path as bt_next in onClick.
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Each text input is bound without a listener, and its clear icon that follows does get one.
    // The activity pairs each input with its icon again when it installs text watchers.
    view = finder.findRequiredView(source, R.id.et_patientName, "field 'mEtPatientName'");
    target.mEtPatientName = finder.castView(view, R.id.et_patientName, "field 'mEtPatientName'");
    // The clear icon is bound as an ImageView. Its click empties the input above and hides the
    // icon.
    view = finder.findRequiredView(source, R.id.et_patientName_clear, "field 'mEtPatientNameClear' and method 'onClick'");
    target.mEtPatientNameClear = finder.castView(view, R.id.et_patientName_clear, "field 'mEtPatientNameClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_orderNo, "field 'mEtOrderNo'");
    target.mEtOrderNo = finder.castView(view, R.id.et_orderNo, "field 'mEtOrderNo'");
    view = finder.findRequiredView(source, R.id.et_orderNo_clear, "field 'mEtOrderNoClear' and method 'onClick'");
    target.mEtOrderNoClear = finder.castView(view, R.id.et_orderNo_clear, "field 'mEtOrderNoClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_checkId, "field 'mEtCheckId'");
    target.mEtCheckId = finder.castView(view, R.id.et_checkId, "field 'mEtCheckId'");
    view = finder.findRequiredView(source, R.id.et_checkId_clear, "field 'mEtCheckIdClear' and method 'onClick'");
    target.mEtCheckIdClear = finder.castView(view, R.id.et_checkId_clear, "field 'mEtCheckIdClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mainName, "field 'mEtMainName'");
    target.mEtMainName = finder.castView(view, R.id.et_mainName, "field 'mEtMainName'");
    view = finder.findRequiredView(source, R.id.et_mainName_clear, "field 'mEtMainNameClear' and method 'onClick'");
    target.mEtMainNameClear = finder.castView(view, R.id.et_mainName_clear, "field 'mEtMainNameClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_userAreaCode, "field 'mEtUserAreaCode'");
    target.mEtUserAreaCode = finder.castView(view, R.id.et_userAreaCode, "field 'mEtUserAreaCode'");
    view = finder.findRequiredView(source, R.id.et_userAreaCode_clear, "field 'mEtUserAreaCodeClear' and method 'onClick'");
    target.mEtUserAreaCodeClear = finder.castView(view, R.id.et_userAreaCode_clear, "field 'mEtUserAreaCodeClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_office, "field 'mEtOffice'");
    target.mEtOffice = finder.castView(view, R.id.et_office, "field 'mEtOffice'");
    view = finder.findRequiredView(source, R.id.et_office_clear, "field 'mEtOfficeClear' and method 'onClick'");
    target.mEtOfficeClear = finder.castView(view, R.id.et_office_clear, "field 'mEtOfficeClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The date label and its tappable row are bound separately. The label holds the chosen date
    // text, while clicks come from the surrounding LinearLayout, so tapping anywhere in the row
    // opens the picker.
    view = finder.findRequiredView(source, R.id.tv_submitdate_begintime, "field 'mTvSubmitdateBegintime'");
    target.mTvSubmitdateBegintime = finder.castView(view, R.id.tv_submitdate_begintime, "field 'mTvSubmitdateBegintime'");
    view = finder.findRequiredView(source, R.id.bt_submitdate_begintime, "field 'mBtSubmitdateBegintime' and method 'onClick'");
    target.mBtSubmitdateBegintime = finder.castView(view, R.id.bt_submitdate_begintime, "field 'mBtSubmitdateBegintime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submitdate_endtime, "field 'mTvSubmitdateEndtime'");
    target.mTvSubmitdateEndtime = finder.castView(view, R.id.tv_submitdate_endtime, "field 'mTvSubmitdateEndtime'");
    view = finder.findRequiredView(source, R.id.bt_submitdate_endtime, "field 'mBtSubmitdateEndtime' and method 'onClick'");
    target.mBtSubmitdateEndtime = finder.castView(view, R.id.bt_submitdate_endtime, "field 'mBtSubmitdateEndtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reportdate_begintime, "field 'mTvReportdateBegintime'");
    target.mTvReportdateBegintime = finder.castView(view, R.id.tv_reportdate_begintime, "field 'mTvReportdateBegintime'");
    view = finder.findRequiredView(source, R.id.bt_reportdate_begintime, "field 'mBtReportdateBegintime' and method 'onClick'");
    target.mBtReportdateBegintime = finder.castView(view, R.id.bt_reportdate_begintime, "field 'mBtReportdateBegintime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reportdate_endtime, "field 'mTvReportdateEndtime'");
    target.mTvReportdateEndtime = finder.castView(view, R.id.tv_reportdate_endtime, "field 'mTvReportdateEndtime'");
    view = finder.findRequiredView(source, R.id.bt_reportdate_endtime, "field 'mBtReportdateEndtime' and method 'onClick'");
    target.mBtReportdateEndtime = finder.castView(view, R.id.bt_reportdate_endtime, "field 'mBtReportdateEndtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The spinner gets no click listener here; its item-selection listener is set in the
    // activity's initUI.
    view = finder.findRequiredView(source, R.id.sp_name, "field 'mSpName'");
    target.mSpName = finder.castView(view, R.id.sp_name, "field 'mSpName'");
    // ll_show_more is bound only as a field, with no listener attached; unbind still clears it.
    view = finder.findRequiredView(source, R.id.ll_show_more, "field 'mLlShowMore'");
    target.mLlShowMore = finder.castView(view, R.id.ll_show_more, "field 'mLlShowMore'");
    // bt_next submits the search, just as p_name does.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onClick'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Each choice has an icon and a text label, both clickable and both routed to one onClick
    // case, so tapping either one updates the selection.
    view = finder.findRequiredView(source, R.id.rb_visiting, "field 'mRbVisiting' and method 'onClick'");
    target.mRbVisiting = finder.castView(view, R.id.rb_visiting, "field 'mRbVisiting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_visiting, "field 'mTvVisiting' and method 'onClick'");
    target.mTvVisiting = finder.castView(view, R.id.tv_visiting, "field 'mTvVisiting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_health, "field 'mRbHealth' and method 'onClick'");
    target.mRbHealth = finder.castView(view, R.id.rb_health, "field 'mRbHealth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_health, "field 'mTvHealth' and method 'onClick'");
    target.mTvHealth = finder.castView(view, R.id.tv_health, "field 'mTvHealth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The PDF and Word pair follows the same icon-plus-label pattern as the visiting and health
    // pair above.
    view = finder.findRequiredView(source, R.id.rb_PDF, "field 'mRbPDF' and method 'onClick'");
    target.mRbPDF = finder.castView(view, R.id.rb_PDF, "field 'mRbPDF'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_PDF, "field 'mTvPDF' and method 'onClick'");
    target.mTvPDF = finder.castView(view, R.id.tv_PDF, "field 'mTvPDF'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_word, "field 'mRbWord' and method 'onClick'");
    target.mRbWord = finder.castView(view, R.id.rb_word, "field 'mRbWord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_word, "field 'mTvWord' and method 'onClick'");
    target.mTvWord = finder.castView(view, R.id.tv_word, "field 'mTvWord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all thirty-five fields set by bind so the activity stops holding references to the
   * views. Listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mEtPatientName = null;
    target.mEtPatientNameClear = null;
    target.mEtOrderNo = null;
    target.mEtOrderNoClear = null;
    target.mEtCheckId = null;
    target.mEtCheckIdClear = null;
    target.mEtMainName = null;
    target.mEtMainNameClear = null;
    target.mEtUserAreaCode = null;
    target.mEtUserAreaCodeClear = null;
    target.mEtOffice = null;
    target.mEtOfficeClear = null;
    target.mTvSubmitdateBegintime = null;
    target.mBtSubmitdateBegintime = null;
    target.mTvSubmitdateEndtime = null;
    target.mBtSubmitdateEndtime = null;
    target.mTvReportdateBegintime = null;
    target.mBtReportdateBegintime = null;
    target.mTvReportdateEndtime = null;
    target.mBtReportdateEndtime = null;
    target.mSpName = null;
    target.mLlShowMore = null;
    target.mBtNext = null;
    target.mRbVisiting = null;
    target.mTvVisiting = null;
    target.mRbHealth = null;
    target.mTvHealth = null;
    target.mRbPDF = null;
    target.mTvPDF = null;
    target.mRbWord = null;
    target.mTvWord = null;
  }
}
