/*
 * Shows the signed-in user's profile page inside its host activity and opens other screens when
 * one of its rows is tapped. onAttach copies the user's names, company, id and several flags from
 * the host, and if the display name is empty it starts MainActivity and finishes the host.
 * onCreateView inflates the layout, binds views through ButterKnife and fills the name and company
 * fields from those copied values, so it relies on onAttach having run first; onDestroyView
 * unbinds again. onClick picks the target activity by the tapped row's id and passes mUsername to
 * three of them. A separate helper launches another app by package name or offers a download when
 * it is missing.
 */
package com.tellator.www.yyb.fragment_askme;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_askme.Activity_ChangePsw;
import com.tellator.www.yyb.activity_askme.Activity_contact_us;
import com.tellator.www.yyb.activity_askme.Activity_set_up;
import com.tellator.www.yyb.activity_askme.Activity_web_testofh;
import com.tellator.www.yyb.activity_askme.MainActivity;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;

import java.util.List;

/**
 * 个人中心
 */
public class fragment_mine extends Fragment{

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.et_c_name)
    TextView mEtCName;
    @Bind(R.id.et_c_company)
    TextView mEtCCompany;
    @Bind(R.id.tv_changepsw)
    TextView mTvChangepsw;
    @Bind(R.id.iv_changepsw)
    ImageView mIvChangepsw;
    @Bind(R.id.tv_about_us)
    TextView mTvAboutUs;
    @Bind(R.id.iv_about_us)
    ImageView mIvAboutUs;
    @Bind(R.id.tv_ResetPwdAdmin)
    TextView mTvResetPwdAdmin;
    @Bind(R.id.iv_ResetPwdAdmin)
    ImageView mIvResetPwdAdmin;
    @Bind(R.id.ll_ResetPwdAdmin)
    LinearLayout mLlResetPwdAdmin;
    @Bind(R.id.tv_set_up)
    TextView mTvSetUp;
    @Bind(R.id.iv_set_up)
    ImageView mIvSetUp;
    @Bind(R.id.tv_contact_us)
    TextView mTvContactUs;
    @Bind(R.id.tv_changpin)
    TextView mTvChangpin;
    @Bind(R.id.iv_changpin)
    ImageView mIvChangpin;
    @Bind(R.id.iv_contact_us)
    ImageView mIvContactUs;
    @Bind(R.id.ll_test_web)
    LinearLayout mLlTestWeb;
    @Bind(R.id.ll_turnto_yyb)
    LinearLayout mLlTurntoYyb;
    @Bind(R.id.ll_tv_set_up)
    LinearLayout mLlTvSetUp;
    @Bind(R.id.LL_tv_changepsw)
    LinearLayout mLLTvChangepsw;
    @Bind(R.id.ll_tv_contact_us)
    LinearLayout mLlTvContactUs;
    //获取用户名,渠道,userid
    private String mUsername;
    /**
     * Shown in the name field and used as the login check: null or empty is treated as not signed
     * in.
     */
    private String mUsername_cos;
    private String mUsercompany;
    private String mUserId;
    //是否显示采样记录
    private boolean mShowSch;
    private boolean mCanChange;
    private boolean mShowAgency;
    private boolean mGetmCanreset;
    private boolean mIsAgency;

    /**
     * onAttach runs before onCreateView, so the strings read here are already set when initUI
     * copies them into the views.
     */
    @Override
    public void onAttach(Activity activity) {
        super. onAttach(activity);
        //获取用户名和渠道
        mUsername = ((MainActivity_fragment_demo_view) activity).getUsername();
        mUsercompany = ((MainActivity_fragment_demo_view) activity).getUsercompany();
        mUsername_cos =((MainActivity_fragment_demo_view) activity).getUsername_cos();
        mUserId = ((MainActivity_fragment_demo_view) activity).getUserId_2();
        //获取判断是否显示
        mShowSch=((MainActivity_fragment_demo_view) activity).getmShowSch();
        mCanChange=((MainActivity_fragment_demo_view)activity).getmCanChange();
        mShowAgency=((MainActivity_fragment_demo_view)activity).getmShowAgency();
        mGetmCanreset=((MainActivity_fragment_demo_view)activity).getmCanreset();
        mIsAgency=((MainActivity_fragment_demo_view)activity).getmIsAgency();
        //如果username_cos为空,即为未登录
        if (TextUtils.isEmpty(mUsername_cos)){
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("one","one");
            intent.putExtra("fragmentNum","四");
            getContext().startActivity(intent);
            // The static instance field is checked for null before finish is called on it.
            if( MainActivity_fragment_demo_view.instance!=null)
                MainActivity_fragment_demo_view.instance.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; bind must come before initUI, which writes to the bound fields.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }
    /**
     * Uses the values captured in onAttach; a null name or company leaves its TextView empty, and
     * the back arrow and its label are hidden on this page.
     */
    private void initUI(){
        mEtCName.setText(mUsername_cos);
        mEtCCompany.setText(mUsercompany);
        mTvTitlename.setText("个人中心");
        mTvBack.setVisibility(View.GONE);
        mTvBackText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is gone so they do not hold stale views; a later
        // onCreateView binds the new ones.
        ButterKnife.unbind(this);
    }
    /**
     * Each id listed here needs a case in the switch, or its tap falls through to default and does
     * nothing.
     */
    @OnClick({R.id.LL_tv_changepsw, R.id.ll_tv_contact_us, R.id.ll_tv_set_up, R.id.ll_test_web, R.id.ll_turnto_yyb})
    public void onClick(View view) {
        // Example: tapping the row with id ll_tv_set_up starts Activity_set_up with the extra
        // mUsername holding the name read in onAttach.
        switch (view.getId()) {
            case R.id.LL_tv_changepsw:
                Intent intent = new Intent(getContext(), Activity_ChangePsw.class);
                // The extra key mUsername carries mUsername from the host, not mUsername_cos,
                // which is the name shown on this page.
                intent.putExtra("mUsername",mUsername);
                getContext().startActivity(intent);
                //修改密码
                break;
            case R.id.ll_tv_contact_us:
                // The contact row and the row that switches to MainActivity_yyb start their
                // activities without extras.
                Intent intent1 = new Intent(getContext(), Activity_contact_us.class);
                getContext().startActivity(intent1);
                //联系我们
                break;
            case R.id.ll_tv_set_up:
                Intent intent2 = new Intent(getContext(), Activity_set_up.class);
                intent2.putExtra("mUsername",mUsername);
                getContext().startActivity(intent2);
                //设置
                break;
            case R.id.ll_test_web:
                Intent intent3 = new Intent(getContext(), Activity_web_testofh.class);
                intent3.putExtra("mUsername",mUsername);
                getContext().startActivity(intent3);
                //采样界面
                break;
            case R.id.ll_turnto_yyb:
                //切换至运营办
                Intent intent4 = new Intent(getContext(), MainActivity_yyb.class);
                getContext().startActivity(intent4);
                break;
            default:
                break;
        }
    }

    /**
     * 验证OA,未安装时弹出对话框提示下载
     * @param packagename   包名
     */
    private void doStartApplicationWithPackageName(String packagename) {
        // getActivity() returns null when the fragment is not attached, so this helper must be
        // called while attached.
        FragmentActivity activity = getActivity();
        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;

        // With flags 0, getPackageInfo throws NameNotFoundException when the package is not
        // installed; the catch leaves packageinfo null, which selects the download prompt below.
        try {
            packageinfo = activity.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // setCancelable(false) makes the user pick one of the two buttons; the negative button
        // only closes the dialog.
        if (packageinfo == null) {
            //未安装
            //弹出对话框:是否下载窗口
            new AlertDialog.Builder(getContext()).setTitle("温馨提示").setCancelable(false)
                    .setMessage("未检测到OA,是否现在进行下载?")
                    .setNegativeButton("下次", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("现在", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An ACTION_VIEW intent with an http URI lets the system pick an app,
                            // usually a browser, to open the download address.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://emobilefile.weaver.com.cn/android/EMobile6.5.8.apk");
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    })
                    .show();

        } else {
            // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            // Restricts the launcher query to that one package; an installed package with no
            // launcher activity gives an empty list, and then nothing is started.
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageinfo.packageName);

            // 通过getPackageManager()的queryIntentActivities方法遍历
            List<ResolveInfo> resolveinfoList = activity.getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);

            // Only the first match is used, so when a package has several launcher activities the
            // order returned by the package manager decides which one opens.
            ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
            if (resolveinfo != null) {
                // packagename = 参数packname
                String packageName = resolveinfo.activityInfo.packageName;
                // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
                String className = resolveinfo.activityInfo.name;
                // LAUNCHER Intent
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                // 设置ComponentName参数1:packagename参数2:MainActivity路径
                ComponentName cn = new ComponentName(packageName, className);

                // The explicit ComponentName targets exactly the resolved activity, while the MAIN
                // action and LAUNCHER category make it start the same way a launcher icon would.
                intent.setComponent(cn);
                startActivity(intent);
            }
        }
    }

}
