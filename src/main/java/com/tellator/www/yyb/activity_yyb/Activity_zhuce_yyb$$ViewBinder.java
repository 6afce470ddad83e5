/*
 * Connects the registration screen's layout views to the fields of an Activity_zhuce_yyb instance
 * and sends its clicks to that instance's onClick. bind looks up each of the 17 views by id in the
 * given source, casts it, and stores it in the matching target field. It attaches a debouncing
 * click listener to 8 of them, and each listener forwards to target.onClick. unbind clears the
 * same 17 fields again, so bind has to run before any field is used, and unbind only afterwards.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_zhuce_yyb$$ViewBinder<T extends Activity_zhuce_yyb> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the source has no view with the id, and the quoted description goes
   * into that error message. So a layout without any one of these ids fails here, before any field
   * is set on the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up once and reused for the field and the listener, so the click listener
    // ends up on the same object the activity holds in mLlBack.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread has run, so a quick double tap gives a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views without a click method are only stored; their behaviour is wired up by the activity
    // itself, for example through text watchers.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight'");
    target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_phone_clear, "field 'mEtPhoneClear'");
    target.mEtPhoneClear = finder.castView(view, R.id.et_phone_clear, "field 'mEtPhoneClear'");
    view = finder.findRequiredView(source, R.id.ll_phone_clear, "field 'mLlPhoneClear' and method 'onClick'");
    target.mLlPhoneClear = finder.castView(view, R.id.ll_phone_clear, "field 'mLlPhoneClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_yanzheng, "field 'mTvGetYanzheng' and method 'onClick'");
    target.mTvGetYanzheng = finder.castView(view, R.id.tv_get_yanzheng, "field 'mTvGetYanzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_yanzheng, "field 'mEtYanzheng'");
    target.mEtYanzheng = finder.castView(view, R.id.et_yanzheng, "field 'mEtYanzheng'");
    view = finder.findRequiredView(source, R.id.et_yanzheng_clear, "field 'mEtYanzhengClear'");
    target.mEtYanzhengClear = finder.castView(view, R.id.et_yanzheng_clear, "field 'mEtYanzhengClear'");
    view = finder.findRequiredView(source, R.id.ll_yanzheng_clear, "field 'mLlYanzhengClear' and method 'onClick'");
    target.mLlYanzhengClear = finder.castView(view, R.id.ll_yanzheng_clear, "field 'mLlYanzhengClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_psd, "field 'mEtPsd'");
    target.mEtPsd = finder.castView(view, R.id.et_psd, "field 'mEtPsd'");
    view = finder.findRequiredView(source, R.id.iv_oldeye, "field 'mIvOldeye' and method 'onClick'");
    target.mIvOldeye = finder.castView(view, R.id.iv_oldeye, "field 'mIvOldeye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_recommend, "field 'mEtRecommend'");
    target.mEtRecommend = finder.castView(view, R.id.et_recommend, "field 'mEtRecommend'");
    view = finder.findRequiredView(source, R.id.et_recommend_clear, "field 'mEtRecommendClear'");
    target.mEtRecommendClear = finder.castView(view, R.id.et_recommend_clear, "field 'mEtRecommendClear'");
    view = finder.findRequiredView(source, R.id.ll_recommend_clear, "field 'mLlRecommendClear' and method 'onClick'");
    target.mLlRecommendClear = finder.castView(view, R.id.ll_recommend_clear, "field 'mLlRecommendClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The submit button is bound like the others; whether taps on it still count after the
    // activity calls setClickable is not decided here.
    view = finder.findRequiredView(source, R.id.bt_log_in, "field 'mBtLogIn' and method 'onClick'");
    target.mBtLogIn = finder.castView(view, R.id.bt_log_in, "field 'mBtLogIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_call_tel, "field 'mLlCallTel' and method 'onClick'");
    target.mLlCallTel = finder.castView(view, R.id.ll_call_tel, "field 'mLlCallTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay attached to the views,
   * and they still hold the target through their captured reference.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitleName = null;
    target.mLlHeadRight = null;
    target.mEtPhone = null;
    target.mEtPhoneClear = null;
    target.mLlPhoneClear = null;
    target.mTvGetYanzheng = null;
    target.mEtYanzheng = null;
    target.mEtYanzhengClear = null;
    target.mLlYanzhengClear = null;
    target.mEtPsd = null;
    target.mIvOldeye = null;
    target.mEtRecommend = null;
    target.mEtRecommendClear = null;
    target.mLlRecommendClear = null;
    target.mBtLogIn = null;
    target.mLlCallTel = null;
  }
}
