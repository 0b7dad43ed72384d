/*
 * Button whose alpha changes with its pressed and enabled state, handled by a YoyoAlphaViewHelper.
 * Each override calls the superclass first so the state is already updated, then passes the new
 * value to the helper.
 */
package com.vallaria.yoyobase.view.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class YoyoAlphaButton : AppCompatButton {
    private lateinit var alphaViewHelperDelegate: YoyoAlphaViewHelper

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Created on first use and then reused, so every constructor path and every later call share
     * one helper.
     */
    protected fun getAlphaViewHelper(): YoyoAlphaViewHelper {
        if (!::alphaViewHelperDelegate.isInitialized) {
            alphaViewHelperDelegate = YoyoAlphaViewHelper(this)
        }
        return alphaViewHelperDelegate
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        getAlphaViewHelper().onPressedChanged(this, pressed)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        getAlphaViewHelper().onEnabledChanged(this, enabled)
    }
}
