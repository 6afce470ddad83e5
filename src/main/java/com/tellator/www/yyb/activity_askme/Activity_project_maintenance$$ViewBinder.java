/*
 * Wires the project maintenance screen's views for ButterKnife: bind finds seven views by id
 * inside the source and stores each one in the matching field of the activity, and unbind sets
 * those same fields back to null. No click listeners are attached here; the activity sets its own
 * listener on the order type view.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class Activity_project_maintenance$$ViewBinder<T extends Activity_project_maintenance>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Every lookup is required, so a layout missing any of these ids makes bind throw before
		// the later fields are set.
		view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
		target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
		view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText'");
		target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
		view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
		target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
		view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
		target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
		view = finder.findRequiredView(source, R.id.patient_orderType, "field 'mPatientOrderType'");
		target.mPatientOrderType = finder.castView(view, R.id.patient_orderType, "field 'mPatientOrderType'");
		view = finder.findRequiredView(source, R.id.ll_patient_orderType, "field 'mLlPatientOrderType'");
		target.mLlPatientOrderType = finder.castView(view, R.id.ll_patient_orderType, "field 'mLlPatientOrderType'");
		view = finder.findRequiredView(source, R.id.lv_project1, "field 'mLvProject1'");
		target.mLvProject1 = finder.castView(view, R.id.lv_project1, "field 'mLvProject1'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to the views after it is unbound.
		target.mTvBack = null;
		target.mTvBackText = null;
		target.mTvTitlename = null;
		target.mPName = null;
		target.mPatientOrderType = null;
		target.mLlPatientOrderType = null;
		target.mLvProject1 = null;
	}
}
