/*
 * Binds the views of Activity_My_Score_yyb's layout into its fields and routes clicks to its
 * onClick method. bind looks up each id in the source, casts the view to the field's type and
 * stores it on the target. The back area, the title and the right header area also get a click
 * listener that calls target.onClick. unbind nulls every field bound here, so the activity no
 * longer holds the views.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

public class Activity_My_Score_yyb$$ViewBinder<T extends Activity_My_Score_yyb> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so every id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished handling the first. It then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName' and method 'onClick'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for field access only; no click listener is set on it.
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight' and method 'onClick'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalcredits, "field 'mTvTotalcredits'");
    target.mTvTotalcredits = finder.castView(view, R.id.tv_totalcredits, "field 'mTvTotalcredits'");
    view = finder.findRequiredView(source, R.id.ml_listview, "field 'mMlListview'");
    target.mMlListview = finder.castView(view, R.id.ml_listview, "field 'mMlListview'");
    view = finder.findRequiredView(source, R.id.tv_failure, "field 'mTvFailure'");
    target.mTvFailure = finder.castView(view, R.id.tv_failure, "field 'mTvFailure'");
  }

  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mTvHeadRight = null;
    target.mLlHeadRight = null;
    target.mTvTotalcredits = null;
    target.mMlListview = null;
    target.mTvFailure = null;
  }
}
