/*
 * Shows items as grid cells in a RecyclerView, with an optional header view. Once the header is
 * set, it takes adapter position 0 and shifts every item down by one. Subclasses supply only the
 * label text for an item; adding data, counting, view typing, binding and click dispatch are
 * shared here. getItemCount, getItemViewType, onCreateViewHolder, getRealPosition and the holder
 * constructor each test whether a header exists, so they agree on that one-row offset. On a
 * staggered grid the header is stretched across all columns when it is attached.
 */
package com.tellator.www.yyb.adapter_yyb;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellator.www.yyb.R;

import java.util.ArrayList;

/**
 * 首页的网格(疾病、基因),position 0 可带一个Header;子类给出每格显示的名称
 */
public abstract class HeaderGridAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private View mHeaderView;
    private ArrayList<T> mDatas = new ArrayList<>();
    private OnGridItemClickListener<T> mListener;

    protected void setListener(OnGridItemClickListener<T> li) {
        this.mListener = li;
    }

    public interface OnGridItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    protected abstract String getName(T data);

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports one row inserted at position 0, which matches the extra row that getItemCount
        // adds once a header exists.
        notifyItemInserted(0);
    }

    public void addDatas(ArrayList<T> datas) {
        // Appends rather than replaces, so repeated loads accumulate; passing a null list throws
        // from addAll.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, every position, including 0, is a normal cell.
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_item_yyb, parent, false);
        return new Holder(layout);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Header占满整行
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // The span flag is set on every attach, not only for the header, so a recycled view
            // that once held the header goes back to a single column.
            p.setFullSpan(mHeaderView != null && holder.getLayoutPosition() == 0);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // The list index comes from the holder's layout position: with a header, layout position 3
        // gives index 2.
        final int pos = getRealPosition(viewHolder);
        ((Holder) viewHolder).tv_name.setText(getName(mDatas.get(pos)));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again at click time, at the index captured when the cell was
                // bound.
                mListener.onItemClick(pos, mDatas.get(pos));
            }
        });
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Example: with a header, layout position 1 is the first item, index 0; without a header
        // the position is used unchanged.
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // With a header and 5 items the count is 6; with no items and no header it is 0.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            // Holder is an inner class, so it can compare against the adapter's header. The header
            // is not the inflated cell layout, so tv_name stays null for it, and binding skips
            // header positions for that reason.
            if (itemView == mHeaderView) {
                return;
            }
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
