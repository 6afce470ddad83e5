/*
 * Wires the project detail screen's views for ButterKnife: bind looks up each view by id inside
 * the source, stores it in the matching field of the activity, and sends clicks on the back arrow,
 * the back text and the end button to the activity's onClick. unbind clears the stored fields once
 * the screen is torn down.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_project_detail$$ViewBinder<T extends Activity_project_detail>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the layout has no view with this id, and the description
		// string is what that error names.
		view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
		target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
		// DebouncingOnClickListener drops a click that comes before the previous debounced click's
		// re-enable has run on the main thread, so a quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
		target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
		view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
		target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
		view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
		target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
		view = finder.findRequiredView(source, R.id.tv_sampleType, "field 'mTvSampleType'");
		target.mTvSampleType = finder.castView(view, R.id.tv_sampleType, "field 'mTvSampleType'");
		view = finder.findRequiredView(source, R.id.tv_testCycle, "field 'mTvTestCycle'");
		target.mTvTestCycle = finder.castView(view, R.id.tv_testCycle, "field 'mTvTestCycle'");
		view = finder.findRequiredView(source, R.id.bt_end, "field 'mBtEnd' and method 'onClick'");
		target.mBtEnd = finder.castView(view, R.id.bt_end, "field 'mBtEnd'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// This view only gets a click listener, and the activity keeps no field for it.
		view = finder.findRequiredView(source, R.id.tv_back_text, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared here; the click listeners set in bind stay on the views.
		target.mTvBack = null;
		target.mTvTitlename = null;
		target.mPName = null;
		target.mTvDetail = null;
		target.mTvSampleType = null;
		target.mTvTestCycle = null;
		target.mBtEnd = null;
	}
}
