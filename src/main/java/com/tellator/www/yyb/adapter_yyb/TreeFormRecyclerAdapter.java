/*
 * Lays out drug entries as alternating left and right cards in a RecyclerView, optionally preceded
 * by a header view supplied by the caller. setHeaderView stores the view and shifts every data row
 * down by one; getItemCount, getItemViewType and getRealPosition all apply that same offset, so
 * they must stay consistent with each other. Entries are appended through addDatas, and
 * onBindViewHolder fills only one side of each row while hiding the other. With a
 * StaggeredGridLayoutManager the first position is stretched across all columns when it is
 * attached.
 */
package com.tellator.www.yyb.adapter_yyb;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetDrugJson;

import java.util.ArrayList;

public class TreeFormRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;
    /**
     * A single shared view instance; when set, it becomes the item view of the holder for position
     * 0 instead of an inflated layout.
     */
    private View mHeaderView;
    private ArrayList<GetDrugJson> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener li){
        this.mListener = li;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, GetDrugJson data);
    }

    /**
     * Signals an insertion at position 0 so the existing rows move down by one.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void addDatas(ArrayList<GetDrugJson> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position, including 0, is a data row.
        if(mHeaderView == null) return TYPE_NORMAL;
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // == 加载标题的布局 ==
        RecyclerView.ViewHolder holder = null;
        // The header holder wraps the stored view directly, so no layout is inflated for it.
        if(mHeaderView != null && viewType == TYPE_HEADER){
            holder =  new Holder(mHeaderView);
        }
        else{
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.tree_form_item,parent,false);
            holder =  new Holder(layout);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // Position 0 spans every column: the header when one is set, otherwise the first data
            // row.
            p.setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header holder has no child views bound (see Holder), so binding must stop here.
        if (getItemViewType(position) == TYPE_HEADER){
            return;
        }

        // The index comes from the holder's layout position, minus one when a header occupies
        // position 0.
        final int pos = getRealPosition(viewHolder);
        final GetDrugJson getDrugJson = mDatas.get(pos);
        if(viewHolder instanceof Holder){
            // Odd data indices fill the left card and even ones the right card, and the other side
            // is hidden, so a recycled holder never shows stale text.
            if(pos%2 != 0){
                // The colour alternates between successive left (or right) items and follows the
                // data index, so a row rebound after scrolling keeps its colour.
                if((pos/2)%2 != 0){
                    ((Holder) viewHolder).tv_left_text_1.setTextColor(Color.parseColor("#FFBF00"));
                    ((Holder) viewHolder).tv_left_text_2.setTextColor(Color.parseColor("#FFBF00"));
                }else{
                    ((Holder) viewHolder).tv_left_text_1.setTextColor(Color.parseColor("#ffffff"));
                    ((Holder) viewHolder).tv_left_text_2.setTextColor(Color.parseColor("#ffffff"));
                }
                ((Holder) viewHolder).ll_left.setVisibility(View.VISIBLE);
                ((Holder) viewHolder).ll_right.setVisibility(View.INVISIBLE);
                ((Holder) viewHolder).tv_left_text_1.setText(getDrugJson.getCName());
                ((Holder) viewHolder).tv_left_text_2.setText(getDrugJson.getEName());
            }else{
                // Right-side colours are the reverse of the left for the same pos/2 parity; e.g.
                // indices 0, 1, 2, 3, 4 get accent, white, white, accent, accent, so each side
                // alternates in turn.
                if((pos/2)%2 != 0){
                    ((Holder) viewHolder).tv_right_text_1.setTextColor(Color.parseColor("#ffffff"));
                    ((Holder) viewHolder).tv_right_text_2.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    ((Holder) viewHolder).tv_right_text_1.setTextColor(Color.parseColor("#FFBF00"));
                    ((Holder) viewHolder).tv_right_text_2.setTextColor(Color.parseColor("#FFBF00"));
                }
                ((Holder) viewHolder).ll_left.setVisibility(View.INVISIBLE);
                ((Holder) viewHolder).ll_right.setVisibility(View.VISIBLE);
                ((Holder) viewHolder).tv_right_text_1.setText(getDrugJson.getCName());
                ((Holder) viewHolder).tv_right_text_2.setText(getDrugJson.getEName());
            }
            // The click reports the data index captured at bind time; mListener is called without
            // a check, so setOnItemClickListener must run before rows are tapped.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos,mDatas.get(pos));
                }
            });



        }

    }

    /**
     * E.g. with a header, layout position 3 maps to data index 2; without one the layout position
     * is the index.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header when it is present.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    /**
     * holder 类
     */
    class Holder extends RecyclerView.ViewHolder{

        LinearLayout ll_left;
        TextView tv_left_text_1;
        TextView tv_left_text_2;
        LinearLayout ll_right;
        TextView tv_right_text_1;
        TextView tv_right_text_2;

        public Holder(View itemView) {
            super(itemView);

            // For the header, all six fields stay null, which is why onBindViewHolder returns
            // early for it.
            if(itemView == mHeaderView){ // header view has no item children
                return;
            }

            ll_left = (LinearLayout) itemView.findViewById(R.id.ll_left);
            tv_left_text_1 = (TextView) itemView.findViewById(R.id.tv_left_text_1);
            tv_left_text_2 = (TextView) itemView.findViewById(R.id.tv_left_text_2);
            ll_right = (LinearLayout) itemView.findViewById(R.id.ll_right);
            tv_right_text_1 = (TextView) itemView.findViewById(R.id.tv_right_text_1);
            tv_right_text_2 = (TextView) itemView.findViewById(R.id.tv_right_text_2);
        }
    }
}
