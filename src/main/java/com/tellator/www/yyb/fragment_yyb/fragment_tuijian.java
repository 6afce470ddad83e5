/*
 * Shows a product page made of a header image sized from the screen width, three featured product
 * images, and a list of the remaining products grouped at random into rows of one or two. On view
 * creation initUI reads the arguments and sizes the views, then initDate shows a loading dialog
 * and starts a worker thread that posts a category request with id "0". The reply text, or "false"
 * on failure, arrives in mHandler on the handler's thread. There it is parsed into
 * GetProductByCategory_yyb items: the first three fill the image views and feed onClick, and the
 * rest pass through getLists into MyAdapter_yyb. The raw JSON is also written to a file in app
 * storage.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.tellator.www.yyb.adapter_yyb.FragmentAdapter_yyb;
import com.tellator.www.yyb.adapter_yyb.MyAdapter_yyb;
import com.tellator.www.yyb.bean_yyb.GetProductByCategory_yyb;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class fragment_tuijian extends Fragment {


    private static final int OK_GETCATEGORYINFO = 1;
    /**
     * 屏幕的高
     */
    private int mHeight;
    /**
     * 屏幕的宽
     */
    private int mWidth;
    /**
     * The only message code mHandler acts on; the worker thread and requestToGetProductByCategory
     * both post under it.
     */
    private static final int OK_GETPRODUCTBYCATEGORY = 2;
    private static final int OK_GETPRODUCTBYCATEGORYANDPAGE = 3;
    /**
     * 加载的自定义Dialog
     */
    private MySelfDialog mMySelfDialog;

    /**
     * These fields are filled by the generated ViewBinder in onCreateView and nulled in
     * onDestroyView, so they hold views only between those two calls.
     */
    @Bind(R.id.image_head)
    ImageView mImageHead;
    @Bind(R.id.image_san_1)
    ImageView mImageSan1;
    @Bind(R.id.image_san_2)
    ImageView mImageSan2;
    @Bind(R.id.image_san_3)
    ImageView mImageSan3;
    @Bind(R.id.ll_san)
    LinearLayout mLlSan;
    @Bind(R.id.ml_listview)
    MyListView mMlListview;
    @Bind(R.id.sv_tuijian)
    ScrollView mSvTuijian;
    @Bind(R.id.tv_text)
    TextView mTvText;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    private FragmentAdapter_yyb mMFragmentAdapteradapterYyb;
    private String mName;
    /**
     * GetProductByCategory实体
     */
    private GetProductByCategory_yyb mGetProductByCategory_yyb_0;
    /**
     * Like _0, these stay null until mHandler assigns them from a reply, and onClick skips a tap
     * while its item is null.
     */
    private GetProductByCategory_yyb mGetProductByCategory_yyb_1;
    private GetProductByCategory_yyb mGetProductByCategory_yyb_2;
    /**
     * Set only when the "mUserId" argument is non-empty, otherwise null; it is passed as-is to the
     * adapter and as the "userId" extra.
     */
    private String mDataId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_tuijian_yyb, container, false);
        // Must run before onViewCreated, because initUI sizes the bound views right away.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must come first: it sets mWidth and mDataId, which the handler later passes to
        // the adapter.
        initUI();
        initDate();
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        //加载dialog
        initDialog();
        // The request is made with a blocking execute(), and Android forbids network calls on the
        // main thread, so it runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetProductByCategory("http://shop.example/app/index/GetProductByCategory", "0");
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed request is reported as "false", which the handler parses as a
                    // non-array and answers with the no-data toast.
                    mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORY, "false").sendToTarget();
                }
            }
        }).start();
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        // The fragment needs arguments holding a non-null "name"; otherwise this line throws a
        // NullPointerException.
        mName = getArguments().getString("name").toString();
        if (!TextUtils.isEmpty(getArguments().getString("mUserId"))) {
            mDataId = getArguments().getString("mUserId").toString();
        }
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth();
        mHeight = wm.getDefaultDisplay().getHeight();
        mImageHead.setBackgroundColor(Color.parseColor("#ff7979"));
        // Dividing by 1.333333 gives a 4:3 box: a width of 1080 px gives a height of 810.
        mImageHead.getLayoutParams().height = (int) (mWidth / 1.333333);
        // For a width of 1080: (1080 - 8) / 1.5 = 714.67, truncated to 714.
        mLlSan.getLayoutParams().height = (int) ((mWidth - 8) / 1.5);

        // The same drawable serves as source, placeholder and error image, so the header always
        // ends up showing it over the background colour.
        Glide.with(getContext()).load(R.drawable.hero_4_3_yyb).placeholder(R.drawable.hero_4_3_yyb).error(R.drawable.hero_4_3_yyb).into(mImageHead);

    }

    /**
     * 第一个单独一组，其余随机按一个或两个一组分组
     */
    @NonNull
    private List<List<GetProductByCategory_yyb>> getLists(List<GetProductByCategory_yyb> getCategoryInfo_yybList) {
        // Consumes the list passed in; an empty list gives no rows.
        List<List<GetProductByCategory_yyb>> allList = new ArrayList<>();
        if (getCategoryInfo_yybList.isEmpty()) return allList;
        List<GetProductByCategory_yyb> GetProductByCategory_yyblist = new ArrayList<>();
        // The first remaining product always gets a row to itself.
        GetProductByCategory_yyblist.add(getCategoryInfo_yybList.get(0));
        allList.add(GetProductByCategory_yyblist);
        // Removes the item from the caller's list, so the list shrinks as rows are built.
        getCategoryInfo_yybList.remove(0);
        // The loop stops while two or more items remain, so a pair pick always finds two. For
        // example, 4 items may go pair (2 left, then a tail pair) or single (3 left, loop again).
        while (getCategoryInfo_yybList.size() > 2) {
            // Math.random()*100+1 lies in [1, 101), so the int is 1 to 100; 50 of those are even,
            // giving 0 (single) or 1 (pair) about equally often.
            int i = (int) (Math.random() * 100 + 1) % 2;
            getStringList(getCategoryInfo_yybList, allList, i);

        }

        // Whatever is left goes in one group: one item gives size-1 = 0, a single; two items give
        // 1, a pair; none gives no group.
        if (!getCategoryInfo_yybList.isEmpty()) getStringList(getCategoryInfo_yybList, allList, getCategoryInfo_yybList.size() - 1);
        return allList;
    }

    /**
     * Moves the front one (i == 0) or front two (any other i) items of productList into a new row
     * at the end of allList. A pair needs at least two items and a single needs one, or get throws
     * an IndexOutOfBoundsException.
     */
    private void getStringList(List<GetProductByCategory_yyb> productList, List<List<GetProductByCategory_yyb>> allList, int i) {
        if (i != 0) {
            GetProductByCategory_yyb first = productList.get(0);
            GetProductByCategory_yyb second = productList.get(1);
            List<GetProductByCategory_yyb> li = new ArrayList<>();
            li.add(first);
            li.add(second);
            allList.add(li);
            // remove(Object) drops the first element equal to each taken item, not the item at a
            // fixed index.
            productList.remove(first);
            productList.remove(second);
        } else {
            GetProductByCategory_yyb first = productList.get(0);
            List<GetProductByCategory_yyb> li = new ArrayList<>();
            li.add(first);
            allList.add(li);
            productList.remove(first);
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * handleMessage runs there and not on the worker thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_GETPRODUCTBYCATEGORY:
                    // the reply is in: the loading dialog closes whatever it holds
                    closeDialog();
                    // If the view was destroyed before the reply arrived, the bound fields are
                    // null, so handling stops after the dialog is closed.
                    if (getView() == null) return;
                    Gson gson = new Gson();
                    try {
                        JsonParser parser = new JsonParser();
                        // A "false" failure reply parses as a JSON primitive, not an array, and so
                        // goes to the else branch; text that is not JSON throws and reaches the
                        // catch.
                        if (parser.parse(msg.obj.toString()).isJsonArray()) {
                            JsonArray Jarray = parser.parse(msg.obj.toString()).getAsJsonArray();
                            List<GetProductByCategory_yyb> getCategoryInfo_yybList = new ArrayList<>();
                            for (JsonElement obj : Jarray) {
                                // Each array element is mapped to a product by Gson field names.
                                GetProductByCategory_yyb cse = gson.fromJson(obj, GetProductByCategory_yyb.class);
                                getCategoryInfo_yybList.add(cse);
                            }
                            // An empty array shows the no-data toast, and the break leaves the
                            // switch, skipping the rest.
                            if (getCategoryInfo_yybList.size() == 0) {
                                ToastUtil.showToast(getContext(), "当前无数据");
                                break;
                            } else {
                                // 必须设置外面的大图 前面3个数为图片
                                mGetProductByCategory_yyb_0 = getCategoryInfo_yybList.get(0);
                                // Needs at least three items; fewer ends in the catch below.
                                mGetProductByCategory_yyb_1 = getCategoryInfo_yybList.get(1);
                                mGetProductByCategory_yyb_2 = getCategoryInfo_yybList.get(2);
                                String uri1 = mGetProductByCategory_yyb_0.getCover();
                                String uri2 = mGetProductByCategory_yyb_1.getCover();
                                String uri3 = mGetProductByCategory_yyb_2.getCover();

                                // The first two images load getImg_app with the horizontal loading
                                // image, while the third loads getCover with the vertical one.
                                Glide.with(getContext()).load("http://shop.example/upload/" + mGetProductByCategory_yyb_0.getImg_app()).placeholder(R.mipmap.icon_loading_h_yyb).error(R.mipmap.icon_loading_h_yyb).into(mImageSan1);
                                Glide.with(getContext()).load("http://shop.example/upload/" + mGetProductByCategory_yyb_1.getImg_app()).placeholder(R.mipmap.icon_loading_h_yyb).error(R.mipmap.icon_loading_h_yyb).into(mImageSan2);
                                Glide.with(getContext()).load("http://shop.example/upload/" + mGetProductByCategory_yyb_2.getCover()).placeholder(R.mipmap.icon_loading_v_yyb).error(R.mipmap.icon_loading_v_yyb).into(mImageSan3);
                                // 将三图剔除再显示在ListView上
                                getCategoryInfo_yybList.remove(mGetProductByCategory_yyb_0);
                                // Removal is by object, so after these three calls the list holds
                                // only the products not shown as images.
                                getCategoryInfo_yybList.remove(mGetProductByCategory_yyb_1);
                                getCategoryInfo_yybList.remove(mGetProductByCategory_yyb_2);

                                // 显示随机，显示在ListView上
                                List<List<GetProductByCategory_yyb>> allList = getLists(getCategoryInfo_yybList);

                                // Each adapter row is one of the one- or two-item groups from
                                // getLists, laid out using the screen width and the user id.
                                MyAdapter_yyb myAdapter_yyb = new MyAdapter_yyb(allList, getContext(), mWidth, mDataId);
                                mMlListview.setAdapter(myAdapter_yyb);
                                // The file is overwritten on every successful parse, so it always
                                // holds the latest reply.
                                String textName = "GetProductByCategory_yyb.txt";
                                // The adapter is set before this runs, so a failed write still
                                // leaves the list shown and is only logged.
                                try {
                                    saveDataToRom(getContext(), msg.obj.toString(), textName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // This code already runs on the handler's thread; when that is the
                                // UI thread, runOnUiThread runs the close at once. A second close
                                // only stops and dismisses the dialog again.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeDialog();
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showToast(getContext(), "当前无数据");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(getContext(), "当前无数据");
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a reply that arrives after this is stopped by the getView()
        // check in mHandler.
        ButterKnife.unbind(this);
    }



    /**
     * Synchronous: it must not run on the main thread. A non-successful response is closed and
     * posted to mHandler as "false".
     */
    private void requestToGetProductByCategory(String url, String id) throws IOException {
        // execute() blocks until the server answers, and tag(this) marks the request with this
        // fragment.
        Response response = OkHttpUtils.post(url).tag(this)
                .cacheKey("GetProductByCategory")
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // isSuccessful is true only for HTTP 2xx codes.
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it, so only the other branch needs an
            // explicit close.
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORY, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_GETPRODUCTBYCATEGORY, "false").sendToTarget();
        }
    }


    /**
     * 保存数据到手机
     *
     * @param context  上下文对象
     * @param jsonText json字符串
     * @param textName 文件的名字
     * @throws Exception 异常
     */
    private void saveDataToRom(Context context, String jsonText, String textName) throws Exception {
        // getFilesDir is the app's private internal storage, and the stream truncates any existing
        // file of that name.
        File file = new File(context.getFilesDir(), textName);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            fos.write(jsonText.getBytes());
            fos.flush();
        } finally {
            // Closing in finally releases the file even when the write throws; the exception still
            // reaches the caller.
            fos.close();
        }
    }


    /**
     * Tap events arrive through the generated ViewBinder's listeners, which call this method.
     */
    @OnClick({R.id.image_san_1, R.id.image_san_2, R.id.image_san_3})
    public void onClick(View view) {
        // Each case opens Activity_commodity_yyb with the tapped featured product's id and name
        // plus mDataId as "userId"; a tap before the reply has set the product does nothing.
        switch (view.getId()) {
            case R.id.image_san_1:
                if (mGetProductByCategory_yyb_0 == null) break;
                String productid = mGetProductByCategory_yyb_0.getId();
                String name = mGetProductByCategory_yyb_0.getName();
                Intent intent = new Intent(getContext(), Activity_commodity_yyb.class);
                intent.putExtra("productid", productid);
                intent.putExtra("userId", mDataId);
                intent.putExtra("name", name);
                getContext().startActivity(intent);
                break;
            case R.id.image_san_2:
                if (mGetProductByCategory_yyb_1 == null) break;
                String productid_2 = mGetProductByCategory_yyb_1.getId();
                String name_2 = mGetProductByCategory_yyb_1.getName();
                Intent intent2 = new Intent(getContext(), Activity_commodity_yyb.class);
                intent2.putExtra("productid", productid_2);
                intent2.putExtra("userId", mDataId);
                intent2.putExtra("name", name_2);
                getContext().startActivity(intent2);
                break;
            case R.id.image_san_3:
                if (mGetProductByCategory_yyb_2 == null) break;
                String productid_3 = mGetProductByCategory_yyb_2.getId();
                String name_3 = mGetProductByCategory_yyb_2.getName();
                Intent intent3 = new Intent(getContext(), Activity_commodity_yyb.class);
                intent3.putExtra("productid", productid_3);
                intent3.putExtra("userId", mDataId);
                intent3.putExtra("name", name_3);
                getContext().startActivity(intent3);
                break;
        }
    }

    /**
     * 加载dialog
     */
    private void initDialog() {
        // Reuses a single dialog instance across calls, so repeated loads never stack dialogs.
        if (mMySelfDialog == null) {
            mMySelfDialog = new MySelfDialog(getContext());
        }
        mMySelfDialog.show();
        // Being cancelable lets the user dismiss the dialog with back while the request is still
        // running.
        mMySelfDialog.setCancelable(true);
    }

    /**
     * 关闭加载的dialog
     */
    private void closeDialog() {
        // The null check covers a close arriving before initDialog ever ran.
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

}
