/*
 * Lets the user pick examination projects from a three-level hierarchy fetched from a remote item
 * service, or from a pinyin search, and passes the chosen set on to Activity_project_verify_demo.
 * onCreate reads the intent extras, then installs the search watcher and the list click logic;
 * initData loads level 0, a row tap runs initLel2 for level 1, and a further tap runs initLel3 for
 * level 2. The breadcrumb views mProject1/mProject2 and jishu record the current depth. Each load
 * installs a new mHandler before its worker thread starts; the request method captures that
 * handler and hands it the response through deliver on the UI thread. The handler then parses the
 * JSON into mProjectJson, which MyAdapter draws.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.Project;
import com.tellator.www.yyb.bean_askme.ProjectJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.Response;

/**
 * 项目选择
 */
public class Activity_project_demo extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Set in onCreate only when online, and cleared in onDestroy only while it still points at the
	 * instance being destroyed.
	 */
	public static Activity_project_demo instance = null;
	/**
	 * Message codes for the handlers; the handlers ignore them and test only whether obj is the
	 * Boolean false failure marker.
	 */
	private static final int OK = 1;
	private static final int OK_LEL1 = 2;
	@Bind(R.id.tv_back)
	TextView              mTvBack;
	@Bind(R.id.tv_titlename)
	TextView              mTvTitlename;
	@Bind(R.id.et_search)
	EditText              mEtSearch;
	@Bind(R.id.lv_project)
	ListView              mLvProject;
	@Bind(R.id.project_1)
	TextView              mProject1;
	@Bind(R.id.iv_bg)
	ImageView             mIvBg;
	@Bind(R.id.project_2)
	TextView              mProject2;
	@Bind(R.id.p_name)
	TextView              mPName;
	@Bind(R.id.tv_next)
	TextView              mTvNext;
	@Bind(R.id.ll_view)
	LinearLayout          mLlView;
	@Bind(R.id.tv_back_text)
	TextView              mTvBackText;
	@Bind(R.id.iv_nowifi)
	ImageView             mIvNowifi;
	@Bind(R.id.et_search_clear)
	ImageView             mEtSearchClear;
	private String  mPatientId;
	private String  mDoctorId;
	private String  mUrl;
	private String  mName;
	private String  mOrderNo;
	/**
	 * Handler of the most recent load. Every search, level load or reset replaces it, and deliver
	 * compares a captured handler against it to drop responses for an older screen.
	 */
	private Handler mHandler;
	private boolean isChecked = false;
	private boolean isfour    = false;
	private boolean issearch  = false;       //判断是否是搜索界面;
	private ProjectJson    mProjectJson;
	private MyAdapter      mMyAdapter;                   //ListView适配器
	/**
	 * Codes of the selected projects. Its size drives the tv_next text, and the adapter draws a
	 * row as checked when the row's code is in it.
	 */
	private HashSet<String>project;               //存放已选项目的编码;
	private HashSet<Project>projects;
	private List<Project>  project_list;
	private HashMap<String, String> projectMap;
	private MySelfDialog            mMySelfDialog;        //自定义加载对话框
	/**
	 * List positions drawn as checked; AddOrRemove toggles by position, and getView resyncs this
	 * set for every visible row.
	 */
	private HashSet<Integer>posion;//存放选中的位置
	/**
	 * Copies of the last loaded level-1 and level-2 rows, restored by the project_2 and project_3
	 * breadcrumbs.
	 */
	private ArrayList<Project>rowl2;
	private ArrayList<Project>rowl3;
	/**
	 * Depth marker: "1" top level, "2" level-1 rows shown, "3" leaf rows with checkboxes; back
	 * actions close the screen only at "1".
	 */
	private String             jishu     = "1";
	private SerializableMap    myMap;
	private ArrayList<String> mList1;
	private String            mFunction;
	private String            mIllnessDiagnose;
	private int               mIndex;

	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen opens even though the search field is
		// present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams
				.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_project_demo_askme);
		// Must run before any @Bind field is touched below.
		ButterKnife.bind(Activity_project_demo.this);
		//判断是否有网络
		boolean connected = NetWorkUtil.isNetworkConnected(Activity_project_demo.this);
		// When offline, only the toast is shown and setup stops here, so no listeners are
		// installed and the list stays empty.
		if (!connected) {
			ToastUtil.showToast(Activity_project_demo.this, "网络断开连接!");
			return;
		} else {
			instance = Activity_project_demo.this;
			//获取数据
			Intent intent = getIntent();
			mName = intent.getStringExtra("name");
			mPatientId = intent.getStringExtra("PID");
			mDoctorId = intent.getStringExtra("DID");
			mUrl = intent.getStringExtra("url");
			mOrderNo = intent.getStringExtra("orderNo");
			mFunction = intent.getStringExtra("function");

			// The mTreeMap and list extras are not read here, only forwarded to the verify screen.
			myMap = (SerializableMap) intent.getExtras().get("mTreeMap");
			mList1 = (ArrayList<String>) intent.getSerializableExtra("list");
			if (Constant_askme.isToast) ToastUtil.showToast(Activity_project_demo.this, mPatientId + "--" + mDoctorId);

			//实例化
			project = new HashSet<>();
			projects = new HashSet<>();
			projectMap = new HashMap<>();
			project_list = new ArrayList<Project>();
			posion = new HashSet<>();
			initSearch();
			initUI();
		}
	}
	/**
	 * 搜索功能
	 */
	private void initSearch() {
		//编辑框的监听
		mEtSearch.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void onTextChanged( CharSequence charSequence, int i, int i1, int i2) {
				// Any edit switches to search mode: breadcrumbs and background are hidden, and the
				// next row tap toggles a selection directly.
				mIvBg.setVisibility(View.GONE);
				mProject1.setVisibility(View.GONE);
				mProject2.setVisibility(View.GONE);
				mLlView.setVisibility(View.GONE);
				issearch = true;
			}
			@Override
			public void afterTextChanged( Editable editable) {
				issearch = true;
				mLvProject.setFocusable(false);                                         //不让歧义
				final String pname = mEtSearch.getText().toString();        //获取编辑框的内容
				// Only edits made while the field has focus start a search, so setText from the
				// clear button does not. Clearing focus right away means further edits do not send
				// another request until the field is focused again.
				if (pname.length() >= 1 && mEtSearch.hasFocus()) {
					mEtSearch.clearFocus();

					// Each loader installs its handler before starting its thread. A response is
					// dropped if a newer loader has replaced mHandler by the time it arrives.
					mHandler = new Handler(){
						@Override
						public void handleMessage( Message msg) {
							if (msg.obj.equals(false)) {
								closeDialog();
								ToastUtil.showToast(Activity_project_demo.this, "数据获取失败了!请检查网络!");
							} else {
								Gson gson = new Gson();
								mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
								if (Constant_askme.isToast) ToastUtil.showToast(Activity_project_demo.this, "数据获取成功了");
								rowl3 = new ArrayList<>();
								rowl3.addAll(mProjectJson.getRows());
								// The adapter can still be null if the initial level-0 load has
								// not finished; search results always show in checkbox mode.
								if (mMyAdapter == null) {
									mMyAdapter = new MyAdapter(true);
									mLvProject.setAdapter(mMyAdapter);
								}
								mMyAdapter.show = true;
								mMyAdapter.notifyDataSetChanged();
								closeDialog();
								super.handleMessage(msg);
							}
						}
					};

					new Thread(new Runnable(){
						@Override
						public void run() {
							// Runs on the worker thread because request performs a blocking
							// network call.
							String url = getURLforSearch(pname);
							try {
								request(url);
							} catch (IOException e) {
								e.printStackTrace();
								// Posts false so the current handler closes the dialog and shows
								// the failure toast.
								mHandler.obtainMessage(OK, false).sendToTarget();
							}
						}
					}).start();
				}
				// Emptying the focused field reloads the top level and leaves search mode.
				if (pname.length() == 0 && mEtSearch.hasFocus()) {
					mEtSearch.clearFocus();
					initData();
					issearch = false;
				}
			}
		});
	}

	private void initUI() {
		//判断是否有网络
		boolean connected = NetWorkUtil.isNetworkConnected(Activity_project_demo.this);
		if (!connected) {
			ToastUtil.showToast(Activity_project_demo.this, "网络断开连接!");
			return;
		} else {
			mTvTitlename.setText("项目选择");
			initData();
			mTvBack.setVisibility(View.VISIBLE);
			mPName.setVisibility(View.VISIBLE);
			mPName.setText(mName);

			mLvProject.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick( AdapterView<?> parent, View view, int position, long id) {
					final TextView projectName = (TextView) view.findViewById(R.id.tv_project_name);
					String name = projectName.getText().toString();
					final ImageView cd_checkbox = (ImageView) view.findViewById(R.id.cb_checkbox);
					// Search results are leaf projects, so a tap toggles selection; search mode
					// ends so the next tap is judged by breadcrumb visibility.
					if (issearch) {
						jishu = "3";
						AddOrRemove(position, cd_checkbox);
						issearch = false;
					} else if (mProject1.getVisibility()==
							View.VISIBLE && mProject2.getVisibility()==View.VISIBLE||
							mMyAdapter.show && mProject1.getVisibility()==View.GONE&&
									mProject2.getVisibility()==View.GONE) {
						jishu = "3";
						AddOrRemove(position, cd_checkbox);
					} else if (mProject1.getVisibility() == View.VISIBLE) {
						jishu = "2";
						mLlView.setVisibility(View.VISIBLE);
						mProject2.setVisibility(View.VISIBLE);
						mProject2.setText(name);
						initLel3(position);
					} else if (mProject1.getVisibility() == View.GONE && mProject2.getVisibility() ==
							View.GONE&& mIvBg.getVisibility() == View.GONE&&
							cd_checkbox.getVisibility() == View.GONE) {
						jishu = "1";
						mLlView.setVisibility(View.VISIBLE);
						mProject1.setVisibility(View.VISIBLE);
						mIvBg.setVisibility(View.VISIBLE);
						mProject1.setText(name);
						mProject2.setVisibility(View.GONE);
						initLel2(position);
					}
					// For example, three selected codes give "共选择了3个项目,点击确定".
					if (project.size() > 0) {
						mTvNext.setText("共选择了" + project
								.size() + "个" + "项目,点击确定");
					} else {
						mTvNext.setText("请选择项目");
					}
					// Replaces the binder's listener on tv_next after each tap; onClick has no
					// tv_next case anyway. With nothing selected, the button only shows a toast.
					if (project.size() < 1) {
						mTvNext.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick( View view) {
								ToastUtil.showToast(Activity_project_demo.this, "请先选择检查项目!");
							}
						});
					} else {
						mTvNext.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick( View view) {
								// Sends the selections together with the forwarded extras; orderNo
								// is added only when it is non-empty.
								Intent intent = new Intent(Activity_project_demo.this, Activity_project_verify_demo
										.class);
								intent.putExtra("project", projects);
								intent.putExtra("mProject_list", (Serializable) project_list);
								Bundle bundle = new Bundle();
								bundle.putSerializable("mTreeMap", myMap);
								intent.putExtras(bundle);
								intent.putStringArrayListExtra("list", mList1);
								intent.putExtra("map", projectMap);
								intent.putExtra("name", mName);
								if (!TextUtils.isEmpty(mOrderNo))
									intent.putExtra("orderNo", mOrderNo);
								intent.putExtra("url", mUrl);
								startActivity(intent);
							}
						});
					}
				}
				// Loads the level-2 children of the tapped level-1 row, keeps them in rowl3 and
				// shows them with checkboxes.
				public void initLel3( int position) {
					isfour = false;
					mHandler = new Handler(){
						@Override
						public void handleMessage( Message msg) {
							if (msg.obj.equals(false)) {
								closeDialog();
								ToastUtil.showToast(Activity_project_demo.this, "数据获取失败了!请检查网络!");
							} else {
								Gson gson = new Gson();
								mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
								if (Constant_askme.isToast) ToastUtil.showToast(Activity_project_demo.this, "数据获取成功了!");
								rowl3 = new ArrayList<>();
								rowl3.addAll(mProjectJson.getRows());
								mMyAdapter.show = true;
								mMyAdapter.notifyDataSetChanged();
								closeDialog();
								super.handleMessage(msg);
							}
						}
					};
					// The parent code is read now, on the UI thread, before the response replaces
					// mProjectJson.
					final String code = mProjectJson.getRows().get(position).getCode();
					final String urLforLel1 = getURLforLel1(2, code);
					new Thread(new Runnable(){
						@Override
						public void run() {
							// isWifiDisconnected returns true when offline, so the request is sent
							// only while connected.
							boolean disconnected = isWifiDisconnected();
							//判断是否有网络
							if (!disconnected) {
								try {
									requestForLel2(urLforLel1);
								} catch (IOException e) {
									e.printStackTrace();
									mHandler.obtainMessage(OK_LEL1, false).sendToTarget();
								}
							}
						}
					}).start();
				}

				// Loads the level-1 children of a tapped top-level row into rowl2; the adapter
				// keeps the list mode set by initData.
				public void initLel2( int position) {
					isfour = false;
					mIndex = position;
					mHandler = new Handler(){
						@Override
						public void handleMessage( Message msg) {
							if (msg.obj.equals(false)) {
								ToastUtil.showToast(Activity_project_demo.this, "数据获取失败了!请检查网络!!");
								closeDialog();
							} else {
								try {
									Gson gson = new Gson();
									mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
									if (Constant_askme.isToast) ToastUtil.showToast(Activity_project_demo.this, "数据获取成功了");
									rowl2 = new ArrayList<>();
									rowl2.addAll(mProjectJson.getRows());
									mMyAdapter.notifyDataSetChanged();
									closeDialog();
								} catch (JsonSyntaxException e) {
									e.printStackTrace();
									closeDialog();
									return;
								}

								super.handleMessage(msg);
							}
						}
					};
					final String code = mProjectJson.getRows().get(position).getCode();
					final String urLforLel12 = getURLforLel1(1, code);
					new Thread(new Runnable(){
						@Override
						public void run() {
							//判断是否有网络
							boolean connected = NetWorkUtil.isNetworkConnected(Activity_project_demo.this);
							// When offline, any open dialog is closed on the UI thread instead of
							// sending the request.
							if (!connected) {
								ToastUtil.showToast(Activity_project_demo.this, "网络断开连接!");
								runOnUiThread(new Runnable(){
									@Override
									public void run() {
										closeDialog();
									}
								});
							} else {
								try {
									requestForLel1(urLforLel12);
								} catch (IOException e) {
									e.printStackTrace();
									mHandler.obtainMessage(OK_LEL1, false).sendToTarget();
								}
							}
						}
					}).start();
				}
			});
			EditListenerWhitClear(mEtSearch, mEtSearchClear);
		}
	}

	/**
	 * Shows the clear icon once the focused field holds at least two characters ("a" keeps it
	 * hidden, "ab" shows it); only the et_search_clear click hides it again.
	 */
	private void EditListenerWhitClear( final EditText etPName, final ImageView tvPNameClear) {
		etPName.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void onTextChanged( CharSequence charSequence, int i, int i1, int i2) {
				String PName = etPName.getText().toString();
				if (PName.length() >= 2 && etPName.hasFocus()) {
					tvPNameClear.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void afterTextChanged( Editable editable) {
			}
		});

	}

	/**
	 * 将选中的项目添加到HashSet集合中,已选中的则移除
	 */
	private void AddOrRemove( int position, ImageView cd_checkbox) {
		// Toggles by list position. The code, the Project and the code-to-name entry are added or
		// removed together, so project, project_list and projectMap stay in step.
		if (posion.contains(position)) {
			posion.remove(position);
			project_list.remove(mProjectJson.getRows().get(position));

			cd_checkbox.setBackgroundResource(R.mipmap.icon_noselect);
			project.remove(mProjectJson.getRows().get(position).getCode());
			projectMap.remove(mProjectJson.getRows().get(position).getCode());
		} else {
			posion.add(position);
			cd_checkbox.setBackgroundResource(R.mipmap.icon_select);
			project.add(mProjectJson.getRows().get(position).getCode());
			project_list.add(mProjectJson.getRows().get(position));
			projectMap.put(mProjectJson.getRows().get(position).getCode(), mProjectJson.getRows().get(position)
					.getName());
		}
	}

	/**
	 * Loads the top level (levelIndex 0, no parent code), which is the reset path for back
	 * actions, project_1 and an emptied search.
	 */
	private void initData() {
		mHandler = new Handler(){
			@Override
			public void handleMessage( Message msg) {
				if (msg.obj.equals(false)) {
					closeDialog();
					ToastUtil.showToast(Activity_project_demo.this, "数据获取失败了!");
				} else {
					try {
						Gson gson = new Gson();
						mProjectJson = gson.fromJson(msg.obj.toString(), ProjectJson.class);
						if (Constant_askme.isToast) ToastUtil.showToast(Activity_project_demo.this, "数据获取成功了!");
						// A fresh adapter in list mode replaces any previous one, which also turns
						// checkbox mode off.
						mMyAdapter = new MyAdapter(false);
						mLvProject.setAdapter(mMyAdapter);
						closeDialog();
					} catch (Exception e) {
						e.printStackTrace();
						closeDialog();
						return;
					}
					super.handleMessage(msg);
				}
			}
		};
		final String url = getURLforLel1(0, null);
		//判断是否有网络
		new Thread(new Runnable(){
			@Override
			public void run() {
				boolean connected = NetWorkUtil.isNetworkConnected(Activity_project_demo.this);
				if (!connected) {
					// When offline, this path only closes the dialog; the list keeps what it
					// showed before.
					ToastUtil.showToast(Activity_project_demo.this, "网络断开连接!");
					runOnUiThread(new Runnable(){
						@Override
						public void run() {
							closeDialog();
						}
					});
				} else {
					try {
						request(url);
					} catch (IOException e) {
						e.printStackTrace();
						mHandler.obtainMessage(OK, false).sendToTarget();
					}
				}
			}
		}).start();
	}

	/**
	 * 重写返回键退出方法
	 */
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The screen closes from the top level; while offline a notice is shown too. Other
			// levels go back to the top list.
			if (jishu.equals("1")) {
				boolean wifi = NetWorkUtil.isNetworkConnected(Activity_project_demo.this);
				if (!wifi) {
					ToastUtil.showToast(Activity_project_demo.this, "网络断开连接!");
					finish();
				} else {
					finish();
				}
			} else {
				jishu = "1";
				isfour = false;
				mProject1.setText("");
				mProject2.setText("");
				mProject1.setVisibility(View.GONE);
				mIvBg.setVisibility(View.GONE);
				mMyAdapter.show = false;
				mProject2.setVisibility(View.GONE);
				mLlView.setVisibility(View.GONE);
				initData();
			}
			// Back is consumed here in both branches: it either closes the screen or resets to the
			// top level.
			return false;
		} else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * Handles the ids wired by the binder: project_1 resets to the top, project_2 and project_3
	 * restore saved rows, and the back views close the screen or reset it.
	 */
	@OnClick({R.id.project_1, R.id.project_2, R.id.project_3, R.id.tv_back, R.id.et_search_clear, R.id.tv_back_text, R.id.tv_next})
	@Override
	public void onClick( View view) {
		switch (view.getId()) {
			case R.id.tv_back:
			case R.id.tv_back_text:
				if (jishu.equals("1")) {
					boolean wifi = NetWorkUtil.isNetworkConnected(Activity_project_demo.this);
					if (!wifi) {
						ToastUtil.showToast(Activity_project_demo.this, "网络断开连接!");
						finish();
					} else {
						finish();
					}
				} else {
					jishu = "1";
					isfour = false;
					mProject1.setText("");
					mProject2.setText("");
					mProject1.setVisibility(View.GONE);
					mIvBg.setVisibility(View.GONE);
					mMyAdapter.show = false;
					mProject2.setVisibility(View.GONE);
					mLlView.setVisibility(View.GONE);
					initData();
				}
				break;
			case R.id.project_1:
				jishu = "1";
				isfour = false;
				mProject1.setText("");
				mProject2.setText("");
				mProject1.setVisibility(View.GONE);
				mIvBg.setVisibility(View.GONE);
				mMyAdapter.show = false;
				mProject2.setVisibility(View.GONE);
				mLlView.setVisibility(View.GONE);
				initData();
				break;
			case R.id.project_2:
				jishu = "2";
				isfour = false;
				// Depends on rowl2 having been filled by an earlier initLel2 response; the saved
				// rows show in list mode.
				initLeL2();
				mProject2.setVisibility(View.GONE);
				break;
			case R.id.project_3:
				jishu = "3";
				isfour = false;
				// Restores the saved level-2 rows in checkbox mode; rowl3 comes from initLel3 or
				// from the last search.
				initLeL3();
				break;
			case R.id.et_search_clear:
				mEtSearch.setText("");
				mEtSearchClear.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 判断网络是否断开,断开时提示并返回true
	 */
	private boolean isWifiDisconnected() {
		// Returns true only when NetWorkUtil reports no connection, and shows the toast in that
		// case.
		boolean disconnected = false;
		boolean connected = NetWorkUtil.isNetworkConnected(Activity_project_demo.this);
		if (!connected) {
			ToastUtil.showToast(Activity_project_demo.this, "网络断开连接!");
			disconnected = true;
		}
		return disconnected;
	}

	private void initLeL2() {
		// Refills the existing rows list in place, because the adapter reads
		// mProjectJson.getRows() on every call.
		mProjectJson.getRows().clear();
		mProjectJson.getRows().addAll(rowl2);
		mMyAdapter.show = false;
		mMyAdapter.notifyDataSetChanged();
	}

	private void initLeL3() {
		mProjectJson.getRows().clear();
		mProjectJson.getRows().addAll(rowl3);
		mMyAdapter.show = true;
		mMyAdapter.notifyDataSetChanged();

	}


//*************************获取url*****************************//

	public String getURLforSearch( String pinyin) {
		// Uri.encode percent-encodes the pinyin, so a space becomes %20.
		String url = "https://items.example:8444/AjaxItem/Get.cspx?pinyin=" + Uri.encode(pinyin);
		return url;
	}

	public String getURLforLel1( int levelIndex, String code) {
		String url = null;
		// With levelIndex 0 and a null code, only the level is sent; with (2, "A01") the
		// parameters are levelIndex=2&parentCode=A01.
		if (TextUtils.isEmpty(code)) {
			url = "https://items.example:8444/AjaxItem/Get.cspx?levelIndex=" + levelIndex;
		} else {
			url = "https://items.example:8444/AjaxItem/Get.cspx?levelIndex=" + levelIndex + "&parentCode=" + code;
		}
		return url;

	}

	//*************************获取网络请求*****************************//

	/**
	 * 访问接口,获取数据
	 *
	 */
	private void request( String url) throws IOException {
		// Captures the handler installed by the caller so deliver can tell whether a newer load
		// has replaced it while this blocking call ran.
		Handler handler = mHandler;
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				initDialog();
			}
		});
		//访问接口
		Response response = OkHttpUtils.post(url).tag(this).cacheKey("project").cacheMode(CacheMode.DEFAULT).execute();
		// A non-success status closes the body, dismisses the dialog and shows "当前无数据"; an
		// IOException propagates to the caller's catch.
		if (response.isSuccessful()) {
			String responseString = response.body().string();
			deliver(handler, OK, responseString);
		} else {
			response.body().close();
			runOnUiThread(new Runnable(){
				@Override
				public void run() {
					closeDialog();
					ToastUtil.showToast(Activity_project_demo.this, "当前无数据");
				}
			});
		}
	}

	/**
	 * Hands the body to the handler on the UI thread, unless mHandler has been replaced since the
	 * request started (a newer tap, search or back).
	 */
	private void deliver( final Handler handler, final int what, final String result) {
		// dispatchMessage runs handleMessage at once inside this runnable. For example, if row A
		// and then row B are tapped, A's late response finds B's handler current and is dropped.
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if (handler == mHandler) {
					handler.dispatchMessage(handler.obtainMessage(what, result));
				}
			}
		});
	}

	/**
	 * Same flow as request, under its own cache key; a non-success status also shows the
	 * no-network image.
	 */
	private void requestForLel1( String url) throws IOException {
		Handler handler = mHandler;
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				initDialog();
			}
		});
		//访问接口
		Response response = OkHttpUtils.post(url).tag(this).cacheKey("projectlel1").cacheMode(CacheMode.DEFAULT).execute();
		if (response.isSuccessful()) {
			String responseString = response.body().string();
			deliver(handler, OK_LEL1, responseString);
		} else {
			response.body().close();
			runOnUiThread(new Runnable(){
				@Override
				public void run() {
					mIvNowifi.setVisibility(View.VISIBLE);
					closeDialog();
					ToastUtil.showToast(Activity_project_demo.this, "当前无数据");
				}
			});
		}
	}

	/**
	 * Used by initLel3, with the same flow and failure handling as requestForLel1 but another
	 * cache key.
	 */
	private void requestForLel2( String url) throws IOException {
		Handler handler = mHandler;
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				initDialog();
			}
		});
		//访问接口
		Response response = OkHttpUtils.post(url).tag(this).cacheKey("projectlel2").cacheMode(CacheMode.DEFAULT).execute();
		if (response.isSuccessful()) {
			String responseString = response.body().string();
			deliver(handler, OK_LEL1, responseString);
		} else {
			response.body().close();
			runOnUiThread(new Runnable(){
				@Override
				public void run() {
					mIvNowifi.setVisibility(View.VISIBLE);
					closeDialog();
					ToastUtil.showToast(Activity_project_demo.this, "当前无数据");
				}
			});
		}
	}

	/**
	 * Same pattern as requestForLel2 with the cache key "projectlel3".
	 */
	private void requestForLel3( String url) throws IOException {
		Handler handler = mHandler;
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				initDialog();
			}
		});
		//访问接口
		Response response = OkHttpUtils.post(url).tag(this).cacheKey("projectlel3").cacheMode(CacheMode.DEFAULT).execute();
		if (response.isSuccessful()) {
			String responseString = response.body().string();
			deliver(handler, OK_LEL1, responseString);
		} else {
			response.body().close();
			runOnUiThread(new Runnable(){
				@Override
				public void run() {
					mIvNowifi.setVisibility(View.VISIBLE);
					closeDialog();
					ToastUtil.showToast(Activity_project_demo.this, "当前无数据");
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static reference is cleared only when it is still this instance, so a newer screen's
		// reference survives.
		if (instance == this) {
			instance = null;
		}
		// Dismisses any loading dialog so it does not outlive the activity.
		closeDialog();
		// Cancels pending requests tagged with this activity and with each of the string tags.
		OkHttpUtils.getInstance().cancelTag(this);
		OkHttpUtils.getInstance().cancelTag("project");
		OkHttpUtils.getInstance().cancelTag("projectlel1");
		OkHttpUtils.getInstance().cancelTag("projectlel2");
		OkHttpUtils.getInstance().cancelTag("projectlel3");


	}

	//********************************ViewHolder和自定义Adapter********************//

	private class ViewHolder {

		/**
		 * Row views cached in the recycled view's tag so getView skips findViewById on reuse.
		 */
		private TextView  projectName;
		private ImageView cb_checkbox;
		private TextView  tv_detail;
	}

	/**
	 * Draws mProjectJson's rows live. show selects checkbox mode, with select icon and detail
	 * link, or plain list mode.
	 */
	private class MyAdapter extends BaseAdapter {
		private boolean show;

		public MyAdapter( boolean show) {
			this.show = show;
		}

		@Override
		public int getCount() {
			return mProjectJson.getRows().size();
		}
		@Override
		public Object getItem( int position) {
			return mProjectJson.getRows().get(position);
		}
		@Override
		public long getItemId( int position) {
			return position;
		}
		@Override
		public View getView( final int position, View convertView, final ViewGroup parent) {
			ViewHolder holder = null;
			// A new row view is inflated only when the list has none to recycle.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(Activity_project_demo.this, R.layout.project_item, null);
				holder.projectName = (TextView) convertView.findViewById(R.id.tv_project_name);
				holder.cb_checkbox = (ImageView) convertView.findViewById(R.id.cb_checkbox);
				holder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.projectName.setText(mProjectJson.getRows().get(position).getName());
			// The checked state comes from the selected codes. posion and the row's ischecked are
			// resynced so that AddOrRemove's position test matches the drawn icon.
			if (show) {
				holder.cb_checkbox.setVisibility(View.VISIBLE);
				holder.tv_detail.setVisibility(View.VISIBLE);
				if (project.contains(mProjectJson.getRows().get(position).getCode())) {
					isChecked = true;
					posion.add(position);
					holder.cb_checkbox.setBackgroundResource(R.mipmap.icon_select);
					mProjectJson.getRows().get(position).setIschecked(true);
				} else {
					isChecked = false;
					posion.remove(position);
					holder.cb_checkbox.setBackgroundResource(R.mipmap.icon_noselect);
					mProjectJson.getRows().get(position).setIschecked(false);
				}
				// A fresh listener on each bind uses this row's current position to open the
				// detail screen with its code.
				holder.tv_detail.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick( View view) {
						Intent intent = new Intent(Activity_project_demo.this, Activity_project_detail.class);
						intent.putExtra("code", mProjectJson.getRows().get(position).getCode());
						startActivity(intent);
					}
				});
			} else {
				// List mode hides both the checkbox and the detail link for rows that lead deeper.
				holder.cb_checkbox.setVisibility(View.GONE);
				holder.tv_detail.setVisibility(View.GONE);
			}
			return convertView;
		}
	}

	//**********************************自定义对话框********************//

	private void initDialog() {
		// Only one dialog exists at a time; calls made while one is showing do nothing.
		if (mMySelfDialog == null) {
			mMySelfDialog = new MySelfDialog(Activity_project_demo.this);
			mMySelfDialog.show();
			mMySelfDialog.setCancelable(true);
		}
	}

	private void closeDialog() {
		// Nulls the reference so the next initDialog builds a new dialog; a call when none is
		// showing does nothing.
		if (mMySelfDialog != null) {
			mMySelfDialog.stopAnim();
			mMySelfDialog.dismiss();
			mMySelfDialog = null;
		}
	}

}
