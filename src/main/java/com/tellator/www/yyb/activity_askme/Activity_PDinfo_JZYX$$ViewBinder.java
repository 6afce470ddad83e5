/*
 * Binds the seven annotated view fields of the project-confirmation activity to views looked up by
 * id in the source. Clicks on four of them are sent to the activity's single onClick handler
 * through debouncing listeners. bind must run before the activity uses any bound field. unbind
 * sets every field back to null so the activity no longer holds the views.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

@SuppressWarnings("unchecked")
public class Activity_PDinfo_JZYX$$ViewBinder<T extends Activity_PDinfo_JZYX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view variable is reused for every lookup, so each setOnClickListener call must
        // follow its own lookup directly to attach to the intended view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = finder
            .castView(view, R.id.tv_back, "field 'mTvBack'");
        // The debouncing listener suppresses repeated clicks in quick succession before forwarding
        // to target.onClick, so a double tap does not trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
        target.mTvBackText = finder
            .castView(view, R.id.tv_back_text, "field 'mTvBackText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ids tv_titlename, lv_show and tv_sum get no listener; only the four ids also listed
        // in the activity's @OnClick annotation are wired to onClick.
        view = (View) finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder
            .castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = (View) finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
        target.mPName = finder
            .castView(view, R.id.p_name, "field 'mPName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lv_show, "field 'mLvShow'");
        target.mLvShow = finder
            .castView(view, R.id.lv_show, "field 'mLvShow'");
        view = (View) finder.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'");
        target.mTvSum = finder
            .castView(view, R.id.tv_sum, "field 'mTvSum'");
        view = (View) finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onClick'");
        target.mBtNext = finder
            .castView(view, R.id.bt_next, "field 'mBtNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mLvShow = null;
        target.mTvSum = null;
        target.mBtNext = null;
    }
}
