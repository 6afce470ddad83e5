/*
 * Shows the current user's referrer and lets them bind a referral code, either typed in or scanned
 * from a QR code. It also lists the members tied to them, and each row opens an orders screen.
 * Network calls run on short-lived background threads that post raw response strings to mHandler
 * under a what code; the handler runs on the main thread, parses with Gson and updates the views.
 * At startup the referrer and member requests run in parallel, so their replies can arrive in
 * either order. A successful bind hides the code entry and scan rows and fetches the referrer
 * again.
 */
package com.tellator.www.yyb.activity_yyb;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetAllPartner;
import com.tellator.www.yyb.bean_yyb.GetBindRcode;
import com.tellator.www.yyb.bean_yyb.GetMyMemberJson;
import com.tellator.www.yyb.bean_yyb.GetMyRecommended;
import com.tellator.www.yyb.bean_yyb.GetMyReferee;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class Activity_partner_yyb extends AppCompatActivity {

    /**
     * Message what codes that route each background reply to its branch in mHandler;
     * OK_GETMYMEMBER below belongs to the same set, so the values must stay distinct.
     */
    private static final int OK_GETMYRECOMMENDED = 4;
    private static final int OK_BINDRCODE = 2;
    private static final int OK_GETMYREFEREE = 3;

    /**
     * Pattern for an 11-digit mobile number: a 1, then a digit from 3 to 9, then nine more digits;
     * set in initUI and used to decide whether the referrer's account is masked.
     */
    private String mTelRegex;
    private MyAdapter mYAdapter;
    /**
     * User id taken from the starting Intent under "UserId"; sent with every request and forwarded
     * to the orders screen.
     */
    private String mUserId;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.ll_head_saoyisao)
    LinearLayout mLlHeadSaoyisao;
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    @Bind(R.id.et_yaoqingma)
    EditText mEtYaoqingma;
    @Bind(R.id.bt_bangding)
    Button mBtBangding;
    @Bind(R.id.ll_yaoqing_edittext)
    LinearLayout mLlYaoqingEdittext;

    @Bind(R.id.tv_myreferee)
    TextView mTvMyreferee;
    private static final int OK_GETMYMEMBER = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_yyb);
        ButterKnife.bind(this);
        //获得userid
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("UserId");
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // initUI must run after ButterKnife.bind, since it sets a listener on the bound list view.
        initUI();
        initData();
    }

    /**
     * Shows the loading dialog and starts two independent threads, one for the referrer and one
     * for the member list. Only the member-list branch in mHandler dismisses the dialog, and that
     * request reports failures as the string "false" so the dialog can still close.
     */
    private void initData() {
        DialogUtils.initDialog(this);// 显示dialog
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetMyreFeree("http://shop.example/app/login/getmyreferee", mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetMyMember("http://shop.example/Web/UserCenter/GetMyMember", mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                    // "false" is not a JSON array, so the OK_GETMYMEMBER branch lands in its
                    // catch, which toasts, hides the list and dismisses the dialog.
                    mHandler.obtainMessage(OK_GETMYMEMBER, "false").sendToTarget();
                }
            }
        }).start();
    }


    private void initUI() {

        mTelRegex = "[1][3456789]\\d{9}";

        //ListView 点击事件响应
        mLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mGetMyMemberJson_yybList, the same list the adapter is built
                // from, so each row and its data stay aligned; the list is filled only after the
                // member reply arrives.
                GetMyMemberJson getMyMemberJson = mGetMyMemberJson_yybList.get(position);

                Intent intent = new Intent(Activity_partner_yyb.this, Activity_partner_orders_yyb.class);
                intent.putExtra("MyMemberJson", getMyMemberJson);
                intent.putExtra("UserId", mUserId);
                startActivity(intent);
            }
        });

    }

    /**
     * Shared click handler for the views given listeners by the binder; the title view is wired
     * here but has no case, so clicking it does nothing.
     */
    @OnClick({R.id.ll_back, R.id.tv_title_name, R.id.iv_head_right, R.id.ll_head_saoyisao, R.id.bt_bangding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回点击响应事件
                finish();

                break;
            // The header icon and the scan row both open the scanner, passing through the camera
            // permission check first.
            case R.id.iv_head_right:
            case R.id.ll_head_saoyisao:
                //打开二维码扫描界面
                autoObtainCameraPermission();
                break;
            case R.id.bt_bangding:
                //按钮点击响应 提交服务器
                mMyaoqing = mEtYaoqingma.getText().toString();
                if (!TextUtils.isEmpty(mMyaoqing)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestTBindRCode("http://shop.example/app/Login/BindRCode", mUserId, mMyaoqing);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The failure toast is posted to mHandler because toasts must be
                                // shown from the main thread, not this worker thread.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(Activity_partner_yyb.this, "绑定失败");
                                    }
                                });
                            }

                        }
                    }).start();
                } else {
                    ToastUtil.showToast(this, "验证码不能为空!");
                }
                break;
        }
    }

    /**
     * Request code for the scanner activity, matched in onActivityResult; distinct from the
     * permission request code 5.
     */
    private static final int REQUEST_CODE = 1;
    private String mMyaoqing;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            // The scanner reports through extras: result_type 1 carries the decoded text under
            // result_string, which fills the code field for the user to submit; result_type 2
            // shows a decode-failure toast. A missing Intent or bundle is ignored.
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    mEtYaoqingma.setText(result);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(Activity_partner_yyb.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Posts the user id and code synchronously, so it must run off the main thread. A successful
     * body goes to mHandler as OK_BINDRCODE; a non-2xx reply closes the body and throws, which the
     * caller turns into a failure toast.
     */
    private void requestTBindRCode(String BindRCode, String userid, String rcode) throws IOException {
        Response response = OkHttpUtils.post(BindRCode)
                .tag(this)
                .cacheKey("BindRCode")
                .params("userid", userid)
                .params("rcode", rcode)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String string = response.body().string();
            mHandler.obtainMessage(OK_BINDRCODE, string).sendToTarget();
        } else {
            response.body().close();
            throw new IOException("HTTP " + response.code());
        }
    }

    /**
     * Same pattern as requestTBindRCode with only the user id, posted as OK_GETMYREFEREE. On a
     * non-2xx reply the body is closed and nothing is posted, so the referrer row keeps its
     * current state.
     */
    private void requestToGetMyreFeree(String getAllPartner, String userid) throws IOException {
        Response response = OkHttpUtils.post(getAllPartner)
                .tag(this)
                .cacheKey("GetMyreFeree")
                .params("userid", userid)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String string = response.body().string();
            mHandler.obtainMessage(OK_GETMYREFEREE, string).sendToTarget();
        } else {
            response.body().close();
        }
    }


    /**
     * Created while the Activity is constructed on the main thread, so handleMessage runs there
     * and may touch views. msg.obj holds the raw response string from a request method or the
     * "false" placeholder.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Bind reply: success means the server message contains the success text. Then the
                // scan and code-entry rows are hidden and the referrer is re-fetched so its name
                // appears; otherwise the server message itself is toasted. Parse errors are only
                // logged.
                case OK_BINDRCODE:
                    try {
                        Gson gson = new Gson();
                        GetBindRcode getBindRcode = gson.fromJson(msg.obj.toString(), GetBindRcode.class);
                        String getBindRcodeMsg = getBindRcode.getMsg();
                        if (!TextUtils.isEmpty(getBindRcodeMsg) && getBindRcodeMsg.contains("成功")) {
                            ToastUtil.showToast(Activity_partner_yyb.this, "绑定成功");
                            mLlHeadSaoyisao.setVisibility(View.GONE);
                            mLlYaoqingEdittext.setVisibility(View.GONE);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        requestToGetMyreFeree("http://shop.example/app/login/getmyreferee", mUserId);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();

                        } else {
                            ToastUtil.showToast(Activity_partner_yyb.this, getBindRcodeMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Referrer reply: a non-empty message lacking the no-referrer text means a
                // referrer exists, so the entry rows are hidden and a name is shown. An empty
                // message or the no-referrer text makes the rows visible so a code can be bound.
                case OK_GETMYREFEREE:
                    try {
                        Gson gson = new Gson();

                        GetMyReferee getMyReferee = gson.fromJson(msg.obj.toString(), GetMyReferee.class);
                        getMyReferee.getResult();
                        String msgString = getMyReferee.getMsg();
                        if (!TextUtils.isEmpty(msgString) && !msgString.contains("该用户没有上线")) {
                            mLlHeadSaoyisao.setVisibility(View.GONE);
                            mLlYaoqingEdittext.setVisibility(View.GONE);
                            GetMyReferee.Data data = getMyReferee.getData();
                            if (data != null) {
                                String f_RealName = data.getF_RealName();
                                String f_NickName = data.getF_NickName();
                                String f_Account = data.getF_Account();
                                // Display name preference: nickname first, then real name, then
                                // the account.
                                if (!TextUtils.isEmpty(f_NickName)) {
                                    mTvMyreferee.setText(f_NickName);
                                } else if (!TextUtils.isEmpty(f_RealName)) {
                                    mTvMyreferee.setText(f_RealName);
                                } else {
                                    // An account that fully matches the phone pattern has the
                                    // characters at indexes 3 to 6 replaced by asterisks, e.g.
                                    // 13912345678 becomes 139****5678; any other account is shown
                                    // unchanged.
                                    if (!TextUtils.isEmpty(f_Account) && f_Account.matches(mTelRegex) && f_Account.length() > 6) {
                                        StringBuilder builder = new StringBuilder();
                                        for (int i = 0; i < f_Account.length(); i++) {
                                            char c = f_Account.charAt(i);
                                            if (i >= 3 && i <= 6) {
                                                builder.append('*');
                                            } else {
                                                builder.append(c);
                                            }
                                        }
                                        String replaceId_card = builder.toString();
                                        mTvMyreferee.setText(replaceId_card);
                                    } else {
                                        mTvMyreferee.setText(f_Account);
                                    }
                                }
                            }
                        } else {
                            mLlHeadSaoyisao.setVisibility(View.VISIBLE);
                            mLlYaoqingEdittext.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case OK_GETMYRECOMMENDED:
                    try {
                        Gson gson = new Gson();
                        GetMyRecommended getMyRecommended = gson.fromJson(msg.obj.toString(), GetMyRecommended.class);
                        getMyRecommended.getResult();
                        String msgString = getMyRecommended.getMsg();
                        List<GetMyRecommended.Data> data = getMyRecommended.getData();
                        List<GetAllPartner> listview_partnerList = new ArrayList<>();
                        if (!TextUtils.isEmpty(msgString) || msgString.contains("成功")) {
                            for (int i = 0; i < data.size(); i++) {
                                String name = data.get(i).getName();
                                String pinyin = data.get(i).getPinyin();
                                if (pinyin.equals("1")) {
                                    pinyin = "*";
                                }
                                listview_partnerList.add(new GetAllPartner(pinyin, name));
                            }

                        } else {
                            mLvListview.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //listview 数据显示
                case OK_GETMYMEMBER:
                    Gson gson = new Gson();
                    try {
                        JsonParser jsonParser = new JsonParser();
                        // The body must be a top-level JSON array, with each element mapped to
                        // GetMyMemberJson; anything else, including the "false" placeholder,
                        // throws into the catch below.
                        JsonArray Jarray = jsonParser.parse(msg.obj.toString()).getAsJsonArray();

                        mGetMyMemberJson_yybList = new ArrayList<>();

                        for (JsonElement obj : Jarray) {

                            GetMyMemberJson cse = gson.fromJson(obj, GetMyMemberJson.class);
                            mGetMyMemberJson_yybList.add(cse);
                        }
                        // An empty array hides the list rather than showing an empty adapter.
                        if (mGetMyMemberJson_yybList != null && mGetMyMemberJson_yybList.size() != 0) {
                            mYAdapter = new MyAdapter(mGetMyMemberJson_yybList);
                            mLvListview.setAdapter(new MyAdapter(mGetMyMemberJson_yybList));
                        } else {
                            mLvListview.setVisibility(View.GONE);
                        }
                        // The dialog opened in initData is dismissed on both the success and
                        // failure paths of this branch.
                        DialogUtils.dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(Activity_partner_yyb.this, "当前无数据");
                        mLvListview.setVisibility(View.GONE);
                        DialogUtils.dismissDialog();
                    }
                    break;

            }

        }
    };
    private List<GetMyMemberJson> mGetMyMemberJson_yybList;

    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 5;

    /**
     * Opens the scanner at once if camera access is already granted. Otherwise it requests camera
     * and storage access, and onRequestPermissionsResult opens the scanner once granted. If the
     * user has refused before, a toast says so before asking again.
     */
    private void autoObtainCameraPermission() {
        //先判断有没有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showToast(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
        } else {
            //已有权限，直接打开扫描界面
            Intent intent = new Intent(Activity_partner_yyb.this, CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    //6.0运行权限回调处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only the first result is checked, matching CAMERA, the first entry in the
                // request array; the storage result does not affect whether the scanner opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Activity_partner_yyb.this, CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ToastUtil.showToast(Activity_partner_yyb.this, "请允许打开相机！！");
                }
                break;
        }
    }

    /**
     * Adapter over the member list; rows reuse convertView through ViewHolder tags, and an empty
     * hospital or phone gets placeholder text.
     */
    private class MyAdapter extends BaseAdapter {
        private final List<GetMyMemberJson> PartnerList;

        public MyAdapter(List<GetMyMemberJson> getAllPartnerList) {
            PartnerList = getAllPartnerList;
        }

        @Override
        public int getCount() {
            return PartnerList.size();
        }

        @Override
        public Object getItem(int position) {
            return PartnerList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row inflates the layout and caches its three TextViews in a holder stored as
            // the view's tag; a recycled row reads the holder back and skips the lookups.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_partner_yyb.this, R.layout.partner_my_member_list_item_yyb, null);
                holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.mTvHospital = (TextView) convertView.findViewById(R.id.tv_hospital);
                holder.mTvPhone = (TextView) convertView.findViewById(R.id.tv_phone);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetMyMemberJson Partner = PartnerList.get(position);
            String name = Partner.getName();
            String phone = Partner.getPhone();
            String hospital = Partner.getHospital();
            holder.mTvName.setText(name);
            holder.mTvHospital.setText(TextUtils.isEmpty(hospital) ? "暂无医院信息" : hospital);
            holder.mTvPhone.setText(TextUtils.isEmpty(phone) ? "暂无电话信息" : phone);
            return convertView;
        }
    }

    private class ViewHolder {
        TextView mTvName;
        TextView mTvHospital;
        TextView mTvPhone;
    }

    /**
     * GET with the user id as a query parameter, run synchronously off the main thread. Success
     * posts the body as OK_GETMYMEMBER; a non-2xx reply closes the body and posts "false" so the
     * handler still hides the list and dismisses the dialog.
     */
    private void requestToGetMyMember(String Url, String UserId) throws IOException {
        Response response = OkHttpUtils.get(Url)
                .tag(this)
                .cacheKey("GetMyMember")
                .params("UserId", UserId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String string = response.body().string();
            mHandler.obtainMessage(OK_GETMYMEMBER, string).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_GETMYMEMBER, "false").sendToTarget();
        }
    }

}
