/*
 * Keeps an in-memory registry of discovered hosts, keyed first by group key and then by instance
 * name. The configured group's slice and the per-instance update times are saved as JSON through
 * preference getters and setters. readGroupInfoFromFile loads stored hosts of the configured
 * groupKey. setGroupInfo merges each incoming HostInfo, using groupUpdateAt to settle conflicting
 * membership, and the delete and online methods prune or flag entries. writeGroupInfoToFile saves
 * only the configured group, and groupInfoHeartbeatRequest passes a snapshot of it to
 * groupInfoHeartbeat on an IO coroutine.
 */
package com.vallaria.net.nsd.utils

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.vallaria.net.nsd.bean.HostInfo
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.log.logD
import com.vallaria.yoyobase.utils.ext.getOrDefault
import com.vallaria.yoyobase.utils.ext.getOrEmpty
import com.vallaria.yoyodata.sp.getNsdGroupName
import com.vallaria.yoyodata.sp.getNsdGroupUpdateAt
import com.vallaria.yoyodata.sp.getNsdGroupUpdateAtListJson
import com.vallaria.yoyodata.sp.getScaleGroupListJson
import com.vallaria.yoyodata.sp.setNsdGroupName
import com.vallaria.yoyodata.sp.setNsdGroupUpdateAt
import com.vallaria.yoyodata.sp.setNsdGroupUpdateAtListJson
import com.vallaria.yoyodata.sp.setScaleGroupListJson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * service and domain are stamped onto every host loaded from storage, and groupKey selects which
 * group is loaded, saved and sent in heartbeats.
 */
class GroupInfoData(var service:String?, var domain:String?,var groupKey:String?) {
    /**
     * Outer key is a group key and inner key is an instance name; it stays null until makeData
     * runs.
     */
    var map: ConcurrentHashMap<String, ConcurrentHashMap<String, HostInfo>>? = null

    /**
     * 上次分组同步时间
     */
    var mUpdateStudyTime: ConcurrentHashMap<String, Long>? = null

    /**
     * Connect and read timeouts are both 30 seconds; the client is internal so other code in the
     * module can use it.
     */
    internal val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(30000L, TimeUnit.MILLISECONDS)
        .readTimeout(30000L, TimeUnit.MILLISECONDS).build()

    /**
     * The outer map is created even for an empty key, so callers can count on map being non-null
     * afterwards; an existing inner map is kept, never replaced.
     */
    private fun makeData(groupKey: String) {//保证最外层容器存在
        if (map == null) {
            map = ConcurrentHashMap()
        }
        if (groupKey.isEmpty()) {
            SLogUtils.i("自动同步>>groupKey为空,终止初始化data字段的空间")
            return
        }

        var groupInfo = map?.get(groupKey)
        groupInfo = groupInfo ?: ConcurrentHashMap()//保证设备信息容器存在
        map?.put(groupKey, groupInfo)
    }

