/*
 * Shows a list of subsidiary order totals fetched from a server. onCreate binds the views and
 * calls hasWifi, which either reveals a no-network icon or shows a loading dialog and calls
 * initUI. initUI installs a main-thread Handler and starts a worker thread that posts the request,
 * and the JSON reply comes back through the Handler to fill the ListView via MyAdapter. Data, an
 * empty result, an HTTP failure, an IOException and a lost network each end by dismissing the
 * shared loading dialog. Requests are tagged with the activity so onDestroy can cancel them.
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
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_subsidiary_saleroom extends AppCompatActivity {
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
    /**
     * Created in initUI on the main thread, so handleMessage runs there; it must be assigned
     * before the worker thread starts, because request posts to it.
     */
    private Handler mHandler;
    private static final int OK = 1;
    private MySelfDialog mMySelfDialog;
    /**
     * Counts connected passes through hasWifi: it starts at 1, the pass from onCreate makes it 2,
     * and the fourth connected pass makes it 5, which closes this screen and the demo screen and
     * opens MainActivity.
     */
    int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subsidiary_saleroom);
        ButterKnife.bind(this);
        hasWifi();
    }

    private void hasWifi() {
        boolean state = NetWorkUtil.isNetworkConnected(this);
        if (!state) {
            ToastUtil.showToast(this, "网络断开连接!");
            // While visible, the icon is tappable, and onClick calls hasWifi again to retry.
            mIvNowifi.setVisibility(View.VISIBLE);
        } else {
            mIvNowifi.setVisibility(View.GONE);
            initDialog();
            initUI();
            count++;
            // Only the pass reaching exactly 5 redirects, and the reload started above still runs
            // on that pass.
            if (count == 5) {
                finish();
                if (MainActivity_fragment_demo_view.instance != null) {
                    MainActivity_fragment_demo_view.instance.finish();
                }
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }

        }
    }

    private void initDialog() {
        //Loading对话框
        DialogUtils.initDialog(this);
    }

    private void initUI() {
        mTvTitlename.setText("子公司订单数据总汇");

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Gson gson = new Gson();
                CentreSaleroomJson centreSaleroomJson = gson.fromJson(msg.obj.toString(), CentreSaleroomJson.class);
                // getSuccess returns a boxed value, so the null check comes first to avoid
                // unboxing null; a false flag or empty rows falls to the no-data toast.
                if (centreSaleroomJson.getSuccess() != null && centreSaleroomJson.getSuccess() && centreSaleroomJson.getRows().size() != 0) {
                    ArrayList<CentreSaleroom> rows = centreSaleroomJson.getRows();
                    MyAdapter myAdapter = new MyAdapter(rows);
                    mLvPersonSaleroom.setAdapter(myAdapter);
                    closeDialog();
                } else {
                    closeDialog();
                    ToastUtil.showToast(Activity_subsidiary_saleroom.this, "当前无数据");
                }
            }
        };
        // Network I/O must stay off the main thread, so the request runs here; connectivity is
        // checked again because the network may drop between hasWifi and this point.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean state = NetWorkUtil.isNetworkConnected(Activity_subsidiary_saleroom.this);
                if (!state) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            ToastUtil.showToast(Activity_subsidiary_saleroom.this, "网络断开连接!");
                        }
                    });
                } else {
                    try {
                        request("https://iam.lab.example:8444/AjaxSummary/Get.cspx?isAdmin=1");
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_subsidiary_saleroom.this, "当前无数据");
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private void closeDialog() {
        DialogUtils.dismissDialog();
    }

    private void request(String path) throws IOException {

        // execute is synchronous and blocks this worker thread until the response arrives; the tag
        // ties the call to this activity for cancelTag in onDestroy.
        Response response = OkHttpUtils
                .post(path)
                .tag(this)
                .cacheKey("person_saleroom")
                .params("isOrg", "1")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            // The body can be read only once; the string travels to the Handler as msg.obj, where
            // it is parsed.
            String json = response.body().string();
            mHandler.obtainMessage(OK, json).sendToTarget();
        } else {
            // Closing the unread body releases the connection; the dialog is dismissed on the UI
            // thread because this runs on the worker.
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_subsidiary_saleroom.this, "当前无数据");
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity so it does not complete after the
        // screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text,R.id.iv_nowifi})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both back views fall through to the same finish.
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.iv_nowifi:
                hasWifi();
                break;
        }
    }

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
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows reuse recycled views, and the ViewHolder stored as the tag avoids repeating
            // findViewById on each scroll.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_subsidiary_saleroom.this, R.layout.lv_centre_saleroom_item, null);
                holder.tv_fullname = (TextView) convertView.findViewById(R.id.tv_fullname);
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.tv_sumM = (TextView) convertView.findViewById(R.id.tv_sumM);
                holder.tv_sumY = (TextView) convertView.findViewById(R.id.tv_sumY);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The number column shows the 1-based position (position 0 shows 1), concatenated into
            // a String so setText takes text rather than a resource id.
            holder.tv_num.setText((position + 1) + "");
            holder.tv_fullname.setText(rows.get(position).getName());
            holder.tv_sumM.setText(rows.get(position).getSumM());
            holder.tv_sumY.setText(rows.get(position).getSumY());
            return convertView;
        }
    }

    /**
     * Caches the four text views of one list row.
     */
    private class ViewHolder {
        TextView tv_num;
        TextView tv_sumM;
        TextView tv_sumY;
        TextView tv_fullname;

    }
}
