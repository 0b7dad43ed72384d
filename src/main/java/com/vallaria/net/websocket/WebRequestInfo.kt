package com.vallaria.net.websocket

import com.blankj.utilcode.util.GsonUtils

/**
 * A message on the cloud websocket: its type, the id of the request it belongs to, and its payload.
 */
class WebRequestInfo(
    var msgType: String? = null,
    var uid: String? = null,
    var data: Any? = null
) {
    /** The keep-alive message (type 1001). */
    fun getKeepAlineBody(): String = GsonUtils.toJson(WebRequestInfo(KEEP_ALIVE, System.currentTimeMillis().toString(), null))

    companion object {
        const val KEEP_ALIVE = "1001"
    }
}
