/*
 * Connects Activity_partner_yyb's view fields to its layout. bind looks up each view by id and
 * casts it into the matching field. For the back, title, header icon, scan and bind views it also
 * attaches a listener that calls the activity's onClick. unbind clears the same nine fields.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * Reached through ButterKnife.bind(this) in the activity's onCreate, after setContentView, so
 * every id used here must already be in the inflated layout.
 */
public class Activity_partner_yyb$$ViewBinder<T extends Activity_partner_yyb> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent, so a layout lacking any of these ids breaks binding at startup.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
        target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        // The debouncing listener ignores clicks arriving in rapid succession, then forwards to
        // onClick, which switches on the clicked view's id to decide what to do.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName' and method 'onClick'");
        target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight' and method 'onClick'");
        target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_head_saoyisao, "field 'mLlHeadSaoyisao' and method 'onClick'");
        target.mLlHeadSaoyisao = finder.castView(view, R.id.ll_head_saoyisao, "field 'mLlHeadSaoyisao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list, code input, entry-row container and referrer text get fields but no listener
        // here; the list's item clicks are set in the activity's initUI instead.
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mLvListview'");
        target.mLvListview = finder.castView(view, R.id.lv_listview, "field 'mLvListview'");
        view = finder.findRequiredView(source, R.id.et_yaoqingma, "field 'mEtYaoqingma'");
        target.mEtYaoqingma = finder.castView(view, R.id.et_yaoqingma, "field 'mEtYaoqingma'");
        view = finder.findRequiredView(source, R.id.bt_bangding, "field 'mBtBangding' and method 'onClick'");
        target.mBtBangding = finder.castView(view, R.id.bt_bangding, "field 'mBtBangding'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yaoqing_edittext, "field 'mLlYaoqingEdittext'");
        target.mLlYaoqingEdittext = finder.castView(view, R.id.ll_yaoqing_edittext, "field 'mLlYaoqingEdittext'");
        view = finder.findRequiredView(source, R.id.tv_myreferee, "field 'mTvMyreferee'");
        target.mTvMyreferee = finder.castView(view, R.id.tv_myreferee, "field 'mTvMyreferee'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners attached in bind stay on the views.
        target.mLlBack = null;
        target.mTvTitleName = null;
        target.mIvHeadRight = null;
        target.mLlHeadSaoyisao = null;
        target.mLvListview = null;
        target.mEtYaoqingma = null;
        target.mBtBangding = null;
        target.mLlYaoqingEdittext = null;
        target.mTvMyreferee = null;
    }
}
