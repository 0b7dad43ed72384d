package com.vallaria.yoyobase.utils

object NetWorkUtil {
    private val IPV4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")

    /** Whether the text is a dotted IPv4 address. */
    @JvmStatic
    fun ipCheck(ip: String?): Boolean = ip != null && IPV4.matches(ip.trim())
}
