/*
 * Runs the app's main screen. A bottom bar swaps fragments into frame_content, except tab 1, which
 * instead reveals a header and a tab strip whose pages are built from a category list fetched from
 * the server. Each server call runs synchronously on its own worker thread through OkHttpUtils and
 * posts the response body to mHandler. The message's what code picks the parsing branch, so all
 * view updates happen on the main thread. onCreate reads the user id and starting tab from the
 * intent, selects that tab, registers a local broadcast receiver and starts the requests, and
 * onResume repeats the referee and cart-count requests.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.adapter_yyb.FragmentAdapter_yyb;
import com.tellator.www.yyb.bean_yyb.GetCategoryInfo_yyb;
import com.tellator.www.yyb.bean_yyb.GetHasActivityJson;
import com.tellator.www.yyb.bean_yyb.GetMyReferee;
import com.tellator.www.yyb.bean_yyb.GetShoppingCartInfo;
import com.tellator.www.yyb.bean_yyb.GetUserRoleoJson;
import com.tellator.www.yyb.fragment_yyb.fragment_commodity_yyb;
import com.tellator.www.yyb.fragment_yyb.fragment_honme_jiyin_yyb_lv2;
import com.tellator.www.yyb.fragment_yyb.fragment_lecture;
import com.tellator.www.yyb.fragment_yyb.fragment_mine_yyb;
import com.tellator.www.yyb.fragment_yyb.fragment_tuijian;
import com.tellator.www.yyb.fragment_yyb.fragment_zhongliu;
import com.tellator.www.yyb.global.GApp;
import com.tellator.www.yyb.ui.MySelfDialogForIMG;
import com.tellator.www.yyb.utils.ExampleUtil;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

//主页面（ViewPager嵌套多个Fragment）


public class MainActivity_yyb extends AppCompatActivity {
    @Bind(R.id.frame_content)
    FrameLayout mFrameContent;
    @Bind(R.id.ll_home)
    LinearLayout mLlHome;
    @Bind(R.id.ll_commodity)
    LinearLayout mLlCommodity;
    @Bind(R.id.ll_mine)
    LinearLayout mLlMine;
    @Bind(R.id.ll_shopping_cart)
    LinearLayout mLlShoppingCart;
    @Bind(R.id.ll_head_saoyisao)
    LinearLayout mLlHeadSaoyisao;
    @Bind(R.id.et_search)
    TextView mEtSearch;
    @Bind(R.id.et_search_clear)
    ImageView mEtSearchClear;
    @Bind(R.id.ll_search_clear)
    LinearLayout mLlSearchClear;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.ll_gouwuche)
    LinearLayout mLlGouwuche;
    @Bind(R.id.ll_head)
    LinearLayout mLlHead;
    @Bind(R.id.image_commodity)
    ImageView mImageCommodity;
    @Bind(R.id.layout_commodity)
    FrameLayout mLayoutCommodity;
    @Bind(R.id.image_mine)
    ImageView mImageMine;
    @Bind(R.id.layout_mine)
    FrameLayout mLayoutMine;
    @Bind(R.id.tv_serach)
    ImageView mTvSerach;
    @Bind(R.id.ll_search_pic)
    LinearLayout mLlSearchPic;
    @Bind(R.id.image_home)
    ImageView mImageHome;
    @Bind(R.id.layout_home)
    FrameLayout mLayoutHome;
    @Bind(R.id.image_shopping_cart)
    ImageView mImageShoppingCart;
    @Bind(R.id.layout_shopping_cart)
    FrameLayout mLayoutShoppingCart;
    @Bind(R.id.frameMenu)
    FrameLayout mFrameMenu;
    @Bind(R.id.sp_count)
    TextView mSpCount;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.ll_zhanshi)
    LinearLayout mLlZhanshi;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.ll_special_offer)
    LinearLayout mLlSpecialOffer;
    @Bind(R.id.ll_lecturelcon)
    LinearLayout mLlLecturelcon;
    @Bind(R.id.layout_lecturelcon)
    FrameLayout mLayoutLecturelcon;
    @Bind(R.id.image_lecturelcon)
    ImageView mImageLecturelcon;

    /**
     * Refreshed on each init_fragment call. When it is false, the tab icons and the fragment in
     * frame_content are left as they were.
     */
    private boolean networkConnected;
    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always falls outside the 2000 ms window.
     */
    private long exitTime = 0;

    /**
     * Message codes that route each worker-thread result to its branch in mHandler. They share one
     * number space with OK_MODIFYUSERREGISTERID, OK_HASACTIVITY and OK_GETUSERROLE, so a new code
     * must not reuse 1, 2, 3, 5, 8 or 9.
     */
    private static final int OK_GETCATEGORYINFO = 1;            //获取分类
    private static final int OK_GETSHOPPINGCARTINFO = 2;        //获取购物车信息
    private static final int OK_GETMYREFEREE = 3;               //获取我的推荐人
    private static final int REQUEST_PHONE_STATE = 4;

    /**
     * Returns the user id taken from the launching intent's dataId extra. It is null before
     * onCreate or when that extra is absent.
     */
    public String getUserId_2() {
        return mUserId;
    }

    private String mUserId;
    private int mVersionCode;

    private fragment_honme_jiyin_yyb_lv2 mFragment_honme_jiyin_yyb;   //首页
    private fragment_commodity_yyb mFragment_commodity_yyb;       //购物车
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so an
     * older instance's teardown cannot clear a newer one. exit() finishes the screen through it.
     */
    public static MainActivity_yyb instance = null;
    /**
     * True only while the cart tab (3) is showing. The back key uses it to return to tab 1 instead
     * of exiting, and the cart-count branch uses it to keep the badge hidden.
     */
    private boolean mIscar;            //是否切换界面到购物车
    private static final int OK_MODIFYUSERREGISTERID = 5;   // 更新registerid
    private static final int REQUEST_READ_PHONE_STATE = 7;   // 申请权限
    private static final int OK_HASACTIVITY = 8;             // 是否有活动
    private static final int OK_GETUSERROLE = 9;             // 用户角色
    /**
     * Set true in onResume and false in onPause, so it tells whether an instance of this screen is
     * currently resumed.
     */
    public static boolean isForeground = false;
    private MessageReceiver mMessageReceiver;
    /**
     * Action the receiver filters on. Registration goes through LocalBroadcastManager, so only
     * broadcasts sent through that manager in this process with this action reach MessageReceiver.
     * KEY_MESSAGE and KEY_EXTRAS name the extras it reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private fragment_honme_jiyin_yyb_lv2 mFragment_honme_jiyin_yyb_lv2;
    private MySelfDialogForIMG mYSelfDialogForIMG;
    private String mFragmentNo;
    private boolean mCanShow = false;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private FragmentAdapter_yyb mMFragmentAdapteradapterYyb;
    private fragment_mine_yyb mFragment_mine_yyb;
    private fragment_lecture mFragment_lecture;             // 讲座fragment


    /**
     * The no-argument constructor runs during field initialization, so the handler is tied to the
     * Looper of the thread constructing the activity, the main thread. Worker threads pass the raw
     * response body in msg.obj, and each branch parses it and touches views only here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case OK_GETCATEGORYINFO:     // 获取分类

                    Gson gson = new Gson();
                    try {

                        JsonParser parser = new JsonParser();
                        // The body must be a top-level JSON array. An object or malformed text
                        // throws into the outer catch, which shows the no-data toast and leaves
                        // the pager unbuilt.
                        JsonArray Jarray = parser.parse(msg.obj.toString()).getAsJsonArray();

                        List<GetCategoryInfo_yyb> getCategoryInfo_yybList = new ArrayList<>();

                        for (JsonElement obj : Jarray) {
                            GetCategoryInfo_yyb cse = gson.fromJson(obj, GetCategoryInfo_yyb.class);
                            getCategoryInfo_yybList.add(cse);
                        }

                        // The pager is built before the cache write. The inner catch keeps a
                        // failed write from reaching the no-data toast, so the tabs stay in place
                        // even when saving fails.
                        initViewPager(getCategoryInfo_yybList);

                        // 写入本地
                        try {
                            // Overwrites GetCategoryInfo_yyb.txt in the app's files directory with
                            // the raw array text.
                            saveDataToRom(MainActivity_yyb.this, msg.obj.toString(), "GetCategoryInfo_yyb.txt");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                        ToastUtil.showToast(MainActivity_yyb.this, "当前无数据");
                    }

                    break;


                case OK_GETSHOPPINGCARTINFO:      //获取购物车信息

                    try {
                        Gson gson1 = new Gson();
                        GetShoppingCartInfo getShoppingCartInfo = gson1.fromJson(msg.obj.toString(), GetShoppingCartInfo.class);
                        String total = getShoppingCartInfo.getData();

                        // An empty or absent count hides the badge. The break inside the try
                        // leaves the switch at once.
                        if (TextUtils.isEmpty(total)) {
                            mSpCount.setVisibility(View.INVISIBLE);
                            break;
                        }

                        // A non-numeric count throws NumberFormatException, which is caught below,
                        // so the badge keeps its previous text and visibility.
                        int count = Integer.parseInt(total);

                        // Caps the displayed number at 99: a count of "150" shows 99, and "42"
                        // shows 42.
                        if (count > 99) {
                            count = 99;
                        }

                        mSpCount.setText(count + "");

                        // While the cart tab is showing, the text is still updated but the badge
                        // stays hidden.
                        if (mIscar) {
                            mSpCount.setVisibility(View.INVISIBLE);
                            break;
                        }

                        // This test uses the original string, so exactly "0" hides the badge and
                        // any other number shows it.
                        if (total.equals("0")) {
                            mSpCount.setVisibility(View.INVISIBLE);
                        } else {
                            mSpCount.setVisibility(View.VISIBLE);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;

                case OK_GETMYREFEREE:       // 获取我的推荐人

                    try {

                        Gson gson1 = new Gson();
                        GetMyReferee getMyReferee = gson1.fromJson(msg.obj.toString(), GetMyReferee.class);
                        String result = getMyReferee.getResult();
                        String data = getMyReferee.getMsg();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case OK_HASACTIVITY:    // 是否有首页活动

                    Gson gson1 = new Gson();
                    try {
                        GetHasActivityJson getHasActivityJson = gson1.fromJson(msg.obj.toString(), GetHasActivityJson.class);
                        String data = getHasActivityJson.getData();
                        String state = getHasActivityJson.getState();

                        // A dialog appears only when state equals success and data is non-null.
                        // data is passed unchanged to the dialog's setImg.
                        if (!TextUtils.isEmpty(state) && state.equals("success")) {

                            if (data != null) {

                                // Each qualifying response builds a new dialog and overwrites
                                // mYSelfDialogForIMG, which both listeners read when dismissing.
                                mYSelfDialogForIMG = new MySelfDialogForIMG(MainActivity_yyb.this);
                                mYSelfDialogForIMG.setImg(data);
                                mYSelfDialogForIMG.show();

                                mYSelfDialogForIMG.setOnItemClickListener(new MySelfDialogForIMG.OnItemClickListener() {
                                    @Override
                                    public void OnItemClick() {

                                        // Tapping the image opens the activity list with the
                                        // current user id, then dismisses the dialog.
                                        Intent intent = new Intent(MainActivity_yyb.this,Activity_activity_lists.class);
                                        intent.putExtra("mUserId",mUserId);
                                        startActivity(intent);

                                        if (mYSelfDialogForIMG != null) {
                                            mYSelfDialogForIMG.dismiss();
                                        }
                                    }
                                });

                                mYSelfDialogForIMG.setOnCloseClickListener(new MySelfDialogForIMG.OnCloseClickListener() {
                                    @Override
                                    public void OnCloseClick() {
                                        if (mYSelfDialogForIMG != null) {
                                            mYSelfDialogForIMG.dismiss();
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case OK_GETUSERROLE:  // 是否有扫一扫权限

                    try {
                        Gson gson2 = new Gson();
                        GetUserRoleoJson getUserRoleoJson = gson2.fromJson(msg.obj.toString(), GetUserRoleoJson.class);

                        String result = getUserRoleoJson.getResult();
                        String data = getUserRoleoJson.getData();

                        // The header scan entry becomes visible only when result is "true" and
                        // data is "1". Every other combination, including an absent field, hides
                        // it with GONE.
                        if (!TextUtils.isEmpty(result) && result.equals("true")) {
                            if (!TextUtils.isEmpty(data) && data.equals("1")) {
                                mLlHeadSaoyisao.setVisibility(View.VISIBLE);
                            } else {
                                mLlHeadSaoyisao.setVisibility(View.GONE);
                            }
                        } else {
                            mLlHeadSaoyisao.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_yyb);
        // Binding must follow setContentView, because the lookups search the inflated layout. It
        // must also precede init_fragment and the requests, which use the bound views.
        ButterKnife.bind(this);

        instance = this;

        Intent intent = getIntent();
        // dataId carries the user id. When it is absent, mUserId stays null: the referee, cart,
        // role and registration requests are skipped, and tab 3 and the scan entry send the user
        // to login instead.
        mUserId = intent.getStringExtra("dataId");
        System.out.println("mUserId=" + mUserId);
        mFragmentNo = intent.getStringExtra("mFragmentNo");

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // 更新UI
        if (TextUtils.isEmpty(mFragmentNo)) {
            init_fragment(0);
        } else {
            init_fragment(Integer.parseInt(mFragmentNo));
        }

        // 极光推送---注册广播接受者
        registerMessageReceiver();
        // 获取数据
        initData();

        // 初始化更新极光Id
        if (!TextUtils.isEmpty(mUserId)) {
            getRegistrationId(this);
        }

    }

    //TODO  从网络获取列表
    private void initData() {

        //获取我的推荐人
        getMyReFeree();
        //获取分类
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetCategoryInfo("http://mall.shop.example/app/index/GetCategoryInfo");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();


        // 获取购物车数量
        getSCInfo();

        // 是否有扫一扫
        if (!TextUtils.isEmpty(mUserId)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetUserRoleo("http://mall.shop.example/App/Login/GetUserRole", mUserId);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Fetches the cart count off the main thread. With no user id nothing is sent and the badge
     * keeps its state. onResume and tabs 0, 1 and 2 call it, so the badge is refreshed after
     * leaving the cart.
     */
    private void getSCInfo() {

        if (!TextUtils.isEmpty(mUserId)) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetShoppingCartInfo("http://mall.shop.example/App/Shoppingcart/GetShoppingCartInfo", mUserId);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }


    }

    //获取我的推荐人
    private void getMyReFeree() {
        // Same pattern as getSCInfo: skipped without a user id, and otherwise run on a worker
        // thread that posts OK_GETMYREFEREE.
        if (!TextUtils.isEmpty(mUserId)) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetMyreFeree("http://mall.shop.example/app/login/getmyreferee", mUserId);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


    //实例化适配器---为TabLayout添加title并管理ViewPager的Fragment

    private void initViewPager(List<GetCategoryInfo_yyb> getCategoryInfo_yybList) {


        // Title 0 is always the fixed recommendation entry, and each category then adds one title
        // in list order. For example, categories A, B and C give four titles: the fixed one, A, B,
        // C.
        mTitles = new ArrayList<>();
        mTitles.add("推荐");

        for (int i = 0; i < getCategoryInfo_yybList.size(); i++) {
            mTitles.add(getCategoryInfo_yybList.get(i).getName());
        }

        mFragments = new ArrayList<>();

        // Page i above 0 uses category i-1, because index 0 is the fixed page. With three
        // categories, page 2 receives the id of category index 1.
        for (int i = 0; i < mTitles.size(); i++) {

            // Tabs are also added here one at a time, and setupWithViewPager below repopulates the
            // strip from the adapter.
            mTabs.addTab(mTabs.newTab().setText(mTitles.get(i)));

            Bundle bundle = new Bundle();

            if (i == 0) {

//                1.新建fragment    fragment_tuijian
                fragment_tuijian mfragment_tuijian = new fragment_tuijian();   //推荐

                bundle.putString("name", mTitles.get(i));
                bundle.putString("mUserId", mUserId);
                mfragment_tuijian.setArguments(bundle);

                mFragments.add(mfragment_tuijian);


            } else {
                fragment_zhongliu fragmentZhongliu = new fragment_zhongliu();
                bundle.putString("name_id", getCategoryInfo_yybList.get(i - 1).getId());
                bundle.putString("mUserId", mUserId);
                bundle.putString("num", "1");
                bundle.putString("name", mTitles.get(i));
                fragmentZhongliu.setArguments(bundle);
                mFragments.add(fragmentZhongliu);
            }

        }


        mTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

//        2.新建FragmentAdapter_yyb    mMFragmentAdapteradapterYyb    适配器
        mMFragmentAdapteradapterYyb = new FragmentAdapter_yyb(getSupportFragmentManager(), mFragments, mTitles);
        // Keeps one page on each side of the current page alive, so moving to a neighbour does not
        // rebuild it.
        mViewpager.setOffscreenPageLimit(1);
//        3.设置ViewPager
        mViewpager.setAdapter(mMFragmentAdapteradapterYyb);
        mTabs.setupWithViewPager(mViewpager);
        mTabs.setTabsFromPagerAdapter(mMFragmentAdapteradapterYyb);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown. From the cart it returns to tab 1, and
        // otherwise it goes through exit(). Both paths return false. Other keys keep their default
        // handling.
        boolean isFinish = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mIscar) {
                init_fragment(1);
            } else {
                exit();
            }
        } else {
            isFinish = super.onKeyDown(keyCode, event);
        }

        return isFinish;
    }

    public void exit() {
        // A second press within 2000 ms of the hint closes the app. Presses at t and t+1500 ms
        // exit. Presses at t and t+2500 ms only show the hint again and restart the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(MainActivity_yyb.this.getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {

            // Finishes the other screen's static instance and this one before ending the process.
            // Nothing after System.exit(0) runs.
            if (MainActivity_fragment_demo_view.instance != null) {
                MainActivity_fragment_demo_view.instance.finish();
            }
            if (instance != null) {
                instance.finish();
            }

            try {
                // A failed write is only printed and does not stop the exit.
                saveToRom(MainActivity_yyb.this, "YYB");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            System.exit(0);
        }
    }


    /**
     * 将数据写到一个文本文件中
     * */
    private void saveToRom(Context context, String jsonText) throws Exception {
        // Creates or truncates activates.txt in the files directory and writes jsonText in the
        // platform default charset. The stream is closed even if the write fails, and the
        // exception then propagates to the caller.
        File file = new File(context.getFilesDir(), "activates.txt");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(jsonText.getBytes());
            fos.flush();
        } finally {
            fos.close();
        }
    }


    private boolean isLoggedOut() {

        // Only a null mUserId counts as logged out. In that case the method also shows a toast and
        // starts the login screen with mFragmentNo "1" before returning true.
        boolean islogin = false;

        if (mUserId == null) {
            ToastUtil.showToast(this, "没有登录!");

            Intent intent = new Intent(this, Activity_login_yyb.class);
            intent.putExtra("mFragmentNo", "1");
            startActivity(intent);

            islogin = true;
        }

        return islogin;
    }

    @OnClick({R.id.ll_shopping_cart, R.id.ll_head_saoyisao, R.id.ll_search, R.id.ll_special_offer, R.id.ll_home, R.id.ll_lecturelcon, R.id.ll_commodity, R.id.ll_mine, R.id.ll_gouwuche})
    public void onClick(View view) {
        // Bottom-bar items map to tab numbers: home 0, commodity 1, mine 2, shopping cart 3,
        // lecture 4. Special offer, search and scan open other activities with the user id.
        // ll_gouwuche has no case and falls to default.
        switch (view.getId()) {
            case R.id.ll_mine:    //我的

                init_fragment(2);

                break;

            case R.id.ll_commodity:   //推荐

                init_fragment(1);

                break;

            case R.id.ll_lecturelcon: //讲座

                init_fragment(4);

                break;

            case R.id.ll_home:        //首页

                init_fragment(0);

                break;

            case R.id.ll_special_offer:
                Intent intent_special_offer = new Intent(MainActivity_yyb.this, Activity_activity_lists.class);
                intent_special_offer.putExtra("mUserId", mUserId);
                startActivity(intent_special_offer);
                break;

            case R.id.ll_search:
                Intent intent_serach = new Intent(MainActivity_yyb.this, Activity_search_yyb.class);
                intent_serach.putExtra("mUserId", mUserId);
                startActivity(intent_serach);
                break;

            case R.id.ll_head_saoyisao:      // 扫一扫
                // The scan screen opens only for a known user. Otherwise isLoggedOut has already
                // started the login screen.
                if (!isLoggedOut()) {
                    Intent intent_SaoYiSao = new Intent(MainActivity_yyb.this, Activity_partner_yyb.class);
                    intent_SaoYiSao.putExtra("UserId", mUserId);
                    startActivity(intent_SaoYiSao);
                }
                break;
            case R.id.ll_shopping_cart:     // 购物车

                init_fragment(3);

                break;


            default:
                break;
        }
    }


    private void init_fragment(int fragmentNo) {

        // Tab 1 is the category pager: it hides frame_content and shows the pager area and header.
        // Every other number does the reverse. This visibility switch happens even when offline.
        if (fragmentNo == 1) {

            mFrameContent.setVisibility(View.GONE);

            mLlZhanshi.setVisibility(View.VISIBLE);

            mLlHead.setVisibility(View.VISIBLE);

        } else {

            mFrameContent.setVisibility(View.VISIBLE);
            mLlZhanshi.setVisibility(View.GONE);
            mLlHead.setVisibility(View.GONE);
        }

        // When offline, only the toast is shown. Icons, mIscar and the fragment in frame_content
        // keep their previous state, even though the visible container may already have changed.
        networkConnected = NetWorkUtil.isNetworkConnected(this);
        if (!networkConnected) {
            ToastUtil.showToast(this, "网络断开连接");


        } else {
            init_fragment_mine(fragmentNo);
        }

    }

    /**
     * Reached from init_fragment only when online, and it leaves container visibility alone. All
     * five icons are reset first and then the chosen tab's icon is highlighted, so a number
     * outside 0 to 4 just leaves every icon unselected.
     */
    public void init_fragment_mine(int fragmentNo) {

        // 重置底部图标
        mImageHome.setImageResource(R.mipmap.main_jiyin_yyb);
        mImageCommodity.setImageResource(R.mipmap.main_shangping_yyb);
        mImageShoppingCart.setImageResource(R.mipmap.main_commodity_yyb);
        mImageMine.setImageResource(R.mipmap.main_mine_yyb);
        mImageLecturelcon.setImageResource(R.mipmap.main_lecturelcon_yyb);

        // A transaction is begun on every call but committed only in cases 0, 2, 4 and a logged-in
        // 3. Tab 1 commits none because its pages live in the ViewPager.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        switch (fragmentNo) {

            //首页

            case 0:

                GApp application = (GApp) getApplication();

                // isShowEvent works as a one-shot flag on the application object. It is cleared
                // before the request starts, so later visits to tab 0 do not request the popup
                // again while the flag stays false.
                if (application.isShowEvent()) {
                    application.setShowEvent(false);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToHasActivity("http://mall.shop.example/MallManage/CurrentActivity/HasActivity");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }

                getSCInfo();
                mIscar = false;

                mImageHome.setImageResource(R.mipmap.main_jiyin_s_yyb);

                // Fragments are created on first use and kept in fields, so switching back hands
                // the same instance to replace.
                if (mFragment_honme_jiyin_yyb_lv2 == null) {
                    mFragment_honme_jiyin_yyb_lv2 = new fragment_honme_jiyin_yyb_lv2();
                }

                fragmentTransaction.replace(R.id.frame_content, mFragment_honme_jiyin_yyb_lv2);
                fragmentTransaction.commit();
                break;

            //推荐(初始化推荐界面)
            case 1:
                getSCInfo();
                mIscar = false;
                mImageCommodity.setImageResource(R.mipmap.main_shangping_s_yyb);


                break;

            //我的
            case 2:
                getSCInfo();
                mIscar = false;
                mImageMine.setImageResource(R.mipmap.main_mine_s_yyb);

                if (mFragment_mine_yyb == null) {
                    mFragment_mine_yyb = new fragment_mine_yyb();
                }
                fragmentTransaction.replace(R.id.frame_content, mFragment_mine_yyb);
                fragmentTransaction.commit();
                break;


            //购物车
            case 3:

                // The cart tab requires login. When logged out, nothing is committed and mIscar
                // keeps its old value, but the icons were already reset above.
                if (!isLoggedOut()) {
                    mIscar = true;
                    // The badge is hidden while the cart itself is shown, and the cart-count
                    // branch keeps it hidden while mIscar is true.
                    mSpCount.setVisibility(View.INVISIBLE);
                    mImageShoppingCart.setImageResource(R.mipmap.main_commodity_s_yyb);

                    if (mFragment_commodity_yyb == null) {
                        mFragment_commodity_yyb = new fragment_commodity_yyb();
                    }

                    fragmentTransaction.replace(R.id.frame_content, mFragment_commodity_yyb);
                    fragmentTransaction.commit();

                }

                break;

            // 讲座
            case 4:

                mIscar = false;
                mImageLecturelcon.setImageResource(R.mipmap.main_lecturelcon_yyb_s);
                if (mFragment_lecture == null) {
                    mFragment_lecture = new fragment_lecture();

                }

                fragmentTransaction.replace(R.id.frame_content, mFragment_lecture);
                fragmentTransaction.commit();
                break;
        }

    }

    /**
     * Returns versionName, or an empty string if the package lookup fails. As a side effect it
     * stores versionCode in mVersionCode.
     */
    public String getVersion() {
        String version = "";

        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            mVersionCode = info.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    //网络请求---分类
    private void requestToGetCategoryInfo(String url) throws IOException {

        // execute() blocks until the response arrives, so this must run off the main thread, as
        // initData arranges. productType is sent as one comma-separated parameter, and caching
        // follows the library's DEFAULT mode under this key.
        Response response = OkHttpUtils.get(url)//
                .tag(this)
                .cacheKey("GetCategoryInfo")
                .params("productType", "正常商品,购物卡")
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            // string() reads the whole body and closes it. On a non-2xx status the body is closed
            // without posting anything, so mHandler receives nothing about the failure.
            String body = response.body().string();

            mHandler.obtainMessage(OK_GETCATEGORYINFO, body)
                    .sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * 保存读取回来的数据并写到一个文本文件中
     */
    private void saveDataToRom(Context context, String jsonText, String textName) throws Exception {
        // Same write pattern as saveToRom, but with a file name chosen by the caller. Each call
        // replaces the previous contents.
        File file = new File(context.getFilesDir(), textName);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(jsonText.getBytes());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    //网络请求---购物车信息
    private void requestToGetShoppingCartInfo(String url, String eid) throws IOException {

        // Sends the user id as userid. A successful body drives the badge branch in mHandler, and
        // a failed one leaves the badge unchanged.
        Response response = OkHttpUtils.post(url)//
                .tag(this)
                .cacheKey("GetShoppingCartInfo")
                .params("userid", eid)//
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String body = response.body().string();

            mHandler.obtainMessage(OK_GETSHOPPINGCARTINFO, body)
                    .sendToTarget();

        } else {
            response.body().close();
        }
    }

    //网络请求---我的推荐人
    private void requestToGetMyreFeree(String url, String userid) throws IOException {

        Response response = OkHttpUtils.post(url)//
                .tag(this)
                .cacheKey("GetMyreFeree")
                .params("userid", userid)//
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String body = response.body().string();
            mHandler.obtainMessage(OK_GETMYREFEREE, body)
                    .sendToTarget();

        } else {
            response.body().close();
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // LocalBroadcastManager delivers only intents sent through it inside this process.
        // onDestroy unregisters this same receiver object.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 极光推送---广播
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Reads the message and optional extras from a matching intent and builds them into
            // text. Any exception is swallowed, so a malformed intent cannot crash the activity.
            try {

                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {

                    //获取推送信息
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");

                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }

                }

            } catch (Exception ignored) {

            }

        }
    }

    // 重写生命周期
    @Override
    protected void onDestroy() {
        // Unregistering is wrapped in try, so a failure there still lets instance be cleared and
        // super.onDestroy run.
        try {
            if (mMessageReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The push library is told when the screen resumes or pauses. Each return here also
        // re-requests the referee and the cart count, so the badge reflects changes made on other
        // screens.
        JPushInterface.onResume(this);
        isForeground = true;

        getMyReFeree();

        getSCInfo();

        super.onResume();
    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        isForeground = false;
        super.onPause();
    }

    private void getRegistrationId(Context context) {

        // Reads only the first line of registrationid.txt in the files directory. If the file does
        // not exist, FileInputStream throws FileNotFoundException, which is caught below, and
        // nothing is sent.
        final File file = new File(context.getFilesDir(), "registrationid.txt");

        if (file != null) {
            try {

                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                // Final so the worker thread's runnable can capture it. It is sent together with
                // mUserId only when the line is non-empty.
                final String pushId;
                try {
                    pushId = br.readLine();
                } finally {
                    br.close();
                }

                if (!TextUtils.isEmpty(pushId)) {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToModifyUserRegisterId("http://mall.shop.example/Mallmanage/pushmsg/ModifyUserRegisterId",
                                        mUserId,
                                        pushId
                                );
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }



    // 更新registerid
    private void requestToModifyUserRegisterId(String url, String userid, String registerid) throws IOException {

        // Sends userid and pushId. A successful body is posted as OK_MODIFYUSERREGISTERID, and a
        // non-2xx response only closes the body.
        Response response = OkHttpUtils.post(url)//
                .tag(this)
                .cacheKey("ModifyUserRegisterId")
                .params("userid", userid)//
                .params("pushId", registerid)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String body = response.body().string();

            mHandler.obtainMessage(OK_MODIFYUSERREGISTERID, body)
                    .sendToTarget();
        } else {
            response.body().close();
        }

    }


    // 是否有活动
    private void requestToHasActivity(String url) throws IOException {
        // Sends no parameters. A successful body drives the popup branch in mHandler, and a failed
        // request shows no dialog.
        Response response = OkHttpUtils.post(url)//
                .tag(this)
                .cacheKey("HasActivity")
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String body = response.body().string();

            mHandler.obtainMessage(OK_HASACTIVITY, body)
                    .sendToTarget();
        } else {
            response.body().close();
        }
    }

    // 是否有扫一扫
    private void requestToGetUserRoleo(String url, String userid) throws IOException {

        // The result controls the scan entry's visibility. If this request fails, no message is
        // posted, so the entry keeps the visibility the layout gave it.
        Response response = OkHttpUtils.post(url)//
                .tag(this)
                .cacheKey("GetUserRole")
                .params("userid", userid)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String body = response.body().string();

            mHandler.obtainMessage(OK_GETUSERROLE, body)
                    .sendToTarget();
        } else {
            response.body().close();
        }
    }


}
