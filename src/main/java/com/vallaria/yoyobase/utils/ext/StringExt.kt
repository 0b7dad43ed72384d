/*
 * Named constants for the empty string and for -1 as an invalid Int.
 */
package com.vallaria.yoyobase.utils.ext

fun empty(): String = ""

fun String.Companion.empty(): String = ""

fun Int.Companion.invalid(): Int = -1

val Int.Companion.invalid: Int
    get() = -1

val String.Companion.empty: String
    get() = ""
