/*
 * Lists items for one organ, page by page, with a search within that organ. initData starts
 * getData, which builds the page address from mId and mPageNum and runs requestToGetPageByOrgan on
 * a new thread; that blocking GET posts the body text to mHandler on the main thread. The handler
 * parses a JSON array into GetOrganLe2Json items, builds the adapter on page 0 or appends on later
 * pages, and wires load-more and search back to getData or getSearchData and item clicks to a web
 * page activity. mPageNum and mSearchStr, shared by these callbacks, pick the next request's
 * address.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.adapter_yyb.OrganLV2RecyclerAdapter;
import com.tellator.www.yyb.bean_yyb.GetOrganLe2Json;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_organ_LE2_yyb extends AppCompatActivity  {


    /**
     * The msg.what that requestToGetPageByOrgan sends and the handler matches.
     */
    private static final int OK_GETPAGEBYORGAN = 1;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.staggered_recycler)
    RecyclerView mStaggeredRecycler;
    private String mId;
    /**
     * Zero-based page put at the end of both request addresses; 0 also tells the handler to build
     * a new adapter rather than append.
     */
    private int mPageNum = 0;
    private ArrayList<GetOrganLe2Json> mGetOrganLe2JsonList;
    private OrganLV2RecyclerAdapter mOrganLV2RecyclerAdapter;
    private String mOrganName;
    /**
     * Stays null until the first search, so load-more keeps using the plain organ address until
     * then.
     */
    private String mSearchStr;//搜索后翻页按搜索词取下一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_organ_yyb);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        //进入页面时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mId = intent.getStringExtra("id");
        mOrganName = intent.getStringExtra("organName");
        initData();
    }

    private void initData() {
        getData();
        // The layout manager is set once here; the adapter is attached only in the handler after
        // the first page arrives.
        mStaggeredRecycler.setLayoutManager(new LinearLayoutManager(this ,LinearLayoutManager.VERTICAL, false));
    }

    private void getData() {
        // The request blocks, so it runs off the main thread; an IOException is only logged and
        // the list stays as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With id "7" and page 2 the address ends in /PageByOrgan/7/2.
                    requestToGetPageByOrgan("http://geneknowledge-api.shop.example/api/Disease/PageByOrgan/" + mId + "/" + mPageNum);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 搜索
     */
    private void getSearchData(final String mSearchStr) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uri.encode keeps the search text in one path segment: "a b/c" becomes
                    // "a%20b%2Fc".
                    requestToGetPageByOrgan("http://geneknowledge-api.shop.example/api/Disease/SearchByOrgan/" + Uri.encode(mSearchStr) + "/" + mId + "/" + mPageNum);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 控件点击事件
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

      /*
    handler
     */
  Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_GETPAGEBYORGAN:
                    try {
                        JsonParser parser_Products = new JsonParser();
                        // Anything but a JSON array, such as an object, shows the no-content
                        // toast; text that is not JSON at all throws and is only logged by the
                        // catch below.
                        if (parser_Products.parse(msg.obj.toString()).isJsonArray()) {
                            Gson gson = new Gson();
                            JsonArray Jarray_Products = parser_Products.parse(msg.obj.toString()).getAsJsonArray();
                            mGetOrganLe2JsonList = new ArrayList<>();
                            ArrayList<GetOrganLe2Json> GetOrganLe2JsonList = new ArrayList<>();
                            for (JsonElement obj : Jarray_Products) {
                                GetOrganLe2Json cse = gson.fromJson(obj, GetOrganLe2Json.class);
                                GetOrganLe2JsonList.add(cse);
                            }
                            // An empty array also shows that toast, leaving the adapter, list and
                            // listeners from earlier pages as they were.
                            if (GetOrganLe2JsonList.size() != 0) {
                                // Page 0, from the first load or a new search, gets a new adapter
                                // so older results are dropped.
                                if (mPageNum == 0) {
                                    mGetOrganLe2JsonList = GetOrganLe2JsonList;
                                    mOrganLV2RecyclerAdapter = new OrganLV2RecyclerAdapter(Activity_organ_LE2_yyb.this ,mOrganName);
                                    mStaggeredRecycler.setAdapter(mOrganLV2RecyclerAdapter);
                                    mOrganLV2RecyclerAdapter.addDatas(mGetOrganLe2JsonList);
                                } else {
                                    mGetOrganLe2JsonList.addAll(GetOrganLe2JsonList);
                                    mOrganLV2RecyclerAdapter.addDatas(mGetOrganLe2JsonList);
                                    mOrganLV2RecyclerAdapter.notifyDataSetChanged();
                                }

                                // Click listener
                                mOrganLV2RecyclerAdapter.setOnItemClickListener(new OrganLV2RecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, GetOrganLe2Json data) {
                                        // 此处实现跳到第二等级疾病数据的网页
                                        String OrganLe2Id = data.getID();
                                        Intent intent = new Intent(Activity_organ_LE2_yyb.this, Activity_shouye_web_yyb.class);
                                        // The item's ID becomes the id query parameter of the page
                                        // address.
                                        intent.putExtra("urlString", "http://geneknowledge-api.shop.example/App/disease.html?id="+ OrganLe2Id);
                                        startActivity(intent);
                                    }
                                });

                                // 加载更多
                                mOrganLV2RecyclerAdapter.setOnMoreDataLoadListener(new OrganLV2RecyclerAdapter.LoadMoreDataListener() {
                                    @Override
                                    public void loadMoreData() {
                                        // Advanced before the request, so from page 0 the next
                                        // call asks for page 1, through the search address once a
                                        // search was made.
                                        mPageNum += 1;
                                        if (mSearchStr != null) getSearchData(mSearchStr); else getData();
                                    }
                                });

                                // 搜索
                                mOrganLV2RecyclerAdapter.SetOnSearchDataListener(new OrganLV2RecyclerAdapter.SearchDataListener() {
                                    @Override
                                    public void searchData(String valueStr) {
                                        // Back to page 0 so the handler replaces the list with the
                                        // search results.
                                        mPageNum = 0;
                                        mSearchStr = valueStr;
                                        getSearchData(valueStr);
                                    }
                                });
                            } else {
                                ToastUtil.showToast(Activity_organ_LE2_yyb.this, "当前无内容");
                            }
                        } else {
                            ToastUtil.showToast(Activity_organ_LE2_yyb.this, "当前无内容");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * okHttp联网请求
     * 分页查询指定器官的疾病
     *
     * @throws IOException
     */
    private void requestToGetPageByOrgan(String url) throws IOException {

        // execute is synchronous, hence the worker threads in both callers; every page and every
        // search uses the same cache key.
        Response response = OkHttpUtils.get(url)//
                .tag(this)//
                .cacheKey("GetPageByOrgan")//
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // msg.obj carries the body text to mHandler, which reads it back with toString.
            mHandler.obtainMessage(OK_GETPAGEBYORGAN, result).sendToTarget();
        } else {
            // A failed status only closes the body; no message is sent, so the screen does not
            // change.
            response.body().close();
        }
    }
}
