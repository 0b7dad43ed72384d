/*
 * Hands every DataSyncRepository timer update to the fragment's updateAutoSyncTime, together with
 * the address given to the constructor.
 */
package com.vallaria.ui.mvvm.setting

import cn.calmebex.yoyolib.data.DataSyncRepository

internal class AutoSyncTimeListenerD(
    private val fragment: SystemSettingFragment,
    private val ipAutoAddress: String,
) : DataSyncRepository.OnUpdateTimerListener {
    override fun onUpdate(time: String) {
        fragment.updateAutoSyncTime(ipAutoAddress, time)
    }
}
