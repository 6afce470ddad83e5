/*
 * Runs a product search screen with two lists: one is filled by keyword search as the user types,
 * the other is filled once at start from a category id passed in the Intent. Network calls run on
 * plain background threads and post their raw JSON bodies to mHandler. mHandler runs on the main
 * thread, parses the JSON with Gson into the list fields and installs a fresh adapter. The item
 * click listeners read those same list fields by position, so the handler replaces each list field
 * and its adapter together. onCreate binds the views before initUI, because initUI uses the bound
 * fields.
 */
package com.tellator.www.yyb.activity_yyb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.tellator.www.yyb.bean_yyb.GetProductByCategoryAndPage;
import com.tellator.www.yyb.bean_yyb.GetProductByFilterItem;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.NetWorkUtil;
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

public class Activity_search_yyb extends AppCompatActivity {
    /**
     * Message codes that tell mHandler which request a reply belongs to; the category code is also
     * used for failures, which carry the body "false".
     */
    private static final int OK_GETPRODUCTBYFILTERITEM = 1;
    private static final int OK_GETPRODUCTBYCATEGORY = 2;
    @Bind(R.id.et_search_clear)
    ImageView mEtSearchClear;
    @Bind(R.id.ll_search_clear)
    LinearLayout mLlSearchClear;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.ll_gouwuche)
    LinearLayout mLlGouwuche;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.ll_search_pic)
    LinearLayout mLlSearchPic;
    @Bind(R.id.tv_serach)
    ImageView mTvSerach;
    @Bind(R.id.ll_head_back)
    LinearLayout mLlHeadBack;
    @Bind(R.id.ll_head)
    LinearLayout mLlHead;
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    //listview的适配器
    private MyAdapter mMyAdapter;
    //根据过滤条件显示数据
    private List<GetProductByFilterItem> mGetProductByFilterItem;
    /**
     * Adapter for mLvListview2, rebuilt each time a category reply is parsed.
     */
    private MyAdapterByCategory mYAdapterByCategory;
    @Bind(R.id.lv_listview2)
    ListView mLvListview2;
    /**
     * Read from the "mUserId" extra and passed on as "userId" whenever a product is opened.
     */
    private String mDataId;
    /**
     * When null, no category request is made and only keyword search fills the screen.
     */
    private String mCategoryId;
    /**
     * The list behind mLvListview2; its click listener indexes into it by position.
     */
    private List<GetProductByCategoryAndPage> mGetCategoryInfo_yybList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_yyb);
        // Must come before initUI, which reads the bound EditText and list fields.
        ButterKnife.bind(this);
        //处理Intent
        Intent intent = getIntent();
        mDataId = intent.getStringExtra("mUserId");
        mCategoryId = intent.getStringExtra("categoryId");
        initUI();
        initData();

    }

    /**
     * Only attaches the click listeners; the lists themselves are filled later by mHandler.
     */
    private void initData() {
        mLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position lines up with this list because mHandler builds the adapter from the
                // same list instance it stores here.
                GetProductByFilterItem productByFilterItem = mGetProductByFilterItem.get(position);
                String f_id = productByFilterItem.getF_Id();
                Intent intent = new Intent(Activity_search_yyb.this,Activity_commodity_yyb.class);
                intent.putExtra("productid",f_id);
                intent.putExtra("userId",mDataId);
                startActivity(intent);
            }
        });
        mLvListview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Category items expose their product id through getId, while filter items use
                // getF_Id; both go out under the same "productid" extra.
                GetProductByCategoryAndPage productByFilterItem = mGetCategoryInfo_yybList.get(position);
                String f_id = productByFilterItem.getId();
                Intent intent = new Intent(Activity_search_yyb.this,Activity_commodity_yyb.class);
                intent.putExtra("productid",f_id);
                intent.putExtra("userId",mDataId);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the loading dialog; only the category load opens it, and every category branch in
     * mHandler closes it.
     */
    private void initDialog() {
        DialogUtils.initDialog(this);
    }

    private void closeDialog() {
        DialogUtils.dismissDialog();
    }



    private void initUI() {
        // Category mode hides the keyword list and shows the category list, then loads on a
        // background thread because execute() blocks until the reply arrives.
        if (mCategoryId != null) {
            initDialog();
            mLvListview.setVisibility(View.GONE);
            mLvListview2.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetProductByCategory("http://mall.example/app/index/GetProductByCategory", mCategoryId);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Posting "false" makes the handler take its non-array branch, which
                        // closes the loading dialog.
                        mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORY, "false").sendToTarget();
                    }
                }
            }
            ).start();
        }
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, final int count) {
                // Reads the whole field text rather than the changed span, so a one-character edit
                // to "abc" still searches for "abc".
                final String Dname = mEtSearch.getText().toString();
                if (Dname.length() >= 1) {
                    // Text that changes while the field has no focus starts no search and changes
                    // no visibility.
                    if (mEtSearch.hasFocus()) {
                        mEtSearchClear.setVisibility(View.VISIBLE);
                        mLvListview2.setVisibility(View.GONE);
                        mLvListview.setVisibility(View.VISIBLE);
                        // A new thread and request start for every edit. Responses can arrive in
                        // any order; only one whose keyword still matches the field fills the list.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // isWifiDisconnected() returns true when the network is down, so the
                                // request is sent only while connected.
                                if(isWifiDisconnected()){
                                }else {
                                    try {
                                        requestToGetProductByFilterItem("http://mall.example/app/ProductSearching/GetProductByFilterItem", Dname);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    }
                }
                // Once the text is empty, the clear icon is hidden and the keyword list is emptied
                // by detaching its adapter; backspacing to nothing and the clear button both end
                // up here.
                if (Dname.length() == 0) {
                    mEtSearchClear.setVisibility(View.GONE);
                    mLvListview.setAdapter(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Returns true and shows a toast when NetWorkUtil reports no connection, so callers skip the
     * request.
     */
    private boolean isWifiDisconnected() {
        boolean connected = NetWorkUtil.isNetworkConnected(Activity_search_yyb.this);
        if(!connected){
//网络断开
            ToastUtil.showToast(Activity_search_yyb.this,"网络断开连接!");
            return true;
        }
        return false;
    }

    /**
     * The two ids must match the views that the view binder gave listeners; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.ll_head_back, R.id.et_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head_back:
                finish();
                break;
            case R.id.et_search_clear:
                // setText("") fires the text watcher with empty text, so the empty-text branch in
                // onTextChanged also runs before the two lines below repeat its work.
                mEtSearch.setText("");
                mEtSearchClear.setVisibility(View.GONE);
                mLvListview.setAdapter(null);
                break;
        }
    }

    /**
     * Blocks until the reply arrives, so it must run off the main thread. The keyword goes out as
     * "searchItem" and is also stored in the message Bundle so the handler can match it against
     * the field. An unsuccessful response only closes the body and posts nothing, so the list
     * keeps its current contents.
     */
    private void requestToGetProductByFilterItem(String strurl, String keyword) throws IOException {
        Response response = OkHttpUtils.post(strurl)
                .tag(this)
                .cacheKey("GetProductByFilterItem")
                .params("searchItem", keyword)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            // string() reads the whole body into memory and closes it; the body is closed
            // explicitly only on the failure path.
            String result = response.body().string();
            Message msg = mHandler.obtainMessage(OK_GETPRODUCTBYFILTERITEM, result);
            Bundle data = new Bundle();
            data.putString("keyword", keyword);
            msg.setData(data);
            msg.sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Blocks like the keyword request, but a non-success reply still posts "false" so the loading
     * dialog is never left open.
     */
    private void requestToGetProductByCategory(String strurl, String categoryId) throws IOException {
        Response response = OkHttpUtils.post(strurl)
                .tag(this)
                .cacheKey("GetProductByCategory")
                .params("id", categoryId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORY, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORY, "false").sendToTarget();
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views; as an anonymous inner class it holds a reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_GETPRODUCTBYFILTERITEM:
                    // Drops replies for stale keywords: after typing "ab" then "c", a late reply
                    // tagged "ab" no longer equals "abc" and is ignored.
                    if (!mEtSearch.getText().toString().equals(msg.getData().getString("keyword"))) {
                        break;
                    }
                    try {
                        JsonParser parser = new JsonParser();
                        // Check whether the result is a JsonArray or not
                        if (parser.parse(msg.obj.toString()).isJsonArray()) {
                            Gson gson1 = new Gson();
                            // Cast the result to JsonArray
                            JsonArray Jarray = parser.parse(msg.obj.toString()).getAsJsonArray();
                            // A new list replaces the old one rather than being appended to, so
                            // results never mix across keywords.
                            mGetProductByFilterItem = new ArrayList<GetProductByFilterItem>();
                            for (JsonElement obj : Jarray) {
                                GetProductByFilterItem cse = gson1.fromJson(obj, GetProductByFilterItem.class);
                                mGetProductByFilterItem.add(cse);
                            }
                            // An empty array still installs an empty adapter, which clears earlier
                            // results while the toast shows.
                            if (mGetProductByFilterItem.size() == 0) {
                                ToastUtil.showToast(Activity_search_yyb.this, "暂无相关产品");
                            }

                            mMyAdapter = new MyAdapter(mGetProductByFilterItem);
                            mLvListview.setAdapter(mMyAdapter);
                        } else {
                            ToastUtil.showToast(Activity_search_yyb.this, "暂无相关产品");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(Activity_search_yyb.this, "暂无相关产品");
                    }
                    break;
                case OK_GETPRODUCTBYCATEGORY:
                    Gson gson = new Gson();
                    try {
                        JsonParser parser = new JsonParser();
                        // Check whether the result is a JsonArray or not
                        if (parser.parse(msg.obj.toString()).isJsonArray()) {
                            // Cast the result to JsonArray
                            JsonArray Jarray = parser.parse(msg.obj.toString()).getAsJsonArray();
                            mGetCategoryInfo_yybList = new ArrayList<GetProductByCategoryAndPage>();
                            for (JsonElement obj : Jarray) {
                                GetProductByCategoryAndPage cse = gson.fromJson(obj, GetProductByCategoryAndPage.class);
                                mGetCategoryInfo_yybList.add(cse);
                            }
                            // Opening the dialog and closing it here are the bracketing pair for
                            // the single category load started in initUI.
                            mYAdapterByCategory = new MyAdapterByCategory(mGetCategoryInfo_yybList);
                            mLvListview2.setAdapter(mYAdapterByCategory);
                            closeDialog();
                        } else {
                            closeDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        closeDialog();
                        ToastUtil.showToast(Activity_search_yyb.this, "暂无相关产品");
                    }
                    break;
            }
        }
    };


    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        ImageView mIvPic;
        TextView mTvProductName;
        TextView mTvProductDetail;
        TextView mTvProductPrice;
    }

    /**
     * Shows keyword results; it keeps the list reference it is given, which is the same list the
     * click listener indexes.
     */
    private class MyAdapter extends BaseAdapter {

        private final List<GetProductByFilterItem> alist;

        public MyAdapter(List<GetProductByFilterItem> getProductByFilterItems) {
            super();
            this.alist = getProductByFilterItems;
        }

        @Override
        public int getCount() {
            return alist.size();
        }

        @Override
        public Object getItem(int position) {
            return alist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, matching how the click listeners look items up.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when the list has none to recycle; a recycled row carries its
            // holder in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_search_yyb.this, R.layout.activity_search_yyb_search_list_yyb, null);
                holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);//产品图片
                holder.mTvProductName = (TextView) convertView.findViewById(R.id.tv_product_name);//产品名称
                holder.mTvProductDetail = (TextView) convertView.findViewById(R.id.tv_product_detail);//产品详情
                holder.mTvProductPrice = (TextView) convertView.findViewById(R.id.tv_product_price);//产品价格
                convertView.setTag(holder);//给View添加一个格外的数据
            } else {
                holder = (ViewHolder) convertView.getTag();//把缓存的对象取出来
            }
            //填充数据
            GetProductByFilterItem productByFilterItem = alist.get(position);
            // The item's image path is appended to a fixed upload base, and the loading icon
            // appears both while the image loads and when it fails.
            Glide.with(Activity_search_yyb.this).load("http://mall.example/upload/" + productByFilterItem.getProductImg_landscape())
                    .placeholder(R.mipmap.icon_loading_h_yyb)
                    .error(R.mipmap.icon_loading_h_yyb)
                    .into(holder.mIvPic);
            holder.mTvProductName.setText(productByFilterItem.getProductName());
            holder.mTvProductDetail.setText(productByFilterItem.getShortDescription());
            // The market price is prefixed with a currency sign by string concatenation.
            holder.mTvProductPrice.setText("¥" + productByFilterItem.getMarketPrice());
            return convertView;
        }
    }

    /**
     * Holds the same four child views as ViewHolder, but as a separate type used only by the
     * category adapter.
     */
    private class ViewHolderByCategory {
        ImageView mIvPic;
        TextView mTvProductName;
        TextView mTvProductDetail;
        TextView mTvProductPrice;
    }

    /**
     * Mirrors MyAdapter for category items, using the same row layout but reading the image, name,
     * discount text and price through different getters.
     */
    private class MyAdapterByCategory extends BaseAdapter {

        private final List<GetProductByCategoryAndPage> alist;

        public MyAdapterByCategory(List<GetProductByCategoryAndPage> getProductByFilterItems) {
            super();
            this.alist = getProductByFilterItems;
        }

        @Override
        public int getCount() {
            return alist.size();
        }

        @Override
        public Object getItem(int position) {
            return alist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderByCategory holder;
            if (convertView == null) {
                holder = new ViewHolderByCategory();
                convertView = View.inflate(Activity_search_yyb.this, R.layout.activity_search_yyb_search_list_yyb, null);
                holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);//产品图片
                holder.mTvProductName = (TextView) convertView.findViewById(R.id.tv_product_name);//产品名称
                holder.mTvProductDetail = (TextView) convertView.findViewById(R.id.tv_product_detail);//产品详情
                holder.mTvProductPrice = (TextView) convertView.findViewById(R.id.tv_product_price);//产品价格
                convertView.setTag(holder);//给View添加一个格外的数据
            } else {
                // The cast assumes every recycled row came from this adapter, since mLvListview2
                // is only ever given MyAdapterByCategory.
                holder = (ViewHolderByCategory) convertView.getTag();//把缓存的对象取出来
            }
            //填充数据
            GetProductByCategoryAndPage productByFilterItem = alist.get(position);
            Glide.with(Activity_search_yyb.this).load("http://mall.example/upload/" + productByFilterItem.getLandscape())
                    .placeholder(R.mipmap.icon_loading_h_yyb)
                    .error(R.mipmap.icon_loading_h_yyb)
                    .into(holder.mIvPic);
            holder.mTvProductName.setText(productByFilterItem.getName());
            holder.mTvProductDetail.setText(productByFilterItem.getDiscountInfo());
            // Uses getPrice here, while keyword rows show getMarketPrice.
            holder.mTvProductPrice.setText("¥" + productByFilterItem.getPrice());
            return convertView;
        }
    }
}
