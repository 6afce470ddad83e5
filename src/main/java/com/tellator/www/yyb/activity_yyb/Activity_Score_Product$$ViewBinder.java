/*
 * Wires the score-product screen's twenty-two views into the matching fields of
 * Activity_Score_Product and clears them all in unbind. bind finds each view by id, casts it to
 * the field's declared type and stores it on the target. Three views, the back area, the left text
 * and the add-buy button, get listeners that all call the target's single onClick(View), which
 * tells them apart by the id of the view that was clicked.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_Score_Product$$ViewBinder<T extends Activity_Score_Product> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method because this view also gets a click
        // handler; it appears in the exception thrown when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
        // castView casts to the field's declared type, here LinearLayout, so a view of a different
        // type in the layout fails at this point.
        target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
        // Passes the clicked view along so that the shared onClick can switch on its id.
        target.onClick(clickedView);
}
        });
        // Same pattern as the back area: the field is bound and its clicks are forwarded to the
        // same onClick.
        view = finder.findRequiredView(source, R.id.tv_left_text, "field 'mTvLeftText' and method 'onClick'");
        target.mTvLeftText = finder.castView(view, R.id.tv_left_text, "field 'mTvLeftText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
        target.onClick(clickedView);
}
        });
        // The views from here up to add_buy are bound as fields only, with no listeners.
        view = finder.findRequiredView(source, R.id.tv_title_synopsis, "field 'mTvTitleSynopsis'");
        target.mTvTitleSynopsis = finder.castView(view, R.id.tv_title_synopsis, "field 'mTvTitleSynopsis'");
        view = finder.findRequiredView(source, R.id.tv_today_line, "field 'mTvTodayLine'");
        target.mTvTodayLine = finder.castView(view, R.id.tv_today_line, "field 'mTvTodayLine'");
        view = finder.findRequiredView(source, R.id.tv_month_line, "field 'mTvMonthLine'");
        target.mTvMonthLine = finder.castView(view, R.id.tv_month_line, "field 'mTvMonthLine'");
        view = finder.findRequiredView(source, R.id.tv_year_line, "field 'mTvYearLine'");
        target.mTvYearLine = finder.castView(view, R.id.tv_year_line, "field 'mTvYearLine'");
        view = finder.findRequiredView(source, R.id.tv_right_text, "field 'mTvRightText'");
        target.mTvRightText = finder.castView(view, R.id.tv_right_text, "field 'mTvRightText'");
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
        target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
        view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
        target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
        view = finder.findRequiredView(source, R.id.com_pic, "field 'mComPic'");
        target.mComPic = finder.castView(view, R.id.com_pic, "field 'mComPic'");
        view = finder.findRequiredView(source, R.id.com_baioyu, "field 'mComBaioyu'");
        target.mComBaioyu = finder.castView(view, R.id.com_baioyu, "field 'mComBaioyu'");
        view = finder.findRequiredView(source, R.id.com_name, "field 'mComName'");
        target.mComName = finder.castView(view, R.id.com_name, "field 'mComName'");
        view = finder.findRequiredView(source, R.id.com_jianjie, "field 'mComJianjie'");
        target.mComJianjie = finder.castView(view, R.id.com_jianjie, "field 'mComJianjie'");
        view = finder.findRequiredView(source, R.id.com_price, "field 'mComPrice'");
        target.mComPrice = finder.castView(view, R.id.com_price, "field 'mComPrice'");
        view = finder.findRequiredView(source, R.id.ll_commodity, "field 'mLlCommodity'");
        target.mLlCommodity = finder.castView(view, R.id.ll_commodity, "field 'mLlCommodity'");
        view = finder.findRequiredView(source, R.id.wv_web, "field 'mWvWeb'");
        target.mWvWeb = finder.castView(view, R.id.wv_web, "field 'mWvWeb'");
        view = finder.findRequiredView(source, R.id.iv_shopping_cart, "field 'mIvShoppingCart'");
        target.mIvShoppingCart = finder.castView(view, R.id.iv_shopping_cart, "field 'mIvShoppingCart'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart, "field 'mTvShoppingCart'");
        target.mTvShoppingCart = finder.castView(view, R.id.tv_shopping_cart, "field 'mTvShoppingCart'");
        view = finder.findRequiredView(source, R.id.ll_shopping_cart, "field 'mLlShoppingCart'");
        target.mLlShoppingCart = finder.castView(view, R.id.ll_shopping_cart, "field 'mLlShoppingCart'");
        // add_buy is the third and last view whose clicks are forwarded to onClick.
        view = finder.findRequiredView(source, R.id.add_buy, "field 'mAddBuy' and method 'onClick'");
        target.mAddBuy = finder.castView(view, R.id.add_buy, "field 'mAddBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
        target.onClick(clickedView);
}
        });
        view = finder.findRequiredView(source, R.id.ll_foot, "field 'mLlFoot'");
        target.mLlFoot = finder.castView(view, R.id.ll_foot, "field 'mLlFoot'");
}
    @Override
    public void unbind(T target) {
        // unbind must null every field that bind set so the views can be released along with the
        // activity; a field added to bind but left out here stays referenced.
        target.mLlBack = null;
        target.mTvLeftText = null;
        target.mTvTitleSynopsis = null;
        target.mTvTodayLine = null;
        target.mTvMonthLine = null;
        target.mTvYearLine = null;
        target.mTvRightText = null;
        target.mIvHeadRight = null;
        target.mLlHeadRight = null;
        target.mRlHead = null;
        target.mComPic = null;
        target.mComBaioyu = null;
        target.mComName = null;
        target.mComJianjie = null;
        target.mComPrice = null;
        target.mLlCommodity = null;
        target.mWvWeb = null;
        target.mIvShoppingCart = null;
        target.mTvShoppingCart = null;
        target.mLlShoppingCart = null;
        target.mAddBuy = null;
        target.mLlFoot = null;
    }
}
