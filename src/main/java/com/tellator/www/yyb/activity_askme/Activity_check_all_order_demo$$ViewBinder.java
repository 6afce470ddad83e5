/*
 * Wires Activity_check_all_order_demo to its layout. bind looks up each view id in the source,
 * casts the view to the type of the matching field on the target and stores it there. For each id
 * that the activity's onClick handles, bind also attaches a DebouncingOnClickListener that
 * forwards the click to that one method. Every view is looked up as required, so a layout that
 * lacks any of these ids fails the whole bind rather than leaving a null field. unbind clears the
 * same fields again.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * The type parameter lets subclasses of the activity reuse this binder. Every write goes through
 * target, so each bound field must be reachable from this package, which is why the activity's
 * fields are not private.
 */
public class Activity_check_all_order_demo$$ViewBinder<T extends Activity_check_all_order_demo> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order. The first missing id throws, leaving the fields before it
   * already assigned and the rest untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view later does not redirect listeners already attached.
    View view;
    // The third argument only describes the field and method for the error raised when the id is
    // missing from the layout; it has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, here TextView. Changing
    // the layout element to an incompatible class makes bind fail at this point.
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The debouncing listener suppresses rapid repeated taps, so a double tap on back or search
    // does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards the tapped view, and the activity's onClick picks its action
          // by that view's id. Adding a clickable id here therefore needs a matching case there.
          target.onClick(p0);
        }
      });
    // tv_back_text leads to the same close action as tv_back, since onClick handles both ids in
    // one case.
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tv_titlename gets a field but no listener, because it is not in the activity's click id
    // list.
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    // p_name is the title-bar button that the activity relabels and makes visible in initUI. Its
    // click runs the same search as bt_next.
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName' and method 'onClick'");
    target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The date label and its row container, bt_begintime below, both carry listeners, so tapping
    // either one opens the same date picker.
    view = finder.findRequiredView(source, R.id.tv_begintime, "field 'mTvBegintime' and method 'onClick'");
    target.mTvBegintime = finder.castView(view, R.id.tv_begintime, "field 'mTvBegintime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_begintime, "field 'mBtBegintime' and method 'onClick'");
    target.mBtBegintime = finder.castView(view, R.id.bt_begintime, "field 'mBtBegintime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The end-date label shares its action with bt_endtime. In the activity it also reveals
    // tv_begintime_clear, the single clear control for the whole range.
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime' and method 'onClick'");
    target.mTvEndtime = finder.castView(view, R.id.tv_endtime, "field 'mTvEndtime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_endtime, "field 'mBtEndtime' and method 'onClick'");
    target.mBtEndtime = finder.castView(view, R.id.bt_endtime, "field 'mBtEndtime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Each text input such as et_yewu is bound without a listener. Only its paired _clear image
    // reacts to taps, and typing is observed by TextWatchers that the activity adds itself.
    view = finder.findRequiredView(source, R.id.et_yewu, "field 'mEtYewu'");
    target.mEtYewu = finder.castView(view, R.id.et_yewu, "field 'mEtYewu'");
    // The clear image is cast to ImageView. Its visibility is switched by the activity, not here.
    view = finder.findRequiredView(source, R.id.et_yewu_clear, "field 'mEtYewuClear' and method 'onClick'");
    target.mEtYewuClear = finder.castView(view, R.id.et_yewu_clear, "field 'mEtYewuClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_yisheng, "field 'mEtYisheng'");
    target.mEtYisheng = finder.castView(view, R.id.et_yisheng, "field 'mEtYisheng'");
    view = finder.findRequiredView(source, R.id.et_yisheng_clear, "field 'mEtYishengClear' and method 'onClick'");
    target.mEtYishengClear = finder.castView(view, R.id.et_yisheng_clear, "field 'mEtYishengClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_haunzhe, "field 'mEtHaunzhe'");
    target.mEtHaunzhe = finder.castView(view, R.id.et_haunzhe, "field 'mEtHaunzhe'");
    view = finder.findRequiredView(source, R.id.et_haunzhe_clear, "field 'mEtHaunzheClear' and method 'onClick'");
    target.mEtHaunzheClear = finder.castView(view, R.id.et_haunzhe_clear, "field 'mEtHaunzheClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_dingdan, "field 'mEtDingdan'");
    target.mEtDingdan = finder.castView(view, R.id.et_dingdan, "field 'mEtDingdan'");
    view = finder.findRequiredView(source, R.id.et_dingdan_clear, "field 'mEtDingdanClear' and method 'onClick'");
    target.mEtDingdanClear = finder.castView(view, R.id.et_dingdan_clear, "field 'mEtDingdanClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tv_more, tv_back_pic and bt_padding are bound for layout access only. The activity swaps
    // tv_back_pic's background when the extra section toggles.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.tv_back_pic, "field 'mTvBackPic'");
    target.mTvBackPic = finder.castView(view, R.id.tv_back_pic, "field 'mTvBackPic'");
    view = finder.findRequiredView(source, R.id.bt_padding, "field 'mBtPadding'");
    target.mBtPadding = finder.castView(view, R.id.bt_padding, "field 'mBtPadding'");
    // ll_showMore is the row whose click shows or hides ll_show_all, which is bound further down.
    view = finder.findRequiredView(source, R.id.ll_showMore, "field 'mLlShowMore' and method 'onClick'");
    target.mLlShowMore = finder.castView(view, R.id.ll_showMore, "field 'mLlShowMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The shegnhe and baogao date ranges repeat the begin/end pattern: a label and a container for
    // each endpoint, all forwarded to onClick.
    view = finder.findRequiredView(source, R.id.tv_shegnhe_begin, "field 'mTvShegnheBegin' and method 'onClick'");
    target.mTvShegnheBegin = finder.castView(view, R.id.tv_shegnhe_begin, "field 'mTvShegnheBegin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // ll_shegnhe_begin and tv_shegnhe_begin fall into one case in onClick, so either one opens the
    // picker for the shegnhe begin label.
    view = finder.findRequiredView(source, R.id.ll_shegnhe_begin, "field 'mLlShegnheBegin' and method 'onClick'");
    target.mLlShegnheBegin = finder.castView(view, R.id.ll_shegnhe_begin, "field 'mLlShegnheBegin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shegnhe_end, "field 'mTvShegnheEnd' and method 'onClick'");
    target.mTvShegnheEnd = finder.castView(view, R.id.tv_shegnhe_end, "field 'mTvShegnheEnd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_shegnhe_end, "field 'mLlShegnheEnd' and method 'onClick'");
    target.mLlShegnheEnd = finder.castView(view, R.id.ll_shegnhe_end, "field 'mLlShegnheEnd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_baogao_begin, "field 'mTvBaogaoBegin' and method 'onClick'");
    target.mTvBaogaoBegin = finder.castView(view, R.id.tv_baogao_begin, "field 'mTvBaogaoBegin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_baogao_begin, "field 'mLlBaogaoBegin' and method 'onClick'");
    target.mLlBaogaoBegin = finder.castView(view, R.id.ll_baogao_begin, "field 'mLlBaogaoBegin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_baogao_end, "field 'mTvBaogaoEnd' and method 'onClick'");
    target.mTvBaogaoEnd = finder.castView(view, R.id.tv_baogao_end, "field 'mTvBaogaoEnd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The baogao end row uses the id bt_baogao_end, unlike the ll_ prefix of its siblings; the
    // activity's click list uses this same id.
    view = finder.findRequiredView(source, R.id.bt_baogao_end, "field 'mBtBaogaoEnd' and method 'onClick'");
    target.mBtBaogaoEnd = finder.castView(view, R.id.bt_baogao_end, "field 'mBtBaogaoEnd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_chanpingxian, "field 'mEtChanpingxian'");
    target.mEtChanpingxian = finder.castView(view, R.id.et_chanpingxian, "field 'mEtChanpingxian'");
    // In the activity, et_chanpingxian_clear empties both the input and the code stored from the
    // server menu.
    view = finder.findRequiredView(source, R.id.et_chanpingxian_clear, "field 'mEtChanpingxianClear' and method 'onClick'");
    target.mEtChanpingxianClear = finder.castView(view, R.id.et_chanpingxian_clear, "field 'mEtChanpingxianClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The im_ views are LinearLayout rows, not images. Tapping one makes the activity query the
    // server for menu entries matching the text typed into the paired et_ field.
    view = finder.findRequiredView(source, R.id.im_chanpingxian, "field 'mImChanpingxian' and method 'onClick'");
    target.mImChanpingxian = finder.castView(view, R.id.im_chanpingxian, "field 'mImChanpingxian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // et_jainceleibie, et_jiancexiangmu, et_zhognxinmingcheng and et_jaincedi follow the same
    // triple as et_chanpingxian: input, clear image and query row.
    view = finder.findRequiredView(source, R.id.et_jainceleibie, "field 'mEtJainceleibie'");
    target.mEtJainceleibie = finder.castView(view, R.id.et_jainceleibie, "field 'mEtJainceleibie'");
    view = finder.findRequiredView(source, R.id.et_jainceleibie_clear, "field 'mEtJainceleibieClear' and method 'onClick'");
    target.mEtJainceleibieClear = finder.castView(view, R.id.et_jainceleibie_clear, "field 'mEtJainceleibieClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_jainceleibie, "field 'mImJainceleibie' and method 'onClick'");
    target.mImJainceleibie = finder.castView(view, R.id.im_jainceleibie, "field 'mImJainceleibie'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_jiancexiangmu, "field 'mEtJiancexiangmu'");
    target.mEtJiancexiangmu = finder.castView(view, R.id.et_jiancexiangmu, "field 'mEtJiancexiangmu'");
    view = finder.findRequiredView(source, R.id.et_jiancexiangmu_clear, "field 'mEtJiancexiangmuClear' and method 'onClick'");
    target.mEtJiancexiangmuClear = finder.castView(view, R.id.et_jiancexiangmu_clear, "field 'mEtJiancexiangmuClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_jiancexiangmu, "field 'mImJiancexiangmu' and method 'onClick'");
    target.mImJiancexiangmu = finder.castView(view, R.id.im_jiancexiangmu, "field 'mImJiancexiangmu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // For the zhognxinmingcheng query the activity sends a different functionName and no GetType,
    // but the binding here is identical.
    view = finder.findRequiredView(source, R.id.et_zhognxinmingcheng, "field 'mEtZhognxinmingcheng'");
    target.mEtZhognxinmingcheng = finder.castView(view, R.id.et_zhognxinmingcheng, "field 'mEtZhognxinmingcheng'");
    view = finder.findRequiredView(source, R.id.et_zhognxinmingcheng_clear, "field 'mEtZhognxinmingchengClear' and method 'onClick'");
    target.mEtZhognxinmingchengClear = finder.castView(view, R.id.et_zhognxinmingcheng_clear, "field 'mEtZhognxinmingchengClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_zhognxinmingcheng, "field 'mImZhognxinmingcheng' and method 'onClick'");
    target.mImZhognxinmingcheng = finder.castView(view, R.id.im_zhognxinmingcheng, "field 'mImZhognxinmingcheng'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_jaincedi, "field 'mEtJaincedi'");
    target.mEtJaincedi = finder.castView(view, R.id.et_jaincedi, "field 'mEtJaincedi'");
    view = finder.findRequiredView(source, R.id.et_jaincedi_clear, "field 'mEtJaincediClear' and method 'onClick'");
    target.mEtJaincediClear = finder.castView(view, R.id.et_jaincedi_clear, "field 'mEtJaincediClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_jaincedi, "field 'mImJaincedi' and method 'onClick'");
    target.mImJaincedi = finder.castView(view, R.id.im_jaincedi, "field 'mImJaincedi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // et_jianceleixing is a TextView, not an input, and is itself clickable. Tapping it opens the
    // fixed choice menu, as tapping im_jianceleixing does.
    view = finder.findRequiredView(source, R.id.et_jianceleixing, "field 'mEtJianceleixing' and method 'onClick'");
    target.mEtJianceleixing = finder.castView(view, R.id.et_jianceleixing, "field 'mEtJianceleixing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_jianceleixing, "field 'mImJianceleixing' and method 'onClick'");
    target.mImJianceleixing = finder.castView(view, R.id.im_jianceleixing, "field 'mImJianceleixing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // et_dingdanleixing behaves the same way and opens the fixed order-type menu.
    view = finder.findRequiredView(source, R.id.et_dingdanleixing, "field 'mEtDingdanleixing' and method 'onClick'");
    target.mEtDingdanleixing = finder.castView(view, R.id.et_dingdanleixing, "field 'mEtDingdanleixing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_dingdanleixing, "field 'mImDingdanleixing' and method 'onClick'");
    target.mImDingdanleixing = finder.castView(view, R.id.im_dingdanleixing, "field 'mImDingdanleixing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // ll_show_all is the container that the activity shows and hides from ll_showMore, so it needs
    // no listener of its own.
    view = finder.findRequiredView(source, R.id.ll_show_all, "field 'mLlShowAll'");
    target.mLlShowAll = finder.castView(view, R.id.ll_show_all, "field 'mLlShowAll'");
    // bt_next starts the search with the criteria collected from the form.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onClick'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // These clear ids come after bt_next, out of field order. Each lookup stands alone, so the
    // order only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.et_jianceleixing_clear, "field 'mEtJianceleixingClear' and method 'onClick'");
    target.mEtJianceleixingClear = finder.castView(view, R.id.et_jianceleixing_clear, "field 'mEtJianceleixingClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // et_dingdanleixing_clear restores the placeholder label instead of emptying the text, and
    // getData reads that label as no selection.
    view = finder.findRequiredView(source, R.id.et_dingdanleixing_clear, "field 'mEtDingdanleixingClear' and method 'onClick'");
    target.mEtDingdanleixingClear = finder.castView(view, R.id.et_dingdanleixing_clear, "field 'mEtDingdanleixingClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // In the activity, tv_begintime_clear resets both the begin and the end date of the range, not
    // just the begin date. The two _clear ids after it do the same for their ranges.
    view = finder.findRequiredView(source, R.id.tv_begintime_clear, "field 'mTvBegintimeClear' and method 'onClick'");
    target.mTvBegintimeClear = finder.castView(view, R.id.tv_begintime_clear, "field 'mTvBegintimeClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shegnhe_begin_clear, "field 'mTvShegnheBeginClear' and method 'onClick'");
    target.mTvShegnheBeginClear = finder.castView(view, R.id.tv_shegnhe_begin_clear, "field 'mTvShegnheBeginClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_baogao_begin_clear, "field 'mTvBaogaoBeginClear' and method 'onClick'");
    target.mTvBaogaoBeginClear = finder.castView(view, R.id.tv_baogao_begin_clear, "field 'mTvBaogaoBeginClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind nulls the fields set in bind so the views can be released with the activity. The click
   * listeners are not removed; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    // The list mirrors bind one to one, so a field added to bind must also be cleared here.
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mTvBegintime = null;
    target.mBtBegintime = null;
    target.mTvEndtime = null;
    target.mBtEndtime = null;
    target.mEtYewu = null;
    target.mEtYewuClear = null;
    target.mEtYisheng = null;
    target.mEtYishengClear = null;
    target.mEtHaunzhe = null;
    target.mEtHaunzheClear = null;
    target.mEtDingdan = null;
    target.mEtDingdanClear = null;
    target.mTvMore = null;
    target.mTvBackPic = null;
    target.mBtPadding = null;
    target.mLlShowMore = null;
    target.mTvShegnheBegin = null;
    target.mLlShegnheBegin = null;
    target.mTvShegnheEnd = null;
    target.mLlShegnheEnd = null;
    target.mTvBaogaoBegin = null;
    target.mLlBaogaoBegin = null;
    target.mTvBaogaoEnd = null;
    target.mBtBaogaoEnd = null;
    target.mEtChanpingxian = null;
    target.mEtChanpingxianClear = null;
    target.mImChanpingxian = null;
    target.mEtJainceleibie = null;
    target.mEtJainceleibieClear = null;
    target.mImJainceleibie = null;
    target.mEtJiancexiangmu = null;
    target.mEtJiancexiangmuClear = null;
    target.mImJiancexiangmu = null;
    target.mEtZhognxinmingcheng = null;
    target.mEtZhognxinmingchengClear = null;
    target.mImZhognxinmingcheng = null;
    target.mEtJaincedi = null;
    target.mEtJaincediClear = null;
    target.mImJaincedi = null;
    target.mEtJianceleixing = null;
    target.mImJianceleixing = null;
    target.mEtDingdanleixing = null;
    target.mImDingdanleixing = null;
    target.mLlShowAll = null;
    target.mBtNext = null;
    target.mEtJianceleixingClear = null;
    target.mEtDingdanleixingClear = null;
    target.mTvBegintimeClear = null;
    target.mTvShegnheBeginClear = null;
    target.mTvBaogaoBeginClear = null;
  }
}
