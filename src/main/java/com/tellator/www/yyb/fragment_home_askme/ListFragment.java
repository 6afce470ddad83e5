/*
 * Shows one of three feeds in a single list, chosen by typeNo: "11" is OA news fetched by page,
 * "10" is one row of workflow counts, and any other value (an empty one becomes "1") is company
 * news fetched by pageIndex. Blocking requests run on worker threads and post either the reply
 * body or "false" to mHandler. The handler parses the reply with Gson, installs or extends the
 * matching adapter, and ends the loading dialog, the swipe refresh and the load-more footer.
 * PageNum is the next page expected: it is reset to 1 before the first load and on refresh, raised
 * after each accepted page, and used to drop replies for any other page.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.annotation.SuppressLint;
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
import com.tellator.www.yyb.activity_askme.Activity_web;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.bean_askme.CompanyNews;
import com.tellator.www.yyb.bean_askme.CompanyNewsJson;
import com.tellator.www.yyb.bean_askme.GetOANews;
import com.tellator.www.yyb.bean_askme.GetOANewsJson;
import com.tellator.www.yyb.bean_askme.GetWorkflow;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * Lint check suppressed because of the typeNo constructor. When the framework re-creates the
 * fragment it uses the no-argument constructor; typeNo then comes back from the arguments in
 * onAttach.
 */
@SuppressLint("ValidFragment")
public class ListFragment extends Fragment {

	/**
	 * Raw comma-separated workflow reply, kept from the last reply that contained a comma.
	 */
	private String mWoekflows;
	/**
	 * Rows shown by MyAdapterofLast: replaced when page 1 arrives and appended to for later pages.
	 * This is the same list object the adapter reads, so addAll followed by notifyDataSetChanged
	 * shows the new rows. It stays null until the first non-empty page.
	 */
	private ArrayList<CompanyNews> mCompanyNewsArrayList;
	/**
	 * OA news rows shown by mMyAdapterofOA1, with the same replace-on-page-1 and append-later rule
	 * as mCompanyNewsArrayList.
	 */
	private ArrayList<GetOANews> mGetOANewses;
	private ArrayList<GetWorkflow> mGetWorkflows;
	@Bind(R.id.lv_recently)
	LoadMoreListView         mLvRecently;
	@Bind(R.id.srl)
	SwipeRefreshLayout       mSrl;
	private MyAdapterofLast       mYAdapterofLast;
	/**
	 * Next page to request and the only page whose reply is accepted. For example, it starts at 1,
	 * becomes 2 once page 1 is shown, and load-more then asks for page 2.
	 */
	private int              PageNum = 1;
	private MyAdapterofOA    mMyAdapterofOA1;
	private MySelfDialog     mMySelfDialog;
	private MyAdapterofOA    mMyAdapterofOA;
	private MyAdapterofOAWorkFlow    mMyAdapterofOAWorkFlow;
	/**
	 * Feed selector. It is compared with "11" and "10"; any other value is sent as the news typeNo
	 * parameter.
	 */
	private String typeNo      = "";
	/**
	 * Message codes for mHandler, one per feed, shared by success replies and "false" failure
	 * replies.
	 */
	private static final int OK_NEWS         = 3;
	private static final int OK_OANEWS       = 4;
	private static final int OK_OAWORKFLOW       = 5;
	/**
	 * User name taken from the host activity and shown as the name in the workflow row.
	 */
	private String mUsername_cos;

	public ListFragment() {

	}

	public ListFragment(String typeNo) {
		this.typeNo = typeNo;
		Bundle arguments = new Bundle();
		arguments.putString("typeNo", typeNo);
		setArguments(arguments);
	}

