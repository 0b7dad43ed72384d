/*
 * Builds an in-memory item search index with one bucket per single-character key (digits 0-9 and
 * letters a-z) and answers text queries from it. initSource first rebuilds baseMap, a per-key
 * TreeMap of items keyed by plu, then copies each bucket into a sorted list in sourceMap.
 * searchKey picks a bucket by the query's first character and narrows it. getWxItemsBySearch
 * routes queries either to searchKey or to a full item-name scan. initSource must run before
 * searches or removals can find anything, and the single shared instance is reached through the
 * holder object.
 */
package com.vallaria.ui.mvvm.search

import android.text.TextUtils
import android.util.Log
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.utils.DictionaryUtil
import cn.calmebex.yoyolib.utils.Pinyin.PinYin4j
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.utils.ext.getOrEmpty
import com.vallaria.yoyodata.utils.ScBaseConfig
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

/**
 * 搜索品名
 *
 */
class SearchManager private constructor() {

    /**
     * Bucket key to sorted item list. searchKey returns these lists directly for one-character
     * queries, and removal replaces them with filtered copies.
     */
    private val sourceMap = ConcurrentHashMap<String, List<YoYoItemInfo>>()
    /**
     * Bucket key to a plu-keyed TreeMap. Duplicate plu values collapse to the last item put, and
     * removal only reads this map, so removed items stay here until the next initSource.
     */
    private val baseMap = ConcurrentHashMap<String, TreeMap<String, YoYoItemInfo>>()

    //数字排序
    private val sortWithNumComparator = SortWithNumComparator()

    //拼音排序
    private val sortWithPinyinComparator = SortWithPinyinComparator()

