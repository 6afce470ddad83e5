/*
 * Wires the address-book search screen to its layout. bind finds ten views by id, casts each one
 * to the type of its field and stores it in the activity. It also attaches one click listener per
 * clickable view, and all of them call the same onClick, which decides what to do by view id.
 * unbind nulls those same ten fields and leaves the listeners on the views. The views must already
 * be in the content view when bind runs.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

public class Activity_address_book$$ViewBinder<T extends Activity_address_book> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // Six views get listeners: both back views, the search icon, the picture area and both clear
    // controls. The activity's onClick switch must keep a case for each of these ids, or a click
    // on that view does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = (TextView) finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = (TextView) finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = (TextView) finder.castView(view, R.id.p_name, "field 'mPName'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'mTvSerach' and method 'onClick'");
    // The tv_serach element is cast to ImageView, so the layout must declare it as one; any other
    // type makes castView fail with this field named in the message.
    target.mTvSerach = (ImageView) finder.castView(view, R.id.tv_serach, "field 'mTvSerach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_search_history, "field 'mLvSearchHistory'");
    // Cast to MyListView; this is the list the activity fills with search results.
    target.mLvSearchHistory = (MyListView) finder.castView(view, R.id.lv_search_history, "field 'mLvSearchHistory'");
    view = finder.findRequiredView(source, R.id.et_search_clear, "field 'mEtSearchClear' and method 'onClick'");
    target.mEtSearchClear = (ImageView) finder.castView(view, R.id.et_search_clear, "field 'mEtSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_pic, "field 'mLlSearchPic' and method 'onClick'");
    target.mLlSearchPic = (LinearLayout) finder.castView(view, R.id.ll_search_pic, "field 'mLlSearchPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_clear, "field 'mLlSearchClear' and method 'onClick'");
    target.mLlSearchClear = (LinearLayout) finder.castView(view, R.id.ll_search_clear, "field 'mLlSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's references to the views; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mEtSearch = null;
    target.mTvSerach = null;
    target.mLvSearchHistory = null;
    target.mEtSearchClear = null;
    target.mLlSearchPic = null;
    target.mLlSearchClear = null;
  }
}
