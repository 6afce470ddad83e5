/*
 * Lets the user drill through a four-level tree of check items fetched from a server, or search it
 * by pinyin, tick items on the deepest level, and hand the picks to Activity_project_verify_demo.
 * Every load sets mHandler to a fresh Handler and starts a thread that posts a request. The
 * request method delivers the body on the UI thread only if mHandler is unchanged, and the handler
 * parses it into mProjectJson, which MyAdapter reads live. The current level is inferred from
 * which breadcrumb views are visible, plus the issearch, isfour and jishu flags. AddOrRemove
 * updates the four collections that hold the picks together.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.Project;
import com.tellator.www.yyb.bean_askme.ProjectJson;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.Response;

/**
 * 大项三级菜单
 */
public class Activity_project extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are the what codes of delivered messages: request sends OK and the three level
     * requests send OK_LEL1. No handler reads msg.what, so the codes only label the message.
     */
    private static final int OK = 1;
    private static final int OK_LEL1 = 2;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    private String mName;
    private String mIllnessDiagnose;
    private String mDoctorId;
    private String mPatientId;
    private String mUrl;
    private Handler mHandler;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.lv_project)
    ListView mLvProject;
    private ProjectJson mProjectJson;

    private MyAdapter mMyAdapter;
    private boolean isChecked = false;
    /**
     * Positions in the current list whose rows are ticked. They index mProjectJson rows, so
     * MyAdapter.getView re-derives them from the codes in mProjectList whenever it draws a
     * checkbox row.
     */
    private HashSet<Integer> mPosion;
    /**
     * Codes of all ticked items across every list visited. Its size is the count shown on tv_next,
     * and MyAdapter ticks any row whose code is in it.
     */
    private HashSet<String> mProjectList;
    @Bind(R.id.project_1)
    TextView mProject1;
    @Bind(R.id.iv_bg)
    ImageView mIvBg;
    @Bind(R.id.project_2)
    TextView mProject2;
    private int mIndex;
    @Bind(R.id.p_name)
    TextView mPName;
    /**
     * Copy of the row list from the last levelIndex 1 response, which the project_2 breadcrumb
     * restores. rowl3 does the same for levelIndex 2 and project_3.
     */
    private ArrayList<Project> rowl2;
    @Bind(R.id.tv_next)
    TextView mTvNext;
    @Bind(R.id.ll_view)
    LinearLayout mLlView;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    private ArrayList<Project> rowl3;
    /**
     * Maps each ticked code to its name, and is forwarded to the verify screen as the extra "map".
     */
    private HashMap<String, String> projectMap;
    @Bind(R.id.iv_bg_2)
    ImageView mIvBg2;
    @Bind(R.id.project_3)
    TextView mProject3;
    /**
     * Set in onCreate only when the device is online. It is cleared in onDestroy only if it still
     * points to this activity.
     */
    public static Activity_project instance = null;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    private String mOrderNo;
    private String mFunction;
    private HashSet<Project> mProjectListverify;
    /**
     * Ticked Project rows in the order they were ticked, forwarded as the extra "mProject_list".
     */
    private List<Project> mProject_list;
    /**
     * Set when a levelIndex 3 load starts. A later tap with no breadcrumb visible but checkboxes
     * shown, which happens on a search hit's children, then counts as a tick.
     */
    private boolean isfour = false;
    private SerializableMap mSerializableMap;
    private ArrayList<String> mList1;
    /**
     * Set by any text change in the search box. The next row tap then opens that row's levelIndex
     * 3 children instead of following the breadcrumb logic.
     */
    private boolean issearch = false;
    /**
     * Level of the last row tap or breadcrumb tap, held as the text "1" to "4". Back and tv_back
     * close the screen only when it is "1"; otherwise they return to the top level.
     */
    private String jishu = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry even though the screen contains the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_project_askme);
        // Must follow setContentView so that the bound ids exist in the view tree.
        ButterKnife.bind(this);
        boolean networkConnected = NetWorkUtil.isNetworkConnected(this);
        // When offline at creation only a notice is shown. The extras are not read, the
        // collections stay null and nothing is loaded.
        if (!networkConnected) {
            ToastUtil.showToast(this, "网络断开连接!");
        } else {
            instance = this;
            Intent intent = getIntent();
            mName = intent.getStringExtra("name");
            mPatientId = intent.getStringExtra("PID");
            mDoctorId = intent.getStringExtra("DID");
            mUrl = intent.getStringExtra("url");
            mOrderNo = intent.getStringExtra("orderNo");
            mFunction = intent.getStringExtra("function");
            // The tree map and list extras are not read here. They are forwarded unchanged to the
            // verify screen.
            mSerializableMap = (SerializableMap) intent.getExtras().get("mTreeMap");
            mList1 = (ArrayList<String>) intent.getSerializableExtra("list");
            // Debug toast of the patient and doctor ids, shown only when Constant_askme.isToast is
            // set.
            if (Constant_askme.isToast) {
                ToastUtil.showToast(this, mPatientId + "--" + mDoctorId);
            }
            // The collections must exist before initUI runs, because row taps and getView read
            // them.
            mProjectList = new HashSet<>();
            mProjectListverify = new HashSet<>();
            projectMap = new HashMap<>();
            mProject_list = new ArrayList<>();
            mPosion = new HashSet<>();
            // The search listener is attached first, then initUI starts the top-level load.
            initSearch();
            initUI();
        }
    }

    /**
     * 模糊搜索
     */
    private void initSearch() {
        // A text change hides the breadcrumbs and sets search mode. After the change, non-empty
        // text sends one pinyin request and empty text reloads the top level. Both branches run
        // only while the box has focus, and each clears that focus at once, so a later change
        // while the box lacks focus sends nothing.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit hides the breadcrumb path, so the row-tap logic cannot treat the
                // result list as a deeper level. issearch routes the next tap instead.
                mIvBg.setVisibility(View.GONE);
                mProject1.setVisibility(View.GONE);
                mProject2.setVisibility(View.GONE);
                mProject3.setVisibility(View.GONE);
                mLlView.setVisibility(View.GONE);
                issearch = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mLvProject.setFocusable(false);

                String s = mEtSearch.getText().toString();
                // Example: typing "x" while the box has focus sends one request for pinyin x. If
                // focus has moved since, further letters send nothing.
                if (s.length() >= 1 && mEtSearch.hasFocus()) {
                    mEtSearch.clearFocus();
                    // Search results reuse the existing adapter, creating one only if the
                    // top-level load never finished, and they switch checkboxes off.
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.obj.equals(false)) {
                                ToastUtil.showToast(Activity_project.this, "数据获取失败了!请检查网络!");
                            } else {
                                Gson gson = new Gson();
                                mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
                                if (Constant_askme.isToast) {
                                    ToastUtil.showToast(Activity_project.this, "数据获取成功了");
                                }
                                if (mMyAdapter == null) {
                                    mMyAdapter = new MyAdapter(false);
                                    mLvProject.setAdapter(mMyAdapter);
                                }
                                mMyAdapter.show = false;
                                mMyAdapter.notifyDataSetChanged();
                                super.handleMessage(msg);
                            }
                        }
                    };
                    // The URL is built on the UI thread; the worker thread only runs the blocking
                    // request.
                    final String url = getURLforSearch(s);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                request(url);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }
                // Clearing the box leaves search mode and reloads levelIndex 0. The breadcrumbs
                // hidden by onTextChanged stay hidden.
                if (s.length() == 0 && mEtSearch.hasFocus()) {
                    mEtSearch.clearFocus();
                    issearch = false;
                    initData();
                }

            }
        });
    }


    private void initUI() {
        boolean networkConnected = NetWorkUtil.isNetworkConnected(this);

        if (!networkConnected) {

            ToastUtil.showToast(this, "网络断开连接!");
        } else {
            mTvTitlename.setText("项目选择");

            // Starts the levelIndex 0 load. The list stays empty until that response builds the
            // adapter.
            initData();
            mTvBack.setVisibility(View.VISIBLE);
            mPName.setVisibility(View.VISIBLE);
            mPName.setText(mName);
            // Row taps drive navigation. The branches are tested from the most breadcrumbs visible
            // to the fewest, because a later test would also match taps meant for an earlier
            // branch. For example, the first crumb alone is also visible when the first two crumbs
            // are, so reordering would send deeper taps down a shallower branch.
            mLvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                    // The label comes from the tapped row's view rather than from the data, and it
                    // becomes the breadcrumb text.
                    TextView projectName = (TextView) view.findViewById(R.id.tv_project_name);
                    String name = projectName.getText().toString();
                    ImageView cb_checkbox = (ImageView) view.findViewById(R.id.cb_checkbox);
                    // After a search, a tap opens the hit's levelIndex 3 children with checkboxes
                    // and leaves search mode, whatever the breadcrumbs show.
                    if (issearch) {
                        /**
                         * 搜索后点击事件
                         */
                        jishu = "3";
                        initLel4(position);
                        issearch = false;
                    } else if ((mProject1.getVisibility() == View.VISIBLE
                            && mProject2.getVisibility() == View.VISIBLE && mProject3.getVisibility() == View.VISIBLE) || (mMyAdapter.show && isfour &&
                            mProject1.getVisibility() == View.GONE & mProject2.getVisibility() == View.GONE && mProject3.getVisibility() == View.GONE)) {
                        /**
                         * 第四级界面逻辑
                         */

                        jishu = "4";
                        // Deepest level: the tap toggles the row. This branch is reached with all
                        // three breadcrumbs shown, or after a search with none shown while
                        // checkboxes are on and isfour is set.
                        AddOrRemove(position, cb_checkbox);

                    } else if (mProject1.getVisibility() == View.VISIBLE && mProject2.getVisibility() == View.VISIBLE) {
                        /**
                         * 第三级界面逻辑
                         */
                        jishu = "3";
                        // Third-level tap: shows the third breadcrumb and the second arrow, then
                        // loads levelIndex 3 for the tapped row.
                        mLlView.setVisibility(View.VISIBLE);
                        mProject3.setVisibility(View.VISIBLE);
                        mIvBg2.setVisibility(View.VISIBLE);
                        mProject3.setText(name);
                        initLel4(position);
                    } else if (mProject1.getVisibility() == View.VISIBLE) {

                        /**
                         * 第二级界面逻辑
                         */
                        jishu = "2";
                        // Second-level tap: shows the second breadcrumb and loads levelIndex 2.
                        // mIvBg2 stays hidden until the next level.
                        mLlView.setVisibility(View.VISIBLE);
                        mProject2.setVisibility(View.VISIBLE);
                        mProject2.setText(name);
                        initLel3(position);
                    } else if ((mProject1.getVisibility() == View.GONE && mProject2.getVisibility() == View.GONE && mProject3.getVisibility() == View.GONE)
                            && (mIvBg.getVisibility() == View.GONE && mIvBg2.getVisibility() == View.GONE && cb_checkbox.getVisibility() == View.GONE)) {
                        /**
                         * 第一级界面逻辑
                         */
                        jishu = "1";
                        // The top-level branch runs only when no breadcrumb, arrow or row checkbox
                        // is visible, so a row showing its checkbox never lands here. It resets
                        // the path to a single crumb and loads levelIndex 1.
                        mLlView.setVisibility(View.VISIBLE);
                        mProject1.setVisibility(View.VISIBLE);
                        mIvBg.setVisibility(View.VISIBLE);
                        mProject1.setText(name);
                        mProject2.setVisibility(View.GONE);
                        mProject3.setVisibility(View.GONE);
                        mIvBg2.setVisibility(View.GONE);


                        initLel2(position);

                    }
                    // Runs after every branch, so the label counts ticks made in any list.
                    // Example: with two codes ticked the label shows a count of 2.
                    if (mProjectList.size() > 0) {
                        mTvNext.setText("共选择了" + mProjectList.size() + "个项目,点击确定");
                    } else {
                        mTvNext.setText("请选择项目");
                    }
                    // This listener replaces the one ButterKnife set, so tv_next stops forwarding
                    // to onClick after the first row tap. It is rebuilt on every tap to match
                    // whether anything is ticked.
                    if (mProjectList.size() < 1) {
                        mTvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToastUtil.showToast(Activity_project.this, "请先选择检查项目!");
                            }
                        });
                    } else {
                        mTvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The extras are read when tv_next is clicked, so they carry the
                                // picks as of that moment. orderNo is added only when it is
                                // non-empty.
                                Intent intent = new Intent(Activity_project.this, Activity_project_verify_demo.class);
                                intent.putExtra("project", mProjectListverify);
                                intent.putExtra("mProject_list", (Serializable) mProject_list);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("mTreeMap", mSerializableMap);
                                intent.putExtras(bundle);
                                intent.putStringArrayListExtra("list", mList1);
                                intent.putExtra("map", projectMap);
                                intent.putExtra("name", mName);
                                if (!TextUtils.isEmpty(mOrderNo)) {
                                    intent.putExtra("orderNo", mOrderNo);
                                }
                                intent.putExtra("url", mUrl);
                                startActivity(intent);
                            }
                        });
                    }
                }

                /**
                 *
                 初始化第三级界面
                 */
                public void initLel3(int position) {
                    // Leaving deepest-level mode means a tap with no breadcrumbs will no longer
                    // count as a tick.
                    isfour = false;
                    // The handler is replaced before the thread starts. The request methods keep
                    // the mHandler current when they start and drop the response if a newer tap
                    // has replaced it by the time it arrives.
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.obj.equals(false)) {
                                ToastUtil.showToast(Activity_project.this, "数据获取失败了!请检查网络!");
                            } else {

                                try {
                                    Gson gson = new Gson();
                                    mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
                                    if (Constant_askme.isToast) {
                                        ToastUtil.showToast(Activity_project.this, "数据获取成功了!");
                                    }
                                    // Keeps its own row list because mProjectJson is replaced on
                                    // the next load. The project_3 breadcrumb restores from this
                                    // list.
                                    rowl3 = new ArrayList<Project>();
                                    rowl3.addAll(mProjectJson.getRows());
                                    mMyAdapter.notifyDataSetChanged();
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                super.handleMessage(msg);
                            }
                        }
                    };

                    // The parent code comes from the row tapped in the list still on screen. It is
                    // read before the new response replaces mProjectJson.
                    String code = mProjectJson.getRows().get(position).getCode();
                    final String urLforLel1 = getURLforLel1(2, code);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // When offline, isWifiDisconnected shows a notice, no request is sent
                            // and the list stays as it was.
                            if (!isWifiDisconnected()) {
                                try {
                                    requestForLel2(urLforLel1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }

                /**
                 * 初始化第四级界面
                 */

                public void initLel4(int position) {
                    // Marks the deepest level, so a later tap with no breadcrumbs (on a search
                    // hit's children) is treated as a tick.
                    isfour = true;
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // In this handler, a body equal to the text "false" shows the
                            // no-network icon as well as the notice.
                            if (msg.obj.equals("false")) {
                                mIvNowifi.setVisibility(View.VISIBLE);
                                ToastUtil.showToast(Activity_project.this, "数据获取失败了!请检查网络!");
                            } else {

                                try {
                                    Gson gson = new Gson();
                                    mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
                                    if (Constant_askme.isToast) {
                                        ToastUtil.showToast(Activity_project.this, "数据获取成功了!");
                                    }
                                    // Turns checkboxes and detail links on. getView then ticks the
                                    // rows whose code is already in mProjectList, so picks made
                                    // earlier reappear.
                                    mMyAdapter.show = true;
                                    mMyAdapter.notifyDataSetChanged();
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                super.handleMessage(msg);
                            }
                        }
                    };

                    String code = mProjectJson.getRows().get(position).getCode();
                    final String urLforLel1 = getURLforLel1(3, code);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isWifiDisconnected()) {
                                try {
                                    requestForLel3(urLforLel1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }

                /**
                 * 初始化第二级界面
                 */
                public void initLel2(int position) {
                    // Top-level tap path: leaves deepest-level mode before loading levelIndex 1.
                    isfour = false;
                    mIndex = position;
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.obj.equals(false)) {
                                ToastUtil.showToast(Activity_project.this, "数据获取失败了!请检查网络!!");
                            } else {
                                try {
                                    Gson gson = new Gson();
                                    mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
                                    if (Constant_askme.isToast) {
                                        ToastUtil.showToast(Activity_project.this, "数据获取成功了");
                                    }
                                    // Saved so the project_2 breadcrumb can restore the levelIndex
                                    // 1 list without a request.
                                    rowl2 = new ArrayList<Project>();
                                    rowl2.addAll(mProjectJson.getRows());
                                    mMyAdapter.notifyDataSetChanged();
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                super.handleMessage(msg);
                            }
                        }
                    };

                    String code = mProjectJson.getRows().get(position).getCode();
                    final String urLforLel1 = getURLforLel1(1, code);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Offline means a notice is shown and no request is sent.
                            boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_project.this);

                            if (!networkConnected) {

                                ToastUtil.showToast(Activity_project.this, "网络断开连接!");
                            } else {
                                try {
                                    requestForLel1(urLforLel1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }).start();
                }
            });

        }
    }

    /**
     * 单选和取消单选逻辑
     */
    private void AddOrRemove(int position, ImageView cb_checkbox) {

        // mPosion decides whether the tap ticks or unticks, so it must match what the row shows;
        // getView keeps it in step with mProjectList for drawn rows. The Project is removed with
        // List.remove(Object), which matches by equals, while the set and the map are keyed by
        // code.
        if (mPosion.contains(position)) {
            mPosion.remove(position);
            mProject_list.remove(mProjectJson.getRows().get(position));
            cb_checkbox.setBackgroundResource(R.mipmap.icon_noselect);
            mProjectList.remove(mProjectJson.getRows().get(position).getCode());
            projectMap.remove(mProjectJson.getRows().get(position).getCode());
        } else {
            // Example: ticking row 2 with code C5 adds 2 to mPosion, C5 to mProjectList, the row
            // to mProject_list and a C5-to-name entry to projectMap. A second tap on row 2 removes
            // all four.
            mPosion.add(position);
            cb_checkbox.setBackgroundResource(R.mipmap.icon_select);
            mProjectList.add(mProjectJson.getRows().get(position).getCode());
            mProject_list.add(mProjectJson.getRows().get(position));
            projectMap.put(mProjectJson.getRows().get(position).getCode(), mProjectJson.getRows().get(position).getName());
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Loads levelIndex 0 and builds a new adapter with show false. The search handler builds
        // one only if none exists yet; every other handler only notifies an existing adapter.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj.equals(false)) {
                    ToastUtil.showToast(Activity_project.this, "数据获取失败了!");
                } else {

                    try {
                        Gson gson = new Gson();
                        mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
                        if (Constant_askme.isToast) {
                            ToastUtil.showToast(Activity_project.this, "数据获取成功了!");
                        }
                        // A new adapter is built each time, so checkboxes return to off whatever
                        // show the old adapter had.
                        mMyAdapter = new MyAdapter(false);
                        mLvProject.setAdapter(mMyAdapter);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        return;
                    }
                    super.handleMessage(msg);
                }
            }
        };

        // A null code gives the top-level query, without a parentCode.
        final String url = getURLforLel1(0, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_project.this);

                if (!networkConnected) {

                    ToastUtil.showToast(Activity_project.this, "网络断开连接!");
                } else {
                    try {
                        request(url);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }

    /**
     * Caches a row's three child views in the row's tag, so recycled rows skip the findViewById
     * calls.
     */
    private class ViewHolder {
        TextView projectName;
        ImageView cb_checkbox;
        TextView tv_detail;
    }

    /**
     * Reads mProjectJson on every call instead of holding its own list. Swapping mProjectJson and
     * calling notifyDataSetChanged is therefore how every load refreshes the list, and show is
     * flipped from outside to switch the row mode.
     */
    private class MyAdapter extends BaseAdapter {
        private boolean show;

        public MyAdapter(boolean show) {
            super();
            this.show = show;
        }

        @Override
        public int getCount() {
            // Needs mProjectJson to be set. The adapter is only attached after a response has been
            // parsed.
            return mProjectJson.getRows().size();
        }

        @Override
        public Object getItem(int position) {
            return mProjectJson.getRows().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A null convertView means a new row must be inflated; otherwise the holder stored in
            // its tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_project.this, R.layout.project_item, null);
                holder.projectName = (TextView) convertView.findViewById(R.id.tv_project_name);
                holder.cb_checkbox = (ImageView) convertView.findViewById(R.id.cb_checkbox);
                holder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.projectName.setText(mProjectJson.getRows().get(position).getName());
            // Checkbox mode also rewrites mPosion and each drawn row's ischecked flag from
            // mProjectList. A tick made in another list therefore shows here when the same code
            // appears.
            if (show) {
                holder.cb_checkbox.setVisibility(View.VISIBLE);
                holder.tv_detail.setVisibility(View.VISIBLE);
                if (mProjectList.contains(mProjectJson.getRows().get(position).getCode())) {
                    isChecked = true;
                    mPosion.add(position);
                    holder.cb_checkbox.setBackgroundResource(R.mipmap.icon_select);
                    mProjectJson.getRows().get(position).setIschecked(true);
                } else {
                    isChecked = false;
                    mPosion.remove(position);
                    holder.cb_checkbox.setBackgroundResource(R.mipmap.icon_noselect);
                    mProjectJson.getRows().get(position).setIschecked(false);
                }
                // The code is read from mProjectJson when the link is clicked, so the detail
                // screen opens for the row at that index at click time.
                holder.tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Activity_project.this, Activity_project_detail.class);
                        intent.putExtra("code", mProjectJson.getRows().get(position).getCode());
                        startActivity(intent);
                    }
                });
            } else {
                holder.cb_checkbox.setVisibility(View.GONE);
                holder.tv_detail.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. On the top level the screen closes; while offline a notice is
        // shown too. Elsewhere the breadcrumbs are cleared and the top level is reloaded, skipping
        // any intermediate level.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (jishu.equals("1")) {
                boolean networkConnected = NetWorkUtil.isNetworkConnected(this);

                if (!networkConnected) {

                    ToastUtil.showToast(this, "网络断开连接!");
                    finish();
                } else {
                    finish();
                }
            } else {
                // jishu is reset to "1" first, so a second back press closes the screen.
                jishu = "1";
                isfour = false;
                mProject1.setText("");
                mProject2.setText("");
                mProject3.setText("");
                mProject1.setVisibility(View.GONE);
                mIvBg.setVisibility(View.GONE);
                // Turns checkboxes off on the current list at once, before the reload arrives; the
                // adapter built by initData also starts with them off.
                mMyAdapter.show = false;
                mProject2.setVisibility(View.GONE);
                mIvBg2.setVisibility(View.GONE);
                mProject3.setVisibility(View.GONE);
                mLlView.setVisibility(View.GONE);
                initData();

            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ButterKnife's binder calls this for the six bound ids. tv_next has no case here, so its
     * click does nothing in this method.
     */
    @OnClick({R.id.tv_back, R.id.project_1, R.id.project_2, R.id.project_3, R.id.tv_next, R.id.tv_back_text})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                // Same as the back key: on the top level the screen closes; otherwise it resets to
                // the top level and reloads.
                if (jishu.equals("1")) {
                    boolean networkConnected = NetWorkUtil.isNetworkConnected(this);

                    if (!networkConnected) {

                        ToastUtil.showToast(this, "网络断开连接!");
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    jishu = "1";
                    isfour = false;
                    mProject1.setText("");
                    mProject2.setText("");
                    mProject3.setText("");
                    mProject1.setVisibility(View.GONE);
                    mIvBg.setVisibility(View.GONE);
                    mMyAdapter.show = false;
                    mProject2.setVisibility(View.GONE);
                    mIvBg2.setVisibility(View.GONE);
                    mProject3.setVisibility(View.GONE);
                    mLlView.setVisibility(View.GONE);
                    initData();

                }

                break;
            // The first breadcrumb always returns to the top level and reloads it. Unlike back, it
            // never closes the screen.
            case R.id.project_1:

                jishu = "1";
                isfour = false;
                mProject1.setText("");
                mProject2.setText("");
                mProject3.setText("");
                mProject1.setVisibility(View.GONE);
                mIvBg.setVisibility(View.GONE);
                mMyAdapter.show = false;
                mProject2.setVisibility(View.GONE);
                mIvBg2.setVisibility(View.GONE);
                mProject3.setVisibility(View.GONE);
                mLlView.setVisibility(View.GONE);
                initData();

                break;
            // Restores the saved levelIndex 1 rows without a request and hides the crumbs after
            // the first. With only the first crumb visible, the next row tap takes the
            // second-level branch.
            case R.id.project_2:
                jishu = "2";
                isfour = false;
                initLeL2();
                mIvBg2.setVisibility(View.GONE);
                mProject2.setVisibility(View.GONE);
                mProject3.setVisibility(View.GONE);
                break;
            // Restores the saved levelIndex 2 rows and hides the third crumb. With the first two
            // crumbs still shown, the next tap takes the third-level branch.
            case R.id.project_3:
                jishu = "3";
                isfour = false;
                initLeL3();
                mIvBg2.setVisibility(View.GONE);
                mProject3.setVisibility(View.GONE);
                break;

        }
    }

    // Returns true when there is no network connection
    private boolean isWifiDisconnected() {

        boolean networkConnected = NetWorkUtil.isNetworkConnected(this);

        if (!networkConnected) {

            ToastUtil.showToast(this, "网络断开连接!");
            return true;
        }
        return false;
    }

    /**
     * Swaps the saved rows into mProjectJson's own list in place and turns checkboxes off. rowl2
     * is a separate list, so clearing the rows does not empty it. The adapter reads the same list,
     * so notifyDataSetChanged is enough.
     */
    private void initLeL2() {
        mProjectJson.getRows().clear();
        mProjectJson.getRows().addAll(rowl2);
        mMyAdapter.show = false;
        mMyAdapter.notifyDataSetChanged();
    }

    private void initLeL3() {
        mProjectJson.getRows().clear();
        mProjectJson.getRows().addAll(rowl3);
        mMyAdapter.show = false;
        mMyAdapter.notifyDataSetChanged();
    }

    /**
     * Uri.encode percent-escapes the typed text, so "xue chang" is sent as xue%20chang and
     * non-ASCII input stays a valid query.
     */
    public String getURLforSearch(String pinyin) {
        String url = "https://api.example:8444/AjaxItem/Get.cspx?pinyin=" + Uri.encode(pinyin);
        return url;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike and gives a query with only levelIndex; otherwise
     * the code is appended as parentCode. Example: index 2 with code A01 gives a query ending in
     * levelIndex=2&parentCode=A01.
     */
    public String getURLforLel1(int index, String code) {
        String url = null;
        if (TextUtils.isEmpty(code)) {
            url = "https://api.example:8444/AjaxItem/Get.cspx?levelIndex=" + index;
        } else {
            url = "https://api.example:8444/AjaxItem/Get.cspx?levelIndex=" + index + "&parentCode=" + code;
        }
        return url;
    }

    private void request(String url) throws IOException {

        // Captured before the blocking call, so the response goes to the handler of the load that
        // started it.
        Handler handler = mHandler;
        // execute blocks this worker thread. The request is tagged with the activity, so onDestroy
        // can cancel it.
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("project").cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            deliver(handler, OK, result);
        } else {
            // A failed search or top-level response only releases the body. No message is sent, so
            // the list keeps its rows.
            response.body().close();
        }


    }

    /**
     * Hands the body to the handler on the UI thread, unless mHandler has been replaced since the
     * request started (a newer tap, back, or the screen destroyed).
     */
    private void deliver(final Handler handler, final int what, final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: the user taps row A, then row B before A's response returns. A's thread
                // holds handler H1 while mHandler is now H2, so A's body is dropped and only B's
                // updates the list. After onDestroy mHandler is null, so nothing is dispatched.
                if (handler != null && handler == mHandler) {
                    // dispatchMessage runs handleMessage right here on the UI thread, with the
                    // body as msg.obj.
                    handler.dispatchMessage(handler.obtainMessage(what, result));
                }
            }
        });
    }

    /**
     * On failure the no-network icon is shown on the UI thread. On success the body goes to the
     * mHandler current at the start, unless it has been replaced since. The three level requests
     * differ only in cache key.
     */
    private void requestForLel1(String url) throws IOException {

        Handler handler = mHandler;
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("projectlel1").cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            deliver(handler, OK_LEL1, result);
        } else {
            response.body().close();
            // Posted to the UI thread because this method runs on the worker thread. The icon
            // shows even if a newer load has started.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIvNowifi.setVisibility(View.VISIBLE);
                }
            });
        }


    }

    private void requestForLel2(String url) throws IOException {

        Handler handler = mHandler;
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("projectlel2").cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            deliver(handler, OK_LEL1, result);
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIvNowifi.setVisibility(View.VISIBLE);
                }
            });
        }


    }

    private void requestForLel3(String url) throws IOException {

        Handler handler = mHandler;
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("projectlel3").cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            deliver(handler, OK_LEL1, result);
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIvNowifi.setVisibility(View.VISIBLE);
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The comparison means a newer instance created in the meantime is not cleared.
        if (instance == this) {
            instance = null;
        }
        // Nulling mHandler makes deliver drop any response still in flight.
        mHandler = null;
        // Cancels every request tagged with this activity, the tag that each request method sets.
        OkHttpUtils.getInstance().cancelTag(this);
        OkHttpUtils.getInstance().cancelTag("project");
        OkHttpUtils.getInstance().cancelTag("projectlel1");
        OkHttpUtils.getInstance().cancelTag("projectlel2");
        OkHttpUtils.getInstance().cancelTag("projectlel3");
    }
}
