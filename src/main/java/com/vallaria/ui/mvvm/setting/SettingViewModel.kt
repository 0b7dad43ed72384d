/*
 * Wraps the settings API repository. Each cloud call returns a Flow, which toLiveData collects on
 * the main dispatcher into a new LiveData for the caller to observe. Observers therefore see only
 * the results of the call they made. updateStoreInfo is never set here.
 */
package com.vallaria.ui.mvvm.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.calmebex.yoyolib.data.repository.InjectUtils
import cn.calmebex.yoyolib.libs.bean.request.ActivateRequest
import cn.calmebex.yoyolib.libs.bean.request.ShopBaseInfo
import cn.calmebex.yoyolib.libs.bean.request.ShopInfoRequest
import cn.calmebex.yoyolib.libs.bean.response.GetDeviceInfoReply
import com.vallaria.yoyonet.http.HttpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The settings screen's calls to the cloud, and the shop info it shows.
 */
class SettingViewModel : ViewModel() {
    private val repository = InjectUtils.getSettingApiRepo()
    /**
     * SupervisorJob keeps one failed collection from cancelling the others; onCleared cancels the
     * scope and stops any collection still running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val updateStoreInfo = MutableLiveData<ShopBaseInfo?>()

    fun doCloudActivate(request: ActivateRequest): LiveData<HttpResult<String>> =
        repository.createActive(request).toLiveData()

    fun editShopInfo(request: ShopInfoRequest): LiveData<HttpResult<String>> =
        repository.editShopInfo(request).toLiveData()

    fun deviceInfo(isScanCodeActivation: Boolean): LiveData<HttpResult<GetDeviceInfoReply?>> =
        repository.deviceInfo(isScanCodeActivation).toLiveData()

    /** The flow's values as LiveData, collected until the view model is cleared. */
    private fun <T> Flow<T>.toLiveData(): LiveData<T> {
        val data = MutableLiveData<T>()
        // Values are set on the main thread, as setValue requires; a flow still running when the
        // view model is cleared stops without a final value.
        scope.launch { collect { data.value = it } }
        return data
    }

    override fun onCleared() {
        scope.cancel()
    }
}
