/*
 * Popup date picker, with an optional typed time, that serves as the controller its day and year
 * picker views ask for the selected date, range, highlights and first weekday. The selected date
 * lives in mCalendar. Selection callbacks update it, notify every registered OnDateChangedListener
 * and rewrite dateStr, which the layout binds to along with timeStr and the ObservableBoolean
 * flags. Range queries go through mDateRangeLimiter, while the public limit setters configure
 * mDefaultLimiter and refresh the day picker once it exists. Callers configure first and then call
 * init, which puts both pickers into a two-child content layout; confirming validates the input
 * and passes text date and time to OnDateSetListener.
 */
package com.zaldarel.szpos.widget.materialcomponents;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BasePopupWindow;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.PopDatePickerBinding;
import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class DatePickerPop extends BasePopupWindow implements DatePickerController {
    /**
     * Sentinel for mCurrentView before any view is shown, so the first setCurrentView call always
     * switches the displayed child. The other two constants match child indexes 0 and 1 of
     * contentLayout, in the order init adds the views.
     */
    private static final int UNINITIALIZED = -1;
    private static final int MONTH_AND_DAY_VIEW = 0;
    private static final int YEAR_VIEW = 1;

    public ObservableBoolean loading = new ObservableBoolean(true);
    /**
     * Recomputed only by setMaxDate: it becomes false when the active limiter rejects today's
     * date.
     */
    public ObservableBoolean showToday = new ObservableBoolean(true);

    /**
     * Chooses between two confirm modes. When true, notifyOnDateListener validates the typed
     * dateStr and timeStr; when false, it reports mCalendar. setDateTime turns it on.
     */
    public ObservableBoolean showTimeInput = new ObservableBoolean(false);
    public ObservableBoolean timerPickerShowing = new ObservableBoolean(false);
    public ObservableField<String> errMsg = new ObservableField<>();

    /**
     * Text form of the selected date. updateDisplay rewrites it from mCalendar after each
     * selection, and the callback added in watch reformats typed digits.
     */
    public ObservableField<String> dateStr = new ObservableField<>();
    public ObservableField<String> timeStr = new ObservableField<>();
    /**
     * Has no initializer: in Java, field initializers run after the superclass constructor, so an
     * initializer here would overwrite a value set while that constructor ran.
     */
    private PopDatePickerBinding binding;
    /**
     * The selected date, trimmed to midnight when set through initialize. getSelectedDay and
     * updateDisplay read it. initialize and adjustDayInMonthIfNeeded can replace the instance, so
     * other objects should not keep a reference to it.
     */
    private Calendar mCalendar = Utils.trimToMidnight(Calendar.getInstance(getTimeZone()));
    /**
     * A set, so registering the same listener twice still gives one notification; the order of
     * notification is unspecified.
     */
    private HashSet<OnDateChangedListener> mListeners = new HashSet<>();
    private DatePickerController.ScrollOrientation mScrollOrientation;
    private OnDateSetListener mCallBack;
    private DayPickerGroup mDayPickerView;
    private YearPickerView mYearPickerView;
    private int mCurrentView = UNINITIALIZED;
    /**
     * Depends on mCalendar being declared above it, and starts as the default locale's first
     * weekday. defaultConfig overrides it with Monday.
     */
    private int mWeekStart = mCalendar.getFirstDayOfWeek();
    /**
     * Holds trimmed clones, so a lookup by a midnight Calendar can match by equals and hashCode.
     * Entries are only ever added.
     */
    private HashSet<Calendar> highlightedDays = new HashSet<>();
    /**
     * When true, picking a day confirms and closes the popup at once.
     */
    private boolean mAutoDismiss = false;
    private int mDefaultView = MONTH_AND_DAY_VIEW;
    private DefaultDateRangeLimiter mDefaultLimiter = new DefaultDateRangeLimiter();
    /**
     * The setters below always write to mDefaultLimiter, but every range query reads
     * mDateRangeLimiter. After setDateRangeLimiter installs another limiter, those setters only
     * affect the min/max text check in notifyOnDateListener.
     */
    private DateRangeLimiter mDateRangeLimiter = mDefaultLimiter;

    /**
     * Hides the time wheel before showing the year list, so the two are never open together.
     */
    public BindingCommand yearClickCommand = new BindingCommand<>(() -> {
        timerPickerShowing.set(false);
        setCurrentView(YEAR_VIEW);
    });
    public BindingCommand dateClickCommand = new BindingCommand<>(() -> setCurrentView(MONTH_AND_DAY_VIEW));
    public BindingCommand timeClickCommand = new BindingCommand<>(() -> timerPickerShowing.set(true));
    /**
     * Jumps to today using the device calendar in the default zone. If the limiter rejects today,
     * nothing changes. Otherwise it selects today, fills timeStr with the current time only in
     * time-input mode, and returns to the month view.
     */
    public BindingCommand timeNowClickCommand = new BindingCommand<>(() -> {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        if (isOutOfRange(y, m, d)) {
            return;
        }
        onDayOfMonthSelected(y, m, d);
        if (showTimeInput.get()) {
            timeStr.set(MyDate.getTime());
        }
        setCurrentView(MONTH_AND_DAY_VIEW);
    });
    /**
     * Closes only when notifyOnDateListener accepts; after a validation failure the popup stays
     * open showing the tip.
     */
    public BindingCommand sureClickCommand = new BindingCommand<>(() -> {
        if (notifyOnDateListener()) {
            dismiss();
        }
    });
    /**
     * Reads hour, minute and second from the wheel and pads each to two digits, so 7, 5 and 30
     * become 07:05:30. This is the 8-character form that notifyOnDateListener expects. If a read
     * throws, timeStr keeps its previous value.
     */
    public BindingCommand timeSureClickCommand = new BindingCommand<>(() -> {
        timerPickerShowing.set(false);
        try {
            String h, m, s;
            int hour = binding.timePicker.getHour();
            h = (hour < 10 ? "0" : "") + hour;
            int minute = binding.timePicker.getMinute();
            m = (minute < 10 ? "0" : "") + minute;
            int second = binding.timePicker.getSecond();
            s = (second < 10 ? "0" : "") + second;
            timeStr.set(h + ":" + m + ":" + s);
        } catch (Exception e) {
        }
    });
    public BindingCommand timeCancelClickCommand = new BindingCommand<>(() -> {
        timerPickerShowing.set(false);
    });
    /**
     * Accepts years 1900–2099, months 1–12 and days 1–31, each with an optional leading zero. The
     * day is not checked against the length of the month.
     */
    private final String dateRegex = "^(19[0-9]{2}|20[0-9]{2})-([1-9]|0[1-9]|1[0-2])-([1-9]|0[1-9]|[12][0-9]|3[01])$";
    /**
     * Hours 0–23, minutes and seconds 00–59. String.matches must cover the whole text, so the
     * missing leading anchor changes nothing.
     */
    private final String timeRegex = "([0-1]?[0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$";

    /**
     * Fades the content in and out over 200 ms whenever contentLayout switches between the day and
     * year pickers. binding is assigned only in getContentView, so that method must have run
     * before this point.
     */
    public DatePickerPop(Context context) {
        super(context);
        //设置弹出动画
        Animation inAnim = new AlphaAnimation(0, 1);
        inAnim.setDuration(200);
        binding.contentLayout.setInAnimation(inAnim);
        Animation outAnim = new AlphaAnimation(1, 0);
        outAnim.setDuration(200);
        binding.contentLayout.setOutAnimation(outAnim);
    }

    @Override
    public View getContentView() {
        // Binds this popup as the layout variable, so the observables and commands in the layout
        // refer to this instance.
        binding = PopDatePickerBinding.inflate(LayoutInflater.from(context));
        binding.setPop(this);
        return binding.getRoot();
    }


    /**
     * Called only from defaultConfig, so digit reformatting and Enter-to-confirm exist only after
     * that call. Calling it again would add each callback a second time.
     */
    private void watch() {
        binding.btnSure.requestFocusFromTouch();
        hideSoftInputWhenInput(binding.datePickDate);
        hideSoftInputWhenInput(binding.datePickTime);
        binding.datePickDate.justInput();
        binding.datePickTime.justInput();
        //格式化日期
        dateStr.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String date = dateStr.get();
                // Text that already has a dash is left alone. This also stops the callback from
                // re-entering itself after its own set call below.
                if (date.contains("-")) return;
                // Digits-only text of at least 8 characters is split 4+2+2 into year-month-day,
                // and anything past the eighth character is dropped. Shorter input is kept as
                // typed until more digits arrive.
                if (date.length() >= 8) {
                    String y = date.substring(0, 4);
                    String m = date.substring(4, 6);
                    String d = date.substring(6, 8);
                    dateStr.set(y + "-" + m + "-" + d);
                }
            }
        });
        timeStr.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String date = timeStr.get();
                // Same re-entry guard as the date callback; for example 093015 becomes 09:30:15,
                // and extra characters past the sixth are dropped.
                if (date.contains(":")) return;
                if (date.length() >= 6) {
                    String h = date.substring(0, 2);
                    String m = date.substring(2, 4);
                    String s = date.substring(4, 6);
                    timeStr.set(h + ":" + m + ":" + s);
                }
            }
        });
        //回车时执行确认
        binding.datePickDate.addEnterCallback(() -> sureClickCommand.execute());
        binding.datePickTime.addEnterCallback(() -> sureClickCommand.execute());
    }

    /**
     * 默认配置
     */
    public void defaultConfig() {
        // Run before init: setFirstDayOfWeek only refreshes the day picker once it exists, and
        // init sets the orientation again anyway.
        setFirstDayOfWeek(Calendar.MONDAY);
        setScrollOrientation(ScrollOrientation.HORIZONTAL);
        watch();
    }

    /**
     * Call once, after configuration and initialize. Each call adds two more children to
     * contentLayout.
     */
    public void init() {
        this.mScrollOrientation = ScrollOrientation.HORIZONTAL;
        //锚定初始化日期，以保证所有日期选择器都接收正确的日期信息
        mDefaultLimiter.setController(this);
        // Clamps the starting date before the pickers are built, so both of them read an in-range
        // selection.
        mCalendar = mDateRangeLimiter.setToNearestDate(mCalendar);
        mDayPickerView = new DayPickerGroup(context);
        mDayPickerView.init(this);
        mYearPickerView = new YearPickerView(context);
        mYearPickerView.init(this);
        // The order of adding fixes the child indexes (day picker 0, year picker 1), and
        // setCurrentView relies on them.
        binding.contentLayout.addView(mDayPickerView);
        binding.contentLayout.addView(mYearPickerView);
        int currentView = mDefaultView;
        updateDisplay();
        setCurrentView(currentView);
    }

    /**
     * 使用指定的Calendar初始化日期选择器
     *
     * @param callBack        how the parent is notified that the date is set
     * @param initialCalendar the initial calendar corresponding to the date to display when the dialog is first shown
     */
    public void initialize(OnDateSetListener callBack, Calendar initialCalendar) {
        mCallBack = callBack;
        // Clones and trims the caller's calendar, so later edits to either one do not affect the
        // other and the date has no time part. Pickers are not notified here, so call this before
        // init.
        mCalendar = Utils.trimToMidnight((Calendar) initialCalendar.clone());
        mScrollOrientation = null;
    }

    /**
     * 使用指定的年月日初始化日期选择器
     *
     * @param callBack   how the parent is notified that the date is set
     * @param year       the initial year of the dialog
     * @param monthOfYear the initial month of the dialog
     * @param dayOfMonth  the initial day of the dialog
     */
    public void initialize(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        // Starts from now in the default zone, so the time of day remains until the other overload
        // trims it. The month is zero-based, as in Calendar.
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        initialize(callBack, calendar);
    }

    /**
     * 默认值手动选择
     */
    public void setDateTime(String dateTime) {
        // Empty or null input changes nothing.
        if (TextUtils.isEmpty(dateTime)) return;
        try {
            String ss = Formatter.formatEndTimeSec(dateTime);
            // The date is the first 10 characters and the time is everything from index 11, so the
            // formatted text must be a date, one separator, then a time. Any exception ends the
            // method part way through, and fields already set keep their new values.
            String date = ss.substring(0, 10);
            dateStr.set(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(MyDate.date2timestamp(ss));
            // Moves mCalendar and notifies the pickers without a range check.
            selectDay(calendar);
            String time = ss.substring(11);
            timeStr.set(time);
            // From here on, confirm validates the typed text instead of reporting mCalendar.
            showTimeInput.set(true);
            // Wheel colors follow the current dark or light mode.
            binding.timePicker.setBg(ContextCompat.getColor(context, ThemeMode.darkMode() ? R.color.blue_213245 : R.color.white));
            binding.timePicker.setIndicatorTextColor(ContextCompat.getColor(context, R.color.green_32d));
            binding.timePicker.setCurtainColor(ContextCompat.getColor(context, R.color.transparent));
            binding.timePicker.setTextColor(ContextCompat.getColor(context, ThemeMode.darkMode() ? R.color.yellow_e8e2cc : R.color.black_11));
            String[] times = time.split(":");
            // The wheels are set only when the time splits into exactly three parts. A part that
            // is not a number throws and ends the method.
            if (times.length == 3) {
                binding.timePicker.getHourPicker().setSelectedHour(Integer.parseInt(times[0]));
                binding.timePicker.getMinutePicker().setSelectedMinute(Integer.parseInt(times[1]));
                binding.timePicker.getSecondPicker().setSelectedMinute(Integer.parseInt(times[2]));
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 通过实例选择日期
     */
    public void selectDay(Calendar calendar) {
        // Only year, month and day are used; the time of the given calendar is ignored.
        onDayOfMonthSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 显示时间选择器
     */
    public void showTimePicker() {
        timeClickCommand.execute();
    }

    public void maxDayIsToday() {
        // Caps selection at the current moment in the default zone; setMaxDate also refreshes
        // showToday.
        Calendar maxDate = Calendar.getInstance();
        setMaxDate(maxDate);
    }

    /**
     * 设置最小年份
     */
    public void setMinYear(int minYear) {
        // Month 0 is January, so this is the first day of minYear; the time of day stays at the
        // current time.
        Calendar minDate = Calendar.getInstance();
        minDate.set(minYear, 0, 1);
        setMinDate(minDate);
    }

    /**
     * The month view is refreshed on every call, even when already shown. The year view is
     * refreshed before the switch. Any other index does nothing.
     */
    private void setCurrentView(final int viewIndex) {
        switch (viewIndex) {
            case MONTH_AND_DAY_VIEW:
                if (mCurrentView != viewIndex) {
                    binding.contentLayout.setDisplayedChild(0);
                    mCurrentView = viewIndex;
                }
                mDayPickerView.onDateChanged();
                break;
            case YEAR_VIEW:
                mYearPickerView.onDateChanged();
                if (mCurrentView != viewIndex) {
                    binding.contentLayout.setDisplayedChild(1);
                    mCurrentView = viewIndex;
                }
                break;
        }
    }

    private void updateDisplay() {
        // In time-input mode, this text (plus any user edits) is what confirm reports.
        dateStr.set(MyDate.dateToString(mCalendar.getTime()));
    }

    /**
     * 设置是否先显示年份选择器
     */
    public void showYearPickerFirst(boolean yearPicker) {
        // Read only by init, so set it before calling init.
        mDefaultView = yearPicker ? YEAR_VIEW : MONTH_AND_DAY_VIEW;
    }

    /**
     * 为了处理国际问题，我们需要允许用户指定星期的第一天。
     */
    public void setFirstDayOfWeek(int startOfWeek) {
        // Only values 1–7, the range of Calendar's SUNDAY to SATURDAY constants, are accepted.
        if (startOfWeek < Calendar.SUNDAY || startOfWeek > Calendar.SATURDAY) {
            throw new IllegalArgumentException(
                    "Value must be between Calendar.SUNDAY and " + "Calendar.SATURDAY");
        }
        mWeekStart = startOfWeek;
        // Before init no picker exists, so the value is simply stored for getFirstDayOfWeek.
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    public void setYearRange(int startYear, int endYear) {
        mDefaultLimiter.setYearRange(startYear, endYear);
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    /**
     * Sets the minimal date supported by this {@link DatePickerPop}.  Dates before (but not including) the specified date
     * will be disallowed from being selected.
     *
     * @param calendar a Calendar object set to the earliest date that may be selected.
     */
    public void setMinDate(Calendar calendar) {
        mDefaultLimiter.setMinDate(calendar);
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    public Calendar getMinDate() {
        return mDefaultLimiter.getMinDate();
    }

    /**
     * Sets the maximal date supported by this {@link DatePickerPop}.  Dates after (but not including) the specified date
     * will be disallowed from being selected.
     *
     * @param calendar a Calendar object set to the latest date that may be selected.
     */
    public void setMaxDate(Calendar calendar) {
        mDefaultLimiter.setMaxDate(calendar);
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
        // showToday is recomputed after the new bound through isOutOfRange, which reads
        // mDateRangeLimiter and not necessarily the limiter just changed.
        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR);
        int m = today.get(Calendar.MONTH);
        int d = today.get(Calendar.DAY_OF_MONTH);
        if (isOutOfRange(y, m, d)) {
            showToday.set(false);
        } else {
            showToday.set(true);
        }
    }

    public Calendar getMaxDate() {
        return mDefaultLimiter.getMaxDate();
    }

    public void setHighlightedDays(Calendar[] days) {
        for (Calendar c : days) {
            // Each day is cloned and trimmed so that isHighlighted can find it by equality. Days
            // from earlier calls are kept, and repeated days collapse into one entry.
            this.highlightedDays.add(Utils.trimToMidnight((Calendar) c.clone()));
        }
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    public Calendar[] getHighlightedDays() {
        // An empty set gives null rather than an empty array. Otherwise the result is a new array
        // in chronological order, since Calendar compares by time.
        if (highlightedDays.isEmpty()) {
            return null;
        }
        Calendar[] days = highlightedDays.toArray(new Calendar[0]);
        Arrays.sort(days);
        return days;
    }

    @Override
    public boolean isHighlighted(int year, int month, int day) {
        if (highlightedDays.isEmpty()) {
            return false;
        }
        // Built in the default zone and trimmed like the stored entries. A match needs
        // Calendar.equals to agree, and that also compares the zone and calendar settings, not
        // only the date.
        Calendar candidateDay = Calendar.getInstance(getTimeZone());
        candidateDay.set(year, month, day);
        Utils.trimToMidnight(candidateDay);
        return highlightedDays.contains(candidateDay);
    }

    public void setSelectableDays(Calendar[] days) {
        mDefaultLimiter.setSelectableDays(days);
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    public Calendar[] getSelectableDays() {
        return mDefaultLimiter.getSelectableDays();
    }

    public void setDisabledDays(Calendar[] days) {
        mDefaultLimiter.setDisabledDays(days);
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    public Calendar[] getDisabledDays() {
        return mDefaultLimiter.getDisabledDays();
    }

    public void setDateRangeLimiter(DateRangeLimiter dateRangeLimiter) {
        mDateRangeLimiter = dateRangeLimiter;
    }

    public void setScrollOrientation(ScrollOrientation scrollOrientation) {
        mScrollOrientation = scrollOrientation;
    }

    @Override
    public Locale getLocale() {
        return Locale.getDefault();
    }

    public void setOnDateSetListener(OnDateSetListener callBack) {
        mCallBack = callBack;
    }

    public OnDateSetListener getOnDateSetListener() {
        return mCallBack;
    }

    private Calendar adjustDayInMonthIfNeeded(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Clamps the day to the month's actual length and then lets the active limiter move the
        // date to the nearest allowed one. The returned Calendar may be a different instance,
        // which is why callers reassign mCalendar.
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (day > daysInMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, daysInMonth);
        }
        return mDateRangeLimiter.setToNearestDate(calendar);
    }

    @Override
    public void onYearTitleClick(int year) {
        yearClickCommand.execute();
    }

    @Override
    public void onYearSelected(int year) {
        // Keeps the month and day, changes the year, then adjusts, notifies the pickers, returns
        // to the month view and rewrites dateStr.
        mCalendar.set(Calendar.YEAR, year);
        mCalendar = adjustDayInMonthIfNeeded(mCalendar);
        updatePickers();
        setCurrentView(MONTH_AND_DAY_VIEW);
        updateDisplay();
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // The fields are set one at a time on the shared calendar with no range check, so callers
        // such as timeNowClickCommand check the range first.
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
        updatePickers();
        updateDisplay();
        // With auto-dismiss on, the selection confirms at once and the popup closes only if
        // notifyOnDateListener accepts.
        if (mAutoDismiss) {
            if (notifyOnDateListener()) {
                dismiss();
            }
        }
    }

    private void updatePickers() {
        for (OnDateChangedListener listener : mListeners) {
            listener.onDateChanged();
        }
    }

    @Override
    public MonthAdapter.CalendarDay getSelectedDay() {
        return new MonthAdapter.CalendarDay(mCalendar, getTimeZone());
    }

    /**
     * @return true if using dark theme
     */
    @Override
    public boolean isThemeDark() {
        // Follows the app-wide ThemeMode rather than a per-popup setting.
        return ThemeMode.darkMode();
    }

    @Override
    public Calendar getStartDate() {
        return mDateRangeLimiter.getStartDate();
    }

    @Override
    public Calendar getEndDate() {
        return mDateRangeLimiter.getEndDate();
    }

    @Override
    public int getMinYear() {
        return mDateRangeLimiter.getMinYear();
    }

    @Override
    public int getMaxYear() {
        return mDateRangeLimiter.getMaxYear();
    }

    @Override
    public boolean isOutOfRange(int year, int month, int day) {
        return mDateRangeLimiter.isOutOfRange(year, month, day);
    }

    @Override
    public int getFirstDayOfWeek() {
        return mWeekStart;
    }

    @Override
    public void registerOnDateChangedListener(OnDateChangedListener listener) {
        mListeners.add(listener);
    }

    @Override
    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }


    /**
     * 日期设置监听
     */
    public interface OnDateSetListener {
        void onDateSet(DatePickerPop view, String dateStr, String timeStr);
    }


    @Override
    public ScrollOrientation getScrollOrientation() {
        return null;
    }

    public boolean notifyOnDateListener() {
        // Returns true when the popup may close; with no callback it accepts at once. In
        // time-input mode it checks the typed text in order, shows a tip on the first failure and
        // moves focus there. Otherwise it reports mCalendar's date together with timeStr.
        if (mCallBack != null) {
            if (showTimeInput.get()) {
                String date = dateStr.get();
                if (TextUtils.isEmpty(date)) {
                    autoTip("请选择日期");
                    return false;
                }
                // Length 10 together with the regex forces a two-digit month and day: 4+1+m+1+d =
                // 10 leaves m+d = 4, and neither can be longer than 2.
                if (date.length() != 10) {
                    autoTip("请输入8位年月日");
                    binding.datePickDate.requestFocus();
                    return false;
                }
                if (!date.matches(dateRegex)) {
                    autoTip("年月日有误");
                    binding.datePickDate.requestFocus();
                    return false;
                }
                String time = timeStr.get();
                if (TextUtils.isEmpty(time)) {
                    autoTip("请选择时间");
                    // An empty time opens the time wheel instead of focusing the text field.
                    timeClickCommand.execute();
                    return false;
                }
                // In the same way, 8 characters force hh:mm:ss with a two-digit hour.
                if (time.length() != 8) {
                    autoTip("请输入6位时分秒");
                    binding.datePickTime.requestFocus();
                    return false;
                }
                if (!time.matches(timeRegex)) {
                    autoTip("时分秒有误");
                    binding.datePickTime.requestFocus();
                    return false;
                }
                // The bounds come from mDefaultLimiter and are compared as text. That ordering is
                // correct only when the formatted bound and the typed date share the same
                // zero-padded year-month-day layout. An exception skips the remaining bound check
                // and the date is accepted.
                try {
                    if (mDefaultLimiter != null) {
                        Calendar min = mDefaultLimiter.getMinDate();
                        if (min != null) {
                            String minDate = MyDate.dateToString(min.getTime());
                            if (minDate.compareTo(date) > 0) {
                                autoTip("日期不能早于" + minDate);
                                return false;
                            }
                        }
                        Calendar max = mDefaultLimiter.getMaxDate();
                        if (max != null) {
                            String maxDate = MyDate.dateToString(max.getTime());
                            if (maxDate.compareTo(date) < 0) {
                                autoTip("日期不能晚于" + maxDate);
                                return false;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // Passes the typed strings rather than mCalendar, so a date typed but never picked
                // is still the one reported.
                mCallBack.onDateSet(this, date, time);
                return true;
            }
            // Here the date comes from mCalendar, and timeStr is passed as it last stood, possibly
            // null.
            mCallBack.onDateSet(this, MyDate.dateToString(mCalendar.getTime()), timeStr.get());
            return true;
        }
        return true;
    }
}
