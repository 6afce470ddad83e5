/*
 * Wires the coupon screen's views into the activity's fields. A tap on the back area goes through
 * a debouncing listener to the activity's no-argument `onClick()`. `bind` finds each of the six
 * views by resource id, failing with the given description if one is missing, then casts and
 * assigns it. The tab strip, app bar and pager are only stored, and `unbind` sets all six fields
 * back to null.
 */
package com.tellator.www.yyb.activity_yyb;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_my_coupon$$ViewBinder<T extends Activity_my_coupon> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The back area is the only view that gets a listener, and it calls `onClick()` without
		// passing the view, since only one click target exists.
		view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
		target.mLlBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'mLlBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
		target.mTvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
		view = (View) finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
		target.mLlHeadRight = (LinearLayout) finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
		// The tabs and pager stored here are linked together by the activity itself after binding.
		view = (View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
		target.mTabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'mTabs'");
		view = (View) finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
		target.mAppbar = (AppBarLayout) finder.castView(view, R.id.appbar, "field 'mAppbar'");
		view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
		target.mViewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewpager'");
	}

	/**
	 * Only the fields are cleared here, and the listener on the back area stays attached to that
	 * view.
	 */
	@Override
	public void unbind(T target) {
		target.mLlBack = null;
		target.mTvTitleName = null;
		target.mLlHeadRight = null;
		target.mTabs = null;
		target.mAppbar = null;
		target.mViewpager = null;
	}
}
