/*
 * Shows the user's contacts in a list and lets one be picked for an order, opened for editing, or
 * added. `onCreate` reads the order-flow state from the launching intent, then `initData` starts a
 * background POST whose response body reaches `mHandler` on the main thread. The handler parses
 * that body with Gson and installs an adapter over the parsed list. A row tap reads from that same
 * list. When `mPosition` is set, the tapped contact is written into the cart item at that index
 * and the order confirmation screen is rebuilt; otherwise the detail screen opens. Every path
 * forward passes the intent extras on unchanged and finishes this screen.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetContacaJson;
import com.tellator.www.yyb.bean_yyb.GetContacaJson.Contaca;
import com.tellator.www.yyb.bean_yyb.GetGiftCarJson;
import com.tellator.www.yyb.bean_yyb.GetMyValidatedCouponJson;
import com.tellator.www.yyb.bean_yyb.GetUserAddressJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class Activity_my_contacts_manage extends AppCompatActivity {

    /**
     * Message code `mHandler` matches to recognise the contact-list response.
     */
    private static final int OK_FINDDETERMINEDPERSONBYUSER = 1;
    private static final int OK_DELETEDETERMINEDPERSON = 2;
    private static final int OK_GETMYMEMBER = 3;
    /**
     * Static reference that other screens can use to reach the open instance. It is set in
     * `onCreate` and cleared in `onDestroy`.
     */
    public static Activity_my_contacts_manage instance = null;

    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.lv_listview)
    MyListView mLvListview;
    @Bind(R.id.bt_log_out)
    Button mBtLogOut;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    private MyAdapterOfcontactsmanage mAdapter;
    private GetUserAddressJson.UserAddress mUserAddress;
    /**
     * Stays null until a response is parsed, and is the same list object the adapter displays, so
     * row positions index straight into it.
     */
    private List<Contaca> mGetContacaJsonResult = null;
    private ArrayList<MyShoppingCartByUserIdJson.data> mData = null;
    /**
     * A non-empty value switches row taps into choose-for-order mode. It is a decimal index into
     * `mData`, and the text is parsed at tap time.
     */
    private String mPosition;
    private String mUserId;
    private String mProdectStr;
    private String mInvoiceId;
    private String mAppointmentTime;
    private ArrayList<GetMyValidatedCouponJson.data> mCouponidList = null;
    private ArrayList<GetGiftCarJson.Data> mGiftCardList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contacts);
        ButterKnife.bind(this);
        // Extras absent from the intent leave their fields null, and those nulls are forwarded as
        // they are to the next screen.
        Intent intent = getIntent();
        instance=Activity_my_contacts_manage.this;
        mPosition = intent.getStringExtra("position");
        mUserId = intent.getStringExtra("mUserId");
        mProdectStr = intent.getStringExtra("mProdectStr");
        mInvoiceId = intent.getStringExtra("invoiceId");
        mAppointmentTime = intent.getStringExtra("AppointmentTime");
        mData = (ArrayList<MyShoppingCartByUserIdJson.data>) intent.getSerializableExtra("data");
        mUserAddress = (GetUserAddressJson.UserAddress) intent.getSerializableExtra("userAddress");
        mCouponidList = (ArrayList<GetMyValidatedCouponJson.data>) intent.getSerializableExtra("CouponidList");
        mGiftCardList = (ArrayList<GetGiftCarJson.Data>) intent.getSerializableExtra("giftCardList");
        // `initData` only starts the request and sets the row listener. The list stays blank until
        // the handler installs the adapter.
        initData();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing only when the field still points here keeps an older instance's destroy from
        // wiping a newer instance's reference.
        if (instance == this) {
            instance = null;
        }
    }

    private void initData() {
        // `execute()` in the request method blocks, so the call runs on a new thread. The result
        // returns to the UI thread through `mHandler`.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToFindDeterminedPersonByUser("http://shop.example/Weixin/Order/FindDeterminedPersonByUser", mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();


        mLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Rows only exist after the handler has set this list, so a tap cannot arrive
                // while it is still null.
                Contaca contaca = mGetContacaJsonResult.get(position);
                if (!TextUtils.isEmpty(mPosition)) {
                    String name = contaca.getName();
                    // For example, a position of "2" selects the third cart item. Its contact id
                    // and name are overwritten in place, and the same `mData` list is sent as
                    // "mData" below, so the confirmation screen receives the choice.
                    MyShoppingCartByUserIdJson.data data = mData.get(Integer.parseInt(mPosition));
                    data.setContacaId(contaca.getId());
                    data.setContacaName(name);
                }
                if (!TextUtils.isEmpty(mPosition)) {
                    // Any existing confirmation screen is finished first, so only the freshly
                    // started one, carrying the updated extras, remains.
                    if (Activity_order_confirmation.instance != null) {
                        Activity_order_confirmation.instance.finish();
                    }
                    Intent intent = new Intent(Activity_my_contacts_manage.this, Activity_order_confirmation.class);
                    intent.putExtra("contaca", contaca);
                    intent.putExtra("mData", mData);
                    intent.putExtra("userAddress", mUserAddress);
                    intent.putExtra("position", mPosition);
                    intent.putExtra("mUserId", mUserId);
                    intent.putExtra("mProdectStr", mProdectStr);
                    intent.putExtra("invoiceId", mInvoiceId);
                    intent.putExtra("CouponidList", mCouponidList);
                    intent.putExtra("giftCardList", mGiftCardList);
                    intent.putExtra("AppointmentTime", mAppointmentTime);
                    // The "orderInput" bundle is taken from this activity's own intent rather than
                    // a field, and is passed through untouched.
                    intent.putExtra("orderInput", getIntent().getBundleExtra("orderInput"));
                    startActivity(intent);
                    // Finishing means pressing back on the next screen skips this list.
                    finish();
                } else {
                    // Without a position, the tapped contact is handed to the detail screen along
                    // with the rest of the order state.
                    Intent intent = new Intent(Activity_my_contacts_manage.this, Activity_my_contacts_detail.class);
                    intent.putExtra("contaca", contaca);
                    intent.putExtra("mData", mData);
                    intent.putExtra("userAddress", mUserAddress);
                    intent.putExtra("position", mPosition);
                    intent.putExtra("mUserId", mUserId);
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
        });

    }

    private void initUI() {
        mTvTitleName.setText("检测者管理");
    }

    @OnClick({R.id.ll_back, R.id.bt_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_log_out:
                // The "type" extra of "add", with no "contaca" extra, is what distinguishes this
                // launch from opening an existing contact.
                Intent intent = new Intent(Activity_my_contacts_manage.this, Activity_my_contacts_detail.class);
                intent.putExtra("type", "add");
                intent.putExtra("mData", mData);
                intent.putExtra("userAddress", mUserAddress);
                intent.putExtra("position", mPosition);
                intent.putExtra("mUserId", mUserId);
                intent.putExtra("mProdectStr", mProdectStr);
                intent.putExtra("invoiceId", mInvoiceId);
                intent.putExtra("CouponidList", mCouponidList);
                intent.putExtra("giftCardList", mGiftCardList);
                intent.putExtra("AppointmentTime", mAppointmentTime);
                intent.putExtra("orderInput", getIntent().getBundleExtra("orderInput"));
                startActivity(intent);
                finish();

                break;
        }
    }

    /**
     * The no-argument `Handler` attaches to the looper of the thread that builds the activity, so
     * `handleMessage` runs on the main thread where views may be touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null or empty body shows a "no data" toast and skips parsing. A failed HTTP
            // response sends no message at all, so it shows nothing.
            if (msg.obj == null || TextUtils.isEmpty(msg.obj + "")) {
                ToastUtil.showToast(Activity_my_contacts_manage.this, "当前无数据");
                return;
            }
            switch (msg.what) {
                case OK_FINDDETERMINEDPERSONBYUSER:
                    try {
                        Gson gson = new Gson();
                        // `getCode()` supplies the contact list. If it is null, no adapter is set,
                        // and a parse exception is printed with the earlier state left as it was.
                        GetContacaJson getContacaJson = gson.fromJson(msg.obj.toString(), GetContacaJson.class);
                        mGetContacaJsonResult = getContacaJson.getCode();
                        if (mGetContacaJsonResult != null) {

                            mAdapter = new MyAdapterOfcontactsmanage(mGetContacaJsonResult);
                            mLvListview.setAdapter(mAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }

        }
    };

    /**
     * 网络请求，获取网络返回Json
     */
    private void requestToFindDeterminedPersonByUser(String url, String user) throws IOException {
        // Synchronous POST of the user id under a fixed cache key. The caller must be off the main
        // thread, as `initData` arranges.
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("FindDeterminedPersonByUser")
                .params("user", user)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        // On success the body is read once as a string and posted. On failure the body is only
        // closed and no message is sent.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_FINDDETERMINEDPERSONBYUSER, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Wraps the given list without copying it, so changes to that list show up here once the list
     * view is refreshed. Item ids are simply positions.
     */
    public class MyAdapterOfcontactsmanage extends BaseAdapter {
        private final List<Contaca> list;

        public MyAdapterOfcontactsmanage(List<Contaca> userAddressList) {
            list = userAddressList;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates the layout and caches its four text views in a holder tag. A
            // recycled row reuses the holder and only rebinds the text.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_my_contacts_manage.this, R.layout.my_contacts_manage_list_item, null);
                holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.mTvGender = (TextView) convertView.findViewById(R.id.tv_gender);
                holder.mTvAge = (TextView) convertView.findViewById(R.id.tv_age);
                holder.mTvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Contaca contaca = list.get(position);
            holder.mTvName.setText(contaca.getName());
            holder.mTvGender.setText(contaca.getGender());
            holder.mTvAge.setText(contaca.getAge());
            holder.mTvPhone.setText(contaca.getPhone());

            return convertView;
        }

        class ViewHolder {
            TextView mTvName;
            TextView mTvGender;
            TextView mTvAge;
            TextView mTvPhone;
        }
    }
}
