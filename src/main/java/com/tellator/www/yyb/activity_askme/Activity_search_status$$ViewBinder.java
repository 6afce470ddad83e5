/*
 * Binds the views of the order status screen to the activity's fields and wires three of those
 * views to the activity's click handler. bind looks up each view by resource id in the given
 * source, casts it to the field's type and stores it on the target. unbind sets the same fields
 * back to null. The activity reads these fields after bind runs, so bind must come before any use
 * of them.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * Typed on the activity or any subclass of it, whose package-visible fields it writes directly.
 */
public class Activity_search_status$$ViewBinder<T extends Activity_search_status> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. A missing id ends binding with an error whose text is the
   * description string passed in, so the layout must contain every one of these ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The debouncing listener drops a second click delivered before the first one's handling has
    // cleared, so a quick double tap runs onClick once. The view's id tells onClick which action
    // to take.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search field is bound without a listener here. Its editor action listener is set by the
    // activity itself.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four dots, the name and time pairs and the row containers are only stored, with no
    // listeners. The activity restyles them when a status arrives.
    view = finder.findRequiredView(source, R.id.iv_01, "field 'mIv01'");
    target.mIv01 = finder.castView(view, R.id.iv_01, "field 'mIv01'");
    view = finder.findRequiredView(source, R.id.iv_02, "field 'mIv02'");
    target.mIv02 = finder.castView(view, R.id.iv_02, "field 'mIv02'");
    view = finder.findRequiredView(source, R.id.iv_03, "field 'mIv03'");
    target.mIv03 = finder.castView(view, R.id.iv_03, "field 'mIv03'");
    view = finder.findRequiredView(source, R.id.iv_04, "field 'mIv04'");
    target.mIv04 = finder.castView(view, R.id.iv_04, "field 'mIv04'");
    view = finder.findRequiredView(source, R.id.tv_name_01, "field 'mTvName01'");
    target.mTvName01 = finder.castView(view, R.id.tv_name_01, "field 'mTvName01'");
    view = finder.findRequiredView(source, R.id.tv_time_01, "field 'mTvTime01'");
    target.mTvTime01 = finder.castView(view, R.id.tv_time_01, "field 'mTvTime01'");
    view = finder.findRequiredView(source, R.id.tv_name_02, "field 'mTvName02'");
    target.mTvName02 = finder.castView(view, R.id.tv_name_02, "field 'mTvName02'");
    view = finder.findRequiredView(source, R.id.tv_time_02, "field 'mTvTime02'");
    target.mTvTime02 = finder.castView(view, R.id.tv_time_02, "field 'mTvTime02'");
    view = finder.findRequiredView(source, R.id.tv_name_03, "field 'mTvName03'");
    target.mTvName03 = finder.castView(view, R.id.tv_name_03, "field 'mTvName03'");
    view = finder.findRequiredView(source, R.id.tv_time_03, "field 'mTvTime03'");
    target.mTvTime03 = finder.castView(view, R.id.tv_time_03, "field 'mTvTime03'");
    view = finder.findRequiredView(source, R.id.tv_name_04, "field 'mTvName04'");
    target.mTvName04 = finder.castView(view, R.id.tv_name_04, "field 'mTvName04'");
    view = finder.findRequiredView(source, R.id.tv_time_04, "field 'mTvTime04'");
    target.mTvTime04 = finder.castView(view, R.id.tv_time_04, "field 'mTvTime04'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail'");
    target.mLlDetail = finder.castView(view, R.id.ll_detail, "field 'mLlDetail'");
    view = finder.findRequiredView(source, R.id.ll_01, "field 'mLl01'");
    target.mLl01 = finder.castView(view, R.id.ll_01, "field 'mLl01'");
    view = finder.findRequiredView(source, R.id.ll_02, "field 'mLl02'");
    target.mLl02 = finder.castView(view, R.id.ll_02, "field 'mLl02'");
    view = finder.findRequiredView(source, R.id.ll_03, "field 'mLl03'");
    target.mLl03 = finder.castView(view, R.id.ll_03, "field 'mLl03'");
    view = finder.findRequiredView(source, R.id.ll_04, "field 'mLl04'");
    target.mLl04 = finder.castView(view, R.id.ll_04, "field 'mLl04'");
    // The divider fields are declared as plain View, so the found view is assigned directly
    // without a cast.
    view = finder.findRequiredView(source, R.id.line_02, "field 'mLine02'");
    target.mLine02 = view;
    view = finder.findRequiredView(source, R.id.line_03, "field 'mLine03'");
    target.mLine03 = view;
    view = finder.findRequiredView(source, R.id.line_04, "field 'mLine04'");
    target.mLine04 = view;
  }

  /**
   * Clears all twenty-four fields set in bind, so the target no longer holds its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mEtSearch = null;
    target.mPName = null;
    target.mIvSearch = null;
    target.mIv01 = null;
    target.mIv02 = null;
    target.mIv03 = null;
    target.mIv04 = null;
    target.mTvName01 = null;
    target.mTvTime01 = null;
    target.mTvName02 = null;
    target.mTvTime02 = null;
    target.mTvName03 = null;
    target.mTvTime03 = null;
    target.mTvName04 = null;
    target.mTvTime04 = null;
    target.mLlDetail = null;
    target.mLl01 = null;
    target.mLl02 = null;
    target.mLl03 = null;
    target.mLl04 = null;
    target.mLine02 = null;
    target.mLine03 = null;
    target.mLine04 = null;
  }
}
