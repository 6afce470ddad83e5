/*
 * Binds the views of Activity_review_order's layout into the activity's fields and routes the
 * clickable ones to its single onClick method. ButterKnife.bind in the activity looks this class
 * up by name and calls bind, which finds each view by id, casts it to the field's type and stores
 * it in the target. Seven of the fourteen views also get a listener that forwards to
 * target.onClick, where a switch on the view id picks the action. unbind sets every field that
 * bind filled back to null.
 */
package com.tellator.www.yyb.activity_askme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.LoadMoreListView;

/**
 * The type parameter lets the same binder fill any subclass of Activity_review_order, since only
 * fields declared there are written.
 */
public class Activity_review_order$$ViewBinder<T extends Activity_review_order> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is stored in its field before
        // the next lookup overwrites it.
        View view;
        // findRequiredView fails at bind time rather than leaving a null field, so each id here
        // must exist in the layout set by setContentView.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap on back or search does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second back control sends its clicks to the same onClick, which handles both ids in
        // one case.
        view = (View) finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
        target.mTvBackText = (TextView) finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is display-only, so it is stored but gets no listener.
        view = (View) finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = (TextView) finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = (View) finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
        target.mPName = (TextView) finder.castView(view, R.id.p_name, "field 'mPName'");
        view = (View) finder.findRequiredView(source, R.id.et_dingdanleixing, "field 'mEtDingdanleixing'");
        target.mEtDingdanleixing = (EditText) finder.castView(view, R.id.et_dingdanleixing, "field 'mEtDingdanleixing'");
        view = (View) finder.findRequiredView(source, R.id.iv_dingdanleixing_clear, "field 'mIvDingdanleixingClear' and method 'onClick'");
        target.mIvDingdanleixingClear = (ImageView) finder.castView(view, R.id.iv_dingdanleixing_clear, "field 'mIvDingdanleixingClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_dingdanleixing_clear, "field 'mLlDingdanleixingClear' and method 'onClick'");
        target.mLlDingdanleixingClear = (LinearLayout) finder.castView(view, R.id.ll_dingdanleixing_clear, "field 'mLlDingdanleixingClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.im_search, "field 'mImSearch' and method 'onClick'");
        target.mImSearch = (ImageView) finder.castView(view, R.id.im_search, "field 'mImSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onClick'");
        target.mLlSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_show_search, "field 'mLlShowSearch'");
        target.mLlShowSearch = (LinearLayout) finder.castView(view, R.id.ll_show_search, "field 'mLlShowSearch'");
        view = (View) finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi' and method 'onClick'");
        target.mIvNowifi = (ImageView) finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'");
        target.mIvLoading = (ImageView) finder.castView(view, R.id.iv_loading, "field 'mIvLoading'");
        view = (View) finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
        // castView fails if the layout holds a plain ListView under this id, because the activity
        // relies on LoadMoreListView's load-more callback.
        target.mLvRecently = (LoadMoreListView) finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
        view = (View) finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
        target.mSrl = (SwipeRefreshLayout) finder.castView(view, R.id.srl, "field 'mSrl'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field drops the target's references to the view tree; any code in the
        // target that reads these fields after unbind sees null.
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mEtDingdanleixing = null;
        target.mIvDingdanleixingClear = null;
        target.mLlDingdanleixingClear = null;
        target.mImSearch = null;
        target.mLlSearch = null;
        target.mLlShowSearch = null;
        target.mIvNowifi = null;
        target.mIvLoading = null;
        target.mLvRecently = null;
        target.mSrl = null;
    }
}
