/*
 * Shows a user's coupons of one status as a list. When the view is created, the status, name and
 * user id are read from the fragment arguments, and a background thread sends a synchronous
 * request. The response body, or an empty string on failure, goes to mHandler as a message. The
 * handler parses the JSON with Gson, keeps only coupons whose status matches the requested one and
 * hands them to MyAdapter, or else shows the failure text. Each row is styled by its status,
 * product scope and discount type, and tapping a usable coupon opens a screen that fits its
 * product type.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_yyb.Activity_commodity_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_search_yyb;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;
import com.tellator.www.yyb.bean_yyb.GetMyCouponJson;
import com.tellator.www.yyb.bean_yyb.GetMyOrdersJson;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class fragment_coupon extends Fragment {
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    @Bind(R.id.tv_failure)
    TextView mTvFailure;
    private static final int OK_GETMYCOUPON = 1;
    private static final int OK_DELETEORDERBYORDERNO = 2;
    private static final int OK_GETMYORDERS = 1;
    private ArrayList<GetMyCouponJson.Data> mDataArrayList;
    private String mStatu;
    private MyAdapter mYAdapter;
    private String mName;
    private String mUserId;
    private List<GetMyOrdersJson.Data> mGetMyOrdersJsonData;
    /**
     * Built with the no-argument constructor, so it delivers messages on the Looper of the thread
     * that constructs the fragment. The worker thread only posts strings here, and all view work
     * happens in handleMessage.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A response can arrive after onDestroyView has unbound the views, when mLvListview
            // and mTvFailure are null; returning here avoids touching them.
            if (getView() == null) return;
            // Both failure paths send an empty string, so it only raises a no-data toast and
            // leaves the visibility of the list and the failure text unchanged.
            if (TextUtils.isEmpty(msg.obj.toString())) {
                ToastUtil.showToast(getContext(), "暂无数据!");
            } else {
                switch (msg.what) {
                    case OK_GETMYCOUPON:
                        // Malformed JSON, or a missing result field that makes result.equals
                        // throw, lands in the catch below, which hides the list and shows the
                        // failure text.
                        try {
                            Gson gson = new Gson();
                            GetMyCouponJson getMyCouponJson = gson.fromJson(msg.obj.toString(), GetMyCouponJson.class);
                            String result = getMyCouponJson.getResult();
                            ArrayList<GetMyCouponJson.Data> getMyCouponJsonData = getMyCouponJson.getData();
                            // A new list is built for each response, so a repeated response
                            // replaces the rows instead of adding to them.
                            mDataArrayList = new ArrayList<>();
                            // Only a result of exactly "true" with at least one coupon counts as
                            // data. The list is then made visible even if no coupon matches the
                            // wanted status.
                            if (result.equals("true") && getMyCouponJsonData != null && getMyCouponJsonData.size() != 0) {
                                //判断状态
                                mTvFailure.setVisibility(View.GONE);
                                mLvListview.setVisibility(View.VISIBLE);
                                for (int i = 0; i < getMyCouponJsonData.size(); i++) {
                                    GetMyCouponJson.Data data = getMyCouponJsonData.get(i);
                                    String status = data.getStatus();
                                    // Coupons with an empty or missing status are skipped, and the
                                    // rest are kept only if they equal mStatu. For statuses "0",
                                    // "1", "2", "1" and an mStatu of "1", two rows remain. This
                                    // filter also means getView never switches on a null status.
                                    if (!TextUtils.isEmpty(status))
                                        if (status.equals(mStatu))
                                            mDataArrayList.add(data);
                                }
                                // The adapter keeps this same list object rather than a copy.
                                mYAdapter = new MyAdapter(mDataArrayList);
                                mLvListview.setAdapter(mYAdapter);
                            }//出现返回null的时候
                            else {
                                mLvListview.setVisibility(View.GONE);
                                mTvFailure.setVisibility(View.VISIBLE);
                                ToastUtil.showToast(getContext(), "暂无优惠券!");
                            }
                        } catch (Exception e) {
                            mLvListview.setVisibility(View.GONE);
                            mTvFailure.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(getContext(), "暂无相应优惠券!");
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_yyb, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null and is expected to carry these three keys. A missing key
        // gives null, and a null mStatu matches no coupon in the filter.
        mStatu = getArguments().getString("statu");
        mName = getArguments().getString("name");
        mUserId = getArguments().getString("mUserId");
        initUI();
    }

    private void initUI() {
        // execute in requestToGetMyCoupon blocks until the server answers, so the request runs on
        // its own thread; Android rejects network calls on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //用户优惠券
                    requestToGetMyCoupon("http://shop.example/App/AppCoupon/GetMyCoupon", mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException from the request or from reading the body becomes the same
                    // empty message as an unsuccessful response.
                    mHandler.obtainMessage(OK_GETMYCOUPON, "").sendToTarget();
                }
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets the bound views to null; the getView check in mHandler is what keeps a late
        // response from using them afterwards.
        ButterKnife.unbind(this);
    }


    /**
     * Adapter over the already filtered coupons. Positions index straight into Datalist and also
     * serve as item ids.
     */
    private class MyAdapter extends BaseAdapter {
        private final ArrayList<GetMyCouponJson.Data> Datalist;

        public MyAdapter(ArrayList<GetMyCouponJson.Data> getMyCouponJsonData) {
            Datalist = getMyCouponJsonData;
        }

        @Override
        public int getCount() {
            return Datalist.size();
        }

        @Override
        public Object getItem(int position) {
            return Datalist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled through a ViewHolder stored as the view's tag. Any field set below
            // may still hold a value from a different coupon unless it is set again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.fragment_coupon_list_item, null);
                holder.mIvPicLeft = (ImageView) convertView.findViewById(R.id.iv_pic_left);
                holder.mTvCouponPrice = (TextView) convertView.findViewById(R.id.tv_coupon_price);
                holder.mTvCouponCondition = (TextView) convertView.findViewById(R.id.tv_coupon_condition);
                holder.mTvCouponContent = (TextView) convertView.findViewById(R.id.tv_coupon_content);
                holder.mTvCouponTime = (TextView) convertView.findViewById(R.id.tv_coupon_time);
                holder.mIvPicRight = (ImageView) convertView.findViewById(R.id.iv_pic_right);
                holder.mTvTextRight = (TextView) convertView.findViewById(R.id.tv_text_right);
                holder.tv_rmb = (TextView) convertView.findViewById(R.id.tv_rmb);
                holder.mRlCouponUse = (RelativeLayout) convertView.findViewById(R.id.rl_coupon_use);
                holder.mLlPriceAndLimit = (LinearLayout) convertView.findViewById(R.id.ll_price_and_limit);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //取值

            final GetMyCouponJson.Data data = Datalist.get(position);

            String status = data.getStatus();
            // Status "0" is shown as usable and gets a click handler. Statuses "1" and "2" get
            // their own label and right-side image. Any other value leaves the recycled row's
            // label as it was.
            switch (status) {
                case "0":
                    holder.mTvTextRight.setText("立即使用");
                    holder.mRlCouponUse.setOnClickListener(new View.OnClickListener() {
                                                               @Override
                                                               public void onClick(View v) {
                                                                   // Where a tap leads depends only on productType; a
                                                                   // null productType would throw here when the row is
                                                                   // tapped.
                                                                   data.getStatus();
                                                                   String productId = data.getProductId();
                                                                   String categoryId = data.getCategoryId();
                                                                   String productName = data.getProductName();
                                                                   String productType = data.getProductType();
                                                                   // Type "1" finishes the running MainActivity_yyb
                                                                   // instance before starting a new one with fragment
                                                                   // number "1", so only one such activity stays open.
                                                                   if (productType.equals("1")) {
                                                                       if (MainActivity_yyb.instance != null)
                                                                           MainActivity_yyb.instance.finish();
                                                                       Intent intent = new Intent(getContext(), MainActivity_yyb.class);
                                                                       intent.putExtra("dataId", mUserId);
                                                                       intent.putExtra("mFragmentNo", "1");
                                                                       startActivity(intent);
                                                                   }
                                                                   // Type "2" opens the product screen for productId,
                                                                   // and type "3" opens search filtered by categoryId;
                                                                   // both pass mUserId along.
                                                                   if (productType.equals("2")) {
                                                                       //商品详情
                                                                       Intent intent = new Intent(getContext(), Activity_commodity_yyb.class);
                                                                       intent.putExtra("productid", productId);
                                                                       intent.putExtra("name", productName);
                                                                       intent.putExtra("userId", mUserId);
                                                                       startActivity(intent);
                                                                   }
                                                                   if (productType.equals("3")) {
                                                                       //搜索详情
                                                                       Intent intent = new Intent(getContext(), Activity_search_yyb.class);
                                                                       intent.putExtra("categoryId", categoryId);
                                                                       intent.putExtra("mUserId", mUserId);
                                                                       startActivity(intent);
                                                                   }
                                                               }
                                                           }

                    );
                    break;
                case "1":
                    holder.mTvTextRight.setText("已经使用");
                    holder.mIvPicRight.setImageResource(R.mipmap.icon_polang_b);
                    break;
                case "2":
                    holder.mTvTextRight.setText("已经过期");
                    holder.mIvPicRight.setImageResource(R.mipmap.icon_polang_b);
                    break;
                default:
                    break;
            }


            String discountedType = data.getDiscountedType();
            String denomination = data.getDenomination();
            String limitCondition = data.getLimitCondition();
            //具体
            String productName = data.getProductName();
            String categoryName = data.getCategoryName();
            String productType = data.getProductType();
            //判断显示的时间
            String startTime = data.getStartTime();
            // Only the part before the first space is shown, so a value in the form "yyyy-MM-dd
            // HH:mm:ss" is displayed as "yyyy-MM-dd". A value without a space is shown whole, and
            // a null start or end time throws here.
            String ST;
            if (startTime.contains(" ")) {
                ST = startTime.split(" ")[0];
            } else {
                ST = startTime;
            }
            String endTime = data.getEndTime();
            String ET;
            if (endTime.contains(" ")) {
                ET = endTime.split(" ")[0];
            } else {
                ET = endTime;
            }
            holder.mTvCouponTime.setText(ST + "~" + ET);
            // Scope text: type "1" gets a fixed all-products text, while "2" and "3" name the
            // product, falling back to the category when the product name is empty.
            switch (productType) {
                case "1":
                    holder.mTvCouponContent.setText("全部商品可用(卡除外)");
                    break;
                case "2":
                    holder.mTvCouponContent.setText("仅限 : " + (!(TextUtils.isEmpty(productName)) ? productName : categoryName));
                    break;
                case "3":
                    holder.mTvCouponContent.setText("仅限 : " + (!(TextUtils.isEmpty(productName)) ? productName : categoryName));
                    break;
                default:
                    break;
            }
            // This switch runs after the scope switch, so for discount type "1" its text replaces
            // the scope text set above, even when productName is empty.
            switch (discountedType) {
                case "1":
                    // Usable coupons (status "0") get the colored icon and the active price color;
                    // all other statuses get the grey icon and the grey color.
                    if (status.equals("0")) {
                        holder.mIvPicLeft.setImageResource(R.mipmap.icon_duihuan);
                        setColorfd(holder);
                    } else {
                        holder.mIvPicLeft.setImageResource(R.mipmap.icon_duihuan_g);
                        setColor89(holder);
                    }
                    // INVISIBLE rather than GONE keeps the price block's space, so the row keeps
                    // the same height.
                    holder.mLlPriceAndLimit.setVisibility(View.INVISIBLE);
                    holder.mTvCouponContent.setText("仅限 : " + productName);
                    break;
                case "2":
                    if (status.equals("0")) {
                        holder.mIvPicLeft.setImageResource(R.mipmap.icon_man);
                        setColorfd(holder);
                    } else {
                        holder.mIvPicLeft.setImageResource(R.mipmap.icon_man_g);
                        setColor89(holder);
                    }
                    // recycled rows may have been hidden by an exchange coupon
                    holder.mLlPriceAndLimit.setVisibility(View.VISIBLE);
                    holder.mTvCouponPrice.setText(denomination);
                    // For a limitCondition of "100" this reads "满100可用".
                    holder.mTvCouponCondition.setText("满" + limitCondition + "可用");

                    break;
                case "3":
                    if (status.equals("0")) {
                        holder.mIvPicLeft.setImageResource(R.mipmap.icon_diyong);
                        setColorfd(holder);
                    } else {
                        holder.mIvPicLeft.setImageResource(R.mipmap.icon_diyong_g);
                        setColor89(holder);
                    }
                    holder.mLlPriceAndLimit.setVisibility(View.VISIBLE);
                    holder.mTvCouponPrice.setText(denomination);
                    // A fixed condition text takes the place of the spending threshold shown for
                    // type "2".
                    holder.mTvCouponCondition.setText("直接使用");
                    break;

                // Unknown discount types leave the left image, the colors and the price block as
                // they were from whatever row this view showed before.
                default:
                    break;
            }
            return convertView;
        }
    }

    /**
     * Caches a row's child views so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        ImageView mIvPicLeft;
        TextView mTvCouponPrice;
        TextView mTvCouponCondition;
        TextView mTvCouponContent;
        TextView mTvCouponTime;
        ImageView mIvPicRight;
        TextView mTvTextRight;
        RelativeLayout mRlCouponUse;
        LinearLayout mLlPriceAndLimit;
        TextView tv_rmb;
    }

    /**
     * Both color helpers set the same three views, so a recycled row always ends up with the color
     * that fits its current status.
     */
    private void setColorfd(ViewHolder holder) {
        holder.mTvCouponPrice.setTextColor(Color.parseColor("#fd6c01"));
        holder.tv_rmb.setTextColor(Color.parseColor("#fd6c01"));
        holder.mTvCouponCondition.setTextColor(Color.parseColor("#fd6c01"));
    }

    private void setColor89(ViewHolder holder) {
        holder.mTvCouponPrice.setTextColor(Color.parseColor("#898989"));
        holder.tv_rmb.setTextColor(Color.parseColor("#898989"));
        holder.mTvCouponCondition.setTextColor(Color.parseColor("#898989"));
    }


    //获取用户的优惠券
    private void requestToGetMyCoupon(String url, String userId) throws IOException {
        // execute runs the request synchronously on the calling thread and throws IOException on
        // network failure. tag(this) marks the request as belonging to this fragment.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetMyCoupon")       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .params("userId", userId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // A failed response sends an empty message, which only shows the no-data toast.
        if (response.isSuccessful()) {
            // string() reads the whole body and can itself throw IOException, which reaches the
            // catch in initUI.
            String result = response.body().string();
            // The body can only be read once, so it is passed on as a String.
            mHandler.obtainMessage(OK_GETMYCOUPON, result).sendToTarget();
        } else {
            // Closing the unread body releases the underlying connection.
            response.body().close();
            mHandler.obtainMessage(OK_GETMYCOUPON, "").sendToTarget();
        }
    }
}
