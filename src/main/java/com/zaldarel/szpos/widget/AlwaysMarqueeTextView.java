/*
 * Forces a text view into single-line marquee scrolling that repeats without end and runs without
 * real focus.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终滚动的单行文字：不需要获得焦点就跑马灯显示过长的内容
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context context) {
        this(context, null);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * TextView runs its marquee only while focused, so reporting focus unconditionally keeps the
     * text scrolling without taking focus from other views.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
