/*
 * Views forward their press and enable changes to this helper, which writes the matching alpha to
 * the target.
 */
package com.vallaria.yoyobase.view.roundview

import android.view.View

/**
 * Dims a view while it is pressed or disabled.
 */
class YoyoAlphaViewHelper(private val target: View) {
    private val normalAlpha = 1f
    private val pressedAlpha = 0.5f
    private val disabledAlpha = 0.5f

    fun onPressedChanged(current: View, pressed: Boolean) {
        // A disabled view keeps its dimmed alpha while pressed, and a view that is not clickable
        // is never dimmed by a press.
        if (target.isEnabled) {
            target.alpha = if (pressed && current.isClickable) pressedAlpha else normalAlpha
        }
    }

    fun onEnabledChanged(current: View, enabled: Boolean) {
        target.alpha = if (enabled) normalAlpha else disabledAlpha
    }
}
