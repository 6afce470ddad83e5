/*
 * Shows a paged news list for category "3". When the view is created, it first tries to rebuild
 * page one from a JSON file saved earlier, and otherwise fetches that page from the server.
 * Requests run on worker threads through RequestToNews, which posts the response body, tagged with
 * its page number, to mHandler. The handler parses the body and either replaces the list (page
 * one, which is also saved to the file) or appends to it, then advances PageNum. Pull-to-refresh
 * resets PageNum to 1, and scrolling to the end requests the current PageNum; the refresh path and
 * the cache fallback open a loading dialog that the reply and failure paths close.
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

public class fragment_home_chanping extends Fragment {
    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_show)
    LinearLayout mLlShow;
    /**
     * Next page the list will request. A value of 1 means the list is to be replaced. Each
     * non-empty reply or loaded cache raises it by one, so after page 1 is shown it holds 2;
     * mHandler also compares it with each reply's page number.
     */
    private int PageNum = 1;
    private static final int OK_NEWS = 1;
    /**
     * The adapter and mCompanyNewsArrayList share one ArrayList, so appending to the list and
     * calling notifyDataSetChanged shows the new rows. Both are set together by page 1 or by the
     * cache, and the append branch relies on that.
     */
    private MyAdapterofLast mYAdapterofLast;
    private ArrayList<CompanyNews> mCompanyNewsArrayList;
    private MySelfDialog mMySelfDialog;
    /**
     * Category sent as typeNo with every request and passed on to the detail screen.
     */
    private String typeNo = "3";
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null and getView returns null, which is why mHandler and
        // the offline path check getView before touching views.
        ButterKnife.unbind(this);//解除绑定
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        // Fields outlive the view, so when the view is recreated the counter is reset before
        // getUserInfo raises it from the cache.
        PageNum = 1;//先要把pageNum设置为1才行
        getUserInfo(getContext());

        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes mCompanyNewsArrayList directly, which matches the
                // adapter's rows because both use the same list.
                String url = mCompanyNewsArrayList.get(position).getLink();
                String over = mCompanyNewsArrayList.get(position).getOverview();
                String title = mCompanyNewsArrayList.get(position).getTitle();
                String time = mCompanyNewsArrayList.get(position).getTime();
                Intent intent = new Intent(getContext(), Activity_web.class);
                intent.putExtra("url", url);//地址
                intent.putExtra("category", "home");//类型
                intent.putExtra("text", over);//内容
                intent.putExtra("title", title);//标题
                intent.putExtra("time", time);//时间
                intent.putExtra("typeNo", typeNo);//分类
                intent.putExtra("isShow", "gone");//底部布局显示和隐藏
                getContext().startActivity(intent);

            }
        });
        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {

            @Override
            public void onloadMore() {
                // No dialog is opened here, but a failure still calls closeDialog, which is
                // null-safe. The current PageNum is sent, so after page 1 is shown the next scroll
                // asks for page 2.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RequestToNews("https://news.example:8444/AjaxNews/Get.cspx", typeNo, PageNum + "");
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
                }).start();

            }
        });

        //下拉刷新
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light);
                // Resetting to 1 sends the reply into the replace branch of mHandler. It also
                // makes any page still in flight a stale reply that gets dropped.
                PageNum = 1;
                getData(typeNo, "" + PageNum);
            }
        });


    }//end init UI

    /**
     * Opens the dialog on the calling thread, then checks connectivity and sends the request on a
     * worker thread; views are touched only through runOnUiThread.
     */
    private void getData(final String typeNo, final String pageIndex) {
        initDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isNetwork = NetWorkUtil.isNetworkConnected(getContext());
                if (isNetwork == false) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            if (getView() != null) {
                                // Stops both the load-more footer and the refresh spinner, so the
                                // list can be pulled or scrolled again.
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
                        // Posting "false" routes the failure through mHandler, which ends loading
                        // and picks a toast based on whether rows are already shown.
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
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that built the fragment; all list and adapter changes happen here.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after onDestroyView are dropped, because the bound views are
            // null by then.
            if (getView() == null) return;
            switch (msg.what) {
                //加载最新资讯的方法
                case OK_NEWS:
                    Gson gson1 = new Gson();
                    // The string "false" marks a failed request. Such messages carry no page
                    // number, so this test has to come before the arg1 check.
                    if (!TextUtils.isEmpty(msg.obj + "") && !msg.obj.toString().equals("false")) {
                        // A page that is no longer the one expected belongs to an older request.
                        if (msg.arg1 != PageNum) {
                            // Example: a refresh sets PageNum to 1 while page 3 is still loading;
                            // the page 3 reply has arg1 3, so it is ignored.
                            break;
                        }
                        CompanyNewsJson companyNewsJson = gson1.fromJson(msg.obj.toString(), CompanyNewsJson.class);
                        // A reply counts as data only when the server reports success and returns
                        // at least one row; otherwise it is treated as the end of the list.
                        if (companyNewsJson.getSuccess() && companyNewsJson.getRows().size() != 0) {
                            // Page 1 replaces both list and adapter, so a refresh discards all
                            // appended pages; PageNum then becomes 2.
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
                                    // Only page 1 is written, so the file that getUserInfo reads
                                    // holds the first page; a failed write is only logged.
                                    saveToRom(getContext(), msg.obj.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                            } else {
                                // Later pages are appended to the shared list. For example, with
                                // PageNum 3 the rows of page 3 are added and PageNum becomes 4.
                                PageNum++;
                                ArrayList<CompanyNews> list = companyNewsJson.getRows();
                                mCompanyNewsArrayList.addAll(list);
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
                        } else {
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                }
                            });

                            // The toast depends on what is already shown. Rows on screen mean the
                            // end was reached, and an empty list means nothing exists; with no
                            // list yet, no toast appears.
                            if (mCompanyNewsArrayList != null) {
                                if (mCompanyNewsArrayList.size() > 0) {
                                    ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
                                    mLvRecently.setLoadCompleted();
                                } else {
                                    ToastUtil.showToast(getContext(), "暂无数据!");
                                    mLvRecently.setLoadCompleted();
                                }

                            }
                        }
                    } else {
                        // For a failure or an empty body, loading stops and a toast follows.
                        // Unlike the empty-rows case, the no-data toast also appears when no list
                        // exists yet.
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
                            ToastUtil.showToast(getContext(), "暂无数据!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        }
                    }
                    break;
            }
        }
    };

    /*----------------------方法放这里--------------------------------*/
    //设置文本默认时的状态
    private String getTextIsEmpty(String str) {
        // Replaces every "<br/>" with a space and returns the text, or a placeholder when the
        // input is null or empty; for example, "a<br/>b" becomes "a b".
        String string = "";
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("<br/>")) {
                str = str.replace("<br/>", " ");
                string = str;
            } else {
                string = str;
            }
        }
        string = TextUtils.isEmpty(str) ? "暂无数据" : str;
        return string;
    }

    /**
     * Runs on a worker thread. On an HTTP success it hands the body to mHandler. On an HTTP
     * failure it closes the body and posts "false", so loading stops and the list keeps its
     * current rows.
     */
    private void RequestToNews(String url, String typeNo, String pageIndex) throws IOException {
        // Checked again here because load-more and the cache fallback call this without going
        // through getData.
        boolean isNetwork = NetWorkUtil.isNetworkConnected(getContext());
        if (isNetwork == false) {
            ToastUtil.showToast(getContext(), "网络断开连接!");
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    if (getView() != null) {
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                    }
                }
            });
            return;
        }

        // execute() blocks until the response arrives, so this has to run off the main thread, and
        // each caller starts a Thread for it. Responses are cached under the key "news" with
        // CacheMode.DEFAULT.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("news")
                .params("typeNo", typeNo)
                .params("pageIndex", pageIndex)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String jsondata = response.body().string();
            // arg1 carries the requested page, so mHandler can drop replies for a page it no
            // longer expects. pageIndex is always built from PageNum, so it parses as an int.
            mHandler.obtainMessage(OK_NEWS, Integer.parseInt(pageIndex), 0, jsondata).sendToTarget();//调用handler

        } else {
            // Closing the unread body releases the connection.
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

    //保存
    private void saveToRom(Context context, String str) throws Exception {
        // Overwrites chanping.txt in the app's files directory with the raw JSON of the latest
        // page 1.
        File info = new File(context.getFilesDir(), "chanping.txt");
        FileOutputStream fosInfo = new FileOutputStream(info);//设置输出流对象
        try {
            fosInfo.write(str.getBytes());
            fosInfo.flush();
        } finally {
            fosInfo.close();
        }
    }

    /**
     * If the file parses, the cached page 1 is shown at once and no network request is made.
     * PageNum then becomes 2, so the next scroll fetches page 2.
     */
    private void getUserInfo(Context context) {
        File file = new File(context.getFilesDir(), "chanping.txt");
        try {
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
            String str;
            try {
                str = br.readLine();
            } finally {
                br.close();
            }

            Gson gson = new Gson();
            CompanyNewsJson companyNewsJson = gson.fromJson(str, CompanyNewsJson.class);
            mCompanyNewsArrayList = companyNewsJson.getRows();
            mYAdapterofLast = new MyAdapterofLast(mCompanyNewsArrayList);
            mLvRecently.setAdapter(mYAdapterofLast);
            PageNum++;
        } catch (Exception e) {
            e.printStackTrace();
            initDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        RequestToNews("https://news.example:8444/AjaxNews/Get.cspx", typeNo, PageNum + "");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        // The dialog opened above is closed by mHandler's "false" branch.
                        mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                    }
                }
            }).start();
        }
    }

    /*适配器*/
    public class MyAdapterofLast extends BaseAdapter {
        /**
         * Holds the same list object that was passed in, so appends made by mHandler show up here.
         */
        private final ArrayList<CompanyNews> list;

        public MyAdapterofLast(ArrayList<CompanyNews> mCompanyNewsArrayList) {
            this.list = mCompanyNewsArrayList;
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
            ViewHolder holder;
            // Row views are recycled. A new row inflates the card layout and stores its TextViews
            // in a ViewHolder tag; a reused row takes them back from the tag.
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
            CompanyNews mCompanyNews = list.get(position);
            if (mCompanyNews != null) {
                holder.tv_title.setText(getTextIsEmpty(mCompanyNews.getTitle()));
                // Overviews longer than 40 characters keep only their first 39; for example, 50
                // characters give 39, while exactly 40 stay whole. The ellipsis below is appended
                // in both cases, after a tab indent.
                String Data = getTextIsEmpty(mCompanyNews.getOverview()).length() > 40 ? (getTextIsEmpty(mCompanyNews.getOverview()).substring(0, 39) + "") : getTextIsEmpty(mCompanyNews.getOverview());
                holder.tv_text.setText("\t\t\t\t" + Data + "...");
                if (!TextUtils.isEmpty(mCompanyNews.getTime())) {
                    // Only the text before the first space is shown, so "day time" becomes "day";
                    // an empty time goes to the placeholder instead.
                    String[] split = mCompanyNews.getTime().split(" ");
                    holder.tv_time.setText(split[0]);
                } else {
                    holder.tv_time.setText(getTextIsEmpty(mCompanyNews.getTime()));
                }
            }
            return convertView;
        }

    }

    private class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_text;
    }

    /*-------------------------加载框的方法-----------------------*/
    private void initDialog() {//加载框,请求数据时显示
        // Each call creates a new dialog and replaces the reference, so closeDialog acts only on
        // the most recent one; the back button can cancel it.
        mMySelfDialog = new MySelfDialog(getContext());
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);//设置返回按钮是否有效
    }

    private void closeDialog() {//关闭加载框
        // Null before the first initDialog call, for example when only load-more has run.
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }
}
