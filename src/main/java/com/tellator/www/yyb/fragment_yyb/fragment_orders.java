/*
 * Lists a user's orders for one status page: once the view exists it reads its arguments, shows a
 * loading dialog and posts the status to the orders endpoint on a worker thread. The response
 * string returns through mHandler, which parses it with Gson, keeps the rows for the page and
 * hands them to MyAdapter, or shows the failure text when nothing remains. Tapping a row opens the
 * order detail screen; a row's delete link posts its order number, and a reply containing "true"
 * triggers a fresh load. Both requests share one lazily built dialog.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_yyb.Activity_My_Orders_Details_yyb;
import com.tellator.www.yyb.bean_yyb.GetDefaultJson;
import com.tellator.www.yyb.bean_yyb.GetMyOrdersJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class fragment_orders extends Fragment {

    /**
     * Message what codes telling mHandler which request produced the string in msg.obj.
     */
    private static final int OK_GETMYORDERS = 1;
    private MyAdapter mYAdapter;
    /**
     * Rows after filtering; the adapter wraps this same list, so a clicked position indexes it
     * directly.
     */
    private List<GetMyOrdersJson.Data> mDataList;
    /**
     * Unfiltered rows from the latest orders response.
     */
    private List<GetMyOrdersJson.Data> mGetMyOrdersJsonData;
    private static final int OK_DELETEORDERBYORDERNO = 2;
    @Bind(R.id.tv_failure)
    TextView mTvFailure;
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    /**
     * Built on first use by initDialog and reused for every later request.
     */
    private MySelfDialog mMySelfDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_yyb, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment needs an arguments bundle with these keys; "statu" must be "0" or an
        // integer string, since the handler compares and parses it.
        mStatu = getArguments().getString("statu");
        mName = getArguments().getString("name");
        mUserId = getArguments().getString("mUserId");
        initUI();
    }

    public String mName;
    /**
     * Page index: "0" shows every order, page n shows orders whose status is n-1.
     */
    public String mStatu;
    public String mUserId;

    private void initUI() {
        initDialog();
        // The request blocks, so it runs off the main thread; an IOException, which also covers
        // non-success HTTP codes, closes the dialog through mHandler.post so that happens on the
        // handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetMyOrders("http://mall.shop.example/App/Myorder/GetMyOrders_Android", mStatu);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                        }
                    });
                }
            }
        }).start();

        mLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads mDataList rather than the adapter, which holds the same list, so positions
                // match.
                GetMyOrdersJson.Data data = mDataList.get(position);
                String dataOrderNo = data.getOrderNo();
                String f_id = data.getF_Id();
                Intent intent = new Intent(getContext(), Activity_My_Orders_Details_yyb.class);
                intent.putExtra("dataOrderNo", dataOrderNo);
                intent.putExtra("OrderPages", mStatu);
                intent.putExtra("mF_id", f_id);
                intent.putExtra("mUserId", mUserId);
                startActivity(intent);
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the fragment; both request methods send their
     * body strings here as msg.obj, and all view and dialog updates happen here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView unbinds, mLvListview is null, so a reply arriving late is
            // dropped instead of touching released views; onDestroyView has already closed the
            // dialog.
            if (mLvListview == null || getActivity() == null) {
                return;
            }
            // An empty body shows a no-data toast whichever request it came from.
            if (TextUtils.isEmpty(msg.obj.toString())) {
                closeDialog();
                ToastUtil.showToast(getContext(), "暂无数据!");
            } else {
                switch (msg.what) {
                    case OK_GETMYORDERS:
                        Gson gson = new Gson();
                        try {
                            // A parse error or missing field lands in the catch, which only closes
                            // the dialog and leaves the views as they were.
                            GetMyOrdersJson getMyOrdersJson = gson.fromJson(msg.obj.toString(), GetMyOrdersJson.class);
                            mGetMyOrdersJsonData = getMyOrdersJson.getData();
                            // A result of "false" shows the failure text and stops here, so the
                            // adapter and mDataList keep what an earlier response set.
                            if (getMyOrdersJson.getResult().equals("false")) {
                                mTvFailure.setVisibility(View.VISIBLE);
                                mLvListview.setVisibility(View.GONE);
                                closeDialog();
                                break;
                            }
                            // A fresh list each time; the earlier adapter keeps its own reference
                            // to the old one until the new adapter is set below.
                            mDataList = new ArrayList<>();
                            if (mGetMyOrdersJsonData == null || mGetMyOrdersJsonData.size() == 0) {
                                mTvFailure.setVisibility(View.VISIBLE);
                                mLvListview.setVisibility(View.GONE);
                            } else {
                                String Statu;
                                // For example page "3" keeps only rows whose status is "2"; page
                                // "0" copies every row without filtering.
                                if (!mStatu.equals("0")) {
                                    // 页码比订单状态大1
                                    Statu = (Integer.parseInt(mStatu) - 1) + "";

                                    for (int i = 0; i < mGetMyOrdersJsonData.size(); i++) {
                                        String orderStatus = mGetMyOrdersJsonData.get(i).getOrderStatus();
                                        if (orderStatus.equals(Statu)) {
                                            mDataList.add(mGetMyOrdersJsonData.get(i));
                                        }
                                    }
                                } else {
                                    mDataList.addAll(mGetMyOrdersJsonData);
                                }

                                // The adapter is set even when the filter leaves nothing, so the
                                // list never keeps rows from a previous response on this path.
                                mYAdapter = new MyAdapter(mDataList);
                                if (mDataList.size() == 0) {
                                    mTvFailure.setVisibility(View.VISIBLE);
                                    mLvListview.setVisibility(View.GONE);
                                } else {
                                    mTvFailure.setVisibility(View.GONE);
                                    mLvListview.setVisibility(View.VISIBLE);
                                }

                                mLvListview.setAdapter(mYAdapter);

                            }
                            closeDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeDialog();
                        }
                        break;
                    case OK_DELETEORDERBYORDERNO:
                        Gson gson1 = new Gson();
                        try {
                            GetDefaultJson getDefaultJson = gson1.fromJson(msg.obj.toString(), GetDefaultJson.class);
                            String result = getDefaultJson.getResult();
                            // Any result containing "true" counts as success; the dialog closes
                            // and the list reloads with the same status, its reply arriving as
                            // OK_GETMYORDERS without a dialog shown.
                            if (!TextUtils.isEmpty(result) && result.contains("true")) {
                                closeDialog();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            requestToGetMyOrders("http://mall.shop.example/App/Myorder/GetMyOrders_Android", mStatu);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            } else {
                                closeDialog();
                                ToastUtil.showToast(getContext(), "删除失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeDialog();
                            ToastUtil.showToast(getContext(), "删除失败!");
                        }
                        break;
                }
            }
        }
    };

    /**
     * Row views looked up once per inflated row and kept in its tag, so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        ImageView mIvPic;
        TextView mTvPname;
        TextView mTvOrderTime;
        TextView mTvOrdernum;
        TextView mTvStatus;
        TextView mTvDelete;
        TextView mTvPQuantity;
        TextView mTvPamount;
        LinearLayout mLlShowFoot;
        LinearLayout mLlFoot2;
        LinearLayout mLlShowHead;
    }


    /**
     * Each row is one order line; adjacent lines sharing an order number render as one card, with
     * the header on the first line, the footer on the last, and every line carrying the order's
     * total quantity.
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * Kept by reference, not copied.
         */
        private final List<GetMyOrdersJson.Data> list;

        public MyAdapter(List<GetMyOrdersJson.Data> getMyOrdersJsonData) {
            this.list = getMyOrdersJsonData;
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Only a newly inflated row needs lookups; a recycled one brings its holder in the
            // tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.my_order_list_item, null);
                holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.mTvPname = (TextView) convertView.findViewById(R.id.tv_pname);
                holder.mTvOrderTime = (TextView) convertView.findViewById(R.id.tv_order_time);
                holder.mTvOrdernum = (TextView) convertView.findViewById(R.id.tv_ordernum);
                holder.mTvStatus = (TextView) convertView.findViewById(R.id.tv_status);
                holder.mTvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
                holder.mTvPQuantity = (TextView) convertView.findViewById(R.id.tv_p_quantity);
                holder.mTvPamount = (TextView) convertView.findViewById(R.id.tv_p_amount);
                holder.mLlShowHead = (LinearLayout) convertView.findViewById(R.id.ll_show_head);
                holder.mLlShowFoot = (LinearLayout) convertView.findViewById(R.id.ll_show_foot);
                holder.mLlFoot2 = (LinearLayout) convertView.findViewById(R.id.ll_foot_2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetMyOrdersJson.Data myOrders = list.get(position);
            final String orderNo = myOrders.getOrderNo();
            // The image path is appended to a fixed upload base; the same icon shows while loading
            // and on error.
            Glide.with(getContext()).load("http://mall.shop.example/upload/" + myOrders.getImagePath())
                    .placeholder(R.mipmap.icon_loading_h_yyb).error(R.mipmap.icon_loading_h_yyb).into(holder.mIvPic);
            holder.mTvPname.setText(myOrders.getProductName());
            holder.mTvOrdernum.setText(orderNo);
            holder.mTvOrderTime.setText(myOrders.getOrderDate());
            holder.mTvPamount.setText(myOrders.getProductTotalAmount());

            // 同一订单的相邻条目只显示一次头部和底部
            if (position < list.size() - 1) {
                GetMyOrdersJson.Data data = list.get(position + 1);
                String orderNo1 = data.getOrderNo();
                if (orderNo.equals(orderNo1)) {
                    holder.mLlShowFoot.setVisibility(View.GONE);
                    holder.mLlFoot2.setVisibility(View.GONE);
                } else {
                    holder.mLlShowFoot.setVisibility(View.VISIBLE);
                    holder.mLlFoot2.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mLlShowFoot.setVisibility(View.VISIBLE);
                holder.mLlFoot2.setVisibility(View.VISIBLE);
            }
            if (position > 0) {
                GetMyOrdersJson.Data data = list.get(position - 1);
                String orderNo1 = data.getOrderNo();
                if (orderNo.equals(orderNo1)) {
                    holder.mLlShowHead.setVisibility(View.GONE);
                } else {
                    holder.mLlShowHead.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mLlShowHead.setVisibility(View.VISIBLE);
            }

            // 合计同一订单的商品数量
            int num = 0;
            // Sums over the whole list, not only neighbours: A rows with quantities 2 and 3 both
            // show 5. Each matching row's quantity must parse as an int, or parseInt throws while
            // the row is drawn.
            for (int i = 0; i < list.size(); i++) {
                String orderNo1 = list.get(i).getOrderNo();
                String quantity = list.get(i).getQuantity();
                if (orderNo.equals(orderNo1)) {
                    num += Integer.parseInt(quantity);
                }
            }

            // The row matches itself, so num is 0 only when all matching quantities are 0; then
            // the row's own quantity string is shown.
            holder.mTvPQuantity.setText(num == 0 ? myOrders.getQuantity() : num + "");

            // Only statuses "0" to "3" set a label; any other value leaves the text the view
            // already had.
            switch (myOrders.getOrderStatus()) {
                case "0":
                    holder.mTvStatus.setText("待付款");
                    break;
                case "1":
                    holder.mTvStatus.setText("待采样");
                    break;
                case "2":
                    holder.mTvStatus.setText("检验中");
                    break;
                case "3":
                    holder.mTvStatus.setText("完成");
                    break;
            }

            // Set on every bind so the listener captures this row's orderNo, also after recycling;
            // the delete runs on a worker thread and its reply reaches mHandler as
            // OK_DELETEORDERBYORDERNO.
            holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initDialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToDeleteOrderByOrderNo("http://mall.shop.example/App/Myorder/deleteOrderByOrderNo", orderNo);
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeDialog();
                                    }
                                });
                            }
                        }
                    }).start();
                }
            });
            return convertView;
        }
    }

    /**
     * Runs a blocking POST with the status, so it must be called off the main thread; a success
     * sends the body to mHandler as OK_GETMYORDERS, anything else throws IOException for the
     * caller to handle.
     */
    private void requestToGetMyOrders(String url, String aStatu) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetMyOrders")
                .params("status", aStatu)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETMYORDERS, result).sendToTarget();
        } else {
            // The unread body is closed before throwing so the connection is released.
            response.body().close();
            throw new IOException("HTTP " + response.code());
        }
    }

    /**
     * Same flow as requestToGetMyOrders, but posts the order number and replies as
     * OK_DELETEORDERBYORDERNO.
     */
    private void requestToDeleteOrderByOrderNo(String url, String orderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("DeleteOrderByOrderNo")
                .params("orderNo", orderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_DELETEORDERBYORDERNO, result).sendToTarget();
        } else {
            response.body().close();
            throw new IOException("HTTP " + response.code());
        }
    }

    /**
     * Creates the dialog once and reuses it; each request shows it again.
     */
    private void initDialog() {
        if (mMySelfDialog == null) {
            mMySelfDialog = new MySelfDialog(getContext());
        }
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    /**
     * The null check lets failure paths call this even when no dialog was ever built.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before the views go, and unbind then nulls mLvListview, which the
        // handler's guard checks for late replies.
        closeDialog();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
