/*
 * Runs a three-level project lookup. On start the top level is fetched into a grid; a grid tap
 * fetches levels 1 and 2 for that cell in parallel threads and hides the grid; a level-1 row tap
 * fetches level 2 for that row. Each network call runs off the main thread and posts its response
 * string, or "false" on I/O error, to mHandler, which parses it with Gson, stores the rows and
 * sets a new adapter. A loading dialog opens before each request and is closed by the handler or
 * disDialog. Back shows a hidden grid again and otherwise finishes the activity.
 */
package com.tellator.www.yyb.activity_askme;

import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.ProjectSearchDetail;
import com.tellator.www.yyb.bean_askme.ProjectSearchDetailJson;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_project_search_demo extends AppCompatActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.et_search_text)
    EditText mEtSearchText;
    @Bind(R.id.et_search_clear)
    ImageView mEtSearchClear;
    @Bind(R.id.ll_search_clear)
    LinearLayout mLlSearchClear;
    @Bind(R.id.im_search)
    ImageView mImSearch;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.tv_text1)
    TextView mTvText1;
    @Bind(R.id.lv_list_pro2)
    ListView mLvListPro2;
    @Bind(R.id.lv_list_pro3)
    ListView mLvListPro3;
    @Bind(R.id.lv_list_pro1)
    GridView mLvListPro1;
    /**
     * Level-2 rows, replaced on each successful level-2 response and read by MyAdapterlevelTwo at
     * draw time.
     */
    private ArrayList<ProjectSearchDetail> mProjectSearchDetailJsonTwoRows;
    /**
     * Level-1 rows. Their white flag drives the highlight in MyAdapterlevelOne, and their code
     * becomes the parentCode of a level-2 request.
     */
    private ArrayList<ProjectSearchDetail> mProjectSearchDetailJsonOneRows;
    private MyAdapterlevelTwo mMyAdapterlevelTwo;
    private MyAdapterlevelOne mMyAdapterlevelOne;
    /**
     * Level-0 rows shown in the grid. Each row's code is the parentCode for the level-1 and
     * level-2 requests.
     */
    private ArrayList<ProjectSearchDetail> mProjectSearchDetailsZero;
    private MyAdapterlevelZero mMyAdapterlevelZero;
    /**
     * Message what codes. Each request method posts with its own level's code, so the handler
     * routes the body to the right list.
     */
    private static final int OK_LELZERO = 0;
    private static final int OK_LELONE = 1;
    private static final int OK_LELTWO = 2;
    /**
     * Position of the selected level-1 row, where 0 selects the first row. The level-1 handler
     * case resets it to 0 on each new load.
     */
    private int levelID = 0;
    /**
     * Created as an instance field while the activity is built on the main thread, so
     * handleMessage runs on the main looper and may touch views. Worker threads reach the UI only
     * through messages to it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_LELZERO:
                    // "" + msg.obj turns the payload into a string. An empty body and the literal
                    // "false" posted on I/O failure both take the failure path, which closes the
                    // dialog and shows a toast.
                    if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false")) {
                        closeDialog();
                        ToastUtil.showToast(Activity_project_search_demo.this, "数据获取失败了!请检查网络!");
                    } else {
                        try {
                            Gson gson = new Gson();
                            // Malformed bodies throw JsonSyntaxException, which is caught below. A
                            // parsed result with zero rows is treated as a failure, the same as an
                            // empty body.
                            ProjectSearchDetailJson projectSearchDetailJsonZero = gson.fromJson(msg.obj.toString(), ProjectSearchDetailJson.class);
                            if (projectSearchDetailJsonZero.getRows().size() == 0) {
                                closeDialog();
                                ToastUtil.showToast(Activity_project_search_demo.this, "数据获取失败了!请检查网络!");
                            } else {
                                mProjectSearchDetailsZero = projectSearchDetailJsonZero.getRows();
                                // A new adapter is set rather than notifying the old one, because
                                // the field now points to a different ArrayList.
                                mMyAdapterlevelZero = new MyAdapterlevelZero();
                                mLvListPro1.setAdapter(mMyAdapterlevelZero);
                                closeDialog();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            closeDialog();
                        }
                    }
                    break;
                case OK_LELONE:
                    if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false")) {
                        closeDialog();
                        ToastUtil.showToast(Activity_project_search_demo.this, "数据获取失败了!请检查网络!");
                    } else {
                        Gson gson = new Gson();
                        try {
                            ProjectSearchDetailJson projectSearchDetailJsonOne = gson.fromJson(msg.obj.toString(), ProjectSearchDetailJson.class);
                            if (projectSearchDetailJsonOne.getRows().size() == 0) {
                                closeDialog();
                                ToastUtil.showToast(Activity_project_search_demo.this, "数据获取失败了!请检查网络!");
                            } else {
                                mProjectSearchDetailJsonOneRows = projectSearchDetailJsonOne.getRows();
                                // Resetting levelID makes MyAdapterlevelOne paint row 0 as
                                // selected. It also means a later tap on row 0 is ignored as
                                // already selected.
                                levelID = 0;
                                mMyAdapterlevelOne = new MyAdapterlevelOne();
                                mLvListPro2.setAdapter(mMyAdapterlevelOne);
                                closeDialog();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            closeDialog();
                        }
                    }
                    break;
                case OK_LELTWO:
                    if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false")) {
                        closeDialog();
                        ToastUtil.showToast(Activity_project_search_demo.this, "数据获取失败了!请检查网络!");
                    } else {
                        try {
                            Gson gson = new Gson();
                            ProjectSearchDetailJson projectSearchDetailJsonTwo = gson.fromJson(msg.obj.toString(), ProjectSearchDetailJson.class);
                            if (projectSearchDetailJsonTwo.getRows().size() == 0) {
                                closeDialog();
                                ToastUtil.showToast(Activity_project_search_demo.this, "数据获取失败了!请检查网络!");
                            } else {
                                // This list is refilled both after a grid tap and after a level-1
                                // row tap, whichever response arrives last.
                                mProjectSearchDetailJsonTwoRows = projectSearchDetailJsonTwo.getRows();
                                mMyAdapterlevelTwo = new MyAdapterlevelTwo();
                                mLvListPro3.setAdapter(mMyAdapterlevelTwo);
                                closeDialog();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            closeDialog();
                        }
                    }
                    break;
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_search_demo_askme);
        // Keeps the soft keyboard hidden when the activity opens, even though the layout holds a
        // text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Binding must come before initUI, which sets text and listeners on the bound views.
        ButterKnife.bind(this);
        initUI();
        // initData starts the first request. The dialog it shows stays up until the handler's
        // level-0 case or disDialog closes it.
        initData();
    }

    private void initData() {
        showDialog();
        // The request methods call execute synchronously, which would block the main thread, so
        // each one runs in its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestForLelZero("https://api.project-search.example:8444/AjaxItem/Get.cspx", "0");
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException, including one thrown while reading the body, becomes a
                    // "false" message, so the handler closes the dialog and shows the failure
                    // toast.
                    mHandler.obtainMessage(OK_LELZERO, "false").sendToTarget();
                }
            }
        }).start();


    }

    private void initUI() {
        mTvTitlename.setText("项目查询");
        mLvListPro2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A tap on the already selected row does nothing. Example: with levelID 0, a tap
                // on row 2 sets levelID to 2, flags row 2, redraws the list and requests level 2
                // with row 2's code. A second tap on row 2 is then ignored.
                if (levelID != position) {
                    showDialog();
                    levelID = position;
                    mProjectSearchDetailJsonOneRows.get(position).setWhite(true);
                    mMyAdapterlevelOne.notifyDataSetChanged();
                    // position is final so the thread can read it. The row's code is read on the
                    // worker thread from the field.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestForLelTwo("https://api.project-search.example:8444/AjaxItem/Get.cspx", "2", mProjectSearchDetailJsonOneRows.get(position).getCode());
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.obtainMessage(OK_LELTWO, "false").sendToTarget();
                            }

                        }

                    }).start();
                }

            }
        });
        mLvListPro1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // One dialog covers both requests below. Each handler case closes it, so whichever
                // response arrives first dismisses it.
                showDialog();
                // The two threads run concurrently with no set order. The level-1 and level-2
                // lists are updated in whatever order their messages reach the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestForLelOne("https://api.project-search.example:8444/AjaxItem/Get.cspx", "1", mProjectSearchDetailsZero.get(position).getCode());
                        } catch (IOException e) {
                            e.printStackTrace();
                            mHandler.obtainMessage(OK_LELONE, "false").sendToTarget();
                        }

                    }

                }).start();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The level-2 parentCode is the cell's code with "01" appended; for
                            // example, code "12" gives "1201".
                            requestForLelTwo("https://api.project-search.example:8444/AjaxItem/Get.cspx", "2", mProjectSearchDetailsZero.get(position).getCode() + "01");
                        } catch (IOException e) {
                            e.printStackTrace();
                            mHandler.obtainMessage(OK_LELTWO, "false").sendToTarget();
                        }

                    }

                }).start();
                // The grid's visibility is what both back paths test to decide whether to show it
                // again or to finish.
                mLvListPro1.setVisibility(View.GONE);
            }
        });

    }

    // 监听键盘事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super here: with the grid hidden, the grid is shown again;
        // otherwise the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLvListPro1.getVisibility() == View.GONE) {
                mLvListPro1.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Six views route here, but only the two back views have a case. Taps on the search and clear
     * views reach no case and do nothing.
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.et_search_clear, R.id.ll_search_clear, R.id.im_search, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                // This follows the same rule as the back key, so the title-bar back and the
                // hardware back behave alike.
                if (mLvListPro1.getVisibility() == View.GONE) {
                    mLvListPro1.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Level-2 adapter. It reuses the project_search_level_one row layout and shows each row's
     * trueName.
     */
    private class MyAdapterlevelTwo extends BaseAdapter {

        @Override
        public int getCount() {
            return mProjectSearchDetailJsonTwoRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mProjectSearchDetailJsonTwoRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderTwo holderTwo;
            // convertView is null when the list has no recycled row to offer. A new row stores its
            // holder in its tag, so later reuse skips findViewById.
            if (convertView == null) {
                holderTwo = new ViewHolderTwo();
                convertView = View.inflate(Activity_project_search_demo.this, R.layout.project_search_level_one, null);
                holderTwo.tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
                convertView.setTag(holderTwo);
            } else {
                holderTwo = (ViewHolderTwo) convertView.getTag();
            }
            holderTwo.tv_project_name.setText(mProjectSearchDetailJsonTwoRows.get(position).getTrueName());
            return convertView;
        }
    }

    private class ViewHolderTwo {
        TextView tv_project_name;
    }

    /**
     * Level-1 adapter, which also paints the selected row with a grey background.
     */
    private class MyAdapterlevelOne extends BaseAdapter {

        @Override
        public int getCount() {
            return mProjectSearchDetailJsonOneRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mProjectSearchDetailJsonOneRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderOne holderOne;
            if (convertView == null) {
                holderOne = new ViewHolderOne();
                convertView = View.inflate(Activity_project_search_demo.this, R.layout.project_search_level_one, null);
                holderOne.tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
                convertView.setTag(holderOne);
            } else {
                holderOne = (ViewHolderOne) convertView.getTag();
            }
            // This runs on every getView call. Row 0's flag is set only while drawing position 0
            // with levelID 0 and is cleared on any other call, so row 0 is highlighted just while
            // it is the selection.
            if (position == 0 && levelID == 0) {
                mProjectSearchDetailJsonOneRows.get(0).setWhite(true);
            } else {
                mProjectSearchDetailJsonOneRows.get(0).setWhite(false);
            }

            // The flag is one-shot: a flagged row is painted grey (238, 238, 243) and its flag is
            // cleared, so a later redraw paints it white unless the tap handler flags it again.
            // Example: with levelID 2, getView(0) clears row 0 and paints it white, while
            // getView(2) paints row 2 grey and clears its flag.
            if (mProjectSearchDetailJsonOneRows.get(position).isWhite()) {
                holderOne.tv_project_name.setBackgroundColor(Color.rgb(238, 238, 243));
                mProjectSearchDetailJsonOneRows.get(position).setWhite(false);
            } else {
                holderOne.tv_project_name.setBackgroundColor(Color.rgb(255, 255, 255));
            }
            holderOne.tv_project_name.setText(mProjectSearchDetailJsonOneRows.get(position).getTrueName());
            return convertView;
        }
    }

    private class ViewHolderOne {
        TextView tv_project_name;
    }

    /**
     * Level-0 grid adapter. It shows each row's trueName in the shared row layout.
     */
    private class MyAdapterlevelZero extends BaseAdapter {

        @Override
        public int getCount() {
            return mProjectSearchDetailsZero.size();
        }

        @Override
        public Object getItem(int position) {
            return mProjectSearchDetailsZero.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderZero holderZero;
            if (convertView == null) {
                holderZero = new ViewHolderZero();
                convertView = View.inflate(Activity_project_search_demo.this, R.layout.project_search_level_one, null);
                holderZero.tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
                convertView.setTag(holderZero);
            } else {
                holderZero = (ViewHolderZero) convertView.getTag();
            }
            holderZero.tv_project_name.setText(mProjectSearchDetailsZero.get(position).getTrueName());
            return convertView;
        }
    }

    private class ViewHolderZero {
        TextView tv_project_name;
    }

    /**
     * Sends a synchronous POST with levelIndex, tagged with this activity and cached under a
     * per-level key in CacheMode.DEFAULT. It must run off the main thread.
     */
    private void requestForLelZero(String url, String levelIndex) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("projectlel0")
                .params("levelIndex", levelIndex)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // A successful body goes to the handler as a string. A failed status closes the body and
        // shows the no-data toast through disDialog, and nothing is posted to the handler.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_LELZERO, result).sendToTarget();
        } else {
            response.body().close();
            disDialog();
        }
    }

    /**
     * Works like the level-0 request, with the parent row code added as parentCode and a separate
     * cache key.
     */
    private void requestForLelOne(String url, String levelIndex, String parentCode) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("projectlel1")
                .params("levelIndex", levelIndex)
                .params("parentCode", parentCode)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_LELONE, result).sendToTarget();
        } else {
            response.body().close();
            disDialog();
        }
    }


    /**
     * Serves both the grid tap and the level-1 row tap, and both share this one cache key.
     */
    private void requestForLelTwo(String url, String levelIndex, String parentCode) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("projectlel2")
                .params("levelIndex", levelIndex)
                .params("parentCode", parentCode)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_LELTWO, result).sendToTarget();
        } else {
            response.body().close();
            disDialog();
        }
    }

    /**
     * 显示dialog
     */
    private void showDialog() {
        // runOnUiThread runs the body at once when called on the main thread, as it is from
        // initData and the click handlers, and posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initDialog();
            }
        });
    }

    /**
     * 隐藏dialog
     */
    private void disDialog() {
        // Called from worker threads after a failed status, so the dismissal and the toast are
        // posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeDialog();
                ToastUtil.showToast(Activity_project_search_demo.this, "当前无数据");
            }
        });
    }

    /**
     * 展示dialog
     */
    private void initDialog() {
        DialogUtils.initDialog(this);
    }

    /**
     * 关闭dialog
     */
    private void closeDialog() {
        // Called from the handler, which already runs on the main thread, so no runOnUiThread is
        // needed here.
        DialogUtils.dismissDialog();
    }
}
