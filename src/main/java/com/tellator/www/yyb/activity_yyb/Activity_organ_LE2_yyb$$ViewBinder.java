/*
 * Connects Activity_organ_LE2_yyb to its layout: bind finds the required iv_back view, stores it
 * in mIvBack and gives it a DebouncingOnClickListener that forwards clicks to the activity's
 * onClick, then finds staggered_recycler and stores it in mStaggeredRecycler. unbind nulls both
 * fields.
 */
package com.tellator.www.yyb.activity_yyb;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_organ_LE2_yyb$$ViewBinder<T extends Activity_organ_LE2_yyb> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.staggered_recycler, "field 'mStaggeredRecycler'");
    target.mStaggeredRecycler = finder.castView(view, R.id.staggered_recycler, "field 'mStaggeredRecycler'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mStaggeredRecycler = null;
  }
}
