package cn.calmebex.yoyolib.utils

import android.content.Context
import cn.calmebex.yoyolib.core.aidl.YoYoAidlUtil
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.libs.enums.SetStudyModeType
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.vallaria.net.http.CommonHttpService
import com.vallaria.net.nsd.utils.GroupInfoOption
import com.vallaria.net.webserver.bean.DataSyncInfo
import com.vallaria.ui.bean.dto.ActivateInfoDto
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.RxTimer
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyobase.utils.TimeDateUtils
import com.vallaria.yoyodata.constants.ReplyCode
import com.vallaria.yoyodata.sealeds.StudyDataAddSealed
import com.vallaria.yoyodata.sealeds.StudyDataExportSealed
import com.vallaria.yoyodata.sp.aiMode
import com.vallaria.yoyodata.sp.customizedLogoName
import com.vallaria.yoyodata.sp.nsdGroupKey
import com.vallaria.yoyonet.bean.info.ErrorInfo
import com.vallaria.yoyonet.cloud.qiniu.QiNiuManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

/*
 * The SDK's shared operations: activation status from the cloud, study data export and LAN sync, engine
 * versions.
 */

private const val PART_COMM = 0
private const val PART_COMM_SUB = 1
private const val PART_MAP_RULE = 2

/** Version of the recognition engine library. */
val commSoVersion: String
    get() = YoYoAidlUtil.getInstance().engineVersion(PART_COMM)

val commSoSubVersion: String
    get() = YoYoAidlUtil.getInstance().engineVersion(PART_COMM_SUB)

/** Version of the map-rule library; scales sync study data only between equal versions. */
val mapRuleSoVersion: String
    get() = YoYoAidlUtil.getInstance().engineVersion(PART_MAP_RULE)

/**
 * Asks the cloud for this device's activation. An answer updates the stored activation (which opens the
 * recognition gate); "not activated" clears it. [onOk] or [onErr] follows.
 */
fun getDeviceInfo(onOk: (ActivateInfoDto) -> Unit, onErr: (ErrorInfo) -> Unit, waitingForActivate: Boolean) {
    CommonHttpService.getInstance().getDeviceInfo(waitingForActivate, { dto ->
        try {
            updateActivateStatus(dto)
        } catch (e: Exception) {
            logE("激活状态>>更新失败 ${e.message}")
        }
        onOk(dto)
    }, { error ->
        if (error.code == ReplyCode.ErrNotActivate.code) {
            cleanActivateStatus()
            YoyoFileUtils.clearSnMapFile(ReplyCode.ErrNotActivate)
        }
        onErr(error)
    })
}

/**
 * Runs a study-data operation of the engine; the result is the engine's status (0 success, 7 nothing to
 * export).
 */
@JvmOverloads
fun setMapDataManager(type: SetStudyModeType, path: String, time: Long = System.currentTimeMillis()): Int =
    YoYoAidlUtil.getInstance().setMapDataManager(type, path, time)

/** Sends changed items to the engine and keeps them in the PLU data file; the engine's status. */
fun updateLocalDataSyncSo(map: Map<String, YoYoItemInfo>): Int {
    val status = YoYoAidlUtil.getInstance().skuSyncMapRule(map.values.toList(), "")
    YoyoFileUtils.writeData(PathConstant.dataPath, DictionaryUtil.getInstance().getAllItemInfo())
    return status
}

private val heartbeatTimer = RxTimer()

/** Starts the LAN group heartbeat of the scales that share study data. */
fun openAutoSync(context: Context) {
    logI("自动同步>>开启 ${context.packageName}")
    heartbeatTimer.interval(30_000L) { GroupInfoOption.getMdnsGroupInfoData().groupInfoHeartbeatRequest() }
}

fun closeAutoSync() {
    heartbeatTimer.cancel()
}

/**
 * Exports the whole study data, zipped, to the cloud storage (once a day); [onOk]/[onErr] follow.
 */
fun exportStudyData(onOk: (() -> Unit)?, onErr: ((String) -> Unit)?) {
    ThreadManager.getExecutorService().execute {
        val time = System.currentTimeMillis()
        val dir = File(PathConstant.pathSkuExport, time.toString())
        val zip = File(PathConstant.pathSkuExport, "$time.zip")
        try {
            val status = setMapDataManager(SetStudyModeType.EXPORT, dir.absolutePath, 0L)
            val files = dir.listFiles()?.map { it.absolutePath } ?: emptyList()
            if (status != 0 || files.isEmpty() || !MyZipUtils.zipFiles(files, zip)) {
                logE("学习数据>>导出失败 status = $status")
                onErr?.invoke("导出失败")
                return@execute
            }
            val date = TimeDateUtils.getInstance().getDateFormat("yyyyMMdd", time)
            QiNiuManager.instance.uploadZipFile(zip.absolutePath, "studydata/$date/${zip.name}") { code, msg, _ ->
                zip.delete()
                if (code == 0) {
                    SPUtils.getInstance().put("isDay", date)
                    SPUtils.getInstance().put("isDayFirst", false)
                    onOk?.invoke()
                } else {
                    onErr?.invoke(msg)
                }
            }
        } catch (e: Exception) {
            logE("学习数据>>导出失败 ${e.message}")
            onErr?.invoke(e.message.orEmpty())
        } finally {
            dir.deleteRecursively()
        }
    }
}

