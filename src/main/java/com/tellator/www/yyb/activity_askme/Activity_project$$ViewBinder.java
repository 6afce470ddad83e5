/*
 * Binds the fourteen view fields of Activity_project by resource id and forwards clicks on six of
 * them to the activity's onClick. unbind clears the same fields. bind must run after the
 * activity's layout is set, because every lookup is required and ButterKnife throws when an id is
 * missing from the view tree. The one local view variable is reused for each lookup, so each
 * listener is attached right after the cast that read that view.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_project$$ViewBinder<T extends Activity_project> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup passes a description naming the field, and the method where one applies,
   * so a missing view yields an error that says what needed it. castView then casts the view to
   * the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // Six views get a debouncing listener, which ignores further clicks until the main thread has
    // handled the first. It then calls target.onClick with the clicked view, and onClick switches
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.lv_project, "field 'mLvProject'");
    target.mLvProject = finder.castView(view, R.id.lv_project, "field 'mLvProject'");
    view = finder.findRequiredView(source, R.id.project_1, "field 'mProject1' and method 'onClick'");
    target.mProject1 = finder.castView(view, R.id.project_1, "field 'mProject1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.project_2, "field 'mProject2' and method 'onClick'");
    target.mProject2 = finder.castView(view, R.id.project_2, "field 'mProject2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    // The activity sets its own click listener on tv_next after any list row is tapped, and that
    // replaces this one. So this forwarding reaches onClick only until the first row tap, and
    // onClick has no case for tv_next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_view, "field 'mLlView'");
    target.mLlView = finder.castView(view, R.id.ll_view, "field 'mLlView'");
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg_2, "field 'mIvBg2'");
    target.mIvBg2 = finder.castView(view, R.id.iv_bg_2, "field 'mIvBg2'");
    view = finder.findRequiredView(source, R.id.project_3, "field 'mProject3' and method 'onClick'");
    target.mProject3 = finder.castView(view, R.id.project_3, "field 'mProject3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi'");
    target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
  }

  /**
   * Nulls every field that bind assigned, so the activity holds no bound view references after
   * unbinding. Listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvTitlename = null;
    target.mEtSearch = null;
    target.mLvProject = null;
    target.mProject1 = null;
    target.mIvBg = null;
    target.mProject2 = null;
    target.mPName = null;
    target.mTvNext = null;
    target.mLlView = null;
    target.mTvBackText = null;
    target.mIvBg2 = null;
    target.mProject3 = null;
    target.mIvNowifi = null;
  }
}
