package com.vallaria.yoyobase.log

/*
 * Log helpers of the SDK, over SLogUtils.
 */

fun logI(msg: String?) {
    SLogUtils.i(msg.orEmpty())
}

fun logE(msg: String?) {
    SLogUtils.e(msg.orEmpty())
}

fun logD(msg: String?) {
    SLogUtils.d(msg.orEmpty())
}
