/*
 * The toSafe parsers trim first and fall back to the default on null or unparsable text. For
 * example, " 12 " gives 12, while "1.5" gives 0 when parsed as an Int.
 */
package com.vallaria.yoyobase.utils.ext

/*
 * Defaults for nullable values.
 */

fun <T> T?.getOrDefault(default: T): T = this ?: default

fun Boolean?.getOrDefault(): Boolean = this ?: false

fun Int?.getOrDefault(): Int = this ?: 0

fun String?.getOrEmpty(): String = this ?: ""

fun String?.toSafeInt(default: Int = 0): Int = this?.trim()?.toIntOrNull() ?: default

fun String?.toSafeLong(default: Long = 0L): Long = this?.trim()?.toLongOrNull() ?: default

fun String?.toSafeFloat(default: Float = 0f): Float = this?.trim()?.toFloatOrNull() ?: default
