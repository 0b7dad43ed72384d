/*
 * Converts dp to whole pixels, rounded to nearest: at density 1.5, 3.dp gives 5.
 */
package com.vallaria.yoyobase.utils.ext

import android.content.res.Resources

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
