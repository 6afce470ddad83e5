/*
 * Connects an Activity_project_demo to its layout through ButterKnife's binder contract. bind
 * finds each required view by id in the source and casts it into the matching field. Clickable ids
 * also get a debouncing listener that forwards to the activity's single onClick. unbind later
 * nulls the same fields. bind must run after the activity's layout is set, because
 * findRequiredView fails when an id is missing. The quoted description strings only feed that
 * failure message.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_project_demo$$ViewBinder<T extends Activity_project_demo> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// tv_back is both stored and clickable, so the description names both the field and the
		// method, and a missing view reports which binding needed it.
		view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
		target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
		// The debouncing wrapper ignores a rapid repeat click, then passes the view to the
		// target's onClick, which tells the views apart by id.
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick( View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
		target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
		view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
		target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
		view = finder.findRequiredView(source, R.id.lv_project, "field 'mLvProject'");
		target.mLvProject = finder.castView(view, R.id.lv_project, "field 'mLvProject'");
		view = finder.findRequiredView(source, R.id.project_1, "field 'mProject1' and method 'onClick'");
		target.mProject1 = finder.castView(view, R.id.project_1, "field 'mProject1'");
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick( View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
		target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
		view = finder.findRequiredView(source, R.id.project_2, "field 'mProject2' and method 'onClick'");
		target.mProject2 = finder.castView(view, R.id.project_2, "field 'mProject2'");
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick( View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
		target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
		view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
		target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick( View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_view, "field 'mLlView'");
		target.mLlView = finder.castView(view, R.id.ll_view, "field 'mLlView'");
		view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
		target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick( View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi'");
		target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
		view = finder.findRequiredView(source, R.id.et_search_clear, "field 'mEtSearchClear' and method 'onClick'");
		target.mEtSearchClear = finder.castView(view, R.id.et_search_clear, "field 'mEtSearchClear'");
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick( View p0) {
				target.onClick(p0);
			}
		});
		// project_3 has a click handler but no field, so only the listener is attached and unbind
		// has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.project_3, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick( View p0) {
				target.onClick(p0);
			}
		});
	}
	@Override
	public void unbind(T target) {
		target.mTvBack = null;
		target.mTvTitlename = null;
		target.mEtSearch = null;
		target.mLvProject = null;
		target.mProject1 = null;
		target.mIvBg = null;
		target.mProject2 = null;
		target.mPName = null;
		target.mTvNext = null;
		target.mLlView = null;
		target.mTvBackText = null;
		target.mIvNowifi = null;
		target.mEtSearchClear = null;
	}
}
