/*
 * Shows coloured toasts built around a custom rounded text view made from the host Application.
 * The toast always runs on the main thread: it is shown directly when already there and posted
 * through a main-looper handler otherwise.
 */
package com.vallaria.yoyobase.utils.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.vallaria.yoyobase.App

private fun String?.showToast(color: Int, isLong: Boolean, yOffset: Int, textSize: Int) {
    // A null message shows nothing.
    val text = this ?: return
    val show = {
        val context = App.INSTANCE
        val view = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            // Padding and corner radius scale with textSize, so at 24 px the padding is 24 by 12
            // and the radius is 12.
            setPadding(textSize, textSize / 2, textSize, textSize / 2)
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = textSize / 2f
            }
        }
        Toast(context).apply {
            @Suppress("DEPRECATION")
            this.view = view
            duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            // yOffset lifts the toast up from the bottom edge.
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, yOffset)
        }.show()
    }
    // Building and showing a toast needs the main looper, so calls from other threads hand the
    // work over to it.
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

/** A green notice. */
fun String?.shortSuccessToast(isLong: Boolean = false, yOffset: Int = 0, textSize: Int = 24) =
    showToast(Color.rgb(0x2d, 0xbd, 0x9b), isLong, yOffset, textSize)

/** An orange warning. */
fun String?.shortWarningToast(isLong: Boolean = false, yOffset: Int = 0, textSize: Int = 24) =
    showToast(Color.rgb(0xf0, 0x8a, 0x24), isLong, yOffset, textSize)
