package com.vallaria.net.http

/**
 * The scale's local HTTP service; each call answers the response body. Paths are relative to the client's
 * base url.
 */
interface YoyoSdkApi {
    fun get(url: String): String

    fun post(url: String, body: String): String

    fun put(url: String, body: String): String

    fun delete(url: String): String
}
