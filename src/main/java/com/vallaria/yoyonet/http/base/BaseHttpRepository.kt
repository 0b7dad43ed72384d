package com.vallaria.yoyonet.http.base

import com.vallaria.yoyonet.http.HttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import com.vallaria.yoyodata.bean.response.Reply
import com.vallaria.yoyodata.constants.ReplyCode

/**
 * Base of the repositories that call the cloud.
 */
abstract class BaseHttpRepository {
    /** Turns an exception of the flow into a failure result. */
    protected fun <T> Flow<HttpResult<T>>.catchFailure(): Flow<HttpResult<T>> =
        catch { emit(HttpResult.Failure(Reply(ReplyCode.Unknown, it.message))) }
}
