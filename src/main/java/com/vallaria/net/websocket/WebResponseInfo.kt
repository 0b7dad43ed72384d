package com.vallaria.net.websocket

/**
 * A request the cloud asks the scale to run on its local service: path (with query), method and body.
 */
class WebResponseInfo(
    var url: String? = null,
    var method: String? = null,
    var content: String? = null
)
