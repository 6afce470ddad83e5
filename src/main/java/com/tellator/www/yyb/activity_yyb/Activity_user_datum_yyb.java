/*
 * Lets a signed-in user view and edit their profile: nickname, name, company, profession, phone,
 * region, detail address, avatar and WeChat link state. onCreate shows any cropped avatar already
 * on external storage, then fetches the profile on a worker thread and builds the WeChat auth
 * listener. Each request helper runs a synchronous POST on a worker thread and sends the raw JSON
 * body to mHandler tagged with an OK_* code; the handler parses it with Gson and updates views on
 * the main thread. The avatar flow goes from permission check to camera or gallery, then to a 1:1
 * crop into crop_photo.jpg, and finally to showImages. Saving uploads the form and, when that crop
 * file exists, the image.
 */
package com.tellator.www.yyb.activity_yyb;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetPostPortrait;
import com.tellator.www.yyb.bean_yyb.GetPostUserInfo;
import com.tellator.www.yyb.bean_yyb.GetUserInfo;
import com.tellator.www.yyb.bean_yyb.GetWxBind;
import com.tellator.www.yyb.ui.ChangeAddressPopwindow;
import com.tellator.www.yyb.ui.CircleImageView;
import com.tellator.www.yyb.utils.PhotoUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import okhttp3.Response;

