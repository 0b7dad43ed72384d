/*
 * Implements the engine interface by passing calls to JniUtil and camera calls to
 * USBCameraManager. Apart from the two constructor values it keeps no state, so every result,
 * error code or null comes straight from those objects.
 */
package cn.calmebex.yoyolib.core.aidl

import android.content.Context
import cn.calmebex.scalesingle.jni.JniUtil
import cn.calmebex.yoyolib.camera.videodevice.USBCameraManager
import cn.calmebex.yoyolib.libs.enums.SetStudyModeType
import cn.calmebex.yoyolib.utils.PathConstant
import com.norroro.engine.combean.RecogOutputBean
import com.norroro.engine.rulebean.MapSkuOutBean

/**
 * The service side: engine calls go to the native engine, frames come from the USB camera.
 */
class YoYoAidlImpl(private val openCameraMethod: Int, private val context: Context) : IYoYoAidlInterface {

    override fun cameraInfo(): String = USBCameraManager.getCameraInfo()

    override fun getPicture(): ByteArray? = USBCameraManager.getPicture()

    /**
     * Initialises the engine with the SKU map folder from PathConstant; the engine's return code
     * is passed back unchanged.
     */
    override fun initRecognitionAndMapRule(): Int = JniUtil.initRecognitionAndMapRule(PathConstant.pathSkuMap)

    override fun runInferenceCommon(image: ByteArray?): RecogOutputBean? = JniUtil.runInference(image)

    override fun runInferenceCommonArea(x1: Int, y1: Int, x2: Int, y2: Int, x3: Int, y3: Int, x4: Int, y4: Int): RecogOutputBean? =
        JniUtil.runInference(USBCameraManager.getPicture())

    override fun getSkuOutputMapRule(output: RecogOutputBean?): MapSkuOutBean? = JniUtil.getSkuOutputMapRule(output)

    override fun recogJpegData(recogId: Long): ByteArray? = JniUtil.recogJpegData(recogId)

    override fun matchOptMapRule(recogId: Long, sku: String?, markMode: Int): Int = JniUtil.matchOptMapRule(recogId, sku, markMode)

    override fun matchOptMapRuleV2(recogId: Long, sku: String?, skuName: String?, markMode: Int): Int =
        JniUtil.matchOptMapRule(recogId, sku, markMode)

    override fun skuSyncMapRule(list: MutableList<YoYoItemInfo>?, uid: String?): Int = JniUtil.skuSyncMapRule(list)

    /**
     * Only for SAVE is a null or empty path replaced by the SKU map folder; other modes, or a
     * non-empty path, pass through as given. For example SAVE.ordinal with a null path saves to
     * PathConstant.pathSkuMap, while a null path with any other mode reaches the engine as null.
     */
    override fun setMapDataManager(mode: Int, path: String?, time: Long): Int =
        JniUtil.setMapDataManager(mode, if (mode == SetStudyModeType.SAVE.ordinal && path.isNullOrEmpty()) PathConstant.pathSkuMap else path, time)

    override fun dealSkuFeature(skus: MutableList<String>?, keepOnly: Boolean): Int = JniUtil.dealSkuFeature(skus, keepOnly)

    override fun studyDataCount(): Int = JniUtil.studyDataCount()

    override fun setRealLearning(on: Boolean) {
        JniUtil.setRealLearning(on)
    }

    override fun getVersion(part: Int): String = JniUtil.getVersion(part)
}
