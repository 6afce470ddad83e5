/*
 * Gives every RecyclerView item the same inset on all four sides, so the gap between neighbours is
 * twice one inset.
 */
package com.tellator.www.yyb.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView条目间距：每个条目四周各留一半间距，相邻条目之间正好是space。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: space 10 gives 5 per side and 10 between items; an odd space such as 9
        // gives 4, so gaps are 8. List edges get only one inset.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
