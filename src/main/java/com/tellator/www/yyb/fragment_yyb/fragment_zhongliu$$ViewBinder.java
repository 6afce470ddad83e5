/*
 * Connects fragment_zhongliu's annotated view fields to the inflated layout, and sends taps on the
 * three strip images to the fragment's onClick. bind looks up each view by id in source, casts it
 * to the field's type and stores it on the target. unbind clears the same seven fields. bind must
 * run after the layout is inflated, and unbind belongs with the destruction of that view.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class fragment_zhongliu$$ViewBinder<T extends fragment_zhongliu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.image_san_1, "field 'mImageSan1' and method 'onClick'");
    target.mImageSan1 = finder.castView(view, R.id.image_san_1, "field 'mImageSan1'");
    // The debouncing listener swallows quick repeat taps and forwards one tap to target.onClick,
    // which tells the three images apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_san_2, "field 'mImageSan2' and method 'onClick'");
    target.mImageSan2 = finder.castView(view, R.id.image_san_2, "field 'mImageSan2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_san_3, "field 'mImageSan3' and method 'onClick'");
    target.mImageSan3 = finder.castView(view, R.id.image_san_3, "field 'mImageSan3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_san, "field 'mLlSan'");
    target.mLlSan = finder.castView(view, R.id.ll_san, "field 'mLlSan'");
    view = finder.findRequiredView(source, R.id.sv_tuijian, "field 'mSvTuijian'");
    target.mSvTuijian = finder.castView(view, R.id.sv_tuijian, "field 'mSvTuijian'");
    view = finder.findRequiredView(source, R.id.ml_listview, "field 'mMlListview'");
    target.mMlListview = finder.castView(view, R.id.ml_listview, "field 'mMlListview'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTvText = null;
    target.mImageSan1 = null;
    target.mImageSan2 = null;
    target.mImageSan3 = null;
    target.mLlSan = null;
    target.mSvTuijian = null;
    target.mMlListview = null;
  }
}
