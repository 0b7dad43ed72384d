/*
 * Wraps one Qiniu UploadManager and exposes upload calls for file paths, byte arrays and zip
 * files. The manager is configured once with chunked resumable uploads, an on-disk record of
 * uploaded chunks and an optional HTTP proxy. Each upload method first checks for a token and then
 * for its input, and reports a failure code through the callback without reaching the server.
 * Otherwise it calls put and turns the completion info into 0 on success or a failure code plus a
 * message. The constructor is private and runs once, through the holder object behind the
 * companion's instance property.
 */
package com.vallaria.yoyonet.cloud.qiniu

import com.blankj.utilcode.util.FileUtils
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ProxyConfiguration
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.FileRecorder
import com.qiniu.android.storage.GlobalConfiguration
import com.qiniu.android.storage.KeyGenerator
import com.qiniu.android.storage.Recorder
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.EncryptionUtils
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyobase.utils.ext.invalid
import com.vallaria.yoyodata.constants.Constant
import com.vallaria.yoyodata.sp.getProxyIp
import com.vallaria.yoyodata.sp.getProxyPassWord
import com.vallaria.yoyodata.sp.getProxyPort
import com.vallaria.yoyodata.sp.getProxyUserName
import com.vallaria.yoyodata.sp.isUseProxy
import com.vallaria.yoyonet.YoyoNetUtils
import java.io.File
import java.net.Proxy
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

class QiNiuManager private constructor() {

    private val uploadManager: UploadManager

