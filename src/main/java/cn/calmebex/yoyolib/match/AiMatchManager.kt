/*
 * Runs recognition for weighed goods and records each result as a match log that can later be
 * marked, learned from or fused. matching runs inference on the crop quadrilateral set by
 * initLocalPoint. outputMatchResult maps the output to SKU candidates. saveLog stores the JPEG,
 * hashes it and hands a LogMatchInfo to matchFlagLog for the database. The recognition id travels
 * as a string called md5, and fileMd5Map links it to the hash of the saved picture, which
 * updateMatchFlag, updateMatchingLog and learnMatchFlagV2 use to reach the right log row; the
 * small caches matchLogMap, outputLogMap and outputAndRecordIdMap are shared by these methods and
 * trimmed after each log write.
 */
package cn.calmebex.yoyolib.match

import android.os.Looper
import android.util.Log
import cn.calmebex.yoyolib.Global
import cn.calmebex.yoyolib.cache.RecogImageDiskCache
import cn.calmebex.yoyolib.core.aidl.YCInfo
import cn.calmebex.yoyolib.core.aidl.YoYoAidlUtil
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.data.db.AppDatabase
import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo
import cn.calmebex.yoyolib.libs.bean.request.DealLearnDataMapRuleRequest
import cn.calmebex.yoyolib.libs.bean.response.MatchImageInfo
import cn.calmebex.yoyolib.libs.enums.MapSkuFeatModeType
import cn.calmebex.yoyolib.libs.enums.SkuStatusType
import cn.calmebex.yoyolib.libs.utils.YoyoClient
import cn.calmebex.yoyolib.match.info.ConvertLog2LearnDataInfo
import cn.calmebex.yoyolib.match.log.AiMatchLog
import cn.calmebex.yoyolib.match.log.UploadLogManager
import cn.calmebex.yoyolib.utils.DictionaryUtil
import cn.calmebex.yoyolib.utils.PathConstant
import cn.calmebex.yoyolib.utils.WeightUtil
import cn.calmebex.yoyolib.utils.YoyoFileUtils
import cn.calmebex.yoyolib.utils.commSoSubVersion
import cn.calmebex.yoyolib.utils.commSoVersion
import cn.calmebex.yoyolib.utils.mapRuleSoVersion
import cn.calmebex.yoyolib.utils.updateLocalDataSyncSo
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.norroro.engine.combean.RecogOutputBean
import com.norroro.engine.enums.MapMarkModeType
import com.norroro.engine.rulebean.MapSkuOutBean
import com.norroro.engine.rulebean.MapSkuSimi
import com.yanzhenjie.andserver.util.DigestUtils
import com.vallaria.ui.bean.AIBean
import com.vallaria.ui.bean.AIContentBean
import com.vallaria.ui.bean.AIRawBean
import com.vallaria.ui.bean.CalRequestBean
import com.vallaria.yoyobase.event.postEvent
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyobase.utils.getAppVersionName
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyobase.utils.ext.getOrDefault
import com.vallaria.yoyobase.utils.ext.getOrEmpty
import com.vallaria.yoyobase.utils.ext.invalid
import com.vallaria.yoyobase.utils.ext.toSafeFloat
import com.vallaria.yoyodata.constants.Constant
import com.vallaria.yoyodata.enums.MarkTypeEnum
import com.vallaria.yoyodata.enums.PriceChangeTypeEnum
import com.vallaria.yoyodata.enums.PriceOutputTypeEnum
import com.vallaria.yoyodata.event.EventMessage
import com.vallaria.yoyodata.sealeds.ItemInfoLockStatusSealed
import com.vallaria.yoyodata.sealeds.ItemInfoSaleStatusSealed
import com.vallaria.yoyodata.sp.getAiMatchNumber
import com.vallaria.yoyodata.sp.getAiMode
import com.vallaria.yoyodata.sp.getCropPoint
import com.vallaria.yoyodata.sp.getLocalShopCode
import com.vallaria.yoyodata.utils.ScBaseConfig
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AiMatchManager {

    private var isLearnMode = false

    /**
     * Corner points of the recognition crop area. initLocalPoint fills them, and matching and
     * getRunInferenceCommon pass them to runInferenceCommon. They stay 0 until initLocalPoint
     * assigns them.
     */
    var x1 = 0
    var x2 = 0
    var x3 = 0
    var x4 = 0

    /**
     * Y coordinates for the same four points as x1 to x4. They are scaled by the height factor,
     * where the x values use the width factor.
     */
    var y1 = 0
    var y2 = 0
    var y3 = 0
    var y4 = 0

    /**
     * Log rows keyed by the MD5 of the saved picture. matchFlagLog writes them and
     * updateMatchFlagAsync reads them back when a result is marked. Insertion order lets
     * clearCacheMatchLog drop the oldest entries first.
     */
    private var matchLogMap = LinkedHashMap<String, LogMatchInfo>()

    /**
     * Fused candidate lists that updateMatchingLog received before a picture MD5 existed for that
     * recognition id. matchFlagLog uses such an entry as the log output and removes it, so each
     * entry is consumed once.
     */
    @Volatile
    private var outputLogMap = LinkedHashMap<String, List<AIContentBean>>()

    /**
     * Recognition outputs keyed by recognition id as a string. outputMatchResult adds them and
     * clearCacheRecogOutput cuts the map to the newest 10.
     */
    @Volatile
    var outputAndRecordIdMap = LinkedHashMap<String, RecogOutputBean>()
    private var gson: Gson = Gson()

    /**
     * Timestamp string written into each log's his_operations. outputMatchResult renews it only
     * when WeightUtil.RecCount is below 2 after its increment.
     */
    var branchId = String.empty()

    /**
     * Maps a recognition id string to the MD5 of its saved JPEG. saveLog fills it and
     * learnMatchFlagV2 adds ids that are missing. updateMatchFlagAsync, updateMatchingLog and
     * matchingLearnData read it to reach the stored log row.
     */
    var fileMd5Map = mutableMapOf<String, String>()

    fun changeLearnMode(isLearnMode: Boolean) {
        this.isLearnMode = isLearnMode
    }

    /**
     * 设置识别区域
     */
    fun initLocalPoint() {
        // The crop setting is a comma-separated list read by index 0 to 7 as
        // x1,y1,x2,y2,x3,y3,x4,y4. Every branch below needs at least eight numeric values.
        val point = getCropPoint()
        val localPoints = point.split(",")
        // When the camera reports info, the text after its last colon is split on '@'. The first
        // part, lowercased, is read as WIDTHxHEIGHT.
        val cameraInfo = YoYoAidlUtil.getInstance().cameraInfo()
        if (cameraInfo.isNotEmpty()) {
            val index = cameraInfo.lastIndexOf(":")
            val info = cameraInfo.substring(index + 1)
            val infoList = info.split("@")
            if (infoList.isNotEmpty()) {
                val width_height = infoList[0].lowercase()
                if (width_height.contains("x")) {
                    val sides = width_height.split("x")
                    // Stored points refer to a 1920x1080 frame and are scaled to the reported
                    // size. For example, 1280x720 gives x_a = y_a = 0.6667, so a stored x of 960
                    // becomes 640 and a y of 540 becomes 360. A missing side is given 1920 or 1080
                    // as its fallback.
                    val x_a = (sides.getOrNull(0) ?: "1920").toSafeFloat(1920f) / 1920f
                    val y_a = (sides.getOrNull(1) ?: "1080").toSafeFloat(1080f) / 1080f

                    x1 = (localPoints[0].toFloat() * x_a).toInt()
                    y1 = (localPoints[1].toFloat() * y_a).toInt()
                    x2 = (localPoints[2].toFloat() * x_a).toInt()
                    y2 = (localPoints[3].toFloat() * y_a).toInt()
                    x3 = (localPoints[4].toFloat() * x_a).toInt()
                    y3 = (localPoints[5].toFloat() * y_a).toInt()
                    x4 = (localPoints[6].toFloat() * x_a).toInt()
                    y4 = (localPoints[7].toFloat() * y_a).toInt()

                    SLogUtils.e("识别>>截图区域: ${GsonUtils.getGson().toJson(localPoints)},更新坐标($x1,$y1,$x2,$y2,$x3,$y3,$x4,$y4),更新识别区域坐标:width(${sides[0]}),height(${sides[1]})")
                } else {
                    // With no size in the camera info, the stored values are used unscaled. If a
                    // parse error occurs, it is logged; coordinates assigned before the failing
                    // index keep their new values and the rest keep their old ones.
                    try {
                        SLogUtils.i("识别>>截图区域 = ${GsonUtils.getGson().toJson(localPoints)}")
                        x1 = localPoints[0].toFloat().toInt()
                        y1 = localPoints[1].toFloat().toInt()
                        x2 = localPoints[2].toFloat().toInt()
                        y2 = localPoints[3].toFloat().toInt()
                        x3 = localPoints[4].toFloat().toInt()
                        y3 = localPoints[5].toFloat().toInt()
                        x4 = localPoints[6].toFloat().toInt()
                        y4 = localPoints[7].toFloat().toInt()
                    } catch (e: Exception) {
                        SLogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
        } else {
            // Same unscaled read as above, used when the camera reports no info at all.
            try {
                SLogUtils.i("识别>>截图区域 = ${GsonUtils.getGson().toJson(localPoints)}")
                x1 = localPoints[0].toFloat().toInt()
                y1 = localPoints[1].toFloat().toInt()
                x2 = localPoints[2].toFloat().toInt()
                y2 = localPoints[3].toFloat().toInt()
                x3 = localPoints[4].toFloat().toInt()
                y3 = localPoints[5].toFloat().toInt()
                x4 = localPoints[6].toFloat().toInt()
                y4 = localPoints[7].toFloat().toInt()
            } catch (e: Exception) {
                SLogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * 学习
     * 1、往算法库添加学习数据
     * 2、保存识别结果到数据库
     */
    @Synchronized
    fun matchingLearnData(path: String, plu: String?, matchingTag: String?, itemName: String) {
        // Learns one stored picture in three steps: inference on the file bytes, then
        // outputLearnMatchResult to build the candidate bean, then learnMatchFlagV2 to record the
        // chosen plu. It holds the object lock shared with matching and createLearnedDataByLog, so
        // their inference calls do not overlap.
        try {
            val recordTime = Date().time
            UploadLogManager.doPrintTime()
            //获取图片数据
            val imageByte = FileIOUtils.readFile2BytesByStream(path)
            logI("识别>>matchingLearn>>学习图片路径 = $path")
            val runInferTime = Date().time
            // 模型推理
            val outputs = YoYoAidlUtil.getInstance().runInferenceCommon(imageByte)
            logE("识别>>matchingLearn>>模型推理 时间 = ${(Date().time - runInferTime)}")
            if (outputs != null) {
                val vecYcAttri = outputs.vecYcAttri
                if (vecYcAttri?.isNotEmpty() == true) {
                    val outputTimeSB = Date().time
                    // This mapping result only feeds the size log; outputLearnMatchResult calls
                    // getSkuOutputMapRule again for the bean it returns.
                    val skuOutputMapRule: MapSkuOutBean? = YoYoAidlUtil.getInstance().getSkuOutputMapRule(outputs)
                    SLogUtils.e(
                        "识别>>matchingLearn>>识别输出产物，时间 = ${(Date().time - outputTimeSB)} ; size = ${
                            (skuOutputMapRule?.skuList ?: emptyArray<MapSkuSimi>()).asList().size
                        }"
                    )
                    // matchingTag is looked up in fileMd5Map, so the picture MD5 recorded for that
                    // earlier recognition id becomes the bean's image_md5. learnMatchFlagV2 then
                    // stores that MD5 under the new recognition id, unless that id already has
                    // one.
                    val logData = outputLearnMatchResult(fileMd5Map.getOrDefault(matchingTag, String.empty()), outputs)
                    learnMatchFlagV2(outputs.recogID.toString(), plu, itemName, logData)
                    logE("识别>>matchingLearn>>整体耗时 = ${(Date().time - recordTime)}")
                    // The image is cached on disk under the plu only when both plu and path are
                    // non-empty.
                    if (plu.isNullOrEmpty() || path.isEmpty()) {
                        logI("识别>>matchingLearn>>filename is null")
                    } else {
                        RecogImageDiskCache.cache(plu.toString(), path)
                    }
                    Global.updateLastTime()
                    return
                }
            }
            // Reached when inference returns null or no attributes; nothing is learned or cached.
            logE("识别>>matchingLearn>>转化时间 = 识别失败,直接跳出")
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }

    fun getRunInferenceCommon(): ByteArray? {
        // Runs inference on the crop area, passing the third and fourth corners as x4,y4 and then
        // x3,y3, the same order matching uses. Returns the JPEG bytes stored for this recognition
        // id, or null when there are no attributes or no image data.
        val outputs = YoYoAidlUtil.getInstance().runInferenceCommon(x1, y1, x2, y2, x4, y4, x3, y3)
        if (outputs != null) {
            val vecYcAttri = outputs.vecYcAttri
            if (vecYcAttri?.isNotEmpty() == true) {
                logE("拍照->>开始获取照片路径...")
                var path: ByteArray? = null
                val map = YoYoAidlUtil.getInstance().recogJpegData(outputs.recogID)
                if (map != null) {
                    path = map.data
                } else {
                    logE("拍照->>获取照片路径失败")
                }
                return path
            }
        }
        logE("拍照->>照片获取失败")
        return null
    }

    /**
     * 识别
     */
    @Synchronized
    fun matching(weight: String, isLearnMode: Boolean): AIRawBean {
        // Runs one recognition and wraps the result. With attributes present, data is the bean
        // from outputMatchResult with the raw output attached. With none, data is a bean with
        // retry_code 0 and the possibly null output. On an exception, an empty AIRawBean is
        // returned.
        try {
            SLogUtils.i("识别>>开始识别")
            UploadLogManager.doPrintTime()
            // In learn mode, the learning timestamp is refreshed before inference starts.
            if (isLearnMode) {
                Global.updateLearnLastTime()
            }
            val start = System.currentTimeMillis()
            //模型推理
            val outputs = YoYoAidlUtil.getInstance().runInferenceCommon(x1, y1, x2, y2, x4, y4, x3, y3)
            // Only the inference call is timed here; start is passed on so outputMatchResult can
            // measure the whole run.
            val durationTime = System.currentTimeMillis() - start
            val airBean = AIRawBean()
            if (outputs != null) {
                val vecYcAttri = outputs.vecYcAttri
                if (vecYcAttri?.isNotEmpty() == true) {
                    // The recognition id string goes in as md5. From here on, a log's md5 means
                    // this id, and the picture hash is kept separately in fileMd5Map.
                    val logData = outputMatchResult(outputs.recogID.toString(), outputs, weight, start, durationTime, isLearnMode)
                    airBean.data = logData
                    airBean.data.output = outputs
                    return airBean
                }
            }
            val aiBean = AIBean()
            aiBean.retry_code = 0
            airBean.message = String.empty()
            airBean.data = aiBean
            aiBean.output = outputs
            return airBean
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
        return AIRawBean()
    }


    /**
     * Makes an item sellable again and, for the UPDATE type, removes its learned features. A
     * locked or off-shelf item is first unlocked, shelved and written back through
     * updateLocalShopState. Any other type skips the feature removal.
     */
    internal fun updateShopState(itemInfo: YoYoItemInfo?, type: Int = SkuStatusType.UPDATE.code) {
        try {
            if (itemInfo != null) {
                if (itemInfo.isLock == ItemInfoLockStatusSealed.Lock.type || itemInfo.isOn == ItemInfoSaleStatusSealed.TakeOffTheShelf.type) {
                    itemInfo.isLock = ItemInfoLockStatusSealed.UnLock.type
                    itemInfo.isOn = ItemInfoSaleStatusSealed.Shelf.type
                    updateLocalShopState(itemInfo)
                }
                if (type == SkuStatusType.UPDATE.code) {
                    val plu = itemInfo.plu
                    // Sends only this item, with Int.invalid() as the first request argument and
                    // DELETE_SKU_FEATURE as the mode.
                    val skuStatus = YoyoClient.newInstance().dealLearnDataMapRule(DealLearnDataMapRuleRequest(Int.invalid().toString() , mutableListOf(itemInfo) , MapSkuFeatModeType.DELETE_SKU_FEATURE))
                    logE("学习>>学习结果删除>>sku = $plu , skuStatus = $skuStatus , isLock = ${itemInfo.isLock} , isOn = ${itemInfo.isOn}")
                }
            }
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }

    /**
     * Applies one item's state in a fixed order: the dictionary entry is updated, then the
     * one-entry map keyed by plu is synced through updateLocalDataSyncSo, and only after that is
     * initKeyPool called.
     */
    internal fun updateLocalShopState(itemInfo: YoYoItemInfo?) {
        try {
            if (itemInfo != null) {
                val map = LinkedHashMap<String, YoYoItemInfo>()
                map[itemInfo.plu] = itemInfo
                DictionaryUtil.getInstance().updateItem(false , itemInfo)
                val status = updateLocalDataSyncSo(map)
                DictionaryUtil.getInstance().initKeyPool()
                map.clear()
                SLogUtils.e("学习>>状态更新>>status = $status")
            }
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }

    /**
     * 识别结果输出及日志记录
     */
    @Synchronized
    private fun outputMatchResult(md5: String, output: RecogOutputBean, weight: String, startMatchTime: Long, duration: Long, isLearnMode: Boolean): AIBean {
        // Turns one inference output into an AIBean and schedules its log. Candidates come from
        // getSkuOutputMapRule, and each is enriched with the dictionary item's unit price. In
        // learn mode, the log is saved on this thread and image_md5 becomes the picture MD5.
        // Otherwise, saving runs on the executor and the bean keeps the recognition id as
        // image_md5.
        val aiBean = AIBean()
        try {
            // The output is stored before the trim in matchFlagLog, which keeps only the newest
            // 10.
            outputAndRecordIdMap[output.recogID.toString()] = output
            aiBean.retry_code = 0
            aiBean.image_md5 = md5
            val allYCList: MutableList<YCInfo> = mutableListOf()
            val builder = StringBuffer()
            builder.append("\n触发识别重量:$weight \n")
            builder.append("识别So推理时间:$duration \n")
            // Null attribute entries are skipped, so allYCList may be shorter than vecYcAttri.
            output.vecYcAttri?.forEach {
                if (it == null) return@forEach
                val ycInfo = YCInfo()
                ycInfo.yoyo_code = it.ycCode.getOrEmpty()
                ycInfo.absolute_score = it.score
                allYCList.add(ycInfo)
            }
            val skuStartTime = Date().time
            val skuOutputMapRule: MapSkuOutBean? = YoYoAidlUtil.getInstance().getSkuOutputMapRule(output)
            // logId is the elapsed milliseconds since matching started, for example "152"; saveLog
            // stores it as the log duration.
            val logId = (System.currentTimeMillis() - startMatchTime).toString()
            builder.append("推荐So输出时间：" + (System.currentTimeMillis() - skuStartTime) + "ms\n")
            builder.append("输出识别总时间：$logId ms \n")
            // yoyo_list is filled only in learn mode; otherwise the bean carries just the
            // candidates.
            if (isLearnMode) {
                aiBean.yoyo_list = allYCList
                logI("识别>>学习模式>>allYCList = ${GsonUtils.getGson().toJson(allYCList)}")
            }
            // RecCount counts recognitions. A new branchId is set only when the count is below 2
            // after the increment, for example going from 0 to 1. While it stays at 2 or more, the
            // same branchId is reused.
            WeightUtil.RecCount += 1
            if (WeightUtil.RecCount < 2) {
                branchId = System.currentTimeMillis().toString()
            }
            if (Constant.isShowLog) {
                logI("\n")
            }
            // With no mapping output, the log is still written, with "[]" as the candidate list.
            if (skuOutputMapRule == null) {
                builder.append("暂无任何输出 \n")
                builder.append("----------------  识别结束  -----------------\n")
                SLogUtils.e("$builder")
                if (isLearnMode) {
                    val data = YoYoAidlUtil.getInstance().recogJpegData(output.recogID)
                    // The md5 passed here is still the recognition id, because the local md5 that
                    // shadows it is declared on the next line. That local then replaces image_md5
                    // with the hash of the JPEG.
                    aiBean.filePath = saveLog(md5, output.recogID, weight, logId, allYCList, "[]", 1, data?.data ?: ByteArray(0))
                    val md5 = try {
                        DigestUtils.md5DigestAsHex(data?.data ?: ByteArray(0))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        String.empty()
                    }
                    aiBean.image_md5 = md5
                } else {
                    // The task reads WeightUtil.RecCount when it runs, so it records the count at
                    // that moment rather than at scheduling time.
                    ThreadManager.getExecutorService().execute {
                        try {
                            val data = YoYoAidlUtil.getInstance().recogJpegData(output.recogID)
                            saveLog(md5, output.recogID, weight, logId, allYCList, "[]", WeightUtil.RecCount, data?.data ?: ByteArray(0))
                        } catch (e: Exception) {
                            SLogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                }
                return aiBean
            }
            val allSearchResult = mutableListOf<AIContentBean>()
            val allItems = mutableListOf<YoYoItemInfo>()
            // An exception inside the loop ends it early; candidates added before it are kept and
            // the bean is still returned.
            try {
                skuOutputMapRule.skuList?.forEach {
                    val data = AIContentBean()
                    // Each SKU is looked up by code. A plu missing from the dictionary still gets
                    // a candidate with price "0" but is left out of itemList.
                    val item = DictionaryUtil.getInstance().findItemInfoByPlu(it.sku?.skuCode.getOrEmpty())
                    if (item != null) allItems.add(item)
                    data.sku_code = it.sku?.skuCode.getOrEmpty()
                    data.name = it.sku?.skuName.getOrEmpty()
                    data.simi = it.simi
                    data.price = if (item == null) "0" else item.unitPrice.toString()
                    allSearchResult.add(data)
                }
            } catch (e: Exception) {
                SLogUtils.e(Log.getStackTraceString(e))
            }
            builder.append("----------------  识别结束  -----------------\n")
            aiBean.items = allSearchResult
            aiBean.itemList = allItems
            SLogUtils.i("$builder")
            if (isLearnMode) {
                val data = YoYoAidlUtil.getInstance().recogJpegData(output.recogID)
                aiBean.filePath = saveLog(md5, output.recogID, weight, logId, allYCList, gson.toJson(allSearchResult), 1, data?.data
                    ?: ByteArray(0))
                val md5 = try {
                    DigestUtils.md5DigestAsHex(data?.data ?: ByteArray(0))
                } catch (e: Exception) {
                    e.printStackTrace()
                    String.empty()
                }
                aiBean.image_md5 = md5
            } else {
                // Unlike the no-output branch, this background save passes needImage = true, so
                // saveLog posts the picture info event.
                ThreadManager.getExecutorService().execute {
                    try {
                        val data = YoYoAidlUtil.getInstance().recogJpegData(output.recogID)
                        saveLog(md5,
                            output.recogID,
                            weight,
                            logId,
                            allYCList,
                            gson.toJson(allSearchResult),
                            WeightUtil.RecCount,
                            data?.data ?: ByteArray(0),
                            true)
                    } catch (e: Exception) {
                        SLogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
            return aiBean
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
        return aiBean
    }

    /**
     * 日志保存
     */
    private fun saveLog(md5: String, recogID: Long, weight: String, duration: String, allYCList: MutableList<YCInfo>, data: String, count: Int, picture: ByteArray?, needImage: Boolean = false): String {
        // Stores the JPEG, links the recognition id to its hash in fileMd5Map and writes the log
        // through matchFlagLog. Returns the saved file path, or an empty string when the picture
        // is empty or any step throws.
        if (picture != null && picture.isNotEmpty()) {
            val md5DigestAsHex = try {
                DigestUtils.md5DigestAsHex(picture)
            } catch (e: Exception) {
                e.printStackTrace()
                String.empty()
            }
            try {
                // updateMatchFlagAsync and updateMatchingLog need this link to reach the log row
                // by recognition id.
                fileMd5Map[md5] = md5DigestAsHex
                val filePath = YoyoFileUtils.saveBitmapByte2File(picture, count, md5DigestAsHex)
                SLogUtils.i("日志>>保存日志>>获取当前的图片路径 = $filePath , md5 = $md5 , recogId = $recogID , md5DigestAsHex = $md5DigestAsHex , count = $count , branchId = $branchId")
                val updateNumber = getAiMatchNumber()
                SLogUtils.i("日志>>保存日志>>识别个数为:${updateNumber}")
                //******************基础数据******************
                val markTag = String.empty()
                // weight must be an integer string; a value such as "12.5" throws here, and the
                // log is not written.
                val weight = weight.toInt()
                val predictAll = gson.toJson(allYCList)
                //******************基础数据******************
                matchFlagLog(md5, md5DigestAsHex, markTag, weight, duration, data, predictAll, filePath, allYCList[0].absolute_score, updateNumber)
                if (needImage) {
                    // The event carries the recognition id as matchTag and the picture hash as
                    // imageMd5.
                    val appEvent = MatchImageInfo()
                    appEvent.matchTag = md5
                    appEvent.imageMd5 = md5DigestAsHex
                    val message = EventMessage()
                    message.type = EventMessage.EventMessageType.EventMessageImageInfo.ordinal
                    message.obj = appEvent
                    postEvent(message)
                }
                return filePath
            } catch (e: Exception) {
                SLogUtils.e(Log.getStackTraceString(e))
            }
        } else {
            SLogUtils.e("日志>>保存日志>>获取当前的图片为null , jpeg_uid = $recogID")
        }
        return String.empty()
    }


    /**
     * 识别数据，日志记录√
     */
    @Synchronized
    private fun matchFlagLog(md5: String, md5File: String, md5s: String?, weight: Int, duration: String, output: String, allYc: String, filePath: String, top1: Double, isAutoPrint: Int) {
        // Builds and inserts one log row. It runs under the object's monitor, so a background call
        // from saveLog waits while matching holds it.
        try {
            val info = LogMatchInfo()
            info.image_md5 = md5File
            info.filename = filePath
            info.yoyo_code = String.empty()
            info.sku_code = String.empty()
            info.md5s = md5s
            // his_operations joins the current branchId and the recognition id as
            // "branchId:recognitionId".
            info.his_operations = "$branchId:$md5"
            SLogUtils.i("识别>>保存日志>>recogID = ${md5} , 输出结果 = ${GsonUtils.getGson().toJson(outputLogMap[md5] ?: emptyList<AIContentBean>())} , weight = $weight")
            // A fused list posted early by updateMatchingLog takes priority as output and is
            // removed here; predict always keeps the original candidate JSON.
            if (outputLogMap[md5] != null) {
                SLogUtils.i("识别>>保存日志>>使用融合数据")
                info.output = GsonUtils.getGson().toJson(outputLogMap[md5])
                outputLogMap.remove(md5)
            } else {
                info.output = output
            }
            info.predict_all = allYc
            info.predict = output
            info.weight = weight
            info.duration = duration
            // matched_at and created_at both hold the current time in milliseconds as strings.
            info.matched_at = Date().time.toString()
            info.is_auto_print = isAutoPrint
            // ai_version is built as "app;main:sub;rule" from the app version and the three
            // library version values.
            info.ai_version = "${getAppVersionName()};$commSoVersion:$commSoSubVersion;$mapRuleSoVersion"
            info.a_top1_score = top1
            info.shop_code = getLocalShopCode()
            info.company_id = String.empty()
            info.auto_print_score = 0.0
            info.device_id = ScBaseConfig.sn
            info.edge_version = getAppVersionName()
            info.created_at = Date().time.toString()
            // The row is cached by picture hash, then both caches are trimmed with this key kept,
            // before the database insert.
            matchLogMap[md5File] = info
            clearCacheMatchLog(md5File)
            clearCacheRecogOutput()
            AppDatabase.getInstance().logMatchInfoDao.insert(info)
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }

    /**
     * Callers on the main thread have the work moved to an IO coroutine and return at once; other
     * threads run it inline.
     */
    fun updateMatchFlag(cal: CalRequestBean) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // 主线程 使用协程操作
            CoroutineScope(Dispatchers.IO).launch {
                updateMatchFlagAsync(cal)
            }
        } else {
            updateMatchFlagAsync(cal)
        }
    }


    /**
     * Applies the user's choice to the logged recognition. cal.image_md5 arrives holding the
     * recognition id and is translated to the picture hash through fileMd5Map. When no link
     * exists, it falls back to itself.
     */
    private fun updateMatchFlagAsync(cal: CalRequestBean) {
        try {
            SLogUtils.i("识别>>更新识别标记>>md5 = ${cal.image_md5} , fileMd5 = ${fileMd5Map[cal.image_md5 ?: String.empty()] ?: cal.image_md5} , type = ${cal.choose_result_type}")
            val md5 = fileMd5Map[cal.image_md5 ?: String.empty()] ?: cal.image_md5
            // If the row was trimmed from matchLogMap, a fresh LogMatchInfo is used, so fields set
            // only at match time, such as filename and output, are empty.
            val info = matchLogMap[md5] ?: LogMatchInfo()
            // This call must run before cal.image_md5 is overwritten, since toLong needs the
            // numeric recognition id. A non-numeric value throws and the whole update is skipped.
            YoYoAidlUtil.getInstance().matchOptMapRuleV2(cal.image_md5.toLong(), cal.sku_id, cal.sku_name, MapMarkModeType.NORMAL_MODE.type)
            cal.image_md5 = md5
            clearCacheMatchLog(cal.image_md5)
            clearCacheRecogOutput()
            info.choose_result_type = cal.choose_result_type
            val sb = StringBuffer()
            sb.append("识别>>更新识别标记>>sku = ${cal.sku_id} = ${cal.sku_name} \n")
            info.sku_code = cal.sku_id
            // sku "0" is a re-identify request: only the choice type is updated in the database
            // for that hash, and nothing else runs.
            if ("0" == cal.sku_id) {
                AppDatabase.getInstance().logMatchInfoDao.reIdentifyLogMatchInfo(info.choose_result_type, cal.image_md5)
                SLogUtils.e("识别>>更新识别标记>>重新识别>>上次图片md5 = ${cal.image_md5}")
                return
            }
            logI("${sb}updateMatchFlag -->  ${info.output} \n")
            info.predict_index = "-1"
            info.selected_at = (Date().time).toString()
            info.image_md5 = cal.image_md5
            info.price = cal.price
            info.price_unit = cal.price_unit
            info.sale_price = cal.sale_price
            info.amount = cal.amount
            info.sale_weight = cal.sale_weight
            info.updated_at = System.currentTimeMillis().toString()
            info.bar_code = cal.bar_code ?: String.empty()
            info.sku_name = cal.sku_name ?: String.empty()
            info.scale_no = cal.scale_no ?: String.empty()
            info.operator = cal.operator ?: String.empty()
            // Price type, AI mode and price change are stored together as one JSON object in
            // mapValue.
            info.mapValue = GsonUtils.getGson().toJson(mapOf("price_type" to cal.price_type.toString() , "ai_mode" to cal.ai_mode.toString() , "price_change" to cal.price_change.toString()))
            AiMatchLog.updateLogMatchInfo(info, "0")
            updateData(cal)
            // The picture is cached under the chosen sku only when both the sku and the row's
            // filename are present, so a row missing from the cache is not cached.
            if (cal.sku_id.isNullOrEmpty() || info.filename.isNullOrEmpty()) {
                logI("识别>>更新识别标记>>filename is null")
            } else {
                RecogImageDiskCache.cache(cal.sku_id!!, info.filename)
            }
            Global.updateLastTime()
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }


    /**
     * 更新融合的数据
     */
    fun updateMatchingLog(md5: String, output: List<AIContentBean>) {
        // Attaches a fused candidate list to the log of recognition id md5. If saveLog has not yet
        // linked a picture hash, the list is parked in outputLogMap for matchFlagLog. Otherwise,
        // the stored row is updated directly.
        ThreadManager.getExecutorService().execute {
            try {
                val fileMd5 = fileMd5Map[md5] ?: String.empty()
                SLogUtils.i("学习>>更新融合数据>>md5 = $md5 , fileMd5 = $fileMd5")
                if (fileMd5.isEmpty()) {
                    SLogUtils.i("没有找到图片md5")
                    outputLogMap[md5] = output
                } else {
                    SLogUtils.i("学习>>更新融合数据")
                    AppDatabase.getInstance().logMatchInfoDao.updateLogMatchInfo(fileMd5, GsonUtils.getGson().toJson(output))
                }
            } catch (e: Exception) {
                SLogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * 标记的商品若已下架，则改为上架并保存
     */
    private fun updateData(cal: CalRequestBean) {
        // Runs on the executor. An item with isOn 0 is shelved, and then the whole item list is
        // written to the data path, not just this item.
        ThreadManager.getExecutorService().execute {
            try {
                val item = DictionaryUtil.getInstance().findItemInfoByPlu(cal.sku_id)
                if (item != null && item.getIsOn() == 0) {
                    SLogUtils.e("下架商品，标记之后设为上架：" + item.plu + "  " + item.itemName)
                    item.setIsOn(ItemInfoSaleStatusSealed.Shelf.type)
                    val allItems = DictionaryUtil.getInstance().getAllItemInfo()
                    YoyoFileUtils.writeData(PathConstant.dataPath, allItems)
                }
            } catch (e: Exception) {
                SLogUtils.e(Log.getStackTraceString(e))
            }
        }
    }


    /**
     * Builds the learning result bean without writing any log or caching the output. yoyo_list is
     * filled whenever the output's attribute list is non-null, not only in learn mode.
     */
    fun outputLearnMatchResult(image_md5: String, output: RecogOutputBean?): AIBean {
        val aiBean = AIBean()
        aiBean.retry_code = 0
        aiBean.image_md5 = image_md5
        aiBean.output = output
        try {
            val skuOutputMapRule: MapSkuOutBean? = YoYoAidlUtil.getInstance().getSkuOutputMapRule(output)
            SLogUtils.e("学习>>学习模式结果得到如下输出 = ${GsonUtils.getGson().toJson(skuOutputMapRule?.skuList)}")

            // With no mapping output, only retry_code, image_md5 and output are set.
            if (skuOutputMapRule == null) {
                return aiBean
            }

            val allSearchResult = mutableListOf<AIContentBean>()
            val allItems = mutableListOf<YoYoItemInfo>()

            try {
                skuOutputMapRule.skuList?.forEach {
                    val data = AIContentBean()
                    val item = DictionaryUtil.getInstance().findItemInfoByPlu(it.sku?.skuCode.getOrEmpty())
                    if (item != null) allItems.add(item)
                    data.sku_code = it.sku?.skuCode ?: String.empty()
                    data.name = it.sku?.skuName ?: String.empty()
                    data.price = if (item == null) "0" else item.unitPrice.toString()
                    data.simi = it.simi
                    allSearchResult.add(data)
                }
            } catch (e: Exception) {
                SLogUtils.e(Log.getStackTraceString(e))
            }

            aiBean.itemList = allItems
            aiBean.items = allSearchResult
            aiBean.output = output

            // The attribute list is built after the candidates; a null output leaves yoyo_list
            // unset.
            val allYCList: MutableList<YCInfo> = mutableListOf()
            val vecYcAttri = output?.vecYcAttri
            if (vecYcAttri != null) {
                vecYcAttri.forEach {
                    if (it == null) return@forEach
                    val ycInfo = YCInfo()
                    ycInfo.yoyo_code = it.ycCode.getOrEmpty()
                    ycInfo.absolute_score = it.score
                    allYCList.add(ycInfo)
                }
                aiBean.yoyo_list = allYCList
            }
            return aiBean
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
        return aiBean
    }

    /**
     * Records a learning mark for sku against recognition id image_md5. A null or empty sku or id,
     * or sku "0", returns before any call.
     */
    fun learnMatchFlagV2(image_md5: String?, sku: String?, skuName: String, aiData: AIBean?) {
        try {
            if (sku.isNullOrEmpty() || image_md5.isNullOrEmpty() || sku == "0") {
                return
            }
            // An existing link is kept, so a hash stored earlier by saveLog wins over
            // aiData.image_md5.
            if (!fileMd5Map.containsKey(image_md5)) {
                fileMd5Map[image_md5] = aiData?.image_md5.getOrEmpty()
            }
            SLogUtils.e("学习>> 学习优化 recogID = $image_md5 image_md5 ===   sku === ${sku}  == skuName  $skuName")
            // A null aiData or output sends recognition id 0.
            YoYoAidlUtil.getInstance().matchOptMapRuleV2((aiData?.output?.recogID).getOrDefault(0L), sku, skuName, MapMarkModeType.LEARNING_MODE.type)
            val logData = LogMatchInfo()
            logData.sku_code = sku
            logData.sku_name = skuName
            logData.choose_result_type = MarkTypeEnum.MarkStudyModel.code
            logData.predict_all = gson.toJson(aiData?.yoyo_list)
            logData.output = gson.toJson(aiData?.items ?: emptyList<AIContentBean>())
            logData.selected_at = System.currentTimeMillis().toString()
            logData.updated_at = System.currentTimeMillis().toString()
            // The row is addressed by picture hash, which is empty when neither the map nor aiData
            // supplied one.
            logData.image_md5 = fileMd5Map[image_md5] ?: String.empty()
            logData.mapValue = GsonUtils.getGson().toJson(mapOf("price_type" to PriceOutputTypeEnum.PriceNormal.code.toString() , "price_change" to PriceChangeTypeEnum.Normal.code.toString() , "ai_mode" to getAiMode().toString()))
            // Logged with MarkStudyModel as the mark type, and normal price and price-change codes
            // in mapValue.
            AiMatchLog.updateLogMatchInfo(logData, String.empty(), MarkTypeEnum.MarkStudyModel.code)
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }

    /**
     * 清除
     */
    private fun clearCacheMatchLog(image_md5: String = String.empty()) {
        // Trims matchLogMap to 5 entries, removing the oldest first and skipping the key being
        // kept. For example, with 7 entries and the kept key second, the first and third are
        // removed, leaving 5.
        if (matchLogMap.size > 5) {
            try {
                val iterator = matchLogMap.keys.iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    if (key == image_md5) {
                        continue
                    }
                    iterator.remove()
                    if (matchLogMap.size <= 5) {
                        break
                    }
                }
            } catch (e: Exception) {
                logE(Log.getStackTraceString(e))
            }
        }
    }

    @Synchronized
    private fun clearCacheRecogOutput() {
        // Keeps the newest 10 outputs by insertion order. With 12 entries, indices 2 to 11 are
        // copied to a new map, and the original is cleared and refilled from it.
        try {
            if (outputAndRecordIdMap.size > 10) {
                val map = LinkedHashMap<String, RecogOutputBean>()
                val entrySet = outputAndRecordIdMap.keys
                val size = entrySet.size
                for (index in size - 10 until size) {
                    outputAndRecordIdMap[entrySet.elementAt(index)]?.let {
                        map[entrySet.elementAt(index)] = it
                    }
                }
                outputAndRecordIdMap.clear()
                outputAndRecordIdMap.putAll(map)
            }
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }

    /**
     * 学习-添加数据
     */
    @Synchronized
    fun createLearnedDataByLog(convertLog2LearnDataInfo: ConvertLog2LearnDataInfo) {
        // Relearns one logged picture. It reruns inference on the file, calls getSkuOutputMapRule
        // for the output, then calls matchOptMapRule for the same recognition id with the log's
        // sku and mark mode. It holds the same lock as matching.
        try {
            val path = convertLog2LearnDataInfo.path
            logI("学习>>学习图片路径 = $path")
            //获取图片数据
            val imageByte = FileIOUtils.readFile2BytesByStream(path)
            val outputs = YoYoAidlUtil.getInstance().runInferenceCommon(imageByte)
            if (outputs != null) {
                val vecYcAttri = outputs.vecYcAttri
                if (vecYcAttri?.isNotEmpty() == true) {
                    YoYoAidlUtil.getInstance().getSkuOutputMapRule(outputs)
                    val status = YoYoAidlUtil.getInstance().matchOptMapRule(outputs.recogID, convertLog2LearnDataInfo.sku_code, convertLog2LearnDataInfo.mark_mode_type)
                    SLogUtils.i("学习>>学习图片路径: $path,status = $status")
                    return
                }
            }
            // Reached when inference yields no attributes; no rule is updated.
            SLogUtils.i("学习>>学习图片路径: $path,图片转化异常")
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }


}
