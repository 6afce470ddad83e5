/*
 * Connects the checking-in activity's annotated fields to the views in its inflated layout and
 * sends clicks to its single onClick method. ButterKnife calls bind with a finder and a source.
 * Each required view is found by id, cast to the field's declared type and stored on the target,
 * and clickable views also get a debouncing listener. unbind later clears the same eleven fields.
 * bind must run after the layout is set, or the lookups fail.
 */
package com.tellator.www.yyb.activity_askme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_checking_in_demo$$ViewBinder<T extends Activity_checking_in_demo>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description when the source lacks an id, so a layout
     * missing any of these ids stops binding at that view. castView then checks the view against
     * the field's type under the shorter description.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        // Clicks are wrapped so that a second tap arriving before the main thread has run the
        // first click's reset post is dropped. The click that gets through is passed to the
        // target's onClick with the tapped view, and onClick branches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
        target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title, date text, date row, list and refresh layout get fields only and no click
        // listener.
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
        target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.date_text, "field 'mDateText'");
        target.mDateText = finder.castView(view, R.id.date_text, "field 'mDateText'");
        view = finder.findRequiredView(source, R.id.date_operator_ll, "field 'mDateOperatorLl'");
        target.mDateOperatorLl = finder.castView(view, R.id.date_operator_ll, "field 'mDateOperatorLl'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_checking_all, "field 'mLvCheckingAll'");
        target.mLvCheckingAll = finder.castView(view, R.id.lv_checking_all, "field 'mLvCheckingAll'");
        view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
        target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
        // The colleague-name view forwards to the same onClick as the other clickable views.
        view = finder.findRequiredView(source, R.id.tv_colleague_name, "field 'mTvColleagueName' and method 'onClick'");
        target.mTvColleagueName = finder.castView(view, R.id.tv_colleague_name, "field 'mTvColleagueName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, so the target no longer refers to the views. Listeners are
     * not removed, so the views keep theirs.
     */
    @Override public void unbind(T target) {
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mIvLeft = null;
        target.mDateText = null;
        target.mDateOperatorLl = null;
        target.mIvRight = null;
        target.mLvCheckingAll = null;
        target.mSrl = null;
        target.mTvColleagueName = null;
    }
}
