/*
 * Single shared gateway the SDK calls for camera and engine work. connectYoYoService must run
 * first: until it sets the service object, each call returns its fallback, which is -1 for result
 * codes, 0 for the study count, an empty string for text and null otherwise. Connecting also
 * installs a logging engine callback, loads the USB camera on a worker thread, flags the service
 * as connected and posts an event that resources can load.
 */
package cn.calmebex.yoyolib.core.aidl

import android.content.Context
import cn.calmebex.scalesingle.jni.JniUtil
import cn.calmebex.yoyolib.camera.videodevice.USBCameraManager
import cn.calmebex.yoyolib.libs.enums.SetStudyModeType
import com.norroro.engine.combean.RecogOutputBean
import com.norroro.engine.rulebean.MapSkuOutBean
import com.vallaria.yoyobase.event.postEvent
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyodata.event.InitLoadResEvent
import com.vallaria.yoyodata.sp.SharedRecordUtilV2
import com.vallaria.yoyodata.utils.ScBaseConfig

/**
 * The SDK's client of the camera/engine service. The service is served in this process: connecting builds the
 * service object, opens the camera and registers the engine callback, without binding CameraService (whose
 * teardown ends the process).
 */
class YoYoAidlUtil private constructor() {

    /**
     * Set once by connectYoYoService and never cleared, so any later connect returns at once.
     */
    private var service: IYoYoAidlInterface? = null

    /** A JPEG image of one recognition. */
    class JpegData(val data: ByteArray)

    fun connectYoYoService(context: Context) {
        if (service != null) {
            return
        }
        /**
         * Camera opening method read from saved settings; the same value goes to the service
         * object and to the camera loader.
         */
        val openCameraMethod = SharedRecordUtilV2.getInstance().openCameraMethod
        service = YoYoAidlImpl(openCameraMethod, context.applicationContext)
        JniUtil.setIYoyoCallback(object : IYoyoCallback {
            override fun onEngineEvent(code: Int, message: String?) {
                logI("引擎>>回调 code = $code, message = $message")
            }
        })
        /**
         * Camera loading runs off the calling thread, so the method returns, and the connected
         * flag and event go out, before the camera has finished opening.
         */
        ThreadManager.getExecutorService().execute {
            USBCameraManager.loadUSBCamera(context.applicationContext, openCameraMethod)
        }
        logI("服务>>已连接")
        ScBaseConfig.isServiceConnect = true
        postEvent(InitLoadResEvent())
    }

    fun cameraInfo(): String = service?.cameraInfo().orEmpty()

    val pictures: ByteArray?
        get() = service?.picture

    fun initRecognitionAndMapRule(): Int = service?.initRecognitionAndMapRule() ?: -1

    fun runInferenceCommon(image: ByteArray?): RecogOutputBean? = service?.runInferenceCommon(image)

    fun runInferenceCommon(x1: Int, y1: Int, x2: Int, y2: Int, x3: Int, y3: Int, x4: Int, y4: Int): RecogOutputBean? =
        service?.runInferenceCommonArea(x1, y1, x2, y2, x3, y3, x4, y4)

    fun getSkuOutputMapRule(output: RecogOutputBean?): MapSkuOutBean? = service?.getSkuOutputMapRule(output)

    /**
     * Wraps the engine's bytes in JpegData; a null from the engine or a missing service gives
     * null.
     */
    fun recogJpegData(recogId: Long): JpegData? = service?.recogJpegData(recogId)?.let { JpegData(it) }

    fun matchOptMapRule(recogId: Long, sku: String?, markMode: Int): Int = service?.matchOptMapRule(recogId, sku, markMode) ?: -1

    fun matchOptMapRuleV2(recogId: Long, sku: String?, skuName: String?, markMode: Int): Int =
        service?.matchOptMapRuleV2(recogId, sku, skuName, markMode) ?: -1

    /**
     * Copied into a mutable list because the service interface takes MutableList; the copy leaves
     * the caller's list untouched.
     */
    fun skuSyncMapRule(list: List<YoYoItemInfo>, uid: String?): Int = service?.skuSyncMapRule(list.toMutableList(), uid) ?: -1

    fun setMapDataManager(type: SetStudyModeType, path: String, time: Long): Int =
        service?.setMapDataManager(type.ordinal, path, time) ?: -1

    fun dealSkuFeature(skus: List<String>, keepOnly: Boolean): Int = service?.dealSkuFeature(skus.toMutableList(), keepOnly) ?: -1

    fun engineVersion(part: Int): String = service?.getVersion(part).orEmpty()

    fun studyDataCount(): Int = service?.studyDataCount() ?: 0

    fun setRealLearning(on: Boolean) {
        service?.setRealLearning(on)
    }

    /**
     * The lazy instance is created once on first access, thread-safely by default; getInstance and
     * the JvmName getter reach the same object from Java.
     */
    companion object {
        @get:JvmName("instance")
        val instance: YoYoAidlUtil by lazy { YoYoAidlUtil() }

        fun getInstance(): YoYoAidlUtil = instance
    }
}