	/**
	 * Arguments take precedence over the field, so a fragment re-created through the no-argument
	 * constructor gets its typeNo back. The cast that follows requires the host to be
	 * MainActivity_fragment_demo_view and throws ClassCastException otherwise.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (getArguments() != null) {
			typeNo = getArguments().getString("typeNo");
		}
		//直接将activity转换为实际对应的activity，然后获取用户名
		mUsername_cos = ((MainActivity_fragment_demo_view) activity).getUsername_cos();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_fragment, container, false);
		// After binding, mLvRecently and mSrl are usable until onDestroyView unbinds them.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initUI runs here rather than in onCreateView because it registers listeners on the views
		// bound there.
		initUI();
	}

	/**
	 * Shows the loading dialog, starts the first-page request, and registers the item-click,
	 * load-more and pull-to-refresh listeners. The listeners read typeNo and PageNum when they
	 * fire, not when they are registered.
	 */
	private void initUI() {
		//显示加载框;
		initDialog();
		// The requests block until the reply arrives, so they run off the main thread and report
		// back only through mHandler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Any later reply whose page is not 1 will be dropped by the handler.
					PageNum = 1;
					//第一次进入界面,显示第一页数据
					if (TextUtils.isEmpty(typeNo)) {
						typeNo = "1";
					}
					if (typeNo.equals("11")) {
						// The OA page is passed as the literal "1", which matches PageNum, so the
						// reply's arg1 passes the page check.
						RequestToOANews("https://iam.sample-corp.example:8444/AjaxOA/GetDoc.cspx", "1");
					} else if (typeNo.equals("10")){
						RequestToOAWORKFLOW("https://iam.sample-corp.example:8444/AjaxOA/GetWorkflow.cspx", "1");
					} else {
						// For example, typeNo "3" with PageNum 1 posts typeNo=3 and pageIndex=1.
						RequestToNews("https://iam.sample-corp.example:8444/AjaxNews/Get.cspx", typeNo, PageNum + "");
					}
				} catch (IOException e) {
					e.printStackTrace();
					// On a network error a "false" reply is still posted, under the code that
					// matches typeNo, so the handler closes the dialog and ends the refresh and
					// the footer.
					mHandler.obtainMessage(typeNo.equals("11") ? OK_OANEWS : typeNo.equals("10") ? OK_OAWORKFLOW : OK_NEWS, "false").sendToTarget();
				}
			}
		}).start();
		//ListView的item的点击事件,跳转到对应的界面
		mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//这里需要做判断,typeNo是多少,然后跳转到响应的界面,详情,或者直接跳转到OA系统内在加载网页,或者跳转到工作流,
				if (typeNo.equals("11")) {
					// OA links are relative, so the server base is prepended. The row's overview,
					// category and date go along as extras.
					String path = "https://iam.sample-corp.example:8444" + mGetOANewses.get(position).getLink();
					String text = mGetOANewses.get(position).getOverview();
					String category = mGetOANewses.get(position).getCategory();
					String date = mGetOANewses.get(position).getDate();
					Intent intent = new Intent(getContext(), Activity_web.class);
					intent.putExtra("url", path);
					intent.putExtra("category", "home");
					intent.putExtra("text", text);
					intent.putExtra("title", category);
					intent.putExtra("time", date);
					intent.putExtra("typeNo", typeNo);
					getContext().startActivity(intent);
				} else if (typeNo.equals("10")){
					//说明是OA的工作流,进入到详情
					Intent intent = new Intent(getContext(), Activity_oa_demo.class);
					// Workflow rows open the workflow screen with only typeNo; the clicked
					// position is not used.
					intent.putExtra("typeNo",typeNo);
					getContext().startActivity(intent);
				}else {
					// News links are used exactly as received, and the extra isShow is set to
					// "gone" for the web screen.
					String path = mCompanyNewsArrayList.get(position).getLink();
					String text = mCompanyNewsArrayList.get(position).getOverview();
					String category = mCompanyNewsArrayList.get(position).getTitle();
					String date = mCompanyNewsArrayList.get(position).getTime();
					Intent intent = new Intent(getContext(), Activity_web.class);
					intent.putExtra("url", path);
					intent.putExtra("category", "home");
					intent.putExtra("text", text);
					intent.putExtra("title", category);
					intent.putExtra("time", date);
					intent.putExtra("typeNo", typeNo);
					intent.putExtra("isShow","gone");
					getContext().startActivity(intent);
				}
			}
		});
		//设置ListView加载更多的方法
		mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
			@Override
			public void onloadMore() {
				//再开启一个新线程,去获取后续的数据
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							//判断当前的是不是OA新闻  如果是的话，那么就需要继续访问OA系统内部的新闻
							if (typeNo.equals("11")) {
								// PageNum already names the next page here. After pages 1 and 2
								// have been accepted it is 3.
								RequestToOANews("https://iam.sample-corp.example:8444/AjaxOA/GetDoc.cspx", PageNum + "");
							} else if (typeNo.equals("10")){
								//说明是OA的工作流
								mLvRecently.setLoadCompleted();
							}else {
								RequestToNews("https://iam.sample-corp.example:8444/AjaxNews/Get.cspx", typeNo, PageNum + "");
							}
						} catch (IOException e) {
							e.printStackTrace();
							// The "false" message ends the footer; the dialog is closed separately
							// on the UI thread.
							mHandler.obtainMessage(typeNo.equals("11") ? OK_OANEWS : typeNo.equals("10") ? OK_OAWORKFLOW : OK_NEWS, "false").sendToTarget();
							//说明请求失败,那么关闭加载框;
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// closeDialog touches a Dialog, so it is posted to the UI
									// thread instead of being called from this worker.
									closeDialog();
								}
							});
						}
					}
				}).start();
			}
		});
		//设置SwipeRefreshLayout刷新的监听事件,这里应该也跟随到typeNo的改变
		mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The colour scheme is set on every refresh before the reload starts.
				mSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
						android.R.color.holo_red_light,
						android.R.color.holo_green_light,
						android.R.color.holo_orange_light
				);
				// With PageNum back at 1, the next accepted news or OA reply replaces the list
				// instead of appending to it. A reply for page 2 that is still in flight is then
				// ignored.
				PageNum = 1;
				//重新加载数据
				getData(typeNo, PageNum + "");
			}
		});
	}

	/**
	 * Reloads the current feed on a worker thread after checking connectivity. The news request
	 * sends pageIndex, the OA request sends the PageNum field, and the workflow request always
	 * asks for the counts. Failures follow the same "false" path as initUI.
	 */
	private void getData(final String typeNo, final String pageIndex) {
		//显示加载框;
		initDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				//先判断网络,若网络连接正常那么显示数据;
				boolean connected = NetWorkUtil.isNetworkConnected(getContext());
				if (!connected) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							closeDialog();
							// The bound views are null once the view is destroyed, so they are
							// touched only while a view exists.
							if (getView() != null) {
								mLvRecently.setLoadCompleted();
								mSrl.setRefreshing(false);
							}
							ToastUtil.showToast(getContext(), "网络断开连接!");
						}
					});
				} else {
					try {
						//判断当前的是不是OA新闻  如果是的话，那么就需要继续访问OA系统内部的新闻
						if (typeNo.equals("11")) {
							RequestToOANews("https://iam.sample-corp.example:8444/AjaxOA/GetDoc.cspx", PageNum + "");
						} else if (typeNo.equals("10")){
							//说明是OA的工作流
							RequestToOAWORKFLOW("https://iam.sample-corp.example:8444/AjaxOA/GetWorkflow.cspx", "1");
						}else {
							// pageIndex must be a decimal integer, because RequestToNews parses it
							// into the message's arg1.
							RequestToNews("https://iam.sample-corp.example:8444/AjaxNews/Get.cspx", typeNo, pageIndex);
						}
					} catch (IOException e) {
						e.printStackTrace();
						// The IOException path posts "false" under the code for typeNo, so the
						// handler resets the footer and the refresh state.
						mHandler.obtainMessage(typeNo.equals("11") ? OK_OANEWS : typeNo.equals("10") ? OK_OAWORKFLOW : OK_NEWS, "false").sendToTarget();
						//说明请求失败,那么关闭加载框;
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
	 * Card adapter for company news. It reads the list it was given by reference, so rows appended
	 * to mCompanyNewsArrayList appear after notifyDataSetChanged.
	 */
	public class MyAdapterofLast extends BaseAdapter {

		private final ArrayList<CompanyNews> list;

		public MyAdapterofLast(ArrayList<CompanyNews> companyNewsArrayList) {
			list = companyNewsArrayList;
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
			// New row views are inflated only when none is recycled. The ViewHolder stored in the
			// tag avoids repeating the findViewById lookups.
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
			// A null entry leaves the recycled row showing whatever it held before.
			if (companyNews != null) {
				holder.tv_title.setText(getTextIsEmpty(companyNews.getTitle()));
				String text = "";
				// Overviews longer than 40 characters are cut to their first 39. For example, 45
				// characters show as 39 characters plus "...", while exactly 40 are shown whole.
				if (getTextIsEmpty(companyNews.getOverview()).length() > 40) {
					text = getTextIsEmpty(companyNews.getOverview()).substring(0, 39);
				} else {
					text = getTextIsEmpty(companyNews.getOverview());
				}
				// Four tabs indent the text, and "..." is appended even when nothing was cut.
				holder.tv_text.setText("\t\t\t\t" + text + "...");
				String timetmp = "";
				if (!TextUtils.isEmpty(companyNews.getTime())) {
					// Only the part before the first space is kept, so "A B" is shown as "A".
					timetmp = companyNews.getTime().split(" ")[0];
					holder.tv_time.setText(timetmp);
				} else {
					// An empty time reaches this branch, so getTextIsEmpty shows its placeholder.
					holder.tv_time.setText(getTextIsEmpty(companyNews.getTime()));
				}
			}
			return convertView;
		}
	}

	/**
	 * Replaces each "<br/>" with a space so the text stays on one line, and returns a fixed
	 * placeholder for null or empty input. Every news field shown by MyAdapterofLast passes
	 * through here.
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
	 * Row views shared by MyAdapterofLast and MyAdapterofOA, cached in each row's tag.
	 */
	private class ViewHolder {
		TextView tv_title;
		TextView tv_time;
		TextView tv_text;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls mLvRecently and mSrl, which is why mHandler returns early when getView()
		// is null.
		ButterKnife.unbind(this);
	}

	/**
	 * Blocks until the reply arrives, so it must run off the main thread. A successful body goes
	 * to mHandler as OK_NEWS. A non-success status is closed and posted as "false". IOException is
	 * left to the caller.
	 */
	private void RequestToNews(String path, String typeNo, String pageIndex) throws IOException {
		Response response = OkHttpUtils
				.post(path)
				.tag(this)
				.cacheKey("news")
				.params("typeNo", typeNo)
				.params("pageIndex", pageIndex)
				.cacheMode(CacheMode.DEFAULT)
				.execute();
		if (response.isSuccessful()) {
			String result = response.body().string();
			mHandler.obtainMessage(OK_NEWS, Integer.parseInt(pageIndex), 0, result).sendToTarget();
		} else {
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

	/**
	 * Same contract as RequestToNews for the OA news feed. page must parse as an integer, since it
	 * becomes arg1 and is compared with PageNum.
	 */
	private void RequestToOANews(String path, String page) throws IOException {
		Response response = OkHttpUtils
				.post(path)
				.tag(this)
				.cacheKey("oanews")
				.params("page", page)
				.cacheMode(CacheMode.DEFAULT)
				.execute();
		if (response.isSuccessful()) {
			String result = response.body().string();
			// Page number travels in arg1 so the handler can drop replies for a page other than
			// PageNum.
			mHandler.obtainMessage(OK_OANEWS, Integer.parseInt(page), 0, result).sendToTarget();
		} else {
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

	/**
	 * Fetches the workflow counts with isCount set to ISCount, blocking the calling thread.
	 * Success posts the raw body under OK_WORKFLOW; a non-success status posts "false".
	 * IOException goes to the caller.
	 */
	private void RequestToOAWORKFLOW(String path, String ISCount) throws IOException {
		Response response = OkHttpUtils
				.post(path)
				.tag(this)
				.cacheKey("oaworkflow")
				.params("isCount", ISCount)
				.cacheMode(CacheMode.DEFAULT)
				.execute();
		if (response.isSuccessful()) {
			String result = response.body().string();
			// No page number is attached, so workflow replies are never filtered by PageNum.
			mHandler.obtainMessage(OK_OAWORKFLOW, result).sendToTarget();
		} else {
			response.body().close();
			mHandler.obtainMessage(OK_OAWORKFLOW, "false").sendToTarget();
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					closeDialog();
				}
			});
		}
	}

	/**
	 * Created with the no-argument constructor, so it runs on the looper of the thread that
	 * constructs the fragment. Every adapter and view change made from a reply happens in
	 * handleMessage.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Replies that arrive after the view is destroyed are dropped, because the bound views
			// would be null.
			if (getView() == null) return;
			switch (msg.what) {
				case OK_NEWS:
					Gson gson = new Gson();
					// "false" marks a failed request. Any other body is parsed as a page of
					// company news.
					if (!TextUtils.isEmpty(msg.obj + "") && !msg.obj.toString().equals("false")) {
						// A page that is no longer the one expected belongs to an older request.
						if (msg.arg1 != PageNum) {
							break;
						}
						// The adapter is touched only for a successful reply with at least one
						// row. An empty page means the feed is exhausted.
						CompanyNewsJson mCompanyNewsJson = gson.fromJson(msg.obj.toString(), CompanyNewsJson.class);
						//解析得到Json.如果请求成功的话;
						if (mCompanyNewsJson.getSuccess() && mCompanyNewsJson.getRows().size() != 0) {
							//设置Adapter;
							if (PageNum == 1) {
								// On the first page the list and adapter are replaced, and PageNum
								// moves to 2.
								PageNum++;
								mCompanyNewsArrayList = mCompanyNewsJson.getRows();
								mYAdapterofLast = new MyAdapterofLast(mCompanyNewsArrayList);
								mLvRecently.setAdapter(mYAdapterofLast);
								// The handler is normally already on the main thread, so
								// runOnUiThread runs this immediately.
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										closeDialog();
									}
								});
								//刷新完成,停止刷新
								mLvRecently.setLoadCompleted();
								mSrl.setRefreshing(false);
							} else {
								// Later pages are appended to the shared list, and PageNum
								// advances, for example from 2 to 3.
								PageNum++;
								mCompanyNewsArrayList.addAll(mCompanyNewsJson.getRows());
								mYAdapterofLast.notifyDataSetChanged();
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										closeDialog();
									}
								});
								//刷新完成,停止刷新
								mLvRecently.setLoadCompleted();
								mSrl.setRefreshing(false);
							}
						} else {
							//说明接收到了响应,但是没有接收到数据;
							//刷新完成,停止刷新
							mLvRecently.setLoadCompleted();
							mSrl.setRefreshing(false);
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									closeDialog();
								}
							});
							//提示用户
							if (mCompanyNewsArrayList != null) {
								// An already filled list means the end was reached; an empty one
								// means the feed has no items. A null list gets no toast.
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
						//说明没有接收到数据
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								closeDialog();
							}
						});
						// The same toast choice applies on failure: "all loaded" if rows are
						// already shown, otherwise "no data".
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
				// Mirrors OK_NEWS for OA news, using mGetOANewses and mMyAdapterofOA1.
				case OK_OANEWS:
					if (!TextUtils.isEmpty(msg.obj + "") && !msg.obj.toString().equals("false")) {
						// Stale OA pages are dropped by the same arg1-to-PageNum check as news.
						if (msg.arg1 != PageNum) {
							break;
						}
						Gson gson1 = new Gson();
						GetOANewsJson mGetOANewsJson = gson1.fromJson(msg.obj.toString(), GetOANewsJson.class);
						if (mGetOANewsJson.getSuccess() && mGetOANewsJson.getRows().size() != 0) {
							//设置Adapter;
							if (PageNum == 1) {
								// Page 1 installs a new OA adapter, and PageNum moves to 2.
								PageNum++;
								mGetOANewses = mGetOANewsJson.getRows();
								mMyAdapterofOA1 = new MyAdapterofOA(mGetOANewses);
								mLvRecently.setAdapter(mMyAdapterofOA1);
								//刷新完成,停止刷新
								mLvRecently.setLoadCompleted();
								mSrl.setRefreshing(false);
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										closeDialog();
									}
								});
							} else {
								// Later OA pages are appended to the list shared with
								// mMyAdapterofOA1.
								PageNum++;
								mGetOANewses.addAll(mGetOANewsJson.getRows());
								mMyAdapterofOA1.notifyDataSetChanged();
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										closeDialog();
									}
								});
								//刷新完成,停止刷新
								mLvRecently.setLoadCompleted();
								mSrl.setRefreshing(false);
							}
						} else {
							//说明接收到了响应,但是没有接收到数据
							mLvRecently.setLoadCompleted();
							mSrl.setRefreshing(false);
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									closeDialog();
								}
							});
							//提示用户
							if (mGetOANewses != null) {
								if (mGetOANewses.size() > 0) {
									ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
									mLvRecently.setLoadCompleted();
								} else {
									ToastUtil.showToast(getContext(), "暂无数据!");
									mLvRecently.setLoadCompleted();
								}
							}
						}
					} else {
						// A failed OA request ends loading state first, then picks the toast from
						// how many OA rows exist.
						mLvRecently.setLoadCompleted();
						mSrl.setRefreshing(false);
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								closeDialog();
							}
						});
						if (mGetOANewses != null && mGetOANewses.size() > 0) {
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
				// The workflow reply is not JSON but comma-separated counts. There is no paging,
				// and a reply replaces the adapter each time.
				case OK_OAWORKFLOW:
					if (!TextUtils.isEmpty(msg.obj + "") && !msg.obj.toString().equals("false")) {
						String string = msg.obj.toString();
						// A reply without a comma only ends the loading state and leaves any
						// earlier adapter in place.
						if (string.contains(",")) {
							mWoekflows = msg.obj.toString();
							// For example, "10,3,5,2" splits into four counts, which
							// MyAdapterofOAWorkFlow maps to fields.
							String[] workflows = mWoekflows.split(",");
							mMyAdapterofOAWorkFlow = new MyAdapterofOAWorkFlow(workflows);
							mLvRecently.setAdapter(mMyAdapterofOAWorkFlow);
							//刷新完成,停止刷新
							mLvRecently.setLoadCompleted();
							mSrl.setRefreshing(false);
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									closeDialog();
								}
							});
						} else {
							//刷新完成,停止刷新
							mLvRecently.setLoadCompleted();
							// The loading state is ended even when the workflow reply cannot be
							// split.
							mSrl.setRefreshing(false);
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									closeDialog();
								}
							});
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
					}
					break;
			}
		}
	};

	/**
	 * Adapter for OA news rows. It reads the shared list by reference and uses the OA card layout.
	 */
	public class MyAdapterofOA extends BaseAdapter {

		private final ArrayList<GetOANews> list;

		public MyAdapterofOA(ArrayList<GetOANews> oaNewsList) {
			list = oaNewsList;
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
				convertView = View.inflate(getContext(), R.layout.list_item_card_main_oa, null);
				holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			GetOANews getOANews = list.get(position);
			// The category acts as the row title, followed by " : ".
			holder.tv_title.setText(getOANews.getCategory() + " : ");
			holder.tv_time.setText(getOANews.getDate());
			holder.tv_text.setText(getOANews.getOverview());
			return convertView;
		}
	}

	/**
	 * Adapter that renders a single summary row from the split workflow counts, whatever the
	 * array's length.
	 */
	public class MyAdapterofOAWorkFlow extends BaseAdapter {

		private final String[] list;

		public MyAdapterofOAWorkFlow(String[] workflows) {
			list = workflows;
		}

		@Override
		public int getCount() {
			// Always exactly one row; the counts array fills that row rather than supplying rows.
			return 1;
		}

		@Override
		public Object getItem(int position) {
			// No item object is exposed; the row is built only from the array.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderofOAWorkFlow holder = null;
			if (convertView == null) {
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
			} else {
				holder = (ViewHolderofOAWorkFlow) convertView.getTag();
			}
			// Exactly four parts are mapped as total, running, ended, to-do. For example,
			// "10,3,5,2" shows total 10, running 3, ended 5, to-do 2. Any other count of parts
			// shows zeros.
			if (list.length == 4) {
				holder.tv_name.setText(mUsername_cos);
				holder.tv_all_num.setText(list[0]);
				holder.tv_end_num.setText(list[2]);
				holder.tv_run_num.setText(list[1]);
				holder.tv_todo_num.setText(list[3]);
			} else {
				// The user name is shown in both branches; only the counts fall back to "0".
				holder.tv_name.setText(mUsername_cos);
				holder.tv_all_num.setText("0");
				holder.tv_end_num.setText("0");
				holder.tv_run_num.setText("0");
				holder.tv_todo_num.setText("0");
			}
			//设置点击事件
			holder.ll_end_num.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getContext(), Activity_oa_demo.class);
					intent.putExtra("status","end");
					getContext().startActivity(intent);
				}
			});
			holder.ll_run_num.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getContext(), Activity_oa_demo.class);
					intent.putExtra("status","run");
					getContext().startActivity(intent);
				}
			});
			holder.ll_todo_num.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getContext(), Activity_oa_demo.class);
					intent.putExtra("status","todo");
					getContext().startActivity(intent);
				}
			});
			return convertView;
		}
	}

	/**
	 * Views of the single workflow summary row: the name, four counts, and the three tappable
	 * count sections.
	 */
	private class ViewHolderofOAWorkFlow {
		TextView tv_name;
		TextView tv_all_num;
		TextView tv_end_num;
		TextView tv_run_num;
		TextView tv_todo_num;
		LinearLayout ll_end_num;
		LinearLayout ll_run_num;
		LinearLayout ll_todo_num;
	}

	/**
	 * Creates and shows a new cancelable dialog on each call and replaces the stored reference.
	 * closeDialog can therefore dismiss only the most recent one.
	 */
	private void initDialog() {
		mMySelfDialog = new MySelfDialog(getContext());
		mMySelfDialog.show();
		mMySelfDialog.setCancelable(true);
	}
	/**
	 * Does nothing if no dialog was ever shown; otherwise it stops the animation before
	 * dismissing.
	 */
	private void closeDialog() {
		if (mMySelfDialog != null) {
			mMySelfDialog.stopAnim();
			mMySelfDialog.dismiss();
		}
	}

}
