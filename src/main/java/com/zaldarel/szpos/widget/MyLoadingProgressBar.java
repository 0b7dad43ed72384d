/*
 * Content-loading progress bar that tints its indeterminate spinner with the theme's loading
 * colour each time it is attached to a window.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.widget.ContentLoadingProgressBar;

import com.zaldarel.szpos.tool.ThemeMode;

public class MyLoadingProgressBar extends ContentLoadingProgressBar {

    public MyLoadingProgressBar(Context context) {
        this(context, null);
    }

    public MyLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any exception, such as a missing indeterminate drawable, is ignored, so attaching still
        // completes and the spinner keeps its untinted look.
        try {
            Drawable drawable = getIndeterminateDrawable();
            drawable.setColorFilter(ThemeMode.getLoadingBarColor(), PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
        }
    }
}
