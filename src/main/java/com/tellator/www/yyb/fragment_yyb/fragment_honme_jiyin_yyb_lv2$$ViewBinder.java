/*
 * Connects the fragment's annotated view fields and its tab click handler to the views of an
 * inflated layout. bind runs once for each inflated view hierarchy, with source as the root to
 * search: it looks up each id, casts the view to the field's declared type and stores it in the
 * target. It also gives the three tab labels a click listener that calls back into the target's
 * onClick. unbind clears every one of those fields again, so the fragment no longer holds views
 * from a layout that has been torn down.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class fragment_honme_jiyin_yyb_lv2$$ViewBinder<T extends fragment_honme_jiyin_yyb_lv2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every id here is required: if a lookup finds no view, or the cast fails, the quoted
    // description names the field or method involved, instead of the field being left null.
    View view;
    view = finder.findRequiredView(source, R.id.tv_jibing, "field 'mTvJibing' and method 'onClick'");
    target.mTvJibing = finder.castView(view, R.id.tv_jibing, "field 'mTvJibing'");
    // The debouncing listener drops a click that arrives while a previous one is still being
    // dispatched, so a fast double tap reaches onClick only once. The same target.onClick handles
    // all three tabs and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yaowu, "field 'mTvYaowu' and method 'onClick'");
    target.mTvYaowu = finder.castView(view, R.id.tv_yaowu, "field 'mTvYaowu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiyin, "field 'mTvJiyin' and method 'onClick'");
    target.mTvJiyin = finder.castView(view, R.id.tv_jiyin, "field 'mTvJiyin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only stored in fields and get no listener; the fragment recolours
    // the four vertical lines and the three underlines to mark the selected tab.
    view = finder.findRequiredView(source, R.id.line_v_1, "field 'mLineV1'");
    target.mLineV1 = finder.castView(view, R.id.line_v_1, "field 'mLineV1'");
    view = finder.findRequiredView(source, R.id.line_v_2, "field 'mLineV2'");
    target.mLineV2 = finder.castView(view, R.id.line_v_2, "field 'mLineV2'");
    view = finder.findRequiredView(source, R.id.line_v_3, "field 'mLineV3'");
    target.mLineV3 = finder.castView(view, R.id.line_v_3, "field 'mLineV3'");
    view = finder.findRequiredView(source, R.id.line_v_4, "field 'mLineV4'");
    target.mLineV4 = finder.castView(view, R.id.line_v_4, "field 'mLineV4'");
    view = finder.findRequiredView(source, R.id.tv_jibing_line, "field 'mTvJibingLine'");
    target.mTvJibingLine = finder.castView(view, R.id.tv_jibing_line, "field 'mTvJibingLine'");
    view = finder.findRequiredView(source, R.id.tv_yaowu_line, "field 'mTvYaowuLine'");
    target.mTvYaowuLine = finder.castView(view, R.id.tv_yaowu_line, "field 'mTvYaowuLine'");
    view = finder.findRequiredView(source, R.id.tv_jiyin_line, "field 'mTvJiyinLine'");
    target.mTvJiyinLine = finder.castView(view, R.id.tv_jiyin_line, "field 'mTvJiyinLine'");
    // All three lists live in the same layout; the fragment decides which of them is visible when
    // a tab is chosen.
    view = finder.findRequiredView(source, R.id.staggered_recycler, "field 'mStaggeredRecycler'");
    target.mStaggeredRecycler = finder.castView(view, R.id.staggered_recycler, "field 'mStaggeredRecycler'");
    view = finder.findRequiredView(source, R.id.tree_form_recycler, "field 'mTreeFormRecycler'");
    target.mTreeFormRecycler = finder.castView(view, R.id.tree_form_recycler, "field 'mTreeFormRecycler'");
    view = finder.findRequiredView(source, R.id.gene_recycler, "field 'mGeneRecycler'");
    target.mGeneRecycler = finder.castView(view, R.id.gene_recycler, "field 'mGeneRecycler'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, thirteen in all. A field added to bind must also be
    // nulled here, or the fragment keeps a reference to a view from a destroyed layout.
    target.mTvJibing = null;
    target.mTvYaowu = null;
    target.mTvJiyin = null;
    target.mLineV1 = null;
    target.mLineV2 = null;
    target.mLineV3 = null;
    target.mLineV4 = null;
    target.mTvJibingLine = null;
    target.mTvYaowuLine = null;
    target.mTvJiyinLine = null;
    target.mStaggeredRecycler = null;
    target.mTreeFormRecycler = null;
    target.mGeneRecycler = null;
  }
}
