/*
 * Connects an Activity_dingdanfenxi to its layout. bind looks up each view id in source through
 * the finder, casts it into the matching target field and, for clickable ids, attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears every field that bind
 * set. Every lookup uses findRequiredView, so if the layout lacks any of these ids, bind throws,
 * and the quoted field and method text appears in the error message.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * T is bounded by Activity_dingdanfenxi so the binder can assign that class's fields directly.
 * Those fields must therefore stay visible to this package and cannot be private.
 */
public class Activity_dingdanfenxi$$ViewBinder<T extends Activity_dingdanfenxi> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind calls this, with source as the object whose views are searched. Lookups run
   * in layout-field order. A missing id throws at that point, and fields bound before it stay
   * assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view later leaves earlier listeners unchanged.
    View view;
    // The description string is used only in the error message when the id is absent. It names
    // both the field and the onClick method because this view serves both roles.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, TextView here, and reports
    // a mismatch using the same id and description.
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The debouncing listener ignores a click that arrives before the main thread has run its
    // reset after the previous click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself, and the activity's onClick tells the
        // sources apart with view.getId().
        target.onClick(p0);
      }
    });
    // The text beside the back arrow gets the same handler, and the activity finishes on either
    // id.
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title only receives text from initUI, so it is bound without a listener.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    // p_name is the title-bar action that the activity uses to open the search panel and then send
    // the query.
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date labels only display text. The surrounding layouts bt_begintime and bt_endtime are
    // the views that take the clicks.
    view = finder.findRequiredView(source, R.id.tv_begintime, "field 'mTvBegintime'");
    target.mTvBegintime = finder.castView(view, R.id.tv_begintime, "field 'mTvBegintime'");
    // This target field is a LinearLayout, so castView checks against LinearLayout rather than
    // TextView.
    view = finder.findRequiredView(source, R.id.bt_begintime, "field 'mBtBegintime' and method 'onClick'");
    target.mBtBegintime = finder.castView(view, R.id.bt_begintime, "field 'mBtBegintime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime'");
    target.mTvEndtime = finder.castView(view, R.id.tv_endtime, "field 'mTvEndtime'");
    // The end-date row follows the same pattern as the begin-date row, and the activity opens its
    // date picker for the end label.
    view = finder.findRequiredView(source, R.id.bt_endtime, "field 'mBtEndtime' and method 'onClick'");
    target.mBtEndtime = finder.castView(view, R.id.bt_endtime, "field 'mBtEndtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The range clear icon is bound as an ImageView. The activity shows and hides it, and the
    // binder only wires the click.
    view = finder.findRequiredView(source, R.id.tv_begintime_clear, "field 'mTvBegintimeClear' and method 'onClick'");
    target.mTvBegintimeClear = finder.castView(view, R.id.tv_begintime_clear, "field 'mTvBegintimeClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The area text field, its icon and its row container are three separate click sources bound
    // one after another. The activity maps the icon and the row to the same area lookup.
    view = finder.findRequiredView(source, R.id.et_dingdanleixing, "field 'mEtDingdanleixing' and method 'onClick'");
    target.mEtDingdanleixing = finder.castView(view, R.id.et_dingdanleixing, "field 'mEtDingdanleixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_dingdanleixing, "field 'mImDingdanleixing' and method 'onClick'");
    target.mImDingdanleixing = finder.castView(view, R.id.im_dingdanleixing, "field 'mImDingdanleixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dingdanleixing, "field 'mLlDingdanleixing' and method 'onClick'");
    target.mLlDingdanleixing = finder.castView(view, R.id.ll_dingdanleixing, "field 'mLlDingdanleixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The day, month and year tabs each get a listener. Their underline views, bound further down,
    // have none and only change colour and height.
    view = finder.findRequiredView(source, R.id.todey, "field 'mTodey' and method 'onClick'");
    target.mTodey = finder.castView(view, R.id.todey, "field 'mTodey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.month, "field 'mMonth' and method 'onClick'");
    target.mMonth = finder.castView(view, R.id.month, "field 'mMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year, "field 'mYear' and method 'onClick'");
    target.mYear = finder.castView(view, R.id.year, "field 'mYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Underline views are text-only bindings that the activity restyles when a tab becomes active.
    view = finder.findRequiredView(source, R.id.tv_today_line, "field 'mTvTodayLine'");
    target.mTvTodayLine = finder.castView(view, R.id.tv_today_line, "field 'mTvTodayLine'");
    view = finder.findRequiredView(source, R.id.tv_month_line, "field 'mTvMonthLine'");
    target.mTvMonthLine = finder.castView(view, R.id.tv_month_line, "field 'mTvMonthLine'");
    view = finder.findRequiredView(source, R.id.tv_year_line, "field 'mTvYearLine'");
    target.mTvYearLine = finder.castView(view, R.id.tv_year_line, "field 'mTvYearLine'");
    // mSrl must be a SwipeRefreshLayout in the layout, or castView fails for this id.
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    // This is the clear icon for the area text. It sits after the refresh layout in binding order,
    // and that order only affects which missing id is reported first.
    view = finder.findRequiredView(source, R.id.et_dingdanleixing_clear, "field 'mEtDingdanleixingClear' and method 'onClick'");
    target.mEtDingdanleixingClear = finder.castView(view, R.id.et_dingdanleixing_clear, "field 'mEtDingdanleixingClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each statistic row binds three TextViews with the suffixes _order, _count and
    // _price. The activity's handler fills each triple together, and none of them has a listener.
    view = finder.findRequiredView(source, R.id.tv_listAll_order, "field 'mTvListAllOrder'");
    target.mTvListAllOrder = finder.castView(view, R.id.tv_listAll_order, "field 'mTvListAllOrder'");
    view = finder.findRequiredView(source, R.id.tv_listAll_count, "field 'mTvListAllCount'");
    target.mTvListAllCount = finder.castView(view, R.id.tv_listAll_count, "field 'mTvListAllCount'");
    view = finder.findRequiredView(source, R.id.tv_listAll_price, "field 'mTvListAllPrice'");
    target.mTvListAllPrice = finder.castView(view, R.id.tv_listAll_price, "field 'mTvListAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_zhognxin_order, "field 'mTvZhognxinOrder'");
    target.mTvZhognxinOrder = finder.castView(view, R.id.tv_zhognxin_order, "field 'mTvZhognxinOrder'");
    view = finder.findRequiredView(source, R.id.tv_zhognxin_count, "field 'mTvZhognxinCount'");
    target.mTvZhognxinCount = finder.castView(view, R.id.tv_zhognxin_count, "field 'mTvZhognxinCount'");
    view = finder.findRequiredView(source, R.id.tv_zhognxin_price, "field 'mTvZhognxinPrice'");
    target.mTvZhognxinPrice = finder.castView(view, R.id.tv_zhognxin_price, "field 'mTvZhognxinPrice'");
    view = finder.findRequiredView(source, R.id.tv_daili_order, "field 'mTvDailiOrder'");
    target.mTvDailiOrder = finder.castView(view, R.id.tv_daili_order, "field 'mTvDailiOrder'");
    view = finder.findRequiredView(source, R.id.tv_daili_count, "field 'mTvDailiCount'");
    target.mTvDailiCount = finder.castView(view, R.id.tv_daili_count, "field 'mTvDailiCount'");
    view = finder.findRequiredView(source, R.id.tv_daili_price, "field 'mTvDailiPrice'");
    target.mTvDailiPrice = finder.castView(view, R.id.tv_daili_price, "field 'mTvDailiPrice'");
    view = finder.findRequiredView(source, R.id.tv_keyan_order, "field 'mTvKeyanOrder'");
    target.mTvKeyanOrder = finder.castView(view, R.id.tv_keyan_order, "field 'mTvKeyanOrder'");
    view = finder.findRequiredView(source, R.id.tv_keyan_count, "field 'mTvKeyanCount'");
    target.mTvKeyanCount = finder.castView(view, R.id.tv_keyan_count, "field 'mTvKeyanCount'");
    view = finder.findRequiredView(source, R.id.tv_keyan_price, "field 'mTvKeyanPrice'");
    target.mTvKeyanPrice = finder.castView(view, R.id.tv_keyan_price, "field 'mTvKeyanPrice'");
    view = finder.findRequiredView(source, R.id.tv_zhiyin_order, "field 'mTvZhiyinOrder'");
    target.mTvZhiyinOrder = finder.castView(view, R.id.tv_zhiyin_order, "field 'mTvZhiyinOrder'");
    view = finder.findRequiredView(source, R.id.tv_zhiyin_count, "field 'mTvZhiyinCount'");
    target.mTvZhiyinCount = finder.castView(view, R.id.tv_zhiyin_count, "field 'mTvZhiyinCount'");
    view = finder.findRequiredView(source, R.id.tv_zhiyin_price, "field 'mTvZhiyinPrice'");
    target.mTvZhiyinPrice = finder.castView(view, R.id.tv_zhiyin_price, "field 'mTvZhiyinPrice'");
    // The h and l rows follow the same triple pattern, and their one-letter ids are used as they
    // stand.
    view = finder.findRequiredView(source, R.id.tv_h_order, "field 'mTvHOrder'");
    target.mTvHOrder = finder.castView(view, R.id.tv_h_order, "field 'mTvHOrder'");
    view = finder.findRequiredView(source, R.id.tv_h_count, "field 'mTvHCount'");
    target.mTvHCount = finder.castView(view, R.id.tv_h_count, "field 'mTvHCount'");
    view = finder.findRequiredView(source, R.id.tv_h_price, "field 'mTvHPrice'");
    target.mTvHPrice = finder.castView(view, R.id.tv_h_price, "field 'mTvHPrice'");
    view = finder.findRequiredView(source, R.id.tv_l_order, "field 'mTvLOrder'");
    target.mTvLOrder = finder.castView(view, R.id.tv_l_order, "field 'mTvLOrder'");
    view = finder.findRequiredView(source, R.id.tv_l_count, "field 'mTvLCount'");
    target.mTvLCount = finder.castView(view, R.id.tv_l_count, "field 'mTvLCount'");
    view = finder.findRequiredView(source, R.id.tv_l_price, "field 'mTvLPrice'");
    target.mTvLPrice = finder.castView(view, R.id.tv_l_price, "field 'mTvLPrice'");
    view = finder.findRequiredView(source, R.id.tv_bendi_order, "field 'mTvBendiOrder'");
    target.mTvBendiOrder = finder.castView(view, R.id.tv_bendi_order, "field 'mTvBendiOrder'");
    view = finder.findRequiredView(source, R.id.tv_bendi_count, "field 'mTvBendiCount'");
    target.mTvBendiCount = finder.castView(view, R.id.tv_bendi_count, "field 'mTvBendiCount'");
    view = finder.findRequiredView(source, R.id.tv_bendi_price, "field 'mTvBendiPrice'");
    target.mTvBendiPrice = finder.castView(view, R.id.tv_bendi_price, "field 'mTvBendiPrice'");
    view = finder.findRequiredView(source, R.id.tv_waidi_order, "field 'mTvWaidiOrder'");
    target.mTvWaidiOrder = finder.castView(view, R.id.tv_waidi_order, "field 'mTvWaidiOrder'");
    view = finder.findRequiredView(source, R.id.tv_waidi_count, "field 'mTvWaidiCount'");
    target.mTvWaidiCount = finder.castView(view, R.id.tv_waidi_count, "field 'mTvWaidiCount'");
    view = finder.findRequiredView(source, R.id.tv_waidi_price, "field 'mTvWaidiPrice'");
    target.mTvWaidiPrice = finder.castView(view, R.id.tv_waidi_price, "field 'mTvWaidiPrice'");
    // The remaining triples use the same pattern and match the categories that the activity's
    // handler dispatches on.
    view = finder.findRequiredView(source, R.id.tv_kaipiao_order, "field 'mTvKaipiaoOrder'");
    target.mTvKaipiaoOrder = finder.castView(view, R.id.tv_kaipiao_order, "field 'mTvKaipiaoOrder'");
    view = finder.findRequiredView(source, R.id.tv_kaipiao_count, "field 'mTvKaipiaoCount'");
    target.mTvKaipiaoCount = finder.castView(view, R.id.tv_kaipiao_count, "field 'mTvKaipiaoCount'");
    view = finder.findRequiredView(source, R.id.tv_kaipiao_price, "field 'mTvKaipiaoPrice'");
    target.mTvKaipiaoPrice = finder.castView(view, R.id.tv_kaipiao_price, "field 'mTvKaipiaoPrice'");
    view = finder.findRequiredView(source, R.id.tv_chexiao_order, "field 'mTvChexiaoOrder'");
    target.mTvChexiaoOrder = finder.castView(view, R.id.tv_chexiao_order, "field 'mTvChexiaoOrder'");
    view = finder.findRequiredView(source, R.id.tv_chexiao_count, "field 'mTvChexiaoCount'");
    target.mTvChexiaoCount = finder.castView(view, R.id.tv_chexiao_count, "field 'mTvChexiaoCount'");
    view = finder.findRequiredView(source, R.id.tv_chexiao_price, "field 'mTvChexiaoPrice'");
    target.mTvChexiaoPrice = finder.castView(view, R.id.tv_chexiao_price, "field 'mTvChexiaoPrice'");
    view = finder.findRequiredView(source, R.id.tv_baogao_order, "field 'mTvBaogaoOrder'");
    target.mTvBaogaoOrder = finder.castView(view, R.id.tv_baogao_order, "field 'mTvBaogaoOrder'");
    view = finder.findRequiredView(source, R.id.tv_baogao_count, "field 'mTvBaogaoCount'");
    target.mTvBaogaoCount = finder.castView(view, R.id.tv_baogao_count, "field 'mTvBaogaoCount'");
    view = finder.findRequiredView(source, R.id.tv_baogao_price, "field 'mTvBaogaoPrice'");
    target.mTvBaogaoPrice = finder.castView(view, R.id.tv_baogao_price, "field 'mTvBaogaoPrice'");
    // Four single summary lines follow, with one TextView each instead of a triple.
    view = finder.findRequiredView(source, R.id.tv_yewu_count, "field 'mTvYewuCount'");
    target.mTvYewuCount = finder.castView(view, R.id.tv_yewu_count, "field 'mTvYewuCount'");
    view = finder.findRequiredView(source, R.id.tv_hospital_count, "field 'mTvHospitalCount'");
    target.mTvHospitalCount = finder.castView(view, R.id.tv_hospital_count, "field 'mTvHospitalCount'");
    view = finder.findRequiredView(source, R.id.tv_keshi_count, "field 'mTvKeshiCount'");
    target.mTvKeshiCount = finder.castView(view, R.id.tv_keshi_count, "field 'mTvKeshiCount'");
    view = finder.findRequiredView(source, R.id.tv_yisheng_count, "field 'mTvYishengCount'");
    target.mTvYishengCount = finder.castView(view, R.id.tv_yisheng_count, "field 'mTvYishengCount'");
    // The search panel container is bound last. The activity toggles its visibility from the
    // p_name click.
    view = finder.findRequiredView(source, R.id.ll_show_search, "field 'mLlShowSearch'");
    target.mLlShowSearch = finder.castView(view, R.id.ll_show_search, "field 'mLlShowSearch'");
  }

  /**
   * ButterKnife.unbind calls this. It nulls every field bind assigned, so the activity no longer
   * references those views. The listeners themselves remain set on the views.
   */
  @Override
  public void unbind(T target) {
    // The order mirrors bind. Any field added to bind needs a matching line here, or that field
    // keeps its view after unbind.
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mTvBegintime = null;
    target.mBtBegintime = null;
    target.mTvEndtime = null;
    target.mBtEndtime = null;
    target.mTvBegintimeClear = null;
    target.mEtDingdanleixing = null;
    target.mImDingdanleixing = null;
    target.mLlDingdanleixing = null;
    target.mTodey = null;
    target.mMonth = null;
    target.mYear = null;
    target.mTvTodayLine = null;
    target.mTvMonthLine = null;
    target.mTvYearLine = null;
    // Clearing the refresh layout here means the activity's handler must not reach mSrl after
    // unbind.
    target.mSrl = null;
    target.mEtDingdanleixingClear = null;
    target.mTvListAllOrder = null;
    target.mTvListAllCount = null;
    target.mTvListAllPrice = null;
    target.mTvZhognxinOrder = null;
    target.mTvZhognxinCount = null;
    target.mTvZhognxinPrice = null;
    target.mTvDailiOrder = null;
    target.mTvDailiCount = null;
    target.mTvDailiPrice = null;
    target.mTvKeyanOrder = null;
    target.mTvKeyanCount = null;
    target.mTvKeyanPrice = null;
    target.mTvZhiyinOrder = null;
    target.mTvZhiyinCount = null;
    target.mTvZhiyinPrice = null;
    target.mTvHOrder = null;
    target.mTvHCount = null;
    target.mTvHPrice = null;
    target.mTvLOrder = null;
    target.mTvLCount = null;
    target.mTvLPrice = null;
    target.mTvBendiOrder = null;
    target.mTvBendiCount = null;
    target.mTvBendiPrice = null;
    target.mTvWaidiOrder = null;
    target.mTvWaidiCount = null;
    target.mTvWaidiPrice = null;
    target.mTvKaipiaoOrder = null;
    target.mTvKaipiaoCount = null;
    target.mTvKaipiaoPrice = null;
    target.mTvChexiaoOrder = null;
    target.mTvChexiaoCount = null;
    target.mTvChexiaoPrice = null;
    target.mTvBaogaoOrder = null;
    target.mTvBaogaoCount = null;
    target.mTvBaogaoPrice = null;
    target.mTvYewuCount = null;
    target.mTvHospitalCount = null;
    target.mTvKeshiCount = null;
    target.mTvYishengCount = null;
    // After this line, every bound field in the activity reads null.
    target.mLlShowSearch = null;
  }
}
