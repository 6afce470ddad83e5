/*
 * Searches a contact directory by name as the user types. Each change to the search field that
 * leaves two or more characters, and each tap on the search controls, posts the name to a server
 * on a background thread. requestforaddressbook hands the raw reply and the queried name to
 * mHandler on the main thread. The handler drops stale replies, parses the JSON with Gson and
 * installs a fresh MyAdapter over the returned rows. Each row shows contact details and has
 * buttons that open the dialer or an SMS draft for the entry's mobile number.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.GetAllAddressName;
import com.tellator.www.yyb.bean_askme.GetAllAddressNameJson;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

/*
通讯录
 */
public class Activity_address_book extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    MyListView mLvSearchName;
    @Bind(R.id.tv_serach)
    ImageView mTvSerach;
    @Bind(R.id.lv_search_history)
    MyListView mLvSearchHistory;
    @Bind(R.id.et_search_clear)
    ImageView mEtSearchClear;
    @Bind(R.id.ll_search_pic)
    LinearLayout mLlSearchPic;
    @Bind(R.id.ll_search_clear)
    LinearLayout mLlSearchClear;
    private static final int OK_D = 1;
    /**
     * Created in initUI on the main thread, so handleMessage runs there and may touch views;
     * background threads reach the UI only through this handler.
     */
    private Handler mHandler;
    /**
     * Message code sent by requestforaddressbook, and the only case handleMessage acts on.
     */
    private static final int OK_ADDRESSBOOK = 2;
    /**
     * Replaced by each accepted reply just before a new MyAdapter is set; the adapter reads this
     * field on every call instead of keeping its own copy.
     */
    private ArrayList<GetAllAddressName> mGetAllAddressNames;
    private MyAdapter mMyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_askme);
        ButterKnife.bind(this);
        mEtSearch.clearFocus();
        initUI();
    }

    private void initUI() {
        mTvTitlename.setText("查找联系人");
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case OK_ADDRESSBOOK:
                        // Example: a reply for "Li" that arrives after the field reads "Lin" fails
                        // this check and is dropped, so the list keeps whatever the matching reply
                        // sets.
                        if (!mEtSearch.getText().toString().equals(msg.getData().getString("name"))) {
                            break;
                        }
                        // An empty body or the literal text false means no match; the toast asks
                        // the user to check the name, and the current list is left as it was.
                        if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false")) {
                            ToastUtil.showToast(Activity_address_book.this, "请核对姓名后再次输入");
                            return;
                        } else {
                            try {
                                Gson gson = new Gson();
                                // A body that is not valid JSON for GetAllAddressNameJson raises
                                // JsonSyntaxException, which is caught below and shows the same
                                // toast.
                                GetAllAddressNameJson getAllAddressNameJson = gson.fromJson(msg.obj.toString(), GetAllAddressNameJson.class);
                                // On success the returned rows replace mGetAllAddressNames and a
                                // new MyAdapter is set, so the list redraws from the new data.
                                if (getAllAddressNameJson.getSuccess()) {
                                    mGetAllAddressNames = getAllAddressNameJson.getRows();
                                    mMyAdapter = new MyAdapter();
                                    mLvSearchHistory.setAdapter(mMyAdapter);
                                } else {
                                    ToastUtil.showToast(Activity_address_book.this, "请核对姓名后再次输入");
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(Activity_address_book.this, "请核对姓名后再次输入");
                            }
                        }
                        break;
                }
            }

        };

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is captured in a final local so that the thread sends exactly the text
                // seen at this keystroke.
                final String name = mEtSearch.getText().toString();
                // Example: typing "L" clears the list, and typing "Li" sends a request for "Li". A
                // change made while the field lacks focus and leaves two or more characters sends
                // nothing and leaves the list as it is.
                if (name.length() >= 2 && mEtSearch.hasFocus()) {
                    // The clear controls appear here; only the clear click handler hides them
                    // again.
                    mEtSearchClear.setVisibility(View.VISIBLE);
                    mLlSearchClear.setVisibility(View.VISIBLE);
                    // Every qualifying keystroke starts its own thread and request. Responses can
                    // arrive in any order; only one whose query still matches the field is shown.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestforaddressbook("https://iam.company.example:8444/AjaxUser/Get.cspx", name);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else if (TextUtils.isEmpty(name) || name.length()<2) {
                    mLvSearchHistory.setAdapter(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.ll_search_pic, R.id.tv_serach, R.id.ll_search_clear, R.id.et_search_clear, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.ll_search_pic:
            case R.id.tv_serach:
                // Unlike the text watcher, the search controls do not require focus, so they can
                // repeat a search for text already typed; with fewer than two characters they
                // clear the list instead.
                final String name = mEtSearch.getText().toString();
                if (name.length() >= 2) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestforaddressbook("https://iam.company.example:8444/AjaxUser/Get.cspx", name);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    mLvSearchHistory.setAdapter(null);
                }
                break;
            case R.id.ll_search_clear:
            case R.id.et_search_clear:
                mLlSearchClear.setVisibility(View.GONE);
                mEtSearchClear.setVisibility(View.GONE);
                // Setting empty text fires onTextChanged, which takes the short-text branch and
                // removes the list's adapter.
                mEtSearch.setText("");
                break;
        }
    }

    /**
     * Runs on a worker thread and blocks until the POST with the name parameter completes, because
     * execute is synchronous; Android does not allow this network call on the main thread. Only a
     * successful HTTP status posts a message; otherwise the body is closed and the user sees
     * nothing. An IOException goes back to the calling thread, which prints it.
     */
    private void requestforaddressbook(String url, String name) throws IOException {
        Response reponse = OkHttpUtils.post(url)//
                .params("name", name)//
                .tag(this)//
                .cacheKey("dressbook")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (reponse.isSuccessful()) {
            // string() reads the body and closes it, so this path needs no separate close.
            String result = reponse.body().string();
            // The queried name travels in the message's Bundle so that handleMessage can compare
            // it with the field's current text.
            Message msg = mHandler.obtainMessage(OK_ADDRESSBOOK, result);
            Bundle data = new Bundle();
            data.putString("name", name);
            msg.setData(data);
            msg.sendToTarget();
        } else {
            reponse.body().close();
        }

    }

    /**
     * Presents mGetAllAddressNames to the result list and uses each position as its item id. Rows
     * reuse their inflated views through a ViewHolder stored in the view's tag, so findViewById
     * runs only when a row is first created.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGetAllAddressNames.size();
        }

        @Override
        public Object getItem(int position) {
            return mGetAllAddressNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(Activity_address_book.this, R.layout.search_history_item_list, null);
                vh.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
                vh.mTvMobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                vh.mTvEmail = (TextView) convertView.findViewById(R.id.tv_email);
                vh.mTvJobTitle = (TextView) convertView.findViewById(R.id.tv_jobTitle);
                vh.mTvDeptName = (TextView) convertView.findViewById(R.id.tv_deptName);
                vh.mIvCallPhone = (ImageView) convertView.findViewById(R.id.iv_call_phone);
                vh.mIvSendMsg = (ImageView) convertView.findViewById(R.id.iv_send_msg);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.mTvName.setText(mGetAllAddressNames.get(position).getFullname());
            vh.mTvMobile.setText(mGetAllAddressNames.get(position).getMobile());
            vh.mTvEmail.setText(mGetAllAddressNames.get(position).getEmail());
            vh.mTvJobTitle.setText(mGetAllAddressNames.get(position).getJobTitle());
            vh.mTvDeptName.setText(mGetAllAddressNames.get(position).getDeptName());
            // The call and SMS buttons dial or text only when the entry has a mobile number; a
            // recycled row loses the listeners of the entry it showed before.
            if (!TextUtils.isEmpty(mGetAllAddressNames.get(position).getMobile())) {
                vh.mIvCallPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent();
                            // DIAL only opens the dialer with the number filled in; the user still
                            // has to press call.
                            intent.setAction("android.intent.action.DIAL");
                            // The position is read when the button is clicked, so the number comes
                            // from the list as it is at that moment.
                            intent.setData(Uri.parse("tel:" + mGetAllAddressNames.get(position).getMobile()));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(Activity_address_book.this, "权限不足,请长按号码进行操作");
                        }
                    }
                });
                vh.mIvSendMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // smsto opens a messaging app addressed to the number, with an empty
                            // body preset.
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mGetAllAddressNames.get(position).getMobile()));
                            intent.putExtra("sms_body", "");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(Activity_address_book.this, "权限不足,请长按号码进行操作");
                        }
                    }
                });
            } else {
                vh.mIvCallPhone.setOnClickListener(null);
                vh.mIvSendMsg.setOnClickListener(null);
            }
            return convertView;
        }
    }

    /**
     * Holds one row's child views so that getView can refill a recycled row without looking them
     * up again.
     */
    private class ViewHolder {
        TextView mTvName, mTvMobile, mTvEmail, mTvJobTitle, mTvDeptName;
        ImageView mIvCallPhone, mIvSendMsg;
    }

}
