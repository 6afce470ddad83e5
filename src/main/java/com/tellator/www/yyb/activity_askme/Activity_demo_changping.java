/*
 * On creation it fetches first-level categories with levelIndex "0" on a worker thread. A
 * successful body goes to mHandler, which runs on the main thread, parses it and fills the list
 * view with each item's name through MyAdapter. A network error or unsuccessful response instead
 * closes the shared dialog and shows "当前无数据" on the UI thread. mHandler is a field initializer, so
 * it exists before initUI starts the thread that posts to it.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.ChanpinDemo;
import com.tellator.www.yyb.bean_askme.ChanpinDemoJson;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * 内容联调测试用
 */
public class Activity_demo_changping extends AppCompatActivity {

    @Bind(R.id.lv_leibie)
    ListView mLvLeibie;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    /**
     * Message code for a first-level category reply.
     */
    private static final int OK_LEL1 = 1;
    private MyAdapter mMyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_demo_changping_askme);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mTvTitlename.setText("测试");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // "0" is sent as the levelIndex parameter and selects the first category
                    // level.
                    requestForLel1("https://app.example:8444/AjaxItem/Get.cspx", "0");
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            ToastUtil.showToast(Activity_demo_changping.this, "当前无数据");
                        }
                    });
                }
            }
        }).start();
    }


    @OnClick({R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_text:
                break;
            case R.id.tv_back:
                break;
        }
    }

    //请求一级类别数据
    private void requestForLel1(String url, String levelIndex) throws IOException {
        // A blocking POST, so it must stay off the main thread. It is tagged with this activity
        // and cached under "projectlel1".
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("projectlel1")
                .params("levelIndex", levelIndex)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            // The body is read fully, then handed to the main thread as the message obj.
            String result = response.body().string();
            mHandler.obtainMessage(OK_LEL1, result).sendToTarget();
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_demo_changping.this, "当前无数据");
                }
            });
        }
    }

    /**
     * Built during construction on the main thread, so it uses the main looper. The worker
     * thread's messages are handled there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // "" + obj turns null into "null", so this is empty only for an empty body. An empty
            // body or the text "false" ends handling without a toast.
            if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false")) {
                return;
            }
            switch (msg.what) {
                case OK_LEL1:
                    Gson gson = new Gson();
                    ChanpinDemoJson chanpinDemoJson;
                    // Malformed JSON is printed and skipped, leaving the list unchanged.
                    try {
                        chanpinDemoJson = gson.fromJson(msg.obj.toString(), ChanpinDemoJson.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        break;
                    }

                    // A reply flagged as unsuccessful, or with zero rows, leaves the list as it
                    // was.
                    if (!chanpinDemoJson.getSuccess() || chanpinDemoJson.getRows().size() == 0)
                        break;
                    ///若产品列表成功，获Json数据即list,然后通过适配器显示listview
                    ArrayList<ChanpinDemo> chanpinDemos = chanpinDemoJson.getRows();
                    // Each reply builds a new adapter and replaces any earlier one on the list
                    // view.
                    mMyAdapter = new MyAdapter(chanpinDemos);
                    mLvLeibie.setAdapter(mMyAdapter);
                    break;
            }
        }
    };

    /**
     * 释放dialog
     */
    private void closeDialog() {
        DialogUtils.dismissDialog();
    }

    private void initDialog() {
        DialogUtils.initDialog(this);
    }

    /**
     * Shows each ChanpinDemo's name in one row. It keeps the list it was given, and the list's
     * size sets the row count.
     */
    private  class MyAdapter extends BaseAdapter {
        private final ArrayList<ChanpinDemo> list;

        public MyAdapter(ArrayList<ChanpinDemo> list) {
            this.list = list;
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
            // Row ids are simply positions, so they change if the list order changes.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only new rows inflate the layout and cache the TextView in a holder. Reused rows
            // take the holder from the tag and just reset the text.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_demo_changping.this, R.layout.list_item_leibie_demo, null);
                holder.tv_item_name= (TextView) convertView.findViewById(R.id.tv_item_name);
                //用holder存储一份数据，免得下次进循环取id
                convertView.setTag(holder);
            } else {
                //复用历史记录
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_item_name.setText(list.get(position).getName());
            return convertView;
        }
    }

    /**
     * Holds the row's name view so getView avoids a lookup on reuse.
     */
    private  class ViewHolder {
        TextView tv_item_name;
    }
}
