/*
 * Draws one month as a grid of 7 columns and 6 rows, putting day d at cell d + weekStart - 1,
 * where weekStart is the weekday of the 1st with Sunday as 0. The state is today's date, read once
 * at init, and the selected year, month and day. Every selection change goes through
 * setSelectYearMonth, which also rewrites the optional date and week TextViews; callers then
 * invalidate to redraw. A tap is mapped from position to cell to day, selects that day and
 * notifies DateClick. onLeftClick and onRightClick step the month and clamp the day.
 */
package com.tellator.www.yyb.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

/**
 * 月历：按周日开始的7列、6行画出所选月份的日期。
 * 今天的日期用醒目颜色，选中的日期画实心圆，有事项的日期（setDaysHasThingList）下方画小圆点。
 * 月份从0开始（与Calendar一致）。
 */
public class MonthDateView extends View {

    /**
     * Six rows fit every month: a 31-day month starting on Saturday uses indexes 0 to 36, which
     * are rows 0 to 5.
     */
    private static final int NUM_COLUMNS = 7;
    private static final int NUM_ROWS = 6;

    private Paint mPaint;
    private int mDayColor = Color.parseColor("#333333");
    private int mSelectDayColor = Color.WHITE;
    private int mSelectBGColor = Color.parseColor("#1E88E5");
    private int mCurrentColor = Color.parseColor("#FF5722");
    private int mCircleColor = Color.parseColor("#FF5722");

    /**
     * Today's date, read once in init and never updated afterwards.
     */
    private int mCurrYear, mCurrMonth, mCurrDay;
    /**
     * The month is 0-based like Calendar. Every path that changes the selection keeps mSelDay
     * within the selected month's length.
     */
    private int mSelYear, mSelMonth, mSelDay;
    /**
     * Recomputed on each onDraw and read by doClickAction to turn a tap position into a cell.
     */
    private float mColumnSize, mRowSize;
    private float mDaySize;
    private int mDefaultRowHeight;
    /**
     * Radius in pixels, not dp.
     */
    private int mCircleRadius = 6;
    /**
     * A press and release that moves less than this in both directions counts as a tap.
     */
    private int mTouchSlop;
    private float mDownX, mDownY;

    private TextView tv_date, tv_week;
    private List<Integer> daysHasThingList;
    private DateClick dateClick;

