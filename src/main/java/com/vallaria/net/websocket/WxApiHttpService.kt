/*
 * Gives the app one shared HTTP service for relaying requests, plus helpers that build fixed JSON
 * error bodies and split a URL's query into a map. The companion holds a single YoyoSdkHttpClient
 * and the YoyoSdkApi service made from it, so updateUrl on any instance changes the base URL for
 * all callers. getInstance returns the one instance held by Holder. commonTrans runs
 * commonTransBody on an IO coroutine and reports through the two callbacks.
 */
package com.vallaria.net.websocket

import com.vallaria.net.http.YoyoSdkApi
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyonet.bean.info.ErrorInfo
import com.vallaria.yoyonet.http.client.YoyoSdkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

open class WxApiHttpService {


    companion object {


        private val server =
            YoyoSdkHttpClient("http://0.0.0.0:8888/", true)
        val client = server.createService(YoyoSdkApi::class.java)
        fun getInstance(): WxApiHttpService = Holder.instance

    }

    open fun updateUrl(url: String) {
        server.updateUrl(url)
    }

    private object Holder {
        var instance = WxApiHttpService()
    }

    fun commonTrans(
        url: String,
        method: String?,
        content: String?,
        actionSuccess: (Any) -> Unit,
        actionError: (ErrorInfo) -> Unit
    ) {
        // 使用协程启动异步任务
        CoroutineScope(Dispatchers.IO).launch {
            // A new coroutine scope is created for each call and not kept, so nothing here can
            // cancel a running transfer.
            commonTransBody(method, content, url, this@WxApiHttpService, actionError, actionSuccess)
        }
    }

    /**
     * 获取错误api
     */
    fun getErrorApi(): String {
        // Both error helpers return a fixed body such as {"code":404,"msg":...}; getError differs
        // only in its code of 500 and its message.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("code", 404)
            jsonObject.put("msg", "该功能需升级到最新版本才能使用！")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * 获取服务错误
     */
    fun getError(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("code", 500)
            jsonObject.put("msg", "服务异常")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }


    fun getParams(urlWithParams: String): Map<String, Any> {
        // 找到 "?" 的位置
        val index = urlWithParams.indexOf('?')
        // A URL without "?" or ending in "?" yields an empty map, e.g. "a?" returns {}.
        if (index != -1 && index != urlWithParams.length - 1) {
            // 截取参数部分
            val paramsPart = urlWithParams.substring(index + 1)
            // 按照 "&" 分离每个参数
            val pairs = paramsPart.split("&")
            val map = HashMap<String, Any>()
            if (pairs.isNotEmpty()) {
                // 遍历每个参数
                for (pair in pairs) {
                    // Each piece is split on every "=" and only the first two parts are kept:
                    // "a?x=1&y" gives {x=1, y=""}, and "x=1=2" stores x as "1".
                    val pair = pair.split("=")
                    if (pair.size > 1) {
                        map[pair[0]] = pair[1]
                    } else {
                        if (pair.isNotEmpty()) {
                            map[pair[0]] = String.empty()
                        }
                    }
                }
            }
            SLogUtils.e("$urlWithParams   ===  参数 === $map")
            return map
        }
        return HashMap()
    }
}
