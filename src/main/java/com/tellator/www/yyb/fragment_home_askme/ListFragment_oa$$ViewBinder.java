/*
 * Fills the six view fields of ListFragment_oa by id from the given source and sets them back to
 * null on unbind; ButterKnife.bind and ButterKnife.unbind in the fragment drive the two methods.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.LoadMoreListView;

public class ListFragment_oa$$ViewBinder<T extends ListFragment_oa> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the layout, and
    // castView casts the found view to the field's type, so a layout without one of these ids
    // cannot be bound.
    view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
    target.mLvRecently = finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.tv_workflowname, "field 'mTvWorkflowname'");
    target.mTvWorkflowname = finder.castView(view, R.id.tv_workflowname, "field 'mTvWorkflowname'");
    view = finder.findRequiredView(source, R.id.tv_createdate, "field 'mTvCreatedate'");
    target.mTvCreatedate = finder.castView(view, R.id.tv_createdate, "field 'mTvCreatedate'");
    view = finder.findRequiredView(source, R.id.tv_nodename, "field 'mTvNodename'");
    target.mTvNodename = finder.castView(view, R.id.tv_nodename, "field 'mTvNodename'");
    view = finder.findRequiredView(source, R.id.ll_show_oa, "field 'mLlShowOa'");
    target.mLlShowOa = finder.castView(view, R.id.ll_show_oa, "field 'mLlShowOa'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's hold on the old view tree once its view is
    // destroyed; code that runs later must check getView before it uses them.
    target.mLvRecently = null;
    target.mSrl = null;
    target.mTvWorkflowname = null;
    target.mTvCreatedate = null;
    target.mTvNodename = null;
    target.mLlShowOa = null;
  }
}