public class Activity_user_datum_yyb extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.iv_user_pic)
    CircleImageView mIvUserPic;
    @Bind(R.id.ll_user_pic)
    LinearLayout mLlUserPic;
    @Bind(R.id.et_nickname)
    EditText mEtNickname;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.ll_show_pop)
    LinearLayout mLlShowPop;
    @Bind(R.id.et_profession)
    EditText mEtProfession;
    @Bind(R.id.et_company)
    EditText mEtCompany;
    @Bind(R.id.et_tel)
    TextView mEtTel;
    @Bind(R.id.tv_chose_address)
    TextView mTvChoseAddress;
    @Bind(R.id.iv_chose_address)
    ImageView mIvChoseAddress;
    @Bind(R.id.ll_chose_address)
    LinearLayout mLlChoseAddress;
    @Bind(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @Bind(R.id.iv_guanlian)
    ImageView mIvGuanlian;
    @Bind(R.id.tv_iv_guanlian)
    TextView mTvIvGuanlian;
    @Bind(R.id.ll_guanlian)
    LinearLayout mLlGuanlian;


    /**
     * Read from the "UserId" intent extra in onCreate. Sent as userid on every request except
     * WxBind.
     */
    private String mUserId;

    //添加的弹窗
    private ChangeAddressPopwindow mMChangeAddressPopwindow;

    //获取的地址 省市区
    private String mProvince = "广东省";
    private String mCity = "深圳市";
    private String mArea = "福田区";

    /**
     * Passed to the address popup. Nothing in this class assigns it, so the popup always gets
     * false.
     */
    private boolean mIsOK;

    //获取的输入文本信息
    private String mNickname;
    private String mName;
    private String mProfession;
    private String mCompany;
    private String mTel;
    private String mDetailAddress;

    /**
     * fileUri receives the camera shot and fileCropUri receives the cropped result. The crop file
     * persists between launches: ininUI shows it at startup, and saving uploads it whenever it
     * exists.
     */
    private File mOutputImage;
    private Uri imageUri;
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri cropImageUri;
    private Bitmap mBitmap;

    /**
     * Request codes that onRequestPermissionsResult uses to tell the camera permission callback
     * from the storage one.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;

    /**
     * Activity request codes. Camera and gallery results both lead into a crop launched with
     * CODE_RESULT_REQUEST, whose result displays the bitmap.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;

    public static final int CUT_PICTURE = 1;

    public static final int SHOW_PICTURE = 2;
    /**
     * Set by showImages once any avatar is shown, whether cropped locally or downloaded. When
     * true, leaving the screen restarts the main activity.
     */
    private boolean mIsShow = false;

    /**
     * msg.what values for mHandler, one per request type. msg.obj carries the response body
     * string, or an empty string when initData's request failed.
     */
    private static final int OK_POSTPORTRAIT = 1;
    private static final int OK_POSTUSERINFO = 2;
    private static final int OK_GETUSERINFO = 3;
    private static final int OK_WXBIND = 4;
    /**
     * Address id of the existing shipping record, filled on load. It stays empty when the server
     * returns none, and is sent as addressid on save.
     */
    private String mAddressid = "";

    //微信
    private UMShareAPI mShareAPI;
    private UMAuthListener mUmAuthListener;
    private String mUnionid;
    /**
     * Tracks whether WeChat is linked. It is set from the loaded user's WeChat field and from each
     * bind result.
     */
    private boolean mIsGuanLian = true;

    //图片获取大小
    private int output_X = 480;
    private int output_Y = 480;

    /**
     * The loaded phone number is kept here because WeChat binding sends it as the mobile
     * parameter.
     */
    private String mF_mobilePhone;
    private String mF_headIcon;
    private String mF_weChat;


    /**
     * Built during construction on the main thread, so handleMessage runs there and may touch
     * views even though the messages come from worker threads.
     */
    Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_POSTPORTRAIT:
                    String msg1 = null;
                    try {
                        Gson gson = new Gson();
                        // Success is judged only by whether the msg text contains the
                        // upload-success phrase. A parse exception leaves msg1 null, which shows
                        // the failure toast.
                        GetPostPortrait mGetPostPortrait = gson.fromJson(msg.obj.toString(), GetPostPortrait.class);
                        mGetPostPortrait.getResult();
                        msg1 = mGetPostPortrait.getMsg();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(msg1)&&msg1.contains("上传成功")) {
                        ToastUtil.showToast(Activity_user_datum_yyb.this, "图片保存成功!");
                    } else {
                        ToastUtil.showToast(Activity_user_datum_yyb.this, "图片保存失败!");
                    }

                    break;
                case OK_POSTUSERINFO:
                    String msg2 = null;
                    try {
                        Gson gson = new Gson();
                        // Same pattern as the portrait reply: any msg containing the success word
                        // counts as saved, and anything else, including a parse failure, shows the
                        // failure toast.
                        GetPostUserInfo mGetPostUserInfo = gson.fromJson(msg.obj.toString(), GetPostUserInfo.class);
                        mGetPostUserInfo.getResult();
                        msg2 = mGetPostUserInfo.getMsg();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(msg2)&&msg2.contains("成功")) {
                        ToastUtil.showToast(Activity_user_datum_yyb.this, "个人信息保存成功!");
                    } else {
                        ToastUtil.showToast(Activity_user_datum_yyb.this, "个人信息保存失败!");
                    }
                    break;
                case OK_GETUSERINFO:
                    GetUserInfo.Data.Shipping mShipping = null;
                    GetUserInfo.Data.User mUser = null;
                    try {
                        Gson gson = new Gson();
                        // If parsing or reading data throws, the screen toasts and calls finish.
                        // finish only schedules closing, so execution continues below; with mUser
                        // still null, every view update is skipped.
                        GetUserInfo mGetUserInfo = gson.fromJson(msg.obj.toString(), GetUserInfo.class);
                        GetUserInfo.Data mData = mGetUserInfo.getData();
                        mShipping = mData.getShipping();
                        mUser = mData.getUser();

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(Activity_user_datum_yyb.this, "获取信息失败");
                        finish();
                    }

                    if(mUser!=null){
                        mF_mobilePhone = mUser.getF_MobilePhone();
                        mEtTel.setText(mF_mobilePhone);

                        String companyName = mUser.getF_OrganizeId();
                        mEtCompany.setText(companyName);
                        String professionname = mUser.getF_DepartmentId();
                        mEtProfession.setText(professionname);
                        mF_headIcon = mUser.getF_HeadIcon();
                        if (!TextUtils.isEmpty(mF_headIcon)) {

                            // returnBitmap does blocking network I/O, so it runs on its own thread
                            // and hands the result back through runOnUiThread. If the download
                            // fails, mBitmap is null and showImages still marks the avatar as
                            // shown.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The server returns a relative icon path, which is appended
                                    // to the upload base to form the full address.
                                    mBitmap = returnBitmap("http://mall.shop.example/upload/" + mF_headIcon);
                                    // the downloaded head icon is shown on the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showImages(mBitmap);
                                        }
                                    });
                                }
                            }).start();
                        }
                        //关联微信的状态显示
                        mF_weChat = mUser.getF_WeChat();
                        // An empty WeChat field means the account is not linked, and the icon and
                        // label show that state.
                        if (TextUtils.isEmpty(mF_weChat)) {
                            mIvGuanlian.setImageResource(R.mipmap.user_wei_guanliang_yyb);
                            mTvIvGuanlian.setText("未关联微信");
                            mIsGuanLian = false;
                        } else {
                            mIvGuanlian.setImageResource(R.mipmap.user_guanliang_yyb);
                            mTvIvGuanlian.setText("已关联微信");
                            mIsGuanLian = true;
                        }
                        String f_Account = mUser.getF_Account();
                        String f_MobilePhone = mUser.getF_MobilePhone();
                        String f_RealName = mUser.getF_RealName();
                        // Name falls back in order: real name, then mobile phone, then account.
                        // For example, an empty real name with phone "x" shows "x" in the name
                        // field.
                        if(TextUtils.isEmpty(f_RealName)){
                            if(TextUtils.isEmpty(f_MobilePhone)){
                                mEtName.setText(f_Account);
                            }else{
                                mEtName.setText(f_MobilePhone);
                            }
                        }else{
                            mEtName.setText(f_RealName);
                        }

                        String f_NickName = mUser.getF_NickName();
                        mEtNickname.setText(f_NickName);
                        if(mShipping!=null){
                            String RegionFullName_App = mShipping.getRegionFullName_App();
                            String f_Id = mShipping.getF_Id();
                            // An empty id is stored as "", so a later save sends an empty
                            // addressid.
                            if(!TextUtils.isEmpty(f_Id)){
                                mAddressid = f_Id;
                            }else{
                                mAddressid = "";
                            }
                            // Only a region with exactly three comma-separated parts replaces the
                            // stored values. For example, "A,B,C" sets province A, city B and area
                            // C, while "A,B" leaves the previous values, which are the defaults on
                            // first load.
                            if(!TextUtils.isEmpty(RegionFullName_App)&&RegionFullName_App.contains(",")){
                                String[] split = RegionFullName_App.split(",");
                                if(split.length==3){
                                    mProvince = split[0];
                                    mCity = split[1];
                                    mArea = split[2];
                                }
                            }
                            // The label joins the three parts with no separator, unlike the comma
                            // form sent to the server.
                            mTvChoseAddress.setText(mProvince+mCity+mArea);
                            String address = mShipping.getAddress();
                            mEtDetailAddress.setText(address);
                        }
                    }
                    break;

                case  OK_WXBIND:
                    try {
                        Gson gson = new Gson();
                        GetWxBind mGetWxBind = gson.fromJson(msg.obj.toString(), GetWxBind.class);
                        String msg3 = mGetWxBind.getMsg();

                        // A success reply marks WeChat as linked. Any other reply reverts the
                        // icon, label and flag to unlinked.
                        if (!TextUtils.isEmpty(msg3)&&msg3.contains("成功")) {
                            ToastUtil.showToast(Activity_user_datum_yyb.this, "绑定成功!");
                            mIvGuanlian.setImageResource(R.mipmap.user_guanliang_yyb);
                            mTvIvGuanlian.setText("已关联微信");
                            mIsGuanLian = true;
                        }
                        else {
                            ToastUtil.showToast(Activity_user_datum_yyb.this, "绑定失败!");
                            mIvGuanlian.setImageResource(R.mipmap.user_wei_guanliang_yyb);
                            mTvIvGuanlian.setText("未关联微信");
                            mIsGuanLian = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. ButterKnife.bind must follow setContentView, ininUI touches bound
        // views, and mUserId must be set before initData's thread reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_datum_yyb);
        ButterKnife.bind(this);
        mUserId = getIntent().getStringExtra("UserId");

        ininUI();
        initData();
        initWeChat();


    }

    /**
     * Must run on the main thread before the save threads start, because those threads read only
     * these snapshot fields.
     */
    private void getETname(){

        mNickname = mEtNickname.getText().toString();
        mName = mEtName.getText().toString();
        mProfession = mEtProfession.getText().toString();
        mCompany = mEtCompany.getText().toString();
        mTel = mEtTel.getText().toString();
        mDetailAddress = mEtDetailAddress.getText().toString();

    }

    /**
     * Loads the profile off the main thread. An IOException, which includes a non-2xx reply
     * because requestToGetUserInfo throws on one, sends an empty payload so the handler's failure
     * path toasts and closes the screen.
     */
    private void initData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetUserInfo("http://mall.shop.example/app/login/getuserinfo",mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(OK_GETUSERINFO, "").sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Shows a cropped avatar left from an earlier session. fileCropUri is set at construction, so
     * the check passes, and any failure reading the file is caught and logged.
     */
    private void ininUI() {

        try {
            if (fileCropUri != null) {
                cropImageUri = Uri.fromFile(fileCropUri);
                Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, Activity_user_datum_yyb.this);
                if (bitmap != null) {
                    showImages(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置头像");
        // Item index 0 (local photo) leads to the gallery and index 1 (take photo) to the camera,
        // matching the switch below.
        String[] items = new String[]{"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        autoObtainStoragePermission();
                        break;
                    case 1:
                        autoObtainCameraPermission();
                        break;
                }
            }
        });
        builder.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key does the same as ll_back. If an avatar was shown, it finishes any existing
        // main activity and starts a new one carrying the crop URI, user id and fragment "2".
        // Returning false after finish stops default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsShow) {
                if(MainActivity_yyb.instance!=null){
                    MainActivity_yyb.instance.finish();
                }
                Intent intent = new Intent(Activity_user_datum_yyb.this, MainActivity_yyb.class);
                intent.putExtra("cropImageUri", cropImageUri);
                intent.putExtra("dataId", mUserId);
                intent.putExtra("mFragmentNo","2");
                startActivity(intent);
            }
            finish();
            return false;
        } else {
            //会调用默认方法
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_chose_address, R.id.iv_chose_address,
            R.id.ll_chose_address, R.id.ll_head_right, R.id.ll_user_pic})
    public void onClick(View view) {
        mOutputImage = new File(Environment.getExternalStorageDirectory(), "output_image.jpg");
        switch (view.getId()) {
            case R.id.ll_back:
                if (mIsShow) {
                    if(MainActivity_yyb.instance!=null){
                        MainActivity_yyb.instance.finish();
                    }
                    Intent intent = new Intent(Activity_user_datum_yyb.this, MainActivity_yyb.class);
                    intent.putExtra("cropImageUri", cropImageUri);
                    intent.putExtra("dataId", mUserId);
                    intent.putExtra("mFragmentNo","2");
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.tv_chose_address:
            case R.id.iv_chose_address:



                //弹窗的信息 显示
                mMChangeAddressPopwindow = new ChangeAddressPopwindow(this, mProvince, mCity, mArea, mIsOK);
                mMChangeAddressPopwindow.setAddress(mProvince, mCity, mArea);
                mMChangeAddressPopwindow.showAtLocation(mTvChoseAddress,
                        Gravity.BOTTOM, 0, 0);

                mMChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {

                    @Override
                    public void onClick(String province, String city, String area) {

                        // For this one city the area is left out of the label, but it is still
                        // stored in mArea and sent on save.
                        if (city.equals("济源市")){
                            mTvChoseAddress.setText(province + city);
                        } else{
                            mTvChoseAddress.setText(province + city + area);
                        }

                        //回传的省市区信息
                        mProvince = province;
                        mCity = city;
                        mArea = area;

                    }

                });


                break;

            case R.id.ll_head_right:
                // Takes the snapshot, then starts two independent threads. The form and portrait
                // uploads run concurrently, so their toasts may arrive in either order.
                getETname();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // mName is passed twice, as name and as ShipTo. The region is sent
                            // comma-joined, matching the split done on load.
                            requestToPostUserInfo("http://mall.shop.example/app/login/PostUserInfo",mUserId,mAddressid,
                                    mNickname,mName,mProfession,mCompany,mTel,mName,mProvince+","+mCity+","+mArea,mDetailAddress);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mHandler.obtainMessage(OK_POSTUSERINFO, "").sendToTarget();
                        }
                    }
                }).start();


                // The portrait upload only runs when the crop file exists. That file may have been
                // cropped in an earlier session rather than this one.
                if(fileCropUri.exists()){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToPostportrait("http://mall.shop.example/app/login/postportrait",mUserId);
                            } catch (IOException e) {
                                // A failed portrait upload is only logged, and no toast is shown.
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

                break;

            case R.id.ll_user_pic:
                showChoosePicDialog();
                break;
        }
    }

    private void autoObtainCameraPermission() {

        // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE, and if either is missing it
        // requests both together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // The rationale check is true only after an earlier denial. The toast notes that
            // denial, and the request still goes ahead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showToast(this, "您已经拒绝过一次");
            }

            ActivityCompat.requestPermissions(this
                    , new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(this, "com.tellator.www.yyb.provider", fileUri);
                }

                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);

            } else {
                ToastUtil.showToast(this,"设备没有SD卡！");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only the first result, for CAMERA, decides whether the camera launches.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(Activity_user_datum_yyb.this, "com.tellator.www.yyb.provider", fileUri);
                        }

                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);

                    } else {
                        ToastUtil.showToast(this,"设备没有SD卡！");
                    }
                } else {
                    ToastUtil.showToast(this,"请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtil.showToast(this,"请允许打操作SDCard！！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the UMeng share API before the RESULT_OK check, so its auth
        // flow also sees cancelled results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_CAMERA_REQUEST:
                    // The camera shot in imageUri is cropped 1:1 to output_X by output_Y into the
                    // crop file, and that crop comes back as CODE_RESULT_REQUEST.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The picked item's content URI is resolved to a file path. On API 24 and
                        // above it is re-wrapped through FileProvider before being handed to the
                        // crop activity.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, "com.tellator.www.yyb.provider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastUtil.showToast(this,"设备没有SD卡！");
                    }
                    break;
                case CODE_RESULT_REQUEST:
                    try {
                        // Reads the crop file through cropImageUri, which the camera or gallery
                        // branch, or ininUI, has already set. A null bitmap leaves the current
                        // avatar unchanged.
                        Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                        if (bitmap != null) {
                            showImages(bitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }


    /**
     * Opens the gallery straight away if storage read is granted. Otherwise the request's callback
     * opens it once permission is given.
     */
    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }

    }

    /**
     * Every displayed avatar sets mIsShow, which later makes leaving the screen restart the main
     * activity.
     */
    private void showImages(Bitmap bitmap) {
        mIsShow = true;

        mIvUserPic.setImageBitmap(bitmap);
    }


    public static boolean hasSdcard() {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;

        } else {
            return false;
        }

    }

    @OnClick(R.id.ll_guanlian)
    public void onClick() {
    }

    /**
     * Blocking download, so it must run off the main thread. It returns null when the connection
     * fails or the stream is not a decodable image.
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
            // The stream and connection are released in finally on both the success and the
            // IOException path.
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
     * Only builds the auth listener and stores it in mUmAuthListener. Its completion callback
     * starts WeChat binding, and the start, error and cancel callbacks do nothing.
     */
    private void initWeChat(){
        mUmAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The unionid from the auth result is sent as openId, paired with the phone number
                // stored at load time.
                mUnionid = data.get("unionid");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToWxBind("http://mall.shop.example/app/Login/WxBind",mF_mobilePhone,mUnionid);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A worker thread cannot touch views, so the failure toast is posted
                            // to the main thread through mHandler.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(Activity_user_datum_yyb.this, "绑定失败!");
                                }
                            });
                        }
                    }
                }).start();

            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            /**
             * 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        };

    }


    /**
     * Runs the POST synchronously on the caller's thread, tagged with this activity. Only a
     * successful reply reaches the handler.
     */
    private void requestToPostportrait(String url ,String userid) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("Postportrait")
                .params("userid", userid)
                .params("fileName", fileCropUri)//(jpg)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String result = response.body().string();

            mHandler.obtainMessage(OK_POSTPORTRAIT, result).sendToTarget();
        } else {
            // On a non-success reply the body is closed and nothing is posted, so the user sees no
            // toast.
            response.body().close();
        }
    }



    private void requestToWxBind(String url ,String mobile,String openId) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("WxBind")
                .params("mobile",mobile )
                .params("openId", openId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_WXBIND, result).sendToTarget();
        } else {
            response.body().close();
            // Throwing here lets the caller's catch post the bind-failure toast.
            throw new IOException("HTTP " + response.code());
        }
    }


    private void requestToPostUserInfo(String url ,String userid,String addressid,String nickname,String name,String career,
                                   String company,String phone,String ShipTo,String RegionFullName_App,String Address) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("PostUserInfo")
                .params("userid", userid)
                .params("addressid", addressid)
                .params("nickname", nickname)
                .params("name", name)
                .params("career", career)
                .params("company", company)
                .params("phone", phone)
                .params("ShipTo", ShipTo)
                .params("RegionFullName_App", RegionFullName_App)
                .params("Address", Address)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String result = response.body().string();

            mHandler.obtainMessage(OK_POSTUSERINFO, result).sendToTarget();
        } else {
            // As with the portrait upload, an HTTP failure closes the body and sends no message.
            response.body().close();
        }
    }



    private void requestToGetUserInfo(String url ,String userid) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetUserInfo")
                .params("userid", userid)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETUSERINFO, result).sendToTarget();
        } else {
            response.body().close();
            // The throw reaches initData's catch, which sends an empty payload so the handler
            // toasts and finishes.
            throw new IOException("HTTP " + response.code());
        }
    }
}
