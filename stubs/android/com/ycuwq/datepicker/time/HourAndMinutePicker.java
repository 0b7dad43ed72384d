// Stand-in for com.ycuwq.datepicker.time.HourAndMinutePicker (ycuwq DatePicker, not served): hour
// (0-23) and minute (0-59) wheels side by side; a wheel the user settles reports the time.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HourAndMinutePicker extends LinearLayout {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute);
    }

    private final HourPicker hourPicker;
    private final MinutePicker minutePicker;
    private OnTimeSelectedListener onTimeSelectedListener;

    public HourAndMinutePicker(Context context) {
        this(context, null);
    }

    public HourAndMinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourAndMinutePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        hourPicker = new HourPicker(context);
        minutePicker = new MinutePicker(context);
        hourPicker.setRange(0, 23);
        minutePicker.setRange(0, 59);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(hourPicker, lp);
        addView(minutePicker, new LayoutParams(lp));
        hourPicker.setOnWheelChangeListener((item, position) -> onWheel());
        minutePicker.setOnWheelChangeListener((item, position) -> onWheel());
    }

    private void onWheel() {
        if (onTimeSelectedListener != null) {
            onTimeSelectedListener.onTimeSelected(getHour(), getMinute());
        }
    }

    public void setTime(int hour, int minute) {
        hourPicker.setSelectedHour(hour);
        minutePicker.setSelectedMinute(minute);
    }

    public int getHour() {
        return hourPicker.getSelectedHour();
    }

    public int getMinute() {
        return minutePicker.getSelectedMinute();
    }

    public HourPicker getHourPicker() {
        return hourPicker;
    }

    public MinutePicker getMinutePicker() {
        return minutePicker;
    }

    public void setIndicatorText(String hourText, String minuteText) {
        hourPicker.setIndicatorText(hourText);
        minutePicker.setIndicatorText(minuteText);
    }

    public void setShowCurtain(boolean showCurtain) {
        hourPicker.setShowCurtain(showCurtain);
        minutePicker.setShowCurtain(showCurtain);
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        hourPicker.setShowCurtainBorder(showCurtainBorder);
        minutePicker.setShowCurtainBorder(showCurtainBorder);
    }

    public void setCurtainColor(int color) {
        hourPicker.setCurtainColor(color);
        minutePicker.setCurtainColor(color);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.onTimeSelectedListener = onTimeSelectedListener;
    }
}
