/*
 * Connects the saleroom activity's annotated fields to the views in its layout, and clears them
 * again. bind looks up each required view in source and casts it into the matching field of
 * target. For the four clickable views (both back controls, the no-network icon and its container)
 * it also routes clicks to the target's single onClick. unbind must come after bind and only nulls
 * the eight fields.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_centre_saleroom$$ViewBinder<T extends Activity_centre_saleroom> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails here. The
     * quoted text names the field and method that needed the view, for the error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap on a back control reaches target.onClick once.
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
        // The title, name label, outer container and list only get fields; no listener is attached
        // to them.
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
        target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
        view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi' and method 'onClick'");
        target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_all, "field 'mLlAll'");
        target.mLlAll = finder.castView(view, R.id.ll_all, "field 'mLlAll'");
        view = finder.findRequiredView(source, R.id.lv_person_saleroom, "field 'mLvPersonSaleroom'");
        target.mLvPersonSaleroom = finder.castView(view, R.id.lv_person_saleroom, "field 'mLvPersonSaleroom'");
        view = finder.findRequiredView(source, R.id.ll_show_nowifi, "field 'mLlShowNowifi' and method 'onClick'");
        target.mLlShowNowifi = finder.castView(view, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling the fields lets the views go with the layout. The click listeners set in bind stay
     * on the views.
     */
    @Override public void unbind(T target) {
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mIvNowifi = null;
        target.mLlAll = null;
        target.mLvPersonSaleroom = null;
        target.mLlShowNowifi = null;
    }
}
