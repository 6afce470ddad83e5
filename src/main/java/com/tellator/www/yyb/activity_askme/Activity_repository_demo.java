/*
 * Shows a pageable list of training documents and videos fetched from a remote endpoint, with
 * pull-to-refresh, load-more and keyword search. getData and the search click run blocking
 * OkHttpUtils posts on new threads, then hand the response text to mHandler as a Message. The
 * handler parses it with Gson and either replaces or extends mManualDetails, which
 * MyAdapterofRepository displays. mPage is shared by the request threads and the handler: it names
 * the page to fetch, travels with the reply as arg1, and decides replace versus append. Tapping a
 * row opens a confirm dialog, then plays a video in a web view activity or hands the link to
 * ACTION_VIEW.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.ui.PlayVideoWebViewActivity;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * 配套的文档和视频库
 */

public class Activity_repository_demo extends AppCompatActivity {

    /**
     * Message what codes: this one marks a keyword search reply and the next a paged list reply;
     * handleMessage switches on them.
     */
    private static final int OK_MANUALNAME = 1;//配套文档名字
    private static final int OK_REPOSITORY = 2;//配套文档

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;

    /**
     * Created in initUI before the first getData, because the request threads post their replies
     * to it.
     */
    Handler mHandler = null;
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
    private String typeNo = "";
    private ArrayList<ManualName> mManualNames;
    /**
     * The adapter is given this same list object, and item clicks index into it, so the list and
     * the adapter must always be replaced together.
     */
    private ArrayList<ManualDetail> mManualDetails;
    private MyAdapterofRepository mMyAdapterofRepository;
    private MySelfDialog mMySelfDialog;
    /**
     * Always the next page to request; it is set to 1 before a fresh load and raised after each
     * non-empty page arrives. A search result sets it to 0: the result comes whole, so load-more
     * has no page to add to it.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repository_demo_askme);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Runs before initUI, because initUI reads the bound view fields.
        ButterKnife.bind(this);
        // Starts empty so the size check for an empty page can tell the end of the list apart from
        // no data at all before anything loads.
        mManualDetails = new ArrayList<>();
        initUI();

    }


    private void initUI() {

        mTvTitlename.setText("培训资料");

        initDialog();

        // Built without a looper argument, so it uses the looper of the thread that constructs it,
        // which is the main thread here; replies sent from worker threads are handled there.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply that is Boolean false or the text false clears the list for either
                // message type, and this runs before the page check below.
                if (msg.obj.equals(false) || msg.obj.toString().equals("false")) {
                    mLvRecently.setAdapter(null);
                    closeDialog();
                    mSrl.setRefreshing(false);
                    mLvRecently.setLoadCompleted();
                    ToastUtil.showToast(Activity_repository_demo.this, "暂无数据");
                    return;
                }

                Gson gson = new Gson();
                ManualDetailJson manualDetailJson;

                switch (msg.what) {

                    // Search results replace the whole list and adapter; mPage is set to 0.
                    case OK_MANUALNAME:
                        // The search reply is parsed into the same ManualDetailJson shape as a
                        // page reply.
                        manualDetailJson = gson.fromJson(msg.obj.toString(), ManualDetailJson.class);
                        if (!manualDetailJson.getSuccess()) {
                            //没有数据
                            mLvRecently.setAdapter(null);
                            closeDialog();
                            ToastUtil.showToast(Activity_repository_demo.this, "暂无数据");
                            mSrl.setRefreshing(false);
                            return;
                        }
                        mPage = 0;
                        // A new adapter is needed because mManualDetails now refers to a different
                        // list than the old adapter holds.
                        mManualDetails = manualDetailJson.getRows();
                        mMyAdapterofRepository = new MyAdapterofRepository(mManualDetails);
                        mLvRecently.setAdapter(mMyAdapterofRepository);
                        closeDialog();
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                        break;

                    case OK_REPOSITORY:
                        // A page that is no longer the one expected belongs to an older request.
                        if (msg.arg1 != mPage) {
                            return;
                        }
                        manualDetailJson = gson.fromJson(msg.obj.toString(), ManualDetailJson.class);
                        // mPage is not raised on an empty page, so the next load-more asks for the
                        // same page again.
                        if (!manualDetailJson.getSuccess() || manualDetailJson.getRows().size() == 0) {
                            //没有数据
                            closeDialog();
                            mSrl.setRefreshing(false);
                            // A non-empty list means the pages have run out; an empty one means
                            // nothing was ever found.
                            if (mManualDetails.size() > 0) {
                                ToastUtil.showToast(Activity_repository_demo.this, "所有内容均已加载完毕!");
                                mLvRecently.setLoadCompleted();
                            } else {
                                ToastUtil.showToast(Activity_repository_demo.this, "暂无数据!");
                                mLvRecently.setLoadCompleted();
                            }
                            return;
                        }
                        // Example: a refresh sets mPage to 1 and requests page 1, whose reply
                        // carries arg1 1, so it replaces the list and mPage becomes 2. Load-more
                        // then fetches page 2, which is appended, and mPage becomes 3. If the user
                        // refreshes while page 3 is in flight, its arg1 of 3 no longer matches 1
                        // and it is dropped.
                        if (mPage == 1) {
                            mPage++;
                            mManualDetails = manualDetailJson.getRows();
                            mMyAdapterofRepository = new MyAdapterofRepository(mManualDetails);
                            mLvRecently.setAdapter(mMyAdapterofRepository);
                            mLvRecently.setLoadCompleted();
                            closeDialog();
                            mSrl.setRefreshing(false);

                        } else {
                            mPage++;
                            // Appends into the list the adapter already holds, so
                            // notifyDataSetChanged is enough and scroll position is kept.
                            mManualDetails.addAll(manualDetailJson.getRows());
                            mMyAdapterofRepository.notifyDataSetChanged();
                            closeDialog();
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        }
                        break;

                }
            }
        };

        getData();


        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The size is in MB, matching the label in the list row; null or empty text counts
                // as 0, and non-numeric text makes parseDouble throw here.
                final double filesize = TextUtils.isEmpty(mManualDetails.get(position).getFilesize())
                        ? 0 : Double.parseDouble(mManualDetails.get(position).getFilesize());
                String manualname = mManualDetails.get(position).getManualname();
                // The row's link is appended to a fixed base address; the result is used as the
                // video URL or as the view intent data.
                final String  detail = "http://doc.medlib.example/" + mManualDetails.get(position).getLink();

                // Rows whose type name equals the video label take the play branch; every other
                // row takes the download branch.
                if (mManualDetails.get(position).getManualname().equals("视频")) {
                    final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(Activity_repository_demo.this, true);
                    myDialogForWarning.setVisibilit(true);
                    // Example: a size text of 12.5 parses to 12.5, which is at least 5, so the
                    // Wi-Fi warning text is shown; 3 picks the short prompt.
                    if (filesize >= 5) {
                        myDialogForWarning.setmTvchange("当前文件大于5M,建议在WiFi条件下进行观看!\n\t\t是否现在观看?");
                    } else {
                        myDialogForWarning.setmTvchange("是否现在观看?");
                    }
                    myDialogForWarning.setYesOnclickListener("现在", new MyDialogForWarning.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            //跳转文档详情页面
                            Log.d("log", "url=" + detail);

                            // The extras tell the web view activity which URL to load, that it
                            // comes from this manual list, and the typeNo value.
                            Intent intent = new Intent(Activity_repository_demo.this, PlayVideoWebViewActivity.class);
                            intent.putExtra("url", detail);
                            intent.putExtra("isManual", "yes");
                            intent.putExtra("typeNo",typeNo);
                            startActivity(intent);
                            // Undoes the 0.4 dimming applied when the dialog opened; both buttons
                            // restore it before dismissing.
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;//配置一下透明度
                            getWindow().setAttributes(lp);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            myDialogForWarning.dismiss();

                        }
                    });
                    myDialogForWarning.setNoOnclickListener("下次", new MyDialogForWarning.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;//配置一下透明度
                            getWindow().setAttributes(lp);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            myDialogForWarning.dismiss();
                        }
                    });
                    myDialogForWarning.show();

                    // Dims the activity behind the dialog to 0.4 opacity after show; only the two
                    // dialog buttons set it back to 1.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.4f;
                    getWindow().setAttributes(lp);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    // The dialog cannot be cancelled, so the user must press a button, and both
                    // buttons restore the window alpha.
                    myDialogForWarning.setCancelable(false);
                } else {
                    final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(Activity_repository_demo.this, true);
                    myDialogForWarning.setVisibilit(true);
                    if (filesize >= 5) {
                        myDialogForWarning.setmTvchange("当前文件大于5M,建议在WiFi条件下进行下载!\n\t\t是否现在下载?");
                    } else {
                        myDialogForWarning.setmTvchange("是否现在下载?");
                    }
                    myDialogForWarning.setYesOnclickListener("现在", new MyDialogForWarning.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            //跳转文档下载好详情页面
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            // ACTION_VIEW with the link as data leaves it to whichever installed
                            // app handles that URI to open or download the file.
                            intent.setData(Uri.parse(detail));
                            startActivity(intent);
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;//配置一下透明度
                            getWindow().setAttributes(lp);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            myDialogForWarning.dismiss();
                        }
                    });
                    myDialogForWarning.setNoOnclickListener("下次", new MyDialogForWarning.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            // The download branch's decline button only restores the window and
                            // closes the dialog.
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;//配置一下透明度
                            getWindow().setAttributes(lp);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            myDialogForWarning.dismiss();
                        }
                    });
                    myDialogForWarning.show();

                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.4f;
                    getWindow().setAttributes(lp);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    myDialogForWarning.setCancelable(false);

                }

            }
        });

        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                // A page of 0 means a search result is on screen, so there is no next page; the
                // footer is just closed.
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
                // The spinner colours are applied on each pull, so the first pull uses the default
                // colours.
                mSrl.setColorSchemeResources(
                        android.R.color.holo_blue_bright, android.R.color.holo_red_light,
                        android.R.color.holo_green_light, android.R.color.holo_orange_light);
                // Resetting to page 1 makes the handler replace the list instead of appending to
                // it.
                mPage = 1;
                getData();
            }
        });
    }



    //配套文档
    private void RequestToRepository(String link, String page) throws IOException {
        // execute blocks until the reply arrives, so this must be called from a worker thread, as
        // getData does.
        Response response = OkHttpUtils
                .post(link)
                .tag(this)
                .cacheKey("Repository")
                .params("page", page)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // The page string is parsed back to an int and sent as arg1, so the handler can drop
            // replies for a page it no longer expects.
            mHandler.obtainMessage(OK_REPOSITORY, Integer.parseInt(page), 0, result).sendToTarget();
        } else {
            //失败
            response.body().close();
            closeDialog();
            // finishLoading posts to the handler, because this runs on the worker thread.
            finishLoading();
        }
    }

    //配套文档名
    private void RequestToManualName(String link, String key) throws IOException {
        // Sends the search text as the key parameter to the same endpoint as the list; the reply
        // carries no page number.
        Response response = OkHttpUtils
                .post(link)
                .tag(this)
                .cacheKey("manualname")
                .params("key", key)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // Only what and obj are set, so arg1 is 0 and the page check in the handler does not
            // apply to this message type.
            mHandler.obtainMessage(OK_MANUALNAME, result).sendToTarget();
        } else {
            //失败
            response.body().close();
            closeDialog();
        }
    }

    private void getData() {
        // The loading dialog is shown on the calling thread before the worker starts.
        initDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no connection no request is made, so the handler gets no message for this
                // load.
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_repository_demo.this);
                if (!networkConnected) {
                    closeDialog();
                    ToastUtil.showToast(Activity_repository_demo.this, "网络断开连接!");
                } else {
                    try {
                        // mPage is read when the worker runs and sent as a decimal string, for
                        // example 2 becomes the text 2.
                        RequestToRepository("https://portal.medlib.example:8444/AjaxApp/GetKnowledge.cspx", "" + mPage);
                    } catch (IOException e) {
                        e.printStackTrace();
                        closeDialog();
                        finishLoading();
                    }
                }
            }
        }).start();
    }


    /**
     * The generated binder attaches its own listeners that call this method for these five ids.
     */
    @OnClick({R.id.ll_search_pic, R.id.tv_back_text, R.id.tv_back, R.id.et_search_clear, R.id.iv_search_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search_pic:
            case R.id.iv_search_pic:
                // Non-empty search text runs a keyword search; empty text behaves like a
                // pull-to-refresh from page 1.
                if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    //往搜索框输入文字，可查询到结果
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                RequestToManualName("https://portal.medlib.example:8444/AjaxApp/GetKnowledge.cspx", mEtSearch.getText().toString()
                                        .toString());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    //什么都不输入就进行查询,则是刷新
                    mPage = 1;
                    getData();
                }
                break;


            case R.id.et_search_clear:
                //搜索内容清空
                mEtSearch.setText("");
                // Hides the clear icon along with the text.
                mEtSearchClear.setVisibility(View.GONE);
                break;
            //返回键
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Substitutes the no-data placeholder for null or empty text, so list rows never show a blank
     * field.
     */
    private String getTextIsEmpty(String originalText) {
        return TextUtils.isEmpty(originalText) ? "暂无数据" : originalText;
    }



    /**
     * 显示加载dialog
     */
    private void initDialog() {
        // One dialog instance is created lazily and reused by every load; it can be dismissed with
        // the back key.
        if (mMySelfDialog == null) {
            mMySelfDialog = new MySelfDialog(this);
        }
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    /**
     * 关闭dialog
     */
    private void closeDialog() {
        // The null check covers calls made before any dialog was created.
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    private void finishLoading() {
        // Runs on the handler's thread, so worker threads can stop the refresh spinner and the
        // load-more footer.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mSrl.setRefreshing(false);
                mLvRecently.setLoadCompleted();
            }
        });
    }

