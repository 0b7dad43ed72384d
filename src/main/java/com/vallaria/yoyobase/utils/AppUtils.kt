/*
 * Reads the screen size and the version name from the host Application, so App.INSTANCE must be
 * set before any call.
 */
package com.vallaria.yoyobase.utils

import com.vallaria.yoyobase.App

fun getScreenWidth(): Int = App.INSTANCE.resources.displayMetrics.widthPixels

fun getScreenHeight(): Int = App.INSTANCE.resources.displayMetrics.heightPixels

/**
 * Any failure in the lookup yields an empty name.
 */
fun getAppVersionName(): String = try {
    App.INSTANCE.packageManager.getPackageInfo(App.INSTANCE.packageName, 0).versionName.orEmpty()
} catch (e: Exception) {
    ""
}
