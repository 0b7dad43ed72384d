package com.vallaria.net.nsd.utils

import com.vallaria.net.nsd.bean.HostInfo

/**
 * Takes in the scales that announce themselves on the LAN.
 */
class CacheHostInfo private constructor() {

    /** Records [hostInfo] in its group and keeps the groups on file. */
    fun set(hostInfo: HostInfo) {
        val data = GroupInfoOption.getMdnsGroupInfoData()
        data.setGroupInfo(hostInfo)
        data.writeGroupInfoToFile()
    }

    companion object {
        private val holder by lazy { CacheHostInfo() }

        @JvmStatic
        fun getInstance(): CacheHostInfo = holder
    }
}
