/*
 * Singleton facade that turns each host call into a Reply and forwards the work to the view, the
 * engine bridge YoYoAidlUtil, the camera client, stored settings or the HTTP service. init or
 * initSync must run first. prepare builds one MainView, and aiMatching, aiSyncMatching and aiMark
 * answer ErrNotInitSo while none exists. Listeners given before or after init are kept in fields
 * and handed to the view on every prepare. unInit saves study data, destroys the view and clears
 * the global init flags. Study-data transfer goes through timestamped zip files that are deleted
 * afterwards.
 */
package cn.calmebex.yoyolib.libs.utils

import android.app.Application
import android.content.Context
import android.view.Surface
import androidx.appcompat.app.AppCompatActivity
import cn.calmebex.yoyolib.camera.videodevice.USBCameraManager
import cn.calmebex.yoyolib.core.aidl.YoYoAidlUtil
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.data.DataSyncRepository
import cn.calmebex.yoyolib.data.db.AppDatabase
import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo
import cn.calmebex.yoyolib.libs.bean.request.AIMatchingRequest
import cn.calmebex.yoyolib.libs.bean.request.ActivateRequest
import cn.calmebex.yoyolib.libs.bean.request.AiMarkRequest
import cn.calmebex.yoyolib.libs.bean.request.CameraAreaRequest
import cn.calmebex.yoyolib.libs.bean.request.DataAutoSyncRequest
import cn.calmebex.yoyolib.libs.bean.request.DealLearnDataMapRuleRequest
import cn.calmebex.yoyolib.libs.bean.request.InitRequest
import cn.calmebex.yoyolib.libs.bean.request.LearnModeRequest
import cn.calmebex.yoyolib.libs.bean.request.ScaleDataRequest
import cn.calmebex.yoyolib.libs.bean.request.ShopBaseInfo
import cn.calmebex.yoyolib.libs.bean.request.ShopInfoRequest
import cn.calmebex.yoyolib.libs.bean.request.StudyDataRequest
import cn.calmebex.yoyolib.libs.bean.request.UpdateSkuRequest
import cn.calmebex.yoyolib.libs.bean.response.GetDeviceInfoReply
import cn.calmebex.yoyolib.libs.bean.response.GetVersionReply
import cn.calmebex.yoyolib.libs.bean.response.MatchingReply
import cn.calmebex.yoyolib.libs.bean.response.OpenCameraMethodReplay
import cn.calmebex.yoyolib.libs.bean.response.StreamReply
import cn.calmebex.yoyolib.libs.callback.HttpCallbackListener
import cn.calmebex.yoyolib.libs.callback.IYoYoAiListener
import cn.calmebex.yoyolib.libs.callback.IYoyoImageListener
import cn.calmebex.yoyolib.libs.callback.IYoyoSdkInitListener
import cn.calmebex.yoyolib.libs.enums.CameraModeEnum
import cn.calmebex.yoyolib.libs.enums.SetStudyModeType
import cn.calmebex.yoyolib.match.AiMatchManager
import cn.calmebex.yoyolib.match.info.ConvertLog2LearnDataInfo
import cn.calmebex.yoyolib.match.log.UploadLogManager
import cn.calmebex.yoyolib.cache.RecogImageDiskCache
import cn.calmebex.yoyolib.utils.DownloadUtils
import cn.calmebex.yoyolib.utils.MyZipUtils
import cn.calmebex.yoyolib.utils.PathConstant
import cn.calmebex.yoyolib.utils.ScaleDataManager
import cn.calmebex.yoyolib.utils.commSoVersion
import cn.calmebex.yoyolib.utils.getDeviceInfo
import cn.calmebex.yoyolib.view.MainView
import com.blankj.utilcode.util.ZipUtils
import com.vallaria.net.http.CommonHttpService
import com.vallaria.ui.bean.AIRawBean
import com.vallaria.ui.constants.YoyoSdkConfig
import com.vallaria.ui.mvvm.learn.LearnActivity
import com.vallaria.ui.mvvm.setting.SettingActivity
import com.vallaria.ui.view.dialog.DlgOneClickLearning
import com.vallaria.yoyobase.App
import com.vallaria.yoyobase.BuildConfig
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyodata.bean.response.Reply
import com.vallaria.yoyodata.constants.ReplyCode
import com.vallaria.yoyodata.enums.OpenCameraMethodEnum
import com.vallaria.yoyodata.enums.RecognitionModelEnum
import com.vallaria.yoyodata.enums.WeightStableEnum
import com.vallaria.yoyodata.enums.YoYoActivityTagEnum
import com.vallaria.yoyodata.sp.aiCheckMinWeight
import com.vallaria.yoyodata.sp.aiMatchNumber
import com.vallaria.yoyodata.sp.cropPoint
import com.vallaria.yoyodata.utils.ScBaseConfig
import com.vallaria.yoyonet.bean.info.ErrorInfo
import java.io.File

