/*
 * Shows a one-row summary of OA workflow counts, with pull-to-refresh. When the view is created,
 * and again on each pull, a loading dialog appears and a background thread posts a request with
 * isCount "1". The response text, or "false" when the request fails, reaches mHandler as an
 * OK_OAWORKFLOW message. The handler splits a comma-separated reply into a new
 * MyAdapterofOAWorkFlow, stops the refresh spinner and closes the dialog. The user name shown in
 * the row is read from the host activity in onAttach, so the fragment must be attached to
 * MainActivity_fragment_demo_view.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.app.Activity;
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
import com.tellator.www.yyb.activity_askme.Activity_oa_demo;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Response;

/**
 * 首页的 OA 界面
 */
public class fragment_home_oa extends Fragment
{
    /**
     * The what value for messages that carry the workflow reply; mHandler acts on this value only.
     */
    private static final int OK_OAWORKFLOW = 1;

    //----------------首页的 ListView 控件-------------------
    @Bind(R.id.lv_recently)
    MyListView mLvRecently;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_show)
    LinearLayout mLlShow;
    //----------------首页的 ListView 控件  结束-------------------

    private String mUsername_cos;//从 MainActivity_fragment_demo_view 中传入 username_cos
    private int PageNum = 1;//默认等于1
    /**
     * Sent as the typeNo extra when the list row itself is clicked.
     */
    private String typeNo = "10";//默认传入 10
    private MySelfDialog mMySelfDialog;//用于提示正在加载的 Dialog

    //-------------------OA 工作流数据相关-------------------
    private MyAdapterofOAWorkFlow mMyAdapterofOAWorkFlow;
    /**
     * The raw comma-separated reply last accepted by the handler; the adapter only sees its split
     * parts.
     */
    private String mWoekflows;




    /**
     * 复写 Fragment 的 onAttach(Activity activity) 方法,在这里获取从 MainActivity_fragment_demo_view 中传递过来的 username_cos
     *
     * @param activity 由 MainActivity_fragment_demo_view 传入
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The cast throws ClassCastException under any other host activity; the name read here is
        // later shown as the row title.
        mUsername_cos = ((MainActivity_fragment_demo_view) activity).getUsername_cos();
    }

    /**
     * 创建视图 View
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //绑定视图
        View view = inflater.inflate(R.layout.list_fragment_oa_noloadmore, container, false);
        // Fills the @Bind fields from this view; they stay set until onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 解除绑定
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding nulls mLvRecently, mSrl and mLlShow, which is why mHandler checks getView()
        // before it touches them.
        ButterKnife.unbind(this);
    }

    /**
     * onViewCreated 在 onCreateView  方法被执行以后执行
     *
     * @param view               onCreateView 返回的视图
     * @param savedInstanceState Bundle savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and the first load are set up here because they need the bound views to exist.
        initUI();

    }

    /**
     * 初始化页面
     */
    private void initUI()
    {
        // 操作界面
        initDialog();
        //网络请求
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // The offline case is handled inside RequestToOAWORKFLOW, which closes the
                    // dialog and shows a toast without posting any message.
                    PageNum = 1;
                    RequestToOAWORKFLOW("https://portal.example:8444/AjaxOA/GetWorkflow.cspx", "1");
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    // Posting "false" sends the handler down its no-data branch, which stops the
                    // spinner and closes the dialog.
                    mHandler.obtainMessage(OK_OAWORKFLOW, "false").sendToTarget();
                }
            }
        }).start();

        // ListView  Item  点击事件
        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(getContext(), Activity_oa_demo.class);
                // Only typeNo is passed from a whole-row click; the count areas inside the row
                // pass a status extra instead.
                intent.putExtra("typeNo", typeNo);
                getContext().startActivity(intent);
            }
        });

        // 下拉刷新事件
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The spinner cycles through these four system colours; they are applied each time
                // a pull starts.
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_red_light, android.R.color.holo_green_light,
                        android.R.color.holo_orange_light);
                //下拉刷新页码也为 1
                PageNum = 1;
                //重新请求数据
                getData();
            }
        });
    }

    /**
     * 网络请求数据
     */
    private void getData()
    {
        // 操作界面
        initDialog();
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // The connection is checked on the worker thread. When offline, nothing is
                // requested and no message is posted, so the swipe spinner has to be stopped right
                // here.
                boolean networkConnected = NetWorkUtil.isNetworkConnected(getContext());
                if (!networkConnected)
                {
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            closeDialog();
                            // The view may have been destroyed while the thread ran, so mSrl is
                            // only touched while it still exists.
                            if (getView() != null)
                            {
                                mSrl.setRefreshing(false);
                            }
                            ToastUtil.showToast(getContext(), "网络断开连接!");
                        }
                    });
                }
                else
                {
                    try
                    {
                        RequestToOAWORKFLOW("https://portal.example:8444/AjaxOA/GetWorkflow.cspx", "1");
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        // The "false" message makes the handler stop the spinner, and the dialog
                        // is also closed directly on the UI thread.
                        mHandler.obtainMessage(OK_OAWORKFLOW, "false").sendToTarget();
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                closeDialog();
                            }
                        });
                    }
                }
            }
        }).start();
    }


    /**
     * 判断返回字符串是否为空,如果为空则返回"暂无数据"
     */
    private String getTextIsEmpty(String str)
    {
        // Each "<br/>" becomes a space, so "a<br/>b" becomes "a b", and a null or empty input ends
        // up as the placeholder text.
        if (!TextUtils.isEmpty(str))
        {
            if (str.contains("<br/>"))
            {
                str = str.replace("<br/>", " ");
            }
        }
        if (TextUtils.isEmpty(str))
        {
            str = "暂无数据";
        }
        return str;
    }

    //---------------------------------------------------------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 线程 Thread  中的网络请求  Post 方法
     * 先判断是否有网络, 如果有网络直接操作, 没有网络就在主线程提示没网络
     *
     * @param CookieUrl 网络路径
     * @param isCount   请求参数 isCount
     * @throws IOException 请求失败时抛出
     */
    private void RequestToOAWORKFLOW(final String CookieUrl, String isCount) throws IOException
    {
        // This method runs on worker threads because execute() below blocks until the reply
        // arrives. It throws IOException on transport failure, and the callers turn that into a
        // "false" message.
        boolean networkConnected = NetWorkUtil.isNetworkConnected(getContext());
        if (!networkConnected)
        {
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    closeDialog();
                    ToastUtil.showToast(getContext(), "网络断开连接!");
                }
            });
        }
        else
        {
            Response response = OkHttpUtils.post(CookieUrl).tag(this)
                    .cacheKey("oaworkflow")
                    .params("isCount", isCount)
                    .cacheMode(CacheMode.DEFAULT)
                    .execute();
            if (response.isSuccessful())
            {
                // string() reads the whole body, which can be consumed only once, and the text
                // goes to the handler without parsing.
                String body = response.body().string();
                mHandler.obtainMessage(OK_OAWORKFLOW, body).sendToTarget();
            }
            else
            {
                // Non-2xx status: the body is closed and "false" is posted, so loading stops and
                // the list keeps its current adapter.
                response.body().close();
                mHandler.obtainMessage(OK_OAWORKFLOW, "false").sendToTarget();
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        closeDialog();
                    }
                });
            }
        }
    }


    // Handler 来处理返回的数据
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Messages can arrive after onDestroyView, when the bound fields are null, so with no
            // view the message is dropped.
            if (getView() == null) return;
            switch (msg.what)
            {
                case OK_OAWORKFLOW://获取数据

                    // An empty reply or the "false" marker from a failed request keeps the current
                    // adapter and only ends the loading state.
                    if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false"))
                    {
                        mSrl.setRefreshing(false);
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                closeDialog();
                            }
                        });
                    }
                    else if (!msg.obj.toString().contains(","))
                    {
                        mSrl.setRefreshing(false);
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                closeDialog();
                            }
                        });
                    }
                    else
                    {
                        mWoekflows = msg.obj.toString();
                        // For example, "12,3,8,1" splits into four parts and the row shows all 12,
                        // running 3, ended 8 and to-do 1, while "5,2" splits into two parts and
                        // shows zeros.
                        String[] split = mWoekflows.split(",");//进行分割,分割之后进行显示
                        // A new adapter is built on every accepted reply instead of updating the
                        // old one.
                        mMyAdapterofOAWorkFlow = new MyAdapterofOAWorkFlow(split);
                        mLvRecently.setAdapter(mMyAdapterofOAWorkFlow);
                        mSrl.setRefreshing(false);
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                closeDialog();
                            }
                        });
                    }
                    break;
            }
        }
    };


    // 数据优化 ViewHolder
    private class ViewHolderofOAWorkFlow
    {
        /**
         * These fields cache the row's views, found once in getView and stored as the row's tag,
         * so a recycled row skips findViewById.
         */
        TextView tv_name;
        TextView tv_all_num;
        TextView tv_todo_num;
        TextView tv_run_num;
        TextView tv_end_num;
        LinearLayout ll_todo_num;
        LinearLayout ll_run_num;
        LinearLayout ll_end_num;
    }

    // OAWorkFlow ListView 的 Adapter
    public class MyAdapterofOAWorkFlow extends BaseAdapter
    {

        /**
         * The split reply parts; only an array of exactly four is shown as counts.
         */
        private final String[] list;

        public MyAdapterofOAWorkFlow(String[] workflows)
        {
            this.list = workflows;
        }

        @Override
        public int getCount()
        {
            // The list always has one row, whatever the array length, because the whole reply is a
            // single set of counts shown under mUsername_cos.
            return 1;
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolderofOAWorkFlow holder;
            // A null convertView means there is no row to recycle, so the layout is inflated and
            // its views are cached in a new holder.
            if (convertView == null)
            {
                holder = new ViewHolderofOAWorkFlow();
                convertView = View.inflate(getContext(), R.layout.list_item_oa_workflow, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_all_num = (TextView) convertView.findViewById(R.id.tv_all_num);
                holder.tv_end_num = (TextView) convertView.findViewById(R.id.tv_end_num);
                holder.tv_run_num = (TextView) convertView.findViewById(R.id.tv_run_num);
                holder.tv_todo_num = (TextView) convertView.findViewById(R.id.tv_todo_num);
                holder.ll_end_num = (LinearLayout) convertView.findViewById(R.id.ll_end_num);
                holder.ll_run_num = (LinearLayout) convertView.findViewById(R.id.ll_run_num);
                holder.ll_todo_num = (LinearLayout) convertView.findViewById(R.id.ll_todo_num);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolderofOAWorkFlow) convertView.getTag();
            }

            // 返回数据依次为: 全部, 运行中, 已结束, 待办
            if (list.length == 4)
            {
                holder.tv_name.setText(mUsername_cos);
                holder.tv_all_num.setText(list[0]);
                holder.tv_end_num.setText(list[2]);
                holder.tv_run_num.setText(list[1]);
                holder.tv_todo_num.setText(list[3]);
            }
            else
            {
                // Any other number of parts, such as a three-value reply, shows 0 in every count
                // field, with the name still set.
                holder.tv_name.setText(mUsername_cos);
                holder.tv_all_num.setText("0");
                holder.tv_end_num.setText("0");
                holder.tv_run_num.setText("0");
                holder.tv_todo_num.setText("0");
            }

            holder.ll_end_num.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getContext(), Activity_oa_demo.class);
                    intent.putExtra("status", "end");
                    getContext().startActivity(intent);
                }
            });

            holder.ll_run_num.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getContext(), Activity_oa_demo.class);
                    intent.putExtra("status", "run");
                    getContext().startActivity(intent);
                }
            });

            holder.ll_todo_num.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getContext(), Activity_oa_demo.class);
                    intent.putExtra("status", "todo");
                    getContext().startActivity(intent);
                }
            });
            return convertView;
        }
    }

    // 进度条 dialog
    private void initDialog()
    {
        // Each call builds and shows a new dialog and overwrites mMySelfDialog, so closeDialog
        // acts on the most recent one. Because it is cancelable, the user can dismiss it with
        // back.
        mMySelfDialog = new MySelfDialog(getContext());
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    // 停止动画 , Dialog 消失
    private void closeDialog()
    {
        // The field stays null until initDialog first runs. stopAnim is called before dismiss so
        // that the animation stops along with the dialog.
        if (mMySelfDialog != null)
        {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }


}
