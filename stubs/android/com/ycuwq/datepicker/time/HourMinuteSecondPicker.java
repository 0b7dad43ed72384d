// Stand-in for com.ycuwq.datepicker.time.HourMinuteSecondPicker (ycuwq DatePicker fork, not served):
// hour (0-23), minute and second (0-59, a MinutePicker) wheels; a wheel the user settles reports
// the time.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HourMinuteSecondPicker extends LinearLayout {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute, int second);
    }

    private final HourPicker hourPicker;
    private final MinutePicker minutePicker;
    private final MinutePicker secondPicker;
    private OnTimeSelectedListener onTimeSelectedListener;

    public HourMinuteSecondPicker(Context context) {
        this(context, null);
    }

    public HourMinuteSecondPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourMinuteSecondPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        hourPicker = new HourPicker(context);
        minutePicker = new MinutePicker(context);
        secondPicker = new MinutePicker(context);
        hourPicker.setRange(0, 23);
        minutePicker.setRange(0, 59);
        secondPicker.setRange(0, 59);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(hourPicker, lp);
        addView(minutePicker, new LayoutParams(lp));
        addView(secondPicker, new LayoutParams(lp));
        hourPicker.setOnWheelChangeListener((item, position) -> onWheel());
        minutePicker.setOnWheelChangeListener((item, position) -> onWheel());
        secondPicker.setOnWheelChangeListener((item, position) -> onWheel());
    }

    private void onWheel() {
        if (onTimeSelectedListener != null) {
            onTimeSelectedListener.onTimeSelected(getHour(), getMinute(), getSecond());
        }
    }

    public int getHour() {
        return hourPicker.getSelectedHour();
    }

    public int getMinute() {
        return minutePicker.getSelectedMinute();
    }

    public int getSecond() {
        return secondPicker.getSelectedMinute();
    }

    public HourPicker getHourPicker() {
        return hourPicker;
    }

    public MinutePicker getMinutePicker() {
        return minutePicker;
    }

    public MinutePicker getSecondPicker() {
        return secondPicker;
    }

    public void setIndicatorTextSize(int size) {
        hourPicker.setIndicatorTextSize(size);
        minutePicker.setIndicatorTextSize(size);
        secondPicker.setIndicatorTextSize(size);
    }

    public void setIndicatorTextColor(int color) {
        hourPicker.setIndicatorTextColor(color);
        minutePicker.setIndicatorTextColor(color);
        secondPicker.setIndicatorTextColor(color);
    }

    public void setSelectedItemTextColor(int color) {
        hourPicker.setSelectedItemTextColor(color);
        minutePicker.setSelectedItemTextColor(color);
        secondPicker.setSelectedItemTextColor(color);
    }

    public void setTextColor(int color) {
        hourPicker.setTextColor(color);
        minutePicker.setTextColor(color);
        secondPicker.setTextColor(color);
    }

    public void setShowCurtain(boolean showCurtain) {
        hourPicker.setShowCurtain(showCurtain);
        minutePicker.setShowCurtain(showCurtain);
        secondPicker.setShowCurtain(showCurtain);
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        hourPicker.setShowCurtainBorder(showCurtainBorder);
        minutePicker.setShowCurtainBorder(showCurtainBorder);
        secondPicker.setShowCurtainBorder(showCurtainBorder);
    }

    public void setCurtainColor(int color) {
        hourPicker.setCurtainColor(color);
        minutePicker.setCurtainColor(color);
        secondPicker.setCurtainColor(color);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.onTimeSelectedListener = onTimeSelectedListener;
    }
}
