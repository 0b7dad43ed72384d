package com.vallaria.net.websocket

/**
 * Runs the requests the cloud sends over the websocket on the scale's local service and hands back the
 * answers, typed [msgType] and tagged with the request's uid.
 */
class HttpForwardUtils private constructor() {

    fun forwardHttp(uid: String, msgType: String, info: WebResponseInfo, callback: (WebRequestInfo) -> Unit) {
        val service = WxApiHttpService.getInstance()
        service.commonTrans(info.url.orEmpty(), info.method, info.content, {
            callback(WebRequestInfo(msgType, uid, it))
        }, {
            callback(WebRequestInfo(msgType, uid, service.getError()))
        })
    }

    companion object {
        private val holder by lazy { HttpForwardUtils() }

        @JvmStatic
        fun getInstance(): HttpForwardUtils = holder
    }
}
