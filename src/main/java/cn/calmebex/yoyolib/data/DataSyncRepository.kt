/*
 * Pulls learning data from a peer device, taking the Windows download when request.type is 0 and
 * the Android download otherwise. startDataSync allows one call per 30 s; it saves the request's
 * settings and restarts a shared RxTimer that silently runs the sync every frequency minutes.
 * forceAutoSync runs one sync at once, allows one call per 60 s and shows toasts when type is 1.
 * Successful syncs pass the download's string to the single OnUpdateTimerListener. stopDataSync
 * clears the saved on flag and cancels the timer.
 */
package cn.calmebex.yoyolib.data

import cn.calmebex.yoyolib.libs.bean.request.DataAutoSyncRequest
import cn.calmebex.yoyolib.libs.callback.HttpCallbackListener
import cn.calmebex.yoyolib.utils.downloadAndroidScaleLocalMap
import cn.calmebex.yoyolib.utils.downloadWinScaleLocalMap

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.RxTimer
import com.vallaria.yoyobase.utils.ext.dp
import com.vallaria.yoyobase.utils.ext.shortSuccessToast
import com.vallaria.yoyobase.utils.ext.shortWarningToast
import com.vallaria.yoyodata.bean.response.Reply
import com.vallaria.yoyodata.constants.ReplyCode
import com.vallaria.yoyodata.sp.getAutoSyncIpAddress
import com.vallaria.yoyodata.sp.isOpenSyncData
import com.vallaria.yoyodata.sp.setAutoSyncDataFrequency
import com.vallaria.yoyodata.sp.setAutoSyncImportMode
import com.vallaria.yoyodata.sp.setAutoSyncIpAddress
import com.vallaria.yoyodata.sp.setLastAutoSyncIpAddress
import com.vallaria.yoyodata.sp.setOpenSyncData

object DataSyncRepository {

    /**
     * One timer for all scheduling; autoSync cancels it before scheduling again, so one interval
     * runs at a time.
     */
    private val goodsInfoTimer = RxTimer()
    /**
     * Throttles startDataSync; lastUpdateTimeV2 throttles forceAutoSync separately, so one does
     * not block the other.
     */
    private var lastUpdateTime = 0L
    private var lastUpdateTimeV2 = 0L

    @Volatile
    private var isStartTimer = false
    /**
     * Receives the result of each successful sync, scheduled or forced; setOnUpdateTimerListener
     * replaces it.
     */
    private var listener: OnUpdateTimerListener? = null

    /**
     * 自动拉取数据
     */
    fun startDataSync(
        request: DataAutoSyncRequest,
        listener: HttpCallbackListener<String>?
    ) {
        val currentTime = System.currentTimeMillis()
        // A start at t=0 makes a call at 29999 ms fail with ErrParams, while one at 30000 ms
        // passes; rejected calls leave the timestamp unchanged.
        if (currentTime - lastUpdateTime < 30000) {
            SLogUtils.i("数据拉取太频繁,请稍候再试")
            listener?.onEventActivityFailure(
                Reply(
                    ReplyCode.ErrParams,
                    "数据拉取太频繁,请稍候再试"
                )
            )
            return
        }
        autoSync(request, listener)
        lastUpdateTime = System.currentTimeMillis()
    }

    /**
     * 拉取数据
     * @param listener
     * @param request
     */
    private fun autoSync(
        request: DataAutoSyncRequest,
        listener: HttpCallbackListener<String>?
    ) {
        /**
         * 开始进行自动拉取数据。
         */
        logI("同步>>开始进行数据拉取,request${GsonUtils.getGson().toJson(request)}")
        if (isStartTimer) {
            isStartTimer = false
            goodsInfoTimer.cancel()
        }
        // Settings are saved before the interval is scheduled.
        save(request)
        if (request.type == 0) {
            // Minutes to milliseconds: frequency 5 → 300000 ms. Type 0 keeps scheduled runs free
            // of toasts.
            goodsInfoTimer.interval(1000L * 60 * request.frequency) {
                windowsSync(request, 0)
            }
        } else {
            //安卓端
            goodsInfoTimer.interval(1000L * 60 * request.frequency) {
                androidSync(request, 0)
            }
        }
        isStartTimer = true
        // Success means the timer is scheduled, not that any data has arrived.
        listener?.onEventActivitySuccess(Reply(ReplyCode.Success, "开启自动同步成功"))
    }

