/*
 * A ListView that measures itself tall enough for every row, so inside a ScrollView it shows all
 * rows instead of a clipped, separately scrolling list.
 */
package com.tellator.www.yyb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部条目的ListView，用于嵌套在ScrollView中。
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，让所有条目都显示出来，由外层ScrollView负责滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MAX_VALUE >> 2 keeps the size clear of the two mode bits of a MeasureSpec; AT_MOST makes
        // the list report its full content height up to that bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
