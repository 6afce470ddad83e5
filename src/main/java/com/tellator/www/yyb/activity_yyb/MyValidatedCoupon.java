/*
 * Lets the user pick coupons for an order and hands the choice back to
 * Activity_order_confirmation. onCreate takes the order state from the launching intent; if a
 * coupon list came with it, that list is shown as is, otherwise a worker thread fetches coupons
 * and mHandler builds the list on the main thread. Tapping a row flips its selected flag in
 * mCouponidList, which the adapter reads directly. Back and confirm both close any open
 * confirmation screen and start a new one carrying the order state and the current list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetGiftCarJson;
import com.tellator.www.yyb.bean_yyb.GetMyValidatedCouponJson;
import com.tellator.www.yyb.bean_yyb.GetUserAddressJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class MyValidatedCoupon extends AppCompatActivity {
    @Bind(R.id.lv_listview)
    MyListView mLvListview;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    /**
     * The one list shared by the adapter, the row-click toggle and setFinishPage; its selected
     * flags are the user's choice. Null until it arrives in the intent or the handler builds it.
     */
    private ArrayList<GetMyValidatedCouponJson.data> mCouponidList;

    private static final int OK_GETMYVALIDATEDCOUPON = 1;
    /**
     * Like mData, mUserAddress, mInvoiceId, mAppointmentTime and mTotalPrice, only carried from
     * the incoming intent to the one setFinishPage builds.
     */
    private ArrayList<GetGiftCarJson.Data> mGiftCardList;
    private String mCouponidStr;
    private String mUserId;
    /**
     * Product description sent as productInfo in the coupon request and passed on unchanged.
     */
    private String mProdectStr;
    private MyAdapter mYAdapter;
    @Bind(R.id.tv_show_nothing)
    TextView mTvShowNothing;
    private String mStatu;
    private String mName;
    private String mChoose;
    private ArrayList<MyShoppingCartByUserIdJson.data> mData;
    private ArrayList<MyShoppingCartByUserIdJson.data> arrayList;
    private GetUserAddressJson.UserAddress mUserAddress;
    private String mInvoiceId;
    private String mTotalPrice;
    private String mAppointmentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_validated_coupon);

        // Runs before initData, which writes to the bound title and list views.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The key is "mUserId", the same key setFinishPage writes back.
        mUserId = intent.getStringExtra("mUserId");
        mChoose = intent.getStringExtra("choose");
        mProdectStr = intent.getStringExtra("mProdectStr");
        mData = (ArrayList<MyShoppingCartByUserIdJson.data>) intent.getSerializableExtra("mData");
        mUserAddress = (GetUserAddressJson.UserAddress) intent.getSerializableExtra("userAddress");
        mInvoiceId = intent.getStringExtra("invoiceId");
        mAppointmentTime = intent.getStringExtra("AppointmentTime");
        mCouponidList = (ArrayList<GetMyValidatedCouponJson.data>) intent.getSerializableExtra("CouponidList");
        mGiftCardList = (ArrayList<GetGiftCarJson.Data>) intent.getSerializableExtra("giftCardList");
        mTotalPrice = intent.getStringExtra("mTotalPrice");
        // Last, because it reads mCouponidList, mUserId and mProdectStr from the extras above.
        initData();
    }

    private void initData() {
        mTvTitleName.setText("我的优惠券");
        mLlHeadRight.setVisibility(View.VISIBLE);
        mTvHeadRight.setText("确定");

        // A list coming back from the confirmation screen is shown as it is, keeping its selected
        // flags, and no request is made.
        if (mCouponidList != null) {
            mYAdapter = new MyAdapter(mCouponidList);
            mLvListview.setAdapter(mYAdapter);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetMyValidatedCoupon("http://shop.example/App/Myorder/GetMyValidatedCoupon", mUserId,
                                mProdectStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Without this message a network failure would leave the screen blank with
                        // no feedback.
                        mHandler.obtainMessage(OK_GETMYVALIDATEDCOUPON, "").sendToTarget();
                    }
                }
            }).start();
        }

        // A tap changes only its own row, so several coupons can be selected at once.
        // mCouponidList is read at tap time, so after a fetch the list built by the handler is the
        // one toggled.
        mLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选中状态取反
                boolean selected = mCouponidList.get(position).isSelected();
                if (selected) {
                    mCouponidList.get(position).setSelected(false);
                } else {
                    mCouponidList.get(position).setSelected(true);
                }
                // The adapter holds this same list object, so a redraw is enough to show the new
                // check image.
                mYAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both the back button and the confirm text lead to setFinishPage, so backing out also returns
     * the current selections.
     */
    @OnClick({R.id.ll_back, R.id.ll_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                setFinishPage();
                break;
            case R.id.ll_head_right:
                setFinishPage();
                break;
        }
    }

    private void setFinishPage() {
        //先关闭上一个页面,然后跳转
        if (Activity_order_confirmation.instance != null) {
            Activity_order_confirmation.instance.finish();
        }

        // The new screen gets the same extra keys this activity read in onCreate, plus orderInput
        // forwarded untouched from this intent.
        Intent intent = new Intent(MyValidatedCoupon.this, Activity_order_confirmation.class);
        intent.putExtra("mUserId", mUserId);
        intent.putExtra("mProdectStr", mProdectStr);
        intent.putExtra("mData", mData);
        intent.putExtra("userAddress", mUserAddress);
        intent.putExtra("invoiceId", mInvoiceId);
        intent.putExtra("CouponidList", mCouponidList);
        intent.putExtra("giftCardList", mGiftCardList);
        intent.putExtra("AppointmentTime", mAppointmentTime);
        intent.putExtra("orderInput", getIntent().getBundleExtra("orderInput"));
        intent.putExtra("mTotalPrice", mTotalPrice);
        startActivity(intent);
        finish();
    }

    /**
     * Created on the main thread, so parsing and every view change here run there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // obj is the body string from requestToGetMyValidatedCoupon, or empty when the request
            // failed. An empty body only shows a toast.
            if (TextUtils.isEmpty(msg.obj.toString())) {
                ToastUtil.showToast(MyValidatedCoupon.this, "暂无数据!");
            } else {
                switch (msg.what) {
                    case OK_GETMYVALIDATEDCOUPON:
                        try {
                            Gson gson = new Gson();
                            // Any exception while parsing or reading the data lands in the catch
                            // below, which shows the same empty state as a missing list.
                            GetMyValidatedCouponJson getMyCouponJson = gson.fromJson(msg.obj.toString(), GetMyValidatedCouponJson.class);
                            getMyCouponJson.getState();
                            ArrayList<GetMyValidatedCouponJson.data> getMyCouponJsonData = getMyCouponJson.getData();

                            // A fresh list is built from the response; the adapter is attached
                            // only when there is at least one coupon.
                            mCouponidList = new ArrayList<>();

                            // Null and empty data end the same way: list hidden, empty text shown,
                            // toast raised.
                            if (getMyCouponJsonData != null) {
                                if (getMyCouponJsonData.size() == 0) {
                                    mLvListview.setVisibility(View.GONE);
                                    mTvShowNothing.setVisibility(View.VISIBLE);
                                    ToastUtil.showToast(MyValidatedCoupon.this, "暂无优惠券!");
                                } else {
                                    mCouponidList.addAll(getMyCouponJsonData);
                                    mYAdapter = new MyAdapter(mCouponidList);
                                    mLvListview.setAdapter(mYAdapter);
                                    mLvListview.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mLvListview.setVisibility(View.GONE);
                                mTvShowNothing.setVisibility(View.VISIBLE);
                                ToastUtil.showToast(MyValidatedCoupon.this, "暂无优惠券!");
                            }
                        } catch (Exception e) {
                            mLvListview.setVisibility(View.GONE);
                            mTvShowNothing.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(MyValidatedCoupon.this, "暂无优惠券!");
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    };

    /**
     * Blocking call; never run it on the main thread. The cache key stays the same whatever the
     * user or products. A non-success response sends an empty message.
     */
    private void requestToGetMyValidatedCoupon(String url, String userId, String productInfo) throws IOException {
        PostRequest postRequest = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("GetMyValidatedCoupon")
                .params("userId", userId)
                .params("productInfo", productInfo)
                .cacheMode(CacheMode.DEFAULT);

        Response response = postRequest.execute();

        // Each path here posts one message, so the handler gets either the body or an empty
        // string.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETMYVALIDATEDCOUPON, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_GETMYVALIDATEDCOUPON, "").sendToTarget();
        }
    }

    /**
     * Keeps the list reference it is given rather than a copy, so flag changes in mCouponidList
     * show after notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {
        private final ArrayList<GetMyValidatedCouponJson.data> Datalist;

        public MyAdapter(ArrayList<GetMyValidatedCouponJson.data> getMyCouponJsonData) {
            Datalist = getMyCouponJsonData;
        }

        @Override
        public int getCount() {
            // Both call sites pass a non-null list.
            return Datalist.size();
        }

        @Override
        public Object getItem(int position) {
            return Datalist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id; it is not a coupon id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its views looked up once; a recycled row returns its
            // cached ViewHolder through the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(MyValidatedCoupon.this, R.layout.fragment_my_validated_list_item, null);
                holder.mIvPicLeft = (ImageView) convertView.findViewById(R.id.iv_pic_left);
                holder.mIvSelect = (ImageView) convertView.findViewById(R.id.iv_select);
                holder.mTvCouponPrice = (TextView) convertView.findViewById(R.id.tv_coupon_price);
                holder.mTvCouponCondition = (TextView) convertView.findViewById(R.id.tv_coupon_condition);
                holder.mTvCouponContent = (TextView) convertView.findViewById(R.id.tv_coupon_content);
                holder.mTvCouponTime = (TextView) convertView.findViewById(R.id.tv_coupon_time);
                holder.mIvPicRight = (ImageView) convertView.findViewById(R.id.iv_pic_right);
                holder.mTvTextRight = (TextView) convertView.findViewById(R.id.tv_text_right);
                holder.mRlCouponUse = (RelativeLayout) convertView.findViewById(R.id.rl_coupon_use);
                holder.mLlPriceAndLimit = (LinearLayout) convertView.findViewById(R.id.ll_price_and_limit);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetMyValidatedCouponJson.data data = Datalist.get(position);

            data.getStatus();
            String discountedType = data.getDiscountedType();
            String denomination = data.getDenomination();
            String limitCondition = data.getLimitCondition();
            String productName = data.getProductName();
            String categoryName = data.getCategoryName();
            String productType = data.getProductType();
            String startTime = data.getStartTime();
            String endTime = data.getEndTime();
            // Only the part before the first space is shown, so a start "A B" and an end "C D"
            // display as "A~C"; a value without a space is shown whole.
            String ST = null;
            String ET = null;
            if (startTime.contains(" ")) {
                ST = startTime.split(" ")[0];
            } else {
                ST = startTime;
            }
            if (endTime.contains(" ")) {
                ET = endTime.split(" ")[0];
            } else {
                ET = endTime;
            }

            holder.mTvCouponTime.setText(ST + "~" + ET);

            // The check image follows the flag that the row-click listener toggles.
            boolean selected = data.isSelected();
            if (selected) {
                holder.mIvSelect.setImageResource(R.mipmap.address_selected);
            } else {
                holder.mIvSelect.setImageResource(R.mipmap.address_noselect);
            }

            // Type 1 shows the all-products text; 2 and 3 show the product name, or the category
            // name when that is empty. Any other value leaves the text a recycled row already had.
            switch (productType) {
                case "1":
                    holder.mTvCouponContent.setText("全部商品可用(卡除外)");
                    break;
                case "2":
                    holder.mTvCouponContent.setText("仅限 : " + (!TextUtils.isEmpty(productName) ? productName : categoryName));
                    break;
                case "3":
                    holder.mTvCouponContent.setText("仅限 : " + (!TextUtils.isEmpty(productName) ? productName : categoryName));
                    break;
            }

            // Runs after the product-type switch, so for type 1 its product-only text replaces the
            // one set above, even when productName is empty.
            switch (discountedType) {
                case "1":
                    holder.mIvPicLeft.setImageResource(R.mipmap.icon_duihuan);
                    // INVISIBLE keeps the row's space while hiding price and condition.
                    holder.mLlPriceAndLimit.setVisibility(View.INVISIBLE);
                    holder.mTvCouponContent.setText("仅限 : " + productName);
                    break;
                case "2":
                    holder.mIvPicLeft.setImageResource(R.mipmap.icon_man);
                    // recycled rows may have been hidden by an exchange coupon
                    holder.mLlPriceAndLimit.setVisibility(View.VISIBLE);
                    holder.mTvCouponPrice.setText(denomination);
                    // A limitCondition of "100" reads 满100可用; the denomination is shown exactly as
                    // given.
                    holder.mTvCouponCondition.setText("满" + limitCondition + "可用");
                    break;
                case "3":
                    holder.mIvPicLeft.setImageResource(R.mipmap.icon_diyong);
                    holder.mLlPriceAndLimit.setVisibility(View.VISIBLE);
                    holder.mTvCouponPrice.setText(denomination);
                    // Type 3 has no threshold, so the condition line shows a fixed text instead.
                    holder.mTvCouponCondition.setText("直接使用");
                    break;
            }
            return convertView;
        }
    }

    /**
     * Holds one row's view lookups so getView finds them through the tag instead of searching the
     * row again.
     */
    class ViewHolder {
        ImageView mIvPicLeft;
        TextView tv_rmb;
        TextView mTvCouponPrice;
        TextView mTvCouponCondition;
        TextView mTvCouponContent;
        TextView mTvCouponTime;
        ImageView mIvPicRight;
        TextView mTvTextRight;
        RelativeLayout mRlCouponUse;
        ImageView mIvSelect;
        LinearLayout mLlPriceAndLimit;
    }
}
