/*
 * Shows the enterprise-applications page of the host activity as a set of feature rows and routes
 * each tap to the matching screen or browser page. onAttach copies the user's details and feature
 * flags out of the host activity. onCreateView inflates the layout, binds views through
 * ButterKnife and applies those flags to hide rows. onClick then passes the stored values along as
 * Intent extras. The government-project row also rereads the saved login line from internal
 * storage before deciding whether to open its page or go back to MainActivity.
 */
package com.tellator.www.yyb.fragment_askme;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.tellator.www.yyb.activity_askme.Activity_address_book;
import com.tellator.www.yyb.activity_askme.Activity_checking_in_demo_forZ;
import com.tellator.www.yyb.activity_askme.Activity_oa_demo;
import com.tellator.www.yyb.activity_askme.Activity_scheduling;
import com.tellator.www.yyb.activity_askme.Activity_web_testofh;
import com.tellator.www.yyb.activity_askme.Activity_web_zhinan;
import com.tellator.www.yyb.activity_askme.MainActivity;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class fragment_company_demo extends Fragment {
    private String mUsername_cos;
    private String mUsername, mUsercompany;
    private boolean mShowSch, mCanChange;
    private boolean mShowAgency, mIsAgency;
    /**
     * Guide entries from the host; the guide row passes them on as a string ArrayList, so the host
     * must supply an ArrayList of strings.
     */
    private List mList;

    /**
     * Serializable map from the host, handed unchanged to the guide screen in a Bundle.
     */
    private SerializableMap mTreeMap;
    /**
     * Name, company and id joined with commas in onAttach for the guide screen.
     */
    private String mUserxinxi;
    /**
     * Login name read by getUserInfo from the saved file; null or empty makes the
     * government-project row treat the login as lost.
     */
    private String mEtName;
    private String mUserId;

    /**
     * The bound view fields below are set only between ButterKnife.bind in onCreateView and
     * ButterKnife.unbind in onDestroyView; outside that window they are null.
     */
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.iv_web)
    ImageView mIvWeb;
    @Bind(R.id.tv_web)
    TextView mTvWeb;
    @Bind(R.id.ll_web)
    LinearLayout mLlWeb;
    @Bind(R.id.iv_oa)
    ImageView mIvOa;
    @Bind(R.id.tv_oa)
    TextView mTvOa;
    @Bind(R.id.ll_oa)
    LinearLayout mLlOa;
    @Bind(R.id.iv_email)
    ImageView mIvEmail;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.ll_email)
    LinearLayout mLlEmail;
    @Bind(R.id.iv_get_mobile)
    ImageView mIvGetMobile;
    @Bind(R.id.tv_get_mobile)
    TextView mTvGetMobile;
    @Bind(R.id.ll_get_mobile)
    LinearLayout mLlGetMobile;
    @Bind(R.id.iv_scheduling)
    ImageView mIvScheduling;
    @Bind(R.id.tv_scheduling)
    TextView mTvScheduling;
    @Bind(R.id.ll_scheduling)
    LinearLayout mLlScheduling;
    @Bind(R.id.iv_checking_in)
    ImageView mIvCheckingIn;
    @Bind(R.id.tv_checking_in)
    TextView mTvCheckingIn;
    @Bind(R.id.ll_checking_in)
    LinearLayout mLlCheckingIn;
    @Bind(R.id.iv_government_project)
    ImageView mIvGovernmentProject;
    @Bind(R.id.tv_government_project)
    TextView mTvGovernmentProject;
    @Bind(R.id.ll_government_project)
    LinearLayout mLlGovernmentProject;
    @Bind(R.id.tv_beizhu)
    TextView mTvBeizhu;
    private boolean mGetmCanreset;


    /**
     * Runs before onCreateView, so every flag that initUI reads is filled in here first.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each getter call casts the host, so attaching this fragment to any activity other than
        // MainActivity_fragment_demo_view throws ClassCastException.
        mUsername = ((MainActivity_fragment_demo_view) activity).getUsername();//用户名
        mUsercompany = ((MainActivity_fragment_demo_view) activity).getUsercompany();//公司
        mUsername_cos = ((MainActivity_fragment_demo_view) activity).getUsername_cos();//用户信息
        mUserId = ((MainActivity_fragment_demo_view) activity).getUserId_2();//用户id
        mShowSch = ((MainActivity_fragment_demo_view) activity).getmShowSch();
        mCanChange = ((MainActivity_fragment_demo_view) activity).getmCanChange();
        mShowAgency = ((MainActivity_fragment_demo_view) activity).getmShowAgency();
        mGetmCanreset = ((MainActivity_fragment_demo_view) activity).getmCanreset();
        mIsAgency = ((MainActivity_fragment_demo_view) activity).getmIsAgency();//代理商为true,不做...为false
        mTreeMap = ((MainActivity_fragment_demo_view) activity).getTreeMap();
        mList = ((MainActivity_fragment_demo_view) activity).getList();//指南信息
        // For example, cos name u1, company c1 and id 7 give u1,c1,7; a null part appears as the
        // text null.
        mUserxinxi = mUsername_cos + "," + mUsercompany + "," + mUserId;
        // With no cos name the user is sent to MainActivity with the one and fragmentNum extras,
        // and the static host instance is finished if it is set; the rest of the lifecycle still
        // runs for this fragment.
        if (TextUtils.isEmpty(mUsername_cos)) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("one", "one");
            intent.putExtra("fragmentNum", "三");
            getContext().startActivity(intent);
            if (MainActivity_fragment_demo_view.instance != null) {
                MainActivity_fragment_demo_view.instance.finish();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_company_demo, container, false);
        // bind must come before initUI, which reads the bound fields.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment does not hold the destroyed view tree while the
        // fragment instance outlives its view.
        ButterKnife.unbind(this);
    }

    /**
     * Hides both back controls, sets the title, and sets row visibility from the flags read in
     * onAttach.
     */
    private void initUI() {
        mTvBack.setVisibility(View.GONE);
        mTvBackText.setVisibility(View.GONE);
        mTvTitlename.setText("企业应用");

        // The check-in row appears only when mShowSch is true; clickability follows visibility, so
        // a hidden row also refuses clicks.
        if (mShowSch) {
            mLlCheckingIn.setVisibility(View.VISIBLE);
            mLlCheckingIn.setClickable(true);
        } else {
            mLlCheckingIn.setVisibility(View.GONE);
            mLlCheckingIn.setClickable(false);
        }

        // Agency users never see the address-book row; everyone else does.
        if (mIsAgency) {//代理商不显示通讯录
            mLlGetMobile.setVisibility(View.GONE);
            mLlGetMobile.setClickable(false);
        } else {
            mLlGetMobile.setVisibility(View.VISIBLE);
            mLlGetMobile.setClickable(true);
        }

    }

    /**
     * One handler serves all ten ids listed here; the binder wires each of them to this method,
     * and the switch picks the action by view id.
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.ll_checking_in, R.id.ll_web, R.id.ll_email, R.id.ll_oa, R.id.ll_get_mobile, R.id.ll_scheduling, R.id.ll_government_project, R.id.ll_zhinan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_checking_in:
                Intent intent_ck = new Intent(getContext(), Activity_checking_in_demo_forZ.class);
                intent_ck.putExtra("mUsername_cos", mUsername_cos);
                getContext().startActivity(intent_ck);
                break;
            // Opens the company site through ACTION_VIEW, so whichever browser handles the address
            // is used; with no handler installed, startActivity throws ActivityNotFoundException.
            case R.id.ll_web:
                String url1 = "http://www.company.example/";
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url1);
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.ll_oa:
                Intent intent_oa = new Intent(getContext(), Activity_oa_demo.class);
                getContext().startActivity(intent_oa);
                break;
            case R.id.ll_email://前往email
                String url_email = "https://mail.company.example";
                Intent intent_email = new Intent();
                intent_email.setAction("android.intent.action.VIEW");
                Uri content_url_email = Uri.parse(url_email);
                intent_email.setData(content_url_email);
                startActivity(intent_email);
                break;
            case R.id.ll_get_mobile://手机通讯录
                Intent intent_address = new Intent(getContext(), Activity_address_book.class);
                getContext().startActivity(intent_address);

                break;
            // mCanChange goes out as the text true or false, so the receiving screen has to
            // compare strings rather than read a boolean extra.
            case R.id.ll_scheduling:
                Intent intent_scheduling = new Intent(getContext(), Activity_scheduling.class);
                intent_scheduling.putExtra("mUserId", mUserId);
                intent_scheduling.putExtra("mUsername_cos", mUsername_cos);
                intent_scheduling.putExtra("mCanChange", mCanChange + "");
                getContext().startActivity(intent_scheduling);
                break;
            // The saved login is reread on each tap; when mEtName is still null or empty
            // afterwards, the host is finished and MainActivity opens instead of the project page.
            case R.id.ll_government_project:

                getUserInfo(getContext());
                if (TextUtils.isEmpty(mEtName)) {
                    ToastUtil.showToast(getContext(),"登陆失效,请重新登陆!");
                    if (MainActivity_fragment_demo_view.instance != null) {
                        MainActivity_fragment_demo_view.instance.finish();
                    }
                    // intent is the variable declared under the ll_web case; the switch body is
                    // one scope, and on this path the variable is always assigned before use.
                    intent = new Intent(getContext(), MainActivity.class);
                }else {
                    intent = new Intent(getContext(), Activity_web_testofh.class);
                    intent.putExtra("mUsername", mEtName);
                }

                getContext().startActivity(intent);
                break;
            // The guide screen gets the map in a Bundle and the list, user string, agency flag as
            // text and user id as extras.
            case R.id.ll_zhinan://企业指南
                Intent intent_zhinan = new Intent(getContext(), Activity_web_zhinan.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mTreeMap", mTreeMap);
                intent_zhinan.putExtras(bundle);
                // The cast throws ClassCastException if the host's list is not an ArrayList.
                intent_zhinan.putStringArrayListExtra("list", (ArrayList<String>) mList);
                intent_zhinan.putExtra("mUserxinxi", mUserxinxi);
                intent_zhinan.putExtra("mIsAgency", mIsAgency + "");
                intent_zhinan.putExtra("mUserId", mUserId);
                startActivity(intent_zhinan);
                break;
        }
    }
    //获取用户信息方法
    /*
    * 读取保存的登录信息,取出用户名
    * */
    private void getUserInfo(Context context) {
        // Reads the first line of info.txt in the app's private files directory, which is expected
        // to hold a flag and a name separated by a colon.
        File file = new File(context.getFilesDir(), "info.txt");//获取路径,文件夹
        if (file != null) {
            try {
                FileInputStream fis = new FileInputStream(file);//读取内部存储中的流
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                //读取一行
                String line;
                try {
                    line = br.readLine();
                } finally {
                    // The reader is closed in finally so the stream is released even if readLine
                    // fails.
                    br.close();
                }
                // For example, true:u1 sets mEtName to u1 and false:u1 sets it to empty; any other
                // first part leaves it unchanged. An empty file gives a null line, and a true line
                // with no colon has no second part; both throw and land in the catch.
                String[] splitString = line.split(":");
                if (splitString[0].equals("true")) {
                    mEtName = splitString[1];
                } else if (splitString[0].equals("false")) {
                    mEtName = "";
                }
            } catch (Exception e) {
                // Any failure, including a missing file, is only printed, and mEtName keeps its
                // previous value.
                e.printStackTrace();
            }
        }
    }
    /**
     * 打开应用
     * @param packagename 包名
     */
    private  void doStartApplicationWithPackageName(String packagename) {

        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // leaves packageinfo null.
        try {
            packageinfo = getContext().getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package is not installed, a non-cancelable dialog offers a download; the
        // negative button only closes it.
        if (packageinfo == null) {
            new AlertDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setCancelable(false)
                    .setMessage("未检测到OA,是否现在进行下载?")
                    .setNegativeButton("下次", new DialogInterface.OnClickListener() {
                       @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                   })
                    .setPositiveButton("现在", new DialogInterface.OnClickListener() {
                        // The positive button hands the download address to ACTION_VIEW, so a
                        // browser or another handler fetches the package.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://emobilefile.weaver.com.cn/android/EMobile6.5.8.apk");
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }).show();

        } else {

            // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);

            // A MAIN plus LAUNCHER intent limited to the package matches only the activities that
            // app shows in the launcher.
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            resolveIntent.setPackage(packageinfo.packageName);

            // 通过getPackageManager()的queryIntentActivities方法遍历

            List<ResolveInfo> resolveinfoList = getContext()
                    .getPackageManager()
                    .queryIntentActivities(resolveIntent,0
                    );
            // Takes the first match; when the package has no launcher activity, nothing is started
            // and no message is shown.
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

                // Setting the explicit component makes the intent start exactly the resolved
                // launcher activity.
                intent.setComponent(cn);
                startActivity(intent);
            }
        }
    }
}
