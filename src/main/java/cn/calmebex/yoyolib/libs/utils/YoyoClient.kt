/*
 * Turns engine learning-data and camera-setting requests into Reply results. Learning calls go to
 * the YoYoAidlUtil engine. SKU edits go through ScaleDataManager, and the whole dictionary is then
 * written back to the data file. Camera settings are kept in the stored values openCameraMethod,
 * cameraMode and cameraHandler. One lazily created instance is shared through newInstance.
 */
package cn.calmebex.yoyolib.libs.utils

import cn.calmebex.yoyolib.camera.videodevice.USBCameraManager
import cn.calmebex.yoyolib.core.aidl.YoYoAidlUtil
import cn.calmebex.yoyolib.libs.bean.request.DealLearnDataMapRuleRequest
import cn.calmebex.yoyolib.libs.bean.request.UpdateSkuRequest
import cn.calmebex.yoyolib.libs.bean.response.OpenCameraMethodReplay
import cn.calmebex.yoyolib.libs.enums.MapSkuFeatModeType
import cn.calmebex.yoyolib.libs.enums.SkuStatusType
import cn.calmebex.yoyolib.utils.DictionaryUtil
import cn.calmebex.yoyolib.utils.PathConstant
import cn.calmebex.yoyolib.utils.ScaleDataManager
import cn.calmebex.yoyolib.utils.YoyoFileUtils
import com.blankj.utilcode.util.GsonUtils
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyodata.bean.response.Reply
import com.vallaria.yoyodata.constants.ReplyCode
import com.vallaria.yoyodata.enums.OpenCameraMethodEnum
import com.vallaria.yoyodata.sp.cameraHandler
import com.vallaria.yoyodata.sp.cameraMode
import com.vallaria.yoyodata.sp.isStudy
import com.vallaria.yoyodata.sp.openCameraMethod

/**
 * The SDK's engine and camera operations, one layer below the facade.
 */
class YoyoClient private constructor() {

    /**
     * 0 when the engine holds no learned data yet (so one-click learning from the logs is due), 1 otherwise.
     */
    fun checkSoInheritStatus(): Int = if (YoYoAidlUtil.getInstance().studyDataCount() == 0) 0 else 1

    /**
     * DELETE_SKU_FEATURE: with an empty id the list is the full set of SKUs that stay (the features of all
     * others are deleted); with an id, the features of the listed SKUs are deleted.
     */
    fun dealLearnDataMapRule(request: DealLearnDataMapRuleRequest): Reply<Any> {
        // Only DELETE_SKU_FEATURE mode is handled; any other mode, or a null list, is rejected
        // before the engine is called.
        if (request.mode != MapSkuFeatModeType.DELETE_SKU_FEATURE || request.list == null) {
            return Reply(ReplyCode.ErrParams, "参数错误")
        }
        // Null entries and entries with a null plu are dropped, so three entries where one has no
        // plu send two codes to the engine.
        val skus = request.list.mapNotNull { it?.plu }
        // The flag is true when id is null or empty, which selects the meaning where the list
        // holds the SKUs that stay.
        val status = YoYoAidlUtil.getInstance().dealSkuFeature(skus, request.id.isNullOrEmpty())
        logI("学习>>删除特征>>size = ${skus.size}, status = $status")
        // Engine status 0 counts as success; any other status is reported as Unknown, with the
        // status in the message.
        return if (status == 0) Reply(ReplyCode.Success, "Success") else Reply(ReplyCode.Unknown, "删除失败,status = $status")
    }

    fun matchLearningRealMapRule(isOpen: Boolean): Reply<Any> {
        // Sets both the stored study flag and the engine's real-time learning switch; the engine
        // call's outcome is not checked, so the reply is always Success.
        isStudy = isOpen
        YoYoAidlUtil.getInstance().setRealLearning(isOpen)
        return Reply(ReplyCode.Success, "Success")
    }

    fun updateSkuStatus(request: UpdateSkuRequest): Reply<Any> {
        // A null list is a parameter error, while an empty list goes on to the chosen action.
        val list = request.list ?: return Reply(ReplyCode.ErrParams, "参数错误")
        return when (request.type) {
            // The Reply comes straight from ScaleDataManager.
            SkuStatusType.DELETE -> ScaleDataManager.getInstance().deleteScaleData(list.mapNotNull { it?.plu })
            SkuStatusType.UPDATE -> {
                list.forEach { ScaleDataManager.getInstance().updateItemInfo(it) }
                // After the updates, the whole dictionary is rewritten, so the file matches memory
                // even when a single item changed.
                YoyoFileUtils.writeData(PathConstant.dataPath, DictionaryUtil.getInstance().getAllItemInfo())
                Reply(ReplyCode.Success, "Success")
            }
            else -> Reply(ReplyCode.ErrParams, "参数错误")
        }
    }

    /**
     * The two choices are fixed; setCurrentOpenCameraMethod stores the code of either one.
     */
    fun getOpenCameraMethod(): Reply<Any> = Reply(
        ReplyCode.Success, "Success", listOf(
            OpenCameraMethodReplay(OpenCameraMethodEnum.DefaultOpen.code, "默认方式"),
            OpenCameraMethodReplay(OpenCameraMethodEnum.AndroidOpen.code, "Android方式")
        )
    )

    fun getCurrentOpenCameraMethod(): Reply<Any> = Reply(ReplyCode.Success, "Success", openCameraMethod)

    fun setCurrentOpenCameraMethod(method: OpenCameraMethodEnum): Reply<Any> {
        openCameraMethod = method.code
        return Reply(ReplyCode.Success, "Success")
    }

    /** The cameras to choose from: shown name to the name stored as the USB camera. */
    fun getCameraList(): Reply<Any> {
        val info = USBCameraManager.getCameraInfo()
        // The name is the text before the first colon, or the whole info when there is none;
        // "Cam:1234" gives {"Cam" to "Cam"}.
        val name = info.substringBefore(":")
        // Empty info, or info starting with a colon, gives an empty map.
        val map = if (name.isEmpty()) emptyMap() else mapOf(name to name)
        return Reply(ReplyCode.Success, "Success", map)
    }

    fun getCameraMode(): Reply<Any> = Reply(ReplyCode.Success, "Success", cameraMode)

    fun setCameraMode(mode: Int): Reply<Any> {
        cameraMode = mode
        return Reply(ReplyCode.Success, "Success")
    }

    fun getUsbCamera(): Reply<Any> = Reply(ReplyCode.Success, "Success", cameraHandler)

    fun setUsbCamera(usbCamera: String): Reply<Any> {
        // The name is stored as given, without checking it against getCameraList.
        cameraHandler = usbCamera
        return Reply(ReplyCode.Success, "Success")
    }

    /** The camera's preview sizes as a JSON list of "WxH". */
    fun getUsbCameraConfigList(): Reply<Any> {
        val size = USBCameraManager.getCameraPreviewSize()
        // At most one size is listed: a null preview size gives "[]", and 1920 by 1080 gives
        // ["1920x1080"].
        val list = if (size == null) emptyList() else listOf("${size.width}x${size.height}")
        return Reply(ReplyCode.Success, "Success", GsonUtils.toJson(list))
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still share one instance.
         */
        private val holder by lazy { YoyoClient() }

        /**
         * Returns the one shared instance, not a new one.
         */
        @JvmStatic
        fun newInstance(): YoyoClient = holder
    }
}
