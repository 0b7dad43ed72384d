/*
 * Paints one day number of a month grid, choosing colour, weight and background circles from the
 * controller's range check and from the view's selected, today and highlighted state. Days that
 * fail the mMonth == M check are drawn in the near-month colour, without circles.
 */
package com.zaldarel.szpos.widget.materialcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class SimpleMonthView extends MonthView {

    public SimpleMonthView(Context context, AttributeSet attr, DatePickerController controller) {
        super(context, attr, controller);
    }

    @Override
    public void drawMonthDay(Canvas canvas, int y, int M, int day, int x,
                             int startY, int minY, int maxY, int jd1, int startX) {
        // The paint is shared by every cell, so the typeface is reset to normal first; otherwise
        // bold from a selected or highlighted cell would carry into the next one.
        mMonthNumPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        if (mController.isOutOfRange(y, M, day)) {
            mMonthNumPaint.setColor(mDisabledDayTextColor);
        } else if (mMonth == M) {
            if (mSelectedDay == day) {
                // startY is the text baseline, so lifting the centre by a third of the text size
                // puts the circle behind the digits.
                canvas.drawCircle(x, startY - MINI_DAY_NUMBER_TEXT_SIZE / 3, DAY_SELECTED_CIRCLE_SIZE, mSelectedCirclePaint);
            }

            if (isHighlighted(y, M, day) && mSelectedDay != day) {
                canvas.drawCircle(x, startY + MINI_DAY_NUMBER_TEXT_SIZE - DAY_HIGHLIGHT_CIRCLE_MARGIN, DAY_HIGHLIGHT_CIRCLE_SIZE, mSelectedCirclePaint);
                mMonthNumPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            }
            // Colour priority is selected, then today, then highlighted, then the title colour.
            if (mSelectedDay == day) {
                mMonthNumPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                mMonthNumPaint.setColor(mSelectedDayTextColor);
            } else if (mHasToday && mToday == day) {
                mMonthNumPaint.setColor(mTodayNumberColor);
            } else {
                mMonthNumPaint.setColor(isHighlighted(y, M, day) ? mHighlightedDayTextColor : titleTextColor);
            }
        } else {
            mMonthNumPaint.setColor(mNearMonthDayTextColor);
        }
        canvas.drawText(String.format(mController.getLocale(), "%d", day), x, startY, mMonthNumPaint);
    }
}
