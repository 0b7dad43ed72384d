package com.vallaria.ui.mvvm.setting

import com.blankj.utilcode.util.GsonUtils
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.ext.shortSuccessToast
import com.vallaria.yoyodata.sp.manualSyncIpAddress

/**
 * An Android sync succeeded: its time is stored under the whole address with the other addresses.
 */
internal class AndroidDownloadDone(
    private val syncAddressTimeMap: MutableMap<String, String>,
    private val ipAddress: String,
) : (String) -> Unit {
    override fun invoke(time: String) {
        logI("手动同步>>开始同步Android端学习数据>>同步成功,ipAddress -> $ipAddress")
        syncAddressTimeMap[ipAddress] = time
        manualSyncIpAddress = GsonUtils.getGson().toJson(syncAddressTimeMap)
        "学习数据同步成功".shortSuccessToast(textSize = 28)
    }
}