    /**
     * 获取本地所有的扫码仪分组信息
     */
    fun readGroupInfoFromFile() {
        if (groupKey.isNullOrEmpty()) {
            SLogUtils.i("自动同步>>groupKey为空,终止文件中读取分组信息")
            return
        }
        makeData(groupKey.getOrEmpty())
        val groupJson = getScaleGroupListJson()
        if (groupJson.isEmpty()) {
            SLogUtils.i("自动同步>>groupKey: json为null,终止文件读取")
            return
        }
        // The TypeToken keeps the generic map type, which Gson needs to build HostInfo values
        // instead of plain maps.
        var tempMap: ConcurrentHashMap<String, HostInfo>?
        try {
            val typeToken: TypeToken<*> = object : TypeToken<ConcurrentHashMap<String, HostInfo>>() {}
            tempMap = GsonUtils.getGson().fromJson<ConcurrentHashMap<String, HostInfo>>(groupJson, typeToken.type)
        } catch (e: Exception) {
            SLogUtils.i("自动同步>>groupKey: ${Log.getStackTraceString(e)}")
            return
        }
        // Stored hosts are merged into the existing inner map rather than replacing it, so
        // in-memory entries under other instance keys survive.
        tempMap ?: return
        // 筛选(删除其他Group的instance)
        val tempFilterMap: Map<String, HostInfo> = tempMap.filter {
            // The stored JSON may hold hosts of other groups; only those whose own groupKey equals
            // the configured key are loaded.
            it.value.groupKey == groupKey
        }
        // 刷新离线状态(上次在线时间大于1月的扫码仪)
        tempFilterMap.forEach {
            val hostInfo = it.value.apply {
                this.service = this@GroupInfoData.service
                this.domain = this@GroupInfoData.domain
                // The limit is 30 days, or 2,592,000,000 ms. A host last seen 31 days ago is
                // marked offline, and a host with no latestOnlineTime counts as seen at 0, so it
                // is marked offline too.
                if (System.currentTimeMillis() - latestOnlineTime.getOrDefault(0L) > (1000L * 3600 * 24 * 30)) {// 1月
                    this.online = false//刷新离线
                }
            }
            val groupInfo: ConcurrentHashMap<String, HostInfo> = map?.get(groupKey.getOrEmpty()) ?: ConcurrentHashMap()
            groupInfo[it.key] = hostInfo
            val tempMap = map
            if (tempMap != null) {
                tempMap[groupKey.getOrEmpty()] = groupInfo
            }
        }
        SLogUtils.i("自动同步>>groupKey: 从文件中读取分组信息:(${GsonUtils.toJson(map)})")
    }

    /**
     * 将本地所有的扫码仪分组信息写入文件
     */
    fun writeGroupInfoToFile() {
        // The local copy lets the null check smart-cast, since groupKey is a mutable property.
        val tempGroupKey = groupKey
        if (tempGroupKey.isNullOrEmpty()) {
            SLogUtils.i("自动同步>>groupKey为空,终止分组信息写入文件")
            return
        }
        makeData(groupKey.getOrEmpty())
        val tempMap = map?.get(tempGroupKey)
        // When the group is missing or empty, nothing is written and the stored JSON stays as it
        // was.
        if (tempMap.isNullOrEmpty()) {
            SLogUtils.i("自动同步>>groupKey: json为null,终止文件保存")
            return
        }
        val groupJson = GsonUtils.getGson().toJson(tempMap)
        setScaleGroupListJson(groupJson)
    }

    /**
     * 读取分组更新时间
     */
    fun readLastUpdateTimeFromFile() {
        // An empty stored string yields a fresh empty map; otherwise the stored JSON is parsed
        // into instance-to-time entries.
        mUpdateStudyTime = if (getNsdGroupUpdateAtListJson().isNotEmpty()) {
            val typeToken: TypeToken<*> = object : TypeToken<ConcurrentHashMap<String, Long>>() {}
            GsonUtils.getGson().fromJson<ConcurrentHashMap<String, Long>>(
                getNsdGroupUpdateAtListJson(),
                typeToken.type
            )
        } else {
            ConcurrentHashMap()
        }
    }

    private fun writeLastUpdateTimeToFile() {
        val groupJson = GsonUtils.getGson().toJson(mUpdateStudyTime)
        setNsdGroupUpdateAtListJson(groupJson)
    }

    /**
     * The removal is only in memory; it reaches storage on the next addLastUpdateTime call, which
     * writes the whole map.
     */
    internal fun removeLastUpdateTime(instance: String) {
        if (mUpdateStudyTime?.containsKey(instance).getOrDefault() == true) {
            mUpdateStudyTime?.remove(instance)
        }
    }

    /**
     * Until readLastUpdateTimeFromFile has created mUpdateStudyTime, the put does nothing, yet the
     * write below still runs.
     */
    fun addLastUpdateTime(instance: String, time: Long) {
        if (mUpdateStudyTime?.containsKey(instance).getOrDefault() == true) {
            mUpdateStudyTime?.put(instance, time)
        } else {
            mUpdateStudyTime?.put(instance, time)
        }
        writeLastUpdateTimeToFile()
    }

