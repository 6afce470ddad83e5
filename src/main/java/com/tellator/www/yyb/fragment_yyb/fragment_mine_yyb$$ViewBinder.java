/*
 * Attaches the views of the mine fragment's layout to that fragment's fields, and detaches them
 * again. bind looks up each id in the inflated view tree and casts the view into the field of the
 * same name. For the rows that take a click, it also attaches a listener that forwards to the
 * fragment's single onClick. unbind nulls every field bind set. The fragment calls bind from
 * onCreateView and unbind from onDestroyView, so the fields are only usable between those two
 * calls.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.CircleImageView;

/**
 * T is bounded by fragment_mine_yyb so bind can write straight into its package-private view
 * fields. This is why this class lives in the same package as the fragment.
 */
public class fragment_mine_yyb$$ViewBinder<T extends fragment_mine_yyb> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each step finds the view, stores it in the field, and
    // then, for clickable rows only, hangs a listener on that same view object.
    View view;
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onClick'");
    target.mLlSetting = finder.castView(view, R.id.ll_setting, "field 'mLlSetting'");
    // DebouncingOnClickListener swallows a second click that arrives before the first has been
    // dispatched. A fast double tap on a row therefore starts its screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row sends the tapped view to the same target.onClick, which tells the
        // rows apart by view.getId(). A new clickable id needs a listener here and a matching case
        // in that switch.
        target.onClick(p0);
      }
    });
    // The avatar, name and profession views get no listener. They are display-only and are filled
    // later from the user-info reply.
    view = finder.findRequiredView(source, R.id.iv_user_pic, "field 'mIvUserPic'");
    target.mIvUserPic = finder.castView(view, R.id.iv_user_pic, "field 'mIvUserPic'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.rl_log_in, "field 'mRlLogIn' and method 'onClick'");
    target.mRlLogIn = finder.castView(view, R.id.rl_log_in, "field 'mRlLogIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header is bound but not clickable. The fragment only resizes it, from the screen width,
    // once the view is created.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
    target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
    view = finder.findRequiredView(source, R.id.ll_non_payment_orde, "field 'mLlNonPaymentOrde' and method 'onClick'");
    target.mLlNonPaymentOrde = finder.castView(view, R.id.ll_non_payment_orde, "field 'mLlNonPaymentOrde'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unfinished_orde, "field 'mLlUnfinishedOrde' and method 'onClick'");
    target.mLlUnfinishedOrde = finder.castView(view, R.id.ll_unfinished_orde, "field 'mLlUnfinishedOrde'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_finished_orde, "field 'mLlFinishedOrde' and method 'onClick'");
    target.mLlFinishedOrde = finder.castView(view, R.id.ll_finished_orde, "field 'mLlFinishedOrde'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_orde, "field 'mLlAllOrde' and method 'onClick'");
    target.mLlAllOrde = finder.castView(view, R.id.ll_all_orde, "field 'mLlAllOrde'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_score, "field 'mLlMyScore' and method 'onClick'");
    target.mLlMyScore = finder.castView(view, R.id.ll_my_score, "field 'mLlMyScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_like, "field 'mLlMyLike' and method 'onClick'");
    target.mLlMyLike = finder.castView(view, R.id.ll_my_like, "field 'mLlMyLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_partner, "field 'mLlMyPartner' and method 'onClick'");
    target.mLlMyPartner = finder.castView(view, R.id.ll_my_partner, "field 'mLlMyPartner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone-number text is bound without a listener. Its current text is what the service row
    // dials when tapped.
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.ll_my_service, "field 'mLlMyService' and method 'onClick'");
    target.mLlMyService = finder.castView(view, R.id.ll_my_service, "field 'mLlMyService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_aboutus, "field 'mLlMyAboutus' and method 'onClick'");
    target.mLlMyAboutus = finder.castView(view, R.id.ll_my_aboutus, "field 'mLlMyAboutus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_experiment_orde, "field 'mLlExperimentOrde' and method 'onClick'");
    target.mLlExperimentOrde = finder.castView(view, R.id.ll_experiment_orde, "field 'mLlExperimentOrde'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_yaoqingma, "field 'mLlMyYaoqingma' and method 'onClick'");
    target.mLlMyYaoqingma = finder.castView(view, R.id.ll_my_yaoqingma, "field 'mLlMyYaoqingma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_change, "field 'mLlMyChange' and method 'onClick'");
    target.mLlMyChange = finder.castView(view, R.id.ll_my_change, "field 'mLlMyChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is bound for the fragment's use only and receives no click handling.
    view = finder.findRequiredView(source, R.id.ll_show_change, "field 'mLlShowChange'");
    target.mLlShowChange = finder.castView(view, R.id.ll_show_change, "field 'mLlShowChange'");
    view = finder.findRequiredView(source, R.id.ll_my_address, "field 'mLlMyAddress' and method 'onClick'");
    target.mLlMyAddress = finder.castView(view, R.id.ll_my_address, "field 'mLlMyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_contacts, "field 'mLlMyContacts' and method 'onClick'");
    target.mLlMyContacts = finder.castView(view, R.id.ll_my_contacts, "field 'mLlMyContacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_report, "field 'mLlMyReport' and method 'onClick'");
    target.mLlMyReport = finder.castView(view, R.id.ll_my_report, "field 'mLlMyReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_coupons, "field 'mLlMyCoupons' and method 'onClick'");
    target.mLlMyCoupons = finder.castView(view, R.id.ll_my_coupons, "field 'mLlMyCoupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_classroom, "field 'mLlMyClassroom' and method 'onClick'");
    target.mLlMyClassroom = finder.castView(view, R.id.ll_my_classroom, "field 'mLlMyClassroom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_patients_report, "field 'mLlMyPatientsReport' and method 'onClick'");
    target.mLlMyPatientsReport = finder.castView(view, R.id.ll_my_patients_report, "field 'mLlMyPatientsReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two patient rows are bound without listeners. The fragment shows or hides them according
    // to the user-role reply.
    view = finder.findRequiredView(source, R.id.ll_patient_report, "field 'mLlPatientReport'");
    target.mLlPatientReport = finder.castView(view, R.id.ll_patient_report, "field 'mLlPatientReport'");
    view = finder.findRequiredView(source, R.id.ll_patient_partner, "field 'mLlPatientPartner'");
    target.mLlPatientPartner = finder.castView(view, R.id.ll_patient_partner, "field 'mLlPatientPartner'");
  }

  /**
   * Nulls every field bind assigned, in the same set, so the fragment drops its references to the
   * destroyed views. The listeners stay on the views, but those views are discarded with the tree.
   * The fragment's background callbacks rely on this: they check getView() or the field for null
   * before touching a view. Any field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.mLlSetting = null;
    target.mIvUserPic = null;
    target.mTvUsername = null;
    target.mTvProfession = null;
    target.mRlLogIn = null;
    target.mRlHead = null;
    target.mLlNonPaymentOrde = null;
    target.mLlUnfinishedOrde = null;
    target.mLlFinishedOrde = null;
    target.mLlAllOrde = null;
    target.mLlMyScore = null;
    target.mLlMyLike = null;
    target.mLlMyPartner = null;
    target.mTvTel = null;
    target.mLlMyService = null;
    target.mLlMyAboutus = null;
    target.mLlExperimentOrde = null;
    target.mLlMyYaoqingma = null;
    target.mLlMyChange = null;
    target.mLlShowChange = null;
    target.mLlMyAddress = null;
    target.mLlMyContacts = null;
    target.mLlMyReport = null;
    target.mLlMyCoupons = null;
    target.mLlMyClassroom = null;
    target.mLlMyPatientsReport = null;
    target.mLlPatientReport = null;
    target.mLlPatientPartner = null;
  }
}
