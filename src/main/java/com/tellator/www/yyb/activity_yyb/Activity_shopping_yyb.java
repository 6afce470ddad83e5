/*
 * Shows a user's shopping cart and lets them tick items, change quantities and delete items. It
 * keeps a running total of the ticked items and passes the ticked items to the order confirmation
 * screen. Each server call runs on its own background thread as a blocking POST, and its reply
 * text is posted to mHandler, which picks a branch from the message's what code. A successful cart
 * load builds a new adapter and registers three callbacks. These feed deletes, quantity changes
 * and tick changes back into the total and the select-all icon. The cart list, total and
 * select-all flag are shared by the click handler, those callbacks and the handler.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.adapter_yyb.MyAdapterOfShoppingCar;
import com.tellator.www.yyb.bean_yyb.GetDefaultJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Response;

public class Activity_shopping_yyb extends AppCompatActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before it
     * runs.
     */
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    @Bind(R.id.iv_select)
    ImageView mIvSelect;
    @Bind(R.id.ll_selectall)
    LinearLayout mLlSelectall;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.to_pay)
    Button mToPay;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head)
    RelativeLayout mLlHead;
    /**
     * Read from the launching intent's "mUserId" extra. It is sent as userid in every request and
     * also passed to the adapter and the order screen.
     */
    private String mUserId;
    /**
     * Stays null until the first non-empty cart load, which is why the code checks it before
     * calling notifyDataSetChanged.
     */
    private MyAdapterOfShoppingCar mYAdapterOfShoppingCar;
    /**
     * Sum of price times quantity over the ticked items. Every path that changes it resets it to
     * 0.0 and sums again rather than adjusting it.
     */
    private Double mTotalPrice = 0.0;
    /**
     * True when all items are ticked. It decides the select-all icon and which way the next
     * select-all click toggles.
     */
    private boolean IsAllSelected = false;
    /**
     * The current cart items. A load replaces this list, and getTotalPrice replaces it with the
     * list an adapter callback hands back.
     */
    private ArrayList<MyShoppingCartByUserIdJson.data> mMyShoppingCartByUserIdJsonData;
    /**
     * Rebuilt on every pay click from the ticked items, in cart order.
     */
    private ArrayList<MyShoppingCartByUserIdJson.data> mDataToPay;
    /**
     * Holds items the user confirmed for deletion, keyed by product id, until the delete reply
     * arrives. The reply carries the same id, so overlapping deletes each remove their own item.
     */
    private final HashMap<String, MyShoppingCartByUserIdJson.data> mPendingDelete = new HashMap<>();

    /**
     * The what codes tell the handler which request a reply text belongs to.
     */
    private static final int OK_GETMYSHOPPINGCARTBYUSERID = 1;
    private static final int OK_DELETEFROMMYSHOPPINGCARTBYUSERID = 2;
    private static final int OK_UPDATESHOPPINGCARTPRODCUTNUM = 3;
    @Bind(R.id.ll_foot)
    LinearLayout mLlFoot;
    @Bind(R.id.tv_failure)
    TextView mTvFailure;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_yyb);
        ButterKnife.bind(this);

        mUserId = getIntent().getStringExtra("mUserId");
        initData();
    }

    /**
     * Runs the cart request on a new thread because the request blocks on the network. The result
     * comes back through mHandler.
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "http://shop.example/App/Shoppingcart/GetMyShoppingCartByUserId";
                try {
                    requestToGetMyShoppingCartByUserId(url, mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A network error posts an empty string, which the handler turns into the
                    // "操作失败!" toast.
                    mHandler.obtainMessage(OK_GETMYSHOPPINGCARTBYUSERID, "").sendToTarget();
                }
            }
        }).start();
    }

    private void initUI() {

    }

    /**
     * Writes the total with two decimals; for example, 12.5 becomes "12.50". A zero total is
     * written as "0.00" directly.
     */
    private void setTotalPrice() {
        if (mTotalPrice == 0) {
            mTvTotalPrice.setText("0.00");
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            String format = df.format(mTotalPrice);
            mTvTotalPrice.setText(format);
        }
    }

    /**
     * Adopts the given list as the cart and recomputes the total from its ticked items; a null
     * list changes nothing. For example, a ticked item at "19.9" × "2" plus an unticked item gives
     * 39.8, shown as "39.80". Price and quantity are strings, so a non-numeric value throws
     * NumberFormatException here.
     */
    private void getTotalPrice(ArrayList<MyShoppingCartByUserIdJson.data> list) {

        if (list != null) {
            mMyShoppingCartByUserIdJsonData = list;
            mTotalPrice = 0.0;
            for (int i = 0; i < list.size(); i++) {
                MyShoppingCartByUserIdJson.data data = list.get(i);
                if (data.isSelected()) {
                    mTotalPrice = mTotalPrice + Double.parseDouble(data.getMinSalePrice()) *
                            Double.parseDouble(data.getQuantity());
                }
            }
            setTotalPrice();
            if (mYAdapterOfShoppingCar != null) {
                mYAdapterOfShoppingCar.notifyDataSetChanged();
            }
        }
    }


    @OnClick({R.id.ll_back, R.id.ll_selectall, R.id.to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Flips the flag first, then forces every item to the new state. When selecting, the
            // total becomes the sum over all items; when clearing, it becomes 0. With no cart
            // loaded, only the flag, icon and stored total change, and the shown total is not
            // redrawn.
            case R.id.ll_selectall:
                if (IsAllSelected) {
                    IsAllSelected = false;
                    mIvSelect.setImageResource(R.mipmap.address_noselect);
                } else {
                    IsAllSelected = true;
                    mIvSelect.setImageResource(R.mipmap.address_selected);
                }
                mTotalPrice = 0.0;
                if (mMyShoppingCartByUserIdJsonData != null) {
                    for (int j = 0; j < mMyShoppingCartByUserIdJsonData.size(); j++) {
                        MyShoppingCartByUserIdJson.data data = mMyShoppingCartByUserIdJsonData.get(j);
                        if (!IsAllSelected) {

                            data.setSelected(false);
                        } else {
                            data.setSelected(true);
                            mTotalPrice = mTotalPrice + Double.parseDouble(data.getMinSalePrice()) *
                                    Integer.parseInt(data.getQuantity());

                        }


                    }

                    setTotalPrice();
                    if (mYAdapterOfShoppingCar != null) {
                        mYAdapterOfShoppingCar.notifyDataSetChanged();
                    }
                }

                break;
            case R.id.to_pay:
                // Pay collects the ticked items fresh on every click, so the items passed on match
                // what is ticked at that moment.
                mDataToPay = new ArrayList<>();
                if (mMyShoppingCartByUserIdJsonData != null) {
                    for(int i=0;i<mMyShoppingCartByUserIdJsonData.size();i++){
                        MyShoppingCartByUserIdJson.data data = mMyShoppingCartByUserIdJsonData.get(i);
                        if(data.isSelected())
                            mDataToPay.add(data);
                    }
                }

                // If nothing is ticked, a toast appears and no screen opens. Otherwise, only the
                // displayed text resets to 0.00; mTotalPrice keeps its value until the next reload
                // recomputes it.
                if(mDataToPay.size()==0){
                    ToastUtil.showToast(this, "未选择商品");
                }else {
                    Intent intent = new Intent(Activity_shopping_yyb.this, Activity_order_confirmation.class);
                    intent.putExtra("data", mDataToPay);
                    intent.putExtra("mUserId", mUserId);
                    startActivity(intent);
                    mTvTotalPrice.setText("0.00");
                }


                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart each time the screen returns to the foreground, for example after
        // coming back from order confirmation.
        initData();
        // Redraws the stored total at once, before the reload reply arrives.
        setTotalPrice();

    }

    /**
     * Built in a field initializer, so it is tied to the main thread's looper and may touch views.
     * An empty reply text shows the failure toast whatever the what code is.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (TextUtils.isEmpty(msg.obj.toString())) {
                ToastUtil.showToast(Activity_shopping_yyb.this, "操作失败!");
            } else {
                switch (msg.what) {
                    case OK_GETMYSHOPPINGCARTBYUSERID:

                        // Any exception while parsing or summing in this branch, including a bad
                        // number or a missing product type, falls to the catch. The catch shows
                        // the failure text instead of the list.
                        Gson gson = new Gson();
                        try {
                            MyShoppingCartByUserIdJson myShoppingCartByUserIdJson =
                                    gson.fromJson(msg.obj.toString(), MyShoppingCartByUserIdJson.class);
                            mMyShoppingCartByUserIdJsonData = myShoppingCartByUserIdJson.getData();
                            // An absent or empty cart shows the failure text and hides the list.
                            if (mMyShoppingCartByUserIdJsonData == null || mMyShoppingCartByUserIdJsonData.size() == 0) {
                                mTvFailure.setVisibility(View.VISIBLE);
                                mLvListview.setVisibility(View.GONE);
                                mIvSelect.setImageResource(R.mipmap.address_noselect);
                            } else {
                                mTvFailure.setVisibility(View.GONE);
                                mLvListview.setVisibility(View.VISIBLE);
                                mIvSelect.setImageResource(R.mipmap.address_noselect);
                                // Each load starts with select-all cleared, even if every item
                                // arrives already ticked.
                                IsAllSelected = false;
                                //处理底部商品总价
                                mTotalPrice = 0.0;
                                for (int i = 0; i < mMyShoppingCartByUserIdJsonData.size(); i++) {
                                    MyShoppingCartByUserIdJson.data data = mMyShoppingCartByUserIdJsonData.get(i);

                                    // Items whose product type contains "卡" are removed before
                                    // display. After a removal, i-- re-checks the index the next
                                    // item slid into; for example, with [card, B], removing index
                                    // 0 moves B to 0, and i returns to 0.
                                    if (data.getProductType().contains("卡")) {
                                        mMyShoppingCartByUserIdJsonData.remove(i);
                                        i--;
                                    } else if (data.isSelected()) {

                                        mTotalPrice = mTotalPrice + Double.parseDouble(data.getMinSalePrice())
                                                * Double.parseDouble(data.getQuantity());
                                    }
                                }

                                setTotalPrice();
                                // A new adapter is created on every successful load, and its three
                                // callbacks are registered again below.
                                mYAdapterOfShoppingCar = new MyAdapterOfShoppingCar(Activity_shopping_yyb.this,
                                        mMyShoppingCartByUserIdJsonData, mUserId);
                                mLvListview.setAdapter(mYAdapterOfShoppingCar);
                                mYAdapterOfShoppingCar.SetOnDeleteDataListener(new MyAdapterOfShoppingCar.DeleteDataListener() {

                                    @Override
                                    public void DeleteData(final ArrayList<MyShoppingCartByUserIdJson.data> data, int pos, final String mProductId) {

                                        // The item is captured before the dialog opens, so the
                                        // later reply removes this object even if positions have
                                        // shifted by then.
                                        final MyShoppingCartByUserIdJson.data deleteItem = data.get(pos);
                                        //弹出是否删除的弹框
                                        final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(Activity_shopping_yyb.this, true);
                                        //控制弹框显示
                                        myDialogForWarning.setVisibilit(true);


                                        myDialogForWarning.setmTvchange("是否删除商品");

                                        myDialogForWarning.setYesOnclickListener("是", new MyDialogForWarning.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                // The pending entry is stored before the request
                                                // starts, so it exists by the time the reply reaches
                                                // the handler.
                                                mPendingDelete.put(mProductId, deleteItem);
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String urlDelete = "http://shop.example/App/Shoppingcart/DeleteFromMyShoppingCartByUserId";
                                                        try {
                                                            requestToDeleteFromMyShoppingCartByUserId(urlDelete, mUserId, mProductId);
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }).start();

                                                // The total is recomputed from the adapter's list
                                                // right away. The item itself leaves the cart only
                                                // when the delete reply reports success.
                                                getTotalPrice(data);
                                                // Restores full window opacity, which was lowered to
                                                // 0.4 when the dialog opened. The No button does the
                                                // same.
                                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                                lp.alpha = 1f;
                                                getWindow().setAttributes(lp);
                                                getWindow().addFlags(
                                                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                                                myDialogForWarning.dismiss();
                                            }
                                        });

                                        myDialogForWarning.setNoOnclickListener("否", new MyDialogForWarning.onNoOnclickListener() {

                                            @Override
                                            public void onNoClick() {

                                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                                lp.alpha = 1f;
                                                getWindow().setAttributes(lp);
                                                getWindow().addFlags(
                                                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                                                myDialogForWarning.dismiss();
                                            }
                                        });

                                        // While the dialog shows, the activity behind it is dimmed
                                        // by dropping the window alpha to 0.4.
                                        myDialogForWarning.show();
                                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                                        lp.alpha = 0.4f;
                                        getWindow().setAttributes(lp);
                                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                        myDialogForWarning.setCancelable(false);
                                    }
                                });

                                //当点击每个条目上的对勾按钮时,刷新底部总价和全选状态
                                mYAdapterOfShoppingCar.SetOnrefreshByClickListener(new MyAdapterOfShoppingCar.refreshByClickListener() {
                                    @Override
                                    public void refreshByClick(MyShoppingCartByUserIdJson.data data, ArrayList<MyShoppingCartByUserIdJson.data> list) {
                                        // Recomputes the total, then marks select-all only if no
                                        // item is unticked. An empty list leaves "false" absent,
                                        // so it counts as all selected.
                                        getTotalPrice(list);
                                        ArrayList<String> strings = new ArrayList<>();
                                        for (int i = 0; i < list.size(); i++) {
                                            if (!list.get(i).isSelected()) {
                                                strings.add("false");
                                            } else {
                                                strings.add("true");
                                            }
                                        }

                                        if (strings.contains("false")) {
                                            IsAllSelected = false;
                                        } else {
                                            IsAllSelected = true;
                                        }

                                        if (IsAllSelected) {

                                            mIvSelect.setImageResource(R.mipmap.address_selected);
                                        } else {
                                            mIvSelect.setImageResource(R.mipmap.address_noselect);
                                        }
                                    }
                                });

                                //当点击"-,+"按钮时,将数据进行更新,并发送网络请求告知服务器
                                mYAdapterOfShoppingCar.SetOnUpdateDataListener(new MyAdapterOfShoppingCar.UpdateDataListener() {
                                    @Override
                                    public void UpdateData(final ArrayList<MyShoppingCartByUserIdJson.data> data, int pos, final String productId, final int num) {
                                        //通知服务器,更新购物车商品

                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                String urlUpdate = "http://shop.example/App/Shoppingcart/UpdateShoppingcartProdcutNum";
                                                try {
                                                    requestToUpdateShoppingcartProdcutNum(urlUpdate, mUserId, productId, num);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                        getTotalPrice(data);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            mTvFailure.setVisibility(View.VISIBLE);
                            mLvListview.setVisibility(View.GONE);
                            mIvSelect.setImageResource(R.mipmap.address_noselect);
                            e.printStackTrace();
                        }

                        break;
                    // On a reply whose msg contains "成功", the handler looks up the pending item by
                    // the bundle's productid and removes it. It then recomputes the total and
                    // shows the empty text if the cart is now empty. Any other reply shows the
                    // failure toast and reloads the cart.
                    case OK_DELETEFROMMYSHOPPINGCARTBYUSERID:
                        try {
                            Gson gson1 = new Gson();
                            GetDefaultJson getDefaultJson1 = gson1.fromJson(msg.obj.toString(), GetDefaultJson.class);
                            String Msg = getDefaultJson1.getMsg();
                            if (!TextUtils.isEmpty(Msg) && Msg.contains("成功")) {
                                mMyShoppingCartByUserIdJsonData.remove(mPendingDelete.remove(msg.getData().getString("productid")));
                                getTotalPrice(mMyShoppingCartByUserIdJsonData);
                                if (mMyShoppingCartByUserIdJsonData.size() == 0) {
                                    mTvFailure.setVisibility(View.VISIBLE);
                                    mLvListview.setVisibility(View.GONE);
                                    mIvSelect.setImageResource(R.mipmap.address_noselect);
                                }
                                if(mYAdapterOfShoppingCar!=null){
                                    mYAdapterOfShoppingCar.notifyDataSetChanged();
                                }
                                // Nothing follows the switch, so returning here acts like the
                                // break.
                                return;

                            } else {
                                ToastUtil.showToast(Activity_shopping_yyb.this, "操作失败!");
                                initData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Success needs no work here, because the total was already recomputed
                    // locally. Failure shows the toast and reloads the cart to match the server.
                    case OK_UPDATESHOPPINGCARTPRODCUTNUM:

                        try {
                            Gson gson2 = new Gson();
                            GetDefaultJson getDefaultJson2 = gson2.fromJson(msg.obj.toString(), GetDefaultJson.class);
                            String Msg = getDefaultJson2.getMsg();
                            if (!TextUtils.isEmpty(Msg) && Msg.contains("成功")) {


                            } else {
                                ToastUtil.showToast(Activity_shopping_yyb.this, "操作失败!");
                                initData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        break;

                }
            }


        }
    };

    /**
     * Blocking POST with userid, so it must run off the main thread. Only a successful HTTP status
     * posts the body to the handler; otherwise the body is closed and no message is sent.
     */
    private void requestToGetMyShoppingCartByUserId(String url, String userid) throws IOException {

        PostRequest request = OkHttpUtils
                .post(url).tag(this);
        request.cacheKey("GetMyShoppingCartByUserId");
        Response response = request
                .params("userid", userid)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()){
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETMYSHOPPINGCARTBYUSERID,result).sendToTarget();

        } else {
            response.body().close();
        }
    }

    /**
     * Same pattern with productid added. The id also goes into the message's bundle, because the
     * handler uses it to find the pending item rather than reading it from the reply body.
     */
    private void requestToDeleteFromMyShoppingCartByUserId(String url,String userid,String productid) throws IOException {

        PostRequest request = OkHttpUtils
                .post(url).tag(this);
        request.cacheKey("DeleteFromMyShoppingCartByUserId");
        Response response = request
                .params("userid",userid)
                .params("productid",productid)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()){
            String result = response.body().string();
            Message message = mHandler.obtainMessage(OK_DELETEFROMMYSHOPPINGCARTBYUSERID,result);
            Bundle bundle = new Bundle();
            bundle.putString("productid", productid);
            message.setData(bundle);
            message.sendToTarget();

        } else {
            response.body().close();
        }
    }

    /**
     * Sends userid, productid and the new quantity num, and posts a successful reply to the update
     * branch.
     */
    private void requestToUpdateShoppingcartProdcutNum(String url,String userid,String productId,int num) throws IOException {

        PostRequest request = OkHttpUtils
                .post(url).tag(this);
        request.cacheKey("UpdateShoppingcartProdcutNum");
        Response response = request
                .params("userid",userid)
                .params("productid",productId)
                .params("num",num)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()){
            String result = response.body().string();
            mHandler.obtainMessage(OK_UPDATESHOPPINGCARTPRODCUTNUM,result).sendToTarget();

        } else {
            response.body().close();
        }
    }
}
