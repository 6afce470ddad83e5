/*
 * Binds the fragment's views for ButterKnife: bind looks up five views by id in the source, casts
 * them into the fragment's fields and hooks the two arrow images to the fragment's onClick, while
 * unbind clears those fields again. findRequiredView fails when an id is absent from the layout,
 * and the text argument names the field in that error.
 */
package com.tellator.www.yyb.fragment_askme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class fragment_checking_in_all$$ViewBinder<T extends fragment_checking_in_all> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    // The listener is attached before view is reassigned by the next lookup, which ties it to
    // iv_left. The debouncing listener suppresses repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_text, "field 'mDateText'");
    target.mDateText = finder.castView(view, R.id.date_text, "field 'mDateText'");
    view = finder.findRequiredView(source, R.id.date_operator_ll, "field 'mDateOperatorLl'");
    target.mDateOperatorLl = finder.castView(view, R.id.date_operator_ll, "field 'mDateOperatorLl'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_checking_all, "field 'mLvCheckingAll'");
    target.mLvCheckingAll = finder.castView(view, R.id.lv_checking_all, "field 'mLvCheckingAll'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.mIvLeft = null;
    target.mDateText = null;
    target.mDateOperatorLl = null;
    target.mIvRight = null;
    target.mLvCheckingAll = null;
  }
}
