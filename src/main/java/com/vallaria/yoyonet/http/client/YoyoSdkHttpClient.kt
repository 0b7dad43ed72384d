/*
 * Turns calls on an API interface into blocking OkHttp requests through a dynamic proxy. Each
 * proxied call takes its HTTP method from the method name and its path and body from the first two
 * arguments, then runs on the caller's thread. updateUrl can swap the base URL at any time, and
 * each request reads the current value when it is built. A response that is not 2xx becomes an
 * IOException carrying the status code and the body text.
 */
package com.vallaria.yoyonet.http.client

import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyonet.config.HttpConstant
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * A plain HTTP client for an API interface whose methods are named after the HTTP method (get, post, put,
 * delete) and take the path and, for post and put, the JSON body; each answers the response body.
 */
class YoyoSdkHttpClient(baseUrl: String, private val isDebug: Boolean) {
    /**
     * Volatile so that a URL changed by updateUrl on one thread is seen by requests built on other
     * threads.
     */
    @Volatile
    private var baseUrl: String = baseUrl

    private val client = OkHttpClient.Builder()
        .connectTimeout(HttpConstant.CONNECTION_TIME, TimeUnit.MILLISECONDS)
        .readTimeout(HttpConstant.READOUT_TIME, TimeUnit.MILLISECONDS)
        .build()

    fun updateUrl(url: String) {
        baseUrl = url
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> createService(clazz: Class<T>): T =
        Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz)) { _, method, args ->
            val path = args?.getOrNull(0)?.toString().orEmpty()
            // Only the second argument is read as the body; any further arguments are ignored.
            val body = args?.getOrNull(1)?.toString()
            execute(method.name.uppercase(), path, body)
        } as T

    private fun execute(method: String, path: String, body: String?): String {
        val url = if (path.startsWith("http")) path else baseUrl.trimEnd('/') + "/" + path.trimStart('/')
        val requestBody = body?.toRequestBody("application/json; charset=utf-8".toMediaType())
        // GET and DELETE never carry a body, even when a second argument was given.
        val request = Request.Builder().url(url).method(method, if (method == "GET" || method == "DELETE") null else requestBody).build()
        if (isDebug) {
            SLogUtils.d("本地服务>>$method $url")
        }
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // The body is read before the status check, so the error message can include what the
            // server sent.
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}: $text")
            }
            return text
        }
    }
}
