/*
 * Shows a RecyclerView list of GetGeneJson entries, framed by a header that holds the organ name
 * and a search box and, when there are at least two entries, by a footer that asks for more.
 * Position 0 is the header, positions 1 to n are entries, and position n+1 is the footer, as
 * getItemCount and getItemViewType together decide. addDatas appends each batch and rebinds all
 * rows. The search, item-click and load-more taps go out through three listener interfaces, so
 * each listener must be set before its view can be tapped. Entry rows show only the gene name.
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
import com.tellator.www.yyb.bean_yyb.GetGeneJson;

import java.util.ArrayList;

public class GeneLV2RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries in display order; only appended to, and indexed by adapter position minus one for
     * the header.
     */
    private ArrayList<GetGeneJson> mDatas = new ArrayList<>();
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
     * View-type codes shared by getItemViewType and onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0;  //說明是帶有Header的
    public static final int TYPE_NORMAL = 1;
    public static final int FOOT_TYPE = 2; //说明是带有Footer的

    public GeneLV2RecyclerAdapter(Context context, String organName) {
        this.context = context;
        this.mOrganName = organName;
    }

    /**
     * The position given to onItemClick is the index into the entry list, not the adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, GetGeneJson getOrganLe2Json);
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
     * Appends, then rebinds everything, because the footer's index and the striping both shift
     * when the size changes.
     */
    public void addDatas(ArrayList<GetGeneJson> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * With 4 entries, position 0 is the header, 1 to 4 are entries and 5 is the footer. With zero
     * or one entry, getItemCount stops before any index above the size, so no footer appears.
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
     * Entry rows reuse the same item layout and holder as the drug list; header and footer come
     * from the stored context.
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
     * Branches on the holder's class, so each row runs only the binding for the type it was
     * created as.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof HeadHolder){
            final HeadHolder headHolder = (HeadHolder) viewHolder;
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
            // Adapter position minus one skips the header: position 2 reads mDatas[1]. A single
            // entry sits at position 1 and maps to index 0 either way.
            int position = 0;
            if (mDatas.size() == 1){
                position = 0;
            }else {
                position = i-1;
            }
            // Rows at even adapter positions are tinted and odd ones are transparent, so the first
            // entry at position 1 is clear. Setting a colour in both branches keeps recycled rows
            // from carrying an old stripe.
            final GetGeneJson getOrganLe2Json = mDatas.get(position);
            //根据指定条件，设置item背景颜色
            if (i % 2 == 0) {
                ((Holder) viewHolder).mLlBack.setBackgroundColor(Color.parseColor("#CCFFBF00"));
            } else {//透明背景
                ((Holder) viewHolder).mLlBack.setBackgroundColor(Color.parseColor("#00FFBF00"));
            }
            ((Holder) viewHolder).mTvCname.setText(getOrganLe2Json.getName());
            // The click re-reads the entry by the index captured here; that index stays valid
            // because entries are never removed.
            final int finalPosition = position;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(finalPosition, mDatas.get(finalPosition));
                }

            });
        }

        // Only signals the listener; new rows appear once addDatas is called.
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
     * Empty gives 1 row, one entry gives 2, and n entries otherwise give n+2, the last of which is
     * the footer.
     */
    @Override
    public int getItemCount() {
        return  mDatas.size()<=1? mDatas.size()+1:mDatas.size()+2;
    }

    /**
     * tv_ename is looked up but this adapter never sets its text.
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
     * The ll_next container is the tap target for loading more.
     */
    static class FootHolder extends RecyclerView.ViewHolder {
        private LinearLayout mTvFoot;

        public FootHolder(View itemView) {
            super(itemView);
            mTvFoot = (LinearLayout) itemView.findViewById(R.id.ll_next);
        }
    }

    /**
     * Title, search box, and the container that acts as the search button.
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