    /**
     * 恢复未选中样式
     */
    private void setNoSelected(TextView textView, TextView textline) {
        // The unselected style uses a 1-pixel hint-coloured underline, matching setSelected's
        // 2-pixel title-coloured one.
        textView.setTextColor(getResources().getColor(R.color.TextColor));
        textline.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        textline.setHeight(1);
    }

    /**
     * 选中样式
     */
    private void setSelected(TextView textView, TextView textline) {
        // setHeight takes pixels, so the underline is 2 pixels regardless of screen density.
        textView.setTextColor(getResources().getColor(R.color.TitlebackColor));
        textline.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
        textline.setHeight(2);
    }

    /**
     * Displays ManualDetail rows from the list passed in, keeping that reference rather than a
     * copy, so changes to it appear after notifyDataSetChanged.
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
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Inflates and caches child views only for a new row; recycled rows reuse the holder
            // stored in the tag.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = View.inflate(Activity_repository_demo.this, R.layout.repository_list_items_demo, null);
                mViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                mViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                mViewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
                mViewHolder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
                mViewHolder.tv_plname = ((TextView) convertView.findViewById(R.id.tv_plname));
                mViewHolder.ll_plname = ((LinearLayout) convertView.findViewById(R.id.ll_plname));
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            ManualDetail manualDetail = list.get(position);
            if (manualDetail != null) {
                // Visibility is set in both branches, because a recycled row may still carry the
                // state of a previous item.
                if (!TextUtils.isEmpty(manualDetail.getPlname())) {
                    mViewHolder.ll_plname.setVisibility(View.VISIBLE);
                    mViewHolder.tv_plname.setText(manualDetail.getPlname());
                }else {
                    mViewHolder.ll_plname.setVisibility(View.GONE);
                }
                mViewHolder.tv_title.setText(getTextIsEmpty(manualDetail.getTitle()));
                mViewHolder.tv_type.setText(getTextIsEmpty(manualDetail.getManualname()));
                // Example: a size of 3.2 shows as 3.2 followed by a tab and MB; an empty size
                // shows the placeholder with the same unit.
                mViewHolder.tv_size.setText(getTextIsEmpty(manualDetail.getFilesize()) + "\tMB");

                if (!TextUtils.isEmpty(manualDetail.getUpdatetime())) {
                    // Keeps only the text before the first space, so a date-time value shows just
                    // its date part.
                    String[] split = manualDetail.getUpdatetime().split(" ");
                    mViewHolder.tv_time.setText(split[0]);
                } else {
                    mViewHolder.tv_time.setText(getTextIsEmpty(manualDetail.getUpdatetime()));
                }
            }
            return convertView;
        }
    }

    /**
     * Caches a row's child view lookups so getView does not repeat findViewById for recycled rows.
     */
    private class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_type;
        TextView tv_size;
        TextView tv_plname;
        LinearLayout ll_plname;
    }
}
