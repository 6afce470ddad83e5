/*
 * Lists the user's saved shipping addresses and lets the user set a default, edit, delete or add
 * an address. When opened with a "choose" extra, it lets the user pick an address and hands it to
 * an order-confirmation screen. Each server call runs on a new background thread with OkHttpUtils'
 * blocking execute and posts the raw response body to mHandler under a message code. The handler
 * parses the body with Gson on the main thread, then changes mUserAddressList and refreshes the
 * adapter. Order extras received in onCreate are kept in fields and copied into whichever screen
 * is opened next.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class Activity_address_manage extends AppCompatActivity {

    /**
     * Message codes shared by the request methods, which send them, and mHandler, which switches
     * on them.
     */
    private static final int OK_GETDEFAULTUSERADDRESS = 1;
    private static final int OK_GETUSERADDRESS = 2;
    private static final int OK_SETDEFAULTUSERADDRESS = 3;
    private static final int OK_DELETEUSERADDRESS = 4;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.lv_listview)
    MyListView mLvListview;
    @Bind(R.id.bt_log_out)
    Button mBtLogOut;
    /**
     * The adapter wraps this same list object, so the handler's in-place changes show after
     * notifyDataSetChanged. It stays null until the first fetch parses.
     */
    private List<GetUserAddressJson.UserAddress> mUserAddressList;
    private MyAdapterOfaddressmanage mYAdapter;
    private int mDefaultPos;
    /**
     * Row whose set-default area was tapped last. It is written on the main thread before the
     * request starts.
     */
    private int mClickedPos;
    /**
     * True when the "choose" extra is non-empty. It decides whether picking a row or leaving the
     * screen opens a confirmation screen or just closes this one.
     */
    private boolean mIsChoose = false;
    /**
     * The value "car" sends a picked address to the cart confirmation screen instead of the
     * single-product one.
     */
    private String mChoose;
    private ArrayList<MyShoppingCartByUserIdJson.data> mData;
    /**
     * A non-empty value selects the points-purchase confirmation path and overrides mChoose.
     */
    private String mScore;
    private GetMallInfoJson.product mGetScoreProductJson;
    private String mInvoiceId;
    private ArrayList<GetGiftCarJson.Data> mGiftCardList;
    private ArrayList<GetMyValidatedCouponJson.data> mCouponidList;
    private String mTotalPrice;
    private String mProductid;
    public static Activity_address_manage instance = null;
    private String mAppointmentTime;
    private String mUserId;

    /**
     * A Handler built with no Looper argument uses the creating thread's looper, the main thread
     * here, so handleMessage can touch the list view.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A request only posts when its HTTP status is successful, so this toast shows for an
            // empty response body, not for a failed request.
            if (msg.obj == null || TextUtils.isEmpty("" + msg.obj.toString())) {
                ToastUtil.showToast(Activity_address_manage.this, "当前无数据");
                return;
            }
            switch (msg.what) {
                case OK_GETDEFAULTUSERADDRESS:
                    new Gson();

                    break;

                case OK_GETUSERADDRESS://获取用户关联的地址
                    try {
                        Gson gson2 = new Gson();
                        // The result must be non-null and must not contain "false". Otherwise a
                        // NullPointerException lands in the catch, or the toast shows, and the
                        // current list stays as it was.
                        GetUserAddressJson getUserAddressJson = gson2.fromJson(msg.obj.toString(), GetUserAddressJson.class);
                        if (getUserAddressJson.getResult().contains("false")) {
                            ToastUtil.showToast(Activity_address_manage.this, "获取用户地址失败!");
                            return;
                        }
                        // Each successful fetch replaces the list and builds a fresh adapter
                        // rather than updating the old one.
                        mUserAddressList = getUserAddressJson.getData();
                        mYAdapter = new MyAdapterOfaddressmanage(mUserAddressList);
                        mLvListview.setAdapter(mYAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case OK_SETDEFAULTUSERADDRESS://设置默认用户地址

                    try {
                        Gson gson3 = new Gson();
                        GetDefaultJson getDefaultJson1 = gson3.fromJson(msg.obj.toString(), GetDefaultJson.class);
                        // Success is any result string containing "true". Every other response
                        // shows a failure toast and leaves the flags unchanged.
                        if (getDefaultJson1.getResult().contains("true")) {
                            // Exactly one address, the one at mClickedPos, ends up flagged as
                            // default; all others are cleared.
                            for (int i = 0; i < mUserAddressList.size(); i++) {
                                if (mClickedPos == i) {
                                    mUserAddressList.get(i).setIsDefault(true);
                                } else {
                                    mUserAddressList.get(i).setIsDefault(false);
                                }
                            }
                            if (mYAdapter != null) {
                                mYAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(Activity_address_manage.this, "操作失败!");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                case OK_DELETEUSERADDRESS://删除用户地址

                    try {
                        Gson gson4 = new Gson();
                        // The delete request appends "@" and the row position to the body. For
                        // example, "{...}@2" splits into the JSON and "2", and row 2 is removed.
                        if (msg.obj.toString().contains("@")) {
                            String[] split = msg.obj.toString().split("@");
                            GetDefaultJson deleteJson = gson4.fromJson(split[0], GetDefaultJson.class);
                            if (deleteJson.getResult().contains("true")) {
                                // Integer.parseInt yields a primitive int, so List.remove(int)
                                // removes by index, not by value. The index is the row position
                                // captured when the delete button was bound.
                                mUserAddressList.remove(Integer.parseInt(split[1]));
                                if (mYAdapter != null) {
                                    mYAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtil.showToast(Activity_address_manage.this, "操作失败!");
                                return;
                            }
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        // The bind must follow setContentView so the ids resolve, and it must precede initUI,
        // which writes to mTvTitleName.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mChoose = intent.getStringExtra("choose");
        mScore = intent.getStringExtra("Score");//表明积分确认购买
        mTotalPrice = intent.getStringExtra("mTotalPrice");
        mProductid = intent.getStringExtra("mProductid");
        mAppointmentTime = intent.getStringExtra("AppointmentTime");
        // Unchecked casts of Serializable extras. Each extra absent from the intent leaves its
        // field null, and these fields are later forwarded as they are.
        mData = (ArrayList<MyShoppingCartByUserIdJson.data>) intent.getSerializableExtra("data");
        mUserId = intent.getStringExtra("mUserId");
        mGetScoreProductJson = (GetMallInfoJson.product) intent.getSerializableExtra("getScoreProductJson");//接收积分信息
        mInvoiceId = intent.getStringExtra("invoiceId");
        mGiftCardList = (ArrayList<GetGiftCarJson.Data>) intent.getSerializableExtra("giftCardList");
        mCouponidList = (ArrayList<GetMyValidatedCouponJson.data>) intent.getSerializableExtra("CouponidList");
        if (!TextUtils.isEmpty(mChoose)) {
            mIsChoose = true;
        } else {
            mIsChoose = false;
        }
        // initUI runs before initData, and the fetch it starts fills the list asynchronously.
        initUI();
        initData();
    }

    private void initData() {

        //获取用户的全部地址
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetUserAddress("https://shop.example/app/Login/GetUserAddress");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Rows appear only after the handler sets the adapter, so mUserAddressList is non-null
        // whenever a row is tapped.
        mLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //解析出选中的地址
                GetUserAddressJson.UserAddress userAddress = mUserAddressList.get(position);
                //跳转到订单确认页
                getFinishPage(userAddress);
            }
        });
    }

    /**
     * In choose mode this picks the next screen in this order: points order if mScore is
     * non-empty, otherwise cart confirmation when mChoose is "car", otherwise product
     * confirmation. Any open instance of that screen is finished first, so only the new one
     * remains. Then the address and all stored order extras go into the intent. Outside choose
     * mode it just closes this screen. userAddress may be null when called from the back handlers.
     */
    private void getFinishPage(GetUserAddressJson.UserAddress userAddress) {
        if (mIsChoose) {
            //跳转到订单确认页（选中地址了）
            Intent intent;
            if (TextUtils.isEmpty(mScore)) {
                if (!TextUtils.isEmpty(mChoose) && mChoose.equals("car")) {
                    if (Activity_order_confirmation_card.instance != null) {
                        Activity_order_confirmation_card.instance.finish();
                    }
                    intent = new Intent(Activity_address_manage.this, Activity_order_confirmation_card.class);//购物车确认
                } else {
                    if (Activity_order_confirmation.instance != null) {
                        Activity_order_confirmation.instance.finish();
                    }
                    intent = new Intent(Activity_address_manage.this, Activity_order_confirmation.class);//产品确认
                }
            } else {
                // The points-order path is the only one that also receives the points product
                // extra.
                if (Activity_Score_order.instance != null) {
                    Activity_Score_order.instance.finish();
                }
                intent = new Intent(Activity_address_manage.this, Activity_Score_order.class);//积分确认
                intent.putExtra("getScoreProductJson", mGetScoreProductJson);
            }
            intent.putExtra("userAddress", userAddress);
            intent.putExtra("data", mData);
            intent.putExtra("mUserId", mUserId);
            intent.putExtra("mProductid", mProductid);
            intent.putExtra("invoiceId", mInvoiceId);
            intent.putExtra("CouponidList", mCouponidList);
            intent.putExtra("giftCardList", mGiftCardList);
            intent.putExtra("mTotalPrice", mTotalPrice);
            intent.putExtra("AppointmentTime", mAppointmentTime);
            // The order-input bundle is copied straight from the intent that opened this screen
            // rather than from a field.
            intent.putExtra("orderInput", getIntent().getBundleExtra("orderInput"));
            startActivity(intent);
            // This screen closes so that backing out of the confirmation screen does not return to
            // the address list.
            finish();
        } else {
            //单纯返回上一页（没有选中地址）
            finish();
        }
    }

    private void initUI() {
        mTvTitleName.setText("我的地址");
    }

    @OnClick({R.id.ll_back, R.id.bt_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            // The confirmation screen is reopened with a null address only when the list has
            // loaded and is empty. While the fetch is pending (list null), or when addresses
            // exist, back just closes this screen.
            case R.id.ll_back:
                if (mUserAddressList != null && mUserAddressList.size() == 0) {
                    getFinishPage(null);
                } else {
                    finish();
                }
                break;
            // The add button opens the address-save screen with every order extra so that screen
            // can continue the purchase flow. This screen closes.
            case R.id.bt_log_out:
                Intent intent = new Intent(Activity_address_manage.this, Activity_address_save.class);
                intent.putExtra("data", mData);
                intent.putExtra("choose", mChoose);
                intent.putExtra("Score", mScore);
                intent.putExtra("mProductid", mProductid);
                intent.putExtra("invoiceId", mInvoiceId);
                intent.putExtra("CouponidList", mCouponidList);
                intent.putExtra("giftCardList", mGiftCardList);
                intent.putExtra("mTotalPrice", mTotalPrice);
                intent.putExtra("AppointmentTime", mAppointmentTime);
                intent.putExtra("orderInput", getIntent().getBundleExtra("orderInput"));
                intent.putExtra("mUserId", mUserId);
                intent.putExtra("getScoreProductJson", mGetScoreProductJson);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key follows the same rule as the back row. Returning false after
            // handling it stops the default back processing.
            if (mUserAddressList != null && mUserAddressList.size() == 0) {
                getFinishPage(null);
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Adapter over the list passed in, which is the activity's mUserAddressList, so removals and
     * flag changes made by the handler show on the next notify.
     */
    public class MyAdapterOfaddressmanage extends BaseAdapter {

        private final List<GetUserAddressJson.UserAddress> list;

        public MyAdapterOfaddressmanage(List<GetUserAddressJson.UserAddress> userAddressList) {
            this.list = userAddressList;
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
            // The row id is the position, and the delete flow likewise identifies a row by its
            // position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Recycled rows reuse their ViewHolder, so all text, images and listeners below are
            // reset on every call to avoid showing a previous row's data.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_address_manage.this, R.layout.my_address_manage_list_item, null);
                holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.mTvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
                holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.mTvEmail = (TextView) convertView.findViewById(R.id.tv_email);
                holder.mTvAddressDetail = (TextView) convertView.findViewById(R.id.tv_address_detail);
                holder.mLlSetDefault = (LinearLayout) convertView.findViewById(R.id.ll_set_default);
                holder.mLlRedact = (LinearLayout) convertView.findViewById(R.id.ll_redact);
                holder.mLlDelete = (LinearLayout) convertView.findViewById(R.id.ll_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            /**
             *
             * 展示数据
             */
            final GetUserAddressJson.UserAddress userAddress = list.get(position);
            // The server key of this address is captured for the click listeners and sent as the
            // keyValue parameter.
            final String f_id = userAddress.getF_Id();
            holder.mTvName.setText(userAddress.getShipTo());
            holder.mTvPhone.setText(userAddress.getPhone());
            holder.mTvEmail.setText(userAddress.getEmail());
            holder.mTvAddressDetail.setText(userAddress.getRegionFullName_App() + "  " + userAddress.getAddress());
            // The listener is removed and clicks disabled on the default row because a recycled
            // view may still carry a set-default listener from a non-default row.
            if (userAddress.getIsDefault()) {
                // mDefaultPos follows the last rendered default row.
                mDefaultPos = position;
                holder.mIvPic.setImageResource(R.mipmap.address_selected);
                holder.mLlSetDefault.setOnClickListener(null);
                holder.mLlSetDefault.setClickable(false);
            } else {
                holder.mIvPic.setImageResource(R.mipmap.address_noselect);
                //设置默认地址的点击事件
                holder.mLlSetDefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Must be set before the request starts, because the response handler
                        // reads mClickedPos to decide which row becomes default.
                        mClickedPos = position;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The response is posted with OK_SETDEFAULTUSERADDRESS, and
                                    // the handler then marks mClickedPos as the only default.
                                    requestToSetDefaultUserAddress("https://shop.example/app/Login/SetDefaultUserAddress", f_id);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
            }

            //设置重新编辑按钮的点击事件
            holder.mLlRedact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Editing passes only the tapped address, without the order extras, and closes
                    // this screen.
                    Intent intent = new Intent(Activity_address_manage.this, Activity_address_save.class);
                    intent.putExtra("userAddress", userAddress);
                    startActivity(intent);
                    finish();
                }
            });
            //设置删除按钮的点击事件
            holder.mLlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A confirmation dialog guards deletion. The request starts only from its yes
                    // button.
                    final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(Activity_address_manage.this,true);
                    myDialogForWarning.setVisibilit(true);
                    myDialogForWarning.setmTvchange("是否删除本条地址");
                    myDialogForWarning.setYesOnclickListener("是", new MyDialogForWarning.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The row position travels with the request and comes back
                                        // appended to the response so the handler knows which row
                                        // to drop.
                                        requestToDeleteUserAddress("https://shop.example/app/Login/DeleteUserAddress", f_id, position);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            // Window alpha is restored to fully opaque before dismissing, undoing
                            // the 0.4 dimming applied when the dialog opened.
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1.0f; // 0.0-1.0      解除背景昏色
                            getWindow().setAttributes(lp);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            myDialogForWarning.dismiss();
                        }
                    });
                    myDialogForWarning.setNoOnclickListener("否", new MyDialogForWarning.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1.0f; // 0.0-1.0      解除背景昏色
                            getWindow().setAttributes(lp);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            myDialogForWarning.dismiss();
                        }
                    });
                    myDialogForWarning.show();
                    // The activity window is dimmed to 0.4 after show. Each dialog button restores
                    // the alpha to 1.0 before dismissing.
                    WindowManager.LayoutParams lp=getWindow().getAttributes();
                    lp.alpha=0.4f;//背景蒙上昏色
                    getWindow().setAttributes(lp);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    // The dialog is not cancelable, so only the two buttons can close it. Both
                    // restore the window alpha, and no other exit would leave the screen dimmed.
                    myDialogForWarning.setCancelable(false);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView mTvName;
            TextView mTvPhone;
            ImageView mIvPic;
            TextView mTvEmail;
            TextView mTvAddressDetail;
            LinearLayout mLlSetDefault;
            LinearLayout mLlRedact;
            LinearLayout mLlDelete;

        }
    }

    //获取用户关联的地址
    private void requestToGetUserAddress(String url) throws IOException {
        // Runs synchronously on the calling thread, so callers start it on a worker thread. The
        // cache key and CacheMode.DEFAULT are passed to OkHttpUtils' caching layer.
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("GetUserAddress")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // On a successful status the whole body is read as a string and posted. Otherwise the body
        // is closed and nothing is posted, so the UI gets no update.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETUSERADDRESS, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    //删除用户地址
    private void requestToDeleteUserAddress(String url, String keyValue, int position) throws IOException {
        // Posts the address key as keyValue. An IOException propagates to the worker thread that
        // called this method.
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("DeleteUserAddress")
                .params("keyValue", keyValue)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            // The position is appended after "@" because the handler only receives this single
            // string.
            String result = response.body().string() + "@" + position;
            mHandler.obtainMessage(OK_DELETEUSERADDRESS, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    //设置默认用户地址
    private void requestToSetDefaultUserAddress(String Url, String keyValue) throws IOException {
        // Same request pattern as the delete call, but the response is posted unchanged because
        // the handler reads the target row from mClickedPos.
        Response response = OkHttpUtils
                .post(Url)
                .tag(this)
                .cacheKey("SetDefaultUserAddress")
                .params("keyValue", keyValue)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_SETDEFAULTUSERADDRESS, result).sendToTarget();
        } else {
            response.body().close();
        }
    }


}
