/*
 * Attaches Activity_Reset_Pwd_Admin's widgets to its fields through ButterKnife's Finder, and
 * sends clicks on four of them to the activity's single onClick(View). bind looks up each required
 * view by resource id, casts it to the field's declared type and stores it, then adds a click
 * listener where one is needed. unbind sets the same fields back to null so the activity no longer
 * keeps those views. bind must run before the activity reads any of these fields, and unbind
 * clears every field that bind sets.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * T is bounded by the activity so the code can write its package-private fields and call its
 * onClick directly.
 */
public class Activity_Reset_Pwd_Admin$$ViewBinder<T extends Activity_Reset_Pwd_Admin> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until its field
        // is set and its listener is added.
        View view;
        // findRequiredView fails with the description text when the id is missing from the layout,
        // so a renamed or deleted view is caught at bind time rather than as a later
        // NullPointerException.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        // castView converts the found View to the field's type, TextView here, and uses the id and
        // description in its error when the types do not match.
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        // DebouncingOnClickListener ignores a click that comes right after an earlier one, so a
        // fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second back control goes to the same onClick, where both ids lead to finish().
        view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
        target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title and p_name views are only bound and get no listener, because the activity's
        // @OnClick does not name them.
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
        target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
        // The search button is the third control sent to onClick, where it hides the keyboard and
        // starts the lookup.
        view = finder.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onClick'");
        target.mBtSearch = finder.castView(view, R.id.bt_search, "field 'mBtSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
        target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
        view = finder.findRequiredView(source, R.id.et_fullname, "field 'mEtFullname'");
        target.mEtFullname = finder.castView(view, R.id.et_fullname, "field 'mEtFullname'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
        target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
        // These four reset fields are declared as TextView in the activity, even though their ids
        // begin with et_, so castView checks them against TextView.
        view = finder.findRequiredView(source, R.id.et_userid_reset, "field 'mEtUseridReset'");
        target.mEtUseridReset = finder.castView(view, R.id.et_userid_reset, "field 'mEtUseridReset'");
        view = finder.findRequiredView(source, R.id.et_username_reset, "field 'mEtUsernameReset'");
        target.mEtUsernameReset = finder.castView(view, R.id.et_username_reset, "field 'mEtUsernameReset'");
        view = finder.findRequiredView(source, R.id.et_fullname_reset, "field 'mEtFullnameReset'");
        target.mEtFullnameReset = finder.castView(view, R.id.et_fullname_reset, "field 'mEtFullnameReset'");
        view = finder.findRequiredView(source, R.id.et_email_reset, "field 'mEtEmailReset'");
        target.mEtEmailReset = finder.castView(view, R.id.et_email_reset, "field 'mEtEmailReset'");
        view = finder.findRequiredView(source, R.id.et_reset_psw, "field 'mEtResetPsw'");
        target.mEtResetPsw = finder.castView(view, R.id.et_reset_psw, "field 'mEtResetPsw'");
        // The reset button is the last control sent to onClick, where it checks the new password
        // and opens the confirmation dialog.
        view = finder.findRequiredView(source, R.id.bt_reset, "field 'mBtReset' and method 'onClick'");
        target.mBtReset = finder.castView(view, R.id.bt_reset, "field 'mBtReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container bound here is made visible by the activity only after a search succeeds.
        view = finder.findRequiredView(source, R.id.ll_reset_show, "field 'mLlResetShow'");
        target.mLlResetShow = finder.castView(view, R.id.ll_reset_show, "field 'mLlResetShow'");
    }

    @Override
    public void unbind(T target) {
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mBtSearch = null;
        target.mEtUsername = null;
        target.mEtFullname = null;
        target.mEtEmail = null;
        target.mEtUseridReset = null;
        target.mEtUsernameReset = null;
        target.mEtFullnameReset = null;
        target.mEtEmailReset = null;
        target.mEtResetPsw = null;
        target.mBtReset = null;
        target.mLlResetShow = null;
    }
}
