package com.vallaria.yoyobase.log

/*
 * Extension forms of the log helpers.
 */

fun String?.logI() = logI(this)

fun String?.logE() = logE(this)

fun String?.logD() = logD(this)
