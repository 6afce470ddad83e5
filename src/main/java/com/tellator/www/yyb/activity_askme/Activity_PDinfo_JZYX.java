/*
 * Lets the user confirm or change which received items are selected before continuing. onCreate
 * reads the intent extras, then initUI puts every item whose select flag is set into mEndList and
 * shows all items in the list view. Tapping a row flips its flag and keeps mEndList and the count
 * text in step. The continue controls forward the received extras to Activity_PDinfo, with
 * mEndList in place of the full item list, and close this screen; the back controls only close it.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.zhinanName;
import com.tellator.www.yyb.ui.SerializableMap;

import java.util.ArrayList;
import java.util.List;

public class Activity_PDinfo_JZYX extends AppCompatActivity{
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.lv_show)
    ListView mLvShow;
    @Bind(R.id.tv_sum)
    TextView mTvSum;
    @Bind(R.id.bt_next)
    Button mBtNext;
    private SerializableMap mTreeMap;
    private List mList;
    private String[] splitzhinanCode;
    private String[] splitzhinanName;
    private ArrayList<zhinanName> mZhinanNamelist;
    private String zhinanCode;
    private String mUserxinxi;
    private String mIsAgency;
    private String mUserId;
    private MyAdapter mYAdapter;
    private ArrayList<zhinanName> mEndList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdinfo_zyx_askme);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // All extras are read once here, and initUI iterates mZhinanNamelist, so the starting
        // intent must carry "zhinanNamelist".
        mTreeMap = (SerializableMap) extras.get("mTreeMap");
        mList = (ArrayList) intent.getSerializableExtra("list");
        splitzhinanCode = (String[]) intent.getSerializableExtra("splitzhinanCode");
        splitzhinanName = (String[]) intent.getSerializableExtra("splitzhinanName");
        mZhinanNamelist = (ArrayList<zhinanName>) intent.getSerializableExtra("zhinanNamelist");
        zhinanCode = intent.getStringExtra("zhinanCode");
        mUserxinxi = intent.getStringExtra("mUserxinxi");//用户信息
        mIsAgency = intent.getStringExtra("mIsAgency");
        mUserId = intent.getStringExtra("mUserId");
        // mEndList has to exist before initUI runs, because initUI adds the preselected items to
        // it.
        mEndList = new ArrayList<>();
        initUI();
    }

    private void initUI() {
        mTvTitlename.setText("项目确认");
        // Only received items whose select flag is set start in the forwarded list.
        for (zhinanName item : mZhinanNamelist) {
            if (item.isSelect()) {
                mEndList.add(item);
            }
        }
        // The count reflects the preselected items; for example, three flagged items out of five
        // show 3.
        mTvSum.setText("已选择 :" + mEndList.size() + "个项目");
        // The adapter holds mZhinanNamelist itself, so setSelect calls in the click handler appear
        // once notifyDataSetChanged redraws the rows.
        mYAdapter = new MyAdapter(mZhinanNamelist);
        mLvShow.setAdapter(mYAdapter);
        mLvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag and mEndList membership change together. Deselecting removes the first
                // element equal to the item, and selecting appends it, so mEndList keeps items in
                // the order they were tapped rather than list order. For example, with 2 selected,
                // tapping an unselected row makes the count 3.
                if (mZhinanNamelist.get(position).isSelect()){
                    mZhinanNamelist.get(position).setSelect(false);
                    mEndList.remove(mZhinanNamelist.get(position));
                }else{
                    mZhinanNamelist.get(position).setSelect(true);
                    mEndList.add(mZhinanNamelist.get(position));
                }
                mTvSum.setText("已选择 :" + mEndList.size() + "个项目");
                // The redraw is what updates the row's select icon to match the new flag.
                mYAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.p_name, R.id.bt_next})
    public void onClick(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_back_text:
                finish();
                break;
            // p_name falls through to bt_next, so both controls continue to the next screen with
            // identical extras.
            case R.id.p_name:
            case R.id.bt_next:
                intent = new Intent(this, Activity_PDinfo.class);
                bundle = new Bundle();
                bundle.putSerializable("mTreeMap", mTreeMap);
                intent.putExtras(bundle);
                intent.putExtra("zhinan", "zhinan");
                // Only the currently selected items are forwarded under "zhinanNamelist",
                // replacing the full list this screen received under that key.
                intent.putExtra("zhinanNamelist", mEndList);
                intent.putExtra("zhinanCode", zhinanCode);
                // The list received as "list" is passed on unchanged.
                intent.putStringArrayListExtra("list", (ArrayList<String>) mList);
                intent.putExtra("mUserxinxi", mUserxinxi);
                // Because of the string concatenation, a null mIsAgency is sent as the text "null"
                // rather than as a missing extra.
                intent.putExtra("mIsAgency","" + mIsAgency);
                intent.putExtra("mUserId", mUserId);
                startActivity(intent);
                // Finishing after starting the next screen takes this one out of the back stack,
                // so going back from Activity_PDinfo skips it.
                finish();
                break;
        }
    }

    /**
     * Caches a row's two child views so recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        TextView tv_project;//项目名称
        ImageView iv_isselect;
    }

    private class MyAdapter extends BaseAdapter{
        private final ArrayList<zhinanName> list;

        public MyAdapter(ArrayList<zhinanName> asList) {
            list = asList;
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
            // Ids are simply positions, since the adapter has no other stable key.
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder mMyViewHolder;
            // A recycled row view reuses the holder stored in its tag. A new one is inflated and
            // gets a holder attached.
            if (view == null) {
                mMyViewHolder = new ViewHolder();
                view = View.inflate(Activity_PDinfo_JZYX.this, R.layout.pdinfo_jzyx_item_list, null);//获得item布局文件
                mMyViewHolder.tv_project = (TextView) view.findViewById(R.id.tv_project);
                mMyViewHolder.iv_isselect = (ImageView) view.findViewById(R.id.iv_isselect);
                view.setTag(mMyViewHolder);
            } else {
                mMyViewHolder = (ViewHolder) view.getTag();
            }
            zhinanName item = list.get(i);
            // Both branches set the icon, so a recycled row never keeps the previous item's
            // selection state.
            if (item.isSelect()){
                mMyViewHolder.iv_isselect.setBackgroundResource(R.mipmap.icon_select);
            }else{
                mMyViewHolder.iv_isselect.setBackgroundResource(R.mipmap.icon_noselect);
            }
            mMyViewHolder.tv_project.setText(list.get(i).getZhinanName());
            return view;
        }
    }
}
