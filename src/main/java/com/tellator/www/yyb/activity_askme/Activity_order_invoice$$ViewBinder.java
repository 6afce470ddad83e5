/*
 * Connects each view field of the invoice-query activity to its layout view by resource id, and
 * sends clicks on the clickable ones to the activity's single onClick method. The activity calls
 * ButterKnife.bind right after setContentView, and that call runs bind, so every id used here must
 * exist in that layout or findRequiredView throws. unbind clears the same fields that bind sets,
 * so the two lists have to change together.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * Writes the target's fields directly, so those fields must stay non-private and in this package.
 * T lets a subclass of the activity reuse this binder.
 */
public class Activity_order_invoice$$ViewBinder<T extends Activity_order_invoice> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back arrow is both a field and a click target, so its description names the field
        // and the method.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        // castView casts to the field's declared type, a TextView here; a layout widget of another
        // type fails at this point rather than later.
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
        // re-enable posted to the main thread runs, so a quick double tap reaches onClick once.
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
        // Views that are not click targets are only looked up and cast, with no listener.
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
        target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
        view = finder.findRequiredView(source, R.id.tv_begintime, "field 'mTvBegintime'");
        target.mTvBegintime = finder.castView(view, R.id.tv_begintime, "field 'mTvBegintime'");
        view = finder.findRequiredView(source, R.id.bt_begintime, "field 'mBtBegintime' and method 'onClick'");
        target.mBtBegintime = finder.castView(view, R.id.bt_begintime, "field 'mBtBegintime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime'");
        target.mTvEndtime = finder.castView(view, R.id.tv_endtime, "field 'mTvEndtime'");
        view = finder.findRequiredView(source, R.id.bt_endtime, "field 'mBtEndtime' and method 'onClick'");
        target.mBtEndtime = finder.castView(view, R.id.bt_endtime, "field 'mBtEndtime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field is a Spinner, so the cast needs a Spinner in the layout; the activity installs
        // its adapter and selection listener itself.
        view = finder.findRequiredView(source, R.id.sp_name, "field 'mSpName'");
        target.mSpName = finder.castView(view, R.id.sp_name, "field 'mSpName'");
        view = finder.findRequiredView(source, R.id.et_cosname, "field 'mEtCosname'");
        target.mEtCosname = finder.castView(view, R.id.et_cosname, "field 'mEtCosname'");
        view = finder.findRequiredView(source, R.id.bt_serach, "field 'mBtSerach' and method 'onClick'");
        target.mBtSerach = finder.castView(view, R.id.bt_serach, "field 'mBtSerach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The page-size label is also clickable; in the activity, a click on it opens the
        // page-size popup.
        view = finder.findRequiredView(source, R.id.tv_pageSize, "field 'mTvPageSize' and method 'onClick'");
        target.mTvPageSize = finder.castView(view, R.id.tv_pageSize, "field 'mTvPageSize'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_goto_first, "field 'mTvGotoFirst' and method 'onClick'");
        target.mTvGotoFirst = finder.castView(view, R.id.tv_goto_first, "field 'mTvGotoFirst'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The previous-page arrow; its id and field name differ in prefix, and the code uses them
        // as they are.
        view = finder.findRequiredView(source, R.id.iv_goto_over, "field 'mIvGotoOver' and method 'onClick'");
        target.mIvGotoOver = finder.castView(view, R.id.iv_goto_over, "field 'mIvGotoOver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_page, "field 'mEtPage'");
        target.mEtPage = finder.castView(view, R.id.et_page, "field 'mEtPage'");
        view = finder.findRequiredView(source, R.id.page_allnum, "field 'mPageAllnum'");
        target.mPageAllnum = finder.castView(view, R.id.page_allnum, "field 'mPageAllnum'");
        view = finder.findRequiredView(source, R.id.iv_goto_next, "field 'mIvGotoNext' and method 'onClick'");
        target.mIvGotoNext = finder.castView(view, R.id.iv_goto_next, "field 'mIvGotoNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_goto_end, "field 'mIvGotoEnd' and method 'onClick'");
        target.mIvGotoEnd = finder.castView(view, R.id.iv_goto_end, "field 'mIvGotoEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onClick'");
        target.mTvRefresh = finder.castView(view, R.id.tv_refresh, "field 'mTvRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The no-network image and the panel that holds it both go to onClick, which re-checks the
        // connection.
        view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi' and method 'onClick'");
        target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_show_nowifi, "field 'mLlShowNowifi' and method 'onClick'");
        target.mLlShowNowifi = finder.castView(view, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list is bound last and gets no click listener here; the activity attaches its
        // item-click listener each time it builds the adapter.
        view = finder.findRequiredView(source, R.id.lv_allorder, "field 'mLvAllorder'");
        target.mLvAllorder = finder.castView(view, R.id.lv_allorder, "field 'mLvAllorder'");
    }

    @Override
    public void unbind(T target) {
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mTvBegintime = null;
        target.mBtBegintime = null;
        target.mTvEndtime = null;
        target.mBtEndtime = null;
        target.mSpName = null;
        target.mEtCosname = null;
        target.mBtSerach = null;
        target.mTvPageSize = null;
        target.mTvGotoFirst = null;
        target.mIvGotoOver = null;
        target.mEtPage = null;
        target.mPageAllnum = null;
        target.mIvGotoNext = null;
        target.mIvGotoEnd = null;
        target.mTvRefresh = null;
        target.mIvNowifi = null;
        target.mLlShowNowifi = null;
        target.mLvAllorder = null;
    }
}
