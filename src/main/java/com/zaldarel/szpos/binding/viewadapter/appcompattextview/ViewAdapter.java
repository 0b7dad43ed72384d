/*
 * Binding adapter that toggles strike-through on an AppCompatTextView and, when a flag is given,
 * sets a negative or positive button background from ThemeMode.
 */
package com.zaldarel.szpos.binding.viewadapter.appcompattextview;

import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldarel.szpos.tool.ThemeMode;

public final class ViewAdapter {
    public static void setRoundByteRes(final AppCompatTextView imageView, final boolean drawRed, Boolean isNegative) {
        if (imageView != null) {
            if (drawRed) {
                // setFlags replaces every paint flag with strike-through alone, so anti-aliasing
                // has to be turned back on afterwards.
                imageView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                imageView.getPaint().setAntiAlias(true);
            } else {
                // Clears only the strike-through bit and keeps the other paint flags.
                imageView.setPaintFlags(imageView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // A null isNegative leaves the background as it is.
            if (isNegative != null) {
                // Any exception from ThemeMode is printed and swallowed, and the background stays
                // unchanged.
                try {
                    if (isNegative) {
                        imageView.setBackground(ThemeMode.btnNegativeBgID());
                    } else {
                        imageView.setBackground(ThemeMode.btnPositiveBgID());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
