/*
 * Decides which calendar days a date picker may offer and where an unacceptable date should be
 * moved. Bounds come from a year range, optional min and max dates, a set of selectable days and a
 * set of disabled days; a non-empty selectable set overrides every other bound. Stored calendars
 * are cloned and passed through Utils.trimToMidnight, and lookups trim their probe the same way,
 * because TreeSet membership compares calendars by their millisecond instant. The controller, when
 * set, only supplies the time zone for calendars built here, and writeToParcel saves every bound
 * except the controller.
 */
package com.zaldarel.szpos.widget.materialcomponents;

import android.os.Parcel;

import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import java.util.Calendar;
import java.util.TreeSet;

/**
 * 日期范围限制：年份范围、最小/最大日期、可选日期集合、禁用日期集合。
 * 设置了可选日期时只有这些日期可选；否则在范围内且未被禁用的日期可选。
 */
public class DefaultDateRangeLimiter implements DateRangeLimiter {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    /**
     * Optional; while it is null, calendars built from a year, month and day use the device's
     * default time zone.
     */
    private DatePickerController mController;
    private int mMinYear = DEFAULT_START_YEAR;
    private int mMaxYear = DEFAULT_END_YEAR;
    private Calendar mMinDate;
    private Calendar mMaxDate;
    /**
     * Kept sorted by instant, so first() and last() give the earliest and latest days, and
     * ceiling() and lower() find a day's neighbours in setToNearestDate.
     */
    private TreeSet<Calendar> selectableDays = new TreeSet<>();
    private TreeSet<Calendar> disabledDays = new TreeSet<>();

    public DefaultDateRangeLimiter() {
    }

    public void setController(DatePickerController controller) {
        mController = controller;
    }

    /**
     * Equal years are accepted and give a single-year range. The min and max dates are left as
     * they are, so they can still narrow the range further.
     */
    public void setYearRange(int startYear, int endYear) {
        if (endYear < startYear) {
            throw new IllegalArgumentException("Year end must be larger than or equal to year start");
        }
        mMinYear = startYear;
        mMaxYear = endYear;
    }

    public void setMinDate(Calendar calendar) {
        // Cloning keeps the trimming from changing the caller's calendar.
        mMinDate = Utils.trimToMidnight((Calendar) calendar.clone());
    }

    public Calendar getMinDate() {
        return mMinDate;
    }

    public void setMaxDate(Calendar calendar) {
        mMaxDate = Utils.trimToMidnight((Calendar) calendar.clone());
    }

    public Calendar getMaxDate() {
        return mMaxDate;
    }

    /**
     * Adds to the days already stored rather than replacing them; a day given twice is kept once,
     * because the TreeSet holds each instant only once.
     */
    public void setSelectableDays(Calendar[] days) {
        for (Calendar day : days) {
            selectableDays.add(Utils.trimToMidnight((Calendar) day.clone()));
        }
    }

    public Calendar[] getSelectableDays() {
        // An empty set is reported as null, not as an empty array.
        return selectableDays.isEmpty() ? null : selectableDays.toArray(new Calendar[0]);
    }

    public void setDisabledDays(Calendar[] days) {
        for (Calendar day : days) {
            disabledDays.add(Utils.trimToMidnight((Calendar) day.clone()));
        }
    }

    public Calendar[] getDisabledDays() {
        return disabledDays.isEmpty() ? null : disabledDays.toArray(new Calendar[0]);
    }

    @Override
    public int getMinYear() {
        // A non-empty selectable set decides alone; otherwise the later of mMinYear and the min
        // date's year wins, e.g. 1900 with a min date in 2020 gives 2020.
        if (!selectableDays.isEmpty()) {
            return selectableDays.first().get(Calendar.YEAR);
        }
        return mMinDate != null && mMinDate.get(Calendar.YEAR) > mMinYear ? mMinDate.get(Calendar.YEAR) : mMinYear;
    }

    @Override
    public int getMaxYear() {
        if (!selectableDays.isEmpty()) {
            return selectableDays.last().get(Calendar.YEAR);
        }
        return mMaxDate != null && mMaxDate.get(Calendar.YEAR) < mMaxYear ? mMaxDate.get(Calendar.YEAR) : mMaxYear;
    }

    @Override
    public Calendar getStartDate() {
        // Falls back from the first selectable day, to the min date, to January 1 of mMinYear;
        // stored days are returned as copies, so callers may change the result.
        if (!selectableDays.isEmpty()) {
            return (Calendar) selectableDays.first().clone();
        }
        if (mMinDate != null) {
            return (Calendar) mMinDate.clone();
        }
        Calendar output = Calendar.getInstance(mController == null ? java.util.TimeZone.getDefault() : mController.getTimeZone());
        output.set(mMinYear, Calendar.JANUARY, 1);
        return Utils.trimToMidnight(output);
    }

