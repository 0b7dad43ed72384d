/*
 * Forwards every DataSyncRepository timer update to the fragment's updateAutoSyncTime, paired with
 * the address captured when the listener was made.
 */
package com.vallaria.ui.mvvm.setting

import cn.calmebex.yoyolib.data.DataSyncRepository

internal class AutoSyncTimeListenerB(
    private val fragment: SystemSettingFragment,
    private val ipAutoAddress: String,
) : DataSyncRepository.OnUpdateTimerListener {
    override fun onUpdate(time: String) {
        fragment.updateAutoSyncTime(ipAutoAddress, time)
    }
}
