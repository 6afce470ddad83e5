/*
 * Lets the user enter or edit one delivery address and send it to the mall server. onCreate reads
 * the order context, and an existing address if there is one, from the launching intent. An
 * address id switches the submit from the add request to the modify request. The submit button
 * copies and validates the form, then makes a blocking OkHttp call on a new thread, and the reply
 * reaches mHandler on the main thread. A reply whose result contains true, the back row and the
 * back key all lead to finishPage, which reopens the address list with the same order context.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetDefaultJson;
import com.tellator.www.yyb.bean_yyb.GetGiftCarJson;
import com.tellator.www.yyb.bean_yyb.GetMallInfoJson;
import com.tellator.www.yyb.bean_yyb.GetMyValidatedCouponJson;
import com.tellator.www.yyb.bean_yyb.GetUserAddressJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.ui.ChangeAddressPopwindow;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class Activity_address_save extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.ll_show_pop)
    LinearLayout mLlShowPop;
    @Bind(R.id.et_email)
    EditText mEtEmail;
    @Bind(R.id.et_tel)
    EditText mEtTel;
    @Bind(R.id.tv_chose_address)
    TextView mTvChoseAddress;
    @Bind(R.id.iv_chose_address)
    ImageView mIvChoseAddress;
    @Bind(R.id.ll_chose_address)
    LinearLayout mLlChoseAddress;
    @Bind(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @Bind(R.id.bt_log_out)
    Button mBtLogOut;
    /**
     * Region parts, shown and sent joined with commas. These defaults hold until an existing
     * address or the picker replaces them, and getETname reparses them from the displayed text
     * before each submit.
     */
    private String mProvince = "广东省";
    private String mCity = "深圳市";
    private String mArea = "福田区";
    /**
     * Recreated on every tap of the region row, so each picker starts from the current region.
     */
    private ChangeAddressPopwindow mMChangeAddressPopwindow;
    private String mName;
    private String mTel;
    private String mEmail;
    private String mDetailAddress;

    private String mTelRegex;
    private String mTelRegex_tel;
    private String mTelRegex_email;
    private GetUserAddressJson.UserAddress mUserAddress;
    /**
     * Id of the address being edited, null for a new address. That null test picks the add or the
     * modify request, and the message code used on failure.
     */
    private String mF_id;
    /**
     * Message codes for mHandler; handleMessage treats both replies the same way.
     */
    private static final int OK_ADDUSERADDRESS = 1;
    private static final int OK_MODIFYUSERADDRESS = 2;
    /**
     * mUserId and the order values that onCreate reads from the intent are not used on this
     * screen. They are only handed back, unchanged, in the intent that finishPage builds.
     */
    private String mUserId;
    private String mScore;
    private ArrayList<MyShoppingCartByUserIdJson.data> mData;
    private GetMallInfoJson.product mGetScoreProductJson;
    private String mInvoiceId;
    private ArrayList<GetGiftCarJson.Data> mGiftCardList;
    private ArrayList<GetMyValidatedCouponJson.data> mCouponidList;
    private boolean mIsOK;
    private List<GetUserAddressJson.UserAddress> mUserAddressList;
    private int mDefaultPos;
    private boolean mIsChoose = false;
    private String mChoose;
    public static Activity_address_manage instance = null;
    private String mTotalPrice;
    private String mAppointmentTime;
    private String mProductid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_save);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Present only when editing, and its fields prefill the form in the block below.
        mUserAddress = (GetUserAddressJson.UserAddress) intent.getSerializableExtra("userAddress");
        mChoose = intent.getStringExtra("choose");
        mScore = intent.getStringExtra("Score");
        mProductid = intent.getStringExtra("mProductid");
        mTotalPrice = intent.getStringExtra("mTotalPrice");
        mAppointmentTime = intent.getStringExtra("AppointmentTime");
        mData = (ArrayList<MyShoppingCartByUserIdJson.data>) intent.getSerializableExtra("data");
        mUserId = intent.getStringExtra("mUserId");
        mGetScoreProductJson = (GetMallInfoJson.product) intent.getSerializableExtra("getScoreProductJson");
        mInvoiceId = intent.getStringExtra("invoiceId");
        mGiftCardList = (ArrayList<GetGiftCarJson.Data>) intent.getSerializableExtra("giftCardList");
        mCouponidList = (ArrayList<GetMyValidatedCouponJson.data>) intent.getSerializableExtra("CouponidList");

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //电话号码正则表达式
        mTelRegex_tel = "[1][3456789]\\d{9}";
        mTelRegex_email = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        if (mUserAddress != null){
            mEtDetailAddress.setText(mUserAddress.getAddress());
            mF_id = mUserAddress.getF_Id();
            mEtEmail.setText(mUserAddress.getEmail());
            mEtName.setText(mUserAddress.getShipTo());
            mEtTel.setText(mUserAddress.getPhone());
            String regionFullName_app = mUserAddress.getRegionFullName_App();
            // Only a three-part comma list replaces the defaults. An empty name, one without a
            // comma, or one with two or four parts leaves the region at its defaults.
            if (!TextUtils.isEmpty(regionFullName_app)&&regionFullName_app.contains(",")){
                String[] split = regionFullName_app.split(",");
                if (split.length==3){
                    mProvince =split[0];
                    mCity =split[1];
                    mArea =split[2];
                }
            }
            // Written only when editing; for a new address the row keeps what the layout shows
            // until the picker sets it.
            mTvChoseAddress.setText(mProvince+","+mCity+","+mArea);
        }
        mTvTitleName.setText("新建地址");
    }

    @OnClick({R.id.ll_back, R.id.bt_log_out ,R.id.ll_chose_address})
    public void onClick(View view) {
        // Single handler for the three clicks bound by the ViewBinder, told apart by view id.
        switch (view.getId()) {
            case R.id.ll_back:
                finishPage();
                break;
            case R.id.bt_log_out:
                // Must run first, because the checks below read only the fields it refreshes from
                // the views.
                getETname();
                if (TextUtils.isEmpty(mName)){
                    ToastUtil.showToast(Activity_address_save.this,"收件人未填写");
                }else if(!TextUtils.isEmpty(mEmail)&&!mEmail.matches(mTelRegex_email)){
                    ToastUtil.showToast(Activity_address_save.this,"请输入正确的邮箱地址");
                }else if (TextUtils.isEmpty(mTel)||!mTel.matches(mTelRegex_tel)){
                    ToastUtil.showToast(Activity_address_save.this,"请输入正确的手机号");
                }else if(TextUtils.isEmpty(mProvince)){
                    ToastUtil.showToast(Activity_address_save.this,"请选择地址未");
                }else if(TextUtils.isEmpty(mDetailAddress)){
                    ToastUtil.showToast(Activity_address_save.this,"详细地址未填写");
                }else {
                    // The request uses a blocking execute, so it runs on a new thread. Results
                    // come back only through mHandler, which touches the views on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A known address id sends the modify request keyed by that id;
                                // otherwise a new address is added. The region goes as one string,
                                // its three parts joined with commas.
                                if (mF_id!=null){
                                    requestToModifyUserAddress("https://mall.shop.example/app/Login/ModifyUserAddress","",mEmail,mTel,mName,mProvince+","+mCity+","+mArea,mDetailAddress,mF_id);
                                }else {
                                    requestToAddUserAddress("https://mall.shop.example/app/Login/AddUserAddress","",mEmail,mTel,mName,mProvince+","+mCity+","+mArea,mDetailAddress);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A failed call posts a message with no body, which handleMessage
                                // turns into the plain failure toast.
                                mHandler.obtainMessage(mF_id != null ? OK_MODIFYUSERADDRESS : OK_ADDUSERADDRESS).sendToTarget();
                            }
                        }
                    }).start();
                }
                break;
            case R.id.ll_chose_address:
                // The picker opens preset to the current region, and its listener below stores the
                // user's choice in mProvince, mCity and mArea.
                mMChangeAddressPopwindow = new ChangeAddressPopwindow(Activity_address_save.this, mProvince, mCity, mArea,mIsOK);
                mMChangeAddressPopwindow.setAddress(mProvince, mCity, mArea);

                mMChangeAddressPopwindow.showAtLocation(mTvChoseAddress, Gravity.BOTTOM, 0, 0);
                mMChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
                    @Override
                    public void onClick(String province, String city, String area) {
                        // For this one city the row shows only province and city. getETname then
                        // parses two parts and leaves mArea as it is set below, so the picker's
                        // area is still sent.
                        if (city.equals("济源市")){
                            mTvChoseAddress.setText(province + "," + city);
                        }else {
                            mTvChoseAddress.setText(province + "," + city + "," + area);
                        }
                        mProvince = province;
                        mCity = city;
                        mArea = area;
                    }
                });
                break;
        }
    }

    /**
     * 获取填写的地址
     */
    private void getETname() {
        // Reverses the display format: two parts set province and city, three set all three, and
        // any other count leaves the region unchanged. Text without a comma clears all three,
        // which fails the region check in onClick.
        String choseAddress = mTvChoseAddress.getText().toString();
        if (!TextUtils.isEmpty(choseAddress)&&choseAddress.contains(",")){
            String[] split = choseAddress.split(",");
            if (split.length==2){
                mProvince =split[0];
                mCity =split[1];
            }else if (split.length==3){
                mProvince =split[0];
                mCity =split[1];
                mArea =split[2];
            }
        }else {
            mProvince ="";
            mCity ="";
            mArea ="";
        }
        // Values are trimmed, so input of only spaces counts as empty in the checks.
        mName = mEtName.getText().toString().trim();
        mTel = mEtTel.getText().toString().trim();
        mDetailAddress = mEtDetailAddress.getText().toString().trim();
        mEmail=mEtEmail.getText().toString().trim();
    }

    /**
     * 关闭当前界面去查询
     */
    private void finishPage() {
        // Finishes the running address list screen, if its static instance is set, before a fresh
        // one is started with the current context.
        if (Activity_address_manage.instance!=null){
            Activity_address_manage.instance.finish();
        }

        Intent intent = new Intent(this,Activity_address_manage.class);
        intent.putExtra("mUserId", mUserId);
        intent.putExtra("Score", mScore);
        intent.putExtra("mProductid", mProductid);
        intent.putExtra("choose", mChoose);
        intent.putExtra("getScoreProductJson",mGetScoreProductJson);
        intent.putExtra("data", mData);
        intent.putExtra("invoiceId", mInvoiceId);
        intent.putExtra("CouponidList", mCouponidList);
        intent.putExtra("giftCardList", mGiftCardList);
        intent.putExtra("mTotalPrice", mTotalPrice);
        intent.putExtra("AppointmentTime", mAppointmentTime);
        // The order input bundle is passed straight through from this screen's own launching
        // intent.
        intent.putExtra("orderInput", getIntent().getBundleExtra("orderInput"));
        startActivity(intent);
        // Ends this screen after launching the list, so leaving by back and leaving after a save
        // both return to a fresh list.
        finish();
    }

    /**
     * Synchronous call, made only from the worker thread in onClick. A successful response posts
     * its body to mHandler; an error status posts a message without a body.
     */
    private void requestToAddUserAddress(String url, String userid,String Email,  String phone, String ShipTo,String RegionFullName_App ,String Address) throws IOException {
        // Parameter names are the server's form fields; the modify request sends the same set plus
        // keyValue.
        Response response = OkHttpUtils.
                post(url).
                tag(this).
                cacheKey("AddUserAddress").
                params("userid",userid).
                params("phone",phone).
                params("Email",Email).
                params("ShipTo",ShipTo).
                params("RegionFullName_App",RegionFullName_App).
                params("Address",Address).
                cacheMode(CacheMode.DEFAULT).
                execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_ADDUSERADDRESS, result).sendToTarget();
        } else {
            // Closes the unread body to release the connection before reporting the failure.
            response.body().close();
            mHandler.obtainMessage(OK_ADDUSERADDRESS).sendToTarget();
        }
    }

    /**
     * Works like the add request, but posts to the modify URL, sends the edited address id as
     * keyValue, and reports under OK_MODIFYUSERADDRESS. It is likewise synchronous and is called
     * only from the worker thread.
     */
    private void requestToModifyUserAddress(String url, String userid,String Email,  String phone, String ShipTo,String RegionFullName_App ,String Address ,String keyValue) throws IOException {
        Response response = OkHttpUtils.
                post(url).
                tag(this).
                cacheKey("ModifyUserAddress").
                params("userid",userid).
                params("phone",phone).
                params("Email",Email).
                params("ShipTo",ShipTo).
                params("RegionFullName_App",RegionFullName_App).
                params("Address",Address).
                params("keyValue",keyValue).
                cacheMode(CacheMode.DEFAULT).
                execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_MODIFYUSERADDRESS, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_MODIFYUSERADDRESS).sendToTarget();
        }
    }

    /**
     * Created on the main thread while the activity is constructed, so messages from the request
     * thread are handled on the main looper, where touching views and starting activities is
     * allowed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            com.google.gson.Gson gson = new Gson();
            // A message without a body, from an error status or a failed call, shows only the
            // failure toast. One with a body is parsed as GetDefaultJson.
            if (msg.obj != null && !TextUtils.isEmpty("" + msg.obj.toString())) {
                switch (msg.what) {
                    case OK_ADDUSERADDRESS:
                        try {
                            GetDefaultJson deleteJson = gson.fromJson(msg.obj.toString(), GetDefaultJson.class);
                            String result = deleteJson.getResult();
                            // Success is any result containing the text true, and it leaves for
                            // the list; anything else shows the failure toast. A missing result or
                            // malformed JSON throws inside the try and is only printed, so nothing
                            // is shown.
                            if (result.contains("true")){
                                finishPage();
                            }else {
                                ToastUtil.showToast(Activity_address_save.this, "操作失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case OK_MODIFYUSERADDRESS:
                        try {
                            GetDefaultJson deleteJson = gson.fromJson(msg.obj.toString(), GetDefaultJson.class);
                            String result = deleteJson.getResult();
                            if (result.contains("true")){
                                finishPage();
                            }else {
                                ToastUtil.showToast(Activity_address_save.this, "操作失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } else {
                ToastUtil.showToast(Activity_address_save.this, "操作失败");
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also goes through finishPage, so the list is rebuilt with the order
        // context, and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
