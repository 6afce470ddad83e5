/*
 * Shows the user's shopping cart: it loads the cart from the server, lists it through
 * MyAdapterOfShoppingCar, keeps a running total of selected items, and sends deletions and
 * quantity changes back. Each HTTP call blocks on a new thread and posts its raw response body to
 * mHandler, which parses it and updates views only while the view exists. The cart list, the
 * select-all flag and mTotalPrice are shared by the click handler, the adapter callbacks and the
 * handler, so each path rebuilds the total after changing items or selections. A pending-delete
 * map links each delete reply back to its cart item by product id.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_yyb.Activity_order_confirmation;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;
import com.tellator.www.yyb.adapter_yyb.MyAdapterOfShoppingCar;
import com.tellator.www.yyb.bean_yyb.GetDefaultJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Response;

/**
 * 商品
 */

public class fragment_commodity_yyb extends Fragment {
    /**
     * Filled by the ViewBinder in onCreateView and set back to null in onDestroyView, so these
     * fields are usable only while the view exists.
     */
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head)
    LinearLayout mLlHead;
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    @Bind(R.id.tv_failure)
    TextView mTvFailure;
    @Bind(R.id.iv_select)
    ImageView mIvSelect;
    @Bind(R.id.ll_selectall)
    LinearLayout mLlSelectall;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.to_pay)
    Button mToPay;
    @Bind(R.id.ll_foot)
    LinearLayout mLlFoot;
    /**
     * The current cart as last parsed, with card-type items filtered out; it is passed to the
     * adapter when one is created, and getTotalPrice replaces it with whatever list it is given.
     */
    private ArrayList<MyShoppingCartByUserIdJson.data> mMyShoppingCartByUserIdJsonData;
    /**
     * Rebuilt on every pay click from the selected items and handed to the order confirmation
     * screen.
     */
    private ArrayList<MyShoppingCartByUserIdJson.data> mDataToPay;
    String mUserId;
    /**
     * Message codes for mHandler, one per server call; each reply arrives under its code with the
     * raw body as obj.
     */
    private final static int OK_GETMYSHOPPINGCARTBYUSERID=1;
    private final static int OK_DELETEFROMMYSHOPPINGCARTBYUSERID=2;
    private final static int OK_UPDATESHOPPINGCARTPRODCUTNUM=3;
    private MyAdapterOfShoppingCar mYAdapterOfShoppingCar;
    /**
     * Sum of price times quantity over selected items, always rebuilt from zero rather than
     * adjusted step by step.
     */
    private Double mTotalPrice = 0.00;
    /**
     * Items the user confirmed for deletion, keyed by product id, kept until that id's server
     * reply arrives so the matching item can be removed locally.
     */
    private final HashMap<String, MyShoppingCartByUserIdJson.data> mPendingDelete = new HashMap<>();
    /**
     * Kept in step with the items' selections by the refreshByClick callback and reset to false on
     * every successful load.
     */
    private boolean IsAllSelected = false;//全选按钮,默认不全选

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires the host activity to be MainActivity_yyb; any other host fails this cast. The
        // id read here is sent with every request.
        mUserId = ((MainActivity_yyb) activity).getUserId_2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_yyb, container, false);
        // Binds the annotated fields to this layout's views and wires the select-all and pay
        // clicks to onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        // Starts the first cart load; onResume calls initData as well, so a load also runs every
        // time the fragment resumes.
        initData();

    }

    private void initData() {
        // The request blocks, so it runs off the main thread. On an IOException an empty string is
        // posted, which the handler reports as a failed operation; a non-successful HTTP status
        // posts nothing and leaves the screen as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetMyShoppingCartByUserId("http://shop.example/App/Shoppingcart/GetMyShoppingCartByUserId", mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(OK_GETMYSHOPPINGCARTBYUSERID, "").sendToTarget();
                }
            }
        }).start();
    }

    private void initUI() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; mHandler checks getView() before using them, since a request
        // started earlier can still reply after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();

    }

    /**
     * 设置底部商品总价
     */
    private void setTotalPrice() {
        // The Double is unboxed for the comparison with 0, so exactly 0.0 shows "0.00"; any other
        // total goes through the two-decimal pattern, e.g. 59.699999… from 3 × 19.9 shows "59.70".
        if(mTotalPrice==0){
            mTvTotalPrice.setText("0.00");
        }else {
            DecimalFormat df = new DecimalFormat("0.00");
            mTvTotalPrice.setText(df.format(mTotalPrice));
        }
    }

    /**
     * 获得总价的方法
     * @param mQuoteData
     */
    private void getTotalPrice(ArrayList<MyShoppingCartByUserIdJson.data> mQuoteData) {
        // A null list leaves everything unchanged. Otherwise the list becomes the fragment's
        // current cart and the total is rebuilt: a selected item at price "19.9" with quantity "3"
        // plus an unselected one at "5" × "2" gives 59.7. Prices and quantities are strings, so a
        // non-numeric value throws NumberFormatException here.
        if (mQuoteData != null) {
            mMyShoppingCartByUserIdJsonData = mQuoteData;
            mTotalPrice = 0.00;//每次赋值之前都要初始化
            for (int i = 0; i < mQuoteData.size(); i++) {
                MyShoppingCartByUserIdJson.data data = mQuoteData.get(i);
                //如果数据中的某一项是选中状态,就算价格,否则就不算
                if (data.isSelected()) {
                    mTotalPrice += Double.parseDouble(data.getMinSalePrice()) * Double.parseDouble(data.getQuantity());
                }
            }
            setTotalPrice();

            // No adapter exists until a load has succeeded.
            if (mYAdapterOfShoppingCar != null) {
                mYAdapterOfShoppingCar.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shared handler for the select-all row and the pay button, reached through the ViewBinder's
     * debouncing listeners.
     */
    @OnClick({R.id.ll_selectall, R.id.to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selectall:
                // With no cart loaded the click does nothing, not even toggling the flag.
                if (mMyShoppingCartByUserIdJsonData != null) {
                    if (IsAllSelected) {//如果全选标致为true
                        IsAllSelected = false;
                        mIvSelect.setImageResource(R.mipmap.address_noselect);
                    } else {
                        IsAllSelected = true;
                        mIvSelect.setImageResource(R.mipmap.address_selected);
                    }
                    //重新走一遍数据，按全选标志设置每一项的选中状态
                    mTotalPrice = 0.00;
                    // Applies the new flag to every item. Deselecting leaves the total at zero;
                    // selecting adds each item's price times quantity, and on this path the
                    // quantity is parsed with Integer.parseInt, so it must be a whole-number
                    // string.
                    for (int i = 0; i < mMyShoppingCartByUserIdJsonData.size(); i++) {
                        MyShoppingCartByUserIdJson.data data = mMyShoppingCartByUserIdJsonData.get(i);
                        if (!IsAllSelected) {//如果为未选中状态
                            data.setSelected(false);
                        } else {
                            //设置已选中的标致为“选中”
                            data.setSelected(true);
                            mTotalPrice += Double.parseDouble(data.getMinSalePrice()) * Integer.parseInt(data.getQuantity());
                        }
                    }
                    setTotalPrice();
                    if (mYAdapterOfShoppingCar != null) {
                        //刷新适配器
                        mYAdapterOfShoppingCar.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.to_pay:
                // A new list on each click, so items from an earlier pay attempt never carry over.
                mDataToPay = new ArrayList<>();
                if (mMyShoppingCartByUserIdJsonData != null) {
                    for (int i = 0; i < mMyShoppingCartByUserIdJsonData.size(); i++) {
                        MyShoppingCartByUserIdJson.data data = mMyShoppingCartByUserIdJsonData.get(i);
                        if (data.isSelected()){
                            mDataToPay.add(data);
                        }
                    }
                }
                if (mDataToPay.size()==0){
                    ToastUtil.showToast(getContext(),"未选择商品");
                }else {
                    Intent intent = new Intent(getContext(), Activity_order_confirmation.class);
                    // Passes the selected items under "data" and the user id under "mUserId" to
                    // the confirmation screen.
                    intent.putExtra("data", mDataToPay);

                    intent.putExtra("mUserId", mUserId);
                    startActivity(intent);
                    // Only the label is reset; item selections and mTotalPrice stay as they are
                    // until the next reload or recompute.
                    mTvTotalPrice.setText("0.00");
                }
                break;
        }
    }
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the fragment; every view update from the network threads goes through here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops replies that arrive after the view was destroyed, when the bound fields are
            // null.
            if (getView() == null) return;
            // Every sender passes a String, so obj is non-null; an empty one, which comes from the
            // IOException path of initData, is reported as a failure whatever the message code.
            if (TextUtils.isEmpty(msg.obj.toString())) {
                ToastUtil.showToast(getContext(), "操作失败!");
            } else {
                switch (msg.what) {
                    case OK_GETMYSHOPPINGCARTBYUSERID:
                        try {
                            Gson gson = new Gson();
                            // Any parse or field error in this case falls to the catch below,
                            // which shows the empty-cart view.
                            MyShoppingCartByUserIdJson myShoppingCartByUserIdJson = gson.fromJson(msg.obj.toString(), MyShoppingCartByUserIdJson.class);
                            mMyShoppingCartByUserIdJsonData = myShoppingCartByUserIdJson.getData();
                            //判断是否有数据,如果没有数据，进行提示
                            if (mMyShoppingCartByUserIdJsonData == null || mMyShoppingCartByUserIdJsonData.size() == 0) {
                                // An empty or missing cart shows the failure text in place of the
                                // list.
                                mTvFailure.setVisibility(View.VISIBLE);
                                mLvListview.setVisibility(View.GONE);
                                mIvSelect.setImageResource(R.mipmap.address_noselect);
                            }else{
                                mTvFailure.setVisibility(View.GONE);
                                mLvListview.setVisibility(View.VISIBLE);
                                mIvSelect.setImageResource(R.mipmap.address_noselect);
                                // A fresh load turns select-all off, then rebuilds the total from
                                // the selected flags in the server's data.
                                IsAllSelected = false;
                                mTotalPrice = 0.00;
                                for (int i = 0; i < mMyShoppingCartByUserIdJsonData.size(); i++) {
                                    MyShoppingCartByUserIdJson.data data = mMyShoppingCartByUserIdJsonData.get(i);
                                    // Removes items whose product type contains 卡 and steps i back
                                    // so the item that shifted into slot i is checked too: for
                                    // [card, B], removing at index 0 sets i to -1, and the loop's
                                    // increment revisits index 0, now B. A null product type
                                    // throws and lands in the catch.
                                    if (data.getProductType().contains("卡")){
                                        mMyShoppingCartByUserIdJsonData.remove(i);
                                        i--;
                                    }else {
                                        if (data.isSelected()) {
                                            mTotalPrice += Double.parseDouble(data.getMinSalePrice()) * Double.parseDouble(data.getQuantity());
                                        }
                                    }
                                }
                                setTotalPrice();
                                // Every successful load creates a new adapter and attaches new
                                // listeners, replacing the previous ones.
                                mYAdapterOfShoppingCar = new MyAdapterOfShoppingCar(getContext(), mMyShoppingCartByUserIdJsonData, mUserId);
                                mLvListview.setAdapter(mYAdapterOfShoppingCar);
                                //线程回调实现删除数据
                                mYAdapterOfShoppingCar.SetOnDeleteDataListener(new MyAdapterOfShoppingCar.DeleteDataListener() {
                                    @Override
                                    public void DeleteData(final ArrayList<MyShoppingCartByUserIdJson.data> mDatas, int pos,final String mProductId) {
                                        // The item object is captured now, before the dialog
                                        // opens, so the confirm path records the object itself
                                        // rather than a position.
                                        final MyShoppingCartByUserIdJson.data deleteItem = mDatas.get(pos);
                                        final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(getActivity(), true);
                                        myDialogForWarning.setVisibilit(true);
                                        myDialogForWarning.setmTvchange("是否删除商品");
                                        myDialogForWarning.setYesOnclickListener("是",new MyDialogForWarning.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                // Recorded before the request so the reply handler
                                                // can find the item by product id; the item stays in
                                                // the list until the server confirms.
                                                mPendingDelete.put(mProductId, deleteItem);
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // An IOException is only printed: no message is
                                                            // sent, so the item stays in both the list and
                                                            // mPendingDelete.
                                                            requestToDeleteFromMyShoppingCartByUserId("http://shop.example/App/Shoppingcart/DeleteFromMyShoppingCartByUserId", mUserId, mProductId);
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }).start();
                                                // Runs at once, before the server replies, so at
                                                // this point the list still holds the item being
                                                // deleted.
                                                getTotalPrice(mDatas);
                                                // Restores the full window opacity that was lowered
                                                // to 0.4 when the dialog opened; the No path does
                                                // the same.
                                                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                                                lp.alpha = 1.0f;
                                                getActivity().getWindow().setAttributes(lp);
                                                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                                myDialogForWarning.dismiss();
                                            }
                                        });
                                        myDialogForWarning.setNoOnclickListener("否",new MyDialogForWarning.onNoOnclickListener() {
                                            @Override
                                            public void onNoClick() {
                                                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                                                lp.alpha = 1.0f;
                                                getActivity().getWindow().setAttributes(lp);
                                                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                                myDialogForWarning.dismiss();}
                                        });
                                        myDialogForWarning.show();
                                        // Dims the activity window behind the dialog; because the
                                        // dialog is not cancelable, only Yes or No close it and
                                        // restore the alpha.
                                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                                        lp.alpha = 0.4f;
                                        getActivity().getWindow().setAttributes(lp);
                                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                        myDialogForWarning.setCancelable(false);
                                    }
                                });

                                mYAdapterOfShoppingCar.SetOnrefreshByClickListener(new MyAdapterOfShoppingCar.refreshByClickListener() {
                                    @Override
                                    public void refreshByClick(MyShoppingCartByUserIdJson.data needRefreshData, final ArrayList<MyShoppingCartByUserIdJson.data> mDatas) {
                                        // Rebuilds the total, then derives the select-all flag
                                        // from the items: any unselected item turns it off. An
                                        // empty list holds no "false" and so counts as all
                                        // selected.
                                        getTotalPrice(mDatas);
                                        ArrayList<String> SelectedStatusNums = new ArrayList<>();
                                        for (int i = 0; i < mDatas.size(); i++) {//遍历datas


                                            // Each item adds "true" or "false"; e.g. selections
                                            // true, false, true give a list containing "false", so
                                            // IsAllSelected becomes false.
                                            if (!mDatas.get(i).isSelected()){//如果選中的狀態是false,就add進去false
                                                SelectedStatusNums.add("false");
                                            }else{
                                                SelectedStatusNums.add("true");

                                            }

                                        }
                                        //遍历数据如果有一项为false则说明有一项未选,就不满足全选,返回非全选状态
                                        if (SelectedStatusNums.contains("false")) {
                                            IsAllSelected = false;
                                        } else {
                                            IsAllSelected = true;
                                        }
                                        //如果是全选状态，则把全选设置为选中
                                        if (IsAllSelected) {
                                            // The select-all icon always mirrors the flag just
                                            // derived.
                                            mIvSelect.setImageResource(R.mipmap.address_selected);
                                        } else {//反之则是非选中
                                            mIvSelect.setImageResource(R.mipmap.address_noselect);
                                        }

                                    }
                                });
                                //线程回调实现：更新商品数量
                                mYAdapterOfShoppingCar.SetOnUpdateDataListener(new MyAdapterOfShoppingCar.UpdateDataListener() {
                                    @Override
                                    public void UpdateData(ArrayList<MyShoppingCartByUserIdJson.data> mQuoteData, int pos, final String productId, final int num) {
                                        // Sends the new quantity for productId in the background;
                                        // the total is rebuilt from mQuoteData immediately without
                                        // waiting for the reply, and an IOException is only
                                        // printed.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    requestToUpdateShoppingcartProdcutNum("http://shop.example/App/Shoppingcart/UpdateShoppingcartProdcutNum", mUserId, productId,num);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                        getTotalPrice(mQuoteData);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or filtering shows the empty-cart view.
                            mTvFailure.setVisibility(View.VISIBLE);
                            mLvListview.setVisibility(View.GONE);
                            mIvSelect.setImageResource(R.mipmap.address_noselect);
                            e.printStackTrace();
                        }
                        break;
                    case OK_DELETEFROMMYSHOPPINGCARTBYUSERID:
                        try{
                            Gson gson = new Gson();
                            GetDefaultJson getDefaultJson  = gson.fromJson(msg.obj.toString(),GetDefaultJson.class);
                            String msg_delete = getDefaultJson.getMsg();
                            if (!TextUtils.isEmpty(msg_delete) && msg_delete.contains("成功")){
                                // Takes the pending item for the product id carried in the reply's
                                // Bundle and removes that object from the cart. An id with no
                                // pending entry yields null, which removes nothing unless the list
                                // holds a null element.
                                mMyShoppingCartByUserIdJsonData.remove(mPendingDelete.remove(msg.getData().getString("productid")));
                                getTotalPrice(mMyShoppingCartByUserIdJsonData);
                                // A cart emptied by this delete switches to the failure text, as
                                // on load.
                                if (mMyShoppingCartByUserIdJsonData.size()==0){
                                    mTvFailure.setVisibility(View.VISIBLE);
                                    mLvListview.setVisibility(View.GONE);
                                    mIvSelect.setImageResource(R.mipmap.address_noselect);
                                }
                                if (mYAdapterOfShoppingCar != null) {
                                    mYAdapterOfShoppingCar.notifyDataSetChanged();
                                }
                            }else{
                                // A reply without 成功 shows a failure toast and reloads the cart so
                                // the screen matches the server; the entry stays in
                                // mPendingDelete.
                                ToastUtil.showToast(getContext(), "操作失败!");
                                initData();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case OK_UPDATESHOPPINGCARTPRODCUTNUM:
                        try{
                            Gson gson = new Gson();
                            GetDefaultJson getDefaultJson  = gson.fromJson(msg.obj.toString(),GetDefaultJson.class);
                            String msg_update = getDefaultJson.getMsg();
                            // Success needs no action because the total was already updated
                            // locally; a failure reloads the cart so quantities return to the
                            // server's values.
                            if (!TextUtils.isEmpty(msg_update) && msg_update.contains("成功")){

                            }else{
                                ToastUtil.showToast(getContext(), "操作失败!");
                                initData();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;


                }
            }
        }
    };
    /**
     * 获得我的购物车产品列表
     * @param url
     * @param userId
     * @throws IOException
     */
    private void requestToGetMyShoppingCartByUserId(String url, String userId) throws IOException {
        // Blocking POST with the user id, so it must run off the main thread. A successful
        // response posts its body under OK_GETMYSHOPPINGCARTBYUSERID; otherwise the body is closed
        // and nothing is posted.
        Response response = OkHttpUtils
                .post(url)//
                .tag(this)//
                .cacheKey("GetMyShoppingCartByUserId")
                .params("userid", userId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETMYSHOPPINGCARTBYUSERID, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * 从我的购物车列表中删除某产品
     * @param url
     * @param userId
     * @param productid
     * @throws IOException
     */
    private void requestToDeleteFromMyShoppingCartByUserId(String url,String userId,String productid) throws IOException {
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("DeleteFromMyShoppingCartByUserId")
                .params("userid",userId).params("productid",productid)
                .cacheMode(CacheMode.DEFAULT).execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // The product id travels in the message's Bundle so the handler can match the reply to
            // its entry in mPendingDelete.
            Message message = mHandler.obtainMessage(OK_DELETEFROMMYSHOPPINGCARTBYUSERID, result);
            Bundle bundle = new Bundle();
            bundle.putString("productid", productid);
            message.setData(bundle);
            message.sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * 更新购物车产品数量
     * @param url
     * @param userId
     * @param productId
     * @param num
     * @throws IOException
     */
    private void requestToUpdateShoppingcartProdcutNum(String url, String userId, String productId, int num) throws IOException {
        // num is sent as the new quantity. A non-successful status only closes the body and posts
        // nothing, so the handler never learns of it.
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("UpdateShoppingcartProdcutNum")
                .params("userid",userId).params("productid",productId).params("num",num)
                .cacheMode(CacheMode.DEFAULT).execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_UPDATESHOPPINGCARTPRODCUTNUM, result).sendToTarget();
        } else {
            response.body().close();
        }
    }
}
