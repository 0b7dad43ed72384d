/*
 * Top-level and companion extension helpers returning an empty string or -1.
 */
@file:JvmName("StringExtKt")

package com.vallaria.yoyodata.utils

fun empty(): String = ""

fun String.Companion.empty(): String = ""

fun Int.Companion.invalid(): Int = -1
