/*
 * Binds Activity_order_analyzing's title, name, back views and six analysis buttons to its fields,
 * and sends clicks on them and on the has_order view to the activity's single onClick. Each of the
 * eleven ids is looked up as required, so bind fails if the layout lacks any one of them.
 * has_order gets a listener but no field, which is why unbind clears ten fields and not eleven.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_order_analyzing$$ViewBinder<T extends com.tellator.www.yyb.activity_askme.Activity_order_analyzing> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing tv_back is reported
    // with both uses in ButterKnife's error.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // Every listener in this binder forwards to the same onClick, which dispatches on the view id;
    // debouncing drops a rapid repeat click.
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
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    // Each of the six analysis buttons follows the same find, cast and listen order and gets both
    // a field and a listener.
    view = finder.findRequiredView(source, R.id.company_wide_order, "field 'mCompanyWideOrder' and method 'onClick'");
    target.mCompanyWideOrder = finder.castView(view, R.id.company_wide_order, "field 'mCompanyWideOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_wide_project, "field 'mCompanyWideProject' and method 'onClick'");
    target.mCompanyWideProject = finder.castView(view, R.id.company_wide_project, "field 'mCompanyWideProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_saleroom, "field 'mPersonSaleroom' and method 'onClick'");
    target.mPersonSaleroom = finder.castView(view, R.id.person_saleroom, "field 'mPersonSaleroom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.centre_saleroom, "field 'mCentreSaleroom' and method 'onClick'");
    target.mCentreSaleroom = finder.castView(view, R.id.centre_saleroom, "field 'mCentreSaleroom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_order, "field 'mPersonOrder' and method 'onClick'");
    target.mPersonOrder = finder.castView(view, R.id.person_order, "field 'mPersonOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.centre_order, "field 'mCentreOrder' and method 'onClick'");
    target.mCentreOrder = finder.castView(view, R.id.centre_order, "field 'mCentreOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // has_order is listener-only: it is looked up and wired but never stored on the target.
    view = finder.findRequiredView(source, R.id.has_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the ten stored fields. has_order never had a field, and the listeners stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mCompanyWideOrder = null;
    target.mCompanyWideProject = null;
    target.mPersonSaleroom = null;
    target.mCentreSaleroom = null;
    target.mPersonOrder = null;
    target.mCentreOrder = null;
  }
}
