/*
 * Shows a paged list of notice items that it fetches by POST, inside a swipe-to-refresh layout
 * with a load-more list. When the view is created it first shows the cached first page from app
 * storage and falls back to a network request for page 1. Background threads run each blocking
 * request and post the raw JSON, tagged with its page number, to mHandler. On the main thread
 * mHandler either replaces the list (page 1) or appends to it, and advances PageNum. PageNum is
 * the shared cursor: refresh resets it to 1, and each accepted non-empty page or a cache load
 * raises it.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.app.Activity;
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
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.bean_askme.GetOANews;
import com.tellator.www.yyb.bean_askme.GetOANewsJson;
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

/**
 * 首页 -- 通知公告
 */


public class fragment_home_tongzhi extends Fragment {
    /**
     * Message code for every result posted to mHandler, both JSON pages and the "false" failure
     * marker.
     */
    private static final int OK_OANEWS = 0x001;
    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_show)
    LinearLayout mLlShow;
    private MyAdapterofOA mMyAdapterofOA1;
    /**
     * Rows on screen, shared with the adapter; null until the cache or a first page loads.
     */
    private ArrayList<GetOANews> mGetOANewses;
    private MySelfDialog mMySelfDialog;
    /**
     * Page the next request asks for. Request threads read it, and mHandler or getUserInfo advance
     * it.
     */
    private int PageNum = 1;

    private String mUsername_cos;
    /**
     * Sent to Activity_web with each opened item.
     */
    private String typeNo = "11";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means the fragment can only attach to MainActivity_fragment_demo_view; any
        // other host throws ClassCastException here.
        mUsername_cos = ((MainActivity_fragment_demo_view)activity).getUsername_cos();
    }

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
        ButterKnife.unbind(this);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Requests outlive the view, so a result that arrives after onDestroyView is ignored
            // instead of touching views that unbind has nulled.
            if (getView() == null) return;
            switch (msg.what) {
                case OK_OANEWS:
                    // Failures arrive as the string "false"; anything else is parsed as the JSON
                    // for page msg.arg1.
                    if (!TextUtils.isEmpty("" + msg.obj) && !(msg.obj.toString()).equals("false")) {
                        // A page that is no longer the one expected belongs to an older request.
                        if (msg.arg1 != PageNum) {
                            break;
                        }
                        Gson gson = new Gson();
                        GetOANewsJson json = gson.fromJson(msg.obj.toString(), GetOANewsJson.class);

                        // A successful response with rows either starts the list over or extends
                        // it; success false or zero rows is treated as the end of the data.
                        if (json.getSuccess() && json.getRows().size() != 0) {
                            // Example: the cache is shown and PageNum is 2. Load-more posts page 2
                            // with arg1 2, its rows are appended and PageNum becomes 3. A swipe
                            // refresh then sets PageNum to 1, so the page 1 reply builds a new
                            // list, and a page 2 reply still in flight is dropped at the arg1
                            // check.
                            if (PageNum == 1) {
                                ++PageNum;
                                // Page 1 replaces the list object, so a new adapter is required;
                                // the old one would still point at the previous list.
                                mGetOANewses = json.getRows();
                                mMyAdapterofOA1 = new MyAdapterofOA(mGetOANewses);
                                mLvRecently.setAdapter(mMyAdapterofOA1);
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false); //刷新完成
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeDialog();
                                    }
                                });
                                try {
                                    // Only page 1 is cached, as raw JSON text that getUserInfo
                                    // reads back the next time the view is built. A write failure
                                    // is only logged and leaves the list as shown.
                                    saveToRom(getContext(), msg.obj.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ++PageNum;
                                mGetOANewses.addAll(json.getRows());
                                mMyAdapterofOA1.notifyDataSetChanged();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeDialog();
                                    }
                                });

                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false); //刷新完成
                            }
                        } else {
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false); //刷新完成
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                }
                            });
                            // If no list exists yet (no cache and an empty first page), no toast
                            // is shown here. Otherwise the toast text depends on whether earlier
                            // rows are present.
                            if (mGetOANewses != null) {
                                if ((mGetOANewses.size()) > 0) {
                                    ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
                                    mLvRecently.setLoadCompleted();
                                } else {
                                    ToastUtil.showToast(getContext(), "暂无数据!");
                                    mLvRecently.setLoadCompleted();
                                }
                            }
                        }
                    } else {
                        // Reached for the "false" marker or an empty body. Unlike the empty-page
                        // branch, a toast appears here even when no list exists.
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false); //刷新完成
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                            }
                        });
                        if (mGetOANewses != null && (mGetOANewses.size()) > 0) {
                            ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false); //刷新完成
                        } else {
                            ToastUtil.showToast(getContext(), "暂无数据!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false); //刷新完成
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        // Each new view starts at page 1. getUserInfo then raises PageNum to 2 after loading the
        // cache, or requests page 1 itself.
        PageNum = 1;
        getUserInfo(getContext());

        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row opens Activity_web with the portal base address joined to the row's
                // link, plus its overview, category, date and typeNo as extras. position indexes
                // mGetOANewses directly.
                String url = "https://portal.example:8444" + mGetOANewses.get(position).getLink();
                String text = mGetOANewses.get(position).getOverview();
                String title = mGetOANewses.get(position).getCategory();
                String time = mGetOANewses.get(position).getDate();
                Intent intent = new Intent(getContext(),Activity_web.class);
                intent.putExtra("url",url);
                intent.putExtra("category","home");
                intent.putExtra("text",text);
                intent.putExtra("title",title);
                intent.putExtra("time",time);
                intent.putExtra("typeNo",typeNo);
                getContext().startActivity(intent);
            }
        });

        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                // The request blocks, so it runs off the main thread, and PageNum is read when
                // that thread starts. An IOException posts the "false" marker so that the list and
                // the spinner are reset.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RequestToOANews("https://portal.example:8444/AjaxOA/GetDoc.cspx", "" + PageNum);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mHandler.obtainMessage(OK_OANEWS, "false").sendToTarget();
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
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_red_light,
                        android.R.color.holo_green_light, android.R.color.holo_orange_light);
                // Resetting PageNum before getData sends the reply into the page-1 branch, which
                // replaces both the list and the cache.
                PageNum = 1;
                getData();
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void getData() {
        initDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked before the request. When offline, the spinner and
                // load-more state are reset on the main thread and a toast is shown, and views are
                // touched only if the view still exists.
                boolean netWorkConnected = NetWorkUtil.isNetworkConnected(getContext());
                if (!netWorkConnected) {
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
                        RequestToOANews("https://portal.example:8444/AjaxOA/GetDoc.cspx", "" + PageNum);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mHandler.obtainMessage(OK_OANEWS, "false").sendToTarget();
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
     * Holds the three text views of a row so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_text;
    }

    public class MyAdapterofOA extends BaseAdapter {
        private final ArrayList<GetOANews> list;

        public MyAdapterofOA(ArrayList<GetOANews> oaNewsList) {
            // Stores the given list itself, not a copy, so rows that mHandler appends show after
            // notifyDataSetChanged.
            this.list = oaNewsList;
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
        public View getView(int position, View convertview, ViewGroup parent) {
            ViewHolder holder;
            // A null convertview means no recycled row, so a row is inflated and its new holder is
            // stored as the tag; otherwise the holder comes back from the tag.
            if (convertview == null) {
                holder = new ViewHolder();
                convertview = View.inflate(getContext(), R.layout.list_item_card_main_oa, null);
                //findViews
                holder.tv_title = (TextView) convertview.findViewById(R.id.tv_title);
                holder.tv_time = (TextView) convertview.findViewById(R.id.tv_time);
                holder.tv_text = (TextView) convertview.findViewById(R.id.tv_text);

                convertview.setTag(holder);
            } else {
                holder = (ViewHolder) convertview.getTag();
            }
            //set data
            GetOANews company_cns = list.get(position);
            // The category is shown with a trailing " : " as a label in front of the overview
            // text.
            holder.tv_title.setText(company_cns.getCategory() + " : ");
            holder.tv_time.setText(company_cns.getDate());
            holder.tv_text.setText(company_cns.getOverview());
            return convertview;
        }
    }

    /**
     * Turns each "<br/>" into a space and returns a placeholder for null or empty text, so
     * "a<br/>b" becomes "a b". A text of only "<br/>" becomes a single space, not the placeholder,
     * because the emptiness test runs after the replacement.
     */
    private String getTextIsEmpty(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("<br/>")) {
                text = text.replace("<br/>", " ");
            }
        }
        return TextUtils.isEmpty(text) ? "暂无数据" : text;
    }

    /**
     * 获取OA新闻
     */
    private void RequestToOANews(String url, String page) throws IOException {
        // Called from background threads; the request below blocks until the response arrives.
        boolean netWorkConnected = NetWorkUtil.isNetworkConnected(getContext());
        if (!netWorkConnected) {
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
            // Every page uses the same cache key under CacheMode.DEFAULT and sends the page number
            // as the "page" form parameter.
            Response response = OkHttpUtils.post(url)
                    .tag(this)
                    .cacheKey("oanews")
                    .params("page", page)
                    .cacheMode(CacheMode.DEFAULT)
                    .execute();
            if (response.isSuccessful()) {
                String json = response.body().string();
                // The page number travels in arg1 so that mHandler can drop replies for a page it
                // no longer expects; page must be a decimal number or parseInt throws.
                mHandler.obtainMessage(OK_OANEWS, Integer.parseInt(page), 0, json).sendToTarget();
            } else {
                // The body is closed unread. This "false" marker carries arg1 0, which mHandler
                // never compares because it tests for the marker first.
                response.body().close();
                mHandler.obtainMessage(OK_OANEWS, "false").sendToTarget();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                    }
                });
            }
        }
    }

    private void closeDialog() {

    }

    private void initDialog() {
    }

    /**
     * 保存OA新闻缓存
     */
    private void saveToRom(Context context, String result) throws Exception {
        // Overwrites tongzhi.txt in the app's private files directory with the whole response,
        // encoded in the platform default charset.
        File file = new File(context.getFilesDir(), "tongzhi.txt");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(result.getBytes());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * 读取OA新闻缓存
     */
    private void getUserInfo(Context context) {
        // Loads the cached first page from tongzhi.txt and shows it without a network request,
        // then sets PageNum to 2 so that load-more continues with page 2.
        File file = new File(context.getFilesDir(), "tongzhi.txt");
        try {
            FileInputStream fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String str;
            try {
                // Only the first line of the file is read and parsed.
                str = br.readLine();
            } finally {
                br.close();
            }

            Gson gson = new Gson();
            GetOANewsJson json = gson.fromJson(str, GetOANewsJson.class);
            mGetOANewses = json.getRows();
            mMyAdapterofOA1 = new MyAdapterofOA(mGetOANewses);
            mLvRecently.setAdapter(mMyAdapterofOA1);
            ++PageNum;

        } catch (Exception e) {
            e.printStackTrace();
            initDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // PageNum is still 1 here because the increment above was skipped, so
                        // mHandler accepts this page-1 reply.
                        RequestToOANews("https://portal.example:8444/AjaxOA/GetDoc.cspx", "1");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
}
