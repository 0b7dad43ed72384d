/*
 * Adds setters to the library's hour-minute-second picker that style all three column pickers
 * (hour, minute, second) with one call. Each method fetches the three child pickers through the
 * inherited getters and applies the value to each of them. setIndicatorText is the only setter
 * here that takes a separate value for each column.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.time.HourMinuteSecondPicker;

public class MyTimeSecPicker extends HourMinuteSecondPicker {
    public MyTimeSecPicker(Context context) {
        super(context);
    }

    public MyTimeSecPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTimeSecPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The colour goes on the three column pickers, not on this container, so any area of the
     * container outside them keeps its own background.
     */
    public void setBg(int color) {
        getHourPicker().setBackgroundColor(color);
        getMinutePicker().setBackgroundColor(color);
        getSecondPicker().setBackgroundColor(color);
    }

    /**
     * Each argument labels its own column: h labels the hour picker, m the minute picker and s the
     * second picker.
     */
    public void setIndicatorText(String h, String m, String s) {
        getHourPicker().setIndicatorText(h);
        getMinutePicker().setIndicatorText(m);
        getSecondPicker().setIndicatorText(s);
    }

    /**
     * These overrides never call super, so only the three column pickers receive the value.
     */
    @Override
    public void setIndicatorTextSize(int size) {
        getHourPicker().setIndicatorTextSize(size);
        getMinutePicker().setIndicatorTextSize(size);
        getSecondPicker().setIndicatorTextSize(size);
    }

    @Override
    public void setIndicatorTextColor(int color) {
        getHourPicker().setIndicatorTextColor(color);
        getMinutePicker().setIndicatorTextColor(color);
        getSecondPicker().setIndicatorTextColor(color);
    }

    @Override
    public void setSelectedItemTextColor(int color) {
        getHourPicker().setSelectedItemTextColor(color);
        getMinutePicker().setSelectedItemTextColor(color);
        getSecondPicker().setSelectedItemTextColor(color);
    }

    @Override
    public void setTextColor(int color) {
        getHourPicker().setTextColor(color);
        getMinutePicker().setTextColor(color);
        getSecondPicker().setTextColor(color);
    }
}
