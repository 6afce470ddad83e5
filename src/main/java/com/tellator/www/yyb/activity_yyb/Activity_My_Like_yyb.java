/*
 * Shows the user's collected products in a list and lets each one be removed. onCreate reads the
 * user id from the Intent and sets up the title and row clicks. A background thread then sends the
 * collection request, and the response is handed to mHandler on the main thread. There it is
 * parsed with Gson into mGetMyCollectionJsons, and MyAdapter is built over that same list. A
 * cancel tap asks for confirmation and sends a second request on another thread; on a "true"
 * result the handler removes the matching row from the shared list and refreshes the adapter.
 * mTvFailure replaces the list whenever there is nothing to show.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetCancelConcerned;
import com.tellator.www.yyb.bean_yyb.GetMyCollectionJson;
import com.tellator.www.yyb.bean_yyb.GetMyCollectionJson.MyCollectionJson;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

/**
 * 我的收藏
 */
public class Activity_My_Like_yyb extends AppCompatActivity {


    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind, which assigns
     * them directly from the same package, so they cannot be private.
     */
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;

    @Bind(R.id.lv_listview)
    ListView mLvListview;
    @Bind(R.id.tv_failure)
    TextView mTvFailure;

    /**
     * User id from the "mUserId" extra; it is sent with both requests and passed on to the product
     * screen.
     */
    private String mUserId;
    /**
     * Created only when the collection response holds at least one item, so it stays null until
     * then.
     */
    private MyAdapter mYAdapter;
    /**
     * The list the rows come from. Item clicks index into it and successful cancels remove from
     * it, and MyAdapter holds this same object.
     */
    private List<MyCollectionJson> mGetMyCollectionJsons;

