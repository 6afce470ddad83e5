/*
 * Drives the "mine" tab: a header with avatar and display name, order shortcuts, and rows that
 * open account screens. The user id comes from the host activity when the fragment attaches. After
 * the view is created, the header is sized from the screen width and two background POSTs fetch
 * the user info and the user role. Their JSON replies return through mHandler, which fills the
 * name and avatar and shows or hides the patient rows. onResume repeats the user-info request.
 * onClick routes each tapped row by id and sends users without an id to login first.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.activity_yyb.Activity_My_Like_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_My_Orders_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_My_Score_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_Setting_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_aboutus_yy;
import com.tellator.www.yyb.activity_yyb.Activity_address_manage;
import com.tellator.www.yyb.activity_yyb.Activity_login_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_my_contacts_manage;
import com.tellator.www.yyb.activity_yyb.Activity_my_coupon;
import com.tellator.www.yyb.activity_yyb.Activity_my_patients_report;
import com.tellator.www.yyb.activity_yyb.Activity_my_report;
import com.tellator.www.yyb.activity_yyb.Activity_partner_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_special_offer;
import com.tellator.www.yyb.activity_yyb.Activity_user_datum_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_yaoqingma_yyb;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;
import com.tellator.www.yyb.bean_yyb.GetUserInfo;
import com.tellator.www.yyb.bean_yyb.GetUserRoleoJson;
import com.tellator.www.yyb.ui.CircleImageView;
import com.tellator.www.yyb.utils.PhotoUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Response;

public class fragment_mine_yyb extends Fragment {

    @Bind(R.id.ll_setting)
    LinearLayout mLlSetting;
    @Bind(R.id.iv_user_pic)
    CircleImageView mIvUserPic;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_profession)
    TextView mTvProfession;
    @Bind(R.id.rl_log_in)
    LinearLayout mRlLogIn;
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.ll_non_payment_orde)
    LinearLayout mLlNonPaymentOrde;
    @Bind(R.id.ll_unfinished_orde)
    LinearLayout mLlUnfinishedOrde;
    @Bind(R.id.ll_finished_orde)
    LinearLayout mLlFinishedOrde;
    @Bind(R.id.ll_all_orde)
    LinearLayout mLlAllOrde;
    @Bind(R.id.ll_my_score)
    LinearLayout mLlMyScore;
    @Bind(R.id.ll_my_like)
    LinearLayout mLlMyLike;
    @Bind(R.id.ll_my_partner)
    LinearLayout mLlMyPartner;
    @Bind(R.id.tv_tel)
    TextView mTvTel;
    @Bind(R.id.ll_my_service)
    LinearLayout mLlMyService;
    @Bind(R.id.ll_my_aboutus)
    LinearLayout mLlMyAboutus;
    @Bind(R.id.ll_experiment_orde)
    LinearLayout mLlExperimentOrde;
    @Bind(R.id.ll_my_yaoqingma)
    LinearLayout mLlMyYaoqingma;
    @Bind(R.id.ll_my_change)
    LinearLayout mLlMyChange;
    @Bind(R.id.ll_show_change)
    LinearLayout mLlShowChange;
    private String mUsername;
    /**
     * Holds the display width in pixels. It is set in onViewCreated before initUI uses it to size
     * the header.
     */
    private int mWidth;
    private boolean mIsLogIn;
    /**
     * The user id taken from the host activity. An empty or null value is treated as "not logged
     * in" by checkIsLogin and initData.
     */
    private String mUserId;
    @Bind(R.id.ll_my_address)
    LinearLayout mLlMyAddress;
    @Bind(R.id.ll_my_contacts)
    LinearLayout mLlMyContacts;
    @Bind(R.id.ll_my_report)
    LinearLayout mLlMyReport;
    @Bind(R.id.ll_my_coupons)
    LinearLayout mLlMyCoupons;
    @Bind(R.id.ll_my_classroom)
    LinearLayout mLlMyClassroom;
    @Bind(R.id.ll_my_patients_report)
    LinearLayout mLlMyPatientsReport;
    private boolean mIsOK;
    /**
     * Points to a cropped photo on external storage. When the user-info reply carries any name
     * field, the handler tries to show this file as the avatar.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri mCropImageUri;
    /**
     * The phone number, nickname and real name are filled by the user-info handler. They are
     * passed to the setting and score screens and decide which display name is shown.
     */
    private String mF_mobilePhone;
    private Bitmap mBitmap;
    private Uri cropImageUri;
    private String mF_nickName;
    private String mF_realName;
    @Bind(R.id.ll_patient_report)
    LinearLayout mLlPatientReport;
    @Bind(R.id.ll_patient_partner)
    LinearLayout mLlPatientPartner;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be MainActivity_yyb; any other host throws
        // ClassCastException. The id is read here, before any view exists, so initData can use it.
        mUserId = ((MainActivity_yyb)activity).getUserId_2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine_yyb, container, false);
        // Must run before initUI, because initUI reads mRlHead and mTvUsername, which are null
        // until bound.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        // The width is read first because initUI sizes the header from it.
        mWidth = wm.getDefaultDisplay().getWidth();
        initUI();
        initData();
    }

    private void initData() {
        // Both requests are skipped without a user id. When they run, each sits on its own thread,
        // so the role and info replies can reach mHandler in either order. Each message type
        // updates only its own views, so the order does not matter.
        if (!TextUtils.isEmpty(mUserId)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The request is made off the main thread because the HTTP call blocks
                        // until the reply arrives. Android rejects network I/O on the main thread.
                        requestToGetUserRoleo("http://mall.shop.example/App/Login/GetUserRole", mUserId);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetUserInfo("http://mall.shop.example/app/login/getuserinfo", mUserId);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private void initUI() {

        // The header keeps a fixed aspect ratio of width/1.73. For example, a 1080 px wide screen
        // gives 1080/1.73 = 624.3, truncated to 624 px.
        mRlHead.getLayoutParams().height = (int)(mWidth / 1.73);

        // mIsLogIn is derived here from mUsername. getLogIn reads it to decide whether to open the
        // login screen.
        if(!TextUtils.isEmpty(mUsername)) {
            mIsLogIn = true;
            mTvUsername.setText(mUsername);
        } else {
            mIsLogIn = false;
        }

    }

    /**
     * Sets the avatar directly on the view, so it must be called on the main thread. Both callers
     * run from mHandler, either in handleMessage or in a posted Runnable.
     */
    private void showImages(Bitmap bitmap) {
        mIvUserPic.setImageBitmap(bitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound fields are null. The handler's getView() check and the
        // mIvUserPic null check exist because replies can arrive after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Opens the login screen only when mIsLogIn is false, that is, when initUI found no username.
     */
    private void getLogIn() {
        if (!mIsLogIn) {
            Intent intent = new Intent(getContext(), Activity_login_yyb.class);
            getContext().startActivity(intent);
        }
    }

    /**
     * The ids listed here match the rows that the view binder wires to this method. Every row
     * except service, about-us and change first passes checkIsLogin. The user id is sent under
     * "UserId" for some screens and "mUserId" for others, so copy the key of the existing case
     * when editing one.
     */
    @OnClick({R.id.ll_setting, R.id.rl_log_in, R.id.ll_non_payment_orde, R.id.ll_unfinished_orde, R.id.ll_experiment_orde, R.id.ll_finished_orde, R.id.ll_all_orde,
        R.id.ll_my_score, R.id.ll_my_like, R.id.ll_my_partner, R.id.ll_my_service, R.id.ll_my_aboutus, R.id.ll_my_yaoqingma, R.id.ll_my_change, R.id.ll_my_address, R.id.ll_my_contacts, R.id.ll_my_report,
            R.id.ll_my_coupons, R.id.ll_my_classroom, R.id.ll_my_patients_report})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_setting:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_Setting_yyb.class);
                    intent.putExtra("UserId", mUserId);
                    intent.putExtra("mF_mobilePhone", mF_mobilePhone);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.rl_log_in:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_user_datum_yyb.class);
                    intent.putExtra("UserId", mUserId);
                    getContext().startActivity(intent);
                }

                break;
            case R.id.ll_non_payment_orde:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_My_Orders_yyb.class);
                    // The orders screen is opened on a page chosen by a string extra. The values
                    // used here are "1" for non-payment, "2" for unfinished, "3" for the
                    // experiment row, "4" for finished and "0" for all orders.
                    intent.putExtra("OrderPages", "1");
                    intent.putExtra("UserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_unfinished_orde:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_My_Orders_yyb.class);
                    intent.putExtra("OrderPages", "2");
                    intent.putExtra("UserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_experiment_orde:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_My_Orders_yyb.class);
                    intent.putExtra("OrderPages", "3");
                    intent.putExtra("UserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_finished_orde:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_My_Orders_yyb.class);
                    intent.putExtra("OrderPages", "4");
                    intent.putExtra("UserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_all_orde:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_My_Orders_yyb.class);
                    intent.putExtra("OrderPages", "0");
                    intent.putExtra("UserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_my_score:
                if (!checkIsLogin()) {

                    // A toast is shown when no phone number has arrived from the user-info reply.
                    // The score screen is still opened afterwards, with that possibly empty
                    // number.
                    if (TextUtils.isEmpty(mF_mobilePhone)) {
                        ToastUtil.showToast(getContext(),"该用户没有积分");
                    }

                    intent = new Intent(getContext(), Activity_My_Score_yyb.class);
                    intent.putExtra("OrderPages", "0");
                    intent.putExtra("UserId", mUserId);
                    intent.putExtra("mF_mobilePhone", mF_mobilePhone);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_my_like:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_My_Like_yyb.class);
                    intent.putExtra("mUserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_my_address:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_address_manage.class);
                    intent.putExtra("mUserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;

            case R.id.ll_my_report:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_my_report.class);
                    intent.putExtra("mUserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;

            case R.id.ll_my_patients_report:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_my_patients_report.class);
                    intent.putExtra("UserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;

            case R.id.ll_my_coupons:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_my_coupon.class);
                    intent.putExtra("mUserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_my_contacts:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_my_contacts_manage.class);
                    intent.putExtra("mUserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_my_partner:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_partner_yyb.class);
                    intent.putExtra("UserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_my_yaoqingma:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_yaoqingma_yyb.class);
                    intent.putExtra("UserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_my_classroom:
                if (!checkIsLogin()) {
                    intent = new Intent(getContext(), Activity_special_offer.class);
                    intent.putExtra("UserId", mUserId);
                    getContext().startActivity(intent);
                }
                break;
            // ACTION_DIAL only fills the dialer with the number from mTvTel's current text; the
            // user still has to place the call. Any exception, such as no activity able to handle
            // the intent, is caught and reported with a toast instead of crashing.
            case R.id.ll_my_service:
                try {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mTvTel.getText().toString()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getContext(),"权限不足,请长按号码进行操作");
                }
                break;
            case R.id.ll_my_aboutus:
                intent = new Intent(getContext(), Activity_aboutus_yy.class);
                intent.putExtra("UserId", mUserId);
                getContext().startActivity(intent);
                break;
            // This screen opens whether or not the user is logged in. The "LogIn" extra is set to
            // "UnLog" only when there is no user id.
            case R.id.ll_my_change:
                intent = new Intent(getContext(), MainActivity_fragment_demo_view.class);
                if (TextUtils.isEmpty(mUserId)) {
                    intent.putExtra("LogIn","UnLog");
                }
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Returns true when there is no user id, after it has already started the login screen with
     * "mFragmentNo" set to "2". Callers therefore continue only when it returns false.
     */
    private boolean checkIsLogin() {
        boolean isNull = false;
        if (TextUtils.isEmpty(mUserId)) {
            Intent intent = new Intent(getContext(), Activity_login_yyb.class);
            intent.putExtra("mFragmentNo", "2");
            startActivity(intent);

            isNull = true;
        }

        return isNull;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one right after onViewCreated. The header
        // name therefore also refreshes when returning from screens opened by onClick.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetUserInfo("http://mall.shop.example/app/login/getuserinfo", mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reads the first line of iconurl_yyb.txt in the app's internal files directory and loads it
     * into the avatar with Glide. The default avatar is used as both placeholder and error image.
     * Any exception, such as FileNotFoundException when the file was never written, falls back to
     * loading the default avatar itself.
     */
    private void loadUserPic(Context context) {

        File file = new File(context.getFilesDir(), "iconurl_yyb.txt");
        if (file != null) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line;
                try {
                    // Only the first line is read, and the reader is closed in finally before
                    // Glide is called. An IOException during the read still reaches the outer
                    // catch.
                    line = br.readLine();
                } finally {
                    br.close();
                }
                Glide.with(getContext()).load(line).placeholder(R.mipmap.mine_touxiang_yyb).error(R.mipmap.mine_touxiang_yyb).into(mIvUserPic);
            }catch (Exception e) {
                Glide.with(getContext()).load(R.mipmap.mine_touxiang_yyb).placeholder(R.mipmap.mine_touxiang_yyb).error(R.mipmap.mine_touxiang_yyb).into(mIvUserPic);
                e.printStackTrace();
            }
        } else {
            Glide.with(getContext()).load(R.mipmap.mine_touxiang_yyb).placeholder(R.mipmap.mine_touxiang_yyb).error(R.mipmap.mine_touxiang_yyb).into(mIvUserPic);
        }
    }

    /**
     * These are the message codes that requestToGetUserInfo and requestToGetUserRoleo attach to
     * their replies. msg.obj carries the raw JSON string.
     */
    private static final int OK_GETUSERINFO = 1;
    private static final int OK_GETUSERROLE = 2;
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment. The view
     * updates below rely on that being the main thread.
     */
    Handler mHandler = new Handler() {
        private String mF_headIcon;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If a reply arrives after onDestroyView, the bound views are null, so the message is
            // dropped.
            if (getView() == null) return;
            switch (msg.what) {
                case OK_GETUSERINFO:
                    Gson gson = new Gson();
                    try {
                        // Any parse failure or null part of the reply throws here and lands in the
                        // catch below. The name fields then keep whatever values they held before.
                        GetUserInfo getUserInfo = gson.fromJson(msg.obj.toString(), GetUserInfo.class);

                        GetUserInfo.Data getUserInfoData = getUserInfo.getData();
                        getUserInfoData.getShipping();
                        GetUserInfo.Data.User user = getUserInfoData.getUser();

                        // Returning here leaves handleMessage entirely, so the avatar fallback
                        // after the try block is skipped as well.
                        if (user == null) {
                            return;
                        }

                        mF_mobilePhone = user.getF_MobilePhone();
                        mF_nickName = user.getF_NickName();
                        mF_realName = user.getF_RealName();
                        mF_headIcon = user.getF_HeadIcon();

                        // returnBitmap blocks on the network, so it runs on a new thread. Its
                        // result is posted back through mHandler to the main thread, and the null
                        // check covers a view destroyed during the download.
                        if (!TextUtils.isEmpty(mF_headIcon)) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mBitmap = returnBitmap("http://mall.shop.example/upload/" + mF_headIcon);
                                    // the downloaded head icon is shown on the UI thread, while the tab's views are bound
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mIvUserPic != null) {
                                                showImages(mBitmap);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }

                        // The display name is chosen in order: nickname, then real name, then
                        // phone. For example, with an empty nickname and a non-empty real name,
                        // the real name is shown.
                        if (TextUtils.isEmpty(mF_nickName)) {

                            if (TextUtils.isEmpty(mF_realName)) {
                                mTvUsername.setText(mF_mobilePhone);
                            } else {
                                mTvUsername.setText(mF_realName);
                            }

                        } else {
                            mTvUsername.setText(mF_nickName);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // If all three fields are empty, the avatar comes from the saved URL file.
                    // Otherwise the cropped photo file is tried and shown only when it decodes.
                    // This runs while a head-icon download may still be in flight, so whichever
                    // result is applied last is the one left on screen.
                    if (TextUtils.isEmpty(mF_nickName) && TextUtils.isEmpty(mF_mobilePhone) && TextUtils.isEmpty(mF_realName)) {
                        loadUserPic(getActivity());
                    } else {
                        try {

                            if (fileCropUri != null) {
                                cropImageUri = Uri.fromFile(fileCropUri);

                                Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, getActivity());
                                if (bitmap != null) {
                                    showImages(bitmap);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                   break;

                case OK_GETUSERROLE:
                    try {
                        gson = new Gson();
                        GetUserRoleoJson getUserRoleoJson = gson.fromJson(msg.obj.toString(), GetUserRoleoJson.class);
                        String result = getUserRoleoJson.getResult();
                        String data = getUserRoleoJson.getData();
                        // The patient rows are shown only when result is exactly "true" and data
                        // is exactly "1"; any other reply hides them. A parse failure skips both
                        // branches and leaves their visibility unchanged.
                        if (!TextUtils.isEmpty(result) && result.equals("true") && !TextUtils.isEmpty(data) && data.equals("1")) {
                            mLlPatientReport.setVisibility(View.VISIBLE);
                            mLlPatientPartner.setVisibility(View.VISIBLE);
                        } else {
                            mLlPatientReport.setVisibility(View.GONE);
                            mLlPatientPartner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    /**
     * Blocking download that returns the decoded image, or null when the connection or read fails
     * or the bytes don't decode. The stream is closed and the connection disconnected in finally
     * in every case.
     */
    private Bitmap returnBitmap(String url) {
        URL fileUrl = null;
        Bitmap bitmap = null;

        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            assert fileUrl != null;
            conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;
    }

    /**
     * Makes a synchronous POST, so it must be called off the main thread. tag(this) groups the
     * request under this fragment, and cacheKey names its cache entry under CacheMode.DEFAULT.
     */
    private void requestToGetUserInfo(String url, String userid) throws IOException {

            Response response = OkHttpUtils.post(url)
                    .tag(this)
                    .cacheKey("GetUserInfo")
                    .params("userid", userid)
                    .cacheMode(CacheMode.DEFAULT)
                    .execute();

            // The body can be read only once. On success its text is handed to mHandler as
            // msg.obj. On failure the body is closed to release the connection, and no message is
            // sent.
            if (response.isSuccessful()) {
                String result = response.body().string();
                mHandler.obtainMessage(OK_GETUSERINFO, result).sendToTarget();
            } else {
                response.body().close();
            }
    }

    /**
     * Works the same way as requestToGetUserInfo, with its own cache key and the OK_GETUSERROLE
     * code. Non-successful responses are closed and produce no message, so the patient rows keep
     * their layout visibility.
     */
    private void requestToGetUserRoleo(String url, String userid) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetUserRole")
                .params("userid", userid)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String result = response.body().string();

            mHandler.obtainMessage(OK_GETUSERROLE, result).sendToTarget();
        } else {
            response.body().close();
        }
    }
}
