package com.vallaria.yoyobase.utils.ext

/*
 * Function forms of the nullable defaults, for callers that pass the value.
 */

fun <T> getOrDefault(value: T?, default: T): T = value ?: default

fun getOrEmpty(value: String?): String = value ?: ""
