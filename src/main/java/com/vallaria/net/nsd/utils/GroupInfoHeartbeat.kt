/*
 * Probes the hosts of every group one after another on the calling thread, with blocking requests
 * on GroupInfoData's client. It records each result in data and writes the groups to file once, at
 * the end.
 */
package com.vallaria.net.nsd.utils

import com.vallaria.net.nsd.bean.HostInfo
import com.vallaria.yoyobase.log.SLogUtils
import okhttp3.Request

/**
 * Asks each scale of the groups whether it is still in the group (http://ip:port/heartbeat/<groupKey>) and
 * records which answer.
 */
fun groupInfoHeartbeat(hostInfoMap: Map<String, List<HostInfo>>, data: GroupInfoData) {
    hostInfoMap.forEach { (groupKey, hosts) ->
        hosts.forEach { host ->
            val ip = host.ipv4?.firstOrNull() ?: return@forEach
            // Any failure, including a timeout or a malformed url, counts as offline; only HTTP
            // 200 counts as online.
            val online = try {
                val request = Request.Builder().url("http://$ip:${host.port}/heartbeat/$groupKey").build()
                data.client.newCall(request).execute().use { it.code == 200 }
            } catch (e: Exception) {
                false
            }
            SLogUtils.i("自动同步>>心跳>>${host.instance} ($ip) online = $online")
            data.updateInstanceOnline(groupKey, online, host.instance.orEmpty())
            if (online) {
                host.latestOnlineTime = System.currentTimeMillis()
            }
        }
    }
    data.writeGroupInfoToFile()
}
