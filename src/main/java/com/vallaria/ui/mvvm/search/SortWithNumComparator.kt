package com.vallaria.ui.mvvm.search

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo

/**
 * Orders PLU search hits: the earlier the key stands in the PLU the better (a PLU starting with it first),
 * then the shorter PLU.
 */
class SortWithNumComparator : Comparator<YoYoItemInfo> {
    private var key = ""

    fun initKey(key: String): SortWithNumComparator {
        this.key = key
        return this
    }

    override fun compare(o1: YoYoItemInfo, o2: YoYoItemInfo): Int {
        val i1 = o1.plu.orEmpty().indexOf(key).let { if (it < 0) Int.MAX_VALUE else it }
        val i2 = o2.plu.orEmpty().indexOf(key).let { if (it < 0) Int.MAX_VALUE else it }
        return if (i1 != i2) i1.compareTo(i2) else o1.plu.orEmpty().length.compareTo(o2.plu.orEmpty().length)
    }
}
