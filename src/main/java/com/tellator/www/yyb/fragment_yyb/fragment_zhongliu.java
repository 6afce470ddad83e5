/*
 * Shows one product category as a strip of three featured products above a paged list of further
 * products. onViewCreated reads the arguments and sizes the strip. A background thread then
 * fetches the featured list, and its reply, handled on mHandler, fills the strip and starts the
 * first page request. Each page reply drops products already featured, groups the rest into rows
 * of one or two, and either creates the adapter (page 1) or appends rows to mLastlist. PageNum is
 * the shared cursor: requests send it, and only an accepted non-empty page advances it.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_yyb.Activity_commodity_yyb;
import com.tellator.www.yyb.adapter_yyb.MyAdapter_yyb_other;
import com.tellator.www.yyb.bean_yyb.GetProductByCategoryAndPage;
import com.tellator.www.yyb.bean_yyb.GetProductByCategory_yyb;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Expects arguments holding "name_id" and "name" strings, plus an optional "mUserId"; the
 * "name_id" value is the category id sent with both requests.
 */
public class fragment_zhongliu extends Fragment {
    /**
     * Message codes for mHandler. A failed request reuses the same code with the string "false" as
     * payload, and the handler treats that payload as a non-array reply.
     */
    private static final int OK_GETPRODUCTBYCATEGORY = 0x01;
    private static final int OK_GETPRODUCTBYCATEGORYANDPAGE = 0x02;
    @Bind(R.id.tv_text)
    TextView mTvText;
    private String mName;
    @Bind(R.id.image_san_1)
    ImageView mImageSan1;
    @Bind(R.id.image_san_2)
    ImageView mImageSan2;
    @Bind(R.id.image_san_3)
    ImageView mImageSan3;
    @Bind(R.id.ll_san)
    LinearLayout mLlSan;
    @Bind(R.id.sv_tuijian)
    ScrollView mSvTuijian;
    @Bind(R.id.ml_listview)
    LoadMoreListView mMlListview;
    /**
     * Built when the first page is accepted and kept afterwards; later pages only notify it of
     * changes.
     */
    private MyAdapter_yyb_other mAdapter;
    /**
     * Starts at 1 and grows by one only when a non-empty page is accepted, so an empty or failed
     * reply makes the next load-more ask for the same page again.
     */
    private int PageNum;//获取下一页分页的时候定义
    /**
     * Rows shown by the adapter, each inner list holding one or two products; later pages are
     * appended to this same list object the adapter was given.
     */
    private List<List<GetProductByCategoryAndPage>> mLastlist;
    private int mWidth;
    /**
     * User id handed to the adapter and to the product screens; stays null when the argument is
     * missing or empty.
     */
    private String mDataId;
    private int mHeight;
    /**
     * Product type of the first featured item, passed to the adapter; stays empty if the featured
     * reply holds no items.
     */
    private String mProductType = "";
    private String mMName_id;
    /**
     * Featured products from the category reply. Null until that reply is parsed; entries 0 to 2
     * feed the strip, the click targets and the name filter applied to pages.
     */
    private List<GetProductByCategory_yyb> mGetCategoryInfo_yybList;
    private MySelfDialog mMySelfDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhongliu_yyb, container, false);      //通过inflater获取到View
        // Binding here fills the @Bind fields before onViewCreated reads them in initUI.
        ButterKnife.bind(this, view);       //绑定黄油刀
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        initDate();
    }

    private void initUI() {
        // Both keys must be present, because getString returns null for a missing key and calling
        // toString on that throws.
        mMName_id = getArguments().getString("name_id").toString();
        mName = getArguments().getString("name").toString();
        // isEmpty covers both a null and an empty string, so mDataId is only set for a real value.
        if (!TextUtils.isEmpty(getArguments().getString("mUserId"))) {
            mDataId = getArguments().getString("mUserId").toString();
        }

        PageNum = 1;
        mTvText.setText(mMName_id);
        mTvText.setVisibility(View.GONE);
        //获取手机宽高
        WindowManager wm = (WindowManager) getActivity().getSystemService(getContext().WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth();
        mHeight = wm.getDefaultDisplay().getHeight();
        // The strip height is the screen width minus 8 px, divided by 1.5; for a 1080 px screen,
        // (1080 - 8) / 1.5 = 714.67, truncated to 714.
        mLlSan.getLayoutParams().height=(int)(((mWidth-8))/1.5);
    }

    /**
     * Shows the loading dialog, starts the featured request and installs the load-more listener;
     * the first page request is not sent here but only after the featured reply is handled.
     */
    private void initDate() {
        // The dialog stays up until a page reply is handled, the category reply fails, or a
        // load-more request throws.
        initDialog();
        //按分类请求产品数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetProductByCategory("http://shop.example/app/index/GetProductByCategory", mMName_id);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException becomes the same "false" reply as an HTTP error, so the
                    // handler still closes the dialog.
                    mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORY, "false").sendToTarget();
                }
            }
        }).start();

        //加载更多
        mMlListview.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // PageNum is read when this worker runs. The page number comes back in
                            // arg1, so the handler can drop a reply for a page it has already
                            // moved past.
                            requestToGetProductByCategoryAndPage("http://shop.example/app/index/GetProductByCategoryAndPage", mMName_id, PageNum + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                            mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORYANDPAGE, "false").sendToTarget();
                            // Dialog calls have to run on the main thread, so this worker posts
                            // closeDialog through runOnUiThread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * The no-argument constructor ties the handler to the looper of the thread that builds the
     * fragment; that has to be the main thread, because every case below updates views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after onDestroyView find no view and are dropped, because the
            // bound view fields are null by then.
            if (getView() == null) return;
            switch (msg.what) {
                case OK_GETPRODUCTBYCATEGORY:
                    //请求成功，解析数据
                    Gson gson = new Gson();
                    try {
                        JsonParser parser = new JsonParser();
                        //解析Json数据
                        if (parser.parse(msg.obj.toString()).isJsonArray()) {
                            //得到json中数组的数据
                            JsonArray Jarray = parser.parse(msg.obj.toString())
                                    .getAsJsonArray();
                            //创建一个集合来存放数组中的数据
                            mGetCategoryInfo_yybList = new ArrayList<>();

                            for (JsonElement obj : Jarray) {
                                GetProductByCategory_yyb cse = gson
                                        .fromJson(obj, GetProductByCategory_yyb.class);
                                mGetCategoryInfo_yybList.add(cse);
                            }

                            // The strip needs entries 0, 1 and 2, so fewer than three featured
                            // items hide it; for example, two items leave it GONE and show only
                            // the list.
                            if (mGetCategoryInfo_yybList != null && mGetCategoryInfo_yybList.size() != 0) {
                                // This is set before the page request below starts, so the adapter
                                // built for page 1 receives it.
                                mProductType = mGetCategoryInfo_yybList.get(0).getProductType();
                                if (mGetCategoryInfo_yybList.size() < 3) {
                                    mLlSan.setVisibility(View.GONE);
                                } else {
                                    mLlSan.setVisibility(View.VISIBLE);
                                    Glide.with(getContext())
                                            .load("http://shop.example/upload/"+mGetCategoryInfo_yybList.get(0).getImg_app())
                                            .placeholder(R.mipmap.icon_loading_h_yyb)
                                            .error(R.mipmap.icon_loading_h_yyb)
                                            .into(mImageSan1);
                                    Glide.with(getContext())
                                            .load("http://shop.example/upload/"+mGetCategoryInfo_yybList.get(1).getImg_app())
                                            .placeholder(R.mipmap.icon_loading_h_yyb)
                                            .error(R.mipmap.icon_loading_h_yyb)
                                            .into(mImageSan2);
                                    // The third slot loads the item's cover image with the
                                    // vertical placeholder, unlike the two slots above.
                                    Glide.with(getContext())
                                            .load("http://shop.example/upload/"+mGetCategoryInfo_yybList.get(2).getCover())
                                            .placeholder(R.mipmap.icon_loading_v_yyb)
                                            .error(R.mipmap.icon_loading_v_yyb)
                                            .into(mImageSan3);
                                }
                            } else {
                                mLlSan.setVisibility(View.GONE);
                            }

                            // The first page request only starts now, after
                            // mGetCategoryInfo_yybList is filled, so the page handler can filter
                            // against the featured names.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        requestToGetProductByCategoryAndPage("http://shop.example/app/index/GetProductByCategoryAndPage", mMName_id, PageNum + "");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORYANDPAGE, "false").sendToTarget();
                                    }
                                }
                            }).start();
                        } else {
                            closeDialog();
                            ToastUtil.showToast(getContext(), "当前无数据");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        closeDialog();
                        ToastUtil.showToast(getContext(), "当前无数据");

                    }
                    break;
                case OK_GETPRODUCTBYCATEGORYANDPAGE:
                    // Each page reply, whether success or failure, closes the dialog first.
                    closeDialog();
                    //请求成功，解析数据
                    Gson gson1 = new Gson();
                    try {
                        JsonParser parser1 = new JsonParser();
                        //解析Json数据
                        if (parser1.parse(msg.obj.toString()).isJsonArray()) {
                            //得到json中数组的数据
                            JsonArray Jarray = parser1.parse(msg.obj.toString())
                                    .getAsJsonArray();
                            //创建一个集合来存放数组中的数据
                            List<GetProductByCategoryAndPage> getCategoryInfo_yybList = new ArrayList<GetProductByCategoryAndPage>();
                            for (JsonElement obj : Jarray) {
                                GetProductByCategoryAndPage cse = gson1
                                        .fromJson(obj, GetProductByCategoryAndPage.class);
                                getCategoryInfo_yybList.add(cse);
                            }
                            // An empty array ends loading. Page 1 reports no data, a later page
                            // reports the bottom, and PageNum stays as it is.
                            if (getCategoryInfo_yybList.size() == 0) {
                                if (PageNum == 1) {
                                    ToastUtil.showToast(getContext(), "当前无数据");
                                } else {
                                    ToastUtil.showToast(getContext(), "已经到底部了");
                                }
                                mMlListview.setLoadCompleted();
                            } else {
                                // A page that is no longer the one expected belongs to an older
                                // request.
                                if (msg.arg1 != PageNum) {
                                    // For example, two load-more calls both send page 2. The first
                                    // accepted reply moves PageNum to 3, so the second reply, with
                                    // arg1 2, leaves the switch here without adding rows.
                                    break;
                                }
                                //去掉已在顶部三张图中展示的产品
                                List<GetProductByCategoryAndPage> linshiList = new ArrayList<>();
                                // Filtering only runs when the strip was filled with three or more
                                // featured items. A page product is collected when its name equals
                                // the name of featured item 0, 1 or 2.
                                if (mGetCategoryInfo_yybList != null && mGetCategoryInfo_yybList.size() >= 3) {
                                    for (int i = 0; i < getCategoryInfo_yybList.size(); i++) {
                                        if (getCategoryInfo_yybList.get(i).getName().equals(mGetCategoryInfo_yybList.get(0).getName())) {
                                            linshiList.add(getCategoryInfo_yybList.get(i));
                                        } else if (getCategoryInfo_yybList.get(i).getName().equals(mGetCategoryInfo_yybList.get(1).getName())) {
                                            linshiList.add(getCategoryInfo_yybList.get(i));
                                        } else if (getCategoryInfo_yybList.get(i).getName().equals(mGetCategoryInfo_yybList.get(2).getName())) {
                                            linshiList.add(getCategoryInfo_yybList.get(i));
                                        }
                                    }

                                }
                                // Removal happens in a second pass so the index loop above runs
                                // over an unchanged list.
                                if (linshiList.size() != 0) {
                                    for (int i = 0; i < linshiList.size(); i++) {
                                        getCategoryInfo_yybList.remove(linshiList.get(i));
                                    }
                                }
                                // getLists empties getCategoryInfo_yybList as it builds the rows.
                                List<List<GetProductByCategoryAndPage>> allList = getLists(getCategoryInfo_yybList);
                                // Page 1 builds a new adapter over mLastlist; later pages append
                                // rows to that same list and notify the adapter, so a later page
                                // relies on page 1 having built it.
                                if (PageNum == 1) {
                                    PageNum++;
                                    mLastlist = allList;
                                    mAdapter = new MyAdapter_yyb_other(mLastlist, getContext(), mWidth, mDataId, mProductType);
                                    mMlListview.setAdapter(mAdapter);

                                } else {
                                    PageNum++;
                                    mLastlist.addAll(allList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                mMlListview.setLoadCompleted();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeDialog();
                                    }
                                });
                            }
                        } else {
                            // This branch also handles the "false" failure payload, so a failed
                            // page is reported the same way as a missing page.
                            if (PageNum == 1) {
                                ToastUtil.showToast(getContext(), "当前无数据");
                            } else {
                                ToastUtil.showToast(getContext(), "已经到底部了");
                            }
                            mMlListview.setLoadCompleted();

                        }
                    } catch (Exception e) {
                        // Errors while mapping or filtering end this load like an empty reply,
                        // without advancing PageNum.
                        e.printStackTrace();
                        ToastUtil.showToast(getContext(), "当前无数据");
                        mMlListview.setLoadCompleted();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; mHandler checks getView() first, so replies that arrive
        // later don't use them.
        ButterKnife.unbind(this);
    }

    //将数据随机分成每行一个或两个的分组
    @NonNull
    private List<List<GetProductByCategoryAndPage>> getLists(List<GetProductByCategoryAndPage> getCategoryInfo_yybList) {
        List<List<GetProductByCategoryAndPage>> allList = new ArrayList<>();
        while (getCategoryInfo_yybList.size() > 2) {
            // Math.random() * 100 + 1 lies in [1, 101); modulo 2 leaves a value in [0, 2), which
            // the cast truncates to 0 or 1.
            int i = (int) ((Math.random() * 100 + 1) % 2);
            getStringList(getCategoryInfo_yybList, allList, i);
        }

        // With 2 items left, i is 1 and a pair is added; with 1 left, i is 0 and a single is
        // added; with 0 left, i is -1 and the size check adds nothing.
        getStringList(getCategoryInfo_yybList, allList, getCategoryInfo_yybList.size() - 1);
        return allList;
    }

    /**
     * Moves items from the front of stringList into a new row appended to allList: a non-zero i
     * takes two items and zero takes one. getLists only passes a non-zero i with at least two
     * items or none, and zero with at least one.
     */
    private void getStringList(List<GetProductByCategoryAndPage> stringList, List<List<GetProductByCategoryAndPage>> allList, int i) {
        if (i != 0) {
            if (stringList.size() > 0) {
                GetProductByCategoryAndPage first = stringList.get(0);
                GetProductByCategoryAndPage second = stringList.get(1);
                List<GetProductByCategoryAndPage> li = new ArrayList<>();
                li.add(first);
                li.add(second);
                allList.add(li);
                // remove(Object) takes out the first element equal to each chosen item.
                stringList.remove(first);
                stringList.remove(second);
            }
        } else {
            GetProductByCategoryAndPage first = stringList.get(0);
            List<GetProductByCategoryAndPage> li = new ArrayList<>();
            li.add(first);
            allList.add(li);
            stringList.remove(first);
        }
    }

    //按分类获取产品
    private void requestToGetProductByCategory(String url, String id) throws IOException {
        // execute() blocks until the response arrives, which is why each call site runs on its own
        // worker thread. The request is tagged with this fragment and cached under a fixed key
        // with CacheMode.DEFAULT.
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("GetProductByCategory")
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // A failed status is closed and posted as "false", which closes the dialog.
        if (response.isSuccessful()) {
            // string() reads the whole body, and the raw text is posted for the handler to parse
            // on its thread.
            String result = response.body().string();
            //发送消息，交给主线程去更新UI
            mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORY, result)
                    .sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORY, "false").sendToTarget();
        }
    }

    //按分类分页获取产品
    private void requestToGetProductByCategoryAndPage(String url, String id, String pageNum) throws IOException {
        // Same request as the featured one plus a pageNum parameter. Only a successful reply
        // carries the page number in arg1.
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("GetProductByCategoryAndPage")
                .params("id", id)
                .params("pageNum", pageNum)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            //发送消息，交给主线程去更新UI
            mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORYANDPAGE, Integer.parseInt(pageNum), 0, result)
                    .sendToTarget();
        } else {
            // The failure message leaves arg1 at 0, and the handler treats its "false" payload as
            // a non-array reply.
            response.body().close();
            mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORYANDPAGE, "false").sendToTarget();
        }
    }

    /**
     * All three strip images open the product detail screen for featured item 0, 1 or 2. The strip
     * shows before the featured list arrives; a tap then does nothing.
     */
    @OnClick({R.id.image_san_1, R.id.image_san_2, R.id.image_san_3})
    public void onClick(View view) {
        if (mGetCategoryInfo_yybList == null) return;
        switch (view.getId()) {
            case R.id.image_san_1:
                // Index 0, 1 or 2 matches the strip slot, and the handler only makes the strip
                // visible when the list holds at least three items.
                GetProductByCategory_yyb getProductByCategory_yyb = mGetCategoryInfo_yybList.get(0);
                String productid = getProductByCategory_yyb.getId();
                String name = getProductByCategory_yyb.getName();
                String Alias = getProductByCategory_yyb.getAlias();
                String productType = getProductByCategory_yyb.getProductType();
                Intent intent = new Intent(getContext(), Activity_commodity_yyb.class);
                intent.putExtra("productid", productid);
                // mDataId is null when no user id argument was given.
                intent.putExtra("userId", mDataId);
                intent.putExtra("productType", productType);

                intent.putExtra("name", name);
                intent.putExtra("alias", Alias);
                getContext().startActivity(intent);
                break;
            case R.id.image_san_2:
                GetProductByCategory_yyb getProductByCategory_yyb1 = mGetCategoryInfo_yybList.get(1);
                String productid_2 = getProductByCategory_yyb1.getId();
                String name_2 = getProductByCategory_yyb1.getName();
                String Alias_2 = getProductByCategory_yyb1.getAlias();
                String productType_2 = getProductByCategory_yyb1.getProductType();
                Intent intent2 = new Intent(getContext(), Activity_commodity_yyb.class);
                intent2.putExtra("productid", productid_2);
                intent2.putExtra("userId", mDataId);
                intent2.putExtra("productType", productType_2);
                intent2.putExtra("name", name_2);
                intent2.putExtra("alias", Alias_2);
                getContext().startActivity(intent2);
                break;
            case R.id.image_san_3:
                // The third branch passes the same five extra keys as the first two, in a
                // different order.
                String productid_3 = mGetCategoryInfo_yybList.get(2).getId();
                String name_3 = mGetCategoryInfo_yybList.get(2).getName();
                String Alias_3 = mGetCategoryInfo_yybList.get(2).getAlias();
                String productType_3 = mGetCategoryInfo_yybList.get(2).getProductType();
                Intent intent3 = new Intent(getContext(), Activity_commodity_yyb.class);
                intent3.putExtra("productid", productid_3);
                intent3.putExtra("userId", mDataId);
                intent3.putExtra("name", name_3);
                intent3.putExtra("alias", Alias_3);
                intent3.putExtra("productType", productType_3);
                getContext().startActivity(intent3);
                break;
        }
    }

    /**
     * Keeps one dialog instance for the life of the fragment and shows it again on each call. It
     * is cancelable, so the user can dismiss it before any reply arrives.
     */
    private void initDialog() {
        if (mMySelfDialog == null) {
            mMySelfDialog = new MySelfDialog(getContext());          //构造函数
        }
        mMySelfDialog.show();        //显示dialog
        mMySelfDialog.setCancelable(true);     //设置是否可以取消
    }

    /**
     * Does nothing before initDialog has created the dialog; otherwise it stops the dialog's
     * animation and then dismisses it.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }
}
