/*
 * Connects the home fragment's fields to views in its inflated layout and wires its five tab views
 * to its onClick method. bind looks up each id in source, casts the view to the field's declared
 * type and stores it. unbind sets the same fields back to null. The fragment calls bind through
 * ButterKnife.bind in onCreateView and unbind through ButterKnife.unbind in onDestroyView, so the
 * fields hold views only between those two calls.
 */
package com.tellator.www.yyb.fragment_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

// Generated code from Butter Knife. Do not modify!
public class fragment_home_demo$$ViewBinder<T extends com.tellator.www.yyb.fragment_askme.fragment_home_demo> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is not found in source, so
   * every id listed here must exist in the inflated layout. castView then casts the found view to
   * the type of the field it is stored in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tuijian_pager, "field 'mTuijianPager'");
    target.mTuijianPager = finder.castView(view, R.id.tuijian_pager, "field 'mTuijianPager'");
    view = finder.findRequiredView(source, R.id.radio0, "field 'mRadio0'");
    target.mRadio0 = finder.castView(view, R.id.radio0, "field 'mRadio0'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'mRadio1'");
    target.mRadio1 = finder.castView(view, R.id.radio1, "field 'mRadio1'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'mRadio2'");
    target.mRadio2 = finder.castView(view, R.id.radio2, "field 'mRadio2'");
    view = finder.findRequiredView(source, R.id.radio3, "field 'mRadio3'");
    target.mRadio3 = finder.castView(view, R.id.radio3, "field 'mRadio3'");
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'mRadioGroup1'");
    target.mRadioGroup1 = finder.castView(view, R.id.radioGroup1, "field 'mRadioGroup1'");
    view = finder.findRequiredView(source, R.id.iv_nowifi, "field 'mIvNowifi'");
    target.mIvNowifi = finder.castView(view, R.id.iv_nowifi, "field 'mIvNowifi'");
    view = finder.findRequiredView(source, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
    target.mLlShowNowifi = finder.castView(view, R.id.ll_show_nowifi, "field 'mLlShowNowifi'");
    // From here through the OA tab, each of the five tab views also gets a
    // DebouncingOnClickListener that forwards the clicked view to target.onClick, where the
    // fragment switches on the view's id. The debounce ignores a repeat click that arrives right
    // after the first one, before it has been handled.
    view = finder.findRequiredView(source, R.id.company_news, "field 'mCompanyNews' and method 'onClick'");
    target.mCompanyNews = finder.castView(view, R.id.company_news, "field 'mCompanyNews'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.company_periodical, "field 'mCompanyPeriodical' and method 'onClick'");
    target.mCompanyPeriodical = finder.castView(view, R.id.company_periodical, "field 'mCompanyPeriodical'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.company_product, "field 'mCompanyProduct' and method 'onClick'");
    target.mCompanyProduct = finder.castView(view, R.id.company_product, "field 'mCompanyProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.company_document, "field 'mCompanyDocument' and method 'onClick'");
    target.mCompanyDocument = finder.castView(view, R.id.company_document, "field 'mCompanyDocument'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.oa_news, "field 'mOaNews' and method 'onClick'");
    target.mOaNews = finder.castView(view, R.id.oa_news, "field 'mOaNews'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The views from here on are bound without listeners; the fragment drives them from its own
    // code, for example the load-more news list and the tab underline views.
    view = finder.findRequiredView(source, R.id.ll_oa, "field 'mLlOa'");
    target.mLlOa = finder.castView(view, R.id.ll_oa, "field 'mLlOa'");
    view = finder.findRequiredView(source, R.id.tv_news_line, "field 'mTvNewsLine'");
    target.mTvNewsLine = finder.castView(view, R.id.tv_news_line, "field 'mTvNewsLine'");
    view = finder.findRequiredView(source, R.id.tv_periodical_line, "field 'mTvPeriodicalLine'");
    target.mTvPeriodicalLine = finder.castView(view, R.id.tv_periodical_line, "field 'mTvPeriodicalLine'");
    view = finder.findRequiredView(source, R.id.tv_product_line, "field 'mTvProductLine'");
    target.mTvProductLine = finder.castView(view, R.id.tv_product_line, "field 'mTvProductLine'");
    view = finder.findRequiredView(source, R.id.tv_document_line, "field 'mTvDocumentLine'");
    target.mTvDocumentLine = finder.castView(view, R.id.tv_document_line, "field 'mTvDocumentLine'");
    view = finder.findRequiredView(source, R.id.tv_oa_line, "field 'mTvOaLine'");
    target.mTvOaLine = finder.castView(view, R.id.tv_oa_line, "field 'mTvOaLine'");
    view = finder.findRequiredView(source, R.id.ll_oa_line, "field 'mLlOaLine'");
    target.mLlOaLine = finder.castView(view, R.id.ll_oa_line, "field 'mLlOaLine'");
    view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
    target.mLvRecently = finder.castView(view, R.id.lv_recently, "field 'mLvRecently'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'mLlShow'");
    target.mLlShow = finder.castView(view, R.id.ll_show, "field 'mLlShow'");
    view = finder.findRequiredView(source, R.id.iv_seart_home, "field 'mIvSeartHome'");
    target.mIvSeartHome = finder.castView(view, R.id.iv_seart_home, "field 'mIvSeartHome'");
  }

  /**
   * Nulls every field set by bind, so the fragment keeps no references to views after its view is
   * destroyed. Code that runs later, such as onDestroy or a delayed banner task, then sees null
   * and must check for it.
   */
  @Override public void unbind(T target) {
    target.mTuijianPager = null;
    target.mRadio0 = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mRadio3 = null;
    target.mRadioGroup1 = null;
    target.mIvNowifi = null;
    target.mLlShowNowifi = null;
    target.mCompanyNews = null;
    target.mCompanyPeriodical = null;
    target.mCompanyProduct = null;
    target.mCompanyDocument = null;
    target.mOaNews = null;
    target.mLlOa = null;
    target.mTvNewsLine = null;
    target.mTvPeriodicalLine = null;
    target.mTvProductLine = null;
    target.mTvDocumentLine = null;
    target.mTvOaLine = null;
    target.mLlOaLine = null;
    target.mLvRecently = null;
    target.mLlShow = null;
    target.mIvSeartHome = null;
  }
}
