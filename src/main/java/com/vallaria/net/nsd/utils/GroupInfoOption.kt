package com.vallaria.net.nsd.utils

import com.vallaria.yoyodata.sp.nsdGroupKey
import com.vallaria.yoyodata.utils.ScBaseConfig

/**
 * The LAN sync groups of this scale, read from its files on first use.
 */
object GroupInfoOption {
    private val data: GroupInfoData by lazy {
        GroupInfoData(ScBaseConfig.SERVICE_TYPE, ScBaseConfig.DOMAIN, nsdGroupKey).apply {
            readGroupInfoFromFile()
            readLastUpdateTimeFromFile()
        }
    }

    @JvmStatic
    fun getMdnsGroupInfoData(): GroupInfoData = data.also { it.groupKey = nsdGroupKey }
}
