/*
 * Finds the list view and the scroll view by id in the source and stores each, cast to its field
 * type, in the fragment; a missing view makes bind fail rather than leave a null field.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

public class fragment_manbing$$ViewBinder<T extends fragment_manbing> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ml_listview, "field 'mMlListview'");
    target.mMlListview = finder.castView(view, R.id.ml_listview, "field 'mMlListview'");
    view = finder.findRequiredView(source, R.id.sv_tuijian, "field 'mSvTuijian'");
    target.mSvTuijian = finder.castView(view, R.id.sv_tuijian, "field 'mSvTuijian'");
  }

  /**
   * Reached from the fragment's onDestroyView; clearing both fields lets it drop the destroyed
   * views.
   */
  @Override public void unbind(T target) {
    target.mMlListview = null;
    target.mSvTuijian = null;
  }
}
