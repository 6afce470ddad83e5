/*
 * Main screen after login: a bottom bar switches between a home area (a tabbed pager plus an
 * auto-scrolling banner) and order, company and "mine" fragments shown in one frame. onCreate
 * starts two background requests, one for the user record and one for order types. Their bodies
 * return to mHandler on the UI thread, which sets permission flags, adds tabs and fills the
 * order-type map and list. Fragments read these values through the public getters and the static
 * instance. Because the two replies can arrive in either order, the agency override in getTreeMap
 * and getList runs whenever either is called.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;
import com.tellator.www.yyb.bean_askme.AjaxOrderType;
import com.tellator.www.yyb.bean_askme.CompanyNews;
import com.tellator.www.yyb.bean_askme.OrderTypeJson;
import com.tellator.www.yyb.fragment_askme.fragment_company_demo;
import com.tellator.www.yyb.fragment_askme.fragment_home_demo;
import com.tellator.www.yyb.fragment_askme.fragment_mine;
import com.tellator.www.yyb.fragment_askme.fragment_no_wifi;
import com.tellator.www.yyb.fragment_askme.fragment_order;
import com.tellator.www.yyb.fragment_home_askme.FragmentAdapter;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_chanping;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_dongtai;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_oa;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_qikan;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_tongzhi;
import com.tellator.www.yyb.fragment_home_askme.fragment_home_wenxian;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;

public class MainActivity_fragment_demo_view extends AppCompatActivity {


    @Bind(R.id.frame_content)
    FrameLayout mFrameContent;

    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.tuijian_pager)
    ViewPager mTuijianPager;
    @Bind(R.id.radio0)
    RadioButton mRadio0;
    @Bind(R.id.radio1)
    RadioButton mRadio1;
    @Bind(R.id.radio2)
    RadioButton mRadio2;
    @Bind(R.id.radio3)
    RadioButton mRadio3;
    @Bind(R.id.radioGroup1)
    RadioGroup mRadioGroup1;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    @Bind(R.id.ll_show_nowifi)
    LinearLayout mLlShowNowifi;

    private String mDaili = "";
    /**
     * Time of the last back press that showed the exit hint; 0 makes the first press always count
     * as the first of two.
     */
    private long exitTime = 0;
    private boolean isHome = false;
    private boolean isOrder = false;
    private boolean isMine = false;
    private boolean isCompany = false;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;


    /**
     * Adapter for the home tab pager. It is built from mFragments and mTitles, which the
     * user-record reply later extends with two more pages.
     */
    private FragmentAdapter mMFragmentAdapteradapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    private int PageNum = 1;
    private String typeNo = "";
    private ArrayList<CompanyNews> mCompanyNewsArrayList;

    private String mEncode;
    private String mUserid;
    private String mUsername_cos;
    private boolean mShowAgency;
    /**
     * Static handle to the live screen. It is set in onCreate and cleared in onDestroy only while
     * it still points at this object.
     */
    public static MainActivity_fragment_demo_view instance = null;
    private String mUsername;
    private String mTypeNo;
    private boolean mIsAgency;
    @Bind(R.id.ll_home_lunbo)
    LinearLayout mLlHomeLunbo;

    /**
     * imgResIDs, radioButtonID and imgUrls are parallel: index i is banner i, its dot and its
     * link. All three must keep the same length, because the pager's page count comes from
     * imgResIDs while the other two are indexed by page.
     */
    private int[] imgResIDs = {R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3, R.mipmap.banner4};
    private int[] radioButtonID = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};
    private String[] imgUrls = {"http://www.vendor.example/news_content_app.php?nid=1&id=214",
            "http://www.vendor.example/news_content_app.php?nid=1&id=207",
            "http://www.vendor.example/news_content_app.php?nid=1&id=203",
            "http://www.vendor.example/news_content_app.php?nid=1&id=199"};
    /**
     * Inflated banner pages, one per entry of imgResIDs. The adapter hands them out and the timer
     * steps through them by index.
     */
    private ArrayList<View> items = new ArrayList<>();
    private int mCurrentItem = 0;
    /**
     * Makes the first timer tick show page 0 instead of advancing, so auto-scroll starts on the
     * first banner.
     */
    private boolean isFrist = true;
    private MySelfDialog mMySelfDialog;
    private String mUserEname;
    private String mUseremail;
    private boolean mIsdaili;
    private boolean mShowDingDanFenXI = false;
    private boolean mShowDataAnalysis;
    private boolean mShowshilifenxi;
    private boolean mShowPerson;
    private boolean mShowSch;
    private boolean mShowCentre;
    private boolean mShowAll = false;
    private boolean mCanChange;
    private boolean mShowALLorder = false;
    private boolean FragmentShow = false;
    private boolean mCanreset;
    private fragment_home_demo mFragment_home;
    private fragment_company_demo mFragment_company;
    private fragment_mine mFragment_mine;
    /**
     * TreeMap, so order-type codes stay sorted by key. It is created in onCreate before the
     * requests start, so the reply and getTreeMap always find a map to fill.
     */
    private Map<String, String> mPatientorderType_Map;
    /**
     * Order-type codes only, kept sorted after each reply; getList may replace its content with
     * the single agency code.
     */
    private List<String> mList;
    /**
     * Message codes for mHandler's what field; each request method posts its reply body under its
     * own code.
     */
    private static final int OK_USERNAME = 1;
    private static final int OK_ORDERTYPE = 2;
    private static final int OK_NEWS = 3;
    private static final int OK_OANEWS = 4;
    private static final int OK_OAWORKFLOW = 5;
    /**
     * Number of banner pages. The timer only moves the pager while this is not 0.
     */
    private int mItem;
    private String zhinan;
    private Runnable mPagerAction;
    private String mUsercompany;
    private fragment_no_wifi mFragment_no_wifi;
    private String mIsfinish;
    private fragment_order mFragment_order;
    private String mLogIn;
    /**
     * Serializable wrapper around mPatientorderType_Map. It is built lazily in getTreeMap or fresh
     * on each successful order-type reply.
     */
    private SerializableMap mSmap;
    private String fragmentNum;
    private String mPassword_loading;
    private String mUsername_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since the binder looks up each bound
        // view by id and throws if one is missing.
        setContentView(R.layout.main_activity_fragment_demo_view);
        instance = this;
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mUsername = intent.getStringExtra("mUsername");
        mTypeNo = intent.getStringExtra("mTypeNo");
        zhinan = intent.getStringExtra("zhinan");
        mIsfinish = intent.getStringExtra("isfinish");
        mLogIn = intent.getStringExtra("LogIn");
        fragmentNum = intent.getStringExtra("fragmentNum");
        // Map and list are created before initData starts the threads, because the order-type
        // reply writes into them.
        mPatientorderType_Map = new TreeMap<>();
        mList = new ArrayList<>();

        initData();
        // Closes the other screen through its static instance when one is alive, so back does not
        // return to it.
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }

        // Unless the intent carries the extra "isfinish" with that exact value, the home tabs are
        // built and home is highlighted; otherwise the order fragment is opened directly and
        // mTitles stays null.
        if (TextUtils.isEmpty(mIsfinish) || !mIsfinish.equals("isfinish")) {
            initViewPager();
            init_fragment_home();
        } else {
            init_fragment_order();
        }
        // The banner is set up on both paths, so the pager's timer runs even when the screen opens
        // on the order fragment.
        initLunbo();
    }


    /**
     * The getters below expose values that the user-record reply fills in. Until it arrives, or if
     * it fails, strings read null and flags read false; the company, id, English name and e-mail
     * fields are only set when the reply has at least seven fields.
     */
    public String getUsername() {
        return mUsername;
    }

    public String getzhinan() {
        return zhinan;
    }

    public String getUserEname() {
        return mUserEname;
    }

    public String getseremail() {
        return mUseremail;
    }

    public String getmTypeNo() {
        return mTypeNo;
    }

    public boolean getmIsAgency() {
        return mIsAgency;
    }

    public boolean getmDataAnalysis() {

        return mShowDataAnalysis;
    }

    public boolean getmShowshilifenxi() {
        return mShowshilifenxi;
    }

    public boolean getmShowDingDanFenXI() {
        return mShowDingDanFenXI;
    }

    public String getUsercompany() {
        return mUsercompany;
    }

    public String getUsername_cos() {
        return mUsername_cos;
    }

    public boolean getShowAll() {
        return mShowAll;
    }

    public String getUserId_2() {
        return mUserid;
    }

    public boolean getmShowSch() {
        return mShowSch = true;
    }

    public boolean getIsdaili() {
        return mIsdaili;
    }

    public boolean getmShowALLorder() {
        return mShowALLorder;
    }

    public boolean getmShowAgency() {
        return mShowAgency;
    }

    public boolean getmCanChange() {
        return mCanChange;
    }

    public boolean getmmShowCentre() {
        return mShowCentre;
    }

    public boolean getmShowPerson() {
        return mShowPerson;
    }

    public boolean getmCanreset() {
        return mCanreset;
    }

    /**
     * Before a successful order-type reply this returns a wrapper of the still empty map that the
     * reply fills. For an agency user the loaded types are replaced by one fixed code. The reset runs on
     * every call, so it holds even if the order types arrive after the user flags.
     */
    public SerializableMap getTreeMap() {
        if (mSmap == null) {
            mSmap = new SerializableMap();
            mSmap.setMap(mPatientorderType_Map);
        }
        if (mIsdaili) {
            mSmap.getMap().clear();
            mPatientorderType_Map.clear();
            mPatientorderType_Map.put("30-Cxx-02", "零售代理订单");
            mSmap.setMap(mPatientorderType_Map);
        }
        return mSmap;
    }
    /**
     * Returns the live list itself, not a copy. For an agency user its content is first replaced
     * by the one fixed code, the same one getTreeMap puts in the map.
     */
    public List getList(){
        if (mIsdaili){
            mList.clear();
            mList.add("30-Cxx-02");
        }
        return mList;
    }

    /**
     * Runs the two blocking HTTP calls on their own threads so the UI thread is not blocked.
     * Results come back only through mHandler, and either one may arrive first.
     */
    private void initData() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToUsername("https://iam.vendor.example:8444/AjaxUser/Get.cspx");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToOrderType("https://iam.vendor.example:8444/AjaxOrderType/Get.cspx");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Synchronous POST on the calling thread, so it must not run on the UI thread. The body is
     * read here and handed to mHandler as a string under OK_USERNAME.
     */
    private void requestToUsername(String url) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("USERNAME")
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_USERNAME, result).sendToTarget();
        } else {
            // On a non-success status the body is only closed; no message is posted, so the screen
            // stays in its default, permission-free state.
            response.body().close();
        }
    }

    /**
     * Created in a field initializer while the activity is being constructed, so it runs on that
     * thread's looper and its view changes happen on the UI thread. Messages are handled only
     * after onCreate returns, so mTitles already reflects the path onCreate chose.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_USERNAME:
                    // The server's literal body "false" means no user; an empty body also lands on
                    // the toast below.
                    if ("false".equals(msg.obj.toString())) {
                        ToastUtil.showToast(MainActivity_fragment_demo_view.this, "无法获取用户名!");
                    } else if (!TextUtils.isEmpty(msg.obj.toString()) && !msg.obj.equals(false)) {

                        // The body is a backtick-separated record: field 0 is a name, field 1 a
                        // comma-separated list of role codes, and fields 2, 3, 5 and 6 hold
                        // company, id, English name and e-mail. Field 4 is not read. For example
                        // "a`6,10`c`d`e`f`g" yields agency flags from 6, mCanChange from 10,
                        // company c, id d, name f and mail g.
                        String[] split = msg.obj.toString().split("`");
                        // A body without a backtick splits into one field. Nothing is set then,
                        // and no toast is shown.
                        if (split.length != 1) {
                            mUsername_cos = split[0];
                            String[] split1 = split[1].split(",");
                            // Role code 6 marks an agency user: the company tab is hidden and the
                            // agency flags that getTreeMap and getList check are set.
                            if (Arrays.asList(split1).contains("6")) {
                                mLayoutCompany.setVisibility(View.GONE);
                                mDaili = "daili";
                                mIsAgency = true;
                                mIsdaili = true;
                                mShowPerson = true;
                            } else {
                                mLayoutCompany.setVisibility(View.VISIBLE);
                                // mTitles is null when onCreate took the order path, so the OA and
                                // notice tabs are only added when the home pager exists.
                                if (mTitles != null) {
                                    mTitles.add("OA");
                                    mTitles.add("通知");
                                    mTabs.addTab(mTabs.newTab().setText("OA"));
                                    mTabs.addTab(mTabs.newTab().setText("通知"));
                                    mFragments.add(new fragment_home_oa());
                                    mFragments.add(new fragment_home_tongzhi());
                                    // The titles, tabs and fragments are appended to the same
                                    // lists the adapter was built from, and the adapter is then
                                    // told to refresh, so two more pages appear after the original
                                    // four.
                                    mMFragmentAdapteradapter.notifyDataSetChanged();
                                }
                            }
                            // Each code only turns flags on and none turns one off, so several
                            // codes combine. For example "1,18" sets the flags of both, and
                            // mShowALLorder comes only from 18.
                            for (int i = 0; i < split1.length; i++) {
                                if (split1[i].equals("10")) {
                                    mCanChange = true;
                                }
                                if (split1[i].equals("7")) {
                                    mShowAgency = true;
                                }
                                if (split1[i].equals("5")) {
                                    mShowDingDanFenXI = true;
                                    mShowDataAnalysis = true;
                                    mShowAll = true;
                                    mShowshilifenxi = true;
                                    mShowALLorder = true;
                                }
                                if (split1[i].equals("4")) {
                                    mShowDingDanFenXI = true;
                                    mShowAll = true;
                                    mShowCentre = true;
                                }
                                if (split1[i].equals("2")) {
                                    mShowCentre = true;
                                    mShowPerson = true;
                                }
                                if (split1[i].equals("1")) {
                                    mShowDingDanFenXI = true;
                                    mShowDataAnalysis = true;
                                    mShowAll = true;
                                    mCanreset = true;
                                    mShowshilifenxi = true;
                                }
                                if (split1[i].equals("18")) {
                                    mShowDingDanFenXI = true;
                                    mShowAll = true;
                                    mShowALLorder = true;
                                }
                            }
                            // Only a record with at least seven fields fills company, id, English
                            // name and e-mail; shorter ones get the placeholder company text and
                            // an empty e-mail.
                            if (split.length >= 7) {
                                mUsercompany = split[2];
                                mUserid = split[3];
                                mUserEname = split[5];
                                mUseremail = split[6];
                            } else {
                                mUsercompany = "无";
                                mUseremail = "";
                            }
                            // Stores name and e-mail as "name&email" in an app-private file. A
                            // write error is only printed, so the screen keeps working without the
                            // file.
                            try {
                                saveToRom(MainActivity_fragment_demo_view.this, mUserEname, mUseremail);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtil.showToast(MainActivity_fragment_demo_view.this, "无法获取用户名!");
                    }
                    break;
                case OK_ORDERTYPE:
                    // A body of "false" from the order-type service is ignored, leaving the map
                    // and list empty.
                    if (msg.obj.equals(false) || msg.obj.toString().equals("false")) {

                    } else {
                        Gson gson = new Gson();
                        // Gson parses the body into OrderTypeJson. Rows are only used when
                        // getSuccess is true.
                        OrderTypeJson orderTypeJson = gson.fromJson(msg.obj.toString(), OrderTypeJson.class);
                        if (orderTypeJson.getSuccess()) {
                            // A new wrapper replaces any earlier one made by getTreeMap; both wrap
                            // the same TreeMap, so entries added here reach whoever already holds
                            // a wrapper.
                            mSmap = new SerializableMap();
                            ArrayList<AjaxOrderType> orderTypeJsonRows = orderTypeJson.getRows();
                            // Each row adds its code to both the map and the list. A repeated code
                            // overwrites its name in the map but appears twice in the list.
                            for (int i = 0; i < orderTypeJsonRows.size(); i++) {

                                mPatientorderType_Map.put(orderTypeJsonRows.get(i).getCode(), orderTypeJsonRows.get(i).getName());
                                mList.add(orderTypeJsonRows.get(i).getCode());
                            }
                            // The list is sorted to match the TreeMap's key order.
                            Collections.sort(mList);
                            mSmap.setMap(mPatientorderType_Map);
                            // the tabs may hold the map and list already: an agency keeps its one type
                            if (mIsdaili) {
                                getTreeMap();
                                getList();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the offline fragment in the content frame in place of whatever tab was open. It is
     * created once and reused on later offline clicks.
     */
    private void initNoWifi() {
        ToastUtil.showToast(this, "网络断开连接!");
        if (mFragment_no_wifi == null) {
            mFragment_no_wifi = new fragment_no_wifi();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_content, mFragment_no_wifi);
        fragmentTransaction.commit();
    }

    /**
     * Home toggles visibility only: it hides the fragment frame and shows the home area. The
     * order, company and mine tabs show the frame and check connectivity first, so offline they
     * get the no-network fragment instead of their own.
     */
    @OnClick({R.id.ll_home, R.id.ll_order, R.id.ll_company, R.id.ll_mine, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_company:
                mFrameContent.setVisibility(View.VISIBLE);
                mLlHomeLunbo.setVisibility(View.GONE);
                boolean networkConnected1 = NetWorkUtil.isNetworkConnected(this);
                if (!networkConnected1) {
                    initNoWifi();
                } else {
                    init_fragment_company();
                }
                break;
            case R.id.ll_search:
                startActivity(new Intent(this, Activity_search_status.class));
                break;
            case R.id.ll_home:
                // Home has no fragment of its own; its content is the tab pager and banner kept in
                // the layout, shown by the visibility changes below.
                init_fragment_home();
                mFrameContent.setVisibility(View.GONE);
                mLlHomeLunbo.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_order:
                mFrameContent.setVisibility(View.VISIBLE);
                mLlHomeLunbo.setVisibility(View.GONE);
                boolean networkConnected = NetWorkUtil.isNetworkConnected(this);
                if (!networkConnected) {
                    initNoWifi();
                } else {
                    init_fragment_order();
                }
                break;
            case R.id.ll_mine:
                mFrameContent.setVisibility(View.VISIBLE);
                mLlHomeLunbo.setVisibility(View.GONE);
                boolean networkConnected2 = NetWorkUtil.isNetworkConnected(this);
                if (!networkConnected2) {
                    initNoWifi();
                } else {
                    init_fragment_mine();
                }
                break;
        }
    }

    /**
     * Restyles the bottom bar for home: its text and icon get the selected style and the other
     * three the plain one. Unlike the other tabs it does not replace the frame's fragment.
     */
    private void init_fragment_home() {
        isOrder = false;
        isCompany = false;
        isMine = false;
        mTvHome.setTextColor(0xff02aeff);
        mTvCompany.setTextColor(0xff666666);
        mTvMine.setTextColor(0xff666666);
        mTvOrder.setTextColor(0xff666666);
        mImageHome.setBackgroundResource(R.mipmap.icon_home_s);
        mImageCompany.setBackgroundResource(R.mipmap.icon_qiyeyingyongs);
        mImageMine.setBackgroundResource(R.mipmap.icon_mens);
        mImageOrder.setBackgroundResource(R.mipmap.icon_dingdan);
    }

    /**
     * Every init_fragment method repeats this pattern: style the chosen tab as selected, style the
     * rest as plain, then show its fragment in the frame.
     */
    private void init_fragment_mine() {
        isHome = false;
        isOrder = false;
        isCompany = false;
        mTvHome.setTextColor(0xff666666);
        mTvMine.setTextColor(0xff02aeff);

        mTvOrder.setTextColor(0xff666666);
        mTvCompany.setTextColor(0xff666666);
        mImageHome.setBackgroundResource(R.mipmap.icon_home);
        mImageMine.setBackgroundResource(R.mipmap.icon_me_s);
        mImageCompany.setBackgroundResource(R.mipmap.icon_qiyeyingyongs);
        mImageOrder.setBackgroundResource(R.mipmap.icon_dingdan);

        // The fragment is created on first use and kept in a field, so switching back reuses the
        // same instance.
        if (mFragment_mine == null) {

            mFragment_mine = new fragment_mine();
        }
        // replace swaps out whatever fragment the frame held, including the no-network one.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_content, mFragment_mine);
        fragmentTransaction.commit();
    }

    /**
     * Also called from onCreate on the "isfinish" path, so this tab can be the first one shown.
     */
    private void init_fragment_order() {
        isHome = false;
        isMine = false;
        isCompany = false;
        mTvHome.setTextColor(0xff666666);
        mTvMine.setTextColor(0xff666666);
        mTvOrder.setTextColor(0xff02aeff);
        mTvCompany.setTextColor(0xff666666);
        mImageHome.setBackgroundResource(R.mipmap.icon_home);
        mImageMine.setBackgroundResource(R.mipmap.icon_mens);
        mImageCompany.setBackgroundResource(R.mipmap.icon_qiyeyingyongs);
        mImageOrder.setBackgroundResource(R.mipmap.icon_dingdan_s);

        if (mFragment_order == null) {

            mFragment_order = new fragment_order();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_content, mFragment_order);
        fragmentTransaction.commit();
    }

    private void init_fragment_company() {
        isOrder = false;
        isMine = false;
        isHome = false;
        mTvHome.setTextColor(0xff666666);
        mTvCompany.setTextColor(0xff02aeff);
        mTvMine.setTextColor(0xff666666);
        mTvOrder.setTextColor(0xff666666);
        mImageHome.setBackgroundResource(R.mipmap.icon_home);
        mImageCompany.setBackgroundResource(R.mipmap.icon_qiyeyingyong_s);
        mImageMine.setBackgroundResource(R.mipmap.icon_mens);
        mImageOrder.setBackgroundResource(R.mipmap.icon_dingdan);

        if (mFragment_company == null) {
            mFragment_company = new fragment_company_demo();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_content, mFragment_company);
        fragmentTransaction.commit();
    }

    @Bind(R.id.ll_home)
    LinearLayout mLlHome;
    @Bind(R.id.image_home)
    ImageView mImageHome;
    @Bind(R.id.tv_home)
    TextView mTvHome;
    @Bind(R.id.layout_home)
    FrameLayout mLayoutHome;
    @Bind(R.id.image_order)
    ImageView mImageOrder;
    @Bind(R.id.tv_order)
    TextView mTvOrder;
    @Bind(R.id.ll_order)
    LinearLayout mLlOrder;
    @Bind(R.id.layout_order)
    FrameLayout mLayoutOrder;
    @Bind(R.id.image_company)
    ImageView mImageCompany;
    @Bind(R.id.tv_company)
    TextView mTvCompany;
    @Bind(R.id.ll_company)
    LinearLayout mLlCompany;
    @Bind(R.id.layout_company)
    FrameLayout mLayoutCompany;
    @Bind(R.id.image_mine)
    ImageView mImageMine;
    @Bind(R.id.tv_mine)
    TextView mTvMine;
    @Bind(R.id.ll_mine)
    LinearLayout mLlMine;
    @Bind(R.id.layout_mine)
    FrameLayout mLayoutMine;
    @Bind(R.id.frameMenu)
    FrameLayout mFrameMenu;

    /**
     * Back never goes through the default handling here: it always calls exit and returns false,
     * so one press only shows the hint.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exit() {
        // A second back press within 2000 ms exits. For example presses at 10000 and 11500 ms
        // differ by 1500, so the second one exits; with exitTime at 0 the first press always shows
        // the hint and records its time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // Other screens are closed through their static instances before this one finishes and
            // the process ends.
            if (MainActivity_yyb.instance != null){
                MainActivity_yyb.instance.finish();
            }
            if (MainActivity.instance != null) {
                MainActivity.instance.finish();
            }
            try {
                // Writes "ASKME" to the app-private file before exiting. A failed write is only
                // printed and does not stop the exit.
                saveToRom(this, "ASKME");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            // Ends the whole process right after finish, so nothing runs after this point.
            System.exit(0);
        }
    }

    /**
     * Overwrites the file with jsonText in the platform's default charset. Each call replaces the
     * earlier content rather than adding to it.
     */
    private void saveToRom(Context context, String jsonText) throws Exception {
        File file = new File(context.getFilesDir(), "activates.txt");
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(jsonText.getBytes());
        fos.flush();
        fos.close();
    }

    /**
     * Same blocking pattern as the user request, under OK_ORDERTYPE. A failed reply posts nothing,
     * so the map and list stay empty.
     */
    private void requestToOrderType(String url) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("OrderType")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_ORDERTYPE, result).sendToTarget();
        }
    }


    private void initUI() {
        //初始化进度条
        initDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PageNum = 1;
                    if (TextUtils.isEmpty(typeNo)) {
                        typeNo = "1";
                    }
                    RequestToNews("https://iam.vendor.example:8444/AjaxNews/Get.cspx", typeNo, "" + PageNum);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initDialog() {
        mMySelfDialog = new MySelfDialog(this);
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    private void RequestToNews(String url, String typenumber, String pageIndex) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("news")
                .params("typeNo", typenumber)
                .params("pageIndex", pageIndex)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_NEWS, result).sendToTarget();
        } else {
            closeDialog();
        }
    }

    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    /**
     * Builds four fixed home tabs with their fragments. Titles and fragments are matched by list
     * index, so both lists must grow together, as the user-record reply does when it adds two.
     */
    private void initViewPager() {
        mTitles = new ArrayList<>();
        mTitles.add("动态");
        mTitles.add("期刊");
        mTitles.add("产品");
        mTitles.add("文献");

        for (int i = 0; i < mTitles.size(); i++) {
            mTabs.addTab(mTabs.newTab().setText(mTitles.get(i)));
        }
        mFragments = new ArrayList<>();
        mFragments.add(new fragment_home_dongtai());
        mFragments.add(new fragment_home_qikan());
        mFragments.add(new fragment_home_chanping());
        mFragments.add(new fragment_home_wenxian());
        Bundle bundle = new Bundle();

        // The adapter gets mFragments and mTitles themselves, which is why the handler can grow
        // the pager by appending to them.
        mMFragmentAdapteradapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewpager.setAdapter(mMFragmentAdapteradapter);
        mTabs.setupWithViewPager(mViewpager);
        mTabs.setTabsFromPagerAdapter(mMFragmentAdapteradapter);
    }

    private boolean isLoop;

    /**
     * Stops the banner timer and detaches its adapter so no scroll runs after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the static handle if it still points here; a newer instance created
        // meanwhile keeps its own.
        if (instance == this) {
            instance = null;
        }
        if (null != mTuijianPager) {
            mTuijianPager.removeCallbacks(mPagerAction);
            mTuijianPager.setAdapter(null);
            mCurrentItem = 0;
        }
    }

    /**
     * Sets up the banner: builds the pages, shows them in the pager, keeps the dots and the click
     * link in step with the page, and starts a self-reposting timer that advances one page every
     * 2.5 s.
     */
    private void initLunbo() {
        mCurrentItem = 0;
        initAllItems();
        mTuijianPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(View container, int position) {
                // The modulo keeps the index in range, although with getCount equal to the number
                // of pages the position already is.
                View layout = items.get(position % items.size());
                mTuijianPager.addView(layout);
                return layout;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                View layout = items.get(position % items.size());
                mTuijianPager.removeView(layout);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // The page count comes from imgResIDs; items, radioButtonID and imgUrls must be at
            // least as long.
            @Override
            public int getCount() {
                return imgResIDs.length;
            }
        });
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Keeps mCurrentItem and the checked dot in step with manual swipes, so the timer
                // continues from the page the user left.
                mCurrentItem = position % items.size();
                mTuijianPager.setCurrentItem(mCurrentItem);
                mRadioGroup1.check(radioButtonID[mCurrentItem]);
                // Each selection sets a fresh click listener on that page's image that opens the
                // web screen with the matching link. A page gets its click only once it has been
                // selected.
                items.get(position).findViewById(R.id.tuijian_header_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity_fragment_demo_view.this, Activity_web.class);
                        intent.putExtra("url", imgUrls[position]);
                        intent.putExtra("category", "home");
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mTuijianPager.setOnPageChangeListener(pageListener);
        // the first page is shown without a selection event: give it its click too
        pageListener.onPageSelected(0);
        // Each run reposts itself, so one post keeps it going until onDestroy removes it. With
        // four pages the order is 0 (first tick), 1, 2, 3, 0 and so on.
        mPagerAction = new Runnable() {
            @Override
            public void run() {
                if (mItem != 0) {
                    if (isFrist) {
                        mCurrentItem = 0;
                        isFrist = false;
                    } else {
                        // After the last page the index wraps back to 0 instead of running past
                        // the end.
                        if (mCurrentItem == items.size() - 1) {
                            mCurrentItem = 0;
                        } else {
                            mCurrentItem++;
                        }
                    }
                    if (mTuijianPager != null && mRadioGroup1 != null) {
                        mTuijianPager.setCurrentItem(mCurrentItem);
                        mRadioGroup1.check(radioButtonID[mCurrentItem]);
                    } else {
                        // If the pager or dot group is gone the runnable returns without
                        // reposting, which ends the loop.
                        return;
                    }
                }
                mTuijianPager.postDelayed(mPagerAction, 2500);// 每隔2.5秒滚动一次
            }
        };
        // The first tick comes 100 ms after setup; every later one is 2500 ms apart.
        mTuijianPager.postDelayed(mPagerAction, 100);// 刚启动时延时100毫秒开始自动滚动

    }

    /**
     * Appends one page per banner image to items and stores the count in mItem. It runs once per
     * initLunbo, so items only grows if initLunbo runs again.
     */
    private void initAllItems() {
        for (int i = 0; i < imgResIDs.length; i++) {
            items.add(initPagerItem(imgResIDs[i]));
        }
        mItem = items.size();
    }

    /**
     * Inflates the page with no parent; the adapter attaches it when the page is instantiated.
     */
    private View initPagerItem(int resID) {
        View layout = getLayoutInflater().inflate(R.layout.tuijian_header, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.tuijian_header_img);
        imageView.setImageResource(resID);
        return layout;
    }

    /**
     * Joins name and e-mail with "&" and overwrites the file with the result in the platform's
     * default charset.
     */
    private void saveToRom(Context context, String name, String email) throws Exception {
        //1,获取需要保存的数据
        String jsonText = name + "&" + email;
        //2,创建要输出的文件
        File file = new File(context.getFilesDir(), "uemail.txt");
        //3,创建FileOutputStream对象
        FileOutputStream fos = new FileOutputStream(file);
        //4,将数据写出到文件中
        fos.write(jsonText.getBytes());
        //5,刷新文件
        fos.flush();
        //6,关闭文件流
        fos.close();
    }


}
