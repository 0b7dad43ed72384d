/*
 * Hour-and-minute picker that forwards each styling call unchanged to both its hour and minute
 * columns, so the two always look the same.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.time.HourAndMinutePicker;

public class MyTimePicker extends HourAndMinutePicker {
    public MyTimePicker(Context context) {
        super(context);
    }

    public MyTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colours the background of each column; the picker container's own background is not changed.
     */
    public void setBg(int color) {
        getHourPicker().setBackgroundColor(color);
        getMinutePicker().setBackgroundColor(color);
    }

    public void setIndicatorTextSize(int size) {
        getHourPicker().setIndicatorTextSize(size);
        getMinutePicker().setIndicatorTextSize(size);
    }

    public void setIndicatorTextColor(int color) {
        getHourPicker().setIndicatorTextColor(color);
        getMinutePicker().setIndicatorTextColor(color);
    }

    public void setSelectedItemTextColor(int color) {
        getHourPicker().setSelectedItemTextColor(color);
        getMinutePicker().setSelectedItemTextColor(color);
    }

    /**
     * Setters keep no state, so a later call simply overwrites earlier values on both columns.
     */
    public void setTextColor(int color) {
        getHourPicker().setTextColor(color);
        getMinutePicker().setTextColor(color);
    }
}