    init {
        // Starting record directory; it is replaced by the temp file's parent when temp file
        // creation succeeds. If createTempFile throws, recorder stays null and dir keeps this
        // path, which may itself be null.
        val uploadDir = YoyoNetUtils.getContext().getExternalFilesDir("upload")

        var recorder: Recorder? = null

        var dir: String? = uploadDir?.path

        try {
            //使用系统临时目录，断点续传的记录文件保存在该目录
            val cacheTempFile = File.createTempFile("qiniu_cache", ".tmp")
            SLogUtils.i("qinniu 断点续传 cache dir " + cacheTempFile.absolutePath)

            dir = cacheTempFile.parent ?: ""
            recorder = FileRecorder(dir)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 以记录目录、上传 key 与本地文件路径生成续传记录标识
        val keyGen = object : KeyGenerator {
            override fun gen(key: String?, file: File?): String {
                // Resume record key built from the directory, the upload key and the reversed
                // absolute path. For example, dir "/cache", key "a.zip" and file "/x/a.zip" give
                // "/cache_._a.zip_._piz.a/x/".
                return dir + "_._" + key + "_._" + StringBuffer(file?.absolutePath ?: "").reverse()
            }
        }

        //配置本地续传记录
        val config = Configuration.Builder().chunkSize(512 * 1024)  // 分片上传时，每片的大小
            .putThreshold(1024 * 1024)  // 启用分片上传阀值
            .connectTimeout(60 * 1000)  // 链接超时
            .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
            .concurrentTaskCount(3) //只对断点续传生效
            .useHttps(true)  // 是否使用https上传域名
            .responseTimeout(60 * 1000)  // 服务器响应超时
            .recorder(recorder)  // recorder分片上传时，已上传片记录器
            .recorder(recorder, keyGen)  // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
            .apply {
                // The proxy is applied only when it is switched on, the IP is non-empty and the
                // port is not the Int.invalid() marker. If any check fails, the manager connects
                // directly.
                if (isUseProxy() && getProxyIp().isNotEmpty() && getProxyPort() != Int.invalid()) {
                    logI(
                        "------------------需要代理 proxyIp = " + getProxyIp() + "  proxyPort = " + getProxyPort() +
                                " proxyUserName = " + getProxyUserName() + " proxyPassWord = " + "***" + "------------------"
                    )
                    proxy(
                        ProxyConfiguration(
                            getProxyIp(),
                            getProxyPort(),
                            getProxyUserName(),
                            getProxyPassWord(),
                            Proxy.Type.HTTP
                        )
                    )

                    // Proxied uploads use the fixed zone0 region. They also turn off the SDK's DNS
                    // handling through GlobalConfiguration, which is process-wide, and this code
                    // never turns it back on.
                    zone(FixedZone.zone0)
                    GlobalConfiguration.getInstance().isDnsOpen = false
                } else {
                    logI("------------------不需要代理------------------")
                }
            }
            .build()

        // Built once per instance. Since the holder makes a single instance, every upload call
        // shares this manager and its recorder.
        uploadManager = UploadManager(config)
    }

    /**
     * 上传文件
     *
     * @param path           文件路径
     */
    fun uploadFile(
        path: String,
        fileName: String?,
        md5: String?,
        callback: ((code: Int?, msg: String, fileName: String?, md5: String?) -> Unit)?
    ) {
        // The token is read on every call, so a token set after startup is picked up without
        // rebuilding the manager.
        val configToken = Constant.configToken
        if (null == uploadManager || configToken.isEmpty()) {
            callback?.invoke(-1, "参数异常", fileName, md5)
            return
        }
        SLogUtils.i("文件路径 === $path")
        // Missing files are reported as -2, which keeps them apart from the -1 used for a missing
        // token.
        if (!File(path).exists()) {
            callback?.invoke(-2, "图片文件不存在", fileName, md5)
            return
        }
        uploadManager.put(path, fileName, configToken, { key, info, response ->
            SLogUtils.i("日志上传>>图片上传>>$key response ---> ${response?.toString() ?: String.empty()} statusCode ---> ${info?.toString() ?: String.empty()}")
            if (info.isOK) {
                SLogUtils.i("日志上传>>图片上传>>img上传成功")
            }
            callback?.apply {
                // Success gives 0; a failure takes the SDK status code, for example 401 stays 401.
                // The message joins the response and the info text, with placeholders when either
                // is null.
                var code: Int = if (info.isOK) 0 else -1
                code = if (code != 0) info.statusCode else code
                invoke(
                    code,
                    if (info.isOK) "上传成功" else {
                        (response?.toString() ?: "参数错误1  ") + "  |||  " + (info?.toString() ?: "参数错误2  ")
                    }, fileName, md5
                )
            }
        }, UploadOptions(null, null, false, { _, _ ->

        }, null)
        )
    }

    /**
     * 上传文件
     *
     * @param data           文件数据
     */
    fun uploadFile(
        data: ByteArray?, fileName: String, md5: String?,
        callback: ((code: Int?, msg: String, fileName: String, md5: String?) -> Unit)?
    ) {
        val configToken = Constant.configToken
        if (null == uploadManager || configToken.isEmpty()) {
            // A missing token is reported here as Int.invalid() rather than -1, unlike the
            // path-based overloads.
            callback?.invoke(Int.invalid(), "参数异常", fileName, md5)
            return
        }
        SLogUtils.i("fileName 文件名称 === $fileName")
        // Null data, or data shorter than 32 bytes, is treated as absent and reported as -2 before
        // any network call.
        if (data == null || data.size < 32) {
            callback?.invoke(-2, "图片文件不存在", fileName, md5)
            return
        }
        uploadManager.put(data, fileName, configToken, { key, info, response ->
            SLogUtils.i("uploadFile  complete  ---> $key response ---> ${response?.toString() ?: ""} statusCode ---> ${info?.toString() ?: ""}")
            if (info.isOK) {
                SLogUtils.i("uploadFile  complete img上传成功")
            } else {
                SLogUtils.e("七牛云日志图片上传错误 == key == $key response ---> ${response?.toString() ?: ""} statusCode ---> ${info?.toString() ?: ""}")
            }
            callback?.apply {
                var code: Int = if (info.isOK) 0 else -1
                // A failure whose status code is 0 is reported as -6, because 0 already means
                // success. For example, a failed upload with statusCode 0 yields -6, and one with
                // 503 yields 503.
                code = if (code != 0) {
                    if (info.statusCode == 0) -6 else info.statusCode
                } else code
                invoke(code, if (info.isOK) "上传成功" else {
                    (response?.toString() ?: "参数错误1  ") + "  |||  " + (info?.toString() ?: "参数错误2  ")
                }, fileName, md5)
            }
        }, null)
    }

    /**
     * 上传文件
     *
     * @param path           文件路径
     */
    fun uploadFile(
        path: String, fileName: String?,
        callback: ((code: Int?, msg: String, fileName: String?) -> Unit)?
    ) {
        // Emptiness is checked on the encoded value, before it is decoded into the upload token.
        if (null == uploadManager || Constant.confIcon.isEmpty()) {
            callback?.invoke(-1, "参数异常", fileName)
            return
        }
        // Unlike the other overloads, the token comes from decoding Constant.confIcon, not from
        // Constant.configToken.
        val configToken = EncryptionUtils.getDecode(Constant.confIcon)
        SLogUtils.i("文件路径 === $path")
        if (!File(path).exists()) {
            callback?.invoke(-2, "图片文件不存在", fileName)
            return
        }
        uploadManager.put(path, fileName, configToken, { key, info, response ->
            SLogUtils.i("---> $key response ---> ${response?.toString() ?: ""} statusCode ---> ${info?.toString() ?: ""}")
            if (info.isOK) {
                SLogUtils.i("文件上传成功")
            }
            callback?.apply {
                var code: Int = if (info.isOK) 0 else -1
                code = if (code != 0) info.statusCode else code
                invoke(
                    code,
                    if (info.isOK) "上传成功" else {
                        (response?.toString() ?: "参数错误1  ") + "  |||  " + (info?.toString() ?: "参数错误2  ")
                    }, fileName
                )
            }
        }, UploadOptions(null, null, false, { _, _ ->

        }, null)
        )
    }

    /**
     * 上传文件
     *
     * @param path           文件路径
     */
    fun uploadZipFile(
        path: String,
        fileName: String?,
        callback: ((code: Int?, msg: String, response: JSONObject?) -> Unit)?
    ) {
        val configToken = Constant.configToken
        if (null == uploadManager || configToken.isEmpty()) {
            callback?.invoke(-1, "参数异常", null)
            return
        }
        SLogUtils.i("文件路径 === $path")
        SLogUtils.i("token === ***")

        // FileUtils.isFile also rejects directories, which a plain exists check would accept.
        if (!FileUtils.isFile(path)) {
            callback?.invoke(-2, "文件不存在", null)
            return
        }
        uploadManager.put(path, fileName, configToken, { key, info, response ->
            SLogUtils.i(" ---> $key response ---> ${response?.toString() ?: ""} statusCode ---> ${info?.toString() ?: ""}")
            if (info.isOK) {
                SLogUtils.i("文件上传成功")
            }
            callback?.apply {
                var code: Int = if (info.isOK) 0 else -1
                code = if (code != 0) info.statusCode else code
                invoke(
                    code,
                    if (info.isOK) "上传成功" else {
                        (response?.toString() ?: "参数错误1  ") + "  |||  " + (info?.toString() ?: "参数错误2  ")
                    }, response
                )
            }
        }, UploadOptions(null, null, false, { _, _ ->

        }, null)
        )
    }

    //获取当前日期
    private val dayInfo: String
        get() {
            // Calendar.MONTH counts from zero, hence the +1; 5 March formats as "0305".
            val instance = Calendar.getInstance()
            return String.format(
                Locale.getDefault(), "%02d%02d",
                instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH)
            )
        }

    /**
     * 真正单例所在
     */
    private object QinNiuManagerHolder {
        /**
         * The nested object is initialised on first access, which creates the single QiNiuManager
         * at that moment.
         */
        var instance = QiNiuManager()
    }

    /**
     * 单例着眼地方
     */
    companion object {

        /**
         * 全局提供获取当前单例的入口
         */
        @JvmStatic
        val instance: QiNiuManager
            get() = QinNiuManagerHolder.instance
    }
}
