/*
 * A GridView that measures itself tall enough for all its items, so it can sit inside a scrolling
 * parent and let that parent do the scrolling.
 */
package com.tellator.www.yyb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开全部条目的GridView，用于嵌套在ScrollView或ListView中。
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，让所有条目都显示出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The top two bits of a MeasureSpec hold the mode, so the size must fit in 30 bits;
        // MAX_VALUE >> 2 is the largest such size, and AT_MOST lets the grid take only what its
        // items need.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
