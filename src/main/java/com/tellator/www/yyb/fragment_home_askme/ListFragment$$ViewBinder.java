/*
 * Connects the fragment's list view and swipe-refresh layout to the inflated layout by resource
 * id, failing with the quoted field name if either view is missing. unbind clears both references
 * so the fragment holds no views after its view is gone.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.LoadMoreListView;

public class ListFragment$$ViewBinder<T extends ListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
        target.mLvRecently = finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
        view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
        target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    }

    @Override
    public void unbind(T target) {
        target.mLvRecently = null;
        target.mSrl = null;
    }
}
