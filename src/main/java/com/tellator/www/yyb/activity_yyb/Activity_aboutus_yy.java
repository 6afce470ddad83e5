/*
 * About screen that shows the installed version name and a title, then routes six clicks by view
 * id. Two rows open web-page screens, each given a title and a page address as extras. Another row
 * opens a share board limited to three WeChat targets and shares one web card to the chosen
 * target; check version and ll_huanying only show toasts, and back closes the screen. Every share
 * reports to shareListener, which shows the ProgressDialog created in onCreate when sharing starts
 * and closes it with a toast on success, failure or cancel.
 */
package com.tellator.www.yyb.activity_yyb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.SocializeUtils;

public class Activity_aboutus_yy extends Activity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.iv_icon_loge)
    ImageView mIvIconLoge;
    @Bind(R.id.check_version)
    LinearLayout mCheckVersion;
    @Bind(R.id.ll_tuandui)
    LinearLayout mLlTuandui;
    @Bind(R.id.ll_hezuo)
    LinearLayout mLlHezuo;
    @Bind(R.id.ll_tuijian)
    LinearLayout mLlTuijian;
    @Bind(R.id.ll_huanying)
    LinearLayout mLlHuanying;
    @Bind(R.id.tv_version)
    TextView mTvVersion;
    private ProgressDialog dialog;
    private String mVersion;
    private int mVersionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aactivity_aboutus_yy);
        ButterKnife.bind(this);
        // getVersion also stores the version code in mVersionCode as a side effect.
        mVersion = getVersion();
        // If the package lookup fails, getVersion returns "", giving "版本号 : V"; a null versionName
        // would show as "Vnull" through string concatenation.
        mTvVersion.setText("版本号 : V" + mVersion);
        mTvTitleName.setText("关于我们");//设置标题名称
        // The dialog is created here, after the field initializer of shareListener has run, but
        // the listener reads it only when a share starts, by which time onCreate has finished.
        dialog = new ProgressDialog(this);
    }


    @OnClick({R.id.ll_back, R.id.ll_tuandui, R.id.ll_hezuo, R.id.ll_tuijian, R.id.ll_huanying, R.id.check_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_version:
                ToastUtil.showToast(this, "当前已是最新版本");
                break;
            case R.id.ll_tuandui:
                // ll_tuandui opens Activity_cooperative_partner and ll_hezuo opens
                // Activity_tuandui_yyb; the title and url extras decide what each page shows.
                Intent intent1 = new Intent(this,Activity_cooperative_partner.class);
                intent1.putExtra("title","合作伙伴");
                intent1.putExtra("url","http://mall.shop.example//Web/Investment/PartnerApp");
                startActivity(intent1);
                break;
            case R.id.ll_hezuo:
                Intent intent2 = new Intent(this,Activity_tuandui_yyb.class);
                intent2.putExtra("title","招商");
                intent2.putExtra("url","http://mall.shop.example//Web/Investment/indexApp");
                startActivity(intent2);
                break;
            case R.id.ll_tuijian:
                UMImage thumb = new UMImage(this,R.mipmap.ebuyicon_yyb);
                // Declared final so the share-board callback below can capture it; the same card,
                // with its thumbnail, title and description, goes to whichever target is chosen.
                final UMWeb web = new UMWeb("https://iam.shop.example/download/yyb.aspx");
                web.setTitle("医易宝");
                web.setThumb(thumb);
                web.setDescription("医易宝APP是安和官方专为诊疗领域打造的服务平台，为医生的诊断提供辅助与参考。");
                // open() only shows the board; nothing is shared until the user picks one of the
                // three listed targets, which triggers onclick.
                new ShareAction(Activity_aboutus_yy.this).setDisplayList(SHARE_MEDIA.WEIXIN
                        , SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // The three branches differ only in the platform passed to
                                // setPlatform; a platform outside the three display entries falls
                                // through and shares nothing.
                                if (share_media == SHARE_MEDIA.WEIXIN) {
                                    new ShareAction(Activity_aboutus_yy.this).withMedia(web)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .setCallback(shareListener)//回调监听器
                                            .share();
                                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    new ShareAction(Activity_aboutus_yy.this)
                                            .withMedia(web)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .setCallback(shareListener)//回调监听器
                                            .share();
                                } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                                    new ShareAction(Activity_aboutus_yy.this)
                                            .withMedia(web)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE)
                                            .setCallback(shareListener)//回调监听器
                                            .share();
                                }
                            }
                        }).open();
                break;
            case R.id.ll_huanying:
                ToastUtil.showToast(this, "点击进入欢迎页");
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersion() {
        // Stays "" if the package lookup throws, since the exception is only printed.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            mVersionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * onStart shows the dialog and each of onResult, onError and onCancel closes it, so the dialog
     * stays up from the start of a share until its outcome arrives.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(Activity_aboutus_yy.this, "分享成成功", Toast.LENGTH_SHORT).show();
            SocializeUtils.safeCloseDialog(dialog);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            // The toast appends t.getMessage(), so it shows the failure reason, or "null" if the
            // throwable carries no message.
            Toast.makeText(Activity_aboutus_yy.this, "分享失败" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(Activity_aboutus_yy.this, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

}
