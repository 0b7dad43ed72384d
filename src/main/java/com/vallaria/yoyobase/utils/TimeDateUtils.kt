/*
 * Formats epoch milliseconds with a pattern in the default locale, through one shared instance
 * that is created lazily.
 */
package com.vallaria.yoyobase.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeDateUtils private constructor() {

    /**
     * A new formatter per call means no formatter is ever shared between threads.
     */
    fun getDateFormat(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    companion object {
        private val holder by lazy { TimeDateUtils() }

        @JvmStatic
        fun getInstance(): TimeDateUtils = holder
    }
}
