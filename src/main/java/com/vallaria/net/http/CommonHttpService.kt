/*
 * Sends the SDK's requests to the cloud and hands each outcome back through callbacks. Each public
 * call builds a small body map and goes through post, which adds the device identifiers and
 * shopCode, sends the JSON from the shared executor on a lazily built OkHttp client, and unwraps
 * the reply's code and data. The public calls then turn the data element into a DTO, a string or a
 * list, and some store it in Constant or the settings. The instance is a process-wide singleton
 * reached through getInstance, so shopCode is shared by all calls.
 */
package com.vallaria.net.http

import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo
import cn.calmebex.yoyolib.libs.bean.request.ActivateRequest
import cn.calmebex.yoyolib.libs.bean.request.ShopInfoRequest
import cn.calmebex.yoyolib.utils.ScaleDataManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vallaria.ui.bean.dto.ActivateInfoDto
import com.vallaria.ui.bean.dto.FreshIconMathDto
import com.vallaria.ui.bean.dto.SnackIconMathDto
import com.vallaria.ui.bean.request.SkuInfoRequest
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyodata.constants.Constant
import com.vallaria.yoyodata.constants.ReplyCode
import com.vallaria.yoyodata.sp.CommonPref
import com.vallaria.yoyodata.sp.localQiNiuConfigV2
import com.vallaria.yoyodata.sp.machineCode
import com.vallaria.yoyodata.sp.qiNiuTimeStamp
import com.vallaria.yoyodata.utils.ScBaseConfig
import com.vallaria.yoyonet.bean.info.ErrorInfo
import com.vallaria.yoyonet.bean.info.LogsInfo
import com.vallaria.yoyonet.config.HttpConstant
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * The SDK's calls to the vendor cloud. Each call posts JSON to `<cloud url><route>` and gets back
 * `{"code":0,"message":"","data":...}`; a code other than 0 (a ReplyCode code) fails the call. The cloud url is
 * the SDK setting "cloud_url"; with none set, every call fails at once.
 */
class CommonHttpService private constructor() {

    /**
     * The two icon-match loads take this callback pair in place of the ok/err lambdas the other
     * calls take.
     */
    interface IconMatchDataCallback<T> {
        fun onSuccess(dto: T)

        fun onFail(errorInfo: ErrorInfo)
    }

    /** An engine library offered by the cloud. */
    class SoVersion(val url: String, val name: String, val appType: Int)

    /**
     * One Gson instance serialises every request body and parses every data element.
     */
    private val gson = Gson()

    /**
     * Built on the first request that reaches the executor, then reused for all calls;
     * HttpConstant gives both timeouts in milliseconds.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(HttpConstant.CONNECTION_TIME, TimeUnit.MILLISECONDS)
            .readTimeout(HttpConstant.READOUT_TIME, TimeUnit.MILLISECONDS)
            .build()
    }

    /** Shop code sent with every call. */
    @Volatile
    var shopCode: String = ""

    /**
     * Read afresh on every post, so a changed setting applies from the next call; the empty
     * default is what makes post fail early.
     */
    private fun cloudUrl(): String = CommonPref.getInstance().getValue(CLOUD_URL_KEY, "")

    /**
     * Posts [body] to [route] on a worker thread; [ok] gets the data element (JsonNull when absent).
     */
    private fun post(route: String, body: Map<String, Any?>, ok: (JsonElement) -> Unit, err: (ErrorInfo) -> Unit) {
        val base = cloudUrl()
        // Without a cloud url, err runs at once on the caller's thread and nothing is queued;
        // every other outcome reaches ok or err from inside the executor task.
        if (base.isEmpty()) {
            err(ErrorInfo("云端地址未设置", ReplyCode.Unknown.code))
            return
        }
        ThreadManager.getExecutorService().execute {
            val result: Result<JsonObject> = runCatching {
                // Copies body so the caller's map is left as it was; the four identifier keys are
                // put last, so they replace any keys of the same name in body.
                val payload = HashMap(body).apply {
                    put("sn", ScBaseConfig.sn)
                    put("machine_code", machineCode)
                    put("vendor_code", ScaleDataManager.getInstance().code)
                    put("shop_code", shopCode)
                }
                // trimEnd drops every trailing slash of the base before one slash is added, so a
                // base ending in "api//" with route "device/info" gives ".../api/device/info".
                val request = Request.Builder()
                    .url(base.trimEnd('/') + "/" + route)
                    .post(gson.toJson(payload).toRequestBody(JSON))
                    .build()
                // use closes the response once its body is read; an empty body, text that is not
                // JSON, or a JSON value that is not an object throws here and ends in the failure
                // branch.
                client.newCall(request).execute().use { response ->
                    JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject
                }
            }
            val json = result.getOrNull()
            // A network error or an unparseable body is logged with the route and the exception
            // message, then reported to err with ReplyCode.Unknown.
            if (json == null) {
                logE("云端>>$route 请求失败 ${result.exceptionOrNull()?.message}")
                err(ErrorInfo("网络请求失败", ReplyCode.Unknown.code))
                return@execute
            }
            // A reply without a code field takes the code of ReplyCode.Unknown.
            val code = json.get("code")?.asInt ?: ReplyCode.Unknown.code
            if (code != ReplyCode.Success.code) {
                // The cloud's message is passed on only when it is a JSON primitive; an object, an
                // array or a missing message gives an empty text.
                val message = json.get("message")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
                logI("云端>>$route code = $code, message = $message")
                err(ErrorInfo(message, code))
            } else {
                // Callers get JsonNull, not null, when a successful reply has no data field.
                ok(json.get("data") ?: com.google.gson.JsonNull.INSTANCE)
            }
        }
    }

