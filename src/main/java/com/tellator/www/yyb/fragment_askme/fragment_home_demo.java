/*
 * Shows a home screen with an auto-rotating four-image banner and a paged news list switched by
 * five tabs. onAttach copies user and tab state from the host activity. onViewCreated checks
 * connectivity and, when online, builds the banner and calls initUI, which creates the Handler,
 * starts the first page request and sets the list listeners. Each request runs RequestToNews
 * synchronously on a new thread and posts the response body to mHandler, which parses it on the
 * main thread and either replaces or extends the list. PageNum and typeNo are shared by the tabs,
 * the load-more listener and the handler, and each reply is tagged with both so the handler can
 * drop replies that no longer match.
 */
package com.tellator.www.yyb.fragment_askme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_askme.Activity_web;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.bean_askme.CompanyNews;
import com.tellator.www.yyb.bean_askme.CompanyNewsJson;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.MostProject;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 首页
 */

public class fragment_home_demo extends Fragment {

    // 创建一个消息集合对象
    Handler mHandler = null;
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
    @Bind(R.id.company_news)//新闻资讯
            TextView mCompanyNews;
    @Bind(R.id.company_periodical)//公司期刊
            TextView mCompanyPeriodical;
    @Bind(R.id.company_product)//产品动态
            TextView mCompanyProduct;
    @Bind(R.id.company_document)//知识库
            TextView mCompanyDocument;
    @Bind(R.id.oa_news)
            TextView mOaNews;
    @Bind(R.id.ll_oa)
    LinearLayout mLlOa;
    @Bind(R.id.tv_news_line)
    TextView mTvNewsLine;
    @Bind(R.id.tv_periodical_line)
    TextView mTvPeriodicalLine;
    @Bind(R.id.tv_product_line)
    TextView mTvProductLine;
    @Bind(R.id.tv_document_line)
    TextView mTvDocumentLine;
    @Bind(R.id.tv_oa_line)
    TextView mTvOaLine;
    @Bind(R.id.ll_oa_line)
    LinearLayout mLlOaLine;
    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    @Bind(R.id.ll_show)
    LinearLayout mLlShow;
    @Bind(R.id.iv_seart_home)
    ImageView mIvSeartHome;
    /**
     * The fields from here to mIsdaili are copied once from the host activity in onAttach; initUI
     * reads mIsdaili and mUsername_cos from them to decide whether the OA tab is shown.
     */
    private SerializableMap mTreeMap;
    private List mList1;

    private String mUsername;
    private String mUsercompany;
    private String mUsername_cos;
    private boolean mShowAgency;
    private String mUserId;
    private String mUserxinxi;
    private boolean mIsAgency;
    private boolean mIsdaili;

    /**
     * Next page to request. The handler increments it after each non-empty reply, and tab switches
     * and the first request reset it to 1, so a load-more asks for the page after the last one
     * received.
     */
    private int PageNum = 1;//加载的页数
    /**
     * Code of the selected tab, sent as the typeNo request parameter. onAttach may set it from the
     * host, and the first request falls back to "1" when it is empty.
     */
    private String typeNo = "";//新闻类型
    private MyAdapterofLast mYAdapterofLast;
    private ArrayList<CompanyNews> mCompanyNewsArrayList;
    /**
     * The what code of every message posted to mHandler, whether it carries a response body or the
     * "false" failure marker.
     */
    private final static int OK_NEWS = 1;
    private MySelfDialog mMySelfDialog;
    /**
     * Banner auto-advance task, kept in a field so onDestroy can remove it from the pager's queue.
     */
    private Runnable mPagerAction;

