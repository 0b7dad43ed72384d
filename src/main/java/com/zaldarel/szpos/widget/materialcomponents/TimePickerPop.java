/*
 * Pop-up wrapping a time picker that returns the chosen time as an HH:mm:ss string. setDateTime
 * seeds the wheels and timeStr from a 19-character date-time string. The confirm command reads the
 * wheels back, stores the string and passes it to the listener. Both commands dismiss the pop-up.
 * defaultConfig and setDateTime work on the binding created in getContentView, so it must exist
 * before they run.
 */
package com.zaldarel.szpos.widget.materialcomponents;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BasePopupWindow;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.PopTimePickerBinding;

public class TimePickerPop extends BasePopupWindow {
    public ObservableField<String> timeStr = new ObservableField<>();
    private PopTimePickerBinding binding;
    public BindingCommand timeSureClickCommand = new BindingCommand<>(() -> {
        try {
            int hour = binding.timePicker.getHour();
            // Each field is zero-padded to two digits, e.g. hour 7 becomes 07 and 12 stays 12.
            String hourStr = (hour < 10 ? "0" : "") + hour;
            int minute = binding.timePicker.getMinute();
            String minuteStr = (minute < 10 ? "0" : "") + minute;
            int second = binding.timePicker.getSecond();
            String secondStr = (second < 10 ? "0" : "") + second;

            // If reading the picker throws, this is skipped and timeStr keeps its earlier value,
            // which is then what the listener receives.
            timeStr.set(hourStr + ":" + minuteStr + ":" + secondStr);
        } catch (Exception e) {

        }

        if (this.listener != null) {
            this.listener.onTimeSet(this, timeStr.get());
        }
        dismiss();
    });
    public BindingCommand timeCancelClickCommand = new BindingCommand<>(() -> {
        if (this.listener != null) {
            this.listener.cancel();
        }
        dismiss();
    });
    private OnTimeSetListener listener;

    public TimePickerPop(Context context) {
        super(context);
        defaultConfig();
    }

    @Override
    public View getContentView() {
        binding = PopTimePickerBinding.inflate(LayoutInflater.from(context));
        binding.setPop(this);
        return binding.getRoot();
    }

    private void defaultConfig() {
        // Colours are picked from the dark-mode flag once, when the pop-up is built.
        binding.timePicker.setBg(context.getColor(ThemeMode.darkMode() ? R.color.blue_213245 : R.color.white));//父容器背景色
        binding.timePicker.setIndicatorTextColor(context.getColor(R.color.green_32d));//指示器文字颜色
        binding.timePicker.setCurtainColor(context.getColor(R.color.transparent));//幕布颜色
        binding.timePicker.setTextColor(context.getColor(ThemeMode.darkMode() ? R.color.yellow_e8e2cc : R.color.black_11));//文字颜色
    }

    public void setDateTime(String dateTime) {
        // Only a 19-character string is used; characters from index 11 are read as HH:mm:ss, e.g.
        // 09:05:30 selects hour 9, minute 5 and 30 on the seconds wheel.
        if (!TextUtils.isEmpty(dateTime) && dateTime.length() == 19) {
            String time = dateTime.substring(11);
            timeStr.set(time);
            binding.timePicker.getHourPicker().setSelectedHour(Integer.parseInt(time.substring(0, 2)));
            binding.timePicker.getMinutePicker().setSelectedMinute(Integer.parseInt(time.substring(3, 5)));
            binding.timePicker.getSecondPicker().setSelectedMinute(Integer.parseInt(time.substring(6, 8)));
        }
    }

    public void setTimeSetListener(OnTimeSetListener onTimeSetListener) {
        listener = onTimeSetListener;
    }

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerPop pop, String time);

        default void cancel() {
        }
    }
}
