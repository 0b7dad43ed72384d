/*
 * Holds items in a process-wide dictionary keyed by plu, backed by a ConcurrentHashMap. Bulk loads
 * go through addAll, which stores each item, optionally computes its pinyin, and then pushes the
 * whole map to SearchManager when ScBaseConfig.isInitSearchKey is set. Searches are answered by
 * SearchManager, with an optional result cap. Plu lookups and removals work on the map directly.
 */
package cn.calmebex.yoyolib.utils

import android.util.Log

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.utils.Pinyin.PinYin4j

import com.vallaria.ui.mvvm.search.SearchManager
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyodata.utils.ScBaseConfig

import java.util.concurrent.ConcurrentHashMap

/**
 * 商品字典，按 plu 缓存商品信息
 */
class DictionaryUtil private constructor() {

    private val map: MutableMap<String, YoYoItemInfo> = ConcurrentHashMap()

    /**
     * Double-checked locking on a volatile field; the getter assigns before returning, so
     * getInstance's !! always sees an instance.
     */
    companion object {
        @Volatile
        @get:JvmName("lazyInstance")
        private var instance: DictionaryUtil? = null
            get() {
                if (field == null) {
                    synchronized(this) {
                        if (field == null) field = DictionaryUtil()
                    }
                }
                return field
            }

        @JvmStatic
        fun getInstance() = instance!!
    }

    /**
     * -1 means no cap. Any positive value truncates search results, for example 50 hits with size
     * 20 returns the first 20.
     */
    private var searchSize = -1

    fun setSearchSize(size: Int) {
        searchSize = size
    }

    /**
     * Returns the backing map itself, not a copy, so callers see later additions and removals.
     */
    fun getAllItemInfo(): Map<String, YoYoItemInfo> = map

    fun addAll(isChinese2Pinyin: Boolean, tempLis: List<YoYoItemInfo?>?) {
        logI("传秤>>开始添加数据,size = ${tempLis?.size}, isChinese2Pinyin = $isChinese2Pinyin")
        if (!tempLis.isNullOrEmpty()) {
            try {
                // An exception stops the rest of the batch, but initKeyPool still runs with
                // whatever was stored so far.
                for (temp in tempLis) {
                    updateItem(isChinese2Pinyin, temp)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initKeyPool()
        logI("传秤>>添加数据结束,size= ${map.size}")

    }

    /**
     * An existing entry is updated in place for the listed fields only, so its other fields, such
     * as pinyin, are kept. The search source is not refreshed here.
     */
    fun addItem(temp: YoYoItemInfo?) {
        if (temp != null) {
            val get = map[temp.plu]
            if (get == null) {
                map[temp.plu] = temp
            } else {
                get.itemCode = temp.itemCode
                get.plu = temp.plu
                get.itemName = temp.itemName
                get.unitPrice = temp.unitPrice
                get.isLock = temp.isLock
                get.isOn = temp.isOn
                get.unitType = temp.unitType
                map[temp.plu] = get
            }
        }
    }

    /**
     * The incoming object replaces any existing entry outright; its pinyin is filled in after
     * insertion, on the same instance.
     */
    fun updateItem(isChinese2Pinyin: Boolean = false, temp: YoYoItemInfo?) {
        if (temp != null) {
            map[temp.plu] = temp
            if (isChinese2Pinyin && temp.itemName.isNotEmpty()) {
                temp.pinyin = pinYin4j.getPinyinSplitWithDot(temp.itemName, ";")
            }
        }
    }


    private val pinYin4j = PinYin4j()

    /**
     *  添加搜索源
     */
    fun initKeyPool() {
        try {
            if (ScBaseConfig.isInitSearchKey) {
                SearchManager.instance.initSource(map)
            }
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }

    fun getItemsBySearch(key: String): List<YoYoItemInfo> {
        var list = SearchManager.instance.searchKey(key)
        if (searchSize > 0) {
            // subList returns a view of the search result, capped at searchSize elements.
            list = list.subList(0, list.size.coerceAtMost(searchSize))
        }
        return list
    }

    fun getWxItemsBySearch(key: String): List<YoYoItemInfo> {
        return SearchManager.instance.getWxItemsBySearch(key)
    }

    fun findItemInfoByPlu(plu: String): YoYoItemInfo? {
        if (plu.isEmpty()) {
            return null
        }
        if (map.isNotEmpty()) {
            return map[plu]
        }
        return null
    }

    fun removeData(plu: String) {
        map.remove(plu)
    }

    /**
     * Items are removed from the search source before the map, whereas removeData(plu) alone
     * leaves SearchManager untouched.
     */
    fun removeData(list: List<YoYoItemInfo>) {
        SearchManager.instance.removeYoYoItemInfoList(list)
        for (temp in list) {
            removeData(temp.plu)
        }
    }

    fun getTransDataSize(): Int {
        return map.size
    }

    /**
     * Only the map is cleared; the search source keeps its entries until initKeyPool runs again.
     */
    fun clean() {
        map.clear()
    }

}