    //轮播图相关资源
    private int[] imgResIDs = new int[]{R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3, R.mipmap.banner4};
    /**
     * RadioButton ids in the same order as imgResIDs, so showing banner page i checks
     * radioButtonID[i].
     */
    private int[] radioButtonID = new int[]{R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};
    /**
     * Click targets for the banner images, indexed by the page position passed to onPageSelected.
     */
    private String[] imgUrls = {"http://www.vendor.example/news_content_app.php?nid=1&id=214",//banner跳转的地址
            "http://www.vendor.example/news_content_app.php?nid=1&id=207",
            "http://www.vendor.example/news_content_app.php?nid=1&id=203",
            "http://www.vendor.example/news_content_app.php?nid=1&id=199"};
    /**
     * Inflated banner pages, one per image; initAllItems rebuilds them and the pager adapter hands
     * them out.
     */
    private ArrayList<View> items = new ArrayList<>();
    private int mCurrentItem = 0;
    /**
     * Makes the first auto-advance tick show page 0 instead of stepping on to page 1.
     */
    private boolean isFrist = true;
    private boolean isLoop;
    /**
     * Number of banner pages. It stays 0 until initAllItems runs, and the auto-advance task moves
     * the pager only when it is non-zero.
     */
    private int mItem;
    private ArrayList<LastProject> mLastProject;
    private ArrayList<MostProject> mMostProject;

    /**
     * The cast to MainActivity_fragment_demo_view throws ClassCastException if the fragment is
     * attached to any other activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mTreeMap = ((MainActivity_fragment_demo_view) activity).getTreeMap();
        mList1 = ((MainActivity_fragment_demo_view) activity).getList();
        mUsername = ((MainActivity_fragment_demo_view) activity).getUsername();
        mUsercompany = ((MainActivity_fragment_demo_view) activity).getUsercompany();
        mUsername_cos = ((MainActivity_fragment_demo_view) activity).getUsername_cos();
        mShowAgency = ((MainActivity_fragment_demo_view) activity).getmShowAgency();
        mUserId = ((MainActivity_fragment_demo_view) activity).getUserId_2();
        mIsAgency = ((MainActivity_fragment_demo_view) activity).getmIsAgency();
        mIsdaili = ((MainActivity_fragment_demo_view) activity).getIsdaili();
        typeNo = ((MainActivity_fragment_demo_view) activity).getmTypeNo();
        // Joins the three values with commas, so a, b and c become "a,b,c"; a null value appears
        // as the text null.
        mUserxinxi = mUsername_cos + "," + mUsercompany + "," + mUserId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_demo, container, false);
        // Binding must happen here, before onViewCreated, because hasWifi and everything it calls
        // read the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hasWifi();
    }

    /**
     * 判断网络连接
     */
    private void hasWifi() {
        // When offline, both the banner and initUI are skipped, so mHandler stays null and no list
        // listeners are set; hasWifi runs only from onViewCreated, so this holds until the view is
        // created again.
        boolean result = NetWorkUtil.isNetworkConnected(getContext());
        if (result) {

            mLlShow.setVisibility(View.VISIBLE);
            mIvNowifi.setVisibility(View.GONE);
            initLunbo();
            //获取新闻列表
            initUI();
        } else {

            //没网络时显示没网的图片
            ToastUtil.showToast(getContext(), "网络断开连接!");
            mIvNowifi.setVisibility(View.VISIBLE);
            mLlShow.setVisibility(View.GONE);
        }
    }

