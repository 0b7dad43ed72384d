/*
 * Prepares the native libraries and the SKU map file, then starts the native recognition engine,
 * reporting each outcome through posted events. downloadInitSo either marks the built-in libraries
 * as ready or fetches the latest library list and passes each entry through downloadSo,
 * loadToPrivate and loadSo; loadSo posts SoEvent(true) once both library kinds are flagged in
 * ScBaseConfig. downloadMap either reuses an existing map file or downloads one, and each of its
 * paths ends in initJni, which skips the engine start once isInitJNI is set. downloadCloudMap
 * replaces the map through a temporary file, keeps a backup and pushes the items to the engine in
 * batches. The shared state lives in the companion object and in ScBaseConfig.
 */
package cn.calmebex.yoyolib.utils

import android.content.Context
import android.util.Log
import cn.finalteam.okhttpfinal.FileDownloadCallback
import cn.finalteam.okhttpfinal.HttpRequest
import cn.calmebex.yoyolib.core.aidl.YoYoAidlUtil
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.libs.utils.YoyoChildUtils
import com.blankj.utilcode.util.FileUtils
import com.vallaria.net.http.CommonHttpService
import com.vallaria.yoyobase.App
import com.vallaria.yoyobase.event.postEvent
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyobase.utils.ext.getOrDefault
import com.vallaria.yoyobase.utils.ext.invalid
import com.vallaria.yoyodata.event.ErrorEvent
import com.vallaria.yoyodata.event.EventMessage
import com.vallaria.yoyodata.event.SoEvent
import com.vallaria.yoyodata.event.SoInitEvent
import com.vallaria.yoyodata.sealeds.ProductLineSealed
import com.vallaria.yoyodata.sealeds.SoTypeSealed
import com.vallaria.yoyodata.sp.aiKey
import com.vallaria.yoyodata.utils.ScBaseConfig
import com.vallaria.yoyonet.bean.info.ErrorInfo
import java.io.File
import java.util.Date
import okhttp3.Request

class DownloadUtils private constructor() {