    /**
     * 同步数据
     * @param request 请求参数
     * @param type 是否需要弹窗
     */
    fun forceAutoSync(
        request: DataAutoSyncRequest,
        type: Int,
    ) {
        val currentTime = System.currentTimeMillis()
        // Rejection shows a warning toast and has no callback.
        if (currentTime - lastUpdateTimeV2 < 60000) {
            SLogUtils.i("数据拉取太频繁,请稍候再试")
            "数据拉取太频繁,请稍候再试".shortWarningToast(yOffset = 28.dp)
            return
        }
        logI("同步>>开始进行数据拉取,request${GsonUtils.getGson().toJson(request)}")
        if (request.type == 0) {
            windowsSync(request, type)
        } else {
            //安卓端
            androidSync(request, type)
        }
        lastUpdateTimeV2 = System.currentTimeMillis()
    }

    /**
     * 停止自动拉取数据服务
     */
    fun stopDataSync() {
        logI("自动同步>>关闭自定义拉取")
        // Only the on flag is cleared; frequency, mode and address entries stay saved.
        if (isOpenSyncData()) {
            setOpenSyncData(false)
        }
        //关闭服务
        goodsInfoTimer.cancel()
    }

    private fun save(request: DataAutoSyncRequest) {
        /**
         * 保存拉取数据参数
         */
        SLogUtils.i("自动同步>>开始进行数据保存操作 request = ${GsonUtils.getGson().toJson(request)}")
        setOpenSyncData(true)
        setAutoSyncDataFrequency(request.frequency.toString())
        setAutoSyncImportMode(request.addMode.type)
        setLastAutoSyncIpAddress(request.ipAddress)
        // The saved value is a JSON map of ip address → syncTime; when Gson yields null, a fresh
        // LinkedHashMap is used.
        var map = GsonUtils.getGson().fromJson<MutableMap<String, String>>(
            getAutoSyncIpAddress(),
            object : TypeToken<Map<String, String>>() {}.type
        )
        if (map == null) {
            map = linkedMapOf()
        }
        // A repeated ip overwrites its entry: {"a": t1} plus ip "a" with t2 gives {"a": t2}.
        map[request.ipAddress] = request.syncTime
        setAutoSyncIpAddress(GsonUtils.getGson().toJson(map))
    }

    /**
     * 请求安卓之间算法的数据
     * @param request
     * @param type
     */
    private fun androidSync(request: DataAutoSyncRequest, type: Int) {
        // The Android path passes addMode and exportMode as whole objects, while the Windows path
        // passes exportMode.type and no addMode.
        downloadAndroidScaleLocalMap(request.ipAddress,
            request.port,
            request.exportMode,
            request.syncTime,
            request.addMode,
            {
                logI("自动同步>>开始同步Android端学习数据>>同步成功")
                // Toasts appear only for type 1; failures never reach the listener.
                if (type == 1) {
                    "学习数据同步成功".shortSuccessToast(yOffset = 28.dp)
                }
                listener?.onUpdate(it)
            }, {
                logI("自动同步>>开始同步Win端学习数据>>同步失败,ip -> ${request.ipAddress}:8000,msg -> ${GsonUtils.getGson().toJson(it)}")
                if (type == 1) {
                    it.message.shortWarningToast(yOffset = 28.dp)
                }
            })
    }

    fun setOnUpdateTimerListener(listener: OnUpdateTimerListener) {
        this.listener = listener
    }

    interface OnUpdateTimerListener {
        fun onUpdate(time: String)
    }

    /**
     * 我们只需要关注success
     * @param request
     * @param type
     */
    private fun windowsSync(request: DataAutoSyncRequest, type: Int) {
        downloadWinScaleLocalMap(
            request.ipAddress.let {
                if (it.isEmpty() || it == "null") {
                    "0.0.0.0"
                } else {
                    it
                }
            },
            request.port, request.exportMode.type,
            request.syncTime,
            {
                logI("自动同步>>开始同步Win端学习数据>>同步成功")
                if (type == 1) {
                    "学习数据同步成功".shortSuccessToast(yOffset = 28.dp)
                }
                listener?.onUpdate(it)
            }, {
                logI("自动同步>>开始同步Win端学习数据>>同步失败,ip -> ${request.ipAddress}:${request.port},msg -> ${
                    GsonUtils.getGson().toJson(it)
                }")
                if (type == 1) {
                    it.message.shortWarningToast(yOffset = 28.dp)
                }
            })
    }
}
