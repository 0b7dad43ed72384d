/*
 * Shows one month of a date picker, built entirely in code. init must be called with a
 * DatePickerController before use, because it builds the header and the SimpleMonthView, registers
 * as the controller's listener and draws the first month; until then onDateChanged and onChange
 * return early. onDateChanged jumps to the selected day's month, while onChange and the arrow
 * buttons keep the shown month and redraw the grid, title and arrows. Months are compared as year
 * * 12 + month indexes against the controller's start and end dates.
 */
package com.zaldarel.szpos.widget.materialcomponents;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按月选日：标题行（上一月、年月、下一月）加一个月份网格。
 * 点年月标题切到年份选择；翻月不超出控制器给出的起止日期。
 */
public class DayPickerGroup extends LinearLayout implements DatePickerController.OnDateChangedListener {

    private DatePickerController mController;
    private TextView prevButton;
    private TextView nextButton;
    private TextView monthTitle;
    private SimpleMonthView monthView;

    /**
     * 当前显示的年月
     */
    private int showYear;
    /**
     * Zero-based like Calendar.MONTH, since canMoveTo compares it with that field and the title
     * adds 1.
     */
    private int showMonth;

    public DayPickerGroup(Context context) {
        this(context, null);
    }

    public DayPickerGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init(DatePickerController controller) {
        mController = controller;
        mController.registerOnDateChangedListener(this);
        int textColor = controller.isThemeDark() ? Color.WHITE : Color.parseColor("#111111");

        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        prevButton = headerText("<", textColor);
        monthTitle = headerText("", textColor);
        nextButton = headerText(">", textColor);
        // Weights of 1:3:1 give the title three fifths of the header width.
        header.addView(prevButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        header.addView(nextButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthView = new SimpleMonthView(getContext(), null, controller);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        prevButton.setOnClickListener(v -> moveMonth(-1));
        nextButton.setOnClickListener(v -> moveMonth(1));
        monthTitle.setOnClickListener(v -> mController.onYearTitleClick(showYear));
        // Draws the first month from the controller's current selection.
        onDateChanged();
    }

    private TextView headerText(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // 8 dp converted to pixels; for example, 16 px at density 2.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * 选中日期变化：显示选中日期所在的月
     */
    @Override
    public void onDateChanged() {
        if (mController == null) {
            return;
        }
        MonthAdapter.CalendarDay selected = mController.getSelectedDay();
        showYear = selected.year;
        showMonth = selected.month;
        onChange();
    }

    /**
     * 范围、星期起始等设置变化：按当前显示的月重画
     */
    public void onChange() {
        if (mController == null) {
            return;
        }
        MonthAdapter.CalendarDay selected = mController.getSelectedDay();
        // The selected day is highlighted only when it falls in the shown month; otherwise -1 is
        // passed.
        int selectedDay = selected.year == showYear && selected.month == showMonth ? selected.day : -1;
        monthView.setMonthParams(selectedDay, showYear, showMonth, mController.getFirstDayOfWeek());
        // showMonth 0 is shown as 01.
        monthTitle.setText(String.format(Locale.getDefault(), "%d年%02d月", showYear, showMonth + 1));
        prevButton.setEnabled(canMoveTo(-1));
        nextButton.setEnabled(canMoveTo(1));
        // Disabled arrows are dimmed to 30% opacity.
        prevButton.setAlpha(prevButton.isEnabled() ? 1f : 0.3f);
        nextButton.setAlpha(nextButton.isEnabled() ? 1f : 0.3f);
    }

    private boolean canMoveTo(int step) {
        // Only whole months are compared, so the day parts of the start and end dates are ignored:
        // stepping forward from showMonth 11 of year Y gives Y * 12 + 12, which is allowed when
        // the end date lies in month 0 of Y + 1 or later.
        int target = showYear * 12 + showMonth + step;
        Calendar start = mController.getStartDate();
        Calendar end = mController.getEndDate();
        int min = start.get(Calendar.YEAR) * 12 + start.get(Calendar.MONTH);
        int max = end.get(Calendar.YEAR) * 12 + end.get(Calendar.MONTH);
        return target >= min && target <= max;
    }

    private void moveMonth(int step) {
        if (!canMoveTo(step)) {
            return;
        }
        int target = showYear * 12 + showMonth + step;
        // Division and remainder split the index back into year and month: (Y * 12 + 12) / 12 = Y
        // + 1 and (Y * 12 + 12) % 12 = 0.
        showYear = target / 12;
        showMonth = target % 12;
        onChange();
    }
}