    companion object {

        @Volatile
        private var instance: DownloadUtils? = null

        /**
         * Maps each url whose library download is in progress to its file name. downloadSo ignores
         * a second request for a url while its entry is present. It is a plain HashMap with no
         * locking.
         */
        private val downloadStatus: MutableMap<String, String> = HashMap()
        /**
         * Set only by initJni after the engine reports status 0. While it is true, later initJni
         * calls only log and post nothing.
         */
        var isInitJNI = false

        /**
         * Copies four bundled libraries out of the assets through YoyoFileUtils on a background
         * executor, so the caller returns at once. An exception on any copy logs the stack trace
         * and skips the copies after it.
         */
        @JvmStatic
        fun copySo2Private() {
            ThreadManager.getExecutorService().execute {
                try {
                    SLogUtils.i("so加载>>copySo2Private")
                    YoyoFileUtils.copyAssetsFiles2Dir(App.INSTANCE, "libMNN.so")
                    YoyoFileUtils.copyAssetsFiles2Dir(App.INSTANCE, "librknnrt.so")
                    YoyoFileUtils.copyAssetsFiles2Dir(App.INSTANCE, "libliteenginecommon.so")
                    YoyoFileUtils.copyAssetsFiles2Dir(App.INSTANCE, "libliteenginemaprule.so")
                } catch (e: Exception) {
                    SLogUtils.e(Log.getStackTraceString(e))
                }
            }
        }

        /**
         * Entry point for library setup. It stops with an ErrorEvent when the device is not
         * activated. When isLoadSoDynamically does not resolve to true, the built-in libraries are
         * used: all three readiness flags are set and SoEvent(true) is posted without any
         * download. Otherwise each library in the cloud list goes to downloadSo, a null list does
         * nothing, and a failed list request posts SoEvent(false).
         */
        @JvmStatic
        fun downloadInitSo() {
            if (!ScBaseConfig.isActivateStatusAi) {
                logE("初始化>>设备未激活")
                postEvent(ErrorEvent("设备未激活"))
                return
            }
            val yoyoSdkConfig = YoyoChildUtils.newInstance().yoyoSdkConfig
            if (!yoyoSdkConfig?.isLoadSoDynamically.getOrDefault()) {
                val productType = ScBaseConfig.productType
                // The product line name only feeds the log; any type other than POS or BQC logs an
                // empty name.
                logI("初始化>>${if (productType == ProductLineSealed.POS.line) "POS" else if (productType == ProductLineSealed.BQC.line) "BQC" else String.empty()}产品线,不下载so,使用内置so")
                ScBaseConfig.liteEngineSoStatus = true
                ScBaseConfig.mapRuleSoStatus = true
                ScBaseConfig.soIsInit = true
                postEvent(SoEvent(true))
                return
            }
            CommonHttpService.getInstance().getCloudSoLastVersions({ soList ->
                soList?.forEach { downloadSo(it.url, it.name, it.appType) }
            }, {
                postEvent(SoEvent(false))
            })
        }

        /**
         * Makes sure the SKU map exists before the engine starts. An existing file goes straight
         * to initJni(0). Otherwise the map is fetched from the address returned for
         * ScaleDataManager's key, and a failed request calls initJni(2).
         */
        @JvmStatic
        fun downloadMap() {
            logI("下载>>下载Map表")
            //文件不存在开始下载Map表
            if (!FileUtils.isFileExists(PathConstant.pathSkuMap)) {
                logI("下载>>开始下载Map表 , path = ${PathConstant.pathSkuMap}")
                CommonHttpService.getInstance()
                    .downloadMapFile(ScaleDataManager.getInstance().key, { downloadMapFile(it) }, { initJni(2) })
                return
            }
            //文件已经存在
            initJni(0)
        }

        /**
         * skuStatus only picks the log line: 0 means the map is present, 1 downloaded, 2 failed
         * and 3 no shop code. Any other value logs nothing, and the engine start runs the same way
         * in every case. A non-zero engine status posts SoInitEvent(false) and leaves isInitJNI
         * clear, so a later call tries again. Status 0 posts the EM_SO_SUCCESS message, sets the
         * flag and posts SoInitEvent(true).
         */
        @JvmStatic
        fun initJni(skuStatus: Int) {

            when (skuStatus) {
                0 -> {
                    SLogUtils.i("初始化>>jni>>sku.map_dict已存在")
                }
                1 -> {
                    SLogUtils.e("初始化>>jni>>sku.map_dict下载成功")
                }
                2 -> {
                    SLogUtils.e("初始化>>jni>>sku.map_dict下载失败")
                }
                3 -> {
                    SLogUtils.e("初始化>>jni>>shopCode is null")
                }
            }
            //初始化JNI
            SLogUtils.i("初始化>>jni>>开始")
            try {
                SLogUtils.d("初始化>>jni>>isInitJNI = $isInitJNI, 无数据初始化")
                if (!isInitJNI) {
                    // The key itself is never logged, only whether it is empty.
                    SLogUtils.i("初始化jni>>AiKey = ${if (aiKey.isNullOrEmpty()) "empty" else "***"}")
                    val initRecognitionAndMapRule = YoYoAidlUtil.getInstance().initRecognitionAndMapRule()
                    logI("初始化>>jni>>recogStatus = $initRecognitionAndMapRule ")
                    if (initRecognitionAndMapRule != 0) {
                        logE("初始化jni>> SO初始化失败，详情请联系示例公司 commStatus ： $initRecognitionAndMapRule")
                        postEvent(SoInitEvent(false))
                        return
                    }
                    postEvent(EventMessage().apply {
                        type = EventMessage.EventMessageType.EM_SO_SUCCESS.ordinal
                        message = "so_success"
                    })
                    isInitJNI = true
                    postEvent(SoInitEvent(true))
                } else {
                    SLogUtils.d("初始化>>jni>>isInitJNI = $isInitJNI, 已初始化成功")
                }
            } catch (e: Exception) {
                // An exception from the engine call is reported as SoInitEvent(false), and
                // isInitJNI stays false.
                SLogUtils.e(Log.getStackTraceString(e))
                postEvent(SoInitEvent(false))
            }
        }

        /**
         * Overload for callers that need no callbacks; the outcome then shows only in the logs.
         */
        fun downloadCloudMap(url: String) {
            downloadCloudMap(url, null, null)
        }

        /**
         * 下载云端Map表
         * 异步下载
         *
         * @param actionSuccess 下载成功的回调
         * @param actionError   下载失败的回调
         */
        fun downloadCloudMap(url: String, actionSuccess: ((String) -> Unit)? = null, actionError: ((ErrorInfo?) -> Unit)? = null) {
            // The download lands in the temporary path, never directly over the live map, and
            // asyncMainScaleMap moves it into place later. actionSuccess runs right after that
            // work is queued, so the map may not yet be swapped when the callback runs.
            FileUtils.createOrExistsDir(PathConstant.pathSku)
            val file = File(PathConstant.pathSkuMapTmp)
            try {
                // A rejected url reports the offline message through actionError with
                // Int.invalid() as its code. Exceptions thrown while starting the download are
                // only logged and call neither callback.
                if (!isCanDown(url)) {
                    SLogUtils.e("下载>>下载失败,设备可能不在线")
                    actionError?.invoke(ErrorInfo("下载失败,设备可能不在线", Int.invalid()))
                    return
                }
                HttpRequest.download(url, file, object : FileDownloadCallback() {
                    override fun onDone() {
                        asyncMainScaleMap()
                        actionSuccess?.invoke(PathConstant.pathSkuMapTmp)
                    }

                    override fun onFailure() {
                        actionError?.invoke(ErrorInfo("下载失败", Int.invalid()))
                    }
                })
            } catch (e: Exception) {
                SLogUtils.e(Log.getStackTraceString(e))
            }
        }

        fun isCanDown(downloadUrl: String?): Boolean {
            if (downloadUrl == null) return false
            try {
                //创建一个Request
                val request = Request.Builder().url(downloadUrl).build()
                val scheme = request.url.scheme
                return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 同步数据
         */
        private fun asyncMainScaleMap() {
            // Runs on the executor. A temp file of 100 bytes or less counts as a failed download
            // and leaves the current map untouched. An existing map is first renamed to a backup
            // whose name carries the current time in milliseconds, so repeated updates do not
            // overwrite each other's backups.
            ThreadManager.getExecutorService().execute {
                try {
                    val file = File(PathConstant.pathSkuMapTmp)
                    SLogUtils.e("同步>>tmp = ${file.absoluteFile} , length === ${file.length()}")
                    if (file.exists() && file.length() > 100) {
                        if (FileUtils.isFileExists(PathConstant.pathSkuMap)) {
                            val bakName = PathConstant.pathSku + File.separator + "yoyo_sku.map_dict." + Date().time + ".bak"
                            FileUtils.rename(PathConstant.pathSkuMap, bakName)
                        }
                        Thread.sleep(10)
                        File(PathConstant.pathSkuMapTmp).renameTo(File(PathConstant.pathSkuMap))
                        // The items passed on are whatever DictionaryUtil.getAllItemInfo returns
                        // after the swap; only the map values are kept.
                        val map = DictionaryUtil.getInstance().getAllItemInfo()
                        val list: MutableList<YoYoItemInfo> = ArrayList()
                        for ((_, value) in map) {
                            list.add(value)
                        }
                        skuSyncMapRule(list)
                    }
                } catch (e: Exception) {
                    SLogUtils.e(Log.getStackTraceString(e))
                }
            }
        }

        /**
         * 下载Map表
         */
        private fun downloadMapFile(ip: String) {
            // Used only by downloadMap, and each outcome ends in initJni. Status 2 covers a
            // rejected address, a failed download or an exception while starting. Status 1 follows
            // the rename of the temp file onto the map path. Unlike asyncMainScaleMap, this path
            // makes no size check and no backup.
            FileUtils.createOrExistsDir(PathConstant.pathSku)
            val file = File(PathConstant.pathSkuMapTmp)
            try {
                if (!isCanDown(ip)) {
                    logI("下载>>下载失败,下载地址异常")
                    initJni(2)
                    return
                }
                HttpRequest.download(ip, file, object : FileDownloadCallback() {
                    override fun onDone() {
                        File(PathConstant.pathSkuMapTmp).renameTo(File(PathConstant.pathSkuMap))
                        initJni(1)
                    }

                    override fun onFailure() {
                        initJni(2)
                    }
                })
            } catch (e: Exception) {
                SLogUtils.e(Log.getStackTraceString(e))
                initJni(2)
            }
        }

        /**
         * 插入本地Map, Rule表，每批1000条
         */
        private fun skuSyncMapRule(data: List<YoYoItemInfo>, uid: String = String.empty()) {
            // The batch count is the size rounded up to whole thousands: 2500 items give
            // 2499/1000+1 = 3 batches of 1000, 1000 and 500. An empty list gives -1/1000+1 = 1,
            // since integer division truncates toward zero, and one empty sublist is sent.
            val count = (data.size - 1) / 1000 + 1
            for (index in 0 until count) {
                // The end index is capped at data.size, so the last batch stops at the end of the
                // list.
                YoYoAidlUtil.getInstance().skuSyncMapRule(data.subList(index * 1000, ((index + 1) * 1000).coerceAtMost(data.size)), uid)
            }
        }

        /**
         * 下载SO
         */
        private fun downloadSo(url: String, name: String, app_type: Int) {
            SLogUtils.i("so>>下载>>url = $url , name = $name ,app_type = $app_type")
            // A url already in downloadStatus is skipped, so the same library is not fetched twice
            // at once. The entry is removed in the rejection branch and in both download
            // callbacks.
            if (downloadStatus[url] != null) {
                return
            }
            downloadStatus[url] = name
            // Any earlier file at the download path is deleted first, so each download writes a
            // fresh file. The check below returns only when that delete left the file in place and
            // the name has no ".tmp".
            val file = File(PathConstant.path, name)
            //如果存在则删除
            if (file.exists()) {
                file.delete()
            }
            if (!name.contains(".tmp") && File(PathConstant.path, name).exists()) {
                return
            }
            try {
                if (!isCanDown(url)) {
                    downloadStatus.remove(url)
                    SLogUtils.i("so>>下载>>下载地址异常，so下载失败${Thread.currentThread().name}")
                    postEvent(SoEvent(false))
                    return
                }
                // On success, loadToPrivate copies the file into the app's private lib directory.
                // On failure, the partial file is removed and SoEvent(false) is posted.
                HttpRequest.download(url, file, object : FileDownloadCallback() {
                    override fun onDone() {
                        downloadStatus.remove(url)
                        loadToPrivate(name, app_type)
                    }

                    override fun onFailure() {
                        downloadStatus.remove(url)
                        if (file.exists()) {
                            file.delete()
                        }
                        postEvent(SoEvent(false))
                    }
                })
            } catch (e: Exception) {
                postEvent(SoEvent(false))
                SLogUtils.e(Log.getStackTraceString(e))
            }
        }

        /**
         * 加载SO库到私有目录
         */
        private fun loadToPrivate(soName: String, app_type: Int) {
            // Once the libraries are marked initialised, later downloaded files are left where
            // they are. The source path joins PathConstant.path and soName by plain concatenation,
            // unlike the File(parent, child) used by downloadSo.
            if (ScBaseConfig.soIsInit) return
            val soPath = PathConstant.path + soName
            try {
                logI("so加载>>soName = $soName")
                SLogUtils.i("so>>soPath = $soPath")
                //需要打开的文件
                val file = File(soPath)
                if (file.exists()) {
                    // getDir("lib") creates the private directory if needed. The copy keeps soName
                    // as the file name.
                    val targetDir = App.INSTANCE.getDir("lib", Context.MODE_PRIVATE).absolutePath + "/$soName"
                    SLogUtils.i("so>>targetDir = $targetDir")
                    val start = System.currentTimeMillis()
                    val copy = FileUtils.copy(file.absolutePath, targetDir)
                    SLogUtils.i("so>>copy = $copy ,copyTime = ${System.currentTimeMillis() - start}")
                    // After a successful copy, loadSo runs and the downloaded source is deleted. A
                    // failed copy stops here and posts no event.
                    if (copy) {
                        loadSo(soName, app_type)
                        //删除单个文件
                        if (FileUtils.isFileExists(soPath)) {
                            if (FileUtils.delete(soPath)) {
                                logI("so>>删除单个文件${soPath}成功！")
                            } else {
                                logE("so>>删除单个文件${soPath}失败！")
                            }
                        } else {
                            logE("so>>单个文件${soPath}不存在！")
                        }
                    }
                } else {
                    //删除单个文件
                    if (FileUtils.isFileExists(soPath)) {
                        if (FileUtils.delete(soPath)) {
                            logI("so>>删除单个文件${soPath}成功！")
                        } else {
                            logE("so>>删除单个文件${soPath}失败！")
                        }
                    } else {
                        logE("so>>单个文件${soPath}不存在！")
                    }
                    // When the source is missing, loadSo still runs and decides from
                    // YoyoFileUtils.soExists whether the library counts as present.
                    loadSo(soName, app_type)
                }
            } catch (e: Exception) {
                //删除单个文件
                if (FileUtils.isFileExists(soPath)) {
                    if (FileUtils.delete(soPath)) {
                        logI("so>>删除单个文件${soPath}成功！")
                    } else {
                        logE("so>>删除单个文件${soPath}失败！")
                    }
                } else {
                    logE("so>>单个文件${soPath}不存在！")
                }
                SLogUtils.e(Log.getStackTraceString(e))
            }
        }

        private fun loadSo(soName: String, app_type: Int) {
            // Runs on the executor and, once YoyoFileUtils.soExists confirms the file, flags the
            // library kind for app_type. RECOMMEND sets mapRuleSoStatus, DISTINGUISH sets
            // liteEngineSoStatus, and other types set nothing. SoEvent(true) is posted only by a
            // call that finds both flags set while soIsInit is still false. That call sets
            // soIsInit, so loadToPrivate returns early from then on.
            ThreadManager.getExecutorService().execute {
                try {
                    if (YoyoFileUtils.soExists(soName)) {
                        when (app_type) {
                            SoTypeSealed.RECOMMEND.appType -> {
                                if (!ScBaseConfig.mapRuleSoStatus) ScBaseConfig.mapRuleSoStatus = true
                            }
                            SoTypeSealed.DISTINGUISH.appType -> {
                                if (!ScBaseConfig.liteEngineSoStatus) ScBaseConfig.liteEngineSoStatus = true
                            }
                        }
                        if (ScBaseConfig.mapRuleSoStatus && ScBaseConfig.liteEngineSoStatus && !ScBaseConfig.soIsInit) {
                            ScBaseConfig.soIsInit = true
                            postEvent(SoEvent(true))
                        }
                    }
                } catch (e: Exception) {
                    SLogUtils.e(Log.getStackTraceString(e))
                }
            }
        }

        /**
         * The class body has no instance members, since all the work sits in the companion, so the
         * returned object carries no state.
         */
        fun getInstance(): DownloadUtils {
            if (null == instance) {
                synchronized(this) {
                    if (null == instance) instance = DownloadUtils()
                }
            }
            return instance!!
        }

    }

}
