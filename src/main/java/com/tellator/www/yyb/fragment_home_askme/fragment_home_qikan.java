/*
 * Shows a paged list of news items in a list that loads more at its end, inside a pull-to-refresh
 * layout, and opens a web page for a tapped item. When the view is created it first tries the JSON
 * saved from an earlier first page; if that fails, it fetches from the network. Requests run on
 * worker threads, and each reply is posted to mHandler with its page index in arg1. The handler
 * drops replies whose page differs from PageNum, replaces the list on page 1 and saves the reply
 * to a file, appends on later pages, and then advances PageNum. Pull-to-refresh resets PageNum to
 * 1, and loading more requests whatever page PageNum holds.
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

public class fragment_home_qikan extends Fragment {
    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_show)
    LinearLayout mLlShow;

    /**
     * The same list object is handed to the adapter, so adding to it and notifying the adapter
     * shows new rows without a new adapter.
     */
    private ArrayList<CompanyNews> mCompanyNewsArrayList;
    private static final int OK_NEWS = 1;
    private MyAdapterofLast mYAdapterofLast;
    private MySelfDialog mMySelfDialog;
    /**
     * Number of the next page to request. While it is 1 the next accepted reply replaces the list;
     * otherwise the reply is appended.
     */
    private int PageNum = 1;
    /**
     * Sent as the typeNo request parameter and passed on to the web page activity.
     */
    private String typeNo = "2";


    /**
     * Binding here fills the view fields before onViewCreated runs initUI, which uses them at
     * once.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so closeDialog checks them and the handler drops
        // messages when getView() is null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();

    }

    private void initUI() {
        // Reset before getUserInfo, because a cache hit there raises it to 2 so that the next
        // load-more asks for page 2.
        PageNum = 1;
        getUserInfo(getContext());
        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into the shared list, so the
                // adapter rows and the list must stay in the same order.
                String mLink = mCompanyNewsArrayList.get(position).getLink();
                String mOverview = mCompanyNewsArrayList.get(position).getOverview();
                String mTitle = mCompanyNewsArrayList.get(position).getTitle();
                String mTime = mCompanyNewsArrayList.get(position).getTime();
                Intent intent = new Intent(getContext(), Activity_web.class);
                intent.putExtra("url", mLink);
                intent.putExtra("category", "home");
                intent.putExtra("text", mOverview);
                intent.putExtra("title", mTitle);
                intent.putExtra("time", mTime);
                intent.putExtra("typeNo", typeNo);
                intent.putExtra("isShow", "gone");
                getContext().startActivity(intent);
            }
        });
        //加载更多
        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                // No connectivity check here before the request; RequestToNews does its own.
                // PageNum is read when the thread runs, so it asks for the page after the last
                // accepted one.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RequestToNews("https://news.example:8444/AjaxNews/Get.cspx", typeNo, PageNum + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The string false is the failure marker the handler looks for; it
                            // carries no page number.
                            mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                }
                            });
                        }
                    }
                });
                t.start();
            }
        });
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The colours are set again on every refresh, before the page is reset to 1 and
                // page 1 is fetched.
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light);
                PageNum = 1;
                getData(typeNo, PageNum + "");
            }
        });

    }

    /**
     * Shows the loading dialog on the calling thread, then checks the network and fetches the
     * given page on a new thread. UI work from that thread goes through runOnUiThread.
     */
    private void getData(final String typeNo, final String pageIndex) {
        initDialog();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean connected = NetWorkUtil.isNetworkConnected(getContext());
                if (!connected) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            ToastUtil.showToast(getContext(), "网络断开连接!");
                        }
                    });
                    return;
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
        });
        t.start();
    }

    /**
     * Turns each <br/> into a space and replaces null or empty text with a placeholder. For
     * example, a<br/>b becomes a b, and null becomes the placeholder.
     */
    private String getTextIsEmpty(String text) {
        if (!TextUtils.isEmpty(text)){
            if (text.contains("<br/>")){
                text = text.replace("<br/>"," ");
            }
        }
        text = TextUtils.isEmpty(text) ? "暂无数据" : text;
        return text;
    }


    /***
     * 获取网络数据
     */
    private void RequestToNews(String url, String TypeNo, String PageIndex) throws IOException {
        // Runs on the caller's thread and blocks on execute, so callers run it off the main
        // thread. Results reach the UI only through mHandler or runOnUiThread.
        boolean connected = NetWorkUtil.isNetworkConnected(getContext());
        if (!connected) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(getContext(), "网络断开连接!");
                }
            });
        } else {
            Response response = OkHttpUtils.post(url).tag(this)
                    .cacheKey("news")
                    .params("typeNo", TypeNo)
                    .params("pageIndex", PageIndex)
                    .cacheMode(CacheMode.DEFAULT)
                    .execute();
            if (response.isSuccessful()) {
                String result = response.body().string();
                // arg1 carries the requested page so the handler can discard stale replies; for
                // example, pageIndex 2 gives arg1 2, which is accepted only while PageNum is 2.
                mHandler.obtainMessage(OK_NEWS, Integer.parseInt(PageIndex), 0, result).sendToTarget();
            } else {
                // The body is closed unread so the response is released before the failure marker
                // is sent.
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
     * Handler() binds to the looper of the thread that creates the fragment, and this handler
     * touches views, adapter and PageNum there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops replies that arrive after the view is destroyed, when the bound fields are
            // null.
            if (getView() == null) return;
            switch (msg.what) {
                case OK_NEWS: {
                    Gson gson = new Gson();
                    // Handles the false marker from failed requests. The toast wording depends on
                    // whether any rows are already shown.
                    if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                            }
                        });
                        if (mCompanyNewsArrayList != null && mCompanyNewsArrayList.size() > 0) {
                            ToastUtil.showToast(fragment_home_qikan.this.getContext(), "所有内容均已加载完毕!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        } else {
                            ToastUtil.showToast(fragment_home_qikan.this.getContext(), "暂无数据!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        }
                        return;
                    }
                    // A page that is no longer the one expected belongs to an older request.
                    if (msg.arg1 != PageNum) {
                        return;
                    }
                    CompanyNewsJson companyNewsJson = gson.fromJson(msg.obj.toString(), CompanyNewsJson.class);
                    // A reply marked as not successful, or one with no rows, ends loading. Its
                    // toast depends on whether rows are already shown, and no toast appears while
                    // the list is still null.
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
                                ToastUtil.showToast(fragment_home_qikan.this.getContext(), "所有内容均已加载完毕!");
                                mLvRecently.setLoadCompleted();
                            } else {
                                ToastUtil.showToast(fragment_home_qikan.this.getContext(), "暂无数据!");
                                mLvRecently.setLoadCompleted();
                            }


                        return;
                    }
                    // First page: the list and adapter are replaced. For example, a refresh sets
                    // PageNum to 1, the page 1 reply is accepted, the list is replaced and PageNum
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
                            // The raw reply is saved so the next view creation can show it without
                            // a request; a failed save is only logged.
                            saveToRom(getContext(), msg.obj.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);

                    } else {
                        PageNum++;
                        // Later page: rows are appended to the list the adapter already holds. For
                        // example, PageNum 2 accepts page 2 and becomes 3.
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


                    }
                }
            }
        }
    };



    /**
     * Renders each news item as a card with title, date part and a short overview read from the
     * shared list.
     */
    public class MyAdapterofLast extends BaseAdapter {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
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
            if (companyNews != null) {
                holder.tv_title.setText(getTextIsEmpty(companyNews.getTitle()));
                // Overviews longer than 40 characters are cut to their first 39 and given an
                // ellipsis; for example, 50 characters show 39 plus "...". Shorter ones are shown
                // whole, yet still end with "...". Both get four leading tabs.
                if (getTextIsEmpty(companyNews.getOverview()).length() > 40) {
                    String SubString = getTextIsEmpty(companyNews.getOverview()).substring(0, 39);
                    holder.tv_text.setText("\t\t\t\t" + SubString + "...");
                } else {
                    holder.tv_text.setText("\t\t\t\t" + getTextIsEmpty(companyNews.getOverview()) + "...");
                }
                // Only the text before the first space is shown, so a time with a date part and a
                // clock part keeps only the date part. Empty times show the placeholder.
                if (!TextUtils.isEmpty(companyNews.getTime())) {
                    String[] dateline = companyNews.getTime().split(" ");
                    holder.tv_time.setText(dateline[0]);
                } else {
                    holder.tv_time.setText(getTextIsEmpty(companyNews.getTime()));

                }

            }
            return convertView;
        }

    }

    /**
     * Caches the three text views of a recycled card in its tag, so getView skips findViewById on
     * reuse.
     */
    private class ViewHolder {
        TextView tv_title, tv_time, tv_text;
    }


    /**
     * Overwrites qikan.txt in the app's files directory with the reply text, encoded with the
     * platform default charset. The stream is closed even if the write fails.
     */
    private void saveToRom(Context context, String jsonText) throws Exception {
        File dir = context.getFilesDir();
        File file = new File(dir, "qikan.txt");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(jsonText.getBytes());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Loads the saved first page into the list and raises PageNum to 2. Any exception here, such
     * as a missing file or unparsable text, falls back to a network fetch of the current page.
     */
    private void getUserInfo(Context context) {
        File file = new File(context.getFilesDir(), "qikan.txt");
        try {
            FileInputStream fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String str;
            try {
                // Only the first line is read, so the saved JSON is parsed only when it sits on a
                // single line.
                str = br.readLine();
            } finally {
                br.close();
            }
            Gson gson = new Gson();
            // Gson returns null for null input, so an empty file fails at getRows and reaches the
            // fallback.
            CompanyNewsJson companyNewsJson = gson.fromJson(str, CompanyNewsJson.class);
            mCompanyNewsArrayList = companyNewsJson.getRows();
            mYAdapterofLast = new MyAdapterofLast(mCompanyNewsArrayList);
            mLvRecently.setAdapter(mYAdapterofLast);
            PageNum++;
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback shows the dialog, but unlike getData it does not check connectivity
            // first; RequestToNews checks it instead.
            initDialog();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        RequestToNews("https://news.example:8444/AjaxNews/Get.cspx", typeNo, PageNum + "");
                    } catch (IOException e) {
                        e.printStackTrace();
                        mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                    }
                }
            });
            t.start();
        }
    }


    /**
     * A new dialog replaces the reference on each call, so closeDialog dismisses only the latest
     * one.
     */
    private void initDialog() {
        mMySelfDialog = new MySelfDialog(getContext());
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    /**
     * Safe to call after the view is destroyed: the dialog and the bound views are each checked
     * for null before use.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
        if (mSrl != null && mLvRecently != null) {
            mSrl.setRefreshing(false);
            mLvRecently.setLoadCompleted();
        }
    }

}
