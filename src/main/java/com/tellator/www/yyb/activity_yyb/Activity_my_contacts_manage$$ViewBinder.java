/*
 * Wires the contacts-management screen's views into the activity's fields. It also sends taps on
 * the back area and on the bottom button to the activity's `onClick(View)`, in each case through a
 * debouncing listener. `bind` looks up each view by resource id, failing with the given
 * description if the layout lacks it, then casts it to the field's type and assigns it. `unbind`
 * sets the same five fields back to null.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

public class Activity_my_contacts_manage$$ViewBinder<T extends Activity_my_contacts_manage> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The back area is both stored in a field and given a click handler, so the description
		// names both uses for the error raised when the id is missing.
		view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
		target.mLlBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'mLlBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
		target.mTvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
		view = (View) finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
		target.mLlHeadRight = (LinearLayout) finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
		view = (View) finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
		target.mLvListview = (MyListView) finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
		// The bottom button is the second view that forwards clicks to `onClick(View)`, which
		// tells the two apart by view id.
		view = (View) finder.findRequiredView(source, R.id.bt_log_out, "field 'mBtLogOut' and method 'onClick'");
		target.mBtLogOut = (Button) finder.castView(view, R.id.bt_log_out, "field 'mBtLogOut'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Only the fields are cleared here, and the click listeners stay on the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.mLlBack = null;
		target.mTvTitleName = null;
		target.mLlHeadRight = null;
		target.mLvListview = null;
		target.mBtLogOut = null;
	}
}
