/*
 * Binds the main screen's views to the activity's fields and wires its clicks, as the Butter Knife
 * ViewBinder for MainActivity_yyb. bind looks up each id under the given source, casts the view to
 * the field's type and stores it on the target. For nine of those views it also installs a click
 * listener that forwards to the target's single onClick method. unbind clears the same fields.
 * bind must run after the layout is inflated, because every lookup is a required one.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * T can be MainActivity_yyb or a subclass. The binder writes the target's fields directly, which
 * works because those fields are package-visible and this class is in the same package.
 */
public class MainActivity_yyb$$ViewBinder<T extends MainActivity_yyb> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the local view variable: find the view, cast it into its field and, when the
   * description mentions method 'onClick', attach a listener to the same view before view is
   * reassigned. The description strings are used only to build the error message when an id is
   * absent or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if frame_content is not in the inflated layout.
    // Binding stops at the first missing id, and fields bound before it stay set.
    view = finder.findRequiredView(source, R.id.frame_content, "field 'mFrameContent'");
    target.mFrameContent = finder.castView(view, R.id.frame_content, "field 'mFrameContent'");
    view = finder.findRequiredView(source, R.id.ll_head_saoyisao, "field 'mLlHeadSaoyisao' and method 'onClick'");
    target.mLlHeadSaoyisao = finder.castView(view, R.id.ll_head_saoyisao, "field 'mLlHeadSaoyisao'");
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a fast double tap calls onClick once. The anonymous class captures target, which is why the
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'mTvSerach'");
    target.mTvSerach = finder.castView(view, R.id.tv_serach, "field 'mTvSerach'");
    view = finder.findRequiredView(source, R.id.ll_search_pic, "field 'mLlSearchPic'");
    target.mLlSearchPic = finder.castView(view, R.id.ll_search_pic, "field 'mLlSearchPic'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.et_search_clear, "field 'mEtSearchClear'");
    target.mEtSearchClear = finder.castView(view, R.id.et_search_clear, "field 'mEtSearchClear'");
    view = finder.findRequiredView(source, R.id.ll_search_clear, "field 'mLlSearchClear'");
    target.mLlSearchClear = finder.castView(view, R.id.ll_search_clear, "field 'mLlSearchClear'");
    // ll_search and the later clickable rows use the same pattern and all forward to one onClick,
    // which tells them apart by view id. An id wired here with no matching case in that switch
    // falls to default and does nothing.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onClick'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gouwuche, "field 'mLlGouwuche' and method 'onClick'");
    target.mLlGouwuche = finder.castView(view, R.id.ll_gouwuche, "field 'mLlGouwuche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.ll_zhanshi, "field 'mLlZhanshi'");
    target.mLlZhanshi = finder.castView(view, R.id.ll_zhanshi, "field 'mLlZhanshi'");
    view = finder.findRequiredView(source, R.id.image_home, "field 'mImageHome'");
    target.mImageHome = finder.castView(view, R.id.image_home, "field 'mImageHome'");
    view = finder.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onClick'");
    target.mLlHome = finder.castView(view, R.id.ll_home, "field 'mLlHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_home, "field 'mLayoutHome'");
    target.mLayoutHome = finder.castView(view, R.id.layout_home, "field 'mLayoutHome'");
    view = finder.findRequiredView(source, R.id.image_commodity, "field 'mImageCommodity'");
    target.mImageCommodity = finder.castView(view, R.id.image_commodity, "field 'mImageCommodity'");
    view = finder.findRequiredView(source, R.id.ll_commodity, "field 'mLlCommodity' and method 'onClick'");
    target.mLlCommodity = finder.castView(view, R.id.ll_commodity, "field 'mLlCommodity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_commodity, "field 'mLayoutCommodity'");
    target.mLayoutCommodity = finder.castView(view, R.id.layout_commodity, "field 'mLayoutCommodity'");
    // sp_count is the cart badge. The activity sets its text and visibility from the cart-count
    // response, and it is bound here in onCreate before any request is started.
    view = finder.findRequiredView(source, R.id.sp_count, "field 'mSpCount'");
    target.mSpCount = finder.castView(view, R.id.sp_count, "field 'mSpCount'");
    view = finder.findRequiredView(source, R.id.image_shopping_cart, "field 'mImageShoppingCart'");
    target.mImageShoppingCart = finder.castView(view, R.id.image_shopping_cart, "field 'mImageShoppingCart'");
    view = finder.findRequiredView(source, R.id.ll_shopping_cart, "field 'mLlShoppingCart' and method 'onClick'");
    target.mLlShoppingCart = finder.castView(view, R.id.ll_shopping_cart, "field 'mLlShoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shopping_cart, "field 'mLayoutShoppingCart'");
    target.mLayoutShoppingCart = finder.castView(view, R.id.layout_shopping_cart, "field 'mLayoutShoppingCart'");
    view = finder.findRequiredView(source, R.id.image_mine, "field 'mImageMine'");
    target.mImageMine = finder.castView(view, R.id.image_mine, "field 'mImageMine'");
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'mLlMine' and method 'onClick'");
    target.mLlMine = finder.castView(view, R.id.ll_mine, "field 'mLlMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mine, "field 'mLayoutMine'");
    target.mLayoutMine = finder.castView(view, R.id.layout_mine, "field 'mLayoutMine'");
    view = finder.findRequiredView(source, R.id.frameMenu, "field 'mFrameMenu'");
    target.mFrameMenu = finder.castView(view, R.id.frameMenu, "field 'mFrameMenu'");
    view = finder.findRequiredView(source, R.id.ll_special_offer, "field 'mLlSpecialOffer' and method 'onClick'");
    target.mLlSpecialOffer = finder.castView(view, R.id.ll_special_offer, "field 'mLlSpecialOffer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_lecturelcon, "field 'mImageLecturelcon'");
    target.mImageLecturelcon = finder.castView(view, R.id.image_lecturelcon, "field 'mImageLecturelcon'");
    view = finder.findRequiredView(source, R.id.ll_lecturelcon, "field 'mLlLecturelcon' and method 'onClick'");
    target.mLlLecturelcon = finder.castView(view, R.id.ll_lecturelcon, "field 'mLlLecturelcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_lecturelcon, "field 'mLayoutLecturelcon'");
    target.mLayoutLecturelcon = finder.castView(view, R.id.layout_lecturelcon, "field 'mLayoutLecturelcon'");
  }

  /**
   * Nulls each of the 32 fields that bind assigns, so the target no longer holds the views. The
   * click listeners are not removed, so the views keep a reference to target for as long as they
   * exist.
   */
  @Override public void unbind(T target) {
    target.mFrameContent = null;
    target.mLlHeadSaoyisao = null;
    target.mTvSerach = null;
    target.mLlSearchPic = null;
    target.mEtSearch = null;
    target.mEtSearchClear = null;
    target.mLlSearchClear = null;
    target.mLlSearch = null;
    target.mLlGouwuche = null;
    target.mLlHead = null;
    target.mTabs = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mLlZhanshi = null;
    target.mImageHome = null;
    target.mLlHome = null;
    target.mLayoutHome = null;
    target.mImageCommodity = null;
    target.mLlCommodity = null;
    target.mLayoutCommodity = null;
    target.mSpCount = null;
    target.mImageShoppingCart = null;
    target.mLlShoppingCart = null;
    target.mLayoutShoppingCart = null;
    target.mImageMine = null;
    target.mLlMine = null;
    target.mLayoutMine = null;
    target.mFrameMenu = null;
    target.mLlSpecialOffer = null;
    target.mImageLecturelcon = null;
    target.mLlLecturelcon = null;
    target.mLayoutLecturelcon = null;
  }
}
