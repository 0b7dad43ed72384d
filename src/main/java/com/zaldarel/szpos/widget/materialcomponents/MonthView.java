/*
 * Draws one month as a row of weekday names over six rows of seven day cells, and turns taps into
 * day selections. setMonthParams stores the month, the selected day, the first weekday and the
 * today marker, then requests a redraw. onDraw and onTouchEvent both build the grid from
 * firstCell, so drawing and hit-testing agree on which date each cell holds. Painting each cell is
 * left to drawMonthDay in a subclass, and a tapped day is checked with the controller before it is
 * reported.
 */
package com.zaldarel.szpos.widget.materialcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zaldarel.szpos.tool.R;

import java.util.Calendar;

/**
 * 一个月的日期网格：首行是星期，下面 6 行 × 7 列，前后月份的日期也画出（由子类决定颜色）。
 * 点按本月可选的日期时通知控制器。
 */
public abstract class MonthView extends View {

    protected static final int NUM_DAYS = 7;
    protected static final int NUM_ROWS = 6;

    /**
     * Pixel sizes converted from dp in the constructor; they are not final, so subclasses can
     * change them.
     */
    protected int MINI_DAY_NUMBER_TEXT_SIZE;
    protected int DAY_SELECTED_CIRCLE_SIZE;
    protected int DAY_HIGHLIGHT_CIRCLE_SIZE;
    protected int DAY_HIGHLIGHT_CIRCLE_MARGIN;

    protected final DatePickerController mController;

    protected Paint mMonthNumPaint;
    protected Paint mSelectedCirclePaint;
    protected Paint mWeekTitlePaint;

    protected int mYear;
    protected int mMonth;
    /**
     * 本月中被选中的日，不在本月时为 -1
     */
    protected int mSelectedDay = -1;
    protected boolean mHasToday;
    protected int mToday = -1;
    protected int mWeekStart = Calendar.SUNDAY;

    protected int mDisabledDayTextColor;
    protected int mSelectedDayTextColor;
    protected int mTodayNumberColor;
    protected int mHighlightedDayTextColor;
    protected int titleTextColor;
    protected int mNearMonthDayTextColor;

    public MonthView(Context context, AttributeSet attr, DatePickerController controller) {
        super(context, attr);
        mController = controller;
        // Example: at density 2.0 the day numbers and the selected circle become 32 px, the
        // highlight circle 4 px and its margin 8 px.
        float density = context.getResources().getDisplayMetrics().density;
        MINI_DAY_NUMBER_TEXT_SIZE = (int) (16 * density);
        DAY_SELECTED_CIRCLE_SIZE = (int) (16 * density);
        DAY_HIGHLIGHT_CIRCLE_SIZE = (int) (2 * density);
        DAY_HIGHLIGHT_CIRCLE_MARGIN = (int) (4 * density);

        // Colours are chosen from the controller's theme once, at construction, so the view does
        // not follow a later theme change.
        boolean dark = controller.isThemeDark();
        int accent = ContextCompat.getColor(context, R.color.green_32d);
        titleTextColor = dark ? Color.WHITE : Color.parseColor("#111111");
        mDisabledDayTextColor = dark ? Color.parseColor("#555555") : Color.parseColor("#CCCCCC");
        mNearMonthDayTextColor = dark ? Color.parseColor("#777777") : Color.parseColor("#AAAAAA");
        mSelectedDayTextColor = Color.WHITE;
        mTodayNumberColor = accent;
        mHighlightedDayTextColor = accent;

        mMonthNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMonthNumPaint.setTextSize(MINI_DAY_NUMBER_TEXT_SIZE);
        mMonthNumPaint.setTextAlign(Paint.Align.CENTER);
        mMonthNumPaint.setStyle(Paint.Style.FILL);

        mSelectedCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedCirclePaint.setColor(accent);
        mSelectedCirclePaint.setStyle(Paint.Style.FILL);

        mWeekTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWeekTitlePaint.setTextSize(MINI_DAY_NUMBER_TEXT_SIZE * 0.8f);
        mWeekTitlePaint.setTextAlign(Paint.Align.CENTER);
        mWeekTitlePaint.setColor(mNearMonthDayTextColor);
    }

    /**
     * 设置要显示的月份；selectedDay 为该月中被选中的日，不在该月时传 -1
     */
    public void setMonthParams(int selectedDay, int year, int month, int weekStart) {
        mSelectedDay = selectedDay;
        mYear = year;
        mMonth = month;
        mWeekStart = weekStart;
        // Today is looked up in the controller's time zone; mToday stays -1 unless the shown month
        // is the current one.
        Calendar today = Calendar.getInstance(mController.getTimeZone());
        mHasToday = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        mToday = mHasToday ? today.get(Calendar.DAY_OF_MONTH) : -1;
        invalidate();
    }