/**
 * The SDK's core behind the YoYoUtils facade: it owns the recognition view (MainView) and hands each call to
 * the part that does the work.
 */
class YoyoChildUtils private constructor() {

    /**
     * Replaced on every init. A null config resets it to defaults rather than keeping the previous
     * one.
     */
    var yoyoSdkConfig: YoyoSdkConfig = YoyoSdkConfig()

    /**
     * Set by prepare and cleared by unInit. The matching and marking calls treat null as not
     * initialized.
     */
    private var mainView: MainView? = null
    /**
     * Kept so a listener set through the setter before init still reaches the view that prepare
     * builds later.
     */
    private var iYoyoSdkInitListener: IYoyoSdkInitListener? = null
    private var iYoyoImageListener: IYoyoImageListener? = null
    /**
     * Only echoed back by getPreviewSurface. The camera manager is handed the same surface in
     * setPreviewSurface.
     */
    private var previewSurface: Surface? = null

    /**
     * Updates both the stored listener and any live view. With no view yet, prepare applies the
     * stored one.
     */
    fun setiYoyoSdkInitListener(listener: IYoyoSdkInitListener?) {
        iYoyoSdkInitListener = listener
        mainView?.setiYoyoSdkInitListener(listener)
    }

    /**
     * Same pattern as the init listener: the view gets it now if it exists, otherwise at the next
     * prepare.
     */
    fun setiYoyoImageListener(listener: IYoyoImageListener?) {
        iYoyoImageListener = listener
        mainView?.setiYoyoImageListener(listener)
    }

    /**
     * Shared setup for init and initSync. An existing MainView is reused, so a second init without
     * unInit builds no new view but rebinds all three listeners. A null sdkInitListener keeps the
     * one stored earlier, while a null sdkConfig resets the config.
     */
    private fun prepare(
        context: Context,
        initRequest: InitRequest,
        listener: IYoYoAiListener?,
        sdkConfig: YoyoSdkConfig?,
        sdkInitListener: IYoyoSdkInitListener?
    ): MainView {
        // The cast throws if the application context is not an Application. init turns that into
        // an Unknown reply; initSync lets it propagate.
        App.INSTANCE = context.applicationContext as Application
        yoyoSdkConfig = sdkConfig ?: YoyoSdkConfig()
        // Read after the config is chosen, so a null sdkConfig yields the default's flag.
        ScBaseConfig.isOpenScanCodeActivation = yoyoSdkConfig.isOpenScanCodeActivation
        ScaleDataManager.getInstance().setKey(initRequest.code, initRequest.key)
        if (sdkInitListener != null) {
            iYoyoSdkInitListener = sdkInitListener
        }
        // Builds the view only the first time, then stores it for every later call.
        val view = mainView ?: MainView(context).also { mainView = it }
        view.setiYoYoAiListener(listener)
        view.setiYoyoSdkInitListener(iYoyoSdkInitListener)
        view.setiYoyoImageListener(iYoyoImageListener)
        return view
    }

    @JvmOverloads
    fun init(
        context: Context,
        initRequest: InitRequest,
        iYoYoAiListener: IYoYoAiListener?,
        sdkConfig: YoyoSdkConfig? = null,
        iYoyoSdkInitListener: IYoyoSdkInitListener? = null
    ): Reply<*> {
        return try {
            prepare(context, initRequest, iYoYoAiListener, sdkConfig, iYoyoSdkInitListener).initData(context)
            Reply<Any>(ReplyCode.Success, "初始化中")
        } catch (e: Exception) {
            SLogUtils.e(android.util.Log.getStackTraceString(e))
            Reply<Any>(ReplyCode.Unknown, e.message.orEmpty())
        }
    }