    /** The device's activation record. */
    fun getDeviceInfo(waitingForActivate: Boolean, ok: (ActivateInfoDto) -> Unit, err: (ErrorInfo) -> Unit) {
        post("device/info", mapOf("waiting_for_activate" to waitingForActivate), {
            // Gson yields null for a JsonNull data element, and in that case an empty
            // ActivateInfoDto is passed instead.
            ok(gson.fromJson(it, ActivateInfoDto::class.java) ?: ActivateInfoDto())
        }, err)
    }

    /** Activates the device with the code and shop of [request]; [ok] gets the cloud's message. */
    fun activate(request: ActivateRequest, ok: (String) -> Unit, err: (ErrorInfo) -> Unit) {
        val info = request.activateInfo
        post("device/activate", mapOf("cd_key" to info?.cdKey, "shop_info" to info?.shopInfo), {
            // Primitive data is passed as its string and anything else as its JSON text, so a
            // reply without data gives the string "null".
            ok(if (it.isJsonPrimitive) it.asString else it.toString())
        }, err)
    }

    fun editShopInfo(request: ShopInfoRequest, ok: (String) -> Unit, err: (ErrorInfo) -> Unit) {
        post("shop/edit", mapOf("shop_info" to request.shopInfo), {
            ok(if (it.isJsonPrimitive) it.asString else it.toString())
        }, err)
    }

    fun loadSnackIconMatchData(mode: Int, callback: IconMatchDataCallback<SnackIconMathDto>) {
        // The snack and fresh loads post the same route with the same body and differ only in the
        // DTO class the data is parsed into.
        post("icon/match", mapOf("mode" to mode), { callback.onSuccess(gson.fromJson(it, SnackIconMathDto::class.java)) }, { callback.onFail(it) })
    }

    fun loadFreshIconMatchData(mode: Int, callback: IconMatchDataCallback<FreshIconMathDto>) {
        post("icon/match", mapOf("mode" to mode), { callback.onSuccess(gson.fromJson(it, FreshIconMathDto::class.java)) }, { callback.onFail(it) })
    }

    /** The storage upload token, kept in Constant.configToken. */
    fun loadQiNiuConfig() {
        post("qiniu/config", emptyMap(), {
            // The token is read only when data is an object; otherwise an empty token is stored.
            // The timestamp is stamped on every successful reply, whether or not a token came
            // back.
            Constant.configToken = it.takeIf { e -> e.isJsonObject }?.asJsonObject?.get("token")?.asString.orEmpty()
            qiNiuTimeStamp = System.currentTimeMillis()
        }, { logE("云端>>QiNiu配置获取失败 ${it.message}") })
    }

    fun loadQiNiuConfigV2() {
        // Fire-and-forget form: success does nothing more and failure is only logged.
        loadQiNiuConfigV2({}, { logE("云端>>QiNiu配置获取失败 ${it.message}") })
    }

    /** The icon upload configuration (encoded), kept in Constant.confIcon and the settings. */
    fun loadQiNiuConfigV2(ok: () -> Unit, err: (ErrorInfo) -> Unit) {
        post("qiniu/config/v2", emptyMap(), {
            // Data that is not a primitive gives an empty text, which still replaces both the
            // in-memory and the stored configuration.
            val conf = if (it.isJsonPrimitive) it.asString else ""
            Constant.confIcon = conf
            localQiNiuConfigV2 = conf
            ok()
        }, err)
    }

    fun getCloudSoLastVersions(ok: (List<SoVersion>?) -> Unit, err: (ErrorInfo) -> Unit) {
        post("so/versions", emptyMap(), {
            // Each array element is parsed into a SoVersion by its url, name and appType fields;
            // data that is not an array gives null rather than an empty list.
            ok(if (it.isJsonArray) it.asJsonArray.map { e -> gson.fromJson(e, SoVersion::class.java) } else null)
        }, err)
    }

    /** The download url of the SKU map file for the vendor [key]. */
    fun downloadMapFile(key: String, ok: (String) -> Unit, err: (ErrorInfo) -> Unit) {
        // Data that is not a primitive hands ok an empty url rather than reporting an error.
        post("map/url", mapOf("key" to key), { ok(if (it.isJsonPrimitive) it.asString else "") }, err)
    }

    fun uploadTransSkuData(request: SkuInfoRequest, ok: () -> Unit, err: (ErrorInfo) -> Unit) {
        // The whole request is nested under sku_info, so the body holds its sn and sku_list plus
        // the identifiers that post adds.
        post("sku/upload", mapOf("sku_info" to request), { ok() }, err)
    }

    fun updateVersionInfo(err: (ErrorInfo) -> Unit) {
        // The reply's data is ignored; only failures reach err.
        post("device/version", mapOf("sdk_version" to com.vallaria.yoyobase.BuildConfig.VERSION_NAME), {}, err)
    }

    fun uploadDeviceLog(logs: List<LogsInfo>, ok: () -> Unit, err: (ErrorInfo) -> Unit) {
        // Gson serialises the logs as a JSON array under "logs"; an empty list is still sent.
        post("device/log", mapOf("logs" to logs), { ok() }, err)
    }

    fun uploadMatchLogs(logs: List<LogMatchInfo>, ok: () -> Unit, err: (ErrorInfo) -> Unit) {
        post("match/log", mapOf("logs" to logs), { ok() }, err)
    }

    companion object {
        /** SDK setting holding the cloud's base url. */
        const val CLOUD_URL_KEY = "cloud_url"

        /**
         * Content type of every request body.
         */
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /**
         * by lazy is synchronised by default, so concurrent first calls to getInstance share one
         * instance.
         */
        private val holder by lazy { CommonHttpService() }

        @JvmStatic
        fun getInstance(): CommonHttpService = holder
    }
}