    /**
     * Without Chinese pinyin support, every item goes into every bucket. Otherwise an item needs a
     * non-empty plu and pinyin, and it joins each bucket whose key its plu or pinyin contains. For
     * example, plu "1203" with pinyin "pg" lands in buckets 0, 1, 2, 3, p and g.
     */
    fun initSource(map: Map<String, YoYoItemInfo>) {
        try {
            val time = Date().time
            //初始化key表
            initBaseMap()
            //重设数据源
            if (sourceMap.isNotEmpty()) sourceMap.clear()

            baseMap.entries.forEach { baseEntry ->
                val key = baseEntry.key
                val value = baseEntry.value
                run {
                    //遍历商品信息
                    map.entries.forEach { mapEntry ->
                        mapEntry.value.run {
                            if (!ScBaseConfig.isChinese2Pinyin) {
                                value[plu] = this//不支持中文拼音，则不需要自定义拼音
                            } else {
                                //判断是否有中文拼音(没有就不添加进列表), 只有PLU码的, 搜不出来.
                                if (pinyin.getOrEmpty().isNotEmpty() && plu.getOrEmpty().isNotEmpty() && (plu.contains(key) || pinyin.contains(key))) {
                                    value[plu] = this
                                }
                            }
                        }
                    }
                    val itemList = mutableListOf<YoYoItemInfo>()
                    value.entries.forEach { treeEntry ->
                        itemList.add(treeEntry.value)
                    }
                    try {
                        // Keys come from initBaseMap and are one character long. Codes 48..57 are
                        // ASCII '0'..'9', so digit buckets use the number comparator and letter
                        // buckets use the pinyin comparator.
                        val keyChar = key.getOrNull(0) ?: '0'
                        if (keyChar.toInt() in 48..57) {
                            itemList.sortWith(sortWithNumComparator.initKey(key))
                        } else {
                            itemList.sortWith(sortWithPinyinComparator.initKey(key))
                        }
                    } catch (e: Exception) {
                        // If sorting throws, the list is still stored, in the TreeMap's plu order.
                        e.printStackTrace()
                    }
                    sourceMap[key] = itemList
                }
            }
            SLogUtils.i("获取key 耗时===  ${Date().time - time} ")
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }

    private fun initBaseMap() {
        try {
            if (baseMap.isNotEmpty()) baseMap.clear()
            // Indices 0-9 give the digit keys, and indices 1-26 plus 96 give 'a'..'z'. Index 1,
            // for example, adds both "1" and "a", for 36 buckets in all.
            for (index in 0 until 27) {
                if (index in 0..9) {
                    baseMap[index.toString()] = TreeMap()
                }
                if (index in 1..26) {
                    baseMap[(index + 96).toChar().toString()] = TreeMap()
                }
            }
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }

    fun searchKey(key: String): List<YoYoItemInfo> {
        val time = System.currentTimeMillis()
        // An empty key falls back to bucket "0". The digit regex matches it, and the empty plu
        // filter keeps that whole bucket. An uppercase first letter has no bucket and returns an
        // empty list.
        val keyChar = key.getOrNull(0) ?: '0'
        val keyList = sourceMap[keyChar.toString()] ?: return emptyList()
        val searchList = mutableListOf<YoYoItemInfo>()
        try {
            //判断是否为数字
            if (Pattern.compile("[0-9]*").matcher(key).matches()) {
                //输入的是一个数字
                if (key.length == 1) {
                    // Returns the stored list itself rather than a copy.
                    return keyList
                }
                //输入的是多个数字
                keyList.filter {
                    // The bucket already holds every plu containing the first digit, so this keeps
                    // only those containing the whole key. For example, "12" searches bucket "1"
                    // for plu values containing "12".
                    it.plu.contains(key)
                }.apply {
                    searchList.addAll(this)
                }
                //只对两个及以上字符才排序
                if (key.length > 1) {
                    searchList.sortWith(sortWithNumComparator.initKey(key))
                }
            } else {
                //非纯数字
                if (key.length == 1) {
                    return keyList
                }
                //多个字符
                keyList.filter {
                    it.pinyin.contains(key)
                }.apply {
                    searchList.addAll(this)
                }
                //只对两个及以上字符才排序
                if (key.length > 1) {
                    searchList.sortWith(sortWithPinyinComparator.initKey(key))
                }
            }
        } catch (e: Exception) {
            // On an exception, whatever was collected before the failure is returned.
            logE(Log.getStackTraceString(e))
        } finally {
            SLogUtils.e("搜索>>获取KEY = $key ; 消耗时间 = ${System.currentTimeMillis() - time}")
        }
        return searchList
    }

    // 获得相关的商品列表
    fun getWxItemsBySearch(key: String): List<YoYoItemInfo> {
        return try {
            if (key.isNotEmpty()) {
                // Digit-only keys, and keys for which PinYin4j.cleanOtherChar gives an empty or
                // null result, use the bucket index. Everything else goes to the name scan.
                if (Pattern.compile("[0-9]*").matcher(key).matches() || TextUtils.isEmpty(PinYin4j.cleanOtherChar(key))) {
                    searchKey(key) //纯拼音、数字
                } else {
                    SLogUtils.e("搜索>>搜索中文 key = $key")
                    getItemsByKeyChar(key) //中文、拼音随便带输入
                }
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
            emptyList()
        }
    }

    /**
     * 获得品名包含key的商品列表
     */
    private fun getItemsByKeyChar(key: String): List<YoYoItemInfo> {
        val itemInfoList = mutableListOf<YoYoItemInfo>()
        try {
            if (key.isEmpty()) return itemInfoList
            // Scans every item from DictionaryUtil rather than the index, keeping the map's
            // iteration order. Matching is a case-sensitive substring test on itemName.
            DictionaryUtil.getInstance().getAllItemInfo().run {
                linkedMapOf<String, YoYoItemInfo>().apply {
                    this@run.entries.forEach { entry ->
                        val item = entry.value
                        if (item.itemName.contains(key)) {
                            put(entry.key, item)
                        }
                    }
                }.entries.forEach { entry ->
                    itemInfoList.add(entry.value)
                }
            }
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
        return itemInfoList
    }

    private fun removeItemInfoList(itemInfoList: List<String>?) {
        try {
            if (itemInfoList.isNullOrEmpty()) return
            val itemList = mutableListOf<YoYoItemInfo>()
            // An item sits in several buckets, so it can be collected once per bucket. Each remove
            // call drops at most one equal element from a list.
            baseMap.entries.forEach { baseEntry ->
                val itemMap = baseEntry.value
                itemInfoList.forEach { plu ->
                    itemMap[plu]?.apply {
                        itemList.add(this)
                    }
                }
            }

            // Each list is replaced with a filtered copy, so lists already handed out by searchKey
            // keep their old contents.
            sourceMap.entries.forEach { entry ->
                val keyList = entry.value.toMutableList()
                itemList.forEach { item ->
                    keyList.remove(item)
                }
                sourceMap[entry.key] = keyList
            }
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }

    /**
     * Reduces the items to their plu codes, because removal looks items up in baseMap by plu.
     */
    fun removeYoYoItemInfoList(itemInfoList: List<YoYoItemInfo>?) {
        try {
            if (itemInfoList.isNullOrEmpty()) return
            val plus = mutableListOf<String>()
            itemInfoList.forEach {
                plus.add(it.plu)
            }
            removeItemInfoList(plus)
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }

    companion object {
        /**
         * The nested holder object is initialised on first access, which creates the single
         * instance lazily.
         */
        val instance = SearchManagerHolder.holder
    }

    private object SearchManagerHolder {
        val holder = SearchManager()
    }
}
