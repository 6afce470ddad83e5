/*
 * Connects the activity's layout views to its fields and routes their taps to its click handlers.
 * bind looks up each view by id in the source, casts it into the matching field on the target, and
 * gives the clickable ones a debouncing listener that calls back into the activity. unbind sets
 * every field back to null. The activity must call bind after its content view is set and before
 * it reads any of these fields.
 */
package com.tellator.www.yyb.activity_yyb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.CircleImageView;

public class Activity_user_datum_yyb$$ViewBinder<T extends Activity_user_datum_yyb> implements ButterKnife.ViewBinder<T> {
    /**
     * Views are resolved in the order the fields are declared. findRequiredView fails if the id is
     * missing from the inflated layout. The quoted string names the field, and the handler where
     * there is one, so a failure points at the right member.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
        target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        // The debouncing wrapper drops rapid repeat taps. It passes the tapped view on, so the
        // target's single onClick(View) can switch on getId to tell ll_back, ll_head_right,
        // ll_user_pic and the address views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
        target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
        view = finder.findRequiredView(source, R.id.ll_head_right, "field 'mLlHeadRight' and method 'onClick'");
        target.mLlHeadRight = finder.castView(view, R.id.ll_head_right, "field 'mLlHeadRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_user_pic, "field 'mIvUserPic'");
        target.mIvUserPic = finder.castView(view, R.id.iv_user_pic, "field 'mIvUserPic'");
        view = finder.findRequiredView(source, R.id.ll_user_pic, "field 'mLlUserPic' and method 'onClick'");
        target.mLlUserPic = finder.castView(view, R.id.ll_user_pic, "field 'mLlUserPic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
        target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        // ll_show_pop is bound as a field only and gets no listener, so taps on it reach no
        // handler here.
        view = finder.findRequiredView(source, R.id.ll_show_pop, "field 'mLlShowPop'");
        target.mLlShowPop = finder.castView(view, R.id.ll_show_pop, "field 'mLlShowPop'");
        view = finder.findRequiredView(source, R.id.et_profession, "field 'mEtProfession'");
        target.mEtProfession = finder.castView(view, R.id.et_profession, "field 'mEtProfession'");
        view = finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'");
        target.mEtCompany = finder.castView(view, R.id.et_company, "field 'mEtCompany'");
        view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
        target.mEtTel = finder.castView(view, R.id.et_tel, "field 'mEtTel'");
        view = finder.findRequiredView(source, R.id.tv_chose_address, "field 'mTvChoseAddress' and method 'onClick'");
        target.mTvChoseAddress = finder.castView(view, R.id.tv_chose_address, "field 'mTvChoseAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_chose_address, "field 'mIvChoseAddress' and method 'onClick'");
        target.mIvChoseAddress = finder.castView(view, R.id.iv_chose_address, "field 'mIvChoseAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_chose_address, "field 'mLlChoseAddress' and method 'onClick'");
        target.mLlChoseAddress = finder.castView(view, R.id.ll_chose_address, "field 'mLlChoseAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_detail_address, "field 'mEtDetailAddress'");
        target.mEtDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'mEtDetailAddress'");
        view = finder.findRequiredView(source, R.id.iv_guanlian, "field 'mIvGuanlian'");
        target.mIvGuanlian = finder.castView(view, R.id.iv_guanlian, "field 'mIvGuanlian'");
        view = finder.findRequiredView(source, R.id.tv_iv_guanlian, "field 'mTvIvGuanlian'");
        target.mTvIvGuanlian = finder.castView(view, R.id.tv_iv_guanlian, "field 'mTvIvGuanlian'");
        // ll_guanlian is bound both as a field and as a click source, like the other clickable
        // rows.
        view = finder.findRequiredView(source, R.id.ll_guanlian, "field 'mLlGuanlian' and method 'onClick'");
        target.mLlGuanlian = finder.castView(view, R.id.ll_guanlian, "field 'mLlGuanlian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Unlike the other listeners, this one calls the no-argument onClick overload and
                // passes no view.
                target.onClick();
            }
        });
    }

    /**
     * Clears all eighteen view references that bind assigned so the target no longer holds the
     * views. The click listeners set on the views are left in place.
     */
    @Override public void unbind(T target) {
        target.mLlBack = null;
        target.mTvTitleName = null;
        target.mLlHeadRight = null;
        target.mIvUserPic = null;
        target.mLlUserPic = null;
        target.mEtNickname = null;
        target.mEtName = null;
        target.mLlShowPop = null;
        target.mEtProfession = null;
        target.mEtCompany = null;
        target.mEtTel = null;
        target.mTvChoseAddress = null;
        target.mIvChoseAddress = null;
        target.mLlChoseAddress = null;
        target.mEtDetailAddress = null;
        target.mIvGuanlian = null;
        target.mTvIvGuanlian = null;
        target.mLlGuanlian = null;
    }
}
