/*
 * Binds the eight views of the fragment_tuijian layout to the fragment's fields and sends taps on
 * the three image_san views to the fragment's onClick. Each view is found by id in source and cast
 * to its field's type; findRequiredView fails when the id is absent, so the layout must contain
 * every one of them. unbind clears the same fields afterwards.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

public class fragment_tuijian$$ViewBinder<T extends fragment_tuijian> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field and method in the error raised when this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.image_head, "field 'mImageHead'");
    target.mImageHead = finder.castView(view, R.id.image_head, "field 'mImageHead'");
    view = finder.findRequiredView(source, R.id.image_san_1, "field 'mImageSan1' and method 'onClick'");
    target.mImageSan1 = finder.castView(view, R.id.image_san_1, "field 'mImageSan1'");
    // The debouncing listener ignores further taps until the main thread re-enables it, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring as image_san_1: all three images share the one onClick, which tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.image_san_2, "field 'mImageSan2' and method 'onClick'");
    target.mImageSan2 = finder.castView(view, R.id.image_san_2, "field 'mImageSan2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_san_3, "field 'mImageSan3' and method 'onClick'");
    target.mImageSan3 = finder.castView(view, R.id.image_san_3, "field 'mImageSan3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four fields get no click handling; they are only looked up and cast.
    view = finder.findRequiredView(source, R.id.ll_san, "field 'mLlSan'");
    target.mLlSan = finder.castView(view, R.id.ll_san, "field 'mLlSan'");
    view = finder.findRequiredView(source, R.id.ml_listview, "field 'mMlListview'");
    target.mMlListview = finder.castView(view, R.id.ml_listview, "field 'mMlListview'");
    view = finder.findRequiredView(source, R.id.sv_tuijian, "field 'mSvTuijian'");
    target.mSvTuijian = finder.castView(view, R.id.sv_tuijian, "field 'mSvTuijian'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
  }

  /**
   * Nulls exactly the fields bind set, so after the fragment's view is destroyed it keeps no view
   * references through them; the click listeners stay attached to the old views.
   */
  @Override
  public void unbind(T target) {
    target.mImageHead = null;
    target.mImageSan1 = null;
    target.mImageSan2 = null;
    target.mImageSan3 = null;
    target.mLlSan = null;
    target.mMlListview = null;
    target.mSvTuijian = null;
    target.mTvText = null;
  }
}
