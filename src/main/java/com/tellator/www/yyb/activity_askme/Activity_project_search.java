/*
 * Drives a screen for browsing and searching test items. Rows come from one remote endpoint,
 * either by level (level one, then children by parent code) or by the typed search text, and the
 * chosen items are gathered into code sets. Each loader installs a fresh Handler in mHandler and
 * starts a thread that checks connectivity and posts synchronously. deliver then hands the body
 * back to that handler on the main thread, where Gson parses it into mProjectJson. MyAdapter
 * always reads from mProjectJson, so a reload followed by notifyDataSetChanged swaps the list. The
 * level on screen is inferred from the visibility of the breadcrumb views, mIvBg and the adapter's
 * show flag, while jishu records it for the back handling.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.Project;
import com.tellator.www.yyb.bean_askme.ProjectJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import okhttp3.Response;

/**
 * 这里显示检测项目查询的页面；
 */
public class Activity_project_search extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.ll_show_nowifi)
    LinearLayout mll_show_nowifi;
    @Bind(R.id.rl_show)
    RelativeLayout mRlShow;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.lv_project)
    ListView mLvProject;
    @Bind(R.id.project_1)
    TextView mProject1;
    @Bind(R.id.iv_bg)
    ImageView mIvBg;
    @Bind(R.id.project_2)
    TextView mProject2;
    @Bind(R.id.ll_view)
    LinearLayout mLlView;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.rl_show_nowifi)
    RelativeLayout mrl_show_nowifi;
    @Bind(R.id.lv_project_nowifi)
    ListView mlv_project_nowifi;
    @Bind(R.id.tv_serach)
    TextView mTvSerach;
    @Bind(R.id.et_search_clear)
    ImageView mEtSearchClear;

    /**
     * Rows currently in the list. Every successful load replaces it, and AddOrRemove and the item
     * taps index it by list position, so it has to match what is on screen.
     */
    private ProjectJson mProjectJson;

    /**
     * Message code for first-level and search replies; the level loaders send 2 instead, and no
     * handler reads the code.
     */
    private static final int OK = 1;//网络访问数据
    /**
     * Set by getView to whether the row it just drew is selected.
     */
    private boolean isChecked = false;
    private MyAdapter mMyAdapter;
    private MySelfDialog mMySelfDialog;
    /**
     * Position of the level-one row last opened, set by initLel2.
     */
    private int mIndex;
    /**
     * Codes of the selected items. It is kept across level changes and searches, and getView uses
     * it to redraw check marks whenever a selected code appears again.
     */
    private HashSet<String> mProjectList;
    /**
     * Selected code mapped to its display name, added and removed together with mProjectList.
     */
    private HashMap<String, String> projectMap;
    /**
     * Set true only by initLel4; the other loaders and every reset path set it false.
     */
    private boolean isfour = false;
    /**
     * Set by any edit of the search text. It is cleared when the field is emptied while focused or
     * by the next item tap, and while it is set a tap toggles selection.
     */
    private boolean issearch = false;
    /**
     * Counts online passes through hasWifi, starting from 1.
     */
    private int count = 1;
    /**
     * Copy of the rows from the last initLel2 load, which lets the second breadcrumb bring that
     * list back without a request.
     */
    private ArrayList<Project> rowl2;
    /**
     * Copy of the rows from the last search or initLel3 load.
     */
    private ArrayList<Project> rowl3;
    /**
     * Level marker: "1" means a back press closes the screen, while "2" or "3" make back reset to
     * level one.
     */
    private String jishu = "1";
    /**
     * Shared by every request. Each loader stores its own Handler here before starting its thread,
     * and the worker drops the reply if a later load has replaced it by the time the reply arrives.
     */
    private Handler mHandler;
    /**
     * Static reference to the live screen so other code can reach it; onDestroy clears it.
     */
    public static Activity_project_search  instance = null;
    /**
     * Positions in the current list whose rows are marked selected. getView rebuilds these entries
     * from mProjectList as rows are drawn.
     */
    private HashSet<Integer> mPosion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_project_search_askme);
        // Binding has to come before any field use, including the title set just below.
        ButterKnife.bind(this);
        //初始化标题
        mTvTitlename.setText("检测项目查询");
        instance = this;

        // The collections must exist before hasWifi, which may start a load and bind the adapter
        // that reads them.
        mProjectList = new HashSet<>();
        projectMap = new HashMap<>();
        mPosion = new HashSet<>();
        hasWifi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer screen's reference intact when an older one is
        // destroyed after the newer one was created.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Chooses between the offline panel and the main content. Online, it installs the search and
     * item listeners and starts the level-one load. Offline, the retry image stays visible and its
     * click calls this method again.
     */
    private void hasWifi() {
        boolean connected = NetWorkUtil.isNetworkConnected(Activity_project_search.this);
        if (!connected) {//没有网络
            ToastUtil.showToast(Activity_project_search.this, "网络断开连接!");
            mIvNowifi.setVisibility(View.VISIBLE);
            mll_show_nowifi.setVisibility(View.VISIBLE);
            mRlShow.setVisibility(View.GONE);
        } else {//有网络，开始运行程序
            mIvNowifi.setVisibility(View.GONE);
            mll_show_nowifi.setVisibility(View.GONE);
            mRlShow.setVisibility(View.VISIBLE);
            initSearch();
            initUI();
            // count starts at 1, so the first online pass makes it 2 and the fourth makes it 5. On
            // that fourth pass this screen closes, MainActivity_fragment_demo_view.instance is
            // finished if set, and MainActivity starts.
            count++;
            if (count == 5) {
                finish();
                if (MainActivity_fragment_demo_view.instance != null) {
                    MainActivity_fragment_demo_view.instance.finish();
                }
                Intent intent = new Intent(Activity_project_search.this, MainActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the loading dialog. The request methods call it on the main thread, and closeDialog
     * dismisses it.
     */
    private void initDialog() {
        DialogUtils.initDialog(this);
    }

    /**
     * Makes the search field the trigger both for a search by the typed text and for a return to
     * level one.
     */
    private void initSearch() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //字符变化时的操作
                mIvBg.setVisibility(View.GONE);
                // Any edit hides the breadcrumbs, so the list that follows counts as search
                // results when onItemClick inspects visibility.
                mProject1.setVisibility(View.GONE);
                mProject2.setVisibility(View.GONE);
                mLlView.setVisibility(View.GONE);
                issearch = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                issearch = true;
                mLvProject.setFocusable(false);
                final String text = mEtSearch.getText().toString();
                // Only a focused field starts a search. Focus is cleared right away, so later
                // edits start no new request until the user focuses the field again.
                if (text.length() >= 1 && mEtSearch.hasFocus()) {//字符大于等于1之后开始搜索
                    // 查询请求
                    mEtSearch.clearFocus();
                    // The handler is stored before the thread starts, because request captures
                    // mHandler as its first step.
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // An empty body or the text false counts as failure.
                            if (TextUtils.isEmpty(msg.obj+"") || msg.obj.toString().equals("false")) {
                                mIvNowifi.setVisibility(View.VISIBLE);
                                closeDialog();
                                ToastUtil.showToast(Activity_project_search.this, "数据获取失败了!请检查网络!");
                            } else {
                                try {
                                    Gson gson = new Gson();
                                    mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
                                    if (Constant_askme.isToast) {
                                        ToastUtil.showToast(Activity_project_search.this, "数据获取成功了");
                                    }
                                    // Search results are copied into rowl3 and shown with check
                                    // boxes. An adapter is created here only if no level-one load
                                    // has created one yet.
                                    rowl3 = new ArrayList<>();
                                    rowl3.addAll(mProjectJson.getRows());
                                    if (mMyAdapter == null) {
                                        mMyAdapter = new MyAdapter(true);
                                        mLvProject.setAdapter(mMyAdapter);
                                    }
                                    mMyAdapter.show = true;
                                    mMyAdapter.notifyDataSetChanged();
                                    closeDialog();
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    closeDialog();
                                }
                            }
                            super.handleMessage(msg);
                        }
                    };
                    // The URL is built on the main thread from the text read above, so the worker
                    // never touches the view.
                    String url = getURLforSearch(text);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // isWifiDisconnected returns true when offline, so the request runs only
                            // with a connection.
                            if (!isWifiDisconnected()) {
                                try {
                                    request(url);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            closeDialog();
                                            ToastUtil.showToast(Activity_project_search.this, "数据获取失败了!");
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                }
                if (text.length() == 0 && mEtSearch.hasFocus()) {//输入被清空后
                    mEtSearch.clearFocus();
                    // Emptying a focused field ends search mode, and the level-one reload rebuilds
                    // the adapter with check boxes off.
                    issearch = false;
                    initData();////初始化获取检测项目一级分类列表
//                    聚焦状态下删除后需要重新获取一级列表数据
                }
            }
        });
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        //初始化获取检测项目一级分类列表
        initData();
        //显示返回按钮
        mTvBack.setVisibility(View.VISIBLE);
        //设置列表条目的点击事件
        mLvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's name and check box are read from its own view, and the
                // breadcrumb state decides what the tap means.
                TextView projectName = (TextView) view.findViewById(R.id.tv_project_name);
                String name = projectName.getText().toString();
                ImageView cb_checkbox = (ImageView) view.findViewById(R.id.cb_checkbox);
                // The first tap after a text change that did not empty the focused field toggles
                // selection, whatever level is shown.
                // Clearing the flag limits this to that one tap.
                if (issearch) {//如果是搜索的，直接选中或取消选中
                    jishu = "3";
                    AddOrRemove(position, cb_checkbox);
                    issearch = false;
                    return;
                }
                // Leaf case: either both breadcrumbs are showing, or check boxes are on with no
                // breadcrumbs (search results). Either way the tap toggles selection.
                if ((mProject1.getVisibility() == View.VISIBLE && mProject2.getVisibility() == View.VISIBLE) ||//项目二级可见并且第三级可见
                        ( mMyAdapter.show && (mProject1.getVisibility() == View.GONE) && (mProject2.getVisibility() == View.GONE))// 如果是默认情况
                        ) {
                    jishu = "3";
                    AddOrRemove(position, cb_checkbox);
                } else if (mProject1.getVisibility() == View.VISIBLE) {//第一级可见，第二级隐藏
                    jishu = "2";
                    mLlView.setVisibility(View.VISIBLE);
                    mProject2.setVisibility(View.VISIBLE);
                    mProject2.setText(name);
                    initLel3(position);
                } else if (mProject1.getVisibility() == View.GONE && mProject2.getVisibility() == View.GONE &&
                        mIvBg.getVisibility() == View.GONE && cb_checkbox.getVisibility() == View.GONE) {//第一级、第二级都隐藏
                    jishu = "1";
                    mLlView.setVisibility(View.VISIBLE);
                    mProject1.setVisibility(View.VISIBLE);
                    mIvBg.setVisibility(View.VISIBLE);
                    mProject1.setText(name);
                    mProject2.setVisibility(View.GONE);
                    initLel2(position);
                }
            }

            /**
             * 选中二级菜单，levelIndex=2
             * 1、点击请求，联网获取下一级别列表
             * 2、填充到适配器并显示复选框
             * @param position
             */
            public void initLel3(final int position) {
                // Requests levelIndex 2 for the tapped row's code. On success the reply becomes
                // the list, is copied to rowl3 and is shown with check boxes.
                isfour = false;
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (TextUtils.isEmpty(msg.obj+"") || msg.obj.toString().equals("false")) {
                                mIvNowifi.setVisibility(View.VISIBLE);
                                closeDialog();
                                ToastUtil.showToast(Activity_project_search.this, "数据获取失败了!请检查网络!");
                            } else {
                                Gson gson = new Gson();
                                try {
                                    mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
                                    if (Constant_askme.isToast) {
                                        ToastUtil.showToast(Activity_project_search.this, "数据获取成功了!");
                                    }
                                    rowl3 = new ArrayList<>();
                                    rowl3.addAll(mProjectJson.getRows());
                                    mMyAdapter.show = true;
                                    mMyAdapter.notifyDataSetChanged();
                                    closeDialog();
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    closeDialog();
                                }
                            }
                            super.handleMessage(msg);
                        }
                    };
                // The code is read before the thread starts, while mProjectJson still holds the
                // rows that were tapped.
                String code = mProjectJson.getRows().get(position).getCode();
                final String urLforLel1 = getURLforLel1(2, code);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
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
             * 选中三级菜单，levelIndex=3
             * 1、点击请求，联网获取下一级别列表
             * 2、填充到适配器并刷新
             * @param position
             */
            public void initLel4(final int position) {
                isfour = true;
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (TextUtils.isEmpty(msg.obj+"") || msg.obj.toString().equals("false")) {
                                mIvNowifi.setVisibility(View.VISIBLE);
                                closeDialog();
                                ToastUtil.showToast(Activity_project_search.this, "数据获取失败了!请检查网络!");
                            } else {
                                try {
                                    Gson gson = new Gson();
                                    mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
                                    if (Constant_askme.isToast) {
                                        ToastUtil.showToast(Activity_project_search.this, "数据获取成功了!");
                                    }
                                    mMyAdapter.notifyDataSetChanged();
                                    closeDialog();
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    closeDialog();
                                }
                            }
                            super.handleMessage(msg);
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
             * 选中第一级的第n个菜单，同时把着个菜单填充到“2级按钮”，
             * 然后获取对应的2级菜单的数据
             * @param position
             */
            public void initLel2(final int position) {
                // Level-one tap: it remembers the position and requests levelIndex 1 for that
                // row's code. On success the children are saved in rowl2 for the second
                // breadcrumb, and check boxes stay off.
                isfour = false;
                mIndex = position;
                    mHandler = new Handler() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void handleMessage(Message msg) {
                            if (TextUtils.isEmpty(msg.obj+"") || msg.obj.equals("false")) {
                                mIvNowifi.setVisibility(View.VISIBLE);
                                closeDialog();
                                ToastUtil.showToast(Activity_project_search.this, "数据获取失败了!请检查网络!!");
                            } else {
                                Gson gson = new Gson();
                                try {
                                    mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
                                    if (Constant_askme.isToast) {
                                        ToastUtil.showToast(Activity_project_search.this, "数据获取成功了");
                                    }
                                    rowl2 = new ArrayList<>();
                                    rowl2.addAll(mProjectJson.getRows());
                                    mMyAdapter.notifyDataSetChanged();
                                    closeDialog();
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    closeDialog();
                                }
                            }
                            super.handleMessage(msg);
                        }
                    };
                // The code is read now, before the reply replaces mProjectJson.
                String code = mProjectJson.getRows().get(position).getCode();
                final String urLforLel1 = getURLforLel1(1, code);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isWifiDisconnected()) {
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
        //输入框是有监听，输入时显示叉号
        EditListenerWhitClear(mEtSearch, mEtSearchClear);
    }

    /**
     * 判断网络是否断开，断开时关闭对话框并提示
     * @return 断开返回true
     */
    private boolean isWifiDisconnected() {
        // Called from worker threads, so the dialog dismissal is posted to the main thread.
        boolean connected = NetWorkUtil.isNetworkConnected(Activity_project_search.this);
        if (!connected) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                }
            });
            ToastUtil.showToast(this, "网络断开连接!");
            return true;
        } else return false;
    }

    /**
     * 判断是选中的还是未选中的。。然后填充集合
     * @param position
     * @param cb_checkbox
     */
    private void AddOrRemove(int position, ImageView cb_checkbox) {
        // Selection is toggled by list position, while the kept sets are keyed by item code.
        // Example: the first tap on row 2 with code C and name N adds 2 to mPosion, C to
        // mProjectList and C→N to projectMap, and shows the selected icon; a second tap removes
        // all three.
        if (mPosion.contains(position)){
            mPosion.remove(position);
            cb_checkbox.setBackgroundResource(R.mipmap.icon_noselect);
            mProjectList.remove(mProjectJson.getRows().get(position).getCode());
            projectMap.remove(mProjectJson.getRows().get(position).getCode());
        }else {
            mPosion.add(position);
            cb_checkbox.setBackgroundResource(R.mipmap.icon_select);
            mProjectList.add(mProjectJson.getRows().get(position).getCode());
            projectMap.put(mProjectJson.getRows().get(position).getCode(), mProjectJson.getRows().get(position).getName());
        }
    }

    private void initData() {
        //联网获取数据,访问第一级数据
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Unlike the other handlers, this one treats only the text false as failure.
                if (msg.obj.equals("false")) {
                    mIvNowifi.setVisibility(View.VISIBLE);
                    closeDialog();
                    ToastUtil.showToast(Activity_project_search.this, "数据获取失败了!");
                } else {
                    try {
                        Gson gson = new Gson();
                        mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);

                        mMyAdapter = new MyAdapter(false);
                        mLvProject.setAdapter(mMyAdapter);
                        closeDialog();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        closeDialog();
                    }
                }
                super.handleMessage(msg);
            }
        };

        // A null code leaves out parentCode, giving the bare levelIndex=0 query.
        final String url = getURLforLel1(0, null);//初始化获取第一级数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isWifiDisconnected()) {
                    try {
                        request(url);
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_project_search.this, "数据获取失败了!");
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * 重写返回事件
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // At level one the key closes the screen; while offline a notice is shown too. At any
        // other level the key resets the breadcrumbs and reloads level one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (jishu.equals("1")) {
                boolean connected = NetWorkUtil.isNetworkConnected(Activity_project_search.this);
                if (!connected) {
                    ToastUtil.showToast(this, "网络断开连接!");
                    finish();
                } else finish();
            } else {
                // Reset matches the first-breadcrumb click: breadcrumbs are cleared and hidden,
                // check boxes are turned off and level one reloads.
                jishu = "1";
                isfour = false;
                mProject1.setText("");
                mProject2.setText("");
                mProject1.setVisibility(View.GONE);
                mIvBg.setVisibility(View.GONE);
                mMyAdapter.show = false;
                 mProject2.setVisibility(View.GONE);
                mLlView.setVisibility(View.GONE);
                initData();
            }
            // The back key is handled here in both branches, and super is not called for it.
            return false;
        } else return super.onKeyDown(keyCode, event);
    }

    /**
     * 输入两个及以上字符时显示清空按钮
     * @param etPName
     * @param tvPNameClear
     */
    private void EditListenerWhitClear(final EditText etPName, final ImageView tvPNameClear) {
        // The watcher only ever makes the icon visible, and only while the field has focus; the
        // clear click hides it again.
        etPName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//字符变化时的操作
                String PName = etPName.getText().toString();
                if (PName.length() >= 2 && etPName.hasFocus()) {
                    tvPNameClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 多个控件的点击事件
     * @param v
     */
    @OnClick({R.id.et_search_clear, R.id.project_1, R.id.project_2, R.id.iv_nowifi, R.id.tv_back, R.id.tv_back_text})
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.et_search_clear:
                // Setting empty text fires the initSearch watchers, which reload level one only if
                // the field has focus.
                mEtSearch.setText("");
                mEtSearchClear.setVisibility(View.GONE);
                break;
            case R.id.project_1:
                jishu = "1";
                isfour = false;
                mProject1.setText("");
                mProject2.setText("");
                mProject1.setVisibility(View.GONE);
                mIvBg.setVisibility(View.GONE);
                mMyAdapter.show = false;
                mProject2.setVisibility(View.GONE);
                mLlView.setVisibility(View.GONE);
                initData();
                break;
            case R.id.project_2:
                // Goes back to the saved second-level list without a request, which relies on
                // rowl2 already holding rows from an earlier initLel2 load.
                jishu = "2";
                isfour = false;
                initLeL2();
                mProject2.setVisibility(View.GONE);
                break;
            case R.id.tv_back_text:
            case R.id.tv_back:
                // Both back views share the back key's logic in onKeyDown.
                if (jishu.equals("1")) {
                    boolean connected = NetWorkUtil.isNetworkConnected(Activity_project_search.this);
                    if (!connected) {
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
                    mProject1.setVisibility(View.GONE);
                    mIvBg.setVisibility(View.GONE);
                    mMyAdapter.show = false;
                    mProject2.setVisibility(View.GONE);
                    mLlView.setVisibility(View.GONE);
                    initData();
                }
                break;
            case R.id.iv_nowifi:  //没有网络的时候点击监听
                hasWifi();//断网了,断网后重试的按钮
                break;
        }
    }

    /**
     * 点击第二级按钮的时候，恢复显示第二级列表
     */
    private void initLeL2() {
        // Copies rowl2 into the list returned by getRows, so the next notify redraws those rows
        // with check boxes off.
        mProjectJson.getRows().clear();
        mProjectJson.getRows().addAll(rowl2);
        mMyAdapter.show = false;
        mMyAdapter.notifyDataSetChanged();
    }

    /**
     * 恢复显示第三级列表
     */
    private void initLeL3() {
        mProjectJson.getRows().clear();
        mProjectJson.getRows().addAll(rowl3);
        mMyAdapter.show = false;
        mMyAdapter.notifyDataSetChanged();
    }

    /**
     * 获取搜索对应的URL地址
     * @param pinyin
     * @return
     */
    public String getURLforSearch(String pinyin) {
        String query = pinyin;
        // UTF-8 encoding stops non-ASCII text, spaces or & from breaking the query. Java always
        // supports UTF-8, so the fallback to raw text does not run, and a null argument is
        // appended as the text null.
        if (pinyin != null) {
            try {
                query = URLEncoder.encode(pinyin, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                query = pinyin;
            }
        }
        String url = "https://service.example:8444/AjaxItem/Get.cspx?pinyin=" + query;
        return url;
    }


    /**
     * 获取对应的URL地址
     * @param level
     * @param code
     * @return
     */
    public String getURLforLel1(int level, String code) {
        String url;
        // Example: level 2 with code A yields levelIndex=2&parentCode=A. A null or empty code
        // yields levelIndex alone, as the level-one load uses.
        if (TextUtils.isEmpty(code)) {
            url = "https://service.example:8444/AjaxItem/Get.cspx?levelIndex=" + level;

        } else {
            url = "https://service.example:8444/AjaxItem/Get.cspx?levelIndex=" + level + "&parentCode=" + code;
        }
        return url;
    }

    /**
     * 第1级别及搜索数据请求
     * @param url
     * @throws IOException
     */
    private void request(String url) throws IOException {
        // The handler is captured first, on the worker thread, so deliver can later tell whether
        // another load has replaced it.
        Handler handler = mHandler;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initDialog();
            }
        });

           // execute blocks this worker thread until the reply arrives, and the cache key and mode
           // go to OkHttpUtils' cache. An IOException propagates to the caller.
           Response response = OkHttpUtils.post(url).tag(this).cacheKey("project").cacheMode(CacheMode.DEFAULT).execute();
            if (response.isSuccessful()) {
                String result = response.body().string();
                // Dropped if a later load has replaced mHandler. The handlers ignore the what
                // value, so OK and 2 are handled alike.
                deliver(handler, OK, result);
            } else {
                // A failed status closes the body unread and reports no data. The handler is not
                // called, so the list stays as it was.
                response.body().close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        ToastUtil.showToast(Activity_project_search.this, "当前无数据");
                    }
                });
            }
    }

    private void closeDialog() {
        DialogUtils.dismissDialog();
    }

    /**
     * Hands the body to the handler on the main thread, unless mHandler has been replaced since
     * the request started.
     */
    private void deliver(final Handler handler, final int what, final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The comparison runs on the main thread, where mHandler is also written, so it
                // sees the latest loader. dispatchMessage calls handleMessage at once rather than
                // queuing it.
                if (handler == mHandler) {
                    handler.dispatchMessage(handler.obtainMessage(what, result));
                }
            }
        });
    }

    /**
     * 开始进行联网请求
     * 第一级别之上的内容，
     * @param url
     */
    private void requestForLel1(String url) throws IOException {
        // Same flow as request but with its own cache key; initLel2, its caller, only prints an
        // IOException.
        Handler handler = mHandler;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initDialog();
            }
        });
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("projectlel1").cacheMode(CacheMode.DEFAULT).execute();// 同步请求
        if (response.isSuccessful()) {
            String result = response.body().string();
            deliver(handler, 2, result);
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_project_search.this, "当前无数据");
                }
            });
        }
    }

    /**
     * 开始进行联网请求
     * @param url
     */
    private void requestForLel2(String url) throws IOException {
        // Same flow as request under its own cache key, used by initLel3.
        Handler handler = mHandler;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initDialog();
            }
        });
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("projectlel2").cacheMode(CacheMode.DEFAULT).execute();// 同步请求
        if (response.isSuccessful()) {
            String result = response.body().string();
            deliver(handler, 2, result);
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_project_search.this, "当前无数据");
                }
            });
        }
    }

    /**
     * 开始进行联网请求
     * @param url
     */
    private void requestForLel3(String url) throws IOException {
        // Same flow as request under its own cache key, used by initLel4.
        Handler handler = mHandler;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initDialog();
            }
        });
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("projectlel3").cacheMode(CacheMode.DEFAULT).execute();// 同步请求
        if (response.isSuccessful()) {
            String result = response.body().string();
            deliver(handler, 2, result);
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_project_search.this, "当前无数据");
                }
            });
        }
    }

    /**
     * listview的适配器
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * When true, rows show a check box and a detail link. The search and initLel3 handlers set
         * it, while initLeL2 and the reset paths clear it.
         */
        private boolean show;

        public MyAdapter(boolean show) {
            this.show = show;
        }

        @Override
        public int getCount() {
            // Reads mProjectJson on every call, so replacing that field and notifying is enough to
            // show new rows.
            return mProjectJson.getRows().size();
        }

        @Override
        public Object getItem(int position) {
            return mProjectJson.getRows().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position itself, since rows carry no other numeric key here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then recycled through the ViewHolder kept in the view's
            // tag.
            if (convertView == null) {
                holder = new ViewHolder();
            convertView =View.inflate(Activity_project_search.this, R.layout.project_item, null);
                holder.projectName = (TextView) convertView.findViewById(R.id.tv_project_name);
                holder.cb_checkbox = (ImageView) convertView.findViewById(R.id.cb_checkbox);
                holder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.projectName.setText(mProjectJson.getRows().get(position).getName());

            if (show) { //是否显示复选框和详情
                holder.cb_checkbox.setVisibility(View.VISIBLE);
                holder.tv_detail.setVisibility(View.VISIBLE);
                // Check state is recomputed from mProjectList on every draw, so a selected code
                // stays checked when it comes back at a new position, and mPosion is corrected to
                // match.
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

                // A new listener is set on each bind, so a recycled row opens details for its
                // current position's code.
                holder.tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Activity_project_search.this, Activity_project_detail.class);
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

    /**
     * Holds the three child views of a row so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView projectName;
        ImageView cb_checkbox;
        TextView tv_detail;
    }

}