    /**
     * A copy is returned, so callers cannot change the shared timestamp map.
     */
    fun getLastUpdateTime() : Map<String,Long> {
        val result = mutableMapOf<String,Long>()
        mUpdateStudyTime?.forEach {
            result[it.key] = it.value
        }
        return result
    }

    /**
     * The first group in iteration order that holds the instance wins; setGroupInfo normally keeps
     * each instance in a single group.
     */
    fun findHostInfo(instance: String): HostInfo? {
        if (this.map.isNullOrEmpty()) {
            return null
        }
        try {
            map?.forEach { (_, hostInfoMap) ->
                if (hostInfoMap[instance] == null) {
                    //跳过
                } else {
                    return hostInfoMap[instance]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 创建或更新(Group中) 1台扫码仪信息
     */
    fun setGroupInfo(hostInfo: HostInfo) {
        //如果hostInfo分组信息为空(删除掉其他分组下的instance),返回(退出)
        val tempGroupKey = hostInfo.groupKey
        // A host reporting no group is removed from every group instead of being stored.
        if (tempGroupKey.isNullOrEmpty()) {
            deleteGroupInfo(hostInfo.instance.getOrEmpty())
            return
        }
        if (hostInfo.instance.getOrEmpty().isEmpty()) {//没有唯一表示,返回(退出)
            return
        }
        makeData(tempGroupKey)//创建分组数据
        //检查最新分组名称 时间
        val newGroupUpdateAt: Long = hostInfo.groupUpdateAt.getOrDefault(0L)
        // For the configured group, the locally stored group time decides. A newer incoming time
        // wins both time and name, and an equal time still lets the incoming name replace the
        // local one. An older time rewrites the incoming host: local time 100 and incoming 90
        // leave hostInfo with time 100 and the local name.
        if (tempGroupKey == groupKey) {
            SLogUtils.i("自动同步>>groupKey:本地groupName:(${getNsdGroupName()}),新名称:(${hostInfo.groupName}),原(${getNsdGroupUpdateAt()}),新(${hostInfo.groupUpdateAt})")
            if (newGroupUpdateAt > getNsdGroupUpdateAt()) {//更新时间大于本地更新时间
                setNsdGroupUpdateAt(hostInfo.groupUpdateAt.getOrDefault(0L))//更新分组最新时间
                if (hostInfo.groupName != getNsdGroupName()) {//分组名称不同,更新
                    setNsdGroupName(hostInfo.groupName.getOrEmpty())//保持分组名称最新
                }
            } else if (newGroupUpdateAt == getNsdGroupUpdateAt()) {//更新时间相同
                if (hostInfo.groupName != getNsdGroupName()) {//分组名称不同,更新
                    setNsdGroupName(hostInfo.groupName.getOrEmpty())//保持分组名称最新
                }
            } else {//分组信息较旧
                hostInfo.groupUpdateAt = getNsdGroupUpdateAt()//更新分组时间为本地
                hostInfo.groupName = getNsdGroupName()//更新分组名称为本地
            }
        } else {
            //从每个分组查找传入nsdInstance的info
            var tempNsdInstanceInfo: HostInfo? = null
            // For another group, the stored copy with the highest groupUpdateAt is found. Because
            // updateAt starts at 0, copies with time 0 or none are never picked. If the picked
            // copy is newer, the update is dropped: stored 200 against incoming 150 returns here.
            var updateAt: Long = 0
            map?.forEach { (nsdGroupKey, _) ->
                val tempInfo: HostInfo? = map?.get(nsdGroupKey)?.get(hostInfo.instance.getOrEmpty())
                if (tempInfo == null) {
                    //跳过
                } else {
                    val tempGroupUpdateAt: Long =
                        tempInfo.groupUpdateAt.getOrDefault(-1L)//其分组信息最新更新时间
                    if (tempGroupUpdateAt > updateAt) {
                        updateAt = tempGroupUpdateAt
                        tempNsdInstanceInfo = tempInfo
                    }
                }
            }
            if (tempNsdInstanceInfo == null) {
                //跳过
            } else if (tempNsdInstanceInfo?.groupUpdateAt.getOrDefault(0L) > newGroupUpdateAt) {
                return//已有信息更新,保持
            }
        }
        //移除其他分组(的instance)
        val info: ConcurrentHashMap<String, HostInfo> = map?.get(tempGroupKey) ?: ConcurrentHashMap()//没有自动创建
        this.map?.forEach {
            val info = this.map?.get(it.key)
            info?.remove(hostInfo.instance.getOrEmpty())//将此instance从以往的分组中移除
        }
        info[hostInfo.instance.getOrEmpty()] = hostInfo
        // Every host in the group takes the incoming name and time, so one newer announcement
        // relabels the whole group.
        info.forEach {
            it.value.apply {
                groupName = hostInfo.groupName.getOrEmpty()
                groupUpdateAt = hostInfo.groupUpdateAt.getOrDefault(0L)//组内每台扫码仪保持统一的分组更新时间
            }
        }
        map?.put(tempGroupKey, info)
    }

    /**
     * 更新分组名称,更新时间
     */
    fun updateGroupBaseInfo(groupKey: String, nsdGroupName: String, updateGroupAt: Long) {
        // An unknown group is ignored, and nothing is written to storage.
        val info: ConcurrentHashMap<String, HostInfo> = map?.get(groupKey) ?: return
        info.forEach {
            it.value.apply {
                groupName = nsdGroupName
                groupUpdateAt = updateGroupAt
            }
        }
        map?.put(groupKey, info)
    }

    /**
     * With no keys given, every group is included; each list holds the same HostInfo objects that
     * are in the map.
     */
    fun getGroupInfo(vararg groupKeys: String): Map<String, List<HostInfo>> {
        val result = mutableMapOf<String, MutableList<HostInfo>>()
        map?.forEach { (mapKey, infoMap) ->
            //map(group容器)
            if (groupKeys.isNotEmpty()) {//传入了指定的分组
                if (groupKeys.contains(mapKey)) {//map指定
                    result[mapKey] = mutableListOf()
                }
            } else {
                result[mapKey] = mutableListOf()
            }
            if (result.containsKey(mapKey)) {//最初创建了
                infoMap.forEach { (key, value) ->
                    //map(为了创建了的group容器添加value)
                    result[mapKey]?.add(value)
                }
                result[mapKey]?.sortedWith(HostInfoComparator())//排序
            }
        }
        return result
    }

    /**
     * Synchronized on this object together with the two-argument overload; the other mutators take
     * no lock.
     */
    @Synchronized
    /**
     * 删除所有组的此扫码仪信息
     */
    fun deleteGroupInfo(nsdInstance: String) {
        SLogUtils.i("自动同步>>groupKey:从群组中删除指定的nsdInstance($nsdInstance)")
        try {
            if (map.isNullOrEmpty() || nsdInstance.isEmpty()) return//前置条件
            var needRemoveGroup: MutableList<String> = mutableListOf()
            map?.forEach { (nsdGroupKey, infoMap) ->
                //遍历分组
                //移除全部存在此扫码仪的分组信息
                infoMap.forEach { (nsdInstance1, instanceInfo) ->
                    if (nsdInstance1 == nsdInstance) {
                        infoMap.remove(nsdInstance1)
                        return@forEach
                    }
                }
                //移除全部Group下无信息的nsdGroupKey
                if (infoMap.isEmpty()) {
                    // Groups left empty are collected and removed only after the loop ends, not
                    // during iteration.
                    needRemoveGroup.add(nsdGroupKey)
                }
            }
            //删除group
            if (needRemoveGroup.isNotEmpty()) {
                needRemoveGroup.forEach {
                    val group = map?.remove(it) ?: ConcurrentHashMap()
                    // A group that gained hosts after it was collected is put back instead of
                    // being dropped.
                    if (group.isNotEmpty()) {
                        group.remove(it)
                        map?.put(it, group)//组内仍有信息,放回
                    }
                }
            }
        } catch (e: Exception) {
            SLogUtils.i("自动同步>>groupKey:(${Log.getStackTraceString(e)})")
        }
    }

    @Synchronized
    /**
     * 只在某分组中删除指定 扫码仪信息
     */
    fun deleteGroupInfo(nsdGroupKey: String, nsdInstance: String) {
        SLogUtils.i("自动同步>>groupKey:删除指定的分组($nsdGroupKey)")
        if (nsdGroupKey.isEmpty()) return//前置条件
        val group: ConcurrentHashMap<String, HostInfo> =
            map?.get(nsdGroupKey) ?: return
        try {
            group.forEach { (nsdInstance1, _) ->
                //遍历分组下的扫码仪容器,查找指定扫码仪 移除(分组中的instance)
                if (nsdInstance1 == nsdInstance) {
                    SLogUtils.i("自动同步>>groupKey:删除hostInfo:(${GsonUtils.toJson(group.remove(nsdInstance1))})")
                    // The return leaves the whole function after the first match, since the
                    // instance key is unique within the group.
                    return
                }
            }
        } catch (e: Exception) {
            SLogUtils.i("自动同步>>groupKey:(${Log.getStackTraceString(e)})")
        }
    }

    /**
     * 根据分组Key,删除此分组的全部扫码仪信息
     */
    fun deleteGroupInfo(groupKeys: List<String>) {
        // Each key is trimmed and blank ones are skipped. The whole group is dropped, while the
        // stored update times stay untouched.
        groupKeys.forEach {
            val groupKey = it.trim()
            SLogUtils.i("自动同步>>groupKey:删除指定的分组($groupKey)")
            if (groupKey.isNullOrEmpty()) {
                return@forEach
            }
            map?.remove(groupKey.getOrEmpty())
        }
    }

    internal fun deleteInstanceInfo(groupKey: String, vararg instances: String) {
        if (map?.containsKey(groupKey).getOrDefault() == false) {//防空值
            return
        }
        instances.forEach {
            map?.get(groupKey)?.remove(it)
        }
        // A group emptied by this removal is dropped, so empty groups do not linger.
        if (map?.get(groupKey).isNullOrEmpty()) {
            map?.remove(groupKey)//防空值
        }
    }

    /**
     * 更新在线状态
     */
    fun updateInstanceOnline(groupKey: String, online: Boolean, vararg instances: String) {
        // Only hosts already present are flagged; unknown instances are skipped, and nothing is
        // persisted.
        if (map?.containsKey(groupKey).getOrDefault() == false) {//防空值
            return
        }
        instances.forEach {
            if (map?.containsKey(groupKey).getOrDefault() == true) {//防空值
                map?.get(groupKey)?.get(it)?.online = online
            }
        }
    }

    /**
     * 分组信息 心跳请求
     */
    fun groupInfoHeartbeatRequest() {
        // The local copy shadows the property so the null check smart-casts.
        val groupKey = groupKey
        if (groupKey.isNullOrEmpty()) {
            logD("自动同步>>groupKey为空")
            return
        }
        val hostInfoMap = getGroupInfo(groupKey.getOrEmpty())
        SLogUtils.i("自动同步>>分组信息心跳请求(${GsonUtils.toJson(hostInfoMap)})")
        if (hostInfoMap.isEmpty() || hostInfoMap[groupKey].isNullOrEmpty()) {
            logD("自动同步>>无设备信息")
        } else {
            // A new scope is created on each call and not kept, so this method returns before the
            // heartbeat runs.
            CoroutineScope(Dispatchers.IO).launch {
                groupInfoHeartbeat(hostInfoMap, this@GroupInfoData)
            }
        }
    }
}
