// Stand-in for com.ycuwq.datepicker.date.YearPicker (ycuwq DatePicker, not served): a wheel of a year.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class YearPicker extends WheelPicker<Integer> {

    public YearPicker(Context context) {
        this(context, null);
    }

    public YearPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YearPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the values start..end (inclusive), keeping the selected value when it is still in range.
     */
    void setRange(int start, int end) {
        Integer selected = getCurrentItem();
        List<Integer> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(i);
        }
        setDataList(list);
        if (selected != null) {
            setSelectedYear(selected);
        }
    }

    /**
     * Selects the value, or the nearest end of the range when it lies outside.
     */
    public void setSelectedYear(int value) {
        List<Integer> list = getDataList();
        if (list.isEmpty()) {
            return;
        }
        int first = list.get(0);
        int pos = Math.max(0, Math.min(list.size() - 1, value - first));
        setCurrentPosition(pos);
    }

    public int getSelectedYear() {
        Integer item = getCurrentItem();
        return item == null ? 0 : item;
    }
}
