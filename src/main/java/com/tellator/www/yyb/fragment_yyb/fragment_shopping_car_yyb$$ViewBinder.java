/*
 * Connects fragment_shopping_car_yyb to its layout. bind finds seven views by ID, casts each to
 * its field type and stores it on the target. It also gives the select-all row and the pay button
 * click listeners that both call the target's onClick with the clicked view. unbind nulls the
 * seven fields and leaves the listeners on the views.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class fragment_shopping_car_yyb$$ViewBinder<T extends fragment_shopping_car_yyb> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
    target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
    view = finder.findRequiredView(source, R.id.ll_selectall, "field 'mLlSelectall' and method 'onClick'");
    target.mLlSelectall = finder.castView(view, R.id.ll_selectall, "field 'mLlSelectall'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    // The pay button shares the same onClick as the select-all row, and onClick tells the two
    // apart by view ID.
    view = finder.findRequiredView(source, R.id.to_pay, "field 'mToPay' and method 'onClick'");
    target.mToPay = finder.castView(view, R.id.to_pay, "field 'mToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_foot, "field 'mLlFoot'");
    target.mLlFoot = finder.castView(view, R.id.ll_foot, "field 'mLlFoot'");
  }

  @Override public void unbind(T target) {
    target.mTvTitleName = null;
    target.mLlHead = null;
    target.mLvListview = null;
    target.mLlSelectall = null;
    target.mTotalPrice = null;
    target.mToPay = null;
    target.mLlFoot = null;
  }
}
