package com.vallaria.yoyonet.http

import androidx.lifecycle.Observer
import com.vallaria.yoyodata.bean.response.Reply
import com.vallaria.yoyonet.bean.info.ErrorInfo

/**
 * Hands a call's data to [onSuccess], or its failure reply to [onError].
 */
class YoyoSdkHttpDataObserver<T>(
    private val onSuccess: (T?) -> Unit,
    private val onError: (Reply<ErrorInfo>?) -> Unit
) : Observer<HttpResult<T>> {

    override fun onChanged(value: HttpResult<T>) {
        when (value) {
            is HttpResult.Success -> onSuccess(value.data)
            is HttpResult.Failure -> onError(value.reply)
        }
    }
}
