/*
 * The adapter keeps no data of its own: its count, its items and the styling of each row are read
 * from the controller on every call, so notifyDataSetChanged is enough after the range or the
 * selection changes. A list position always maps to the minimum year plus that position, both for
 * drawing and for clicks.
 */
package com.zaldarel.szpos.widget.materialcomponents;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldarel.szpos.tool.R;

/**
 * 年份列表：从控制器的最小年份到最大年份，选中年份高亮，点选即通知控制器
 */
public class YearPickerView extends ListView implements DatePickerController.OnDateChangedListener {

    private DatePickerController mController;
    private YearAdapter mAdapter;

    public YearPickerView(Context context) {
        this(context, null);
    }

    public YearPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before the view is used, because the adapter reads mController on every call.
     * Registering here lets onDateChanged keep the list in step, and the last call scrolls to the
     * current year straight away.
     */
    public void init(DatePickerController controller) {
        mController = controller;
        mController.registerOnDateChangedListener(this);
        mAdapter = new YearAdapter();
        setAdapter(mAdapter);
        setOnItemClickListener((parent, view, position, id) ->
                mController.onYearSelected(mController.getMinYear() + position));
        onDateChanged();
    }

    @Override
    public void onDateChanged() {
        // Does nothing until init has set the controller.
        if (mController == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
        // Example: a minimum year of 1900 and a selected year of 2024 give position 124; a
        // selected year outside the range leaves the scroll position as it is.
        int position = mController.getSelectedDay().year - mController.getMinYear();
        if (position >= 0 && position < mAdapter.getCount()) {
            setSelection(position);
        }
    }

    private class YearAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The range is inclusive, so equal minimum and maximum years give one row.
            return mController.getMaxYear() - mController.getMinYear() + 1;
        }

        @Override
        public Object getItem(int position) {
            return mController.getMinYear() + position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row only when it is a TextView. Every attribute is set again
            // below, because a recycled row still carries the previous year's size and colour.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            int year = mController.getMinYear() + position;
            boolean selected = year == mController.getSelectedDay().year;
            tv.setText(String.valueOf(year));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 22 : 18);
            int normal = mController.isThemeDark() ? Color.WHITE : Color.parseColor("#111111");
            tv.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.green_32d) : normal);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            return tv;
        }
    }
}
