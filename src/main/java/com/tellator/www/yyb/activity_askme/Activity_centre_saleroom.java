/*
 * Shows a list of order totals loaded from one server endpoint. onCreate and the retry views go
 * through hasWifi, which either shows the no-network views or opens a loading dialog and calls
 * initUI. initUI builds a main-thread Handler and then starts a worker thread that runs request,
 * which posts a successful body to that Handler for Gson parsing into MyAdapter. Every failure
 * path closes the dialog and shows a toast on the UI thread. The Handler must exist before the
 * thread starts, since request sends to it, and onDestroy cancels requests tagged with the
 * activity.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.CentreSaleroom;
import com.tellator.www.yyb.bean_askme.CentreSaleroomJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * 分中心订单数据总汇
 */
public class Activity_centre_saleroom extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    @Bind(R.id.ll_all)
    LinearLayout mLlAll;
    @Bind(R.id.lv_person_saleroom)
    ListView mLvPersonSaleroom;
    @Bind(R.id.ll_show_nowifi)
    LinearLayout mLlShowNowifi;
    /**
     * Message code used when posting the response body; handleMessage does not check it.
     */
    private static final int OK = 1;
    private Handler mHandler;
    private MySelfDialog mMySelfDialog;
    /**
     * Counts connected checks. It starts at 1 and hasWifi raises it after each load: the load from
     * onCreate makes it 2, and three retry clicks while online take it to 5. At 5 it resets to 1
     * and the app leaves for MainActivity.
     */
    int count=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_centre_saleroom_askme);
        ButterKnife.bind(this);
        hasWifi();
    }

    /**
     * Chooses between the offline views and a fresh load. Because the retry views call it again,
     * each connected call opens another dialog, builds another Handler and starts another request
     * thread.
     */
    private void hasWifi() {
        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_centre_saleroom.this);
        if (networkConnected == false) {
            ToastUtil.showToast(Activity_centre_saleroom.this, "网络断开连接!");
            mIvNowifi.setVisibility(View.VISIBLE);
            mLlShowNowifi.setVisibility(View.VISIBLE);
        }else{
            mIvNowifi.setVisibility(View.GONE);
            mLlShowNowifi.setVisibility(View.GONE);
            initDialog();
            initUI();
            count++;
            // At 5 the load just started keeps running on its thread. Meanwhile this activity, and
            // the instance held by MainActivity_fragment_demo_view if it is set, are finished and
            // MainActivity is started.
            if(count==5){
                count=1;
                Activity_centre_saleroom.this.finish();
                if (MainActivity_fragment_demo_view.instance != null) {
                    MainActivity_fragment_demo_view.instance.finish();
                }
                Intent intent=new Intent(Activity_centre_saleroom.this,MainActivity.class);
                startActivity(intent);
            }
        }
    }
    private void initDialog() {
        DialogUtils.initDialog(Activity_centre_saleroom.this);

    }
    private void closeDialog() {
        DialogUtils.dismissDialog();
    }

    private void initUI() {
        mTvTitlename.setText("分中心订单数据总汇");

        // Created here on the main thread, so handleMessage runs there and may touch the list and
        // the dialog directly.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                /**
                 * 数据返回
                 */
                try {
                    Gson gson = new Gson();
                    // msg.obj is the raw JSON string sent by request. Malformed text throws
                    // JsonSyntaxException and ends in the catch below with the same no-data toast.
                    CentreSaleroomJson centreSaleroomJson = gson.fromJson(msg.obj.toString(), CentreSaleroomJson.class);
                    // The adapter is set only when success is present and true and rows is
                    // non-empty. A null success, a false one, or zero rows all close the dialog
                    // and show the no-data toast.
                    if (centreSaleroomJson.getSuccess() != null &&
                            centreSaleroomJson.getSuccess() == true && centreSaleroomJson.getRows().size() != 0) {
                        ArrayList<CentreSaleroom> rows = centreSaleroomJson.getRows();
                        MyAdapter myAdapter = new MyAdapter(rows);
                        mLvPersonSaleroom.setAdapter(myAdapter);
                        closeDialog();
                    } else {
                        closeDialog();
                        ToastUtil.showToast(Activity_centre_saleroom.this, "当前无数据");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    closeDialog();
                    ToastUtil.showToast(Activity_centre_saleroom.this, "当前无数据");
                }
            }
        };

        // OkHttpUtils execute() blocks, so the request runs off the main thread. An IOException is
        // printed, then the dialog is closed and a toast shown on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked again here, on the worker thread, and a lost connection
                // only closes the dialog and shows a toast on the UI thread.
                boolean netWorkedConnected = NetWorkUtil.isNetworkConnected(Activity_centre_saleroom.this);
                if (netWorkedConnected == false) {
                    Activity_centre_saleroom.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            ToastUtil.showToast(Activity_centre_saleroom.this, "网络断开连接!");
                        }
                    });
                } else {
                    try {
                        request("https://portal.example:8444/AjaxSummary/Get.cspx?isAdmin=1");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Activity_centre_saleroom.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_centre_saleroom.this, "网络断开连接!");
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Runs on the worker thread. It posts isDept=1 synchronously, caches under person_saleroom
     * with CacheMode.DEFAULT, and tags the call with this activity so onDestroy can cancel it.
     */
    private void request(String url) throws IOException {

        Response response = OkHttpUtils.post(url).tag(this).cacheKey("person_saleroom")
                .params("isDept", "1")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String resultjson = response.body().string();
            // The body is read here, off the main thread, so only the finished string crosses to
            // the Handler.
            mHandler.obtainMessage(OK, resultjson).sendToTarget();

        } else {
            // For a non-2xx response the body is closed unread, then the dialog closes and the
            // no-data toast shows.
            response.body().close();
            Activity_centre_saleroom.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_centre_saleroom.this, "当前无数据");
                }
            });
        }
    }

    /**
     * Holds the four text views of one row, so a recycled convertView skips the findViewById
     * calls.
     */
    private class ViewHolder {
        TextView tv_num;
        TextView tv_fullname;
        TextView tv_sumM;
        TextView tv_sumY;
    }

    /**
     * Read-only adapter over the parsed rows; each position doubles as its item id.
     */
    private class MyAdapter extends BaseAdapter {
        private final ArrayList<CentreSaleroom> rows;

        public MyAdapter(ArrayList<CentreSaleroom> rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int i) {
            return rows.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertview, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A fresh row is inflated and its holder stored as the tag. A recycled row reuses the
            // holder from its tag.
            if (convertview == null) {
                viewHolder = new ViewHolder();
                convertview = View.inflate(Activity_centre_saleroom.this, R.layout.lv_centre_saleroom_item, null);
                viewHolder.tv_fullname = (TextView) convertview.findViewById(R.id.tv_fullname);
                viewHolder.tv_num = (TextView) convertview.findViewById(R.id.tv_num);
                viewHolder.tv_sumM = (TextView) convertview.findViewById(R.id.tv_sumM);
                viewHolder.tv_sumY = (TextView) convertview.findViewById(R.id.tv_sumY);
                convertview.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertview.getTag();
            }
            // Rows are numbered from 1: position 0 shows 1, and position 4 shows 5.
            viewHolder.tv_num.setText((i + 1) + "");
            viewHolder.tv_fullname.setText(rows.get(i).getName());
            viewHolder.tv_sumM.setText(rows.get(i).getSumM());
            viewHolder.tv_sumY.setText(rows.get(i).getSumY());

            return convertview;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any call still tagged with this activity, as set in request.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @OnClick({R.id.ll_show_nowifi, R.id.iv_nowifi, R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        // The retry views rerun the connectivity check and the load; the back views finish the
        // activity.
        switch (view.getId()) {
            case R.id.ll_show_nowifi:
            case R.id.iv_nowifi:
                //检查网络连接
                hasWifi();
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                //返回
                finish();
                break;
            default:
                break;
        }
    }
}
