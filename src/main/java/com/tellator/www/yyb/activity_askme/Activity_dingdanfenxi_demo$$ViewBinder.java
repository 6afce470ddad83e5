/*
 * Connects the activity's layout to its view fields and its click handling. bind looks up each id
 * in the given source, casts the view to the type the activity declares, and stores it on the
 * target. For thirteen of the ids it also installs a listener that forwards the tap to the single
 * target.onClick. unbind clears the same fields in the same order, so the two methods must be
 * changed together whenever a view field is added or removed. Every lookup is required, so the
 * layout must contain all of these ids before bind runs.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * Typed on the activity so the assignments below can write its package-private view fields
 * directly. This works only because both classes share this package.
 */
public class Activity_dingdanfenxi_demo$$ViewBinder<T extends Activity_dingdanfenxi_demo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is lookup, then cast, then assign, then optionally a listener. The quoted
   * description names the field and method, and ButterKnife uses it in the exception it throws
   * when an id is missing or a view has the wrong type, which stops binding at that point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to the view held at that
    // moment, so reassigning this variable afterwards does not move an earlier listener.
    View view;
    // The description mentions both the field and onClick because this view gets a field and a
    // click listener. Lookups that get no listener mention only the field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap
    // reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener routes to the same target.onClick, which tells the views apart with
        // view.getId(). A newly bound clickable id therefore also needs a case in that switch and
        // an entry in its @OnClick list.
        target.onClick(p0);
      }
    });
    // The back arrow and the back text go to the same case in onClick, and both end in finish().
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is display-only, so it gets a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    // p_name is the toolbar action. Depending on the activity's isSearch flag, its click either
    // opens the search panel or runs the search.
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_begintime only displays the picked start date. The click is taken by its LinearLayout
    // container, bt_begintime, which is bound just below.
    view = finder.findRequiredView(source, R.id.tv_begintime, "field 'mTvBegintime'");
    target.mTvBegintime = finder.castView(view, R.id.tv_begintime, "field 'mTvBegintime'");
    // Cast to LinearLayout, matching the activity's declaration. A click here opens the date
    // picker for the start label.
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
    // Same arrangement as the start date: the container opens the picker and writes into
    // tv_endtime.
    view = finder.findRequiredView(source, R.id.bt_endtime, "field 'mBtEndtime' and method 'onClick'");
    target.mBtEndtime = finder.castView(view, R.id.bt_endtime, "field 'mBtEndtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity handles this single clear icon by resetting both dates, not only the start
    // date.
    view = finder.findRequiredView(source, R.id.tv_begintime_clear, "field 'mTvBegintimeClear' and method 'onClick'");
    target.mTvBegintimeClear = finder.castView(view, R.id.tv_begintime_clear, "field 'mTvBegintimeClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as an EditText so the activity can read the typed text as the area search key and
    // write the chosen area's short name back.
    view = finder.findRequiredView(source, R.id.et_dingdanleixing, "field 'mEtDingdanleixing' and method 'onClick'");
    target.mEtDingdanleixing = finder.castView(view, R.id.et_dingdanleixing, "field 'mEtDingdanleixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no listener. Clearing the area text is handled through et_dingdanleixing_clear,
    // bound next.
    view = finder.findRequiredView(source, R.id.et_search_clear, "field 'mEtSearchClear'");
    target.mEtSearchClear = finder.castView(view, R.id.et_search_clear, "field 'mEtSearchClear'");
    // Declared as a LinearLayout in the activity, so castView must produce that type rather than
    // an ImageView.
    view = finder.findRequiredView(source, R.id.et_dingdanleixing_clear, "field 'mEtDingdanleixingClear' and method 'onClick'");
    target.mEtDingdanleixingClear = finder.castView(view, R.id.et_dingdanleixing_clear, "field 'mEtDingdanleixingClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrow icon and the ll_dingdanleixing row share one case in onClick, and both start the
    // area search.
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
    view = finder.findRequiredView(source, R.id.ll_show_search, "field 'mLlShowSearch'");
    target.mLlShowSearch = finder.castView(view, R.id.ll_show_search, "field 'mLlShowSearch'");
    // todey, month and year form the period selector. Each tap recolors all three and starts a
    // refresh with that period.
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
    // From here on the views are display-only. Each category has three text views (order count,
    // item count, price) that the activity fills with fillData or zeroes with setO.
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
    // These four single counts are set directly from the count field of their matching rows, and
    // setO does not reset them.
    view = finder.findRequiredView(source, R.id.tv_yewu_count, "field 'mTvYewuCount'");
    target.mTvYewuCount = finder.castView(view, R.id.tv_yewu_count, "field 'mTvYewuCount'");
    view = finder.findRequiredView(source, R.id.tv_hospital_count, "field 'mTvHospitalCount'");
    target.mTvHospitalCount = finder.castView(view, R.id.tv_hospital_count, "field 'mTvHospitalCount'");
    view = finder.findRequiredView(source, R.id.tv_keshi_count, "field 'mTvKeshiCount'");
    target.mTvKeshiCount = finder.castView(view, R.id.tv_keshi_count, "field 'mTvKeshiCount'");
    view = finder.findRequiredView(source, R.id.tv_yisheng_count, "field 'mTvYishengCount'");
    target.mTvYishengCount = finder.castView(view, R.id.tv_yisheng_count, "field 'mTvYishengCount'");
    // Cast to SwipeRefreshLayout rather than TextView. The activity registers its pull-to-refresh
    // listener on this view.
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    // The total row, filled from the row whose title is listAll.
    view = finder.findRequiredView(source, R.id.tv_listAll_order, "field 'mTvListAllOrder'");
    target.mTvListAllOrder = finder.castView(view, R.id.tv_listAll_order, "field 'mTvListAllOrder'");
    view = finder.findRequiredView(source, R.id.tv_listAll_count, "field 'mTvListAllCount'");
    target.mTvListAllCount = finder.castView(view, R.id.tv_listAll_count, "field 'mTvListAllCount'");
    view = finder.findRequiredView(source, R.id.tv_listAll_price, "field 'mTvListAllPrice'");
    target.mTvListAllPrice = finder.castView(view, R.id.tv_listAll_price, "field 'mTvListAllPrice'");
  }

  /**
   * Nulls every field that bind assigned, in the same order. The click listeners stay on the
   * views; only the activity's references are dropped, so reading these fields after unbind gives
   * null.
   */
  @Override
  public void unbind(T target) {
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
    target.mEtSearchClear = null;
    target.mEtDingdanleixingClear = null;
    target.mImDingdanleixing = null;
    target.mLlDingdanleixing = null;
    target.mLlShowSearch = null;
    target.mTodey = null;
    target.mMonth = null;
    target.mYear = null;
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
    target.mSrl = null;
    target.mTvListAllOrder = null;
    target.mTvListAllCount = null;
    target.mTvListAllPrice = null;
  }
}
