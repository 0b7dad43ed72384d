package com.vallaria.yoyobase.utils.ext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

fun View.getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun Context.getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun View.getResString(@StringRes id: Int): String = context.getString(id)

fun View.getResDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.enabled() {
    isEnabled = true
}

fun View.disabled() {
    isEnabled = false
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun TextView.singleLineStyle() {
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END
}

/** A click listener that ignores clicks coming within [interval] ms of the last one. */
fun View.setOnDebouncedClickListener(interval: Long = 500L, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}

/**
 * A rounded rectangle: fill (solidColor, bgColor or color), corner radius (solidRadius, radius or bgRadius) and an
 * optional stroke.
 */
fun View.shapeBackground(
    solidColor: Int = Color.TRANSPARENT,
    solidRadius: Number = 0,
    strokeColor: Int = Color.TRANSPARENT,
    strokeWidth: Number = 0,
    radius: Number? = null,
    bgRadius: Number? = null,
    bgColor: Int? = null,
    color: Int? = null
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(bgColor ?: color ?: solidColor)
    cornerRadius = (bgRadius ?: radius ?: solidRadius).toFloat()
    if (strokeWidth.toFloat() > 0f) {
        setStroke(strokeWidth.toFloat().toInt().coerceAtLeast(1), strokeColor)
    }
}

/** A rectangle with its own radius per corner (8 values, as GradientDrawable takes them), filled with color or bgColor. */
fun View.shapeBackground2(radii: FloatArray, color: Int = Color.TRANSPARENT, bgColor: Int? = null): GradientDrawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = radii
        setColor(bgColor ?: color)
    }

/** Loads an image (path, url or resource) with Glide; [placeholder] -1 for none. */
fun ImageView.load(model: Any?, placeholder: Int, listener: RequestListener<Drawable>? = null) {
    var request = Glide.with(this).load(model)
    if (placeholder != -1) {
        request = request.placeholder(placeholder).error(placeholder)
    }
    if (listener != null) {
        request = request.listener(listener)
    }
    request.into(this)
}
