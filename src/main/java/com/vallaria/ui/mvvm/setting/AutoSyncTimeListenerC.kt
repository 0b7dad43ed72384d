/*
 * Relays each timer update from DataSyncRepository to the fragment's updateAutoSyncTime, passing
 * the stored address and the time unchanged.
 */
package com.vallaria.ui.mvvm.setting

import cn.calmebex.yoyolib.data.DataSyncRepository

internal class AutoSyncTimeListenerC(
    private val fragment: SystemSettingFragment,
    private val ipAutoAddress: String,
) : DataSyncRepository.OnUpdateTimerListener {
    override fun onUpdate(time: String) {
        fragment.updateAutoSyncTime(ipAutoAddress, time)
    }
}