    /**
     * Passes no AI listener, so the view's listener becomes null even if an earlier init set one.
     * It returns initDataSync's reply as is, and exceptions are not caught here.
     */
    @JvmOverloads
    fun initSync(
        context: Context,
        initRequest: InitRequest,
        sdkConfig: YoyoSdkConfig? = null,
        iYoyoSdkInitListener: IYoyoSdkInitListener? = null
    ): Reply<*> {
        return prepare(context, initRequest, null, sdkConfig, iYoyoSdkInitListener).initDataSync(context)
    }

    /**
     * Only hands the weight to the view; the reply never carries a result. Enum values become
     * booleans by equality, so any other value or null is false. Example: 350 with WeightStable
     * and a non-Forcibly mode calls checkWeight(350, true, false).
     */
    fun aiMatching(request: AIMatchingRequest): Reply<*> {
        val view = mainView ?: return Reply<Any>(ReplyCode.ErrNotInitSo, "SDK未初始化")
        view.checkWeight(
            request.weight,
            request.weightStable == WeightStableEnum.WeightStable,
            request.recognitionModel == RecognitionModelEnum.Forcibly
        )
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /**
     * Same mapping as aiMatching, but returns the view's result directly.
     */
    fun aiSyncMatching(request: AIMatchingRequest): Reply<MatchingReply> {
        val view = mainView ?: return Reply(ReplyCode.ErrNotInitSo, "SDK未初始化")
        return view.checkWeightSync(
            request.weight,
            request.weightStable == WeightStableEnum.WeightStable,
            request.recognitionModel == RecognitionModelEnum.Forcibly
        )
    }

    /**
     * Success means only that the choice was handed to the view.
     */
    fun aiMark(request: AiMarkRequest): Reply<*> {
        val view = mainView ?: return Reply<Any>(ReplyCode.ErrNotInitSo, "SDK未初始化")
        view.selectLog(request)
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /**
     * Reports Success whatever the scale manager does with the data.
     */
    fun setScale(request: ScaleDataRequest): Reply<*> {
        ScaleDataManager.getInstance().initTransferData(request)
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    fun startYoYoActivity(context: Context, tag: YoYoActivityTagEnum): Reply<*> {
        when (tag) {
            YoYoActivityTagEnum.SETTING -> SettingActivity.start(context)
            // Opens study mode with no preselected item, the same as startYoYoLearnActivity with
            // null.
            YoYoActivityTagEnum.STUDY -> LearnActivity.startLearnMode(context, null)
        }
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    fun startYoYoLearnActivity(context: Context, itemInfo: YoYoItemInfo?): Reply<*> {
        LearnActivity.startLearnMode(context, itemInfo)
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /**
     * Saves the study data and stops the SDK; a later init starts it again from the beginning.
     */
    fun unInit(): Reply<*> {
        // With no view there is nothing to stop, so this returns Success without saving. Otherwise
        // saving runs first, while the init flags are still set. Its reply is not checked, so
        // shutdown goes on even if saving fails.
        val view = mainView ?: return Reply<Any>(ReplyCode.Success, "Success")
        saveStudyData()
        view.onViewDestroy()
        mainView = null
        ScBaseConfig.isInitSuccess = false
        ScBaseConfig.liteEngineSoStatus = false
        ScBaseConfig.mapRuleSoStatus = false
        ScBaseConfig.soIsInit = false
        DownloadUtils.isInitJNI = false
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /** Writes the engine's study data to its map file. */
    fun saveStudyData(): Reply<*> {
        // Status 0 is success, and any other status gives Unknown. The status is logged either
        // way, and the current time is passed as the third argument.
        val status = YoYoAidlUtil.getInstance().setMapDataManager(SetStudyModeType.SAVE, PathConstant.pathSkuMap, System.currentTimeMillis())
        logI("学习数据>>保存 status = $status")
        return if (status == 0) Reply<Any>(ReplyCode.Success, "Success") else Reply<Any>(ReplyCode.Unknown, "保存失败")
    }

    /**
     * When isSave is false, the reply is the same Success as after a real save.
     */
    fun saveStudyData(request: LearnModeRequest): Reply<*> =
        if (request.isSave) saveStudyData() else Reply<Any>(ReplyCode.Success, "Success")

    /** The engine's study data, exported whole and zipped. */
    fun getStudyData(): Reply<ByteArray> {
        // One timestamp names both the folder and the zip under pathSkuExport, so calls in
        // different milliseconds do not collide.
        val time = System.currentTimeMillis()
        val dir = File(PathConstant.pathSkuExport, "study_$time")
        val zip = File(PathConstant.pathSkuExport, "study_$time.zip")
        return try {
            // Exceptions are not caught in this method and reach the caller. The finally block
            // still removes the files.
            val status = YoYoAidlUtil.getInstance().setMapDataManager(SetStudyModeType.EXPORT, dir.absolutePath, 0L)
            // A missing or unreadable folder gives null from listFiles, treated here as no files.
            val files = dir.listFiles()?.map { it.absolutePath } ?: emptyList()
            // The branches are checked in order. EXPORT_EMPTY means empty data. Any other non-zero
            // status, an empty folder or a failed zip means export failed. zipFiles is reached
            // only when status is 0 and files exist. Example: status 0 with nothing written
            // reports export failed with status 0.
            when {
                status == EXPORT_EMPTY -> Reply(ReplyCode.Unknown, "学习数据为空")
                status != 0 || files.isEmpty() || !MyZipUtils.zipFiles(files, zip) -> Reply(ReplyCode.Unknown, "导出失败,status = $status")
                else -> Reply(ReplyCode.Success, "Success", zip.readBytes())
            }
        } finally {
            // Runs on every path, so only the returned bytes remain of the export.
            dir.deleteRecursively()
            zip.delete()
        }
    }

    /** Loads zipped study data (as getStudyData gives it) into the engine as the request says, and saves it. */
    fun setStudyData(request: StudyDataRequest): Reply<*> {
        // Null data is a parameter error, rejected before any file is written.
        val data = request.data ?: return Reply<Any>(ReplyCode.ErrParams, "数据不能为空")
        val time = System.currentTimeMillis()
        val zip = File(PathConstant.pathSkuAdd, "study_$time.zip")
        val dir = File(PathConstant.pathSkuAdd, "study_$time")
        return try {
            // Creates pathSkuAdd if needed, so the first import works on a fresh device.
            zip.parentFile?.mkdirs()
            zip.writeBytes(data)
            ZipUtils.unzipFile(zip, dir)
            // request.type picks what the engine does with the unzipped folder, with the timestamp
            // passed along.
            val status = YoYoAidlUtil.getInstance().setMapDataManager(request.type, dir.absolutePath, time)
            if (status == 0) {
                // Success reflects the load status; the save's own reply is not checked.
                saveStudyData()
                Reply<Any>(ReplyCode.Success, "Success")
            } else {
                Reply<Any>(ReplyCode.Unknown, "导入失败,status = $status")
            }
        } catch (e: Exception) {
            // Any failure in writing, unzipping or loading becomes Unknown with the exception's
            // message. The finally block still deletes both files.
            Reply<Any>(ReplyCode.Unknown, "导入失败,${e.message}")
        } finally {
            zip.delete()
            dir.deleteRecursively()
        }
    }

    /** Merges the rule file placed in the SDK's import folder (pathSkuAdd) into the engine. */
    fun importMapFile(): Reply<*> {
        // The expected name is taken from pathSkuMap, so the file placed in pathSkuAdd must share
        // the map file's name.
        val file = File(PathConstant.pathSkuAdd, File(PathConstant.pathSkuMap).name)
        if (!file.exists()) {
            logE("规则导入>>文件不存在 ${file.absolutePath}")
            return Reply<Any>(ReplyCode.ErrParams, "文件不存在")
        }
        val status = YoYoAidlUtil.getInstance().setMapDataManager(SetStudyModeType.MERGER, file.absolutePath, System.currentTimeMillis())
        // After a good merge the reply is saveStudyData's, so a failed save shows as Unknown. The
        // imported file is not deleted.
        return if (status == 0) saveStudyData() else Reply<Any>(ReplyCode.Unknown, "导入失败,status = $status")
    }

    /**
     * Returns Success as soon as the request is sent. The outcome goes to the listener and is
     * dropped if the listener is null. On failure, the error's code is mapped by replyCodeOf and
     * the ErrorInfo is the reply's data.
     */
    fun initActivate(request: ActivateRequest, listener: HttpCallbackListener<String>?): Reply<*> {
        CommonHttpService.getInstance().activate(request, {
            listener?.onEventActivitySuccess(Reply(ReplyCode.Success, "Success", it))
        }, {
            listener?.onEventActivityFailure(Reply(replyCodeOf(it.code), it.message, it))
        })
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /**
     * Pairs the build's version name with commSoVersion as the engine version.
     */
    fun getSDKVersion(): Reply<GetVersionReply> =
        Reply(ReplyCode.Success, "Success", GetVersionReply(BuildConfig.VERSION_NAME, commSoVersion))

    /**
     * Returns Success at once; the device record arrives through the listener.
     * waitingForActivateMode is passed to getDeviceInfo unchanged.
     */
    fun onDeviceInfo(listener: HttpCallbackListener<GetDeviceInfoReply>?, waitingForActivateMode: Boolean): Reply<*> {
        getDeviceInfo({
            // The shop code is set after construction because that constructor takes only name,
            // contact and phone.
            val shop = ShopBaseInfo(it.shopName, it.shopContact, it.shopContactPhone).apply { code = it.shopCode }
            // A null expiredTime becomes 0.
            val info = GetDeviceInfoReply.ActivateInfo(it.cdKey, it.expiredTime ?: 0L, shop)
            listener?.onEventActivitySuccess(Reply(ReplyCode.Success, "Success", GetDeviceInfoReply(info)))
        }, {
            listener?.onEventActivityFailure(Reply(replyCodeOf(it.code), it.message, it))
        }, waitingForActivateMode)
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /**
     * Same pattern as initActivate: immediate Success, with the outcome sent to the listener.
     */
    fun editShopInfo(request: ShopInfoRequest, listener: HttpCallbackListener<String>?): Reply<*> {
        CommonHttpService.getInstance().editShopInfo(request, {
            listener?.onEventActivitySuccess(Reply(ReplyCode.Success, "Success", it))
        }, {
            listener?.onEventActivityFailure(Reply(replyCodeOf(it.code), it.message, it))
        })
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    fun onSetCameraArea(request: CameraAreaRequest): Reply<*> {
        // Stored with no check of its format. initLocalPoint runs only after the new value is
        // stored.
        cropPoint = request.cropPoint
        AiMatchManager.initLocalPoint()
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /**
     * Returns the stored crop string, whatever was last set.
     */
    fun onGetCameraArea(): Reply<CameraAreaRequest> = Reply(ReplyCode.Success, "Success", CameraAreaRequest(cropPoint))

    /**
     * Both overloads forward an int code. The enum sends 0 for Normal and 1 for Preview.
     */
    fun setCameraMode(cameraModeEnum: CameraModeEnum): Reply<*> = YoyoClient.newInstance().setCameraMode(cameraModeEnum.code)

    fun setCameraMode(cameraModeStatus: Int): Reply<*> = YoyoClient.newInstance().setCameraMode(cameraModeStatus)

    fun setUsbCamera(usbCamera: String) {
        YoyoClient.newInstance().setUsbCamera(usbCamera)
    }

    /**
     * The cast throws if the client's data is null or not a String. The same holds for the Int
     * casts below.
     */
    fun getUsbCamera(): Reply<String> = Reply(ReplyCode.Success, "Success", YoyoClient.newInstance().getUsbCamera().data as String)

    fun getCameraMode(): Reply<Int> = Reply(ReplyCode.Success, "Success", YoyoClient.newInstance().getCameraMode().data as Int)

    fun getUsbCameraConfigList(): Reply<*> = YoyoClient.newInstance().getUsbCameraConfigList()

    /**
     * Unchecked cast: only the outer List type is checked at run time. A wrong element type fails
     * later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOpenCameraMethod(): Reply<List<OpenCameraMethodReplay>> =
        Reply(ReplyCode.Success, "Success", YoyoClient.newInstance().getOpenCameraMethod().data as List<OpenCameraMethodReplay>)

    fun setCurrentOpenCameraMethod(method: OpenCameraMethodEnum) {
        YoyoClient.newInstance().setCurrentOpenCameraMethod(method)
    }

    fun getCurrentOpenCameraMethod(): Reply<Int> =
        Reply(ReplyCode.Success, "Success", YoyoClient.newInstance().getCurrentOpenCameraMethod().data as Int)

    /**
     * Same unchecked cast as above: keys and values are not checked until they are read.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCameraList(): Reply<Map<String, String>> =
        Reply(ReplyCode.Success, "Success", YoyoClient.newInstance().getCameraList().data as Map<String, String>)

    /** One-click learning from the recognition logs, with a notice when it ends. */
    fun learnLocal(activity: AppCompatActivity): Reply<*> {
        val dialog = DlgOneClickLearning()
        dialog.setLearnProgressListener(YoyoChildUtilsLearnLocal1(activity))
        dialog.show(activity.supportFragmentManager, "oneClickLearning")
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /** Study mode: one recognition of what lies on the scale now, with its image saved. */
    fun studyModeTakePhoto(): List<AIRawBean> {
        // With no view the weight is 0. It is passed to matching as a decimal string, so 250
        // becomes "250".
        val weight = mainView?.currentWeight ?: 0
        val result = AiMatchManager.matching(weight.toString(), true)
        // A result whose data is null yields an empty list; otherwise the list holds that one
        // result.
        return if (result.data == null) emptyList() else listOf(result)
    }

    /** Study mode: teaches the engine that the photos show [learnItemInfo]. */
    fun studyModeMark(learnItemInfo: YoYoItemInfo, aiRawBeanList: List<AIRawBean>?) {
        // A null list does nothing. Beans without data are skipped, and each remaining one is
        // learned under the item's plu and name with its own image digest.
        aiRawBeanList?.forEach {
            val data = it.data ?: return@forEach
            AiMatchManager.learnMatchFlagV2(data.image_md5, learnItemInfo.plu, learnItemInfo.itemName, data)
        }
    }

    fun dealLearnDataMapRule(request: DealLearnDataMapRuleRequest): Reply<*> = YoyoClient.newInstance().dealLearnDataMapRule(request)

    /** The images cached for the SKU, newest first. */
    fun findHistoryImgBySku(sku: String?): List<String> {
        // A null or empty SKU returns an empty list without touching the disk.
        if (sku.isNullOrEmpty()) {
            return emptyList()
        }
        // A missing folder gives null from listFiles and so an empty list. Only plain files are
        // kept, newest modification first. Example: a modified at 100 and b at 200 give [b, a].
        return File(RecogImageDiskCache.getCachePath(), sku).listFiles()
            ?.filter { it.isFile }
            ?.sortedByDescending { it.lastModified() }
            ?.map { it.absolutePath } ?: emptyList()
    }

    /** Whether anything has been learned for the SKU. */
    fun getSkuSkuFeatLengthStatus(sku: String?): Reply<Boolean> {
        // Learned means the learn-log query returns at least one row for the SKU. A null SKU is
        // passed to the query as is.
        val learned = AppDatabase.getInstance().logMatchInfoDao.getLearnLogInfoV3(sku).isNotEmpty()
        return Reply(ReplyCode.Success, "Success", learned)
    }

    /** Uploads the recognition logs now instead of waiting for the timer. */
    fun doInstantlyFeedBack(activity: AppCompatActivity): Reply<*> {
        // The reply only says that the upload was triggered.
        UploadLogManager.intervalUploadLocalImageLog()
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /**
     * Returns the global activation flag as it stands.
     */
    fun isActivate(): Reply<Boolean> = Reply(ReplyCode.Success, "Success", ScBaseConfig.isActivateStatusAi)

    fun deleteScaleDataBat(deviceIds: List<String>): Reply<*> {
        // Success is returned whatever the deletion does.
        ScaleDataManager.getInstance().deleteScaleDataBat(deviceIds)
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    fun updateSkuStatus(request: UpdateSkuRequest): Reply<*> = YoyoClient.newInstance().updateSkuStatus(request)

    /** The number of candidates shown. */
    fun updateSkuOutLimit(outLimit: Int): Reply<*> {
        // Stored as given, with no range check.
        aiMatchNumber = outLimit
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /** 1 turns learning from the operator's choices on, 0 off. */
    fun updateSkuLiveMark(liveMark: Int): Reply<*> = YoyoClient.newInstance().matchLearningRealMapRule(liveMark == 1)

    fun setMinimumIdentificationGram(minimumIdentificationGram: Int): Reply<*> {
        // Stored as the minimum weight setting, with no range check.
        aiCheckMinWeight = minimumIdentificationGram
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /**
     * Same lookup as findHistoryImgBySku, so a null or empty skuId gives an empty list.
     */
    fun getShopImageList(skuId: String?): Reply<List<String>> = Reply(ReplyCode.Success, "Success", findHistoryImgBySku(skuId))

    fun setPreviewSurface(surface: Surface?): Reply<*> {
        // Null is stored and passed on as is.
        previewSurface = surface
        USBCameraManager.setPreviewSurface(surface)
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    /**
     * The last surface set here, or null before any.
     */
    fun getPreviewSurface(): Reply<*> = Reply(ReplyCode.Success, "Success", previewSurface)

    /** One camera frame; [goodSize] waits for a fresh frame instead of the last one. */
    @JvmOverloads
    fun getCameraStream(goodSize: Boolean = false): Reply<StreamReply> {
        // goodSize true waits on USBCameraManager.getNextFrame; false takes the bridge's pictures.
        // A null frame from either source gives Unknown.
        val frame = (if (goodSize) USBCameraManager.getNextFrame() else YoYoAidlUtil.getInstance().pictures)
            ?: return Reply(ReplyCode.Unknown, "获取相机流失败")
        val size = USBCameraManager.getCameraPreviewSize()
        // Width and height come from the preview size, each 0 when that size is null.
        return Reply(ReplyCode.Success, "Success", StreamReply(frame, size?.width ?: 0, size?.height ?: 0))
    }

    fun startAutoSyncStudyData(request: DataAutoSyncRequest, listener: HttpCallbackListener<String>?): Reply<*> {
        // The listener is handed to the sync repository, which may call it after this returns.
        DataSyncRepository.startDataSync(request, listener)
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    fun stopAutoSyncStudyData(): Reply<*> {
        DataSyncRepository.stopDataSync()
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    fun setOnUpdateTimerListener(listener: DataSyncRepository.OnUpdateTimerListener) {
        DataSyncRepository.setOnUpdateTimerListener(listener)
    }

    fun startForceAutoSyncStudyData(request: DataAutoSyncRequest): Reply<*> {
        // Forces a sync at once, with 0 as the second argument.
        DataSyncRepository.forceAutoSync(request, 0)
        return Reply<Any>(ReplyCode.Success, "Success")
    }

    fun onInitLocalPoint() {
        AiMatchManager.initLocalPoint()
    }

    /**
     * The query's result type allows null, so callers must handle it.
     */
    fun queryLearnLogV2(): List<LogMatchInfo>? = AppDatabase.getInstance().logMatchInfoDao.getLearnLogInfoV2()

    fun createLearnedDataByLog(info: ConvertLog2LearnDataInfo) {
        AiMatchManager.createLearnedDataByLog(info)
    }

    companion object {
        /**
         * Linear search by code. Any code with no matching entry maps to Unknown.
         */
        @JvmStatic
        fun replyCodeOf(code: Int): ReplyCode = ReplyCode.values().firstOrNull { it.code == code } ?: ReplyCode.Unknown

        /** The engine's answer to an export with nothing to export. */
        private const val EXPORT_EMPTY = 7

        /**
         * Kotlin's lazy is synchronized by default, so the instance is built once, even across
         * threads. Despite its name, newInstance always returns this one instance.
         */
        private val holder by lazy { YoyoChildUtils() }

        @JvmStatic
        fun newInstance(): YoyoChildUtils = holder
    }
}
