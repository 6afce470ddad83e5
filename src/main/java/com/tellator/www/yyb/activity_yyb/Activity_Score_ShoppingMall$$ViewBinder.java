/*
 * Wires the shopping mall activity's header back button and product grid. bind finds each required
 * view in source, casts it into the target's field and gives the header a click listener that
 * calls the activity's onClick; unbind clears both fields.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_Score_ShoppingMall$$ViewBinder<T extends Activity_Score_ShoppingMall> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_head_back, "field 'mLlHeadBack' and method 'onClick'");
    target.mLlHeadBack = finder.castView(view, R.id.ll_head_back, "field 'mLlHeadBack'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
    target.mLvRecently = finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
  }

  @Override
  public void unbind(T target) {
    target.mLlHeadBack = null;
    target.mLvRecently = null;
  }
}
