/*
 * Connects the summary screen's layout views to its fields and sends three of them to its single
 * click handler. bind looks up each required view by id in the given source, casts it to the
 * field's type and stores it on the target. The back arrow, back text and no-network image also
 * get a debouncing listener that forwards to target.onClick, which tells them apart by view id.
 * unbind clears the 22 fields back to null and leaves the listeners on the views. bind must run
 * after the layout is in place, because every lookup is required.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_summary$$ViewBinder<T extends Activity_summary> implements ButterKnife.ViewBinder<T> {
  /**
   * The string arguments only describe the field and method for the error the finder raises when
   * an id is missing or the view has the wrong type. A layout lacking any of these ids makes bind
   * stop at that lookup, before the later fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup, so each listener has to be attached right after
    // its own lookup and before the variable is reassigned.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener ignores repeat taps that come in before the current one is
    // handled, then calls doClick, which passes the tapped view on to the activity's onClick.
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
    // From here on, the title, the five sum fields and their item and order counts are bound as
    // fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.sumYear, "field 'mSumYear'");
    target.mSumYear = finder.castView(view, R.id.sumYear, "field 'mSumYear'");
    view = finder.findRequiredView(source, R.id.countItemY, "field 'mCountItemY'");
    target.mCountItemY = finder.castView(view, R.id.countItemY, "field 'mCountItemY'");
    view = finder.findRequiredView(source, R.id.countOrderY, "field 'mCountOrderY'");
    target.mCountOrderY = finder.castView(view, R.id.countOrderY, "field 'mCountOrderY'");
    view = finder.findRequiredView(source, R.id.sumMonth, "field 'mSumMonth'");
    target.mSumMonth = finder.castView(view, R.id.sumMonth, "field 'mSumMonth'");
    view = finder.findRequiredView(source, R.id.countItemM, "field 'mCountItemM'");
    target.mCountItemM = finder.castView(view, R.id.countItemM, "field 'mCountItemM'");
    view = finder.findRequiredView(source, R.id.countOrderM, "field 'mCountOrderM'");
    target.mCountOrderM = finder.castView(view, R.id.countOrderM, "field 'mCountOrderM'");
    view = finder.findRequiredView(source, R.id.sumSubmit, "field 'mSumSubmit'");
    target.mSumSubmit = finder.castView(view, R.id.sumSubmit, "field 'mSumSubmit'");
    view = finder.findRequiredView(source, R.id.countItemS, "field 'mCountItemS'");
    target.mCountItemS = finder.castView(view, R.id.countItemS, "field 'mCountItemS'");
    view = finder.findRequiredView(source, R.id.countOrderS, "field 'mCountOrderS'");
    target.mCountOrderS = finder.castView(view, R.id.countOrderS, "field 'mCountOrderS'");
    view = finder.findRequiredView(source, R.id.sumCheck, "field 'mSumCheck'");
    target.mSumCheck = finder.castView(view, R.id.sumCheck, "field 'mSumCheck'");
    view = finder.findRequiredView(source, R.id.countItemC, "field 'mCountItemC'");
    target.mCountItemC = finder.castView(view, R.id.countItemC, "field 'mCountItemC'");
    view = finder.findRequiredView(source, R.id.countOrderC, "field 'mCountOrderC'");
    target.mCountOrderC = finder.castView(view, R.id.countOrderC, "field 'mCountOrderC'");
    view = finder.findRequiredView(source, R.id.sumFinish, "field 'mSumFinish'");
    target.mSumFinish = finder.castView(view, R.id.sumFinish, "field 'mSumFinish'");
    view = finder.findRequiredView(source, R.id.countItemF, "field 'mCountItemF'");
    target.mCountItemF = finder.castView(view, R.id.countItemF, "field 'mCountItemF'");
    view = finder.findRequiredView(source, R.id.countOrderF, "field 'mCountOrderF'");
    target.mCountOrderF = finder.castView(view, R.id.countOrderF, "field 'mCountOrderF'");
    view = finder.findRequiredView(source, R.id.tv_sum_name, "field 'mTvSumName'");
    target.mTvSumName = finder.castView(view, R.id.tv_sum_name, "field 'mTvSumName'");
    // The no-network image is the third clickable view; its click goes to the same onClick, where
    // it reruns the connectivity check.
    view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi' and method 'onClick'");
    target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts are switched between visible and gone by the activity depending on
    // connectivity and on whether data came back.
    view = finder.findRequiredView(source, R.id.ll_visi, "field 'mLlVisi'");
    target.mLlVisi = finder.castView(view, R.id.ll_visi, "field 'mLlVisi'");
    view = finder.findRequiredView(source, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
    target.mLlShowNowifi = finder.castView(view, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
  }

  /**
   * Nulls the same fields bind set, in the same order, so the target no longer references the
   * views; the listeners set in bind stay attached.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mSumYear = null;
    target.mCountItemY = null;
    target.mCountOrderY = null;
    target.mSumMonth = null;
    target.mCountItemM = null;
    target.mCountOrderM = null;
    target.mSumSubmit = null;
    target.mCountItemS = null;
    target.mCountOrderS = null;
    target.mSumCheck = null;
    target.mCountItemC = null;
    target.mCountOrderC = null;
    target.mSumFinish = null;
    target.mCountItemF = null;
    target.mCountOrderF = null;
    target.mTvSumName = null;
    target.mIvNowifi = null;
    target.mLlVisi = null;
    target.mLlShowNowifi = null;
  }
}
