package com.vallaria.yoyobase

import android.annotation.SuppressLint
import android.app.Application
import java.io.File

/**
 * Holds the host's Application for the SDK's modules; set when the SDK is initialised.
 */
class App {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var INSTANCE: Application

        val cacheDir: File
            get() = INSTANCE.cacheDir

        fun getDir(name: String, mode: Int): File = INSTANCE.getDir(name, mode)
    }
}
