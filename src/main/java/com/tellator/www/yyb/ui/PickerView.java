/*
 * Draws a vertical wheel of strings centred on mCurrentSelected and shifted by mMoveLen, with text
 * size and alpha falling off with distance from the centre. Touch moves add to mMoveLen and step
 * the selection each time the drag passes half an item, which keeps the offset near zero except at
 * the ends of the list. Release animates mMoveLen back to zero. setData and setSelected reset the
 * offset and redraw. The listener is told on release, only when the selection differs from the one
 * at touch down.
 */
package com.tellator.www.yyb.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选择一项，选中项居中放大，两侧逐渐缩小变淡。
 * 松手时若选中项改变，回调onSelectListener。
 */
public class PickerView extends View {

    /**
     * 选中项上下各显示的条数
     */
    private static final int SHOW_COUNT = 2;

    /**
     * Starts empty so drawing and touch work before setData; setData stores the caller's list
     * itself, not a copy.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Index of the centred item; it stays 0 on an empty list, where onDraw skips every row.
     */
    private int mCurrentSelected;
    private Paint mPaint;
    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * Distance between neighbouring rows: 40dp converted to pixels.
     */
    private float mItemHeight;
    /**
     * 手指拖动的偏移量，向下为正
     */
    private float mMoveLen;
    /**
     * Y of the previous touch event, not only of the down, so each move adds just the change since
     * the last event.
     */
    private float mLastDownY;
    /**
     * Selection at touch down; on release it decides whether the listener is told.
     */
    private int mDownSelected;
    /**
     * Snap-back animator, kept so a new touch down can cancel it mid-flight.
     */
    private ValueAnimator mAnimator;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        super(context);
        init(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Text shrinks from 18sp at the centre to 13sp at the far rows, converted with the
        // device's display metrics.
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics());
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Colour is set once; onDraw changes only the alpha for each row.
        mPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Resets to the first item with no offset and does not call the listener.
     */
    public void setData(List<String> datas) {
        mDataList = datas;
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中指定文字的一项，数据中没有时不变
     */
    public void setSelected(String text) {
        // indexOf compares with equals, so with duplicate strings the first match wins; the
        // listener is not called.
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            mCurrentSelected = index;
            mMoveLen = 0;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows, two above, the selected and two below: with 40dp rows that is 200dp,
        // limited by what the parent allows through resolveSize.
        int height = resolveSize((int) (mItemHeight * (SHOW_COUNT * 2 + 1)), heightMeasureSpec);
        // Width is simply what the parent offers, since the text is drawn centred.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Three rows from centre is the point where scale reaches 0.
        float maxOffset = mItemHeight * (SHOW_COUNT + 1);
        // Draws one extra row on each side, i from -3 to 3, so rows sliding in during a drag
        // appear before they enter the five-row band.
        for (int i = -SHOW_COUNT - 1; i <= SHOW_COUNT + 1; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            // Example: i = 1, 40px rows and mMoveLen -10 put this row 30px below centre.
            float offset = i * mItemHeight + mMoveLen;
            // 离中心越远，字越小越淡
            float scale = Math.max(0f, 1f - Math.abs(offset) / maxOffset);
            // Example: 40px rows make maxOffset 120; an offset of 60 gives scale 0.5 and a size
            // halfway between min and max.
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            // Alpha runs from 60 at scale 0 to 255 at scale 1; scale 0.5 gives 157.
            mPaint.setAlpha((int) (60 + 195 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // drawText takes the baseline as y; subtracting the mean of ascent and descent centres
            // the glyphs on centerY + offset.
            float baseline = centerY + offset - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(index), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling leaves mMoveLen where the animation stopped, so the new drag carries
                // on from that offset.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mLastDownY = event.getY();
                mDownSelected = mCurrentSelected;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down, which brings earlier items toward the
                // centre.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // 拖过半个条目高度就换到相邻一项
                while (mMoveLen > mItemHeight / 2 && mCurrentSelected > 0) {
                    // Example: 40px rows and mMoveLen 25 give one step back and mMoveLen -15. At
                    // the first item the loop stops and the offset may grow past half a row.
                    mCurrentSelected--;
                    mMoveLen -= mItemHeight;
                }
                // Mirror case for dragging up: later items are selected, and at the last item the
                // offset is left as it is.
                while (mMoveLen < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 回弹到选中项居中
                mAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
                // Eases from the current offset to zero in 150 ms, writing mMoveLen and redrawing
                // on each frame; the selection was already settled during the moves.
                mAnimator.setDuration(150);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mMoveLen = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                mAnimator.start();
                // Called as soon as the snap-back starts, not when it ends; a drag that ends on
                // its starting item reports nothing.
                if (mCurrentSelected != mDownSelected && mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        // Claiming every event, the down included, keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    /**
     * 选中项改变的回调
     */
    public interface onSelectListener {
        void onSelect(String text);
    }
}
