/*
 * Text view that reports itself focused at all times through hasFocus and isFocused, so
 * focus-dependent behaviour such as single-line marquee scrolling keeps running while another view
 * holds real focus.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean hasFocus() {
        return true;
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
