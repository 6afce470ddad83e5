/*
 * Connects an Activity_Score_order instance to the views of its inflated layout and later detaches
 * them. bind looks up each required view by resource id in the given source, casts it to the type
 * of the matching field and stores it on the target. It also hooks three of those views to the
 * target's single onClick method. unbind nulls the same nineteen fields, so the two methods must
 * be kept in step whenever a field is added or removed.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_Score_order$$ViewBinder<T extends Activity_Score_order> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the layout is in place, and finder decides how source is searched for each id. Every
   * lookup is required: a missing id makes findRequiredView throw, and the quoted description
   * names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back area is both stored in a field and given a click listener, so its description
    // mentions both. The same pattern repeats for the address row and the pay button.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    // castView checks the view against the field's declared type and throws with the description
    // if they do not match.
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then forwards to onClick, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are only looked up and stored.
    view = finder.findRequiredView(source, R.id.tv_title_synopsis, "field 'mTvTitleSynopsis'");
    target.mTvTitleSynopsis = finder.castView(view, R.id.tv_title_synopsis, "field 'mTvTitleSynopsis'");
    view = finder.findRequiredView(source, R.id.tv_today_line, "field 'mTvTodayLine'");
    target.mTvTodayLine = finder.castView(view, R.id.tv_today_line, "field 'mTvTodayLine'");
    view = finder.findRequiredView(source, R.id.tv_month_line, "field 'mTvMonthLine'");
    target.mTvMonthLine = finder.castView(view, R.id.tv_month_line, "field 'mTvMonthLine'");
    view = finder.findRequiredView(source, R.id.tv_year_line, "field 'mTvYearLine'");
    target.mTvYearLine = finder.castView(view, R.id.tv_year_line, "field 'mTvYearLine'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
    target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    target.mTvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    view = finder.findRequiredView(source, R.id.ll_address_detail, "field 'mLlAddressDetail' and method 'onClick'");
    target.mLlAddressDetail = finder.castView(view, R.id.ll_address_detail, "field 'mLlAddressDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_product_total_num, "field 'mTvProductTotalNum'");
    target.mTvProductTotalNum = finder.castView(view, R.id.tv_product_total_num, "field 'mTvProductTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_product_total_price, "field 'mTvProductTotalPrice'");
    target.mTvProductTotalPrice = finder.castView(view, R.id.tv_product_total_price, "field 'mTvProductTotalPrice'");
    // Each click that gets through here starts its own exchange request in the activity, and this
    // listener does no other duplicate check.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay' and method 'onClick'");
    target.mBtPay = finder.castView(view, R.id.bt_pay, "field 'mBtPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_foot, "field 'mLlFoot'");
    target.mLlFoot = finder.castView(view, R.id.ll_foot, "field 'mLlFoot'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_pname, "field 'mTvPname'");
    target.mTvPname = finder.castView(view, R.id.tv_pname, "field 'mTvPname'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds the views. The listeners
   * installed on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleSynopsis = null;
    target.mTvTodayLine = null;
    target.mTvMonthLine = null;
    target.mTvYearLine = null;
    target.mRlHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvAddressDetail = null;
    target.mLlAddressDetail = null;
    target.mTvProductTotalNum = null;
    target.mTvProductTotalPrice = null;
    target.mBtPay = null;
    target.mLlFoot = null;
    target.mIvPic = null;
    target.mTvPname = null;
    target.mTotalPrice = null;
    target.mTvNum = null;
  }
}
