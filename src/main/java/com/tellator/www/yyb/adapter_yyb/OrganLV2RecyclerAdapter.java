/*
 * Shows a second-level list under an organ name: a header with the name and a search box, one row
 * per loaded entry, and a footer that asks for more data. Callers register the search, item-click
 * and load-more listeners, then feed entries through addDatas, which appends them and redraws the
 * whole list. Row positions are shifted by one for the header, and getItemCount and
 * getItemViewType together decide whether the footer slot exists. Taps in the header, rows and
 * footer are passed on to the matching listener rather than handled here.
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
import com.tellator.www.yyb.bean_yyb.GetOrganLe2Json;

import java.util.ArrayList;

public class OrganLV2RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used to inflate the header and footer layouts; rows inflate from the parent's context
     * instead.
     */
    private final Context context;
    /**
     * Fixed at construction and written into the header's name field on each header bind.
     */
    private final String mOrganName;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;
    public static final int FOOT_TYPE = 2;
    private ArrayList<GetOrganLe2Json> mDatas = new ArrayList<>();
    private boolean mIsLeft = false;
    private boolean mIsRight = false;
    private OnItemClickListener mListener;
    private LoadMoreDataListener mMoreDataListener;
    private SearchDataListener mSearchDataListener;

    public OrganLV2RecyclerAdapter(Context context, String organName) {
        super();
        this.context = context;
        this.mOrganName = organName;
    }

    public void SetOnSearchDataListener(SearchDataListener searchDataListener){
        mSearchDataListener = searchDataListener;
    }

    public void setOnMoreDataLoadListener(LoadMoreDataListener li){
        this.mMoreDataListener = li;
    }

    public interface LoadMoreDataListener{
        void loadMoreData();
    }

    public void setOnItemClickListener(OnItemClickListener li){
        this.mListener = li;
    }

    //item 回调接口
    public interface OnItemClickListener{
        void onItemClick(int position, GetOrganLe2Json data);
    }

    /**
     * Appends rather than replaces, so repeated load-more results accumulate; notifyDataSetChanged
     * rebinds every position, including the header and footer.
     */
    public void addDatas(ArrayList<GetOrganLe2Json> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header and any position past the last entry is the footer; e.g.
        // with 3 entries, positions 1 to 3 are rows and 4 is the footer. The footer branch is
        // reached only when getItemCount includes a footer slot.
        if (position == 0)
            return TYPE_HEADER;
        else if (position > mDatas.size()) {
            return FOOT_TYPE;
        }else{
            return TYPE_NORMAL;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // == 加载标题的布局 ==
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if(viewType == TYPE_HEADER){
            view =inflater.inflate(R.layout.header_disease_level2, parent, false);
            holder = new HeadHolder(view);
        }
        else if(viewType == FOOT_TYPE){
            view =inflater.inflate(R.layout.foot_disease_level2, parent, false);
            holder = new FootHolder(view);
        }
        else{
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.organ_level2_list_item,parent,false);
            holder =  new Holder(layout);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The search listener is called without a check, so SetOnSearchDataListener must be called
        // before the search icon is tapped; the text is read at tap time, not at bind time.
        if(viewHolder instanceof HeadHolder){
            final HeadHolder holder = (HeadHolder)viewHolder;
            holder.mTvName.setText(mOrganName);
            holder.mLlSearchPic.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    String sEarchStr = holder.mEtSearch.getText().toString();
                    mSearchDataListener.searchData(sEarchStr);
                }
            });
        }


        if(viewHolder instanceof Holder){
            // Data index is the adapter position minus the header slot; with a single entry its
            // row sits at position 1, so both branches give index 0.
            int pos = mDatas.size()==1? 0:position-1;

            final GetOrganLe2Json getOrganLe2Json = mDatas.get(pos);
            // Even adapter positions get a translucent tint and odd ones a fully transparent
            // colour of the same hue, so rows alternate; both branches set a colour because a
            // recycled holder keeps the last one set.
            if(position%2 == 0){
                ((Holder) viewHolder).mLlBack.setBackgroundColor(Color.parseColor("#CCFFBF00"));
            }else{
                ((Holder) viewHolder).mLlBack.setBackgroundColor(Color.parseColor("#00FFBF00"));
            }
            ((Holder) viewHolder).mTvCname.setText(getOrganLe2Json.getCName());
            ((Holder) viewHolder).mTvEname.setText(getOrganLe2Json.getEName());

            // The data index is captured per bind, so a click reports the entry this holder was
            // last bound to.
            final int i = pos;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(i,mDatas.get(i));
                }
            });
        }

        // The footer tap only signals the load-more listener; new entries reach this list only
        // through addDatas.
        if(viewHolder instanceof FootHolder){
            FootHolder holder = (FootHolder)viewHolder;
            holder.mTvFoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMoreDataListener.loadMoreData();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // With 0 or 1 entries there is no footer: 0 entries give 1 (header only), 1 entry gives 2
        // (header and row). From 2 entries on a footer is added, e.g. 5 entries give 7 positions:
        // header, rows 1 to 5, footer at 6.
        return mDatas.size()<=1?mDatas.size()+1:mDatas.size()+2;
    }

    /**
     * Row holder; ll_back is the view that receives the alternating background.
     */
    class Holder extends RecyclerView.ViewHolder{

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

    //头布局
    static class HeadHolder extends RecyclerView.ViewHolder{

        private LinearLayout mLlSearchPic;
        private TextView mTvName;
        private EditText mEtSearch;

        public HeadHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mEtSearch = (EditText) itemView.findViewById(R.id.et_search);
            mLlSearchPic = (LinearLayout) itemView.findViewById(R.id.ll_search_pic);

        }

    }

    //尾布局
    static class FootHolder extends RecyclerView.ViewHolder{

        private LinearLayout mTvFoot;

        public FootHolder(View itemView) {
            super(itemView);
            mTvFoot = (LinearLayout) itemView.findViewById(R.id.ll_next);
        }
    }

    public interface SearchDataListener{
        void searchData(String searchStr);
    }
}
