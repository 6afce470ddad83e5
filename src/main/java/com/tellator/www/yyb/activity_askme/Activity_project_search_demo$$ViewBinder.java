/*
 * Looks up each view of the activity's layout by resource ID and casts it into the matching field
 * of the activity. For six of those views it also installs a click listener that forwards to the
 * activity's single onClick handler. bind must run after the activity's content view is set,
 * because every lookup here is a required one. unbind then clears the same thirteen fields.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_project_search_demo$$ViewBinder<T extends com.tellator.www.yyb.activity_askme.Activity_project_search_demo> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. The description string passed with each ID
   * names the field and method, and ButterKnife puts it into the error raised when a required view
   * is absent or cannot be cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still being dispatched, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, name and search text views are bound as fields only; no listener is attached, so
    // taps on them never reach onClick.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.et_search_text, "field 'mEtSearchText'");
    target.mEtSearchText = finder.castView(view, R.id.et_search_text, "field 'mEtSearchText'");
    view = finder.findRequiredView(source, R.id.et_search_clear, "field 'mEtSearchClear' and method 'onClick'");
    target.mEtSearchClear = finder.castView(view, R.id.et_search_clear, "field 'mEtSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_clear, "field 'mLlSearchClear' and method 'onClick'");
    target.mLlSearchClear = finder.castView(view, R.id.ll_search_clear, "field 'mLlSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_search, "field 'mImSearch' and method 'onClick'");
    target.mImSearch = finder.castView(view, R.id.im_search, "field 'mImSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onClick'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView takes its target type from the field being assigned, so the layout must hold a
    // GridView under lv_list_pro1 and ListViews under the other two list IDs.
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'mTvText1'");
    target.mTvText1 = finder.castView(view, R.id.tv_text1, "field 'mTvText1'");
    view = finder.findRequiredView(source, R.id.lv_list_pro2, "field 'mLvListPro2'");
    target.mLvListPro2 = finder.castView(view, R.id.lv_list_pro2, "field 'mLvListPro2'");
    view = finder.findRequiredView(source, R.id.lv_list_pro3, "field 'mLvListPro3'");
    target.mLvListPro3 = finder.castView(view, R.id.lv_list_pro3, "field 'mLvListPro3'");
    view = finder.findRequiredView(source, R.id.lv_list_pro1, "field 'mLvListPro1'");
    target.mLvListPro1 = finder.castView(view, R.id.lv_list_pro1, "field 'mLvListPro1'");
  }

  /**
   * Only the fields are set back to null; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mEtSearchText = null;
    target.mEtSearchClear = null;
    target.mLlSearchClear = null;
    target.mImSearch = null;
    target.mLlSearch = null;
    target.mTvText1 = null;
    target.mLvListPro2 = null;
    target.mLvListPro3 = null;
    target.mLvListPro1 = null;
  }
}
