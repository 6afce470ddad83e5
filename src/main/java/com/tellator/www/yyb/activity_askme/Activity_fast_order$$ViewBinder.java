/*
 * Binds the views of an Activity_fast_order screen to its fields through Butter Knife, and
 * releases them again. bind looks up each view by its resource id in source, casts it to the
 * field's declared type and stores it on the target. Four of these views get a debounced click
 * listener that forwards to target.onClick: the two back controls and the two order buttons.
 * unbind clears the same eleven fields, so it is meant to follow bind once the views are no longer
 * used.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

// Generated code from Butter Knife. Do not modify!
public class Activity_fast_order$$ViewBinder<T extends Activity_fast_order> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here. The
   * quoted text names the field, and the click method where one is bound, in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The debounced listener drops a click that follows another too quickly. The click reaches
    // onClick with the clicked view, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views that are only displayed get a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.bt_most_order, "field 'mBtMostOrder' and method 'onClick'");
    target.mBtMostOrder = finder.castView(view, R.id.bt_most_order, "field 'mBtMostOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
    target.mLvRecently = finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
    view = finder.findRequiredView(source, R.id.bt_last_order, "field 'mBtLastOrder' and method 'onClick'");
    target.mBtLastOrder = finder.castView(view, R.id.bt_last_order, "field 'mBtLastOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_maxmum, "field 'mLvMaxmum'");
    target.mLvMaxmum = finder.castView(view, R.id.lv_maxmum, "field 'mLvMaxmum'");
    view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi'");
    target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'mLlShow'");
    target.mLlShow = finder.castView(view, R.id.ll_show, "field 'mLlShow'");
    view = finder.findRequiredView(source, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
    target.mLlShowNowifi = finder.castView(view, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
  }

  /**
   * Nulling the fields drops the activity's references to its views. The listeners set in bind
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mBtMostOrder = null;
    target.mLvRecently = null;
    target.mBtLastOrder = null;
    target.mLvMaxmum = null;
    target.mIvNowifi = null;
    target.mLlShow = null;
    target.mLlShowNowifi = null;
  }
}
