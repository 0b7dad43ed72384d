package com.vallaria.yoyonet.http

import com.vallaria.yoyodata.bean.response.Reply
import com.vallaria.yoyonet.bean.info.ErrorInfo

/**
 * The outcome of a call to the cloud: its data, or the failure reply.
 */
sealed class HttpResult<out T> {
    class Success<T>(val data: T?) : HttpResult<T>()

    class Failure(val reply: Reply<ErrorInfo>?) : HttpResult<Nothing>()
}
