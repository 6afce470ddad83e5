/*
 * Shows a RecyclerView list of GetDrugJson entries under a header row and, when there are at least
 * two entries, above a footer row. The header holds the organ name and a search box. getItemCount
 * and getItemViewType together set the layout: position 0 is the header, positions 1 to n are
 * entries, and position n+1 is the footer. addDatas appends each batch and rebinds everything, so
 * entries build up across loads. Taps are passed out through three listener interfaces instead of
 * being handled here, so each listener must be set before its view can be tapped.
 */
package com.tellator.www.yyb.adapter_yyb;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetDrugJson;

import java.util.ArrayList;

public class DrugLV2RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries in display order; addDatas only ever appends to it, and an entry's list index is its
     * adapter position minus one for the header.
     */
    private ArrayList<GetDrugJson> mDatas = new ArrayList<>();
    /**
     * Title text bound into the header row; fixed for the adapter's lifetime.
     */
    private final String mOrganName;

    private boolean mIsLeft = false;
    private boolean mIsRight = false;

    private OnItemClickListener mListener;

    public void SetOnSearchDataListener(SearchDataListener onSearchDataListener) {
        mSearchDataListener = onSearchDataListener;
    }

    private SearchDataListener mSearchDataListener;

    public void setOnMoreDataLoadListener(LoadMoreDataListener onMoreDataLoadListener) {
        mMoreDataListener = onMoreDataLoadListener;
    }

    private LoadMoreDataListener mMoreDataListener;

    private final Context context;

    /**
     * View-type codes produced by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0;  //說明是帶有Header的
    public static final int TYPE_NORMAL = 1;
    public static final int FOOT_TYPE = 2; //说明是带有Footer的

    public DrugLV2RecyclerAdapter(Context context, String organName) {
        this.context = context;
        this.mOrganName = organName;
    }

    /**
     * The position handed to onItemClick is the index into the entry list, not the adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, GetDrugJson getOrganLe2Json);
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }

    public interface LoadMoreDataListener {
        void loadMoreData();
    }

    public interface SearchDataListener {
        void searchData(String searchStr);
    }

    /**
     * Appends instead of replacing, then rebinds every row, because the footer's position and the
     * row striping both depend on the list size.
     */
    public void addDatas(ArrayList<GetDrugJson> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Position 0 is the header, and any position past the last entry is the footer: with 3
     * entries, positions 1 to 3 are entries and 4 is the footer. With zero or one entry,
     * getItemCount ends before that index, so no footer is ever asked for.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position > mDatas.size()) {
            return FOOT_TYPE;
        }
        return TYPE_NORMAL;
    }

    /**
     * Header and footer are inflated with the stored context, entry rows with the parent's
     * context; each view is wrapped in the holder whose fields onBindViewHolder fills.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //進行判断显示类型，来创建返回不同的View
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            View headview = inflater.inflate(R.layout.header_disease_level2, parent, false);
            RecyclerView.ViewHolder headViewHolder =new HeadHolder(headview);
            return headViewHolder;
        }
        if (viewType == FOOT_TYPE) {
            View view = inflater.inflate(R.layout.foot_disease_level2, parent, false);
            RecyclerView.ViewHolder holder = new FootHolder(view);
            return holder;
        }
        //不是头布局则返回具体的Item 布局
        View item = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.organ_level2_list_item,
                        parent,
                        false);
        RecyclerView.ViewHolder holder = new Holder(item);
        return holder;
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder tied to the view type, so only
     * one branch runs per row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof HeadHolder){
            final HeadHolder headHolder = (HeadHolder) viewHolder;
            // The search text is read when the button is tapped, not at bind time, so text typed
            // later is what gets sent.
            headHolder.mTvName.setText(mOrganName);
            headHolder.mLlSearchPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sEarchStr = headHolder.mEtSearch.getText().toString();
                    mSearchDataListener.searchData(sEarchStr);
                }
            });
        }
        if (viewHolder instanceof Holder) {
            // Maps adapter position to list index by skipping the header: position 3 reads
            // mDatas[2]. With one entry, its only row is at position 1, which gives index 0 either
            // way.
            int position = 0;
            if (mDatas.size() == 1){
                position = 0;
            }else {
                position = i-1;
            }
            // Striping goes by adapter position, not list index: the first entry (position 1) is
            // transparent and the second (position 2) is tinted. Both branches set a colour, so a
            // recycled row never keeps its old stripe.
            final GetDrugJson getOrganLe2Json = mDatas.get(position);
            //根据指定条件，设置item背景颜色
            if (i % 2 == 0) {
                ((Holder) viewHolder).mLlBack.setBackgroundColor(Color.parseColor("#CCFFBF00"));
            } else {//透明背景
                ((Holder) viewHolder).mLlBack.setBackgroundColor(Color.parseColor("#00FFBF00"));
            }
            ((Holder) viewHolder).mTvCname.setText(getOrganLe2Json.getCName());
            ((Holder) viewHolder).mTvEname.setText(getOrganLe2Json.getEName());
            // The index is captured at bind time and the entry is read again from mDatas on click;
            // because the list only grows, the index still points to the same entry.
            final int finalPosition = position;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(finalPosition, mDatas.get(finalPosition));
                }

            });
        }

        // The footer only asks the listener for more data; this adapter adds nothing until
        // addDatas is called.
        if (viewHolder instanceof FootHolder){
            FootHolder footHolder = (FootHolder) viewHolder;
            footHolder.mTvFoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMoreDataListener.loadMoreData();
                }
            });
        }

    }

    /**
     * An empty list gives 1 row (header only), one entry gives 2 rows (header and entry), and n
     * entries otherwise give n+2 rows: 5 entries give 7.
     */
    @Override
    public int getItemCount() {
        return  mDatas.size()<=1? mDatas.size()+1:mDatas.size()+2;
    }

    /**
     * Entry row: a background container used for striping and two text views filled from getCName
     * and getEName.
     */
    class Holder extends RecyclerView.ViewHolder {
         LinearLayout mLlBack;
         TextView mTvCname;
         TextView mTvEname;

        public Holder(View itemView) {
            super(itemView);
            mLlBack = (LinearLayout) itemView.findViewById(R.id.ll_back);
            mTvCname = (TextView) itemView.findViewById(R.id.tv_cname);
            mTvEname = (TextView) itemView.findViewById(R.id.tv_ename);

        }
    }
    /**
     * The whole ll_next container is the footer's tap target.
     */
    static class FootHolder extends RecyclerView.ViewHolder {
        private LinearLayout mTvFoot;

        public FootHolder(View itemView) {
            super(itemView);
            mTvFoot = (LinearLayout) itemView.findViewById(R.id.ll_next);
        }
    }

    /**
     * Header row: title, search input, and the container that works as the search button.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private EditText mEtSearch;
        private LinearLayout mLlSearchPic;
        public HeadHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mEtSearch = (EditText) itemView.findViewById(R.id.et_search);
            mLlSearchPic = (LinearLayout) itemView.findViewById(R.id.ll_search_pic);
        }
    }
}
