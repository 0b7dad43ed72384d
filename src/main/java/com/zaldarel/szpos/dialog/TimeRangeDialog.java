/*
 * A full-screen dialog for picking a start and an end date-time as "yyyy-MM-dd HH:mm" strings. One
 * date picker and one time picker are shared: isSwitchToStart decides whether they edit start or
 * end. The start/end commands load that value into the pickers through resetPicker, which also
 * sets the allowed date bounds. Every picker change goes through notifyTime back into the chosen
 * field. Confirm checks the order and hands both strings to the listener. Reset clears both
 * strings and calls listener.reset.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogDateTimeRangeBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.widget.MyDatePicker;
import com.zaldarel.szpos.widget.MyTimePicker;

import io.reactivex.rxjava3.core.Single;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TimeRangeDialog extends BaseDialog {

    public ObservableField<String> start = new ObservableField<>();//开始时间，最终结果
    public ObservableField<String> end = new ObservableField<>();//截止时间
    public ObservableBoolean isSwitchToStart = new ObservableBoolean(true);
    public ObservableBoolean showSecond = new ObservableBoolean(false);
    /**
     * Set through sameDayWithStart(). It only takes effect the next time resetPicker runs for the
     * end field, which then caps the end date at the start date.
     */
    private boolean sameDayWithStart = false;
    /**
     * Lower bound in milliseconds for the start date, computed once in initView.
     */
    private long startMinDate = 0;//对应start最小的时间
    /**
     * Produces the 10-character date part that notifyTime joins with the time, keeping the
     * positions that resetPicker's substrings rely on.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private OnConfirmListener listener;
    private DialogDateTimeRangeBinding binding;
    private View[] focusViews;

    public TimeRangeDialog(Context context, String start, String end, int startMinQueryDate, boolean showSecond, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.listener = listener;
        binding = DialogDateTimeRangeBinding.inflate(LayoutInflater.from(context));
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // Sure comes before cancel for left/right focus moves. defaultFocusView also picks sure.
        focusViews = new View[]{binding.btnSure, binding.btnCancel};
        this.showSecond.set(showSecond);

        initView(startMinQueryDate, start, end);
    }

    private void initView(int startMinQueryDate, String start, String end) {
        // Zero selects a fixed timestamp. Otherwise the bound is now minus N days, so N=30
        // subtracts 30 × 86400000 = 2,592,000,000 ms.
        startMinDate = startMinQueryDate == 0 ? 1609430400000L : MyDate.getTimestampMillis() - (Calculate.create(startMinQueryDate).mul(86400000).lv());
        binding.lyDatepicker.datePicker.setMinDate(startMinDate);
        setItemColor(binding.lyDatepicker.datePicker);
        binding.lyDatepicker.datePicker.setIndicatorText(" 年", " 月", " 日");
        setItemColor(binding.lyDatepicker.timePicker);
        binding.lyDatepicker.timePicker.setIndicatorText(" 时", " 分");
        binding.lyDatepicker.guideline.setGuidelinePercent(this.showSecond.get() ? 0.55f : 0.6f);

        // Normalizes both inputs to 16 characters. A missing start becomes today, a 10-character
        // date gets " 00:00" for start or " 23:59" for end, and a 19-character value drops its
        // ":ss".
        if (TextUtils.isEmpty(start)) {
            start = MyDate.getDateEN();//默认当天
        }
        if (start.length() == 10) {
            start += " 00:00";
        }
        if (TextUtils.isEmpty(end)) {
            //默认当天23:59
            end = MyDate.getDate() + " 23:59";
        } else if (end.length() == 10) {
            end += " 23:59";
        }
        if (19 == start.length()) {
            start = start.substring(0, 16);
        }
        if (19 == end.length()) {
            end = end.substring(0, 16);
        }

        this.start.set(start);
        this.end.set(end);
        // In "yyyy-MM-dd HH:mm", characters 11–12 are the hour and 14–15 the minute.
        binding.lyDatepicker.timePicker.setTime(Integer.valueOf(start.substring(11, 13)), Integer.valueOf(start.substring(14, 16)));
        // Uses start because isSwitchToStart begins true, so the pickers first edit the start
        // value.
        resetPicker(this.start.get());
    }

    public void sameDayWithStart() {
        sameDayWithStart = true;
    }

    private void setItemColor(MyDatePicker picker) {
        picker.setShowCurtainBorder(false);
        picker.setShowCurtain(true);
        picker.setBackgroundColor(ThemeMode.getDialogTitleColor());
        picker.setCurtainColor(ThemeMode.timepickerFocusBg());
        picker.setIndicatorTextColor(ThemeMode.textColor());
        picker.setSelectedItemTextColor(ThemeMode.textColor());
        picker.setTextColor(ThemeMode.textColor());
        // Every scroll of either picker ends in notifyTime, which rewrites the field being edited.
        picker.setOnDateSelectedListener((year, month, dayOfMonth) -> {
            notifyTime();
        });
        picker.setIndicatorTextSize(AutoSizeUtils.dp2px(getContext(), 15));
    }

    private void setItemColor(MyTimePicker picker) {
        picker.setShowCurtainBorder(false);
        picker.setShowCurtain(true);
        picker.setBackgroundColor(ThemeMode.getDialogTitleColor());
        picker.setCurtainColor(ThemeMode.timepickerFocusBg());
        picker.setIndicatorTextColor(ThemeMode.textColor());
        picker.setSelectedItemTextColor(ThemeMode.textColor());
        picker.setTextColor(ThemeMode.textColor());
        picker.setOnTimeSelectedListener((hour, minute) -> {
            notifyTime();
        });
        picker.setIndicatorTextSize(AutoSizeUtils.dp2px(getContext(), 15));
    }

    public void setMaxDateIsToday() {
        // Caps the date picker at the current moment, so days after today cannot be picked.
        binding.lyDatepicker.datePicker.setMaxDate(MyDate.getTimestampMillis());
    }

    /**
     * 延迟200毫秒后按选择器的值更新开始或截止时间
     */
    private void notifyTime() {
        // After 200 ms the picker values are read back. Hour and minute are zero-padded (7 becomes
        // "07"), so the result keeps the fixed width that the confirm comparison needs. Any
        // failure is swallowed and leaves the field unchanged.
        Single.timer(200, TimeUnit.MILLISECONDS).subscribe(aLong -> {
            try {
                String date = binding.lyDatepicker.datePicker.getDate(formatter);
                int hour = binding.lyDatepicker.timePicker.getHour();
                String hourStr = hour < 10 ? ("0" + hour) : String.valueOf(hour);
                int min = binding.lyDatepicker.timePicker.getMinute();
                String minStr = min < 10 ? ("0" + min) : String.valueOf(min);
                if (isSwitchToStart.get()) {//start
                    start.set(date + " " + hourStr + ":" + minStr);
                } else {//end
                    end.set(date + " " + hourStr + ":" + minStr);
                }
                if (isSwitchToStart.get()) {
                }
            } catch (Exception e) {

            }
        });
    }


    /**
     * Switching the edited field reloads the pickers with that field's value and its bounds.
     * Without this, the next scroll would write the other field's date into it.
     */
    public BindingCommand startOnClickCommand = new BindingCommand<>(() -> {
        isSwitchToStart.set(true);
        resetPicker(start.get());
    });
    public BindingCommand endOnClickCommand = new BindingCommand<>(() -> {
        isSwitchToStart.set(false);
        resetPicker(end.get());
    });
    public BindingCommand resetOnClickCommand = new BindingCommand<>(() -> {
        // Both fields are cleared before the listener's reset and the dismiss. Reset never checks
        // the order.
        start.set(null);
        end.set(null);
        if (listener != null) {
            listener.reset();
        }
        dismiss();
    });
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        if (TextUtils.isEmpty(start.get())) {
            autoTip("请选择开始时间");
            return;
        }
        // Plain string comparison works because both values are zero-padded "yyyy-MM-dd HH:mm",
        // which sorts in time order. Equal start and end pass.
        if (end.get().compareTo(start.get()) < 0) {
            autoTip("结束日期不能早于开始日期");
            return;
        }
        if (listener != null) {
            listener.doConfirm(start.get(), end.get());
        }
        dismiss();
    });
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
    });


    @Override
    public View defaultFocusView() {
        if (binding == null) {
            return null;
        }
        return binding.btnSure;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    /**
     * 重新设置DatePicker控件最小最大值
     */
    private void resetPicker(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return;
        }
        try {
            // The date is the first 10 characters and the time starts at index 11. A malformed
            // string is ignored by the catch, so the pickers keep their old values.
            String date = dateTime.substring(0, 10);//2021-01-09
            String[] split = date.split("-");
            binding.lyDatepicker.datePicker.setDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            String time = dateTime.substring(11);//17:25
            String[] timeSplit = time.split(":");
            binding.lyDatepicker.timePicker.setTime(Integer.parseInt(timeSplit[0]), Integer.parseInt(timeSplit[1]));
        } catch (Exception e) {
        }
        try {
            // Start may range from startMinDate up to today.
            if (isSwitchToStart.get()) {//设置开始时间，开始时间最小是最小时间，最大是当前日期
                binding.lyDatepicker.datePicker.setMinDate(startMinDate);
                setMaxDateIsToday();

            } else {//设置截止时间，截止时间最小是开始日期，sameDayWithStart则最大也是开始日期，否则最大是当前日期
                // End may not come before start: start is turned into a timestamp that becomes the
                // date picker's minimum.
                String frontDate = Formatter.formatStartTimeSec(start.get());
                long min = MyDate.date2timestamp(frontDate);
                binding.lyDatepicker.datePicker.setMinDate(min);
                if (sameDayWithStart) {
                    // With sameDayWithStart, the minimum and maximum are equal, so the date is
                    // pinned and only the time can change.
                    binding.lyDatepicker.datePicker.setMaxDate(min);
                } else {
                    setMaxDateIsToday();
                }
            }
        } catch (Exception e) {
        }
    }


    public interface OnConfirmListener {
        void doConfirm(String start, String end);

        void reset();
    }


    /**
     * The hardware confirm and back keys run the same commands as the on-screen buttons.
     */
    @Override
    public void keySure() {
        sureOnClickCommand.execute();
    }

    @Override
    public void keyBack() {
        closeOnClickCommand.execute();
    }
}
