package com.vallaria.net.nsd.utils

import com.vallaria.net.nsd.bean.HostInfo

/**
 * Online scales first, then the most recently seen.
 */
class HostInfoComparator : Comparator<HostInfo> {
    override fun compare(o1: HostInfo, o2: HostInfo): Int =
        if (o1.online != o2.online) (if (o1.online) -1 else 1) else o2.latestOnlineTime.compareTo(o1.latestOnlineTime)
}
