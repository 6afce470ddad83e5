/*
 * Lets the user pick or create an invoice title during order checkout and hands the choice back to
 * an order confirmation screen. onCreate copies the order state from the incoming intent, sets the
 * default choices (personal title, with invoice, saved list shown) and starts a background POST
 * that loads the user's saved invoice titles. Network calls run on worker threads and deliver
 * their raw JSON to mHandler, which parses it on the main thread and either fills the list or,
 * after a successful add, leaves. The back control, a list tap, confirm and a successful add all
 * end in setFinishPage, which restarts the confirmation screen with the order extras and finishes
 * this one.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.AddAInvoiceJson;
import com.tellator.www.yyb.bean_yyb.GetAllInvoiceJson;
import com.tellator.www.yyb.bean_yyb.GetGiftCarJson;
import com.tellator.www.yyb.bean_yyb.GetMyValidatedCouponJson;
import com.tellator.www.yyb.bean_yyb.GetUserAddressJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_invoice extends AppCompatActivity {

    /**
     * Both codes are message what values sent by the request methods and switched on in mHandler.
     */
    private static final int OK_ADDAINVOICE = 1;//添加发票
    private static final int OK_GETALLINVOICE = 2;//显示所有的发票
    @Bind(R.id.tv_order_state)
    TextView mTvOrderState;
    @Bind(R.id.rb_person)
    ImageView mRbPerson;
    @Bind(R.id.ll_person)
    LinearLayout mLlPerson;
    @Bind(R.id.rb_company)
    ImageView mRbCompany;
    @Bind(R.id.ll_company)
    LinearLayout mLlCompany;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.ml_listview)
    MyListView mMlListview;
    @Bind(R.id.ll_show_all_invoice)
    LinearLayout mLlShowAllInvoice;
    @Bind(R.id.ll_company_invoice_detail)
    LinearLayout mLlCompanyInvoiceDetail;
    @Bind(R.id.iv_no_invoice)
    ImageView mIvNoInvoice;
    @Bind(R.id.iv_particulars)
    ImageView mIvParticulars;
    @Bind(R.id.ll_particulars)
    LinearLayout mLlParticulars;
    @Bind(R.id.ll_no_invoice)
    LinearLayout mLlNoInvoice;
    @Bind(R.id.et_company_name)
    EditText mEtCompanyName;
    @Bind(R.id.et_company_no)
    EditText mEtCompanyNo;
    @Bind(R.id.bt_cancel)
    Button mBtCancel;
    @Bind(R.id.bt_confirm)
    Button mBtConfirm;
    @Bind(R.id.ll_add_invoice)
    LinearLayout mLlAddInvoice;
    @Bind(R.id.bt_add_invoice)
    Button mBtAddInvoice;
    /**
     * True while the personal option is selected; set only by setPorC and read by the confirm
     * branch.
     */
    private boolean mIsPerson;
    /**
     * True while the no-invoice option is selected; set only by setNorY. With it, confirm returns
     * a null id for either title type.
     */
    private boolean mIsNoInvoice;
    private String mUserId;
    private String mProductid;
    private MyAdapter mYAdapter;
    private String mCompanyName;
    private String mCompanyNo;
    private AddAInvoiceJson.Data mAddAInvoiceJsonData;
    /**
     * Id handed back as the "invoiceId" extra; it starts as the incoming extra, so leaving through
     * the back control returns the previous choice unchanged, and the adapter marks the list row
     * whose id equals it.
     */
    private String mInvoiceId;
    /**
     * Selects the confirmation screen to return to: "car" picks Activity_order_confirmation_card,
     * any other non-null value Activity_order_confirmation, and null makes setFinishPage do
     * nothing.
     */
    private String mChoose;
    private GetUserAddressJson.UserAddress mUserAddress;
    private ArrayList<GetAllInvoiceJson.Data> mGetAllInvoiceJsonData;

    /**
     * Created on the main thread as a field initializer, so handleMessage runs there; the worker
     * threads send their response bodies to it, which keeps the Gson parsing and view updates on
     * the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null or empty body is reported as no data and skips parsing for both message
            // types.
            if (msg.obj == null || TextUtils.isEmpty("" + msg.obj.toString())) {
                ToastUtil.showToast(Activity_invoice.this, "当前无数据");
                return;
            }
            switch (msg.what) {
                case OK_ADDAINVOICE:
                    try {
                        Gson mGson = new Gson();
                        AddAInvoiceJson mAddAInvoiceJson = mGson.fromJson(msg.obj.toString(), AddAInvoiceJson.class);
                        String state = mAddAInvoiceJson.getState();
                        mAddAInvoiceJsonData = mAddAInvoiceJson.getData();
                        // Only a "success" state with a non-null data object leads on; any other
                        // reply leaves the form open with no message, and a body Gson cannot parse
                        // ends in the catch.
                        if (!TextUtils.isEmpty(state) && state.equals("success")) {
                            if (mAddAInvoiceJsonData != null) {
                                ToastUtil.showToast(Activity_invoice.this, "添加发票成功!");
                                // The new title's id becomes the selection returned by
                                // setFinishPage, so a successful add leaves the screen at once
                                // instead of going back to the list.
                                mInvoiceId = mAddAInvoiceJsonData.getF_Id();
                                setFinishPage();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case OK_GETALLINVOICE:
                    try {
                        Gson mGson = new Gson();
                        GetAllInvoiceJson mGetAllInvoiceJson = mGson.fromJson(msg.obj.toString(), GetAllInvoiceJson.class);
                        String state = mGetAllInvoiceJson.getState();
                        // The list field is assigned before the state check; the item-click
                        // handler indexes this field by row position.
                        mGetAllInvoiceJsonData = mGetAllInvoiceJson.getData();
                        if (!TextUtils.isEmpty(state) && state.equals("success")) {
                            // A new adapter is built for each reply rather than updating the old
                            // one; its rows compare their ids with mInvoiceId to show the
                            // selection mark.
                            mYAdapter = new MyAdapter(mGetAllInvoiceJsonData);
                            mMlListview.setAdapter(mYAdapter);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };
    private ArrayList<MyShoppingCartByUserIdJson.data> mData;
    private ArrayList<GetGiftCarJson.Data> mGiftCardList;
    private ArrayList<GetMyValidatedCouponJson.data> mCouponidList;
    private String mTotalPrice;
    private String mF_id;
    private String mStatu;
    private String mProdectStr;
    private String mPersoninvoice;
    private String mAppointmentTime;
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Binding must follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        //获取上个界面的数据
        mUserId = intent.getStringExtra("mUserId");
        mProductid = intent.getStringExtra("mProductid");
        mChoose = intent.getStringExtra("choose");
        mInvoiceId = intent.getStringExtra("invoiceId");

        mProdectStr = intent.getStringExtra("mProdectStr");

        //预约时间
        mAppointmentTime = intent.getStringExtra("AppointmentTime");
        // These serializable extras are carried through untouched and copied back by
        // setFinishPage; each is null if the caller did not send it.
        mData = (ArrayList<MyShoppingCartByUserIdJson.data>) intent.getSerializableExtra("mData");
        mUserAddress = (GetUserAddressJson.UserAddress) intent.getSerializableExtra("userAddress");
        mCouponidList = (ArrayList<GetMyValidatedCouponJson.data>) intent.getSerializableExtra("CouponidList");
        mGiftCardList = (ArrayList<GetGiftCarJson.Data>) intent.getSerializableExtra("giftCardList");
        mTotalPrice = intent.getStringExtra("mTotalPrice");
        // initUI runs before initData so the default choices and list visibility are in place
        // before the load thread can deliver a reply.
        initUI();
        initData();
    }

    private void initData() {
        // The request blocks on execute, so it runs on its own thread; a network failure is only
        // printed and the list stays empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetAllInvoice("http://shop.example/web/InvoiceTitle/GetAllInvoice", mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Tapping a row takes that title's id as the choice and leaves immediately, with no
        // confirm step for saved titles.
        mMlListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetAllInvoiceJson.Data mData1 = mGetAllInvoiceJsonData.get(position);
                mInvoiceId = mData1.getF_Id();
                setFinishPage();
            }
        });
    }

    private void initUI() {
        mTvTitleName.setText("发票信息");
        // Defaults: personal title, with invoice (setNorY(1) clears mIsNoInvoice), and the saved
        // list shown with the add form hidden.
        setPorC(0);
        setNorY(1);
        setShow(1);
    }

    /**
     * Handles the eight views wired in the binder, distinguished by view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_person, R.id.ll_company, R.id.ll_no_invoice, R.id.ll_particulars, R.id.bt_cancel, R.id.bt_confirm, R.id.bt_add_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                setFinishPage();
                break;
            case R.id.ll_person:
                setPorC(0);
                break;
            case R.id.ll_company:
                setPorC(1);
                break;
            case R.id.ll_no_invoice:
                setNorY(0);
                break;
            case R.id.ll_particulars:
                setNorY(1);
                break;
            case R.id.bt_cancel:
                setShow(1);
                break;
            case R.id.bt_confirm:
                // Confirm resolves to three outcomes: no invoice gives a null id for either title
                // type, personal with invoice gives the fixed id below, and company with invoice
                // creates a title on the server.
                if (mIsPerson) {
                    if (mIsNoInvoice) {
                        mInvoiceId = null;
                        setFinishPage();
                    } else {
                        //个人发票使用固定的空 id
                        mInvoiceId = "00000000-0000-0000-0000-00000000000";
                        setFinishPage();
                    }
                } else {
                    // The company fields are read even when no invoice is chosen, but they are
                    // validated only when an invoice is wanted; an empty name with no invoice
                    // still finishes with a null id.
                    mCompanyName = mEtCompanyName.getText().toString();
                    mCompanyNo = mEtCompanyNo.getText().toString();
                    if (!mIsNoInvoice) {
                        if (TextUtils.isEmpty(mCompanyName)) {
                            ToastUtil.showToast(this, "请填写公司名称!");
                            return;
                        }
                        if (TextUtils.isEmpty(mCompanyNo)) {
                            ToastUtil.showToast(this, "请填写公司纳税人识别号!");
                            return;
                        }
                    }
                    if (mIsNoInvoice) {
                        mInvoiceId = null;
                        setFinishPage();
                        break;
                    }
                    // The add request blocks, so it runs off the main thread; its reply arrives in
                    // mHandler as OK_ADDAINVOICE.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Type "1" and an empty keyValue are sent for every company title
                                // created from this form.
                                requestToAddAInvoice("http://shop.example/web/invoiceTitle/AddAInvoice", mUserId, "1", mCompanyName, mCompanyNo, "");
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Posting through the handler shows the toast on the main thread;
                                // a non-success HTTP status takes no such path and shows nothing.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(Activity_invoice.this, "添加发票失败，请检查网络!");
                                    }
                                });
                            }
                        }
                    }).start();

                }
                break;
            case R.id.bt_add_invoice:
                // Switching to the add form hides the list; cancel reverses this through
                // setShow(1).
                setShow(0);
                break;
        }
    }

    /**
     * 1 shows the saved list and hides the add form with its cancel and confirm buttons, 0 does
     * the reverse; any other value changes nothing.
     */
    private void setShow(int i) {
        if (i == 1) {
            mLlAddInvoice.setVisibility(View.GONE);
            mBtCancel.setVisibility(View.GONE);
            mBtConfirm.setVisibility(View.GONE);
            mLlShowAllInvoice.setVisibility(View.VISIBLE);
        }
        if (i == 0) {
            mLlShowAllInvoice.setVisibility(View.GONE);
            mLlAddInvoice.setVisibility(View.VISIBLE);
            mBtCancel.setVisibility(View.VISIBLE);
            mBtConfirm.setVisibility(View.VISIBLE);
        }
    }

    private void setFinishPage() {
        // Without a choose extra nothing happens, so neither the back control nor a selection
        // leaves the screen.
        if (mChoose != null) {
            Intent intent = null;
            if (mChoose.equals("car")) {
                // The confirmation instance recorded in the static field is finished before a
                // fresh one is started, so that screen is rebuilt from the extras below rather
                // than resumed.
                if(Activity_order_confirmation_card.instance!=null){
                    Activity_order_confirmation_card.instance.finish();
                }
                intent = new Intent(this, Activity_order_confirmation_card.class);
            } else {
                if(Activity_order_confirmation.instance!=null){
                    Activity_order_confirmation.instance.finish();
                }
                intent = new Intent(this, Activity_order_confirmation.class);
            }
            // The extras mirror the ones read in onCreate, with invoiceId carrying the choice made
            // here; orderInput is passed straight from this screen's own intent.
            intent.putExtra("mUserId", mUserId);
            intent.putExtra("mProdectStr", mProdectStr);
            intent.putExtra("mData", mData);
            intent.putExtra("mProductid", mProductid);
            intent.putExtra("userAddress", mUserAddress);
            intent.putExtra("invoiceId", mInvoiceId);
            intent.putExtra("Personinvoice", mPersoninvoice);

            intent.putExtra("CouponidList", mCouponidList);
            intent.putExtra("giftCardList", mGiftCardList);
            intent.putExtra("mTotalPrice", mTotalPrice);

            intent.putExtra("AppointmentTime", mAppointmentTime);
            intent.putExtra("orderInput", getIntent().getBundleExtra("orderInput"));

            startActivity(intent);
            // Finishing removes this screen, so back from the confirmation screen does not return
            // here.
            finish();
        }
    }

    /**
     * Both marks are reset first so exactly one option shows as selected; 0 means personal, any
     * other value company, and only company shows the name and taxpayer number fields.
     */
    private void setPorC(int i) {
        mRbPerson.setImageResource(R.mipmap.address_noselect);
        mRbCompany.setImageResource(R.mipmap.address_noselect);
        if (i == 0) {
            mIsPerson = true;
            mRbPerson.setImageResource(R.mipmap.address_selected);
            mLlCompanyInvoiceDetail.setVisibility(View.GONE);
        } else {
            mIsPerson = false;
            mRbCompany.setImageResource(R.mipmap.address_selected);
            mLlCompanyInvoiceDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as setPorC: 0 selects no invoice, any other value selects the invoice option.
     */
    private void setNorY(int i) {
        mIvNoInvoice.setImageResource(R.mipmap.address_noselect);
        mIvParticulars.setImageResource(R.mipmap.address_noselect);
        if (i == 0) {
            mIsNoInvoice = true;
            mIvNoInvoice.setImageResource(R.mipmap.address_selected);
        } else {
            mIsNoInvoice = false;
            mIvParticulars.setImageResource(R.mipmap.address_selected);
        }
    }

    //添加发票
    private void requestToAddAInvoice(String url, String userId, String type, String name,
                                      String TaxpayerNumber, String keyValue) throws IOException {
        // Builds a form POST tagged with this activity and cached under a fixed key; execute below
        // sends it synchronously on the calling thread.
        PostRequest mRequest = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("AddAInvoice")
                .params("userId", userId)
                .params("type", type)
                .params("name", name)
                .params("TaxpayerNumber", TaxpayerNumber)
                .params("keyValue", keyValue)
                .cacheMode(CacheMode.DEFAULT);
        Response response = mRequest.execute();
        // Only a successful status hands the body text to the handler; otherwise the body is
        // closed to release the connection and the caller gets nothing.
        if (response.isSuccessful()) {
            String str = response.body().string();
            mHandler.obtainMessage(OK_ADDAINVOICE, str).sendToTarget();
        } else {
            response.body().close();
        }

    }

    //获取到自己所有的发票
    private void requestToGetAllInvoice(String url, String userId) throws IOException {
        // Same flow as requestToAddAInvoice with only the user id as a parameter; the reply goes
        // to the handler as OK_GETALLINVOICE.
        PostRequest mRequest = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetAllInvoice")
                .params("userId", userId)
                .cacheMode(CacheMode.DEFAULT);
        Response response = mRequest.execute();
        if (response.isSuccessful()) {
            String str = response.body().string();
            mHandler.obtainMessage(OK_GETALLINVOICE, str).sendToTarget();
        } else {
            response.body().close();
        }

    }

    /**
     * Holds a row's child views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView mTvName;
        TextView mTvId;
        LinearLayout mLlId;
        ImageView mIvSelect;
    }

    private class MyAdapter extends BaseAdapter {
        private final ArrayList<GetAllInvoiceJson.Data> list;

        public MyAdapter(ArrayList<GetAllInvoiceJson.Data> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        /**
         * The row position doubles as the item id.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder mViewholder;
            // A null view means no recycled row is available, so a new row is inflated and its
            // holder stored as the tag; otherwise the holder is read back from the tag.
            if (view == null) {
                mViewholder = new ViewHolder();
                view = View.inflate(Activity_invoice.this, R.layout.activity_my_all_invoice_list_item, null);
                mViewholder.mTvName = (TextView) view.findViewById(R.id.tv_name);
                mViewholder.mTvId = (TextView) view.findViewById(R.id.tv_id);
                mViewholder.mLlId = (LinearLayout) view.findViewById(R.id.ll_id);
                mViewholder.mIvSelect = (ImageView) view.findViewById(R.id.iv_select);
                view.setTag(mViewholder);
            } else {
                mViewholder = (ViewHolder) view.getTag();
            }
            GetAllInvoiceJson.Data mData1 = list.get(i);
            // The selected flag is recomputed on every bind from mInvoiceId, so only rows whose id
            // equals it get the selected mark; with mInvoiceId "a" and rows "a" and "b", the first
            // row is marked and the second is not.
            if (mData1.getF_Id().equals(mInvoiceId)) {
                mData1.setSelected(true);
            } else {
                mData1.setSelected(false);
            }
            boolean isSelected = mData1.isSelected();
            if (isSelected) {
                mViewholder.mIvSelect.setImageResource(R.mipmap.address_selected);
            } else {
                mViewholder.mIvSelect.setImageResource(R.mipmap.address_noselect);
            }
            String mName = mData1.getName();
            String mTaxpayerNumber = mData1.getTaxpayerNumber();
            mViewholder.mTvName.setText(mName);
            mViewholder.mTvId.setText(mTaxpayerNumber);
            return view;
        }
    }
}
