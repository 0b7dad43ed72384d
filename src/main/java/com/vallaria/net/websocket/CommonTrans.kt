package com.vallaria.net.websocket

import com.vallaria.yoyodata.constants.ReplyCode
import com.vallaria.yoyonet.bean.info.ErrorInfo

/**
 * Runs one forwarded request on the local service: GET with the url's query, POST/PUT with [content]; an
 * unknown method answers the "needs upgrade" error body.
 */
fun commonTransBody(
    method: String?,
    content: String?,
    url: String,
    service: WxApiHttpService,
    actionError: (ErrorInfo) -> Unit,
    actionSuccess: (Any) -> Unit
) {
    try {
        val api = WxApiHttpService.client
        val result = when (method?.uppercase()) {
            "GET", null, "" -> api.get(url)
            "POST" -> api.post(url, content.orEmpty())
            "PUT" -> api.put(url, content.orEmpty())
            "DELETE" -> api.delete(url)
            else -> service.getErrorApi()
        }
        actionSuccess(result)
    } catch (e: Exception) {
        actionError(ErrorInfo(e.message ?: "服务异常", ReplyCode.Unknown.code))
    }
}
