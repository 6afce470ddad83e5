/*
 * Lets the user attach gift cards to an order: it reads the order state from the launching intent,
 * queries a typed card number's balance on a background thread, checks the returned card on the
 * main thread through mHandler, and lists accepted cards with a selectable mark. The click
 * listener, the handler and the adapter all work on the one mGiftCardList instance. mPsd is
 * written when add is pressed and read later by both the worker thread and the handler. Saving
 * restarts the order confirmation screen with every received extra and the updated card list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetGiftCarJson;
import com.tellator.www.yyb.bean_yyb.GetMyValidatedCouponJson;
import com.tellator.www.yyb.bean_yyb.GetUserAddressJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.ui.CardInputEditText;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_gift_card extends AppCompatActivity {
    /**
     * Used for both outcomes of the balance query; the handler tells them apart by whether the
     * message object is empty.
     */
    private static final int OK_QUERYBALANCEBYCARD = 1;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.et_yanzheng)
    CardInputEditText mEtYanzheng;
    @Bind(R.id.ll_yanzheng_clear)
    LinearLayout mLlYanzhengClear;
    @Bind(R.id.bt_add)
    Button mBtAdd;
    @Bind(R.id.lv_listview)
    MyListView mLvListview;
    @Bind(R.id.bt_save)
    Button mBtSave;
    private String mUserId;
    private MyAdapterOfGiftCar mAdapter;
    private String mChoose;
    private String mTotalPrice;
    private String mProdectStr;
    private String mAppointmentTime;
    private ArrayList<GetMyValidatedCouponJson.data> mCouponidList;
    private String mInvoiceId;
    private GetUserAddressJson.UserAddress mUserAddress;
    /**
     * Cart items; a queried card is only accepted if its product id appears among them.
     */
    private ArrayList<MyShoppingCartByUserIdJson.data> mData;
    /**
     * Shared by reference with the adapter, so changes to its entries show once the list is
     * refreshed; it is non-null after onCreate.
     */
    private ArrayList<GetGiftCarJson.Data> mGiftCardList;
    /**
     * Kept as a field because the worker thread sends it and the handler later stores it on the
     * accepted card.
     */
    private String mPsd;
    private ArrayList<String> mStringArrayList;
    private ArrayList<MyShoppingCartByUserIdJson.data> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // These extra keys match the ones setFinishPage writes, so the order state passes to this
        // screen and back unchanged.
        mUserId = intent.getStringExtra("mUserId");
        mChoose = intent.getStringExtra("choose");
        mTotalPrice = intent.getStringExtra("mTotalPrice");
        mProdectStr = intent.getStringExtra("mProdectStr");
        mAppointmentTime = intent.getStringExtra("AppointmentTime");
        mData = (ArrayList<MyShoppingCartByUserIdJson.data>) intent.getSerializableExtra("mData");
        mUserAddress = (GetUserAddressJson.UserAddress) intent.
                getSerializableExtra("userAddress");
        mCouponidList = (ArrayList<GetMyValidatedCouponJson.data>) intent.
                getSerializableExtra("CouponidList");// 历史优惠卷所选的优惠卷
        mGiftCardList = (ArrayList<GetGiftCarJson.Data>) intent.
                getSerializableExtra("giftCardList");
        // The list is null when no cards were chosen earlier; an empty list lets the adapter and
        // the duplicate check work without null checks.
        if (mGiftCardList==null){
            mGiftCardList = new ArrayList<>();
        }
        mInvoiceId = intent.getStringExtra("invoiceId");
        initUI();
    }

    private void initUI() {
        mTvTitleName.setText("礼品卡");
        mStringArrayList = new ArrayList<>();
        mAdapter = new MyAdapterOfGiftCar(mGiftCardList);
        mLvListview.setAdapter(mAdapter);
        mLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the flag on the shared object itself, so the selection is carried back in
                // giftCardList when saving.
                GetGiftCarJson.Data data = mGiftCardList.get(position);
                if (data.isSelected()) {
                    data.setSelected(false);
                } else {
                    data.setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.ll_back, R.id.bt_add, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_add:
                // The card number is read through the edit text's space-free getter; an empty
                // value stops here with a toast asking for the card number.
                mPsd = mEtYanzheng.getTextWithoutSpace();
                if (TextUtils.isEmpty(mPsd)) {
                    ToastUtil.showToast(this, "请输入卡号");
                    break;
                }
                // The request below blocks until the response arrives, so it runs off the main
                // thread, and its result reaches the UI only through mHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String mUrl = "https://mall.example/CommonPF/Card/QueryBalanceByCard";
                            requestToQueryBalanceByCard(mUrl, mUserId, mPsd);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An I/O failure posts an empty string, which the handler turns into
                            // the no-data toast.
                            mHandler.obtainMessage(OK_QUERYBALANCEBYCARD, "").sendToTarget();
                        }
                    }
                }).start();
                break;
            case R.id.bt_save:
                setFinishPage();
                break;
        }
    }

    private void setFinishPage() {
        // Any existing confirmation screen is finished first, so only the one started below stays
        // on the back stack.
        if (Activity_order_confirmation.instance != null) {
            Activity_order_confirmation.instance.finish();
        }
        Intent intent = new Intent(this, Activity_order_confirmation.class);
        intent.putExtra("mUserId", mUserId);
        intent.putExtra("mProdectStr", mProdectStr);
        intent.putExtra("mData", mData);
        intent.putExtra("userAddress", mUserAddress);
        intent.putExtra("invoiceId", mInvoiceId);
        intent.putExtra("CouponidList", mCouponidList);
        intent.putExtra("giftCardList", mGiftCardList);
        intent.putExtra("AppointmentTime", mAppointmentTime);
        // The orderInput bundle is taken straight from this screen's own launching intent and
        // forwarded untouched.
        intent.putExtra("orderInput", getIntent().getBundleExtra("orderInput"));
        intent.putExtra("mTotalPrice", mTotalPrice);
        startActivity(intent);
        finish();
    }

    /**
     * A synchronous POST that sends the user id and the card number as "password", tagged with
     * this activity and cached under a fixed key in default cache mode.
     */
    private void requestToQueryBalanceByCard(String mUrl, String mUserId, String mPsd) throws IOException {
        Response response = OkHttpUtils.post(mUrl)
                .tag(this)
                .cacheKey("QUERYBALANCEBYCARD")
                .params("user", mUserId)
                .params("password", mPsd)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // On a non-success response an empty message is posted, which shows the no-data toast.
        if (response.isSuccessful()) {
            // The body is read on the worker thread, and the raw JSON string is handed to the
            // handler for parsing.
            String string = response.body().string();
            mHandler.obtainMessage(OK_QUERYBALANCEBYCARD, string).sendToTarget();
        } else {
            // The unread body is closed so that the connection is released.
            response.body().close();
            mHandler.obtainMessage(OK_QUERYBALANCEBYCARD, "").sendToTarget();
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there and can touch the list and views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null or empty object covers both the failed request and the I/O error.
            if (msg.obj == null || TextUtils.isEmpty("" + msg.obj.toString())) {
                ToastUtil.showToast(Activity_gift_card.this, "当前无数据");
                return;
            }
            switch (msg.what) {
                case OK_QUERYBALANCEBYCARD:
                    try {
                        Gson gson = new Gson();
                        GetGiftCarJson getGiftCarJson = gson.fromJson("" + msg.obj.toString(), GetGiftCarJson.class);
                        GetGiftCarJson.Data data = getGiftCarJson.getData();
                        String errorMsg = getGiftCarJson.getErrorMsg();
                        // No data means the server matched no card, so the user is asked for the
                        // correct password and the list is not rebuilt.
                        if (data == null) {
                            ToastUtil.showToast(Activity_gift_card.this, "请输入正确的密码!");
                            return;
                        } else {
                            String consumeState = data.getConsumeState();
                            // A card whose consumeState is the string "true" is rejected as
                            // already used; break leaves the switch and skips the list refresh.
                            if (!TextUtils.isEmpty(consumeState)&&consumeState.equals("true")) {
                                ToastUtil.showToast(Activity_gift_card.this, "该卡已经使用过");
                                break;
                            } else {
                                ArrayList<String> listproductId = new ArrayList<String>();
                                // The card's product must be in the cart. For example, with cart
                                // products A and B and a card for product C, the toast names C and
                                // asks the user to add it first.
                                for (int i = 0; i < mData.size(); i++) {
                                    String productId = mData.get(i).getProductId();
                                    listproductId.add(productId);
                                }
                                if (!TextUtils.isEmpty(data.getProductId())&&listproductId.contains(data.getProductId())){
                                    ArrayList<String> list = new ArrayList<>();
                                    // Duplicates are detected by card number against the cards
                                    // already in the list.
                                    if (mGiftCardList.size()!=0){
                                        for (int i = 0; i < mGiftCardList.size(); i++) {
                                            GetGiftCarJson.Data data2 = mGiftCardList.get(i);
                                            String cardNo = data2.getCardNo();
                                            list.add(cardNo);
                                        }
                                    }
                                    if (!list.contains(data.getCardNo())){
                                        String code = data.getCode();
                                        // The code field holds the card's balance. A code of "0"
                                        // parses to 0.0 and triggers the zero-balance toast, while
                                        // any other value adds the card.
                                        double gold = Double.parseDouble(code);
                                        if (!TextUtils.isEmpty(code) && gold==0){
                                            ToastUtil.showToast(Activity_gift_card.this,"该卡余额为零!");
                                        } else {
                                            // The entered number is kept on the card object, so it
                                            // travels with giftCardList to the next screen.
                                            data.setPassword(mPsd);
                                            mGiftCardList.add(data);
                                        }
                                    }else {
                                        ToastUtil.showToast(Activity_gift_card.this,"请勿重复添加");
                                    }
                                }else {
                                    ToastUtil.showToast(Activity_gift_card.this,"购物车内无该产品!请先添加"+data.getProductName());
                                }
                            }
                            // Reached after every product-check outcome (added, duplicate, zero
                            // balance or missing product), so the list is redrawn from the shared
                            // list each time.
                            mAdapter = new MyAdapterOfGiftCar(mGiftCardList);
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
     * Holds the caller's list by reference rather than a copy, which is why item clicks only need
     * notifyDataSetChanged.
     */
    public class MyAdapterOfGiftCar extends BaseAdapter {
        private final ArrayList<GetGiftCarJson.Data> list;


        public MyAdapterOfGiftCar(ArrayList<GetGiftCarJson.Data> userAddressList) {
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
            // The row position doubles as the item id, since cards have no numeric id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then reused through the ViewHolder stored in the view's
            // tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_gift_card.this, R.layout.my_gift_card_list_item, null);
                holder.mTvCode = (TextView) convertView.findViewById(R.id.tv_code);
                holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GetGiftCarJson.Data data = list.get(position);
            holder.mTvCode.setText(data.getCardNo());
            // Shows the product name, or when it is empty the code divided by 100. For example, a
            // code of "2500" displays as "25.0".
            holder.mTvName.setText(TextUtils.isEmpty(data.getProductName()) ? "" + Double.parseDouble(data.getCode()) / 100
                    : data.getProductName());
            boolean selected = data.isSelected();
            // The mark reflects the flag toggled in the item click listener.
            if (selected) {
                holder.mIvPic.setImageResource(R.mipmap.address_selected);
            } else {
                holder.mIvPic.setImageResource(R.mipmap.address_noselect);
            }
            return convertView;
        }

        /**
         * Caches the row's three child views so that reused rows skip the findViewById lookups.
         */
        class ViewHolder {
            TextView mTvCode;
            TextView mTvName;
            ImageView mIvPic;
        }
    }
}
