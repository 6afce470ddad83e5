/*
 * Binds the search-result screen's views to the activity's fields by resource id and sends clicks
 * on both back views to the activity's onClick. Each lookup goes through findRequiredView, so a
 * layout that lacks one of these ids fails during bind instead of leaving a field null. unbind
 * clears the same six fields that bind set.
 */
package com.tellator.www.yyb.activity_askme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.LoadMoreListView;

public class Activity_baogao_search_result$$ViewBinder<T extends Activity_baogao_search_result> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap on back
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
        target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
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
        view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
        target.mLvRecently = finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
        view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
        target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    }

    /**
     * Nulls every field that bind assigned, so the activity stops holding view references once it
     * is unbound.
     */
    @Override
    public void unbind(T target) {
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mLvRecently = null;
        target.mSrl = null;
    }
}
