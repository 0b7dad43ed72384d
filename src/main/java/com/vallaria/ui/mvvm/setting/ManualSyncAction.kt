/*
 * Runs a manual pull of learning data from another scale whose address is typed into the settings
 * screen. When the device is activated, the input is split by whether it carries a port. Each
 * branch looks up the last sync time for that address in the manualSyncIpAddress JSON map, using
 * "0" when there is none. It then validates the IP with NetWorkUtil.ipCheck and starts either the
 * Windows or the Android download. A copy of the stored map and the address go to the done
 * callback.
 */
package com.vallaria.ui.mvvm.setting

import cn.calmebex.yoyolib.databinding.SdkYoyolibFragmentSysSettingBinding
import cn.calmebex.yoyolib.utils.downloadAndroidScaleLocalMap
import cn.calmebex.yoyolib.utils.downloadWinScaleLocalMap
import com.blankj.utilcode.util.GsonUtils
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.NetWorkUtil
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyobase.utils.ext.getOrEmpty
import com.vallaria.yoyobase.utils.ext.hideKeyboard
import com.vallaria.yoyobase.utils.ext.shortWarningToast
import com.vallaria.yoyobase.utils.ext.toSafeInt
import com.vallaria.yoyodata.sealeds.StudyDataAddSealed
import com.vallaria.yoyodata.sealeds.StudyDataExportSealed
import com.vallaria.yoyodata.sp.manualSyncIpAddress
import com.vallaria.yoyodata.utils.ScBaseConfig

internal class ManualSyncAction(private val binding: SdkYoyolibFragmentSysSettingBinding) :
    Function0<Unit> {

    override fun invoke() {
        // An inactive device gets a warning and returns before the input is read or the keyboard
        // is hidden.
        if (!ScBaseConfig.isActivateStatusAi) {
            "设备未激活，无法操作！".shortWarningToast(textSize = 28)
            return
        }

        val ipAddress = binding.etDevicesIp.text.toString().trim()
        // "ip:port" syncs from a Windows scale, a bare ip from an Android scale
        if (ipAddress.contains(":")) {
            logI("手动同步>>开始同步Win端学习数据,ipAddress -> $ipAddress")
            val values = ipAddress.split(":")
            val ipKey: String = values.getOrElse(0) { String.empty() }
            val ipPort: String = values.getOrElse(1) { String.empty() }
            var manualSyncTime: String
            val syncAddressTimeMap = mutableMapOf<String, String>()
            values.takeIf { it.isNotEmpty() }?.let {
                if (manualSyncIpAddress.isNotEmpty()) {
                    val map: MutableMap<String, String> = GsonUtils.getGson().fromJson(
                        manualSyncIpAddress,
                        WinAddressMapType().type,
                    )
                    syncAddressTimeMap.putAll(map)
                    if (map.containsKey(ipKey)) {
                        val oldTime = map[ipKey].getOrEmpty()
                        // A blank time or the literal text "null" counts as never synced, so the
                        // download starts from "0".
                        if (oldTime.isEmpty() || oldTime == "null") {
                            manualSyncTime = "0"
                        } else {
                            manualSyncTime = oldTime
                        }
                    } else {
                        manualSyncTime = "0"
                    }
                    logI("手动同步>>开始同步Win端学习数据>>上一次同步时间 -> $manualSyncTime")
                } else {
                    manualSyncTime = "0"
                }

                values.takeIf { it.isNotEmpty() }?.let {
                    // Only the IP part is validated here; the port text is not checked.
                    if (NetWorkUtil.ipCheck(it[0])) {
                        logI("手动同步>>开始同步Win端学习数据")
                        val ip = if (ipKey.isEmpty() || ipKey == "null") "0.0.0.0" else ipKey
                        // The port text goes through toSafeInt with 8000, whereas the Android
                        // branch always uses port 8000.
                        val port = ipPort.toSafeInt(8000)
                        // The copied map, the bare IP and the full input go to the done callback;
                        // only the IP and port go to the fail callback.
                        downloadWinScaleLocalMap(
                            ip = ip,
                            port = port,
                            2,
                            time = manualSyncTime,
                            doneFun = WinDownloadDone(syncAddressTimeMap, ipKey, ipAddress),
                            failFun = WinDownloadFailed(ipKey, ipPort),
                        )
                    } else {
                        logI("手动同步>>开始同步Win端学习数据>>同步失败,ip -> $ipKey:$ipPort")
                        "请输入正确的Ip地址".shortWarningToast(textSize = 28)
                    }
                }
            }
        } else {
            val syncAddressTimeMap = mutableMapOf<String, String>()
            val manualSyncTime: String
            // Unlike the Windows branch, the map is keyed by the whole input. An empty input or an
            // empty stored map skips the lookup and keeps "0".
            if (ipAddress.isNotEmpty() && manualSyncIpAddress.isNotEmpty()) {
                val map: MutableMap<String, String> = GsonUtils.getGson().fromJson(
                    manualSyncIpAddress,
                    AndroidAddressMapType().type,
                )

                syncAddressTimeMap.putAll(map)
                if (map.containsKey(ipAddress)) {
                    val oldTime = map[ipAddress].getOrEmpty()
                    if (oldTime.isEmpty() || oldTime == "null") {
                        manualSyncTime = "0"
                    } else {
                        manualSyncTime = oldTime
                    }
                } else {
                    manualSyncTime = "0"
                }
                logI("手动同步>>开始同步Android端学习数据>>上一次同步时间 -> $manualSyncTime")

            } else {
                manualSyncTime = "0"
            }
            // Invalid input only shows a toast, and no download starts.
            if (NetWorkUtil.ipCheck(ipAddress)) {
                // Requests all study data in merge mode, starting from manualSyncTime.
                downloadAndroidScaleLocalMap(
                    ip = ipAddress,
                    port = 8000,
                    exportScale = StudyDataExportSealed.ExportAll,
                    time = manualSyncTime,
                    addScale = StudyDataAddSealed.Merger,
                    doneFun = AndroidDownloadDone(syncAddressTimeMap, ipAddress),
                    failFun = AndroidDownloadFailed(ipAddress),
                )
            } else {
                "请输入正确的Ip地址".shortWarningToast(textSize = 28)
            }
        }
        // Runs after either branch, including after an invalid-address toast, but not after the
        // early return for an inactive device.
        binding.tvSync.hideKeyboard()
    }

}
