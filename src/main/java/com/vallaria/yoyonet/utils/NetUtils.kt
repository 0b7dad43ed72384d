package com.vallaria.yoyonet.utils

import java.security.MessageDigest

object NetUtils {
    /** The MD5 of the text (UTF-8) as upper-case hex. */
    @JvmStatic
    fun toMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02X".format(it) }
}
