/*
 * Converts dp to unrounded float pixels using the system density, so 3 at density 1.5 gives 4.5.
 */
package com.vallaria.yoyobase.utils.ext

import android.content.res.Resources

fun Int.getDp(): Float = this * Resources.getSystem().displayMetrics.density

fun Double.getDp(): Float = (this * Resources.getSystem().displayMetrics.density).toFloat()

fun getDp(value: Number): Float = value.toFloat() * Resources.getSystem().displayMetrics.density
