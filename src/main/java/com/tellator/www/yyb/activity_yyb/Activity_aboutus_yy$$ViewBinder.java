/*
 * Binds the about screen's ten views into the target's fields by id, failing through
 * findRequiredView when any of them is missing from the layout. Six of them get a debouncing click
 * listener: back, check version, and the ll_tuandui, ll_hezuo, ll_tuijian and ll_huanying rows.
 * Each listener passes the clicked view to the target's single onClick, which chooses the action
 * by id. The title, right header area, icon and version text are bound without listeners, and
 * unbind clears all ten fields.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_aboutus_yy$$ViewBinder<T extends Activity_aboutus_yy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names both the field and the click method, and it appears in the failure
    // message if the id is absent.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // Debouncing filters out rapid repeat clicks before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    // The right header area and the icon are bound without listeners, so the activity can read or
    // change them but this binder handles no clicks on them.
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_icon_loge, "field 'mIvIconLoge'");
    target.mIvIconLoge = finder.castView(view, R.id.iv_icon_loge, "field 'mIvIconLoge'");
    view = finder.findRequiredView(source, R.id.check_version, "field 'mCheckVersion' and method 'onClick'");
    target.mCheckVersion = finder.castView(view, R.id.check_version, "field 'mCheckVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuandui, "field 'mLlTuandui' and method 'onClick'");
    target.mLlTuandui = finder.castView(view, R.id.ll_tuandui, "field 'mLlTuandui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hezuo, "field 'mLlHezuo' and method 'onClick'");
    target.mLlHezuo = finder.castView(view, R.id.ll_hezuo, "field 'mLlHezuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuijian, "field 'mLlTuijian' and method 'onClick'");
    target.mLlTuijian = finder.castView(view, R.id.ll_tuijian, "field 'mLlTuijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huanying, "field 'mLlHuanying' and method 'onClick'");
    target.mLlHuanying = finder.castView(view, R.id.ll_huanying, "field 'mLlHuanying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version text is bound last and only displays; the activity fills it in from the
    // package's version name.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
  }

  /**
   * Only the fields are cleared here; the listeners already set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlHeadRight = null;
    target.mIvIconLoge = null;
    target.mCheckVersion = null;
    target.mLlTuandui = null;
    target.mLlHezuo = null;
    target.mLlTuijian = null;
    target.mLlHuanying = null;
    target.mTvVersion = null;
  }
}
