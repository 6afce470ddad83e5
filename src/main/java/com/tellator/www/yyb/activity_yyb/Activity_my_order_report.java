/*
 * Shows the reports attached to one order. onCreate reads the user id and order number from the
 * launching intent, shows the number as the title, and initData posts both to the report endpoint
 * on a background thread. The response body goes to mHandler on the main thread, which parses it
 * with Gson into mGetMyReportJsonData for MyAdapter and the row click listener. An empty or
 * unparseable result, or a network error, switches to the empty-state text. Tapping a row dims the
 * window and opens a yes/no dialog that, on yes, hands the report URL to a VIEW intent.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetMyReportJson;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * 订单中的查看报告
 */
public class Activity_my_order_report extends AppCompatActivity {

    /**
     * Message code for the report response body; it is the only code the handler acts on.
     */
    private static final int OK_GETREPORTBYORDERNO = 1;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    @Bind(R.id.tv_show_nothingw)
    TextView mTvShowNothingw;
    /**
     * Both are read once from the intent in onCreate and sent as the request's userId and orderNo
     * parameters.
     */
    private String mUserId;
    private String mDataOrderNo;
    private MyAdapter mYAdapter;
    /**
     * Set by the handler from the parsed response and indexed by row position in the click
     * listener, so it must be the same list the adapter shows.
     */
    private ArrayList<GetMyReportJson.Data> mGetMyReportJsonData;

    /**
     * Created while the activity is constructed on the main thread, so messages sent from the
     * worker thread are handled on the main thread, where views may be changed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null or empty body only shows the no-data toast and leaves both list views as they
            // are.
            if (msg.obj == null || TextUtils.isEmpty("" + msg.obj.toString())) {
                ToastUtil.showToast(Activity_my_order_report.this, "当前无数据");
                return;
            }
            switch (msg.what) {
                case OK_GETREPORTBYORDERNO:
                    Gson gson = new Gson();
                    try {
                        GetMyReportJson getMyReportJson = gson.fromJson(msg.obj.toString(), GetMyReportJson.class);
                        String result = getMyReportJson.getResult();
                         mGetMyReportJsonData = getMyReportJson.getData();
                        // Any one of these counts as no reports, for example a non-empty result
                        // whose data array has zero entries.
                        if (TextUtils.isEmpty(result) || mGetMyReportJsonData == null || mGetMyReportJsonData.size() == 0) {
                            //如果查看没报告,设置当前页面为空的视图
                            mTvShowNothingw.setVisibility(View.VISIBLE);
                            mLvListview.setVisibility(View.GONE);
                            return;
                        }
                        mTvShowNothingw.setVisibility(View.GONE);
                        // The adapter keeps the same list object as mGetMyReportJsonData, so a row
                        // position means the same item in both.
                        mYAdapter = new MyAdapter(mGetMyReportJsonData);
                        mLvListview.setAdapter(mYAdapter);
                    } catch (JsonSyntaxException e) {
                        //如果查看没报告,设置当前页面为空的视图
                        mTvShowNothingw.setVisibility(View.VISIBLE);
                        mLvListview.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_report);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("mUserId");
        mDataOrderNo = intent.getStringExtra("mDataOrderNo");
        mTvTitleName.setText(mDataOrderNo);
        initData();
    }

    private void initData() {
            // The request blocks, so it runs off the main thread. Only an IOException reaches the
            // catch; a non-success response sends no message at all.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetReportByOrderNo(
                                "http://mall.example/App/Myorder/GetReportByOrderNo", mUserId, mDataOrderNo);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Views may only be changed on the main thread, so the empty state is
                        // posted through mHandler instead of being set here.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mTvShowNothingw.setVisibility(View.VISIBLE);
                                mLvListview.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }).start();

        // Registered without waiting for the request; each click reads its row from
        // mGetMyReportJsonData by position.
        mLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                GetMyReportJson.Data data = mGetMyReportJsonData.get(position);
                final String url = data.getUrl();
                final MyDialogForWarning myDlg = new MyDialogForWarning(Activity_my_order_report.this, true);
                myDlg.setVisibilit(true);
                myDlg.setmTvchange("下载报告");
                myDlg.setYesOnclickListener("是", new MyDialogForWarning.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The URL is passed to whatever app handles ACTION_VIEW for it, so the
                        // report opens outside this screen.
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        // Both buttons put the window alpha back to 1 before dismissing, which
                        // undoes the 0.4 set when the dialog opened; without this the activity
                        // stays faded.
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        myDlg.dismiss();
                    }
                });
                myDlg.setNoOnclickListener("否", new MyDialogForWarning.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        myDlg.dismiss();
                    }
                });
                myDlg.show();
                // The activity's own window drops to 40% opacity while the dialog is up.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.4f;
                getWindow().setAttributes(params);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // With cancel disabled, back presses and outside taps do not close the dialog, so
                // the two buttons are its only exits and the only places that restore alpha.
                myDlg.setCancelable(false);
            }
        });
    }

    /**
     * The back area and the title are both bound here, but only the back area has a case; a title
     * tap matches no case and does nothing.
     */
    @OnClick({R.id.ll_back, R.id.tv_title_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Uses the list it is given without copying it; the count and items come straight from that
     * list, and each item id is its position.
     */
    private class MyAdapter extends BaseAdapter {
        private final ArrayList<GetMyReportJson.Data> list;

        public MyAdapter(ArrayList<GetMyReportJson.Data> data) {
            list = data;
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
            // A new row is inflated and its child views are looked up once, then stored in the
            // tag; a recycled row reuses that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_my_order_report.this, R.layout.my_report_list_item, null);
                holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.mTvPname = (TextView) convertView.findViewById(R.id.tv_pname);
                holder.mTvPatientName = (TextView) convertView.findViewById(R.id.tv_patientName);
                holder.mTvReportTime = (TextView) convertView.findViewById(R.id.tv_report_time);
                holder.mTvDownload = (TextView) convertView.findViewById(R.id.tv_download);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetMyReportJson.Data data = list.get(position);
            // Only the name and the time are filled; the other holder views keep whatever the
            // layout or the row's last use left in them.
            holder.mTvPname.setText(data.getName());
            if (!TextUtils.isEmpty(data.getItemTime())) {
                // Keeps only the text before the first space, so "day time" shows as "day"; a
                // value with no space is shown whole.
                String[] split = data.getItemTime().split(" ");
                holder.mTvReportTime.setText(split[0]);
            } else {
                holder.mTvReportTime.setText("");
            }
            return convertView;
        }
    }

    /**
     * Caches one row's child views so getView skips repeated findViewById calls.
     */
    class ViewHolder {
        ImageView mIvPic;
        TextView mTvPname;
        TextView mTvPatientName;
        TextView mTvReportTime;
        TextView mTvDownload;
    }

    /**
     * Runs synchronously on the calling thread: execute() blocks until the POST with userId and
     * orderNo returns, cached under "GetReportByOrderNo" with the library's default cache mode.
     */
    private void requestToGetReportByOrderNo(String url, final String userId, final String orderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetReportByOrderNo")
                .params("userId", userId)
                .params("orderNo", orderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String body = response.body().string();
            // The whole body string becomes the message object, which the handler parses on the
            // main thread.
            mHandler.obtainMessage(OK_GETREPORTBYORDERNO, body).sendToTarget();
        } else {
            // On a non-success status the body is only closed and no message is sent, so the
            // screen keeps its initial views.
            response.body().close();
        }
    }
}
