/*
 * Binds the fragment's list view and scroll view fields to the views with matching ids in the
 * inflated layout, and sets them back to null on unbind. Binding must happen before either field
 * is used.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

public class FragmentDemo_manbing$$ViewBinder<T extends FragmentDemo_manbing> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so a layout without these views stops binding
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ml_listview, "field 'mMlListview'");
    target.mMlListview = finder.castView(view, R.id.ml_listview, "field 'mMlListview'");
    view = finder.findRequiredView(source, R.id.sv_tuijian, "field 'mSvTuijian'");
    target.mSvTuijian = finder.castView(view, R.id.sv_tuijian, "field 'mSvTuijian'");
  }

  @Override public void unbind(T target) {
    target.mMlListview = null;
    target.mSvTuijian = null;
  }
}