    /**
     * what codes for mHandler. Code 1 carries the collection JSON in obj. Code 2 carries the
     * cancel JSON in obj and the product id under "pid" in the message Bundle.
     */
    private static final int OK_GETMYCOLLECTION = 1;
    private static final int OK_CANCELCONCERNED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like_yyb);
        // bind must come after setContentView because the binder finds the views in the layout
        // that has just been inflated.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("mUserId");
        // initUI runs first, so the row click listener is in place before any data can arrive.
        initUI();
        initData();
    }


    /**
     * 加载数据
     */
    private void initData() {
        // execute() in requestToGetMyCollection blocks, so the request has to run off the main
        // thread. Any exception is logged and shows the failure text in place of the list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // On success this worker thread does not touch views; the body is forwarded
                    // through mHandler instead.
                    requestToGetMyCollection("http://mall.store.example/App/Mycollection/GetMyCollection", mUserId);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Views may only be changed on the main thread, so the failure display is
                    // posted to mHandler, whose Looper is the main one.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(Activity_My_Like_yyb.this, "当前无数据");
                            mTvFailure.setVisibility(View.VISIBLE);
                            mLvListview.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * UI
     */
    private void initUI() {
        mTvTitleName.setText("我的收藏");

        //点击
        mLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as the list index because the adapter shows the list's
                // items in order. The row's id, name and short description, plus the user id, go
                // to the product screen under these extra keys.
                MyCollectionJson myCollectionJson = mGetMyCollectionJsons.get(position);
                String id1 = myCollectionJson.getF_Id();
                String productName = myCollectionJson.getProductName();
                String shortDescription = myCollectionJson.getShortDescription();
                Intent intent = new Intent(Activity_My_Like_yyb.this, Activity_commodity_yyb.class);
                intent.putExtra("productid", id1);
                intent.putExtra("name", productName);
                intent.putExtra("alias", shortDescription);
                intent.putExtra("userId", mUserId);
                startActivity(intent);
            }
        });
    }

    /**
     * Both the back area and the title are routed here, but only the back id has a case, so
     * tapping the title has no effect.
     */
    @OnClick({R.id.ll_back, R.id.tv_title_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


    /**
     * 请求数据
     */
    private void requestToGetMyCollection(String url, String useId) throws IOException {
        // execute() runs the request synchronously on the calling thread, which is why both
        // callers start a new thread. tag(this) groups the request under this activity, and the
        // cache key names it in the library's cache.
        Response response = OkHttpUtils.post(url)//
                .tag(this)
                .cacheKey("GetMyCollection")
                .params("userId", useId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // Only a successful response is forwarded, with the body read into a string on this thread
        // and passed as msg.obj. On failure the body is closed to release the connection and
        // nothing is posted, so the screen keeps whatever it showed.
        if (response.isSuccessful()) {
            String string = response.body().string();
            mHandler.obtainMessage(OK_GETMYCOLLECTION, string).sendToTarget();
        } else {
            response.body().close();
        }
    }


    /**
     * 取消收藏
     */

    private void requestToGetCancelConcerned(String url, String productId, String userId) throws IOException {
        // Follows the same pattern as the collection request, posting the product id as pid and
        // the user id as uid.
        Response response = OkHttpUtils.post(url)//
                .tag(this)
                .cacheKey("CancelConcerned")
                .params("pid", productId)
                .params("uid", userId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String string = response.body().string();
            // The product id travels in the message's data Bundle so the handler knows which row
            // to remove; obj holds only the server's JSON.
            Message message = mHandler.obtainMessage(OK_CANCELCONCERNED, string);
            Bundle data = new Bundle();
            data.putString("pid", productId);
            message.setData(data);
            message.sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * This initializer runs while the activity is constructed on the main thread, so messages sent
     * from the worker threads are handled where views may be changed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check comes first, so the string test only catches an empty body. For
            // example, an empty response body gives the "no data" toast for either code.
            if (msg.obj != null && !TextUtils.isEmpty(msg.obj + "")) {
                switch (msg.what) {
                    case OK_GETMYCOLLECTION:
                        try {
                            Gson gson = new Gson();
                            // A malformed body makes fromJson throw, and a null parse result makes
                            // getData throw; both land in the catch below, which shows the failure
                            // text.
                            GetMyCollectionJson getMyCollectionJson = gson.fromJson(msg.obj.toString(), GetMyCollectionJson.class);
                            mGetMyCollectionJsons = getMyCollectionJson.getData();
                            // A null or empty data list is treated the same as having no
                            // favourites.
                            if (mGetMyCollectionJsons != null && mGetMyCollectionJsons.size() != 0) {
                                mTvFailure.setVisibility(View.GONE);

                                // The adapter wraps this very list, so removals made later in this
                                // handler appear after notifyDataSetChanged.
                                mYAdapter = new MyAdapter(mGetMyCollectionJsons);
                                mLvListview.setAdapter(mYAdapter);

                                mTvFailure.setVisibility(View.GONE);
                                mLvListview.setVisibility(View.VISIBLE);

                            } else {
                                //没有数据
                                ToastUtil.showToast(Activity_My_Like_yyb.this, "当前无数据");

                                mTvFailure.setVisibility(View.VISIBLE);
                                mLvListview.setVisibility(View.GONE);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            //解析错误
                            //没有数据
                            ToastUtil.showToast(Activity_My_Like_yyb.this, "当前无数据");
                            mTvFailure.setVisibility(View.VISIBLE);
                            mLvListview.setVisibility(View.GONE);
                        }
                        break;
                    case OK_CANCELCONCERNED:
                        Gson gson = new Gson();
                        try {
                            GetCancelConcerned getCancelConcerned = gson.fromJson(msg.obj.toString(), GetCancelConcerned.class);
                            String result = getCancelConcerned.getResult();
                            // Only the exact string "true" counts as success. Then the row leaves
                            // the shared list, and this notify makes that removal show on screen.
                            if (!TextUtils.isEmpty(result) && result.equals("true")) {
                                ToastUtil.showToast(Activity_My_Like_yyb.this, "已取消收藏!");
                                // The loop removes only the first row whose id equals pid, and
                                // TextUtils.equals also treats two nulls as equal. For example,
                                // ids [a, b, c] with pid b leave [a, c].
                                String pid = msg.getData().getString("pid");
                                for (int i = 0; i < mGetMyCollectionJsons.size(); i++) {
                                    if (TextUtils.equals(mGetMyCollectionJsons.get(i).getF_Id(), pid)) {
                                        mGetMyCollectionJsons.remove(i);
                                        break;
                                    }
                                }
                                //更新适配器
                                mYAdapter.notifyDataSetChanged();

                                // When the last row is removed, the failure text is shown instead
                                // of an empty list.
                                if (mGetMyCollectionJsons != null && mGetMyCollectionJsons.size() == 0) {
                                    //没有数据
                                    mTvFailure.setVisibility(View.VISIBLE);
                                    mLvListview.setVisibility(View.GONE);
                                }
                            } else {
                                // A result other than "true" and a parse failure below both give
                                // the same retry toast.
                                ToastUtil.showToast(Activity_My_Like_yyb.this, "消收藏失败 稍后重试!");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(Activity_My_Like_yyb.this, "消收藏失败 稍后重试!");
                        }
                        break;
                }
            } else {
                ToastUtil.showToast(Activity_My_Like_yyb.this, "当前无数据");
            }
        }
    };

    /**
     * 数据适配器
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * Holds the activity's list by reference, so getCount follows the removals the handler
         * makes.
         */
        private final List<MyCollectionJson> list;

        public MyAdapter(List<MyCollectionJson> getMyCollectionJsons) {
            list = getMyCollectionJsons;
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
            // The row id is just the position, so ids shift after an earlier row is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the ViewHolder kept in its tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_My_Like_yyb.this, R.layout.my_like_list_item, null);
                holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.mTvPname = (TextView) convertView.findViewById(R.id.tv_pname);
                holder.mTvPsynopsis = (TextView) convertView.findViewById(R.id.tv_psynopsis);
                holder.mTvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MyCollectionJson myCollectionJson = list.get(position);
            // The image path is appended to the upload base address. The loading icon shows while
            // the image loads and stays if the load fails.
            Glide.with(Activity_My_Like_yyb.this)//
                    .load("http://mall.store.example/upload/" + myCollectionJson.getImagePath())//
                    .placeholder(R.mipmap.icon_loading_h_yyb)//
                    .error(R.mipmap.icon_loading_h_yyb)//
                    .into(holder.mIvPic);

            holder.mTvPname.setText(myCollectionJson.getProductName());
            holder.mTvPsynopsis.setText(myCollectionJson.getShortDescription());

            // The id is captured on each getView call and the cancel listener is replaced each
            // time, so a recycled row's button acts on the item it currently shows.
            final String f_id = myCollectionJson.getF_Id();
            holder.mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(Activity_My_Like_yyb.this, true);
                    myDialogForWarning.setVisibilit(true);
                    myDialogForWarning.setmTvchange("是否取消收藏");
                    myDialogForWarning.setYesOnclickListener("是", new MyDialogForWarning.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // A new thread is needed because execute() blocks. An IOException is
                            // only logged, so a network failure posts nothing and the row stays.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        requestToGetCancelConcerned("http://mall.store.example/app/index/CancelConcerned", f_id, mUserId);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            // Restores full window opacity, undoing the 0.4 alpha set when the
                            // dialog opened, before dismissing the dialog.
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1.0f;
                            getWindow().setAttributes(lp);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            myDialogForWarning.dismiss();
                        }
                    });
                    myDialogForWarning.setNoOnclickListener("否", new MyDialogForWarning.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            // The "no" path restores opacity the same way as "yes", but sends no
                            // request.
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1.0f;
                            getWindow().setAttributes(lp);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                            myDialogForWarning.dismiss();
                        }
                    });
                    myDialogForWarning.show(); //显示窗口
                    // After show(), the activity window's alpha drops to 0.4 and FLAG_DIM_BEHIND
                    // is added to darken the background.
                    WindowManager.LayoutParams lp = Activity_My_Like_yyb.this.getWindow().getAttributes();
                    lp.alpha = 0.4f;
                    Activity_My_Like_yyb.this.getWindow().setAttributes(lp);
                    Activity_My_Like_yyb.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景变暗
                    // With cancel disabled, back or an outside tap cannot close the dialog, so
                    // only the two buttons dismiss it, and both of them reset the alpha to 1.0.
                    myDialogForWarning.setCancelable(false);
                }
            });
            return convertView;
        }
    }

    /**
     * Keeps the four views of one row so that recycled rows skip the lookups.
     */
    class ViewHolder {
        ImageView mIvPic;
        TextView mTvPname;
        TextView mTvPsynopsis;
        TextView mTvCancel;
    }

}
