/*
 * Binds the main screen's layout views to the fields of a MainActivity_fragment_demo_view at
 * runtime, and releases them again. bind looks up each view id in source, casts it to the field's
 * type and stores it on target. Five views also get a click listener that forwards to
 * target.onClick, which dispatches on the view id. unbind clears the same fields, so a bind must
 * come before it and the layout must already be in place when bind runs.
 */
package com.tellator.www.yyb.activity_askme;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class MainActivity_fragment_demo_view$$ViewBinder<T extends MainActivity_fragment_demo_view> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here uses findRequiredView, so one missing id makes ButterKnife throw and stops
   * the binding part-way. The quoted text names the field and is only used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast are separate steps: the first call checks that the id exists in source, the
    // second checks that the view fits the declared field type.
    view = finder.findRequiredView(source, R.id.frame_content, "field 'mFrameContent'");
    target.mFrameContent = finder.castView(view, R.id.frame_content, "field 'mFrameContent'");
    // The description names both the field and the click method, because this view feeds both. A
    // failure on it stands for both bindings.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onClick'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    // The listener goes on the local view, which is the same object that was just stored in the
    // field. DebouncingOnClickListener drops a tap that arrives while an earlier click is still
    // pending, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup and the ones down to the last field only fill fields, without listeners, until
    // the next id that target.onClick serves.
    view = finder.findRequiredView(source, R.id.tuijian_pager, "field 'mTuijianPager'");
    target.mTuijianPager = finder.castView(view, R.id.tuijian_pager, "field 'mTuijianPager'");
    view = finder.findRequiredView(source, R.id.radio0, "field 'mRadio0'");
    target.mRadio0 = finder.castView(view, R.id.radio0, "field 'mRadio0'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'mRadio1'");
    target.mRadio1 = finder.castView(view, R.id.radio1, "field 'mRadio1'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'mRadio2'");
    target.mRadio2 = finder.castView(view, R.id.radio2, "field 'mRadio2'");
    view = finder.findRequiredView(source, R.id.radio3, "field 'mRadio3'");
    target.mRadio3 = finder.castView(view, R.id.radio3, "field 'mRadio3'");
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'mRadioGroup1'");
    target.mRadioGroup1 = finder.castView(view, R.id.radioGroup1, "field 'mRadioGroup1'");
    view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi'");
    target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
    view = finder.findRequiredView(source, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
    target.mLlShowNowifi = finder.castView(view, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.ll_home_lunbo, "field 'mLlHomeLunbo'");
    target.mLlHomeLunbo = finder.castView(view, R.id.ll_home_lunbo, "field 'mLlHomeLunbo'");
    view = finder.findRequiredView(source, R.id.image_home, "field 'mImageHome'");
    target.mImageHome = finder.castView(view, R.id.image_home, "field 'mImageHome'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'mTvHome'");
    target.mTvHome = finder.castView(view, R.id.tv_home, "field 'mTvHome'");
    // The four bottom-bar items (home, order, company, mine) and the search bar share the single
    // target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onClick'");
    target.mLlHome = finder.castView(view, R.id.ll_home, "field 'mLlHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_home, "field 'mLayoutHome'");
    target.mLayoutHome = finder.castView(view, R.id.layout_home, "field 'mLayoutHome'");
    view = finder.findRequiredView(source, R.id.image_order, "field 'mImageOrder'");
    target.mImageOrder = finder.castView(view, R.id.image_order, "field 'mImageOrder'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'mLlOrder' and method 'onClick'");
    target.mLlOrder = finder.castView(view, R.id.ll_order, "field 'mLlOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_order, "field 'mLayoutOrder'");
    target.mLayoutOrder = finder.castView(view, R.id.layout_order, "field 'mLayoutOrder'");
    view = finder.findRequiredView(source, R.id.image_company, "field 'mImageCompany'");
    target.mImageCompany = finder.castView(view, R.id.image_company, "field 'mImageCompany'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'onClick'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_company, "field 'mLayoutCompany'");
    target.mLayoutCompany = finder.castView(view, R.id.layout_company, "field 'mLayoutCompany'");
    view = finder.findRequiredView(source, R.id.image_mine, "field 'mImageMine'");
    target.mImageMine = finder.castView(view, R.id.image_mine, "field 'mImageMine'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'mTvMine'");
    target.mTvMine = finder.castView(view, R.id.tv_mine, "field 'mTvMine'");
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'mLlMine' and method 'onClick'");
    target.mLlMine = finder.castView(view, R.id.ll_mine, "field 'mLlMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mine, "field 'mLayoutMine'");
    target.mLayoutMine = finder.castView(view, R.id.layout_mine, "field 'mLayoutMine'");
    // This is the last field bound. A view id added to the layout and to the activity needs a
    // matching lookup here and a matching line in unbind.
    view = finder.findRequiredView(source, R.id.frameMenu, "field 'mFrameMenu'");
    target.mFrameMenu = finder.castView(view, R.id.frameMenu, "field 'mFrameMenu'");
  }

  /**
   * Sets each field bound above back to null so the target no longer holds the views. It does not
   * remove the click listeners set in bind; they stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mFrameContent = null;
    target.mLlSearch = null;
    target.mTuijianPager = null;
    target.mRadio0 = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mRadio3 = null;
    target.mRadioGroup1 = null;
    target.mIvNowifi = null;
    target.mLlShowNowifi = null;
    target.mTabs = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mLlHomeLunbo = null;
    target.mImageHome = null;
    target.mTvHome = null;
    target.mLlHome = null;
    target.mLayoutHome = null;
    target.mImageOrder = null;
    target.mTvOrder = null;
    target.mLlOrder = null;
    target.mLayoutOrder = null;
    target.mImageCompany = null;
    target.mTvCompany = null;
    target.mLlCompany = null;
    target.mLayoutCompany = null;
    target.mImageMine = null;
    target.mTvMine = null;
    target.mLlMine = null;
    target.mLayoutMine = null;
    target.mFrameMenu = null;
  }
}
