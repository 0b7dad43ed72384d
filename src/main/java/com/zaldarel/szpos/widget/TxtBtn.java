/*
 * Text view used as a button that changes its background with touch: the focus drawable while
 * pressed, and the normal background after release, when it also calls an optional listener. The
 * normal background is the one set by layout or style if there is one. Otherwise it is a resource
 * picked from the normalBg and normalBgDark attributes according to the theme and the
 * light-background flag.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class TxtBtn extends AppCompatTextView {

    /**
     * Called on each ACTION_UP before the background is restored, whether or not the finger is
     * still over the view.
     */
    public interface OnTouchUpListener {
        void onTouched();
    }

    private OnTouchUpListener listener;

    public TxtBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Captured before the attributes are read; when it is non-null it always wins over the
     * resource backgrounds.
     */
    private Drawable normalBack;

    /**
     * When true, the light resource is used even in dark mode.
     */
    private boolean useLightBg = false ;

    public TxtBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Drawable resource ids; any attribute left out of the layout falls back to R.drawable.none.
     */
    private int normalBg, normalBgDark, focusBg;

    public TxtBtn(Context context) {
        this(context, null);
    }

    void init(AttributeSet attrs) {
        normalBack = getBackground();
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TxtBtn);
        normalBg = attributes.getResourceId(R.styleable.TxtBtn_normalBg, R.drawable.none);
        normalBgDark = attributes.getResourceId(R.styleable.TxtBtn_normalBgDark, R.drawable.none);
        focusBg = attributes.getResourceId(R.styleable.TxtBtn_focusBg, R.drawable.none);
        attributes.recycle();
        initBg();
    }

    public void watchOnTouchUp(OnTouchUpListener listener) {
        this.listener = listener;
    }

    public void setUseLightBg(boolean useLightBg) {
        this.useLightBg = useLightBg;
        initBg();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The event still goes to super below, so normal click handling keeps working.
            setBackgroundResource(focusBg);
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            if (this.listener != null) {
                listener.onTouched();
            }
            initBg();
        }
        return super.onTouchEvent(event);
    }

    private void initBg() {
        if (normalBack != null) {
            setBackgroundDrawable(normalBack);
        } else {
            // Example: in dark mode with useLightBg false this picks normalBgDark; in light mode,
            // or with useLightBg true, it picks normalBg.
            int resid = (useLightBg || !ThemeMode.darkMode()) ? normalBg : normalBgDark;
            this.setBackgroundResource(resid);
        }
    }
}
