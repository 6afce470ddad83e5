/*
 * Connects each view of the person-saleroom layout to its field on the activity and sends clicks
 * on ten of those views to the activity's single onClick method. bind looks up each view by id in
 * the given source and casts it to the field's type before storing it. For the clickable views,
 * bind also attaches a DebouncingOnClickListener that passes the clicked view on to onClick.
 * onClick then branches on view.getId(). unbind clears all fourteen fields so the activity no
 * longer holds the views.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_person_saleroom$$ViewBinder<T extends com.tellator.www.yyb.activity_askme.Activity_person_saleroom> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if an id is missing from source, so the layout must already be set
    // when bind runs. The quoted string names the field and method in that error. castView uses
    // its string the same way when a view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // Debouncing drops any further click, on this view or any other debounced view, until the main
    // thread runs the re-enable step. A fast double tap therefore reaches onClick only once.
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
    // The title gets no listener. Only views whose description names method 'onClick' get one.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound as a field only. Its rows are set later through the activity's adapter.
    view = finder.findRequiredView(source, R.id.lv_person_saleroom, "field 'mLvPersonSaleroom'");
    target.mLvPersonSaleroom = finder.castView(view, R.id.lv_person_saleroom, "field 'mLvPersonSaleroom'");
    view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi' and method 'onClick'");
    target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all, "field 'mLlAll'");
    target.mLlAll = finder.castView(view, R.id.ll_all, "field 'mLlAll'");
    view = finder.findRequiredView(source, R.id.tv_begintime, "field 'mTvBegintime' and method 'onClick'");
    target.mTvBegintime = finder.castView(view, R.id.tv_begintime, "field 'mTvBegintime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_begintime, "field 'mBtBegintime' and method 'onClick'");
    target.mBtBegintime = finder.castView(view, R.id.bt_begintime, "field 'mBtBegintime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime' and method 'onClick'");
    target.mTvEndtime = finder.castView(view, R.id.tv_endtime, "field 'mTvEndtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_endtime, "field 'mBtEndtime' and method 'onClick'");
    target.mBtEndtime = finder.castView(view, R.id.bt_endtime, "field 'mBtEndtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_begintime_clear, "field 'mTvBegintimeClear' and method 'onClick'");
    target.mTvBegintimeClear = finder.castView(view, R.id.tv_begintime_clear, "field 'mTvBegintimeClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field takes no clicks itself; its clear image below does.
    view = finder.findRequiredView(source, R.id.et_yewu, "field 'mEtYewu'");
    target.mEtYewu = finder.castView(view, R.id.et_yewu, "field 'mEtYewu'");
    view = finder.findRequiredView(source, R.id.et_yewu_clear, "field 'mEtYewuClear' and method 'onClick'");
    target.mEtYewuClear = finder.castView(view, R.id.et_yewu_clear, "field 'mEtYewuClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind stay attached to the
    // views.
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mLvPersonSaleroom = null;
    target.mIvNowifi = null;
    target.mLlAll = null;
    target.mTvBegintime = null;
    target.mBtBegintime = null;
    target.mTvEndtime = null;
    target.mBtEndtime = null;
    target.mTvBegintimeClear = null;
    target.mEtYewu = null;
    target.mEtYewuClear = null;
  }
}
