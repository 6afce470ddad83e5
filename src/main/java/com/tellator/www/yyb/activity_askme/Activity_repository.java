/*
 * Lists training material page by page, with pull-to-refresh, load-more and keyword search.
 * getData and the search click each run a blocking POST on a new thread. The reply body comes back
 * as a Message to mHandler, which runs on the main thread, parses it with Gson into
 * ManualDetailJson and fills MyAdapterofRepository. Paged replies carry their page number in arg1
 * and are dropped unless it equals mPage, the state that the refresh, load-more and search paths
 * share. Each adapter is built over mManualDetails itself, so a page appended to that list shows
 * through the adapter.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.ManualDetail;
import com.tellator.www.yyb.bean_askme.ManualDetailJson;
import com.tellator.www.yyb.bean_askme.ManualName;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_repository extends AppCompatActivity {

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
    @Bind(R.id.et_search_clear)
    ImageView mEtSearchClear;
    @Bind(R.id.iv_search_pic)
    ImageView mIvSearchPic;
    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_search_pic)
    LinearLayout mLlSearchPic;

    /**
     * Message.what for a keyword search reply, whose rows replace the list as a whole.
     */
    private static final int OK_MANUALNAME = 1;
    /**
     * Message.what for a paged listing reply; its arg1 holds the page number the request asked
     * for.
     */
    private static final int OK_REPOSITORY = 2;
    /**
     * Rebuilt whenever a first page or a search result arrives, each time over the current
     * mManualDetails.
     */
    private MyAdapterofRepository mMyAdapterofRepository;
    private ArrayList<ManualName> mManualNames;
    /**
     * Created on first use by initDialog and reused afterwards; closeDialog does nothing until
     * then.
     */
    private MySelfDialog mMySelfDialog;
    Handler mHandler = null;
    private String typeNo = "";
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and by an empty search, and
     * rises by one after each non-empty page arrives. A search result sets it to 0: the result
     * comes whole, so load-more has no page to add to it.
     */
    private int mPage = 1;
    /**
     * Rows on screen. An empty list lets the empty-reply branch tell "no data at all" apart from
     * "no more pages".
     */
    private ArrayList<ManualDetail> mManualDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repository_askme);
        ButterKnife.bind(this);
        // The list must exist before initUI, since initUI starts the first load and the reply
        // handler reads its size.
        mManualDetails = new ArrayList<>();
        initUI();

    }

    private void initUI() {
        mTvTitlename.setText("培训资料");
        //加载进度条
        initDialog();
        // A Handler made with no Looper uses the current thread's, here the main thread, so
        // handleMessage and the posts from finishLoading may touch views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A Boolean false or a body of exactly "false" means the server has nothing; the
                // list is cleared and the dialog closed before any parsing.
                if (msg.obj.equals(false) || msg.obj.toString().equals("false")) {
                    mLvRecently.setAdapter(null);
                    closeDialog();
                    ToastUtil.showToast(Activity_repository.this, "暂无数据");
                    return;
                }
                Gson gson = new Gson();
                switch (msg.what) {
                    //请求成功
                    case OK_MANUALNAME:
                        try {
                            ManualDetailJson manualDetailJson = gson.fromJson(msg.obj.toString(), ManualDetailJson.class);
                            if (manualDetailJson.getSuccess()) {
                                // mPage 0 marks that a search result is on screen. Load-more then
                                // stops at once, and any paged reply still in flight fails the
                                // arg1 check, because paged requests always ask for page 1 or
                                // higher.
                                mPage = 0;
                                mManualDetails = manualDetailJson.getRows();
                                mMyAdapterofRepository = new MyAdapterofRepository(mManualDetails);
                                mLvRecently.setAdapter(mMyAdapterofRepository);
                            } else {
                                mLvRecently.setAdapter(null);
                                closeDialog();
                                ToastUtil.showToast(Activity_repository.this, "暂无数据");
                                mSrl.setRefreshing(false);
                                // The failed-search path breaks here, before the shared closing
                                // steps below, so it does its own dialog and spinner cleanup.
                                break;
                            }
                        } catch (JsonSyntaxException e) {
                            // A malformed body is only logged; the closing steps after the try
                            // still run.
                            e.printStackTrace();
                        }
                        closeDialog();
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                        break;
                    case OK_REPOSITORY:
                        // Stale replies are ignored. For example, page 3 is in flight, the user
                        // refreshes so mPage is 1, and the page-3 reply arrives with arg1 3 and is
                        // dropped; the page-1 reply with arg1 1 is kept.
                        if (msg.arg1 != mPage) {
                            break;
                        }
                        try {
                            ManualDetailJson manualDetailJson = gson.fromJson(msg.obj.toString(), ManualDetailJson.class);
                            if (manualDetailJson.getSuccess() && manualDetailJson.getRows().size() != 0) {
                                // Page 1 replaces the list and adapter, so a refresh starts over.
                                // For example, after pages 1 and 2 are shown mPage is 3; refresh
                                // sets it to 1, the reply builds a fresh list, and mPage becomes
                                // 2.
                                if (mPage == 1) {
                                    mPage++;
                                    mManualDetails = manualDetailJson.getRows();
                                    mMyAdapterofRepository = new MyAdapterofRepository(mManualDetails);
                                    mLvRecently.setAdapter(mMyAdapterofRepository);
                                    mLvRecently.setLoadCompleted();
                                    closeDialog();
                                    mSrl.setRefreshing(false);
                                } else {
                                    // Later pages are appended to mManualDetails, which is the
                                    // adapter's own list, so notifyDataSetChanged is enough to
                                    // show them.
                                    mPage++;
                                    mManualDetails.addAll(manualDetailJson.getRows());
                                    mMyAdapterofRepository.notifyDataSetChanged();
                                    closeDialog();
                                    mLvRecently.setLoadCompleted();
                                    mSrl.setRefreshing(false);
                                }
                            } else {
                                // A failed or empty page ends loading without raising mPage, so a
                                // later load-more asks for the same page again. With rows already
                                // shown, the toast says everything is loaded; otherwise it says
                                // there is no data.
                                closeDialog();
                                mSrl.setRefreshing(false);
                                if (mManualDetails.size() > 0) {
                                    ToastUtil.showToast(Activity_repository.this, "所有内容均已加载完毕!");
                                    mLvRecently.setLoadCompleted();
                                } else {
                                    ToastUtil.showToast(Activity_repository.this, "暂无数据!");
                                    mLvRecently.setLoadCompleted();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // Unlike the search case, a parse failure here does its cleanup inside
                            // the catch, because the break follows directly.
                            e.printStackTrace();
                            closeDialog();
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        }
                        break;
                }
            }
        };
        // The first load requests page 1, the initial value of mPage.
        getData();
        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mManualDetails directly; this matches the rows on screen
                // because the adapter shows that same list in order. An empty file size counts as
                // 0 rather than being parsed.
                double manualSize = TextUtils.isEmpty(mManualDetails.get(position).getFilesize()) ? 0 : Double.parseDouble(mManualDetails.get(position).getFilesize());
                String manualName = mManualDetails.get(position).getManualname();
                String download_url_back = "http://doc.example/" + mManualDetails.get(position).getLink();
            }
        });
        //滑到底部
        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                // mPage 0 means a search result is shown, which has no further pages, so load-more
                // only resets the list footer.
                if (mPage == 0) {
                    mLvRecently.setLoadCompleted();
                    return;
                }
                getData();
            }
        });
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_red_light, android.R.color.holo_green_light,
                        android.R.color.holo_orange_light);
                // Resetting to 1 makes the reply take the replace branch instead of the append
                // branch.
                mPage = 1;
                getData();
            }
        });
    }

    /**
     * 培训资料
     *
     * @throws IOException
     */
    private void RequestToRepository(String url, String currentpage) throws IOException {
        // execute() blocks until the reply arrives, so this runs on the thread that getData
        // starts.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("Repository")
                .params("page", currentpage)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        boolean successful = response.isSuccessful();
        if (successful) {
            String body = response.body().string();
            // The page string is parsed back into arg1 ("2" becomes 2), so handleMessage can
            // compare it with mPage when the reply arrives.
            mHandler.obtainMessage(OK_REPOSITORY, Integer.parseInt(currentpage), 0, body).sendToTarget();
        } else {
            // On an HTTP error the body is closed unread, and finishLoading resets the spinner and
            // footer on the main thread.
            response.body().close();
            closeDialog();
            finishLoading();
        }
    }

    /**
     * Same blocking POST, but it sends the keyword as "key" and no page. The reply goes out as
     * OK_MANUALNAME with no page number, because a search result is not paged.
     */
    private void RequestToManualName(String url, String keyword) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("manualname")
                .params("key", keyword)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        boolean successful = response.isSuccessful();
        if (successful) {
            String body = response.body().string();
            mHandler.obtainMessage(OK_MANUALNAME, body).sendToTarget();
        } else {
            response.body().close();
            // On failure only the dialog is closed here.
            closeDialog();
        }
    }

    /*
     * 请求接口获取数据
     */
    private void getData() {
        // The dialog is shown on the calling thread before the worker starts.
        initDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean netWorkConnected = NetWorkUtil.isNetworkConnected(Activity_repository.this);
                if (!netWorkConnected) {
                    closeDialog();
                    ToastUtil.showToast(Activity_repository.this, "网络断开连接!");
                } else {
                    try {
                        // mPage is read when the worker runs, not when getData is called.
                        RequestToRepository("https://iam.example:8444/AjaxApp/GetKnowledge.cspx", mPage + "");
                    } catch (IOException e) {
                        // The IOException path covers both connection failures and unreadable
                        // bodies, and cleans up the same way as an HTTP error.
                        e.printStackTrace();
                        closeDialog();
                        finishLoading();
                    }
                }
            }
        }).start();


    }

    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.et_search_clear, R.id.iv_search_pic, R.id.ll_search_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.et_search_clear:
                // Only the search box and its clear icon change; the rows already listed stay.
                mEtSearch.setText("");
                mEtSearchClear.setVisibility(View.GONE);
                break;
            case R.id.iv_search_pic:
            case R.id.ll_search_pic:
                // A non-empty keyword starts a search thread. An empty one returns to the paged
                // listing from page 1, which has the same effect as a refresh.
                if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The keyword is read on the worker thread at the moment it runs.
                                RequestToManualName("https://iam.example:8444/AjaxApp/GetKnowledge.cspx", mEtSearch.getText().toString().toString());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    mPage = 1;
                    getData();
                }
                break;
        }
    }


    /**
     * Holds a row's child views, so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        TextView tv_title, tv_time, tv_type, tv_size, tv_plname;
        LinearLayout ll_plname;
    }


    /**
     * Keeps the list reference it is given, so changes the activity makes to that list appear
     * after notifyDataSetChanged.
     */
    public class MyAdapterofRepository extends BaseAdapter {

        private final ArrayList<ManualDetail> list;

        public MyAdapterofRepository(ArrayList<ManualDetail> manualDetails) {
            list = manualDetails;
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
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row is inflated only when no view is offered for recycling; its holder is stored
            // in the view's tag and fetched back on reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(Activity_repository.this, R.layout.repository_list_items_demo, null);
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
                viewHolder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
                viewHolder.tv_plname = (TextView) convertView.findViewById(R.id.tv_plname);
                viewHolder.ll_plname = (LinearLayout) convertView.findViewById(R.id.ll_plname);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ManualDetail manualDetail = list.get(position);
            if (manualDetail != null) {
                // The product-line row is set visible or gone every time, because a recycled row
                // may come in either state.
                if (TextUtils.isEmpty(manualDetail.getPlname())) {
                    viewHolder.ll_plname.setVisibility(View.GONE);
                } else {
                    viewHolder.ll_plname.setVisibility(View.VISIBLE);
                    viewHolder.tv_plname.setText(manualDetail.getPlname());
                }
                viewHolder.tv_title.setText(getTextIsEmpty(manualDetail.getTitle()));
                viewHolder.tv_type.setText(getTextIsEmpty(manualDetail.getManualname()));
                // An empty size still shows the unit, after the placeholder text.
                viewHolder.tv_size.setText(getTextIsEmpty(manualDetail.getFilesize()) + "\tMB");
                if (!TextUtils.isEmpty(manualDetail.getUpdatetime())) {
                    // Only the text before the first space is kept, so "a b" shows as "a".
                    String[] split = manualDetail.getUpdatetime().split(" ");
                    viewHolder.tv_time.setText(split[0]);
                } else {
                    viewHolder.tv_time.setText(getTextIsEmpty(manualDetail.getUpdatetime()));
                }
            }
            return convertView;
        }
    }

    /**
     * Returns the placeholder for null or empty input, so no row field is left blank.
     */
    private String getTextIsEmpty(String result) {
        return TextUtils.isEmpty(result) ? "暂无数据" : result;
    }

    /**
     * Shows the same dialog on every call and lets the back key dismiss it.
     */
    private void initDialog() {
        if (mMySelfDialog == null) {
            mMySelfDialog = new MySelfDialog(this);
        }
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    /**
     * Stops the dialog's animation, then dismisses it.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    private void finishLoading() {
        // Posting through mHandler lets worker threads call this, because the spinner and footer
        // are reset on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mSrl.setRefreshing(false);
                mLvRecently.setLoadCompleted();
            }
        });
    }

    /**
     * 设置未选中
     *
     * @param textView
     * @param textline
     */
    private void setNoSelected(TextView textView, TextView textline) {
        // Unselected style: normal text color and a 1-pixel line in the hint color.
        textView.setTextColor(getResources().getColor(R.color.TextColor));
        textline.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        textline.setHeight(1);
    }

    /**
     * 设置选中
     *
     * @param textView
     * @param textline
     */
    private void setSelected(TextView textView, TextView textline) {
        // Selected style: the title color for both the text and a 2-pixel line.
        textView.setTextColor(getResources().getColor(R.color.TitlebackColor));
        textline.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
        textline.setHeight(2);
    }

}
