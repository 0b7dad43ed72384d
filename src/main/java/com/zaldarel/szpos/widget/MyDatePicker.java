/*
 * Date picker that forwards each styling call unchanged to its year, month and day columns, so all
 * three always share the same background, text colours and indicator size.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.date.DatePicker;

public class MyDatePicker extends DatePicker {

    public MyDatePicker(Context context) {
        super(context);
    }

    public MyDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colours the background of each of the three columns; the picker container's own background
     * is not changed.
     */
    public void setBg(int color) {
        getYearPicker().setBackgroundColor(color);
        getMonthPicker().setBackgroundColor(color);
        getDayPicker().setBackgroundColor(color);
    }

    public void setIndicatorTextSize(int size) {
        getYearPicker().setIndicatorTextSize(size);
        getMonthPicker().setIndicatorTextSize(size);
        getDayPicker().setIndicatorTextSize(size);
    }

    public void setIndicatorTextColor(int color) {
        getYearPicker().setIndicatorTextColor(color);
        getMonthPicker().setIndicatorTextColor(color);
        getDayPicker().setIndicatorTextColor(color);
    }

    public void setSelectedItemTextColor(int color) {
        getYearPicker().setSelectedItemTextColor(color);
        getMonthPicker().setSelectedItemTextColor(color);
        getDayPicker().setSelectedItemTextColor(color);
    }

    /**
     * Each setter touches all three columns in the same order and keeps no state, so calling it
     * again simply overwrites the previous value.
     */
    public void setTextColor(int color) {
        getYearPicker().setTextColor(color);
        getMonthPicker().setTextColor(color);
        getDayPicker().setTextColor(color);
    }
}
