/*
 * Lists orders returned by a "not checked" endpoint in a ListView. Each row shows a running
 * number, the order number, a name and an elapsed days-and-hours value. onCreate calls
 * DialogUtils.initDialog and then starts a worker thread that POSTs to the endpoint. A main-thread
 * Handler parses the JSON with Gson and installs an adapter over mRows. Every outcome calls
 * closeDialog, whether data arrives, data is missing, parsing fails, the network is down, or the
 * request fails.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.CheckAllNocheckOrder;
import com.tellator.www.yyb.bean_askme.CheckAllNocheckOrderJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_order_nocheck extends AppCompatActivity {
    /**
     * The what-code on the response message. handleMessage never reads msg.what.
     */
    private static final int OK_NOC = 1;

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.lv_allorder)
    ListView mLvAllorder;
    /**
     * Assigned just before the adapter is created, so the adapter always sees a non-null list.
     */
    private ArrayList<CheckAllNocheckOrder> mRows;
    private Handler mHandler;
    private AlertDialog mDialog;
    private MySelfDialog mMySelfDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_nocheck_askme);
        ButterKnife.bind(this);
        // The dialog is set up before the request starts, so each closeDialog call in the paths
        // below has a dialog to dismiss.
        initDialog();
        initUI();
    }

    private void initDialog() {
        DialogUtils.initDialog(this);
    }

    private void initUI() {
        mTvTitlename.setText("未进实验室订单");
        // Created in onCreate, so it runs on the main looper and can set the ListView adapter
        // directly.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Gson gson = new Gson();
                // Malformed JSON is caught and shown as "no data" instead of crashing.
                try {
                    CheckAllNocheckOrderJson checkAllNocheckOrderJson =
                            gson.fromJson(msg.obj.toString(), CheckAllNocheckOrderJson.class);

                    // This branch needs both the success flag and a non-null row list. A
                    // successful but empty list still installs an adapter with zero rows, and no
                    // toast is shown.
                    if (checkAllNocheckOrderJson.getSuccess() && checkAllNocheckOrderJson.getRows() != null) {
                        mRows = checkAllNocheckOrderJson.getRows();
                        MyAdapter myAdapter = new MyAdapter();
                        mLvAllorder.setAdapter(myAdapter);
                        closeDialog();
                    } else {
                        closeDialog();
                        ToastUtil.showToast(Activity_order_nocheck.this, "当前无数据!");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    closeDialog();
                    ToastUtil.showToast(Activity_order_nocheck.this, "当前无数据!");
                }
            }
        };
        // Runs the connectivity check and the blocking request off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean mIsnet = NetWorkUtil.isNetworkConnected(Activity_order_nocheck.this);
                if (!mIsnet) {//网络连接失败提示
                    // When offline, the dialog is dismissed and a disconnect toast is shown
                    // without any request being sent.
                    closeDialog();
                    ToastUtil.showToast(Activity_order_nocheck.this, "网络断开连接!");

                } else {
                    //使用okhttp请求与处理数据
                    try {
                        requestToallnoC("https://api.example:8444/AjaxSellOrder/GetNotChecked" +
                                ".cspx");
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An I/O failure is reported on the main thread, with the same dismissal
                        // and disconnect toast as the offline path.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_order_nocheck.this, "网络断开连接!");
                            }
                        });
                    }

                }

            }
        }).start();

    }

    /**
     * Delegates to DialogUtils.dismissDialog and is the single dismissal point used by every
     * result path.
     */
    private void closeDialog() {
        DialogUtils.dismissDialog();
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;

        }
    }

    /**
     * Back finishes the activity and returns false. Other keys fall through to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();

            return false;

        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * POSTs with no parameters under the cache key "noCF". execute blocks, so this must be called
     * from the worker thread.
     */
    private void requestToallnoC(String url) throws IOException {

        PostRequest request = OkHttpUtils.post(url)

                .tag(this)

                .cacheKey("noCF")

                .cacheMode(CacheMode.DEFAULT);
        Response response = request.execute();
        if (response.isSuccessful()) {
            final String result = response.body().string();
            // The raw body goes to the Handler, which parses it on the main thread.
            mHandler.obtainMessage(OK_NOC, result).sendToTarget();

        } else {
            // On a non-success status the body is closed, and the dialog is dismissed with a "no
            // data" toast on the UI thread.
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_nocheck.this, "当前无数据");

                }
            });
        }
    }


    /**
     * Caches the four row TextViews in the row view's tag, so findViewById runs only when a row is
     * first inflated.
     */
    private class ViewHolder {
        TextView tv_no;
        TextView tv_orderno;
        TextView tv_p_name;
        TextView tv_time;

    }

    /**
     * Reads mRows directly. Each position maps to one order, and the item id is the position
     * itself.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return mRows.size();
        }

        @Override
        public Object getItem(int position) {

            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null convertView means no recycled row is available, so the layout is inflated and
            // its holder stored. Otherwise the recycled row's holder is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(Activity_order_nocheck.this, R.layout
                        .allorder_nocheckorfinish, null);
                viewHolder.tv_no = ( TextView ) convertView.findViewById(R.id.tv_no);
                viewHolder.tv_orderno = ( TextView ) convertView.findViewById(R.id.tv_orderno);
                viewHolder.tv_p_name = ( TextView ) convertView.findViewById(R.id.tv_p_name);
                viewHolder.tv_time = ( TextView ) convertView.findViewById(R.id.tv_time);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = ( ViewHolder ) convertView.getTag();
            }

            // Numbering starts at 1, so position 0 shows "1".
            viewHolder.tv_no.setText(( position + 1 ) + "");
            viewHolder.tv_orderno.setText(mRows.get(position).getOrderNo());
            viewHolder.tv_p_name.setText(mRows.get(position).getName());
            // Joins the two counts with unit words. For example, 2 days and 5 hours gives "2天5小时".
            viewHolder.tv_time.setText(mRows.get(position).getDateCount() + "天" + mRows.get
                    (position).getHourCount() + "小时");

            return convertView;
        }

    }


}
