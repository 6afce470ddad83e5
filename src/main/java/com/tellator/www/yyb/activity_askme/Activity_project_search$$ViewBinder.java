/*
 * Connects the search screen's layout to its fields. bind finds each view by id in the given
 * source, casts it to the field's type and stores it on the target. Six of those views also get a
 * click listener that passes every click to the target's onClick. unbind undoes only the field
 * part, setting the same seventeen fields back to null. bind must run before the activity reads
 * any of these fields, and the activity's onCreate calls it right after setContentView.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * The type bound T lets one binder serve the activity or a subclass of it. The binder can assign
 * the fields directly only because they are package-private and it sits in the same package.
 */
public class Activity_project_search$$ViewBinder<T extends Activity_project_search> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // findRequiredView and before the next lookup overwrites the variable.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // names the field and method in that error. A layout missing any of these ids therefore fails
    // at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The debouncing listener filters rapid repeat clicks, then hands the view on so the
    // activity's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show_nowifi, "field 'mll_show_nowifi'");
    target.mll_show_nowifi = finder.castView(view, R.id.ll_show_nowifi, "field 'mll_show_nowifi'");
    view = finder.findRequiredView(source, R.id.rl_show, "field 'mRlShow'");
    target.mRlShow = finder.castView(view, R.id.rl_show, "field 'mRlShow'");
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.lv_project, "field 'mLvProject'");
    target.mLvProject = finder.castView(view, R.id.lv_project, "field 'mLvProject'");
    view = finder.findRequiredView(source, R.id.project_1, "field 'mProject1' and method 'onClick'");
    target.mProject1 = finder.castView(view, R.id.project_1, "field 'mProject1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.project_2, "field 'mProject2' and method 'onClick'");
    target.mProject2 = finder.castView(view, R.id.project_2, "field 'mProject2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_view, "field 'mLlView'");
    target.mLlView = finder.castView(view, R.id.ll_view, "field 'mLlView'");
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi' and method 'onClick'");
    target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.rl_show_nowifi, "field 'mrl_show_nowifi'");
    target.mrl_show_nowifi = finder.castView(view, R.id.rl_show_nowifi, "field 'mrl_show_nowifi'");
    view = finder.findRequiredView(source, R.id.lv_project_nowifi, "field 'mlv_project_nowifi'");
    target.mlv_project_nowifi = finder.castView(view, R.id.lv_project_nowifi, "field 'mlv_project_nowifi'");
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'mTvSerach'");
    target.mTvSerach = finder.castView(view, R.id.tv_serach, "field 'mTvSerach'");
    view = finder.findRequiredView(source, R.id.et_search_clear, "field 'mEtSearchClear' and method 'onClick'");
    target.mEtSearchClear = finder.castView(view, R.id.et_search_clear, "field 'mEtSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the references so the target no longer holds the views; the click listeners added in
   * bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mll_show_nowifi = null;
    target.mRlShow = null;
    target.mTvTitlename = null;
    target.mEtSearch = null;
    target.mLvProject = null;
    target.mProject1 = null;
    target.mIvBg = null;
    target.mProject2 = null;
    target.mLlView = null;
    target.mTvBackText = null;
    target.mIvNowifi = null;
    target.mPName = null;
    target.mrl_show_nowifi = null;
    target.mlv_project_nowifi = null;
    target.mTvSerach = null;
    target.mEtSearchClear = null;
  }
}
