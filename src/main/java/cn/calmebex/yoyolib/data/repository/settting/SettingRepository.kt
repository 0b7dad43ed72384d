/*
 * Turns callback-style YoYoUtils calls for activation, shop info editing and device info into
 * Flows of HttpResult. Each method builds a callbackFlow that starts its request when collected.
 * The listener then pushes the failure or success reply into the channel with trySend. The
 * companion lazily creates one shared repository.
 */
package cn.calmebex.yoyolib.data.repository.settting

import cn.calmebex.yoyolib.libs.YoYoUtils
import cn.calmebex.yoyolib.libs.bean.request.ActivateRequest
import cn.calmebex.yoyolib.libs.bean.request.ShopInfoRequest
import cn.calmebex.yoyolib.libs.bean.response.GetDeviceInfoReply
import cn.calmebex.yoyolib.libs.callback.HttpCallbackListener

import com.vallaria.yoyobase.utils.ext.orEmpty
import com.vallaria.yoyodata.bean.response.Reply
import com.vallaria.yoyonet.bean.info.ErrorInfo
import com.vallaria.yoyonet.http.HttpResult
import com.vallaria.yoyonet.http.base.BaseHttpRepository

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SettingRepository : BaseHttpRepository() {

    fun createActive(
        request: ActivateRequest,
    ): Flow<HttpResult<String>> = callbackFlow {

        // Each collection starts a fresh request, and the listener's reply becomes one emission.
        YoYoUtils.initActivate(request, object : HttpCallbackListener<String> {
            override fun onEventActivityFailure(reply: Reply<ErrorInfo>) {
                trySend(HttpResult.Failure(reply))
            }

            override fun onEventActivitySuccess(reply: Reply<String>?) {
                // Success carries the reply's message rather than its data, so a null reply yields
                // Success(null).
                trySend(HttpResult.Success((reply?.message)))
            }
        })

        // Suspends until the collector cancels, so the flow stays open after the reply arrives and
        // prints only on cancellation.
        awaitClose { println("createActive is close") }
    }


    fun editShopInfo(
        request: ShopInfoRequest,
    ): Flow<HttpResult<String>> = callbackFlow {

        YoYoUtils.editShopInfo(request, object : HttpCallbackListener<String> {
            override fun onEventActivityFailure(reply: Reply<ErrorInfo>) {
                trySend(HttpResult.Failure(reply))
            }

            override fun onEventActivitySuccess(reply: Reply<String>?) {
                // Unlike createActive, this forwards the data field, passed through orEmpty when
                // the reply or its data is null.
                trySend(HttpResult.Success(reply?.data.orEmpty))
            }
        })

        awaitClose { println("editShopInfo is close") }
    }

    fun deviceInfo(isScanCodeActivation: Boolean): Flow<HttpResult<GetDeviceInfoReply?>> =
        callbackFlow {
            YoYoUtils.getDeviceInfo(object : HttpCallbackListener<GetDeviceInfoReply?> {
                override fun onEventActivityFailure(reply: Reply<ErrorInfo>) {
                    trySend(HttpResult.Failure(reply))
                }

                override fun onEventActivitySuccess(reply: Reply<GetDeviceInfoReply?>?) {
                    // Data may be null, matching the nullable GetDeviceInfoReply result type.
                    trySend(HttpResult.Success(reply?.data))
                }
            }, isScanCodeActivation)
            awaitClose { println("getDeviceInfo is close") }
        }

    companion object {
        private var cachedInstance: SettingRepository? = null

        val instance: SettingRepository
            get() = cachedInstance ?: synchronized(this) {
                cachedInstance ?: SettingRepository().also { cachedInstance = it }
            }
    }
}