    @Override
    public Calendar getEndDate() {
        if (!selectableDays.isEmpty()) {
            return (Calendar) selectableDays.last().clone();
        }
        if (mMaxDate != null) {
            return (Calendar) mMaxDate.clone();
        }
        Calendar output = Calendar.getInstance(mController == null ? java.util.TimeZone.getDefault() : mController.getTimeZone());
        output.set(mMaxYear, Calendar.DECEMBER, 31);
        return Utils.trimToMidnight(output);
    }

    /**
     * month is zero-based as in Calendar. The calendar still carries the current time of day until
     * it is trimmed, and only the trimmed value can match the stored midnight instants.
     */
    @Override
    public boolean isOutOfRange(int year, int month, int day) {
        Calendar date = Calendar.getInstance(mController == null ? java.util.TimeZone.getDefault() : mController.getTimeZone());
        date.set(year, month, day);
        return isOutOfRange(Utils.trimToMidnight(date));
    }

    private boolean isOutOfRange(Calendar day) {
        // With selectable days set, membership is the only test: the disabled days and the range
        // are ignored.
        if (!selectableDays.isEmpty()) {
            return !selectableDays.contains(day);
        }
        return disabledDays.contains(day) || isBeforeMin(day) || isAfterMax(day);
    }

    private boolean isBeforeMin(Calendar day) {
        // Both bounds apply: a day fails if it precedes the min date or if its year is below
        // mMinYear.
        return (mMinDate != null && day.before(mMinDate)) || day.get(Calendar.YEAR) < mMinYear;
    }

    private boolean isAfterMax(Calendar day) {
        return (mMaxDate != null && day.after(mMaxDate)) || day.get(Calendar.YEAR) > mMaxYear;
    }

    /**
     * 把日期调整到最近的可选日期；不在可选集合或被禁用时，向前后逐日寻找最近的可选日期
     */
    @Override
    public Calendar setToNearestDate(Calendar calendar) {
        // ceiling() includes the day itself, so a selectable day maps to itself at distance zero.
        // On a tie the later day wins because the comparison is strict: with the 3rd and the 7th
        // selectable, an input of the 5th is two days from each and returns the 7th.
        Calendar day = Utils.trimToMidnight((Calendar) calendar.clone());
        if (!selectableDays.isEmpty()) {
            Calendar newCalendar = null;
            Calendar higher = selectableDays.ceiling(day);
            Calendar lower = selectableDays.lower(day);
            if (higher == null && lower != null) {
                newCalendar = lower;
            } else if (lower == null && higher != null) {
                newCalendar = higher;
            } else if (higher != null) {
                long highDistance = Math.abs(higher.getTimeInMillis() - day.getTimeInMillis());
                long lowDistance = Math.abs(day.getTimeInMillis() - lower.getTimeInMillis());
                newCalendar = lowDistance < highDistance ? lower : higher;
            }
            // Returns a copy, so the stored day is never handed out to be changed.
            return newCalendar == null ? calendar : (Calendar) newCalendar.clone();
        }
        // An out-of-range day is first clamped to the start or end date, and the clamped day is
        // then checked against the disabled set.
        if (isBeforeMin(day)) {
            day = getStartDate();
        } else if (isAfterMax(day)) {
            day = getEndDate();
        }
        if (!disabledDays.isEmpty() && disabledDays.contains(day)) {
            Calendar forward = (Calendar) day.clone();
            Calendar backward = (Calendar) day.clone();
            // Each round steps one day further out in both directions and checks the later day
            // first, so when two free days are equally near, the forward one wins. Once both
            // probes are past the bounds with nothing found, the caller's own calendar comes back
            // unchanged.
            while (true) {
                forward.add(Calendar.DAY_OF_MONTH, 1);
                backward.add(Calendar.DAY_OF_MONTH, -1);
                boolean forwardOut = isAfterMax(forward);
                boolean backwardOut = isBeforeMin(backward);
                if (!forwardOut && !disabledDays.contains(forward)) {
                    return forward;
                }
                if (!backwardOut && !disabledDays.contains(backward)) {
                    return backward;
                }
                if (forwardOut && backwardOut) {
                    return calendar;
                }
            }
        }
        return day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is the format: whatever reads this parcel must read the same six values
        // in the same order.
        out.writeInt(mMinYear);
        out.writeInt(mMaxYear);
        out.writeSerializable(mMinDate);
        out.writeSerializable(mMaxDate);
        out.writeSerializable(selectableDays);
        out.writeSerializable(disabledDays);
    }
}