    protected boolean isHighlighted(int year, int month, int day) {
        return mController.isHighlighted(year, month, day);
    }

    /**
     * 画一天
     *
     * @param y       年
     * @param M       月（0 起）
     * @param day     日
     * @param x       格子中心 x
     * @param startY  文字基线 y
     * @param minY    格子上沿
     * @param maxY    格子下沿
     * @param jd1     格子右沿
     * @param startX  格子左沿
     */
    public abstract void drawMonthDay(Canvas canvas, int y, int M, int day, int x,
                                      int startY, int minY, int maxY, int jd1, int startX);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height, seven rows of 2.5 times the text size are used, e.g. 7 × 32 × 5
        // / 2 = 560 px for 32 px text.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (NUM_ROWS + 1) * MINI_DAY_NUMBER_TEXT_SIZE * 5 / 2;
        setMeasuredDimension(width, height);
    }

    private int rowHeight() {
        // Seven equal rows: row 0 holds the weekday names and rows 1 to 6 hold the days. Integer
        // division leaves any remainder pixels unused at the bottom.
        return getHeight() / (NUM_ROWS + 1);
    }

    /**
     * 网格第一格对应的日期
     */
    private Calendar firstCell() {
        // clear() drops the current time, so the date arithmetic starts from midnight on the 1st.
        Calendar c = Calendar.getInstance(mController.getTimeZone());
        c.clear();
        c.set(mYear, mMonth, 1);
        // offset counts the days from the week start to the 1st. Example: a month that starts on a
        // Wednesday (DAY_OF_WEEK 4), with weeks starting on Sunday (1), gives (4 - 1 + 7) % 7 = 3,
        // so the grid opens on the Sunday before, a day of the previous month.
        int offset = (c.get(Calendar.DAY_OF_WEEK) - mWeekStart + NUM_DAYS) % NUM_DAYS;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cellWidth = getWidth() / NUM_DAYS;
        int rowHeight = rowHeight();
        // Ordered like Calendar's numbering from Sunday = 1, so index mWeekStart - 1 fills the
        // first column; with a Monday start the Sunday entry wraps round to the last column.
        String[] weekNames = {"日", "一", "二", "三", "四", "五", "六"};
        for (int i = 0; i < NUM_DAYS; i++) {
            int dayOfWeek = (mWeekStart - 1 + i) % NUM_DAYS;
            canvas.drawText(weekNames[dayOfWeek], cellWidth * i + cellWidth / 2f,
                    rowHeight / 2f + mWeekTitlePaint.getTextSize() / 3, mWeekTitlePaint);
        }
        Calendar c = firstCell();
        for (int row = 0; row < NUM_ROWS; row++) {
            int top = rowHeight * (row + 1);
            for (int col = 0; col < NUM_DAYS; col++) {
                int left = cellWidth * col;
                int x = left + cellWidth / 2;
                // drawText places text by its baseline, so a third of the text size below the
                // cell's middle roughly centres the digits, e.g. top + 40 + 10 with 80 px rows and
                // 32 px text.
                int baseline = top + rowHeight / 2 + MINI_DAY_NUMBER_TEXT_SIZE / 3;
                drawMonthDay(canvas, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                        x, baseline, top, top + rowHeight, left + cellWidth, left);
                // The calendar rolls over month ends, so the six rows also show trailing days of
                // the previous month and leading days of the next.
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true, which keeps the gesture coming to this view after ACTION_DOWN;
        // a selection happens only on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int cellWidth = getWidth() / NUM_DAYS;
            int rowHeight = rowHeight();
            // Before layout the sizes are zero, and dividing by them below would fail.
            if (cellWidth <= 0 || rowHeight <= 0) {
                return true;
            }
            // The minus one skips the header row, so taps on the header give -1 and are ignored;
            // taps in the leftover pixels right of the seventh cell give column 7 and are dropped
            // as well.
            int row = (int) (event.getY() / rowHeight) - 1;
            int col = (int) (event.getX() / cellWidth);
            if (row < 0 || row >= NUM_ROWS || col < 0 || col >= NUM_DAYS) {
                return true;
            }
            Calendar c = firstCell();
            c.add(Calendar.DAY_OF_MONTH, row * NUM_DAYS + col);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // 只响应本月的可选日期
            if (month == mMonth && !mController.isOutOfRange(year, month, day)) {
                mController.onDayOfMonthSelected(year, month, day);
            }
        }
        return true;
    }
}
