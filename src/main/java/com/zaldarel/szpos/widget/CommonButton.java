/*
 * A LinearLayout that builds one full-size TextView child from the CommonButton styled attributes
 * and then routes text, color, background and click handling to that child. The one- and
 * two-argument constructors chain to the three-argument one, which runs initView, so the child
 * exists before any accessor is called. Every accessor reaches the label through child index 0, so
 * adding another child ahead of it would change what they all return.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldarel.szpos.tool.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CommonButton extends LinearLayout {
    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButton(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style, 0);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TextView tv = new TextView(context);
        // Only XML and theme attributes are read here; the style argument given to the constructor
        // is not passed on to this lookup.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonButton);
        if (ta != null) {
            // 10dp in pixels. It is the default padding on every side
            // and the base for the default text size.
            int dp10Px = AutoSizeUtils.dp2px(context, 10.0f);
            tv.setBackgroundResource(ta.getResourceId(R.styleable.CommonButton_commonButtonBackground, R.drawable.none));
            // The default size uses integer arithmetic, so it truncates. For example, dp10Px = 15
            // gives 15 / 2 = 7, then 7 * 3 = 21px rather than 22.5.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.CommonButton_commonButtonTextSize, dp10Px / 2 * 3));
            // The color is read with getInt, so it must be a literal color value; white is used
            // when it is unset.
            tv.setTextColor(ta.getInt(R.styleable.CommonButton_commonButtonTextColor, ContextCompat.getColor(context, R.color.white)));
            tv.setText(ta.getText(R.styleable.CommonButton_commonButtonText));
            // The integer is handed to Typeface.defaultFromStyle, so its values follow the
            // Typeface style constants; the text is bold when it is unset.
            tv.setTypeface(Typeface.defaultFromStyle(ta.getInt(R.styleable.CommonButton_commonButtonTextStyle, Typeface.BOLD)));
            tv.setGravity(ta.getInt(R.styleable.CommonButton_commonButtonGravity, Gravity.LEFT));
            // Each side falls back to 10dp on its own, so setting only the left padding leaves the
            // other three sides at 10dp.
            tv.setPadding(ta.getLayoutDimension(R.styleable.CommonButton_commonButtonPaddingLeft, dp10Px),
                    ta.getLayoutDimension(R.styleable.CommonButton_commonButtonPaddingTop, dp10Px),
                    ta.getLayoutDimension(R.styleable.CommonButton_commonButtonPaddingRight, dp10Px),
                    ta.getLayoutDimension(R.styleable.CommonButton_commonButtonPaddingBottom, dp10Px));
            ta.recycle();
        }
        // MATCH_PARENT on both axes makes the label, with its background, cover the whole button.
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tv);
    }

    /**
     * A missing child makes getText throw, and a child of another type throws ClassCastException;
     * both cases return null instead.
     */
    public String getTxt() {
        try {
            return ((TextView) getChildAt(0)).getText().toString();
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Falls back to the layout itself only if getChildAt throws.
     */
    public View getSonView() {
        try {
            return getChildAt(0);
        } catch (Exception ignore) {
            return this;
        }
    }

    public TextView getTextView() {
        try {
            return (TextView) getChildAt(0);
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * When getTextView returns null, the resulting NullPointerException is swallowed, so these
     * setters do nothing instead of failing.
     */
    public void setText(String txt) {
        try {
            getTextView().setText(txt);
        } catch (Exception ignore) {
        }
    }
    public void setTextColor(int color) {
        try {
            getTextView().setTextColor(color);
        } catch (Exception ignore) {
        }
    }
    /**
     * Takes a drawable resource id, not a color value.
     */
    public void setTextBg(int bg) {
        try {
            getTextView().setBackgroundResource(bg);
        } catch (Exception ignore) {
        }
    }

    /**
     * The listener is attached to the inner view, not the layout, so it receives that child as its
     * View argument.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        getSonView().setOnClickListener(l);
    }

    /**
     * Clicks the child, which fires the listener that setOnClickListener attached there.
     */
    @Override
    public boolean performClick() {
        return getChildAt(0).performClick();
    }

}
