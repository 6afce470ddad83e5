/*
 * Connects the fragment's view fields to its inflated layout and later lets them go. bind looks up
 * each id in the source, requires the view to exist, casts it to the field's type and stores it on
 * the target. unbind sets the same fourteen fields back to null. bind must run before the fragment
 * touches any of these fields, and after unbind every one of them stays null until bind runs
 * again.
 */
package com.tellator.www.yyb.fragment_askme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MonthDateView;

public class fragment_checking_in_my$$ViewBinder<T extends fragment_checking_in_my> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines finds a view by id and
    // then casts it before assigning the field.
    View view;
    // The quoted field text only appears in the error ButterKnife raises when the id is absent
    // from the layout or the found view has the wrong type, so a missing view fails here instead
    // of later as a null field.
    view = (View)finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = (ImageView)finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = (View)finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday'");
    target.mTvToday = (TextView)finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    view = (View)finder.findRequiredView(source, R.id.date_text, "field 'mDateText'");
    target.mDateText = (TextView)finder.castView(view, R.id.date_text, "field 'mDateText'");
    view = (View)finder.findRequiredView(source, R.id.week_text, "field 'mWeekText'");
    target.mWeekText = (TextView)finder.castView(view, R.id.week_text, "field 'mWeekText'");
    view = (View)finder.findRequiredView(source, R.id.date_operator_ll, "field 'mDateOperatorLl'");
    target.mDateOperatorLl = (LinearLayout)finder.castView(view, R.id.date_operator_ll, "field 'mDateOperatorLl'");
    view = (View)finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = (ImageView)finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = (View)finder.findRequiredView(source, R.id.monthDateView, "field 'monthDateView'");
    // The calendar element is cast to the app's MonthDateView type, so the layout element with
    // this id must be that class or a subclass of it.
    target.monthDateView = (MonthDateView)finder.castView(view, R.id.monthDateView, "field 'monthDateView'");
    view = (View)finder.findRequiredView(source, R.id.tv_go_to_work, "field 'mTvGoToWork'");
    target.mTvGoToWork = (TextView)finder.castView(view, R.id.tv_go_to_work, "field 'mTvGoToWork'");
    view = (View)finder.findRequiredView(source, R.id.tv_get_off_work, "field 'mTvGetOffWork'");
    target.mTvGetOffWork = (TextView)finder.castView(view, R.id.tv_get_off_work, "field 'mTvGetOffWork'");
    view = (View)finder.findRequiredView(source, R.id.tv_isLater, "field 'mTvIsLater'");
    target.mTvIsLater = (TextView)finder.castView(view, R.id.tv_isLater, "field 'mTvIsLater'");
    view = (View)finder.findRequiredView(source, R.id.tv_isEaly, "field 'mTvIsEaly'");
    target.mTvIsEaly = (TextView)finder.castView(view, R.id.tv_isEaly, "field 'mTvIsEaly'");
    view = (View)finder.findRequiredView(source, R.id.ll_checking_in_day, "field 'mLlCheckingInDay'");
    target.mLlCheckingInDay = (LinearLayout)finder.castView(view, R.id.ll_checking_in_day, "field 'mLlCheckingInDay'");
    view = (View)finder.findRequiredView(source, R.id.ll_islater, "field 'mLlIslater'");
    target.mLlIslater = (LinearLayout)finder.castView(view, R.id.ll_islater, "field 'mLlIslater'");
    view = (View)finder.findRequiredView(source, R.id.ll_isEaly, "field 'mLlIsEaly'");
    target.mLlIsEaly = (LinearLayout)finder.castView(view, R.id.ll_isEaly, "field 'mLlIsEaly'");
  }

  /**
   * Clears exactly the fields that bind set, so once the fragment's view is destroyed the fragment
   * no longer holds the old views through these fields.
   */
  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvToday = null;
    target.mDateText = null;
    target.mWeekText = null;
    target.mDateOperatorLl = null;
    target.mIvRight = null;
    target.monthDateView = null;
    target.mTvGoToWork = null;
    target.mTvGetOffWork = null;
    target.mTvIsLater = null;
    target.mTvIsEaly = null;
    target.mLlCheckingInDay = null;
    target.mLlIslater = null;
    target.mLlIsEaly = null;
  }
}
