/*
 * Shows a menu of company tools and sends each tap to a browser, to another screen or to an
 * external app. onCreate inflates the layout, binds the views through the generated binder, reads
 * five string extras and then calls initUI, which shows or hides two rows based on two of those
 * extras. onClick dispatches on the tapped view's id, and each text-and-icon pair shares one
 * branch. The OA branch calls doStartApplicationWithPackageName, which either launches the
 * installed app's launcher activity or offers a download link in a dialog.
 */
package com.tellator.www.yyb.activity_askme;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.utils.ToastUtil;

import java.util.List;

/*
 *企业应用界面
*/

public class Activity_enterprise_application extends AppCompatActivity {

    /**
     * ButterKnife.bind fills these in onCreate and the binder's unbind clears them; they are null
     * before bind runs.
     */
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_checking_in)
    TextView mTvCheckingIn;
    @Bind(R.id.iv_checking_in)
    ImageView mIvCheckingIn;
    @Bind(R.id.ll_checking_in)
    LinearLayout mLlCheckingIn;
    @Bind(R.id.tv_scheduling)
    TextView mTvScheduling;
    @Bind(R.id.iv_scheduling)
    ImageView mIvScheduling;
    @Bind(R.id.ll_showShc)
    LinearLayout mLlShowShc;
    @Bind(R.id.tv_web)
    TextView mTvWeb;
    @Bind(R.id.iv_web)
    ImageView mIvWeb;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.iv_email)
    ImageView mIvEmail;
    @Bind(R.id.tv_oa)
    TextView mTvOa;
    @Bind(R.id.iv_oa)
    ImageView mIvOa;
    @Bind(R.id.tv_get_mobile)
    TextView mTvGetMobile;
    @Bind(R.id.iv_get_mobile)
    ImageView mIvGetMobile;
    @Bind(R.id.ll_address_book)
    LinearLayout mLlAddressBook;

    /**
     * Copied from the launch intent in onCreate; the flags arrive as strings such as "true", not
     * as booleans, and the user id, name and edit flag are only forwarded to the scheduling
     * screen.
     */
    private String mUserId;
    private String mUsername_cos;
    private String mCanChange;
    private String mShowSch;
    private String mIsAgency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_application_askme);
        // bind must follow setContentView, because the views are looked up in the inflated layout,
        // and it must come before initUI, which writes to the bound fields.
        ButterKnife.bind(this);

        Intent intent=getIntent();
        mCanChange=intent.getStringExtra("mCanChange");
        mShowSch=intent.getStringExtra("mShowSch");
        mIsAgency=intent.getStringExtra("mIsAgency");
        mUsername_cos=intent.getStringExtra("mUsername_cos");
        mUserId=intent.getStringExtra("mUserId");
        initUI();
    }

    private void initUI() {
        mTvTitlename.setText("企业应用");
        // Only the exact string "true" shows the scheduling row and any other value hides it; if
        // the extra was missing, mShowSch is null and the equals call throws here.
        if(mShowSch.equals("true")){
            mLlShowShc.setVisibility(View.VISIBLE);
        }else {
            mLlShowShc.setVisibility(View.GONE);
        }
        // When mIsAgency is exactly "true" the address-book row is hidden; any other value shows
        // it.
        if(mIsAgency.equals("true")){
            mLlAddressBook.setVisibility(View.GONE);
        }else {
            mLlAddressBook.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Handles fourteen ids, with each text view paired with its icon so that either one triggers
     * the same branch.
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.tv_checking_in, R.id.iv_checking_in, R.id.tv_scheduling, R.id.iv_scheduling, R.id.tv_web, R.id.iv_web, R.id.tv_email, R.id.iv_email, R.id.tv_oa, R.id.iv_oa, R.id.tv_get_mobile, R.id.iv_get_mobile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_email:
            case R.id.iv_email:
                // The link is opened with a plain VIEW intent, so whichever installed app handles
                // the URL receives it; startActivity throws ActivityNotFoundException if no app
                // can handle it.
                String url_email = "https://mail.company.example";//加http://，否则无效。
                Intent intent =new Intent();//创建Intent对象
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url_email));
                startActivity(intent);
                break;
            case R.id.tv_web:
            case R.id.iv_web:
                String url1= "http://www.company.example/";//加http://，否则无效。
                Intent intent1 =new Intent();//创建Intent对象
                intent1.setAction("android.intent.action.VIEW");
                intent1.setData(Uri.parse(url1));
                startActivity(intent1);
                break;
            case R.id.tv_oa:
            case R.id.iv_oa:
                // Ends any background process of that package before launching it; this needs the
                // KILL_BACKGROUND_PROCESSES permission and has no effect on a process that is in
                // the foreground.
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                am.killBackgroundProcesses("com.ecology.view");
                doStartApplicationWithPackageName("com.ecology.view");
                break;
            case R.id.tv_get_mobile:
            case R.id.iv_get_mobile:
                // Opens the address-book screen with no extras.
                Intent intent4 = new Intent(this,Activity_address_book.class);
                startActivity(intent4);
                break;
            case R.id.tv_scheduling:
            case R.id.iv_scheduling:
                Intent intent5 = new Intent(this,Activity_scheduling.class);
                intent5.putExtra("mUserId",mUserId);
                intent5.putExtra("mUsername_cos",mUsername_cos);
                // Concatenating with "" forwards the text "null" rather than a null extra when
                // mCanChange was absent from the launch intent.
                intent5.putExtra("mCanChange",""+mCanChange);
                startActivity(intent5);
                break;
            case R.id.tv_checking_in:
            case R.id.iv_checking_in:
            // Both checking-in views only show a toast and open nothing.
            ToastUtil.showToast(this,"新功能开发中,敬请期待!");
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                // Closes this screen and returns to whichever activity started it.
                finish();
                break;

        }
    }
    //根据包名打开OA
    private void doStartApplicationWithPackageName(String packagename) {

        // 通过包名获取此APP的信息
        PackageInfo packageinfo = null;
        // getPackageInfo throws NameNotFoundException for a package that is not installed; the
        // catch leaves packageinfo null, which selects the download dialog below.
        try {
            packageinfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Because setCancelable is false, back and outside taps do not close the dialog, so the
        // user must press one of its two buttons; the negative button only dismisses it.
        if (packageinfo == null) {
            // 未安装OA时提示下载
            new AlertDialog.Builder(this).setTitle("温馨提示").setCancelable(false).setMessage("未检测到OA,是否现在进行下载?").setNegativeButton("下次", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setPositiveButton("现在", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The link is passed to whichever app handles VIEW for https, usually a
                    // browser; this app does not download anything itself.
                    String url = "https://emobilefile.weaver.com.cn/android/EMobile6.5.8.apk";
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri contentUrl = Uri.parse(url);
                    intent.setData(contentUrl);
                    startActivity(intent);
                }
            }).show();
        } else {

            // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            // Querying MAIN with LAUNCHER, restricted to this package, returns the activities that
            // the package exposes to a home-screen launcher.
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            // 通过getPackageManager()的queryIntentActivities方法遍历

            resolveIntent.setPackage(packageinfo.packageName);

            List<ResolveInfo> resolveinfoList = getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);

            // Takes the first match. A package with no launcher activity gives an empty list, and
            // then nothing is started and no message is shown.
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

                // An explicit component sends the intent straight to that activity instead of
                // resolving it again.
                intent.setComponent(cn);
                startActivity(intent);
            }
        }
    }
}
