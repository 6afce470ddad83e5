/*
 * Draws the normal ImageView content through a circular clip centred in the view, with a radius of
 * half the shorter side. The path object is reused and rebuilt from the current size on every
 * draw.
 */
package com.tellator.www.yyb.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：把图片裁剪成视图内切圆显示。
 */
public class CircleImageView extends ImageView {

    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mClipPath.reset();
        // For a 200 by 120 view, the circle is centred at (100, 60) with radius 60, so the left
        // and right edges are cut off.
        mClipPath.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        // save and restore bracket the clip so it does not affect anything drawn later on the same
        // canvas.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