    public MonthDateView(Context context) {
        super(context);
        init(context);
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Converts 15 sp and 44 dp to pixels for the current display.
        mDaySize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics());
        mDefaultRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                context.getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);

        // 默认选中今天
        Calendar calendar = Calendar.getInstance();
        mCurrYear = calendar.get(Calendar.YEAR);
        mCurrMonth = calendar.get(Calendar.MONTH);
        mCurrDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Selects today. The TextViews are still null at this point, so setTextView fills them
        // later.
        setSelectYearMonth(mCurrYear, mCurrMonth, mCurrDay);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for six default rows (6 × 44 dp) unless the parent fixes or limits the height; the
        // width takes what the parent offers.
        int height = resolveSize(mDefaultRowHeight * NUM_ROWS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mColumnSize = getWidth() / (float) NUM_COLUMNS;
        mRowSize = getHeight() / (float) NUM_ROWS;
        mPaint.setTextSize(mDaySize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();

        int monthDays = getMonthDays(mSelYear, mSelMonth);
        int weekStart = getFirstDayWeek(mSelYear, mSelMonth);
        for (int day = 1; day <= monthDays; day++) {
            // If the 1st is a Wednesday, weekStart is 3, so day 1 has index 3 (row 0, column 3)
            // and day 5 has index 7 (row 1, column 0).
            int index = day + weekStart - 1;
            float cx = (index % NUM_COLUMNS) * mColumnSize + mColumnSize / 2f;
            float cy = (index / NUM_COLUMNS) * mRowSize + mRowSize / 2f;

            boolean selected = day == mSelDay;
            if (selected) {
                mPaint.setColor(mSelectBGColor);
                // The radius is 40% of the smaller cell side, so the filled circle stays inside
                // its cell.
                canvas.drawCircle(cx, cy, Math.min(mColumnSize, mRowSize) * 0.4f, mPaint);
                mPaint.setColor(mSelectDayColor);
            } else if (mSelYear == mCurrYear && mSelMonth == mCurrMonth && day == mCurrDay) {
                mPaint.setColor(mCurrentColor);
            } else {
                mPaint.setColor(mDayColor);
            }
            // drawText takes a baseline, so subtracting half of ascent plus descent centres the
            // digits vertically on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (fm.ascent + fm.descent) / 2f, mPaint);

            // 有事项的日期下方画小圆点
            if (daysHasThingList != null && daysHasThingList.contains(day)) {
                mPaint.setColor(selected ? mSelectDayColor : mCircleColor);
                // The dot sits descent plus two radii below the cell centre. On the selected day
                // it is drawn white, so it shows on the filled circle.
                canvas.drawCircle(cx, cy + fm.descent + mCircleRadius * 2, mCircleRadius, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a press and release within the touch slop counts; drags are ignored.
                if (Math.abs(event.getX() - mDownX) < mTouchSlop
                        && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // performClick keeps standard click and accessibility handling in step with
                    // this custom tap.
                    performClick();
                    doClickAction(event.getX(), event.getY());
                }
                break;
        }
        // Returning true claims the whole gesture, so ACTION_UP is delivered here.
        return true;
    }

    /**
     * 点中本月的某一天时选中它并回调DateClick，空白格不响应
     */
    private void doClickAction(float x, float y) {
        // x / mColumnSize can reach 7 on the far right edge, so the column is clamped to the last
        // one; the row is clamped to the last row the same way.
        int column = Math.min((int) (x / mColumnSize), NUM_COLUMNS - 1);
        int row = Math.min((int) (y / mRowSize), NUM_ROWS - 1);
        // Reverses the drawing formula: row 1, column 0 with weekStart 3 gives 7 - 3 + 1 = 5.
        int day = row * NUM_COLUMNS + column - getFirstDayWeek(mSelYear, mSelMonth) + 1;
        // Blank cells before the 1st or after the last day fall outside 1 to monthDays and are
        // ignored.
        if (day < 1 || day > getMonthDays(mSelYear, mSelMonth)) {
            return;
        }
        // The selection stays in the shown month. The callback passes no arguments, so listeners
        // read the getters.
        setSelectYearMonth(mSelYear, mSelMonth, day);
        invalidate();
        if (dateClick != null) {
            dateClick.onClickOnDate();
        }
    }

    /**
     * 上一月，日期超出该月天数时取该月最后一天
     */
    public void onLeftClick() {
        int year = mSelYear;
        int month = mSelMonth - 1;
        if (month < 0) {
            // Stepping back from January goes to December of the previous year.
            month = 11;
            year--;
        }
        // Clamps the day to the new month's length: from 31 March, stepping back gives 29 February
        // in a leap year and 28 otherwise.
        setSelectYearMonth(year, month, Math.min(mSelDay, getMonthDays(year, month)));
        invalidate();
    }

    /**
     * 下一月
     */
    public void onRightClick() {
        int year = mSelYear;
        int month = mSelMonth + 1;
        if (month > 11) {
            month = 0;
            year++;
        }
        // From 31 January, the next month lands on the last day of February.
        setSelectYearMonth(year, month, Math.min(mSelDay, getMonthDays(year, month)));
        invalidate();
    }

    private void setSelectYearMonth(int year, int month, int day) {
        mSelYear = year;
        mSelMonth = month;
        mSelDay = day;
        // Updating the TextViews here keeps them in step with every selection change.
        setInfo();
    }

    /**
     * 把选中的年月（和第几周）写到外部的TextView上
     */
    private void setInfo() {
        if (tv_date != null) {
            // The month is shown 1-based, so mSelMonth 0 prints as 1月.
            tv_date.setText(mSelYear + "年" + (mSelMonth + 1) + "月");
        }
        if (tv_week != null) {
            Calendar calendar = Calendar.getInstance();
            // WEEK_OF_YEAR follows the default locale's week rules, so the printed number can
            // differ between locales.
            calendar.set(mSelYear, mSelMonth, mSelDay);
            tv_week.setText("第" + calendar.get(Calendar.WEEK_OF_YEAR) + "周");
        }
    }

    /**
     * 显示年月与周数的TextView，week可以为null
     */
    public void setTextView(TextView tv_date, TextView tv_week) {
        // Either view may be null, since setInfo skips a null view. The current selection is
        // written at once.
        this.tv_date = tv_date;
        this.tv_week = tv_week;
        setInfo();
    }

    /**
     * 有事项的日期（本月的几号）
     */
    public void setDaysHasThingList(List<Integer> daysHasThingList) {
        // The list is kept by reference and compared by day number against whichever month is
        // shown. Nothing is redrawn here, so call invalidate to show the dots.
        this.daysHasThingList = daysHasThingList;
    }

    /**
     * 小圆点半径（像素）
     */
    public void setmCircleRadius(int mCircleRadius) {
        // No redraw is triggered; the new radius takes effect at the next draw.
        this.mCircleRadius = mCircleRadius;
    }

    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }

    public int getCurrDay() {
        return mCurrDay;
    }

    public int getmCurrYear() {
        return mCurrYear;
    }

    public int getmCurrMonth() {
        return mCurrMonth;
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public int getmSelMonth() {
        return mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    private static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so the calendar is set exactly to the 1st of the
        // given month.
        calendar.clear();
        calendar.set(year, month, 1);
        // getActualMaximum accounts for leap years, returning 29 for month 1 in a leap year.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 该月1号是星期几，周日为0
     */
    private static int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the column 0 to
        // 6 of a Sunday-first grid.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 点击日期的回调
     */
    public interface DateClick {
        void onClickOnDate();
    }
}
