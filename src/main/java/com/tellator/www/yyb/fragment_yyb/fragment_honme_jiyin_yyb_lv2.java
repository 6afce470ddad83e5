/*
 * Shows a three-tab screen in which each tab loads one list from a web API into its own
 * RecyclerView. Choosing a tab goes through setSelectColor, which recolours the tab strip, records
 * the tab in mNum and calls the matching getDataOf method. That method shows one list, hides the
 * other two, sets up its layout and starts a background thread that runs a blocking HTTP GET. A
 * successful body is posted as a Message to mHandler, which parses the JSON array into beans,
 * builds a fresh adapter, attaches a header through setHeader and makes item clicks open a detail
 * screen. The first tab is selected as soon as the view is created.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_yyb.Activity_Drug_LV2;
import com.tellator.www.yyb.activity_yyb.Activity_Gene_LV2;
import com.tellator.www.yyb.activity_yyb.Activity_organ_LE2_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_shouye_web_yyb;
import com.tellator.www.yyb.adapter_yyb.GeneRecyclerAdapter;
import com.tellator.www.yyb.adapter_yyb.MyAdapter_demo;
import com.tellator.www.yyb.adapter_yyb.TreeFormRecyclerAdapter;
import com.tellator.www.yyb.bean_yyb.GetDrugJson;
import com.tellator.www.yyb.bean_yyb.GetGeneJson;
import com.tellator.www.yyb.bean_yyb.GetOrganJson;
import com.tellator.www.yyb.ui.SpacesItemDecoration;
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

public class fragment_honme_jiyin_yyb_lv2 extends Fragment {


    @Bind(R.id.tv_jibing)
    TextView mTvJibing;
    @Bind(R.id.tv_yaowu)
    TextView mTvYaowu;
    @Bind(R.id.tv_jiyin)
    TextView mTvJiyin;
    @Bind(R.id.line_v_1)
    TextView mLineV1;
    @Bind(R.id.line_v_2)
    TextView mLineV2;
    @Bind(R.id.line_v_3)
    TextView mLineV3;
    @Bind(R.id.line_v_4)
    TextView mLineV4;
    @Bind(R.id.tv_jibing_line)
    TextView mTvJibingLine;
    @Bind(R.id.tv_yaowu_line)
    TextView mTvYaowuLine;
    @Bind(R.id.tv_jiyin_line)
    TextView mTvJiyinLine;
    @Bind(R.id.staggered_recycler)
    RecyclerView mStaggeredRecycler;
    @Bind(R.id.tree_form_recycler)
    RecyclerView mTreeFormRecycler;
    @Bind(R.id.gene_recycler)
    RecyclerView mGeneRecycler;
    /**
     * Message codes sent to mHandler, one for each request method; each code selects the bean
     * type, the list and the header used when parsing the body.
     */
    private static final int OK_ORGAN = 1;
    private static final int OK_DRUG = 2;
    private static final int OK_GENE = 3;
    /**
     * Selected tab as a string, "1" to "3". It is null until setSelectColor first runs, and
     * onViewCreated makes sure that happens before any tab click can reach onClick.
     */
    private String mNum;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * The adapter fields are replaced on every successful load and read by setHeader, so each one
     * must be assigned before setHeader runs. Switching to the drug or gene tab sets the other
     * adapters to null.
     */
    MyAdapter_demo mAdapter_demo;
    private TreeFormRecyclerAdapter mTreeFormRecyclerAdapter;
    private GeneRecyclerAdapter mGeneRecyclerAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. bind then fills every @Bind field, which all later methods depend on.
        View view = inflater.inflate(R.layout.fragment_honme_jiyin_yyb_lv2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so the bound fields already exist when the first tab is
        // selected and loaded.
        initData();
    }

    private void initData() {
        setSelectColor(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    /**
     * A Handler built without a Looper argument uses the looper of the thread that creates the
     * fragment, so bodies posted from the worker threads are handled there and can touch views.
     * msg.what picks the branch and msg.obj holds the response body as a string.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_ORGAN:
                    try {
                        JsonParser parser_Products = new JsonParser();
                        // A body that parses to something other than a JSON array shows a toast
                        // and returns without touching the list. A body that cannot be parsed at
                        // all throws and lands in the catch below.
                        if (!parser_Products.parse(msg.obj.toString()).isJsonArray()) {
                            ToastUtil.showToast(getContext(), "当前无数据");
                            return;
                        }
                        Gson gson = new Gson();

                        // The body is parsed a second time to get the array, and Gson turns each
                        // element into one bean. An empty array therefore gives an empty list and
                        // an empty grid.
                        JsonArray Jarray_Products = parser_Products.parse(msg.obj.toString()).getAsJsonArray();
                        ArrayList<GetOrganJson> mGetOrganJsonList = new ArrayList<GetOrganJson>();
                        for (JsonElement obj : Jarray_Products) {
                            GetOrganJson cse = gson.fromJson(obj, GetOrganJson.class);
                            mGetOrganJsonList.add(cse);

                        }


                        // A new adapter is built on every load rather than refilling the old one.
                        // It is set on the list before the data is added, and setHeader has to
                        // come after this because it reads mAdapter_demo.
                        mAdapter_demo = new MyAdapter_demo();
                        mStaggeredRecycler.setAdapter(mAdapter_demo);
                        mAdapter_demo.addDatas(mGetOrganJsonList);
                        setHeader(mStaggeredRecycler, "疾病");


                        // Tapping an item opens the organ screen, passing the item's name and id
                        // as extras.
                        mAdapter_demo.setOnItemClickListener(new MyAdapter_demo.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, GetOrganJson data) {
                                Intent intent = new Intent(getContext(), Activity_organ_LE2_yyb.class);
                                intent.putExtra("organName", data.getCName());
                                intent.putExtra("id", data.getID());
                                startActivity(intent);
                            }
                        });


                    } catch (Exception e) {
                        // Any parse or view failure in this branch is only logged; the user sees
                        // nothing.
                        e.printStackTrace();
                    }
                    break;
                case OK_DRUG:

                    try {
                        JsonParser parser_Products = new JsonParser();
                        if (!parser_Products.parse(msg.obj.toString()).isJsonArray()) {
                            ToastUtil.showToast(getContext(), "当前无数据");
                            return;
                        }
                        Gson gson = new Gson();

                        JsonArray Jarray_Products2 = parser_Products.parse(msg.obj.toString()).getAsJsonArray();
                        ArrayList<GetDrugJson> mGetDrugJsonList = new ArrayList<GetDrugJson>();
                        for (JsonElement obj : Jarray_Products2) {
                            GetDrugJson cse = gson.fromJson(obj, GetDrugJson.class);
                            mGetDrugJsonList.add(cse);

                        }


                        // Same order as the organ branch: set the adapter, add the data, then
                        // attach the header through the field.
                        mTreeFormRecyclerAdapter = new TreeFormRecyclerAdapter();
                        mTreeFormRecycler.setAdapter(mTreeFormRecyclerAdapter);
                        mTreeFormRecyclerAdapter.addDatas(mGetDrugJsonList);

                        setHeader(mTreeFormRecycler, "药物");

                        mTreeFormRecyclerAdapter.setOnItemClickListener(new TreeFormRecyclerAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(int position, GetDrugJson data) {
                                // The drug id is appended as a query parameter to a fixed page
                                // address, which the web screen receives under the extra key
                                // urlString.
                                String OrganLe2Id = data.getID();

                                Intent intent = new Intent(getContext(), Activity_shouye_web_yyb.class);
                                intent.putExtra("urlString", "http://api.example/App/drug.html?id=" + OrganLe2Id);
                                startActivity(intent);


                            }

                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case OK_GENE:
                    try {
                        JsonParser parser_Products = new JsonParser();
                        if (!parser_Products.parse(msg.obj.toString()).isJsonArray()) {
                            ToastUtil.showToast(getContext(), "当前无数据");
                            return;
                        }
                        Gson gson = new Gson();

                        JsonArray Jarray_Products3 = parser_Products.parse(msg.obj.toString()).getAsJsonArray();
                        ArrayList<GetGeneJson> mGetGeneJsonList = new ArrayList<GetGeneJson>();
                        for (JsonElement obj : Jarray_Products3) {
                            GetGeneJson cse = gson.fromJson(obj, GetGeneJson.class);
                            mGetGeneJsonList.add(cse);

                        }

                        // Mirrors the drug branch, using the gene adapter and the gene page.
                        mGeneRecyclerAdapter = new GeneRecyclerAdapter();
                        mGeneRecycler.setAdapter(mGeneRecyclerAdapter);
                        mGeneRecyclerAdapter.addDatas(mGetGeneJsonList);
                        setHeader(mGeneRecycler, "基因");

                        mGeneRecyclerAdapter.setOnItemClickListener(new GeneRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, GetGeneJson data) {
                                String OrganLe2Id = data.getID();
                                Intent intent = new Intent(getContext(), Activity_shouye_web_yyb.class);
                                intent.putExtra("urlString", "http://api.example/App/gene.html?id=" + OrganLe2Id);
                                startActivity(intent);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Picks a header layout by comparing name with the three literals the handler passes; any
     * other name does nothing. Each branch uses the adapter field for its list, so the handler
     * must assign that field first, or this throws NullPointerException.
     */
    private void setHeader(RecyclerView view, String name) {

        if (name.equals("疾病")) {

            // The list is passed only to supply layout parameters for the inflated header; the
            // disease header gets no click handler.
            View header = LayoutInflater.from(getContext()).inflate(R.layout.header_disease, view, false);
            mAdapter_demo.setHeaderView(header);
        } else if (name.equals("药物")) {
            View header_drug = LayoutInflater.from(getContext()).inflate(R.layout.header_drug, view, false);
            // The drug and gene headers each contain an ll_for_click row, and tapping it opens the
            // full list screen for that kind.
            LinearLayout headerViewById_drug = (LinearLayout) header_drug.findViewById(R.id.ll_for_click);
            mTreeFormRecyclerAdapter.setHeaderView(header_drug);
            headerViewById_drug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getContext(), Activity_Drug_LV2.class);
                    startActivity(intent);
                }
            });
        } else if (name.equals("基因")) {
            View header_gene = LayoutInflater.from(getContext()).inflate(R.layout.header_gene, view, false);
            LinearLayout headerViewById_gene = (LinearLayout) header_gene.findViewById(R.id.ll_for_click);
            mGeneRecyclerAdapter.setHeaderView(header_gene);

            // Same wiring as the drug header, but it opens the gene list screen.
            headerViewById_gene.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getContext(), Activity_Gene_LV2.class);
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick({R.id.tv_jibing, R.id.tv_yaowu, R.id.tv_jiyin})
    public void onClick(View view) {
        // Tapping the tab that is already selected does nothing, so it neither recolours nor sends
        // a new request. mNum is compared as a string, so these literals must match what
        // setSelectColor stores.
        switch (view.getId()) {
            case R.id.tv_jibing:
                if (!mNum.equals("1")) {
                    setSelectColor(1);
                }

                break;
            case R.id.tv_yaowu:
                if (!mNum.equals("2")) {
                    setSelectColor(2);
                }
                break;
            case R.id.tv_jiyin:
                if (!mNum.equals("3")) {
                    setSelectColor(3);
                }
                break;
        }
    }

    private void setSelectColor(int index) {
        toSetTextColors(mTvJibing, "#ffffff");
        toSetTextColors(mTvYaowu, "#ffffff");
        toSetTextColors(mTvJiyin, "#ffffff");
        toSetTextBackgroundColors(mTvJibingLine, "#ffffff");
        toSetTextBackgroundColors(mTvYaowuLine, "#ffffff");
        toSetTextBackgroundColors(mTvJiyinLine, "#ffffff");
        toSetTextBackgroundColors(mLineV1, "#ffffff");
        toSetTextBackgroundColors(mLineV2, "#ffffff");
        toSetTextBackgroundColors(mLineV3, "#ffffff");
        toSetTextBackgroundColors(mLineV4, "#ffffff");

        switch (index) {
            case 1:
                mNum = "1";
                toSetTextColors(mTvJibing, "#FFBF00");
                toSetTextBackgroundColors(mTvJibingLine, "#FFBF00");
                toSetTextBackgroundColors(mLineV1, "#FFBF00");
                toSetTextBackgroundColors(mLineV2, "#FFBF00");
                getDataOfillness();
                break;
            case 2:
                mNum = "2";
                toSetTextColors(mTvYaowu, "#FFBF00");
                toSetTextBackgroundColors(mTvYaowuLine, "#FFBF00");
                toSetTextBackgroundColors(mLineV2, "#FFBF00");
                toSetTextBackgroundColors(mLineV3, "#FFBF00");
                getDataOfmedicine();
                break;
            case 3:
                mNum = "3";
                toSetTextColors(mTvJiyin, "#FFBF00");
                toSetTextBackgroundColors(mTvJiyinLine, "#FFBF00");
                toSetTextBackgroundColors(mLineV3, "#FFBF00");
                toSetTextBackgroundColors(mLineV4, "#FFBF00");
                getDataOfgene();
                break;
        }

    }

    private void toSetTextColors(TextView textview, String colorStr) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
        // callers here pass only six-digit hex strings.
        textview.setTextColor(Color.parseColor(colorStr));

    }

    private void toSetTextBackgroundColors(TextView textview, String colorStr) {
        textview.setBackgroundColor(Color.parseColor(colorStr));

    }

    /**
     * Shows only the disease grid, laid out as two vertical staggered columns.
     */
    private void getDataOfillness() {
        mTreeFormRecycler.setVisibility(View.GONE);
        mStaggeredRecycler.setVisibility(View.VISIBLE);
        mGeneRecycler.setVisibility(View.GONE);

        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        SpacesItemDecoration decoration = new SpacesItemDecoration(20);
        // The decoration is added only when the list has none, so repeated visits to this tab do
        // not stack the spacing of 20.
        if (mStaggeredRecycler.getItemDecorationCount() == 0) mStaggeredRecycler.addItemDecoration(decoration);
        mStaggeredRecycler.setLayoutManager(mLayoutManager);
        mStaggeredRecycler.setItemAnimator(new DefaultItemAnimator());

        // execute blocks until the response arrives, so the request runs on a new thread; every
        // tab selection starts one thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    requestToGetOrgan("http://api.example/api/Organ");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    private void getDataOfmedicine() {

        mTreeFormRecycler.setVisibility(View.VISIBLE);
        mStaggeredRecycler.setVisibility(View.GONE);
        mGeneRecycler.setVisibility(View.GONE);


        // Drops the adapters of the other two lists before loading drugs. The drug list keeps its
        // previous adapter until the new response replaces it.
        mAdapter_demo = null;
        mGeneRecyclerAdapter = null;
        mStaggeredRecycler.setAdapter(mAdapter_demo);
        mGeneRecycler.setAdapter(mGeneRecyclerAdapter);

        // Drugs are shown in a single vertical linear list.
        mTreeFormRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetDrug("http://api.example/api/Drug/Page/0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    private void getDataOfgene() {
        mTreeFormRecycler.setVisibility(View.GONE);
        mStaggeredRecycler.setVisibility(View.GONE);
        mGeneRecycler.setVisibility(View.VISIBLE);
        mAdapter_demo = null;
        mTreeFormRecyclerAdapter = null;
        mStaggeredRecycler.setAdapter(mAdapter_demo);
        mTreeFormRecycler.setAdapter(mTreeFormRecyclerAdapter);

        // Genes use a three-column staggered grid with a spacing of 10, and the decoration is
        // added only once, as in the disease grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        if (mGeneRecycler.getItemDecorationCount() == 0) mGeneRecycler.addItemDecoration(decoration);
        mGeneRecycler.setLayoutManager(staggeredGridLayoutManager);
        mGeneRecycler.setItemAnimator(new DefaultItemAnimator());

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetGene("http://api.example/api/Gene/Page/0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    private void requestToGetOrgan(String url) throws IOException {
        // Runs on a worker thread. Each of the three requests has its own cache key, so the lists
        // never share cached data.
        Response response = OkHttpUtils
                .get(url)
                .tag(this)
                .cacheKey("Organ")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // Only a successful body is read and posted with OK_ORGAN. A failed response is closed and
        // nothing is posted, so the screen keeps its current list without any message. An
        // IOException from execute or from reading the body goes to the caller thread's catch.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_ORGAN, result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    private void requestToGetDrug(String url) throws IOException {
        Response response = OkHttpUtils
                .get(url)
                .tag(this)
                .cacheKey("Drug")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // Same handling as the organ request, posting under OK_DRUG.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_DRUG, result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    private void requestToGetGene(String url) throws IOException {
        Response response = OkHttpUtils
                .get(url)
                .tag(this)
                .cacheKey("Gene")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // Same handling as the organ request, posting under OK_GENE.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GENE, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

}
