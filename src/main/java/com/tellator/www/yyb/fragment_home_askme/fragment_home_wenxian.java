/*
 * Shows a paged news list for category "8". On start it fills the list from a JSON reply saved in
 * app storage, or fetches page 1 when that copy can't be read. Worker threads call RequestToNews,
 * which posts each reply body to mHandler tagged with its page number. The handler parses the
 * reply and either replaces the list on page 1, saving the body as the new cache, or appends on
 * later pages, advancing PageNum each time. Pull-to-refresh resets PageNum to 1 and refetches,
 * scrolling to the end requests the current PageNum, and closeDialog is called on the loaded,
 * failure and offline paths.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_askme.Activity_web;
import com.tellator.www.yyb.bean_askme.CompanyNews;
import com.tellator.www.yyb.bean_askme.CompanyNewsJson;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.Response;

public class fragment_home_wenxian extends Fragment {
    /**
     * Rows currently shown; the adapter holds this same list, so appending here and notifying the
     * adapter adds rows.
     */
    private ArrayList<CompanyNews> mCompanyNewsArrayList;
    private MyAdapterofLast mYAdapterofLast;
    /**
     * The what code of every message this class posts to mHandler.
     */
    private static final int OK_NEWS = 1;
    /**
     * Dialog last made by initDialog; closeDialog acts only on this one.
     */
    private MySelfDialog mMySelfDialog;
    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_show)
    LinearLayout mLlShow;

    /**
     * Next page to request, starting at 1. It becomes 2 after a cached or freshly loaded page 1
     * and grows by one for each accepted page; initUI and a refresh reset it to 1, and mHandler
     * drops replies whose page differs from it.
     */
    private int PageNum = 1;
    /**
     * Category sent to the server as typeNo and passed on to the web activity.
     */
    private String typeNo = "8";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fragment, container, false);
        // Fills the three @Bind fields, which initUI needs right after this.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; later handler messages return early because getView() is then
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        // Start paging over; getUserInfo then moves to page 2 if the cache loads, or fetches page
        // 1.
        PageNum = 1;
        getUserInfo(getContext());
        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = mCompanyNewsArrayList.get(position).getLink();
                String text = mCompanyNewsArrayList.get(position).getOverview();
                String title = mCompanyNewsArrayList.get(position).getTitle();
                String time = mCompanyNewsArrayList.get(position).getTime();
                Intent intent = new Intent(getContext(), Activity_web.class);
                intent.putExtra("url", url);
                intent.putExtra("category", "home");
                intent.putExtra("text", text);
                intent.putExtra("title", title);
                intent.putExtra("time", time);
                intent.putExtra("typeNo", typeNo);
                intent.putExtra("isShow", "gone");
                getContext().startActivity(intent);
            }
        });
        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {

                // Requests PageNum on a new thread without opening a dialog; the reply is handled
                // by mHandler like any other page.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RequestToNews("https://news.example:8444/AjaxNews/Get.cspx", typeNo, "" + PageNum);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Posts "false" so the handler ends the loading state and shows the
                            // end-of-list or no-data toast.
                            mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                }
                            });
                        }
                    }
                }).start();
            }
        });
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light);
                // Requesting page 1 makes the handler replace the whole list rather than append to
                // it.
                PageNum = 1;
                getData(typeNo, "" + PageNum);
            }
        });
    }

    /**
     * Opens the dialog, then on a worker thread checks connectivity and either resets the
     * indicators with a "network disconnected" toast on the UI thread, or fetches the page through
     * RequestToNews.
     */
    private void getData(final String typeNo,final String pageIndex) {

        initDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean dataAvailable = NetWorkUtil.isNetworkConnected(getContext());
                if (!dataAvailable) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            if (getView() != null) {
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                            }
                            ToastUtil.showToast(getContext(), "网络断开连接!");
                        }
                    });
                } else {
                    try {
                        RequestToNews("https://news.example:8444/AjaxNews/Get.cspx", typeNo, pageIndex);
                    } catch (IOException e) {
                        e.printStackTrace();

                        mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so parsing and list updates
     * run there rather than on the worker threads.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getView() == null) return;
            switch (msg.what) {
                case OK_NEWS:

                    Gson gson = new Gson();
                    // A "false" body marks a failed request. Such messages carry no page number,
                    // so this check must come before the page comparison. With rows already shown
                    // the toast says everything has loaded; otherwise it says there is no data.
                    if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false")) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                            }
                        });
                        if (mCompanyNewsArrayList != null && mCompanyNewsArrayList.size() > 0) {
                            ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        } else {
                            ToastUtil.showToast(getContext(), "暂无数据!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        }
                        return;
                    }
                    // A page that is no longer the one expected belongs to an older request.
                    if (msg.arg1 != PageNum) {
                        return;
                    }
                    // Reached only for the expected page, e.g. arg1 2 while PageNum is 2 after
                    // page 1 was shown.
                    CompanyNewsJson companyNewsJson = gson.fromJson(msg.obj.toString(), CompanyNewsJson.class);
                    // An unsuccessful reply or an empty page ends loading; when the list is still
                    // null no toast is shown.
                    if (!companyNewsJson.getSuccess() || companyNewsJson.getRows().size() == 0) {
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                            }
                        });
                        if (mCompanyNewsArrayList != null)
                            if (mCompanyNewsArrayList.size() > 0) {
                                ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
                                mLvRecently.setLoadCompleted();
                            } else {
                                ToastUtil.showToast(getContext(), "暂无数据!");
                                mLvRecently.setLoadCompleted();
                            }
                        return;
                    }
                    // Page 1, from startup or a refresh, replaces the list and adapter and
                    // overwrites the cache that getUserInfo reads next time. For example, a
                    // refresh sets PageNum to 1, the reply with arg1 1 lands here, and PageNum
                    // becomes 2.
                    if (PageNum == 1) {
                        PageNum++;
                        mCompanyNewsArrayList = companyNewsJson.getRows();
                        mYAdapterofLast = new MyAdapterofLast(mCompanyNewsArrayList);
                        mLvRecently.setAdapter(mYAdapterofLast);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                            }
                        });
                        try {
                            // A failed save is only logged, since the list is already shown.
                            saveToRom(getContext(), msg.obj.toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                        return;
                    }

                    // Later pages append. With PageNum 3, a reply with arg1 3 is added to the end
                    // and PageNum becomes 4.
                    PageNum++;
                    mCompanyNewsArrayList.addAll(companyNewsJson.getRows());
                    mYAdapterofLast.notifyDataSetChanged();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                        }
                    });
                    mLvRecently.setLoadCompleted();
                    mSrl.setRefreshing(false);

                    break;
            }
        }
    };

    /**
     * Turns each "<br/>" into a space and puts the placeholder "暂无数据" (no data) in place of null
     * or empty text, so no row field is left blank.
     */
    private String getTextIsEmpty(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("<br/>"))
                text = text.replace("<br/>", " ");
        }
        return TextUtils.isEmpty(text) ? "暂无数据" : text;
    }

    /**
     * Blocking; callers run it on worker threads. On success the body goes to mHandler as OK_NEWS.
     * A non-success status is closed and posted as "false". An IOException from the call reaches
     * the caller.
     */
    private void RequestToNews(String url, String typeNo,String pageIndex) throws IOException {
        // When offline nothing is posted to mHandler; the indicators are reset and the dialog
        // closed directly on the UI thread.
        boolean dataAvailable = NetWorkUtil.isNetworkConnected(getContext());
        if (!dataAvailable) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    if (getView() != null) {
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                    }
                    ToastUtil.showToast(getContext(), "网络断开连接!");
                }
            });
        } else {
            // Sends typeNo and pageIndex as request parameters and blocks until the response
            // returns.
            Response response = OkHttpUtils.post(url)
                    .tag(this)
                    .cacheKey("news")
                    .params("typeNo", typeNo)
                    .params("pageIndex", pageIndex)
                    .cacheMode(CacheMode.DEFAULT)
                    .execute();
            if (response.isSuccessful()) {
                String result = response.body().string();
                // arg1 carries the requested page so mHandler can ignore a reply it no longer
                // expects; pageIndex always comes from an int, so parsing it succeeds.
                mHandler.obtainMessage(OK_NEWS, Integer.parseInt(pageIndex), 0, result).sendToTarget();
            } else {
                // Closing the unread body releases the response.
                response.body().close();
                mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                    }
                });
            }
        }
    }

    /**
     * Writes the raw JSON reply to wenxian.txt in app-private storage, replacing any earlier
     * content; the bytes use the platform default charset.
     */
    private void saveToRom(Context context, String jsonText) throws Exception {
        File file = new File(context.getFilesDir(), "wenxian.txt");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(jsonText.getBytes());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    public class MyAdapterofLast extends BaseAdapter {

        /**
         * Same list object as mCompanyNewsArrayList in this class, so changes to that list show
         * after notifyDataSetChanged.
         */
        private final ArrayList<CompanyNews> list;

        public MyAdapterofLast(ArrayList<CompanyNews> companyNewsArrayList) {
            this.list = companyNewsArrayList;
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
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates the row and looks up the three text views only for a new row; recycled rows
            // reuse the holder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.list_item_card_main, null);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CompanyNews companyNews = list.get(position);
            // A null entry leaves the recycled row's old texts in place.
            if (companyNews != null) {


                holder.tv_title.setText(getTextIsEmpty(companyNews.getTitle()));
                String text;
                // An overview longer than 40 characters is cut to its first 39. For example, 50
                // characters become 39 plus "...", while exactly 40 are kept whole and still get
                // "...", as on the other news tabs. The leading tabs indent the text.
                if (getTextIsEmpty(companyNews.getOverview()).length() > 40) {
                    text = getTextIsEmpty(companyNews.getOverview()).substring(0, 39);
                } else {
                    text = getTextIsEmpty(companyNews.getOverview());
                }
                holder.tv_text.setText("\t\t\t\t" + text + "...");
                // Shows only the text before the first space of the time, e.g. "A B" shows "A".
                if (!TextUtils.isEmpty(companyNews.getTime())) {
                    String time = companyNews.getTime();
                    String[] split = time.split(" ");
                    String date = split[0];
                    holder.tv_time.setText(date);

                } else {
                    // Null or empty time shows the placeholder.
                    holder.tv_time.setText(getTextIsEmpty(companyNews.getTime()));
                }
            }
            return convertView;
        }

    }


    /**
     * Per-row cache of the three text views, kept in the row view's tag.
     */
    private class ViewHolder {
        TextView tv_text;
        TextView tv_title;
        TextView tv_time;
    }


    // Loads the cached news list from local storage; requests it from the server if that fails.
    private void getUserInfo(Context context) {
        // Only the first line of the file is read, so the JSON that saveToRom wrote is parsed up
        // to its first line break.
        File file = new File(context.getFilesDir(), "wenxian.txt");
        try {
            FileInputStream fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String st;
            try {
                st = br.readLine();
            } finally {
                br.close();
            }
            Gson gson = new Gson();
            // A missing file, a read error, or empty or unparsable JSON throws here and falls into
            // the catch, which fetches from the server instead.
            CompanyNewsJson companyNewsJson = gson.fromJson(st, CompanyNewsJson.class);
            mCompanyNewsArrayList = companyNewsJson.getRows();
            mYAdapterofLast = new MyAdapterofLast(mCompanyNewsArrayList);
            mLvRecently.setAdapter(mYAdapterofLast);
            // The cached rows count as page 1, so the next load-more asks for page 2.
            PageNum++;
        } catch (Exception e) {
            e.printStackTrace();
            // No network check runs here; RequestToNews does it and resets the UI itself when
            // offline.
            initDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        RequestToNews("https://news.example:8444/AjaxNews/Get.cspx", typeNo, "" + PageNum);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                    }
                }
            }).start();
        }
    }

    /**
     * Makes and shows a new dialog on each call; setCancelable(true) lets the user cancel it with
     * back.
     */
    private void initDialog() {
        mMySelfDialog = new MySelfDialog(getContext());
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    private void closeDialog() {
        if (mMySelfDialog != null) {
            // Stops the dialog's animation before dismissing it.
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }
}
