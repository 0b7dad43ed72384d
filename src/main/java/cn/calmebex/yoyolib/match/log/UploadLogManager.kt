package cn.calmebex.yoyolib.match.log

import cn.calmebex.yoyolib.data.db.AppDatabase
import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo
import com.vallaria.net.http.CommonHttpService
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.log.logE

/**
 * Uploads the recognition log in the background: first the images (UploadLimitManager), then the records.
 * Uploads wait while the scale is recognising.
 */
object UploadLogManager {
    /** Quiet time after a recognition before uploads go on. */
    private const val IDLE_MS = 3000L
    private const val IMAGE_BATCH = 10

    @Volatile
    private var lastActionTime = 0L

    @Volatile
    private var isUploading = false

    /** Notes that a recognition is running now. */
    fun doPrintTime() {
        lastActionTime = System.currentTimeMillis()
    }

    fun canUploadNextMatchInfo(): Boolean = System.currentTimeMillis() - lastActionTime > IDLE_MS

    fun updateUploadStatus(uploading: Boolean) {
        isUploading = uploading
    }

    /** Run by the SDK's timer: starts a round of uploads when none is running and the scale is idle. */
    fun intervalUploadLocalImageLog() {
        if (isUploading || !canUploadNextMatchInfo() || UploadLimitManager.instance.hasUploadImage()) {
            return
        }
        try {
            val list = AppDatabase.getInstance().logMatchInfoDao.getNeedUploadImageInfo(IMAGE_BATCH)
            isUploading = true
            UploadLimitManager.instance.setUploadImageList(list)
        } catch (e: Exception) {
            isUploading = false
            logE(android.util.Log.getStackTraceString(e))
        }
    }

    /**
     * Images done: the records whose images are up (or lost) are sent to the cloud and marked synced. With
     * [isRealUpload] only the given records go; otherwise the round ends here.
     */
    @JvmOverloads
    fun uploadImageFinish(list: MutableList<LogMatchInfo>, isRealUpload: Boolean = false) {
        val records = if (isRealUpload) list else try {
            AppDatabase.getInstance().logMatchInfoDao.getLogInfo()
        } catch (e: Exception) {
            emptyList()
        }
        if (!isRealUpload) {
            isUploading = false
        }
        if (records.isEmpty()) {
            return
        }
        CommonHttpService.getInstance().uploadMatchLogs(records, {
            val dao = AppDatabase.getInstance().logMatchInfoDao
            records.forEach { dao.uploadLogMatchInfo(1, it.image_md5) }
            SLogUtils.i("日志上传>>识别记录上传完成 ${records.size} 条")
        }, {
            SLogUtils.e("日志上传>>识别记录上传失败 ${it.message}")
        })
    }
}
