/*
 * Shows pages of gene records fetched over HTTP in a vertical RecyclerView, with load-more paging
 * and search. getData and getSearchData each start a worker thread that calls
 * requestToGetPageByGene, which posts the response body to mHandler. On the main thread,
 * handleMessage parses a JSON array into GetGeneJson items and either installs a fresh adapter
 * when mPageNum is 0 or appends to the list for later pages. mPageNum and mSearchStr are shared by
 * the adapter listeners and the request threads. Load-more increments the page and repeats the
 * last kind of request, while search resets the page so the next response rebuilds the list.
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
import com.tellator.www.yyb.adapter_yyb.GeneLV2RecyclerAdapter;
import com.tellator.www.yyb.bean_yyb.GetGeneJson;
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

public class Activity_Gene_LV2 extends AppCompatActivity {

    /**
     * Rows currently handed to the adapter; a page-0 response replaces the list and later pages
     * are added to it.
     */
    private ArrayList<GetGeneJson> mGetDrugJsonLe2JsonList;
    private String mOrganName;
    /**
     * Only the search listener sets this, and nothing here sets it back to null, so after the
     * first search every load-more goes through the search endpoint.
     */
    private String mSearchStr;//搜索后翻页按搜索词取下一页

    /**
     * The what-code used by requestToGetPageByGene when it posts a successful body to mHandler.
     */
    private static final int OK_GETPAGEBYGENE = 1;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.staggered_recycler)
    RecyclerView mStaggeredRecycler;
    private String mId;
    private GeneLV2RecyclerAdapter mGeneLV2RecyclerAdapter;
    /**
     * Read by the worker threads when they build the request path; 0 makes the next response
     * rebuild the adapter instead of appending.
     */
    private int mPageNum = 0;//分页的时候的页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gene_lv2);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initData();
    }

    /**
     * The first-page request starts before the layout manager is set. This order works because the
     * response is only handled by mHandler on the main thread, which cannot run until onCreate
     * returns.
     */
    private void initData() {
        //获取第一页内容
        getData();
        //设置为垂直布局
        mStaggeredRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
    }

    /**
     * Created without a Looper during activity construction, so it is bound to the main thread and
     * handleMessage may touch views.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case OK_GETPAGEBYGENE:

                    // Any failure while parsing, such as malformed JSON or a Gson mapping error,
                    // is printed and ignored, leaving the list as it was.
                    try {
                        JsonParser parser_Products = new JsonParser();
                        //判断返回的是否为JsonArray
                        if(parser_Products.parse(msg.obj.toString()).isJsonArray()){

                            Gson gson = new Gson();
                            // Each array element is mapped by Gson to one GetGeneJson, so an array
                            // of two objects yields two rows.
                            JsonArray Jarray_Products = parser_Products.parse(msg.obj.toString()).getAsJsonArray();
                            mGetDrugJsonLe2JsonList = new ArrayList<GetGeneJson>();
                            ArrayList<GetGeneJson> GetOrganLe2JsonList = new ArrayList<GetGeneJson>();
                            for(JsonElement obj : Jarray_Products){
                                GetGeneJson cse = gson.fromJson( obj , GetGeneJson.class);
                                GetOrganLe2JsonList.add(cse);
                            }
                            //Adapter实例化获取
                            if(GetOrganLe2JsonList.size() != 0){
                                //判断当次获取数据是否为清空页面重新获取，or分页，
                                if(mPageNum == 0){
                                    //若为重新获取，则新建集合
                                    mGetDrugJsonLe2JsonList = GetOrganLe2JsonList;
                                    // On page 0 a new adapter is created and attached, discarding
                                    // earlier rows; for example, the first page of a new search
                                    // replaces the unfiltered list.
                                    mGeneLV2RecyclerAdapter =  new GeneLV2RecyclerAdapter(Activity_Gene_LV2.this, mOrganName);
                                    mStaggeredRecycler.setAdapter(mGeneLV2RecyclerAdapter);

                                    //为recyclerview添加数据，并制定条目样式
                                    mGeneLV2RecyclerAdapter.addDatas(mGetDrugJsonLe2JsonList);

                                }else{
                                    //若为分页，则将新获取的内容添加至List
                                    mGetDrugJsonLe2JsonList.addAll(GetOrganLe2JsonList);
                                    //为recyclerview添加数据，并制定条目样式
                                    mGeneLV2RecyclerAdapter.addDatas(mGetDrugJsonLe2JsonList);
                                    // Tells the RecyclerView to redraw after the appended page has
                                    // been passed to the adapter.
                                    mGeneLV2RecyclerAdapter.notifyDataSetChanged();//刷新
                                }


                                //列表条目点击事件
                                mGeneLV2RecyclerAdapter.setOnItemClickListener(new GeneLV2RecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, GetGeneJson data) {
                                        //跳转详情界面,并传入id
                                        String OrganLe2Id = data.getID();

                                        // Item taps open the web activity, passing the tapped
                                        // record's ID as a query value in the page address.
                                        Intent intent1 = new Intent( Activity_Gene_LV2.this, Activity_shouye_web_yyb.class);
                                        intent1.putExtra("urlString", "http://geneknowledge.example/App/gene.html?id="+OrganLe2Id);
                                        startActivity(intent1);

                                    }
                                });

                                //分页加载数据监听
                                mGeneLV2RecyclerAdapter.setOnMoreDataLoadListener(new GeneLV2RecyclerAdapter.LoadMoreDataListener() {
                                    @Override
                                    public void loadMoreData() {
                                        //获取当前页码的下一页，请求下一页的数据
                                        mPageNum +=1;
                                        // Picks the endpoint by whether a search has happened:
                                        // after searching and scrolling once, mPageNum is 1 and
                                        // search page 1 is requested.
                                        if (mSearchStr != null) getSearchData(mSearchStr); else getData();
                                    }
                                });

                                //智能搜索监听事件
                                mGeneLV2RecyclerAdapter.SetOnSearchDataListener(new GeneLV2RecyclerAdapter.SearchDataListener() {
                                    @Override
                                    public void searchData(String valueStr) {
                                        //将页码置为0，
                                        mPageNum = 0;
                                        mSearchStr = valueStr;
                                        getSearchData(valueStr);
                                    }
                                });

                            }else{
                                // An empty array, like a non-array body below, only shows a
                                // no-content toast and leaves the current list on screen.
                                ToastUtil.showToast(Activity_Gene_LV2.this, "当前无内容");
                            }
                        }else{
                            ToastUtil.showToast(Activity_Gene_LV2.this, "当前无内容");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


            }
        }
    };

    //分页获取基因数据
    private void getData() {


        //创建线程
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    // mPageNum is read when the thread runs, so the page requested is whatever
                    // value the field holds at that moment.
                    requestToGetPageByGene("http://geneknowledge.example/api/Gene/Page/"+mPageNum);


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The parameter shadows the field of the same name, and the value is passed through
     * Uri.encode, so a term such as "BRCA 1" at page 0 becomes the path segments BRCA%201/0.
     */
    private void getSearchData(final String mSearchStr) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    requestToGetPageByGene("http://geneknowledge.example/api/Gene/Search/"+Uri.encode(mSearchStr)+"/"+mPageNum);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back icon is bound here, and tapping it closes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * execute returns the Response directly, so this call blocks and is reached only from the
     * worker threads started in getData and getSearchData.
     */
    private void requestToGetPageByGene(String url) throws IOException {
        // The same cache key is used for every page and every search term.
        Response response = OkHttpUtils.get(url)
                .tag(this)

                .cacheKey("GetPageByGene")
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        //判断请求是否成功
        if (response.isSuccessful()) {

            //请求成功,则获取返回数据,此条数据很关键,是返回的json数据,
            String result = response.body().string();
            // Hands the body to the main thread; on a non-success status nothing is posted, so the
            // screen shows no change at all.
            mHandler.obtainMessage(OK_GETPAGEBYGENE, result).sendToTarget();
        } else {
            // Closing the unread body releases the connection.
            response.body().close();
        }
    }

}
