/*
 * Lets a ListView ask for more rows when scrolling stops with the last row visible. The view's own
 * scroll listener sets a loading flag, adds a non-selectable footer and calls OnLoadMoreListener.
 * setLoadCompleted clears the flag and removes the footer, and it may be called from any thread.
 * While the flag is set no new load fires, so every request must end with setLoadCompleted.
 */
package com.tellator.www.yyb.ui;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 上拉加载更多的ListView：滑到底部停下时回调onloadMore，并在底部显示"正在加载..."，
 * 调用setLoadCompleted后结束加载状态。
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Built once in init, then added when a load starts and removed by setLoadCompleted.
     */
    private TextView mFooterView;
    /**
     * Set when a load starts and cleared only by setLoadCompleted; while it is true, no further
     * load fires.
     */
    private boolean mIsLoading;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mFooterView = new TextView(context);
        mFooterView.setText("正在加载...");
        mFooterView.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        mFooterView.setPadding(0, padding, 0, padding);
        // The view listens to its own scrolling. A later external setOnScrollListener replaces
        // this listener and stops load-more.
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * 加载完成（成功、失败或没有更多数据时都要调用），收起底部提示。
     * 也有在请求线程中调用的，那时转到主线程执行。
     */
    public void setLoadCompleted() {
        // Removing the footer touches the view hierarchy, so off the main thread the call reposts
        // itself to the view's queue and returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    setLoadCompleted();
                }
            });
            return;
        }
        mIsLoading = false;
        removeFooterView(mFooterView);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停止滑动且最后一条可见时加载下一页
        if (scrollState == SCROLL_STATE_IDLE && !mIsLoading && mOnLoadMoreListener != null
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            // Set before calling the listener, so another idle event during the request is
            // ignored. With 20 rows and no footer, the check needs last visible position 19; an
            // empty list never triggers a load.
            mIsLoading = true;
            // 底部提示不可点击，点击位置仍与数据下标一致
            addFooterView(mFooterView, null, false);
            // The listener starts the next page, and it or its result handler must then call
            // setLoadCompleted.
            mOnLoadMoreListener.onloadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 加载更多回调
     */
    public interface OnLoadMoreListener {
        void onloadMore();
    }
}
