/*
 * Shows a paged list of news items fetched by POST from a remote endpoint, with pull-to-refresh,
 * load-more paging, and a tap that opens the item in Activity_web. When the view is created it
 * first tries to show a first page saved in a private file, and requests page 1 from the network
 * only when that file can't be read. Worker threads make the blocking requests and pass the raw
 * JSON, tagged with its page number, to mHandler. The handler parses it, replaces or extends the
 * shared list, and advances PageNum. PageNum ties these paths together: refresh resets it to 1,
 * load-more sends its current value, and each accepted page adds one.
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
import com.lzy.okhttputils.request.PostRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.Response;

public class fragment_home_dongtai extends Fragment {
    /**
     * These three views are set by ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView, so nothing may touch them while getView() is null.
     */
    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_show)
    LinearLayout mLlShow;

    /**
     * The next page to request and the only page the handler accepts. It starts at 1, becomes 2
     * once page 1 (cached or fetched) is shown, and grows by one per accepted page.
     */
    private int PageNum = 1;
    private MyAdapterofLast mYAdapterofLast;
    private static final int OK_NEWS = 1;//新闻
    /**
     * The news category sent as typeNo with every request and passed on to Activity_web.
     */
    private String typeNo = "1";
    /**
     * The rows on screen, null until the cache or the first page loads. The adapter holds this
     * same list object, so appended pages show through it, while page 1 replaces both the list and
     * the adapter.
     */
    private ArrayList<CompanyNews> mCompanyNewsArrayList;
    private MySelfDialog mMySelfDialog;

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
        // After this the bound fields are null; the getView() checks in the handler and the
        // runnables keep late results from using them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        // Reset before getUserInfo, which raises it to 2 when the cache loads, so a recreated view
        // never continues from an old page count.
        PageNum = 1;
        getUserInfo(getContext());
        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mCompanyNewsArrayList directly, so list positions must line
                // up one to one with its rows.
                String url = mCompanyNewsArrayList.get(i).getLink();
                String text = mCompanyNewsArrayList.get(i).getOverview();
                String title = mCompanyNewsArrayList.get(i).getTitle();
                String time = mCompanyNewsArrayList.get(i).getTime();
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
                // The request blocks, so it runs on a new thread. Unlike getData it opens no
                // dialog and asks for the current PageNum, e.g. 2 right after the first page.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RequestToNews("https://news.example:8444/AjaxNews/Get.cspx", typeNo, PageNum + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A "false" message makes the handler end the loading state and show
                            // the no-more or no-data toast.
                            mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //更新UI组件代码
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
                //下拉刷新
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light);
                // Restarting at page 1 makes the handler replace the list and overwrite the saved
                // file instead of appending.
                PageNum = 1;
                getData(typeNo, PageNum + "");
            }
        });
    }
    /**
     * 请求网络获取数据
     */
    private void getData(final String typeNo, final String pageIndex) {
        //开启等待对话框
        initDialog();
        // The dialog opens on the calling thread; the network check and the blocking request then
        // run on this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean netWorkState = NetWorkUtil.isNetworkConnected(getContext());
                if (!netWorkState) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //更新UI组件代码
                            closeDialog();
                            // The view may have been destroyed before this runs, and the bound
                            // fields are then null.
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
                                //更新UI组件代码
                                closeDialog();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Replaces each "<br/>" with a space, and returns the placeholder "暂无数据" for null or empty
     * text; e.g. "a<br/>b" becomes "a b".
     */
    private String getTextIsEmpty(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("<br/>")) {
                str = str.replace("<br/>", " ");
            }
        }
        return TextUtils.isEmpty(str) ? "暂无数据" : str;
    }

    /**
     * Synchronous POST, so call it only off the main thread. A successful body goes to mHandler as
     * OK_NEWS, and a failed status is closed and posted as "false"; a lost connection closes the
     * dialog and ends loading. Responses are cached under key "news" with CacheMode.DEFAULT.
     */
    private void RequestToNews(String url, String typeNo, final String pageIndex) throws IOException {
        boolean netWorkState = NetWorkUtil.isNetworkConnected(getContext());
        if (!netWorkState) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //更新UI组件代码
                    closeDialog();
                    if (getView() != null) {
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                    }
                    ToastUtil.showToast(getContext(), "网络断开连接!");
                }
            });
        } else {
            // tag(this) labels the request with this fragment. The cache key "news" is the same
            // for every page and type.
            PostRequest stringPostRequest = OkHttpUtils.post(url)//
                    .tag(this)//
                    .cacheKey("news")//
                    .params("typeNo", typeNo)//
                    .params("pageIndex", pageIndex)//
                    .cacheMode(CacheMode.DEFAULT);
            // execute() blocks the calling thread until a response arrives or an IOException is
            // thrown.
            Response response = stringPostRequest.execute();
            if(response.isSuccessful()){
                String string = response.body().string();
                // arg1 carries the requested page so the handler can compare it with PageNum.
                // pageIndex must be numeric or parseInt throws.
                mHandler.obtainMessage(OK_NEWS, Integer.parseInt(pageIndex), 0, string).sendToTarget();
            }else {
                // Only this path closes the body explicitly; on success, string() reads the body
                // and releases it.
                response.body().close();
                mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //更新UI组件代码
                        closeDialog();
                    }
                });
            }
        }
    }

    /**
     * Built with the no-argument constructor, it uses the looper of the thread that constructs the
     * fragment, normally the main thread, so results from worker threads update views there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results that arrive after the view is destroyed are dropped, because the bound views
            // are null by then.
            if (getView() == null) return;
            switch (msg.what) {
                case OK_NEWS:
                    Gson gson = new Gson();
                    // A JSON body passes this check. The "false" marker sent by failed or thrown
                    // requests goes to the final else.
                    if (!TextUtils.isEmpty("" + msg.obj) && !msg.obj.toString().equals("false")) {
                        // A page that is no longer the one expected belongs to an older request.
                        if (msg.arg1 != PageNum) {
                            break;
                        }
                        CompanyNewsJson companyNewsJson = gson.fromJson(msg.obj.toString(), CompanyNewsJson.class);
                        // An unsuccessful result or an empty page counts as the end of the data.
                        if (companyNewsJson.getSuccess() && companyNewsJson.getRows().size() != 0) {
                            // Page 1 replaces the list and the adapter, whether it follows startup
                            // or a pull-to-refresh; later pages append.
                            if (PageNum == 1) {
                                PageNum++;
                                mCompanyNewsArrayList = companyNewsJson.getRows();
                                mYAdapterofLast = new MyAdapterofLast(mCompanyNewsArrayList);
                                mLvRecently.setAdapter(mYAdapterofLast);
                                //更新UI组件代码
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //更新UI组件代码
                                        closeDialog();
                                    }
                                });
                                //作存储操作
                                try {
                                    // Only page 1 is saved, overwriting dongtai.txt, so the next
                                    // start can show it before any request. A failed write is only
                                    // logged.
                                    saveToRom(getContext(), msg.obj.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                            } else {
                                PageNum++;
                                // Appends into the list the adapter already holds, so
                                // notifyDataSetChanged is enough to show the new rows.
                                mCompanyNewsArrayList.addAll(companyNewsJson.getRows());
                                mYAdapterofLast.notifyDataSetChanged();
                                //更新UI组件代码
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //更新UI组件代码
                                        closeDialog();
                                    }
                                });
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                            }
                        } else {
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            //更新UI组件代码
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //更新UI组件代码
                                    closeDialog();
                                }
                            });
                            // No toast appears when no list was ever loaded. Otherwise, e.g., an
                            // empty page 3 after 20 shown rows reports that all content is loaded.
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
                        //更新UI组件代码
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //更新UI组件代码
                                closeDialog();
                            }
                        });
                        // Here a null list counts as empty, so a first load that fails shows
                        // "暂无数据!".
                        if (mCompanyNewsArrayList != null && mCompanyNewsArrayList.size() > 0) {
                            ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        } else {
                            ToastUtil.showToast(getContext(), "暂无数据!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        }
                    }
                    break;
            }
        }
    };

    private void saveToRom(Context context, String text) throws Exception {
        // Writes the body with the platform default charset and replaces any earlier contents; the
        // finally block closes the stream even if the write throws.
        File file = new File(context.getFilesDir(), "dongtai.txt");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(text.getBytes());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Restores the cached first page. It parses the first line of dongtai.txt as CompanyNewsJson,
     * shows its rows and raises PageNum to 2. With a cache present, no request is made until the
     * user refreshes or scrolls. Any failure, such as a missing file on first run or a parse
     * error, falls back to requesting page 1 with the dialog shown.
     */
    private void getUserInfo(Context context) {
        File file = new File(context.getFilesDir(), "dongtai.txt");
        try {
            FileInputStream fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String read;
            try {
                read = br.readLine();
            } finally {
                br.close();
            }
            Gson gson = new Gson();
            CompanyNewsJson companyNewsJson = gson.fromJson(read, CompanyNewsJson.class);
            mCompanyNewsArrayList = companyNewsJson.getRows();
            mYAdapterofLast = new MyAdapterofLast(mCompanyNewsArrayList);
            mLvRecently.setAdapter(mYAdapterofLast);
            // PageNum goes from 1 to 2 here, so the first load-more asks for page 2 without
            // refetching page 1.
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
                        // The handler's "false" branch closes the dialog opened above.
                        mHandler.obtainMessage(OK_NEWS, "false").sendToTarget();
                    }
                }
            }).start();
        }
    }

    //加载自定义对话框
    private void initDialog() {
        // One dialog instance is created lazily and reused across loads.
        if (mMySelfDialog == null) {
            mMySelfDialog = new MySelfDialog(getContext());
        }
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    //关闭对话框
    private void closeDialog() {
        // Does nothing when no dialog has been created yet.
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }
    /**
     * ViewHolder类
     */
    private class ViewHolder {
        /**
         * Holds a row's three TextViews so a recycled row skips the findViewById calls.
         */
        TextView tv_time, tv_title, tv_text;
    }

    /**
     * 适配器
     */
    public class MyAdapterofLast extends BaseAdapter {
        /**
         * The same list object the fragment appends to, so changes made to it there show after
         * notifyDataSetChanged.
         */
        private final ArrayList<CompanyNews> Arraylist;

        public MyAdapterofLast(ArrayList<CompanyNews> mCompanyNewsArrayList) {
            Arraylist = mCompanyNewsArrayList;
        }

        @Override
        public int getCount() {
            return Arraylist.size();
        }

        @Override
        public Object getItem(int i) {
            return Arraylist.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids follow position rather than item.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A null view means there is no row to recycle; otherwise the holder stored in its tag
            // is reused.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(getContext(), R.layout.list_item_card_main, null);
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holder.tv_text = (TextView) view.findViewById(R.id.tv_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            CompanyNews CompanyNews = Arraylist.get(i);
            String text;
            if (CompanyNews != null) {
                holder.tv_title.setText(getTextIsEmpty(CompanyNews.getTitle()));
                // Overviews longer than 40 characters are cut to their first 39, and every text
                // gets "..." appended. For example, a 50-character overview shows 39 characters
                // plus "...", and a 40-character one shows in full plus "...".
                if (getTextIsEmpty(CompanyNews.getOverview()).length() > 40) {
                    text = getTextIsEmpty(CompanyNews.getOverview()).substring(0, 39);
                } else {
                    text = getTextIsEmpty(CompanyNews.getOverview());
                }
                holder.tv_text.setText("\t\t\t\t" + text + "...");
                if (!TextUtils.isEmpty(CompanyNews.getTime())) {
                    // Only the text before the first space is shown; e.g. a time "X Y" shows "X".
                    String[] temp = CompanyNews.getTime().split(" ");
                    holder.tv_time.setText(temp[0]);
                } else {
                    // An empty time falls back to the placeholder text from getTextIsEmpty.
                    holder.tv_time.setText(getTextIsEmpty(CompanyNews.getTime()));
                }
            }
            return view;
        }
    }
}
