/*
 * Shows a paged list of drugs, lets the user search it, and opens a drug's detail page. onCreate
 * binds the views and calls initData, which starts the first page request and sets the layout
 * manager. getData and getSearchData run requestToGetPageByDrug on a worker thread, which posts
 * the response body to mHandler. On the main thread the handler parses a JSON array into
 * GetDrugJson items. Page 0 builds a new adapter, and later pages go to the existing one. The
 * adapter's listeners change mPageNum and mSearchStr and fetch again, so paging and searching loop
 * back through the same handler.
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
import com.tellator.www.yyb.adapter_yyb.DrugLV2RecyclerAdapter;
import com.tellator.www.yyb.bean_yyb.GetDrugJson;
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

public class Activity_Drug_LV2 extends AppCompatActivity{

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.staggered_recycler)
    RecyclerView mStaggeredRecycler;
    /**
     * Message code posted by requestToGetPageByDrug and handled in mHandler.
     */
    private static final int OK_GETPAGEBYDRUG = 1;
    /**
     * Page index placed in the request URL. At 0 the handler builds a fresh adapter; any other
     * value reuses the existing one.
     */
    private int mPageNum = 0;
    private String mId;
    private String mOrganName;
    private String mSearchStr;//搜索后翻页按搜索词取下一页
    private ArrayList<GetDrugJson> mGetDrugJsonLe2JsonList;
    private DrugLV2RecyclerAdapter mOrganLV2RecyclerAdapter;
    /**
     * Created while the activity is constructed on the main thread, so its handleMessage runs
     * there and may touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_GETPAGEBYDRUG:
                    try {
                        JsonParser parser_Products = new JsonParser();
                        // A response that is valid JSON but not an array shows "no content" and
                        // stops. Malformed JSON throws and is caught below.
                        if (!parser_Products.parse(msg.obj.toString()).isJsonArray()) {
                            ToastUtil.showToast(Activity_Drug_LV2.this, "当前无内容");
                            break;
                        }
                        Gson gson = new Gson();
                        JsonArray Jarray_Products = parser_Products.parse(msg.obj.toString()).getAsJsonArray();
                        mGetDrugJsonLe2JsonList = new ArrayList<>();
                        ArrayList<GetDrugJson> GetOrganLe2JsonList = new ArrayList<>();
                        for (JsonElement obj : Jarray_Products) {
                            GetDrugJson cse = gson.fromJson(obj, GetDrugJson.class);
                            GetOrganLe2JsonList.add(cse);
                        }
                        // An empty array also shows "no content" and leaves the current adapter
                        // untouched.
                        if (GetOrganLe2JsonList.size() != 0){
//        单个药品动态数据
                            if (mPageNum == 0){
                                // Page 0 covers both the first load and a new search, so earlier
                                // results are dropped with the old adapter.
                                mGetDrugJsonLe2JsonList = GetOrganLe2JsonList;
//        单个药品数据列表适配器
                                mOrganLV2RecyclerAdapter = new DrugLV2RecyclerAdapter(Activity_Drug_LV2.this, mOrganName);
                                mStaggeredRecycler.setAdapter(mOrganLV2RecyclerAdapter);
                                mOrganLV2RecyclerAdapter.addDatas(mGetDrugJsonLe2JsonList);
                            }else {
                                mGetDrugJsonLe2JsonList.addAll(GetOrganLe2JsonList);
                                mOrganLV2RecyclerAdapter.addDatas(mGetDrugJsonLe2JsonList);
                                mOrganLV2RecyclerAdapter.notifyDataSetChanged();
                            }
                            // The listeners are set again after every non-empty page, on whichever
                            // adapter is current.
                            mOrganLV2RecyclerAdapter.setOnItemClickListener(new DrugLV2RecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, GetDrugJson data) {
                                    String OrganLe2Id = data.getID();
                                    Intent intent = new Intent(Activity_Drug_LV2.this, Activity_shouye_web_yyb.class);
                                    // The item's ID becomes the id query parameter of the detail
                                    // page shown in the web activity.
                                    intent.putExtra("urlString", "http://knowledge-api.example/App/drug.html?id=" + OrganLe2Id);
                                    startActivity(intent);
                                }
                            });
                            mOrganLV2RecyclerAdapter.setOnMoreDataLoadListener(new DrugLV2RecyclerAdapter.LoadMoreDataListener() {
                                @Override
                                public void loadMoreData() {
                                    // The page number is raised before the fetch so the request
                                    // asks for the next page. A non-null mSearchStr keeps paging
                                    // on the search endpoint.
                                    mPageNum++;
                                    if (mSearchStr != null) getSearchData(mSearchStr); else getData();
                                }
                            });
                            mOrganLV2RecyclerAdapter.SetOnSearchDataListener(new DrugLV2RecyclerAdapter.SearchDataListener() {
                                @Override
                                public void searchData(String valueStr) {
                                    // Resetting to 0 makes the handler build a new adapter for the
                                    // search results.
                                    mPageNum = 0;
                                    mSearchStr = valueStr;
                                    getSearchData(mSearchStr);
                                }
                            });
                        }else {
                            ToastUtil.showToast(Activity_Drug_LV2.this, "当前无内容");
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
        setContentView(R.layout.activity_drug_lv2);
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        initData();
    }

    private void initData() {
//        动态药品展示数据
        getData();

        // Setting the layout manager after starting the fetch is fine, because the adapter is only
        // attached later, when the response reaches the handler.
        mStaggeredRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }
    private void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // mPageNum is read when the thread runs, not when getData is called.
                    requestToGetPageByDrug("http://knowledge-api.example/api/Drug/Page/" + mPageNum);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    private void getSearchData(final String mSearchStr) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uri.encode keeps the search term inside a single path segment, for example
                    // "a b" becomes "a%20b" and "/" becomes "%2F".
                    requestToGetPageByDrug("http://knowledge-api.example/api/Drug/Search/" + Uri.encode(mSearchStr) + "/" + mPageNum);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void requestToGetPageByDrug(String url) throws IOException {
        // This is a blocking execute, so it may only run on the worker threads above. Every page
        // and every search shares the same cache key.
        Response response = OkHttpUtils.get(url).tag(this).cacheKey("GetPageByDrug")
                .cacheMode(CacheMode.DEFAULT).execute();
        // On a non-success status the body is closed and nothing is posted, so the list and the
        // page number stay as they are.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETPAGEBYDRUG, result).sendToTarget();
        } else {
            response.body().close();
        }
    }
}
