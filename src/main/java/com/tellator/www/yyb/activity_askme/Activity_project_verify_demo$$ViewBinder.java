/*
 * Connects the verification activity's view fields to its layout and sends taps to its onClick.
 * bind looks up thirteen views by id and casts each to its field type. For seven of them it also
 * installs a DebouncingOnClickListener that forwards the tapped view to target.onClick. unbind
 * nulls the same thirteen fields, so bind must run after the layout is set and unbind after the
 * views are no longer needed.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyGridView;
import com.tellator.www.yyb.ui.MyListView;

public class Activity_project_verify_demo$$ViewBinder<T extends Activity_project_verify_demo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and the method when one is bound, which
   * ButterKnife puts in the error it raises when an id is absent from the layout. The single local
   * view is reassigned for every lookup, so each listener is attached right after its own lookup
   * and before view changes.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // All seven listeners call the same target.onClick, which chooses the action by switching on
    // the tapped view's id; the debouncing wrapper lets a burst of repeated taps reach it only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = (TextView) finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = (TextView) finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = (View) finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
    target.mPName = (TextView) finder.castView(view, R.id.p_name, "field 'mPName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_review_pname, "field 'mTvReviewPname'");
    target.mTvReviewPname = (TextView) finder.castView(view, R.id.tv_review_pname, "field 'mTvReviewPname'");
    // The listener attached just below is later replaced, because initUI calls setOnClickListener
    // on this same view and a view keeps only one click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_choose_stype, "field 'mTvChooseStype' and method 'onClick'");
    target.mTvChooseStype = (TextView) finder.castView(view, R.id.tv_choose_stype, "field 'mTvChooseStype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lv_project_stype, "field 'mLvProjectStype'");
    target.mLvProjectStype = (MyGridView) finder.castView(view, R.id.lv_project_stype, "field 'mLvProjectStype'");
    // This view and tv_choose_stype are wired to onClick, but the activity's switch has no case
    // for either id, so taps here reach onClick and do nothing there.
    view = (View) finder.findRequiredView(source, R.id.ll_suggest_yb, "field 'mLlSuggestYb' and method 'onClick'");
    target.mLlSuggestYb = (TextView) finder.castView(view, R.id.ll_suggest_yb, "field 'mLlSuggestYb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_more_yb, "field 'mLlMoreYb' and method 'onClick'");
    target.mLlMoreYb = (TextView) finder.castView(view, R.id.ll_more_yb, "field 'mLlMoreYb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mgv_jianyi, "field 'mMgvJianyi'");
    target.mMgvJianyi = (MyGridView) finder.castView(view, R.id.mgv_jianyi, "field 'mMgvJianyi'");
    view = (View) finder.findRequiredView(source, R.id.mlv_more_sample, "field 'mMlvMoreSample'");
    target.mMlvMoreSample = (MyListView) finder.castView(view, R.id.mlv_more_sample, "field 'mMlvMoreSample'");
    view = (View) finder.findRequiredView(source, R.id.lv_project_verify, "field 'mLvProjectVerify'");
    target.mLvProjectVerify = (MyListView) finder.castView(view, R.id.lv_project_verify, "field 'mLvProjectVerify'");
    view = (View) finder.findRequiredView(source, R.id.ensure, "field 'mEnsure' and method 'onClick'");
    target.mEnsure = (Button) finder.castView(view, R.id.ensure, "field 'mEnsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the thirteen fields are cleared; the click listeners set in bind stay on their views and
   * still reference target.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mTvReviewPname = null;
    target.mTvChooseStype = null;
    target.mLvProjectStype = null;
    target.mLlSuggestYb = null;
    target.mLlMoreYb = null;
    target.mMgvJianyi = null;
    target.mMlvMoreSample = null;
    target.mLvProjectVerify = null;
    target.mEnsure = null;
  }
}