private val lanClient: OkHttpClient by lazy {
    OkHttpClient.Builder().connectTimeout(30_000L, TimeUnit.MILLISECONDS).readTimeout(60_000L, TimeUnit.MILLISECONDS).build()
}

/**
 * Fetches study data from another Android scale's sync service (http://ip:port/sync) and loads it: merged,
 * or replacing the local data for StudyDataAddSealed.Replace. [doneFun] gets the scale's export time.
 */
fun downloadAndroidScaleLocalMap(
    ip: String,
    port: Int,
    exportScale: StudyDataExportSealed,
    time: String,
    addScale: StudyDataAddSealed,
    doneFun: (String) -> Unit,
    failFun: (ErrorInfo) -> Unit
) {
    downloadScaleMap(ip, port, exportScale.type, time, addScale, doneFun, failFun)
}

/**
 * Fetches study data from a Windows scale's sync service, the same way, always merging.
 */
fun downloadWinScaleLocalMap(
    ip: String,
    port: Int,
    exportType: Int,
    time: String,
    doneFun: (String) -> Unit,
    failFun: (ErrorInfo) -> Unit
) {
    downloadScaleMap(ip, port, exportType, time, StudyDataAddSealed.Merger, doneFun, failFun)
}

private fun downloadScaleMap(
    ip: String,
    port: Int,
    mode: Int,
    time: String,
    addScale: StudyDataAddSealed,
    doneFun: (String) -> Unit,
    failFun: (ErrorInfo) -> Unit
) {
    ThreadManager.getExecutorService().execute {
        val stamp = System.currentTimeMillis()
        val zip = File(PathConstant.pathSkuAdd, "$stamp.zip")
        val dir = File(PathConstant.pathSkuAdd, stamp.toString())
        val backup = File(PathConstant.pathSkuAdd, "${stamp}_bak")
        try {
            val info = DataSyncInfo(aiMode, mapRuleSoVersion, nsdGroupKey, mode, time.toLongOrNull() ?: 0L)
            val request = Request.Builder()
                .url("http://$ip:$port/sync")
                .post(Gson().toJson(info).toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            lanClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    failFun(ErrorInfo(response.body?.string().orEmpty().ifEmpty { "同步失败" }, response.code))
                    return@execute
                }
                zip.parentFile?.mkdirs()
                zip.writeBytes(response.body?.bytes() ?: ByteArray(0))
                val md5 = response.header("Content-MD5").orEmpty()
                if (md5.isNotEmpty() && md5 != MD5Util.digestFileMd5(zip)) {
                    failFun(ErrorInfo("文件校验失败", ReplyCode.ErrParams.code))
                    return@execute
                }
                ZipUtils.unzipFile(zip, dir)
                if (addScale == StudyDataAddSealed.Replace) {
                    setMapDataManager(SetStudyModeType.EXPORT, backup.absolutePath, 0L)
                    setMapDataManager(SetStudyModeType.CLEAR, "")
                }
                val status = setMapDataManager(SetStudyModeType.MERGER, dir.absolutePath)
                if (status != 0) {
                    if (addScale == StudyDataAddSealed.Replace) {
                        setMapDataManager(SetStudyModeType.CLEAR, "")
                        setMapDataManager(SetStudyModeType.MERGER, backup.absolutePath)
                    }
                    failFun(ErrorInfo("学习数据导入失败,status = $status", status))
                    return@execute
                }
                setMapDataManager(SetStudyModeType.SAVE, PathConstant.pathSkuMap)
                doneFun(response.header("Export-Timestamp") ?: stamp.toString())
            }
        } catch (e: Exception) {
            failFun(ErrorInfo(e.message ?: "同步失败", ReplyCode.Unknown.code))
        } finally {
            zip.delete()
            dir.deleteRecursively()
            backup.deleteRecursively()
        }
    }
}

/** Downloads the shop's logo from [url] (kept as customizedLogoName); nothing when there is no url. */
fun getDownloadCustomizedLogo(url: String) {
    if (url.isEmpty()) {
        return
    }
    ThreadManager.getExecutorService().execute {
        try {
            val name = url.substringAfterLast('/').substringBefore('?')
            val file = File(PathConstant.pathShortCuts, name)
            lanClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) {
                    file.parentFile?.mkdirs()
                    file.writeBytes(response.body?.bytes() ?: ByteArray(0))
                    customizedLogoName = name
                }
            }
        } catch (e: Exception) {
            logE("激活状态>>logo下载失败 ${e.message}")
        }
    }
}

/** The shop code the cloud calls carry. */
fun setShopCode(code: String) {
    CommonHttpService.getInstance().shopCode = code
}

fun String.isJsonString(): Boolean = try {
    JsonParser.parseString(this).let { it.isJsonObject || it.isJsonArray }
} catch (e: Exception) {
    false
}
