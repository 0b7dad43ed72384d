/*
 * Extends YoyoAlphaButton and, on every size change, sets the corner radius of a GradientDrawable
 * background to half the view's height.
 */
package com.vallaria.yoyobase.view.roundview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

/**
 * A button with fully rounded ends that dims while pressed or disabled.
 */
class YoyoRoundButton : YoyoAlphaButton {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A radius of h/2 gives semicircular ends, for example 30 for a button 60 px tall.
        // Backgrounds of other types are left unchanged.
        super.onSizeChanged(w, h, oldw, oldh)
        (background as? GradientDrawable)?.cornerRadius = h / 2f
    }
}