    /**
     * Must run on the main thread after binding. It creates mHandler there, so replies are handled
     * on the main looper, and it starts the first fetch only after mHandler exists.
     */
    private void initUI() {
        //公司OA功能是否显示
        boolean isdaili = mIsdaili;
        boolean daichid = TextUtils.isEmpty(mUsername_cos);
        // The OA tab is shown when mIsdaili is false and mUsername_cos is non-empty, and hidden
        // when mIsdaili is true. When mIsdaili is false and mUsername_cos is empty, neither branch
        // runs and the layout's own visibility stays.
        if (!isdaili && !daichid) {
            //显示
            mLlOa.setVisibility(View.VISIBLE);
            mOaNews.setVisibility(View.VISIBLE);
            mLlOaLine.setVisibility(View.VISIBLE);
            mTvOaLine.setVisibility(View.VISIBLE);
        } else if (isdaili) {
            //隐藏
            mLlOa.setVisibility(View.GONE);
            mOaNews.setVisibility(View.GONE);
            mLlOaLine.setVisibility(View.GONE);
            mTvOaLine.setVisibility(View.GONE);
        }

        //由其他页面进来时选中对应的模块
        if (!TextUtils.isEmpty(typeNo)) {
            // Codes 1, 2, 3, 8 and 10 map to the five tabs; any other non-empty code highlights no
            // tab.
            switch (typeNo) {
                case "1"://新闻资讯
                    setSelected(mCompanyNews, mTvNewsLine);
                    break;

                case "2"://公司期刊
                    setSelected(mCompanyPeriodical, mTvPeriodicalLine);
                    break;

                case "3"://产品动态
                    setSelected(mCompanyProduct, mTvProductLine);
                    break;

                case "8"://知识库
                    setSelected(mCompanyDocument, mTvDocumentLine);
                    break;

                case "10":
                    setSelected(mOaNews, mTvOaLine);
                    break;
            }
        } else {
            //默认的选择是公司新闻
            setSelected(mCompanyNews, mTvNewsLine);
        }

        //创建一个进度条
        initDialog();
        //第一次展示数据，要进入新闻界面，默认看公司新闻动态
        // 创建一个消息集合对象
        mHandler = new Handler() {
            // Runs on the main thread for every reply and failure marker. It returns at once when
            // the fragment's view is gone, so no bound view is touched after onDestroyView.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (getView() == null) return;
                // A "false" object marks a failed request and goes to the else branch below, which
                // closes the dialog and reports either the end of the list or no data.
                if (!TextUtils.isEmpty(msg.obj + "") && !msg.obj.toString().equals("false")) {
                    switch (msg.what) {
                        case OK_NEWS://公司新闻
                            // A page or type that is no longer the one expected belongs to an
                            // older request.
                            if (msg.arg1 != PageNum || !TextUtils.equals(typeNo, msg.getData().getString("typeNo"))) {
                                break;
                            }
                            //Gson解析字符串
                            Gson gson = new Gson();
                            CompanyNewsJson companyNewsJson = gson.fromJson(msg.obj.toString(), CompanyNewsJson.class);
                            boolean success = companyNewsJson.getSuccess();
                            // A false success flag or an empty rows list ends paging. If rows are
                            // already listed, it shows the all-loaded toast and calls
                            // setLoadCompleted; otherwise it shows only the no-data toast.
                            if (!success || companyNewsJson.getRows().size() == 0) {
                                closeDialog();
                                if (mCompanyNewsArrayList != null && mCompanyNewsArrayList.size() > 0) {
                                    ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
                                    mLvRecently.setLoadCompleted();
                                } else {
                                    ToastUtil.showToast(getContext(), "暂无数据!");
                                }
                            } else {
                                //第一页新建适配器，之后的页拼接到列表中
                                if (PageNum == 1) {
                                    // Page 1 replaces both the list and the adapter, so a tab
                                    // switch discards the previous tab's rows. Later pages append
                                    // to the same list the adapter holds and then refresh it.
                                    // Either way PageNum advances, for example from 1 to 2, so the
                                    // next load-more asks for page 2.
                                    PageNum++;
                                    mCompanyNewsArrayList = companyNewsJson.getRows();
                                    mYAdapterofLast = new MyAdapterofLast(mCompanyNewsArrayList);
                                    mLvRecently.setAdapter(mYAdapterofLast);
                                    closeDialog();
                                    mLvRecently.setLoadCompleted();
                                } else {
                                    PageNum++;
                                    mCompanyNewsArrayList.addAll(companyNewsJson.getRows());
                                    mYAdapterofLast.notifyDataSetChanged();
                                    closeDialog();
                                    mLvRecently.setLoadCompleted();
                                }

                            }
                            break;

                    }
                } else {

                    //没有返回数据：已有数据时提示已全部加载，否则提示暂无数据
                    closeDialog();
                    if (mCompanyNewsArrayList != null && mCompanyNewsArrayList.size() > 0) {
                        ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
                        mLvRecently.setLoadCompleted();
                    } else {
                        ToastUtil.showToast(getContext(), "暂无数据!");
                    }
                }
            }
        };
        // 创建一个线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the worker thread and resets paging before the first request. An
                    // empty typeNo becomes "1" here, and the handler later compares replies
                    // against that value.
                    PageNum = 1;
                    //网络检索数据
                    //默认为公司新闻
                    if (TextUtils.isEmpty(typeNo)) {
                        typeNo = "1";//默认为公司新闻
                    }
                    RequestToNews("https://api.vendor.example:8444/AjaxNews/Get.cspx", typeNo, PageNum + "");
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException still posts the failure marker, so the handler closes the
                    // dialog and shows a toast.
                    mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                }
            }
        }).start();

        //1.设置条目的点击事件监听
        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mCompanyNewsArrayList directly, because the adapter's rows come
                // from that same list object.
                String url = mCompanyNewsArrayList.get(position).getLink();
                String text = mCompanyNewsArrayList.get(position).getOverview();
                String title = mCompanyNewsArrayList.get(position).getTitle();
                String time = mCompanyNewsArrayList.get(position).getTime();
                //打开新闻详情网页
                Intent intent = new Intent(getContext(), Activity_web.class);
                intent.putExtra("url", url);
                intent.putExtra("category", "home");
                intent.putExtra("text", text);
                intent.putExtra("title", title);
                intent.putExtra("time", time);
                intent.putExtra("typeNo", typeNo);
                // When the host activity's static instance is set, that activity is finished
                // before the detail page opens.
                if (MainActivity_fragment_demo_view.instance != null) {
                    MainActivity_fragment_demo_view.instance.finish();
                }
                getContext().startActivity(intent);
            }
        });

        //2.设置加载更多的监听,当用户屏幕拉到最下面的时候，联网加载一些数据
        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                // Each load-more request uses the current typeNo and PageNum, which the handler
                // advanced when the previous page arrived. A failure posts the marker so the
                // handler reports it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //网络检索数据
                            RequestToNews("https://api.vendor.example:8444/AjaxNews/Get.cspx", typeNo, PageNum + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                            //请求失败时关闭进度条
                            closeDialog();
                            mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                        }
                    }
                }).start();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns early when the views are already unbound, because ButterKnife.unbind sets
        // mTuijianPager to null.
        if (mTuijianPager == null) {
            return;
        }
        //移除viewpage的轮播任务
        mTuijianPager.removeCallbacks(mPagerAction);
        //移除viewpage的适配器
        mTuijianPager.setAdapter(null);
        mCurrentItem = 0;
    }

    //轮播图
    private void initLunbo() {
        //这里的mCurrentItem是图片资源当前索引，每刷新一次开始的索引是0
        mCurrentItem = 0;
        //初始化轮播图的所有条目
        initAllItems();
        // The adapter hands out the pre-inflated views in items and adds them to or removes them
        // from the pager itself. isViewFromObject works because instantiateItem returns the view
        // itself as the page key.
        mTuijianPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgResIDs.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(View container, int position) {
                // The count equals imgResIDs.length and items holds one view per image, so
                // position % items.size() equals position here.
                View layout = items.get(position % items.size());
                mTuijianPager.addView(layout);
                return layout;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                View layout = items.get(position % items.size());
                mTuijianPager.removeView(layout);
            }
        });

        //页面发生改变监听
        mTuijianPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                //索引的重新复制,索引=当前索引%图片数
                mCurrentItem = position % items.size();
                mTuijianPager.setCurrentItem(mCurrentItem);
                //动态设置RadioButton的被选效果
                mRadioGroup1.check(radioButtonID[mCurrentItem]);

                //寻找到当前条目显示的图片并设置点击监听
                View ivPic = items.get(position).findViewById(R.id.tuijian_header_img);
                ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //启动一个网页的意图
                        Intent intent = new Intent(getContext(), Activity_web.class);
                        intent.putExtra("url", imgUrls[position]);
                        intent.putExtra("category", "home");
                        getContext().startActivity(intent);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 实现ViewPager页面切换, 利用postDelayed定时切换
        mPagerAction = new Runnable() {

            @Override
            public void run() {
                // Before initAllItems runs, mItem is 0 and the task only reschedules itself. With
                // 4 pages the shown page goes 0 on the first tick, then 1, 2, 3, 0, one step every
                // 2500 ms.
                if (mItem != 0) {
                    // 展示完最后一张，回到第一张，以达到循环展示的效果
                    if (isFrist) {
                        mCurrentItem = 0;
                        isFrist = false;
                    } else if (mCurrentItem == items.size() - 1) {
                        mCurrentItem = 0;
                    } else {
                        mCurrentItem++;
                    }
                    // If the pager or the radio group has been unbound, the task returns without
                    // reposting, which stops the rotation.
                    if (mTuijianPager != null && mRadioGroup1 != null) {
                        mTuijianPager.setCurrentItem(mCurrentItem);
                        mRadioGroup1.check(radioButtonID[mCurrentItem]);
                    } else {
                        return;
                    }
                }
                mTuijianPager.postDelayed(mPagerAction, 2500);
            }
        };
        // The first tick runs 100 ms after setup, and each tick then reposts itself.
        mTuijianPager.postDelayed(mPagerAction, 100);

    }

    /**
     * 初始化所有轮播图条目
     */
    private void initAllItems() {
        // items is cleared first, so a second call replaces the views instead of appending.
        items.clear();
        for (int i = 0; i < imgResIDs.length; i++) {
            items.add(initPagerItem(imgResIDs[i]));
        }
        // mItem records the page count for the auto-advance task, which does nothing while it is
        // 0.
        mItem = items.size();
    }

    /**
     * 轮播图每一个条目的初始化
     */
    private View initPagerItem(int imgID) {
        // Inflated with a null parent, so the view has no parent until the pager adapter adds it.
        View layout = getActivity().getLayoutInflater().inflate(R.layout.tuijian_header, null);
        ImageView img = (ImageView) layout.findViewById(R.id.tuijian_header_img);
        //动态展示与图片
        img.setImageResource(imgID);
        return layout;
    }

    /**
     * Shared handler for the five tabs. It unhighlights all of them and highlights the tapped one.
     * It fetches page 1 only when the tab's code differs from typeNo, so tapping the current tab
     * does not reload the list.
     */
    @OnClick({R.id.company_news, R.id.company_periodical, R.id.company_product, R.id.company_document, R.id.oa_news})
    public void onClick(View view) {
        //重置模块的默认样式
        setNoSelected(mCompanyNews, mTvNewsLine);
        setNoSelected(mCompanyPeriodical, mTvPeriodicalLine);
        setNoSelected(mCompanyProduct, mTvProductLine);
        setNoSelected(mCompanyDocument, mTvDocumentLine);
        setNoSelected(mOaNews, mTvOaLine);
        // Every tab change restarts paging at page 1.
        //从新获得点击新闻类型
        switch (view.getId()) {
            //新闻资讯
            case R.id.company_news:
                setSelected(mCompanyNews, mTvNewsLine);
                //刷新界面
                if (!typeNo.equals("1")) {
                    PageNum = 1;//切换按钮后，页数初始化为1，上下公用数据
                    typeNo = "1";
                    getData(typeNo, PageNum + "");
                }
                break;

            //公司期刊
            case R.id.company_periodical:
                setSelected(mCompanyPeriodical, mTvPeriodicalLine);
                //刷新界面
                if (!typeNo.equals("2")) {
                    PageNum = 1;//切换按钮后，页数初始化为1，上下公用数据
                    typeNo = "2";
                    getData(typeNo, PageNum + "");
                }
                break;

            //产品动态
            case R.id.company_product:
                setSelected(mCompanyProduct, mTvProductLine);
                if (!typeNo.equals("3")) {
                    PageNum = 1;//切换按钮后，页数初始化为1，上下公用数据
                    typeNo = "3";
                    getData(typeNo, PageNum + "");
                }
                break;

            //知识库
            case R.id.company_document:
                setSelected(mCompanyDocument, mTvDocumentLine);
                if (!typeNo.equals("8")) {
                    PageNum = 1;//切换按钮后，页数初始化为1，上下公用数据
                    typeNo = "8";
                    getData(typeNo, PageNum + "");
                }
                break;

            case R.id.oa_news:
                // The OA tab makes no request. On every tap it sets its code, removes the list's
                // adapter and shows the no-data toast.
                typeNo = "10";
                PageNum = 1;
                setSelected(mOaNews, mTvOaLine);
                ToastUtil.showToast(getContext(), "暂无数据!");
                mLvRecently.setAdapter(null);
                break;

        }

    }

    /**
     * Shows a new progress dialog, then checks connectivity and calls RequestToNews on a worker
     * thread. The parameters shadow the fields of the same name, so the request uses the values
     * passed in when the tab was tapped.
     */
    private void getData(final String typeNo, final String pageIndex) {
        //发送网络获取数据，然后加载到listview中
        //先开启一个展示层界面
        initDialog();
        // 创建一个线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                //判断网络是否打开
                boolean result = NetWorkUtil.isNetworkConnected(getContext());
                if (!result) {
                    closeDialog();
                    ToastUtil.showToast(getContext(), "网络断开连接!");
                } else {
                    try {
                        //网络检索数据
                        RequestToNews("https://api.vendor.example:8444/AjaxNews/Get.cspx", typeNo, pageIndex);
                    } catch (IOException e) {
                        e.printStackTrace();
                        //请求失败时关闭进度条
                        closeDialog();
                    }
                }
            }
        }).start();
    }

    /**
     * An unselected tab gets the default text color and a 1 pixel underline in the hint color;
     * setSelected below uses the title color for both and a 2 pixel line.
     */
    private void setNoSelected(TextView key, TextView value) {
        key.setTextColor(getContext().getResources().getColor(R.color.TextColor));
        value.setBackgroundColor(getContext().getResources().getColor(R.color.HintTextColor));
        value.setHeight(1);
    }

    private void setSelected(TextView key, TextView value) {
        key.setTextColor(getContext().getResources().getColor(R.color.TitlebackColor));
        value.setBackgroundColor(getContext().getResources().getColor(R.color.TitlebackColor));
        value.setHeight(2);
    }

    /**
     * 解绑butterknife的代码，防止内存泄露
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * 列表条目的控件缓存
     */
    private class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_text;
    }

    /**
     * 新闻列表的适配器
     */
    public class MyAdapterofLast extends BaseAdapter {
        /**
         * Holds the same list object that the handler appends to, so notifyDataSetChanged after
         * addAll shows the new rows.
         */
        private final ArrayList<CompanyNews> list;

        public MyAdapterofLast(ArrayList<CompanyNews> companyNewsArrayList) {
            list = companyNewsArrayList;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // When the list recycles a row, convertView is non-null and its tag holds the
            // ViewHolder, which skips the findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.home_new_item, null);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CompanyNews companyNews = list.get(position);
            if (companyNews != null) {
                holder.tv_title.setText(getTextIsEmpty(companyNews.getTitle()));
                String neirong = "";
                // Overviews longer than 40 characters are cut to their first 39. For example, a
                // 50-character overview shows 39 characters followed by "...". Shorter overviews
                // also get the "...", and an empty overview shows the placeholder.
                if (getTextIsEmpty(companyNews.getOverview()).length() > 40) {
                    neirong = getTextIsEmpty(companyNews.getOverview()).substring(0, 39);
                } else {
                    neirong = getTextIsEmpty(companyNews.getOverview());
                }
                holder.tv_text.setText("\t\t\t\t" + neirong + "...");
                if (!TextUtils.isEmpty(companyNews.getTime())) {
                    // A time containing a space keeps only the part before the first space; an
                    // empty time shows the placeholder.
                    String[] time = (companyNews.getTime()).split(" ");
                    holder.tv_time.setText(time[0]);
                } else {
                    holder.tv_time.setText(getTextIsEmpty(companyNews.getTime()));
                }
            }
            return convertView;
        }
    }

    /**
     * 获取标签值，为空时返回"暂无数据"
     */
    private String getTextIsEmpty(String text) {
        // Substitutes the no-data placeholder for null or empty text, so no row shows a blank
        // field.
        text = TextUtils.isEmpty(text) ? "暂无数据" : text;
        return text;
    }

    /**
     * 初始化数据条目和图标
     */
    private void initData(int ID, ImageView iV_pic) {
        // Decodes the resource and scales it to exactly 90 by 70 pixels through
        // FitTheScreenSizeImage before showing it.
        int ScreenWidth = 90;
        int ScreenHeight = 70;

        // 给图标填充数据
        Bitmap bitmap1;
        bitmap1 = BitmapFactory.decodeResource(getContext().getResources(),
                ID);
        Bitmap bitmap = FitTheScreenSizeImage(bitmap1, ScreenWidth, ScreenHeight);
        iV_pic.setImageBitmap(bitmap);
    }

    /**
     * 根据屏幕大小来适配图片的缩放
     *
     * @param ScreenWidth  图片将要被显示在屏幕上的宽
     * @param ScreenHeight 图片将要被显示在屏幕上的高
     * @return 返回一个适应屏幕的缩放图片
     */
    public static Bitmap FitTheScreenSizeImage(Bitmap bitmap, int ScreenWidth, int ScreenHeight) {
        // 获得图片的宽高
        int bm_Width = bitmap.getWidth();
        int bm_Height = bitmap.getHeight();

        // 计算缩放比例
        float width = ((float) ScreenWidth / bm_Width);
        // Width and height are scaled separately, so the aspect ratio is not kept. A 180 by 140
        // bitmap gets factors 0.5 and 0.5, while a 180 by 180 one gets 0.5 and about 0.39. Both
        // come out as a new filtered 90 by 70 bitmap.
        float height = ((float) ScreenHeight / bm_Height);

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(width, height);

        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bm_Width, bm_Height, matrix, true);
    }

    /**
     * 新闻资讯接口
     *
     * @throws IOException
     */
    private void RequestToNews(String url, String typeNo, String pageIndex) throws IOException {
        // 同步post请求
        Response response = OkHttpUtils // 创建请求
                .post(url)
                .tag(this)//
                .cacheKey("news")
                .params("typeNo", typeNo, new boolean[]{})// 请求参数新闻类型区别
                .params("pageIndex", pageIndex, new boolean[]{})// 请求的页数 起初第一页
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        // execute() blocks, so this method must run off the main thread, and it posts to mHandler,
        // which must already exist. On success the body is posted with the page number in arg1 and
        // typeNo in the data bundle, which the handler compares with PageNum and typeNo to spot
        // older replies.
        if (response.isSuccessful()) {
            //请求成功
            String result = response.body().string();
            // 交给Handler解析json字符串
            Message message = mHandler.obtainMessage(OK_NEWS, Integer.parseInt(pageIndex), 0, result);
            message.getData().putString("typeNo", typeNo);
            message.sendToTarget();
        } else {
            // A non-success status is closed and posted as "false", which also ends load-more.
            response.body().close();
            closeDialog();
            mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
        }
    }

    /**
     * 创建一个自定义的进度条
     */
    private void initDialog() {
        // Each call creates and shows a new dialog and replaces the reference, so closeDialog
        // dismisses only the most recent one.
        mMySelfDialog = new MySelfDialog(getContext());
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    /**
     * 关闭进度条
     */
    private void closeDialog() {
        // Does nothing when no dialog has been created yet.
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

}
