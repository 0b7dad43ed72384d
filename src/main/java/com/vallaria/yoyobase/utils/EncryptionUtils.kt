package com.vallaria.yoyobase.utils

import android.util.Base64

object EncryptionUtils {
    /** Decodes a Base64 text stored by the cloud configuration; empty when it is not Base64. */
    @JvmStatic
    fun getDecode(text: String?): String = try {
        String(Base64.decode(text.orEmpty(), Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        ""
    }
}
