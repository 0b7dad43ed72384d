package com.vallaria.ui.mvvm.search

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo

/**
 * Orders pinyin search hits: the earlier the key stands in the pinyin the better, then the shorter name.
 */
class SortWithPinyinComparator : Comparator<YoYoItemInfo> {
    private var key = ""

    fun initKey(key: String): SortWithPinyinComparator {
        this.key = key
        return this
    }

    override fun compare(o1: YoYoItemInfo, o2: YoYoItemInfo): Int {
        val i1 = o1.pinyin.orEmpty().indexOf(key).let { if (it < 0) Int.MAX_VALUE else it }
        val i2 = o2.pinyin.orEmpty().indexOf(key).let { if (it < 0) Int.MAX_VALUE else it }
        return if (i1 != i2) i1.compareTo(i2) else o1.itemName.orEmpty().length.compareTo(o2.itemName.orEmpty().length)
    }
}
