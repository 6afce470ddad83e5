/*
 * Shows a form for one person's name, gender, age, phone and three history texts, filled from a
 * passed-in contact when editing or left blank when creating, and saves or deletes that record on
 * a server. Save and delete each run a blocking POST on a new thread and hand the response body to
 * mHandler, which runs on the main thread, reads the code field and either leaves the screen or
 * shows a failure toast. Gender lives only in mIsMan, and getUserInfo snapshots it with all text
 * fields just before validation. Back and every success path leave through finishPage.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import com.tellator.www.yyb.bean_yyb.GetContacaJson;
import com.tellator.www.yyb.bean_yyb.GetDeleteDeterminedPersonJson;
import com.tellator.www.yyb.bean_yyb.GetGiftCarJson;
import com.tellator.www.yyb.bean_yyb.GetMyValidatedCouponJson;
import com.tellator.www.yyb.bean_yyb.GetUserAddressJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class Activity_my_contacts_detail extends AppCompatActivity {
    /**
     * Message what values shared by the request methods and handleMessage; OK_ADDDETERMINEPERSON
     * is sent for both new and edited records.
     */
    private static final int OK_DELETEDETERMINEDPERSON = 1;
    private static final int OK_ADDDETERMINEPERSON = 2;
    private static final int OK_UPDATEDETERMINEDPERSON = 3;
    /**
     * Created during field initialisation on the main thread, so it is bound to the main looper;
     * worker threads send results here so toasts and finishPage run on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the raw response body string; a null or empty body shows the no-data
            // toast whichever request sent it.
            if (msg.obj != null&&!TextUtils.isEmpty(""+msg.obj.toString())) {
                switch (msg.what) {
                    case OK_DELETEDETERMINEDPERSON:
                        try {
                            Gson gson = new Gson();
                            // Only the code field is read; a parse failure or a null result object
                            // falls into the catch below and shows the delete-failed toast.
                            GetDeleteDeterminedPersonJson getDeleteDeterminedPersonJson=gson.fromJson(msg.obj.toString(),GetDeleteDeterminedPersonJson.class);
                            String code_delete=getDeleteDeterminedPersonJson.getCode();
                            if (!TextUtils.isEmpty(code_delete)) {
                                // Code "1" means success and leaves the screen; "0" shows a
                                // failure toast, and any other non-empty code shows nothing and
                                // keeps the user on this page.
                                if ("1".equals(code_delete)) {
                                    finishPage();
                                } else if("0".equals(code_delete)) {
                                    ToastUtil.showToast(Activity_my_contacts_detail.this,"删除失败!");
                                }
                            } else {
                                ToastUtil.showToast(Activity_my_contacts_detail.this,"删除失败!");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(Activity_my_contacts_detail.this,"删除失败!");
                        }
                        break;
                    case OK_ADDDETERMINEPERSON:
                        try {
                            Gson gson = new Gson();
                            // The add/update reply is parsed with the same response class as
                            // delete, and again only its code field is read.
                            GetDeleteDeterminedPersonJson getDeleteDeterminedPersonJson=gson.fromJson(msg.obj.toString(),GetDeleteDeterminedPersonJson.class);
                            String code_add=getDeleteDeterminedPersonJson.getCode();
                            if (!TextUtils.isEmpty(code_add)) {
                                if ("1".equals(code_add)) {
                                    finishPage();
                                } else {
                                    // A code other than "1" picks the toast by mode: type "add"
                                    // reports a failed add, anything else, including a missing
                                    // type, a failed modify.
                                    if (!TextUtils.isEmpty(mType)&&mType.equals("add")) {
                                        ToastUtil.showToast(Activity_my_contacts_detail.this,"新增失败!");
                                    } else {
                                        ToastUtil.showToast(Activity_my_contacts_detail.this,"修改失败!");
                                    }
                                }
                            } else {
                                ToastUtil.showToast(Activity_my_contacts_detail.this,"保存失败!");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(Activity_my_contacts_detail.this,"保存失败!");
                        }
                        break;
                }
            } else {
                ToastUtil.showToast(Activity_my_contacts_detail.this, "当前无数据");
            }
        }
    };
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
    @Bind(R.id.rb_man)
    ImageView mRbMan;
    @Bind(R.id.ll_man)
    LinearLayout mLlMan;
    @Bind(R.id.rb_woman)
    ImageView mRbWoman;
    @Bind(R.id.ll_woman)
    LinearLayout mLlWoman;
    @Bind(R.id.et_age)
    EditText mEtAge;
    @Bind(R.id.et_tel)
    EditText mEtTel;
    @Bind(R.id.bt_save)
    Button mBtSave;
    @Bind(R.id.bt_delete)
    Button mBtDelete;
    @Bind(R.id.et_medication_history)
    EditText mEtMedicationHistory;
    @Bind(R.id.et_diseases_history)
    EditText mEtDiseasesHistory;
    @Bind(R.id.et_p_illnessDiagnose)
    EditText mEtPIllnessDiagnose;
    /**
     * Contact passed in by the caller when editing; when null the form starts blank with female
     * selected.
     */
    private GetContacaJson.Contaca mContaca;
    /**
     * Current gender selection, true for male and false for female; written only by setGenderImage
     * and read by getUserInfo.
     */
    private boolean mIsMan;
    private String mName;
    private String mAge;
    private String mTel;
    private String mType;
    private GetUserAddressJson.UserAddress mUserAddress;
    private String mUserId;
    private String mDiseasesHistory;
    private String mGender;
    /**
     * Server id of the edited record, set only in initData; with no contact passed in it stays
     * null and is sent that way in the save request.
     */
    private String mId;
    private String mMedicationHistory;
    private String mPIllnessDiagnose;
    private String mTelRegex_tel;
    /**
     * These fields are not used by the form; they are read from the launching intent and handed
     * back in finishPage so the list screen receives them again.
     */
    private String mProdectStr;
    private String mInvoiceId;
    private String mAppointmentTime;
    private ArrayList<GetMyValidatedCouponJson.data> mCouponidList;
    private String mPosition;
    private List<GetContacaJson.Contaca> mGetContacaJsonResult;
    private ArrayList<GetGiftCarJson.Data> mGiftCardList;
    private ArrayList<MyShoppingCartByUserIdJson.data> mData;

    /**
     * All launch extras are read up front, so finishPage has them even if the user leaves
     * immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contacts_detail);
        ButterKnife.bind(this);

        // Keeps the soft keyboard hidden when the screen opens instead of raising it for one of
        // the EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mUserId = intent.getStringExtra("mUserId");
        mPosition = intent.getStringExtra("position");
        mContaca =(GetContacaJson.Contaca) intent.getSerializableExtra("contaca");
        mProdectStr = intent.getStringExtra("mProdectStr");
        mInvoiceId = intent.getStringExtra("invoiceId");
        mAppointmentTime = intent.getStringExtra("AppointmentTime");
        mData = (ArrayList<MyShoppingCartByUserIdJson.data>) getIntent().getSerializableExtra("mData");
        mUserAddress = (GetUserAddressJson.UserAddress) getIntent().getSerializableExtra("userAddress");
        mCouponidList = (ArrayList<GetMyValidatedCouponJson.data>) getIntent().getSerializableExtra("CouponidList");
        mGiftCardList = (ArrayList<GetGiftCarJson.Data>) getIntent().getSerializableExtra("giftCardList");
        // Used with String.matches, so the whole input must fit: 11 digits, first digit 1, second
        // digit 3 to 9. For example 13912345678 passes, while 12912345678 (second digit 2) and any
        // 10-digit number fail.
        mTelRegex_tel = "[1][3456789]\\d{9}";
        // Only the exact type "add" counts as creation; null or any other value shows the edit
        // title and the delete button.
        if((!TextUtils.isEmpty(mType))&& (mType.equals("add"))){
            //新建
            mBtDelete.setVisibility(View.GONE);
            mTvTitleName.setText("新建检测者信息");
        }else{
            //修改
            mTvTitleName.setText("修改检测者信息");
            mBtDelete.setVisibility(View.VISIBLE);
        }

        // initData sets the gender itself; without a contact, setGenderImage(0) still runs so one
        // mark is shown selected and mIsMan matches it.
        if (mContaca!=null){
            initData();
        } else {
            setGenderImage(0);
        }
    }

    /**
     * Called only when mContaca is non-null; copies the contact's id into mId and its values into
     * the form.
     */
    private void initData() {
        // Any gender string other than exactly "男" selects female.
        if (mContaca.getGender().equals("男")){
            setGenderImage(1);
        }else {
            setGenderImage(0);
        }
        mId = mContaca.getId();
        mEtName.setText(mContaca.getName());
        mEtAge.setText(mContaca.getAge());
        mEtTel.setText(mContaca.getPhone());
        mEtMedicationHistory.setText(mContaca.getMedicalHistory());
        mEtDiseasesHistory.setText(mContaca.getDrugHistory());
        mEtPIllnessDiagnose.setText(mContaca.getFamilyHistory());
    }

    /**
     * Single entry point for all five clickable views, reached through the binder's listeners and
     * dispatched on view id.
     */
    @OnClick({R.id.ll_back, R.id.bt_save, R.id.ll_man, R.id.ll_woman,R.id.bt_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finishPage();
                break;
            case R.id.bt_save:
                // Fields are read into members first so the checks and the request use one
                // snapshot; checks run name, then phone, then age, and stop at the first failure
                // with a toast.
                getUserInfo();
                if(TextUtils.isEmpty(mName)){
                    ToastUtil.showToast(this,"请输入姓名");
                    return;
                }
                if((TextUtils.isEmpty(mTel))||(!mTel.matches(mTelRegex_tel))){
                    ToastUtil.showToast(this,"请输入正确的手机号");
                    return;
                }
                if(TextUtils.isEmpty(mAge)){
                    ToastUtil.showToast(this,"请输入年龄");
                    return;
                }
                // execute() blocks, so the request runs off the main thread; the IOException path
                // posts its toast through mHandler because a Toast needs a looper thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToAddDeterminePerson("https://mall.example/Weixin/Order/AddDeterminePerson",mUserId,mId,mName,mGender,mAge,mTel,mMedicationHistory,mDiseasesHistory,mPIllnessDiagnose);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showToastOnUi("保存失败!");
                        }
                    }
                }).start();
                break;
            case R.id.ll_man:
                setGenderImage(1);
                break;
            case R.id.ll_woman:
                setGenderImage(0);
                break;
            case R.id.bt_delete:
                // Deletion goes through a confirm dialog; nothing is sent unless the user picks
                // the yes button.
                final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(this, true);
                myDialogForWarning.setVisibilit(true);
                myDialogForWarning.setmTvchange("是否删除");
                myDialogForWarning.setYesOnclickListener("是", new MyDialogForWarning
                        .onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The request starts before the window is restored and the dialog
                        // dismissed; its result arrives later through mHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    requestToDeleteDeterminedPerson("http://mall.example/Weixin/Order/DeleteDeterminedPerson",mUserId,mId);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    showToastOnUi("删除失败!");
                                }
                            }
                        }).start();
                        WindowManager.LayoutParams lp = Activity_my_contacts_detail.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        Activity_my_contacts_detail.this.getWindow().setAttributes(lp);
                        Activity_my_contacts_detail.this.getWindow().addFlags(WindowManager
                                .LayoutParams
                                .FLAG_DIM_BEHIND);
                        myDialogForWarning.dismiss();
                    }
                });
                myDialogForWarning.setNoOnclickListener("否", new MyDialogForWarning
                        .onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        WindowManager.LayoutParams lp = Activity_my_contacts_detail.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        Activity_my_contacts_detail.this.getWindow().setAttributes(lp);
                        Activity_my_contacts_detail.this.getWindow().addFlags(WindowManager
                                .LayoutParams
                                .FLAG_DIM_BEHIND);
                        myDialogForWarning.dismiss();
                    }
                });
                myDialogForWarning.show();
                // While the dialog is up the activity window is drawn at 40% opacity; both buttons
                // set alpha back to 1 before dismissing.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.4f;
                getWindow().setAttributes(lp);
                getWindow().addFlags(WindowManager
                        .LayoutParams
                        .FLAG_DIM_BEHIND);
                // Not cancelable, so back or an outside tap cannot close it without going through
                // a button that restores the window alpha.
                myDialogForWarning.setCancelable(false);
                break;
        }
    }

    /**
     * 保存用户信息
     */
    private void getUserInfo() {
        // The gender strings sent to the server are "男" or "女", the same value initData compares
        // against.
        if (mIsMan) {
            mGender = "男";
        } else {
            mGender = "女";
        }
        mName = mEtName.getText().toString();
        mAge = mEtAge.getText().toString();
        mTel = mEtTel.getText().toString();
        mMedicationHistory = mEtMedicationHistory.getText().toString();
        mDiseasesHistory = mEtDiseasesHistory.getText().toString();
        mPIllnessDiagnose = mEtPIllnessDiagnose.getText().toString();
    }

    /**
     * 设置性别选中图片
     *
     * @param gender 0 女 ; 1是 男
     */
    private void setGenderImage(int gender) {
        // Both marks are reset to unselected first so exactly one ends up selected; any value
        // other than 1 counts as female.
        mRbMan.setImageResource(R.mipmap.address_noselect);
        mRbWoman.setImageResource(R.mipmap.address_noselect);
        if (gender == 1) {
            mIsMan = true;
            mRbMan.setImageResource(R.mipmap.address_selected);
        } else {
            mIsMan = false;
            mRbWoman.setImageResource(R.mipmap.address_selected);
        }
    }

    /**
     * 删除检测人
     *
     * @param url    地址
     * @param user   用户id
     * @param id     检测人id
     * @throws IOException Io异常
     */
    private void requestToDeleteDeterminedPerson(String url, String user, String id) throws IOException {
        // tag(this) marks the request with this activity and a fixed cacheKey is used with
        // CacheMode.DEFAULT; execute() runs synchronously and its IOException is left to the
        // caller's catch.
        PostRequest tPostRequest = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("DeleteDeterminedPerson")
                .params("user", user)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT);
        Response response = tPostRequest.execute();
        // A success status hands the body string to mHandler for parsing; any other status closes
        // the body to release the connection and reports failure directly.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_DELETEDETERMINEDPERSON, result).sendToTarget();
        } else {
            response.body().close();
            showToastOnUi("删除失败!");
        }
    }

    /**
     * Lets worker threads show a toast by posting the call onto mHandler's main looper.
     */
    private void showToastOnUi(final String text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(Activity_my_contacts_detail.this, text);
            }
        });
    }
    /**
     * Arguments map by position to the posted keys, so the caller's argument order decides which
     * text is sent under medicalHistory, drugHistory and familyHistory.
     */
    private void requestToAddDeterminePerson(String url, String user,String id, String name,String gender,String age, String phone,String MedicalHistory,String DrugHistory,String FamilyHistory) throws IOException {
        PostRequest tPostRequest = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("AddDeterminePerson")
                .params("user", user)
                .params("id", id)
                .params("name", name)
                .params("gender", gender)
                .params("age", age)
                .params("phone", phone)
                .params("medicalHistory", MedicalHistory)
                .params("drugHistory", DrugHistory)
                .params("familyHistory", FamilyHistory)
                .cacheMode(CacheMode.DEFAULT);
        Response response = tPostRequest.execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_ADDDETERMINEPERSON, result).sendToTarget();
        } else {
            response.body().close();
            showToastOnUi("保存失败!");
        }
    }
    /**
     * The back key goes to finishPage instead of the default finish and the method returns false
     * for it; every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finishPage();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Finishes any running list activity through its static instance, then starts a fresh one and
     * finishes this screen, so the list is rebuilt rather than resumed. The values received in
     * onCreate are sent back, plus the orderInput bundle read straight from this activity's
     * intent.
     */
    private void finishPage(){
        if (Activity_my_contacts_manage.instance != null) {
            Activity_my_contacts_manage.instance.finish();
        }
        Intent intent = new Intent(Activity_my_contacts_detail.this, Activity_my_contacts_manage.class);
        intent.putExtra("mUserId", mUserId);
        intent.putExtra("position", mPosition);
        intent.putExtra("data", mData);
        intent.putExtra("userAddress", mUserAddress);
        intent.putExtra("position", mPosition);
        intent.putExtra("mProdectStr", mProdectStr);
        intent.putExtra("invoiceId", mInvoiceId);
        intent.putExtra("CouponidList", mCouponidList);
        intent.putExtra("giftCardList", mGiftCardList);
        intent.putExtra("AppointmentTime", mAppointmentTime);
        intent.putExtra("orderInput", getIntent().getBundleExtra("orderInput"));
        startActivity(intent);
        finish();
    }
}
