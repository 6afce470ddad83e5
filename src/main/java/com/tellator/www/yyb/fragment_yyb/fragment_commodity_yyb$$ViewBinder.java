/*
 * Binds fragment_commodity_yyb's views for ButterKnife. bind looks up nine views in source by id,
 * casts each to its field's declared type and stores it on the target. It also wires the
 * select-all row and the pay button to the target's onClick. unbind clears the same nine fields,
 * so the fragment must not touch them between unbind and the next bind.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class fragment_commodity_yyb$$ViewBinder<T extends fragment_commodity_yyb> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so every
    // id here must exist in the inflated layout; castView then casts the found view to the field's
    // type.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
    target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
    view = finder.findRequiredView(source, R.id.tv_failure, "field 'mTvFailure'");
    target.mTvFailure = finder.castView(view, R.id.tv_failure, "field 'mTvFailure'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.ll_selectall, "field 'mLlSelectall' and method 'onClick'");
    target.mLlSelectall = finder.castView(view, R.id.ll_selectall, "field 'mLlSelectall'");
    // DebouncingOnClickListener drops a click that arrives before it has been re-enabled on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    // The pay button gets its own listener but the same onClick, which tells the two apart by view
    // id.
    view = finder.findRequiredView(source, R.id.to_pay, "field 'mToPay' and method 'onClick'");
    target.mToPay = finder.castView(view, R.id.to_pay, "field 'mToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_foot, "field 'mLlFoot'");
    target.mLlFoot = finder.castView(view, R.id.ll_foot, "field 'mLlFoot'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; the click listeners stay attached to the views
    // themselves.
    target.mTvTitleName = null;
    target.mLlHead = null;
    target.mLvListview = null;
    target.mTvFailure = null;
    target.mIvSelect = null;
    target.mLlSelectall = null;
    target.mTvTotalPrice = null;
    target.mToPay = null;
    target.mLlFoot = null;
  }
}
