/*
 * Queues match-log records by image MD5 and uploads their image files one at a time through
 * QiNiuManager, then passes finished records back to UploadLogManager. setUploadImageList fills
 * the queue and starts draining it. uploadImage takes one record, marks its MD5 as in flight and
 * runs UploadSubscribe on the IO scheduler, which resolves the file and builds the storage key.
 * onNextOne clears that marker and, if UploadLogManager allows, starts the next upload, so uploads
 * run in sequence over the single instance's shared queue.
 */
package cn.calmebex.yoyolib.match.log

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import cn.calmebex.yoyolib.cache.RecogImageDiskCache
import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.utils.TimeDateUtils
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyobase.utils.ext.getOrEmpty
import com.vallaria.yoyodata.sp.getLocalShopCode
import com.vallaria.yoyonet.cloud.qiniu.QiNiuManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.TreeMap

class UploadLimitManager private constructor() {

    companion object {
        val instance: UploadLimitManager = UploadLimitManager()
    }

    /**
     * Keyed by image_md5, so records sharing an MD5 are queued once (the first one is kept) and
     * are taken in ascending key order, not insertion order.
     */
    private val imageMap = TreeMap<String, LogMatchInfo>()
    /**
     * MD5 of the upload in flight; null or empty means none is running.
     */
    private var currentImageMd5: String? = String.empty()


    /**
     * On a real upload, records with is_upload 1 or below -1 (such as -2 after a missing file)
     * skip uploading and are reported as finished at once; all others are queued unless their MD5
     * is already present.
     */
    fun setUploadImageList(list: List<LogMatchInfo>, isRealUpload: Boolean = false) {
        try {
            val dataList = mutableListOf<LogMatchInfo>()
            list.apply {
                this.map {
                    it.isRealUpload = isRealUpload
                    if (isRealUpload && (it.is_upload == 1 || it.is_upload < -1)) {
                        dataList.add(it)
                    } else {
                        if (imageMap[it.image_md5] == null) {
                            imageMap[it.image_md5.getOrEmpty()] = it
                        }
                    }
                }
            }
            if (isRealUpload && dataList.isNotEmpty()) {
                SLogUtils.i("日志上传>>图片上传>>存在已完成图片文件数:${dataList.size},将直接上传识别记录")
                UploadLogManager.uploadImageFinish(dataList)
            }
            uploadImage()
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }

    fun hasUploadImage(): Boolean = imageMap.isNotEmpty()

    /**
     * 上传图片
     *
     */
    private fun uploadImage() {
        // An empty queue still reports an empty finished list, so UploadLogManager learns there is
        // nothing to upload.
        if (imageMap.isEmpty()) {
            UploadLogManager.uploadImageFinish(mutableListOf())
            return
        }
        try {
            while (imageMap.isNotEmpty()) {
                val md5 = imageMap.firstKey().getOrEmpty()
                // Entries leave the queue before their upload starts; one matching the in-flight
                // MD5 is discarded, and the loop returns after starting a single upload.
                val bean = imageMap.remove(md5)
                if (bean != null && currentImageMd5 != bean.image_md5.getOrEmpty()) {
                    currentImageMd5 = bean.image_md5.getOrEmpty()
                    uploadImage(bean)
                    return
                }
                SLogUtils.i("日志上传>>图片上传>>暂时无法上传,currentImageMd5:(${currentImageMd5}),image_md5:(${bean?.image_md5})")
            }
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }

    internal fun onNextOne(info: LogMatchInfo) {
        currentImageMd5 = null
        try {
            if (info.isRealUpload) {
                UploadLogManager.uploadImageFinish(mutableListOf(info), info.isRealUpload)
            }
            // Removes the MD5 again in case the same image was queued while it was uploading.
            imageMap.remove(info.image_md5.getOrEmpty())
            if (!UploadLogManager.canUploadNextMatchInfo()) {
                SLogUtils.d("日志上传>>图片上传>>暂时无法进行下一张图片上传!!!")
                UploadLogManager.updateUploadStatus(false)
                return
            }
            SystemClock.sleep(100)
            uploadImage()
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }

    /** 上传图片  */
    private fun uploadImage(info: LogMatchInfo) {
        // The filter always passes and map substitutes info, so the chain only runs
        // UploadSubscribe on an IO thread and delivers its outcome to UploadImageObserver.
        Observable.just(info.md5s).filter {
            true
        }.map { info }.flatMap { Observable.create<LogMatchInfo>(UploadSubscribe(it)) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(UploadImageObserver(info, this))
    }

    inner class UploadSubscribe(private val info: LogMatchInfo) : ObservableOnSubscribe<LogMatchInfo> {
        override fun subscribe(e: ObservableEmitter<LogMatchInfo>) {
            try {
                //首先得到这个时间
                val created_at: Long = getCreateTime(info.created_at.getOrEmpty())
                if (created_at == -1L) {
                    info.is_upload = -1
                    info.is_sync = -1
                    e.onError(Throwable("日志上传>>图片上传>>时间丢失 !!!"))
                    return
                }
                // Falls back to the recognition cache folder named by sku_code with the same file
                // name; without a filename or sku_code the path is empty and the existence check
                // below fails.
                val filePath = if (File(info.filename.getOrEmpty()).exists()) {
                    info.filename.getOrEmpty()
                } else if (!info.filename.isNullOrEmpty() && !isEmpty(info.sku_code)) {
                    "${RecogImageDiskCache.getCachePath()}/${info.sku_code}/${File(info.filename.getOrEmpty()).name}"
                } else {
                    ""
                }
                val filename = File(info.filename.getOrEmpty()).name
                // 再处理这样 文件
                info.filename = filePath
                // is_upload -2 makes a later real upload treat this record as finished instead of
                // retrying it.
                if (!File(filePath).exists() || TextUtils.isEmpty(info.image_md5)) {
                    info.is_upload = -2
                    info.is_sync = -1
                    e.onError(Throwable("日志上传>>图片上传>>图片文件丢失或者损坏 !!!filePath(${filePath})"))
                    return
                }
                //用时间 获取 年-月-日 格式
                val date = TimeDateUtils.getInstance().getDateFormat("yyyyMMdd", created_at)
                // For a file name a_123_b.jpg the key ends in 123; a name without an underscore
                // leaves that part empty. Empty sku_code or yoyo_code become 0.
                val fileSplit = filename.split("_").toTypedArray()
                val key = "$date/" +
                        "${getLocalShopCode()}/" +
                        "${date}_${getLocalShopCode()}_" +
                        "${if (isEmpty(info.sku_code)) "0" else info.sku_code}_" +
                        "${if (!isEmpty(info.yoyo_code)) info.yoyo_code else "0"}_" +
                        "${info.image_md5}_" +
                        "${if (1 <= fileSplit.lastIndex) fileSplit.get(1) else String.empty()}"
                //开始上传图片
                QiNiuManager.instance.uploadFile(filePath, key, info.image_md5, UploadCallback(this, e))
            } catch (ex: Exception) {
                logE(Log.getStackTraceString(ex))
                // Any other failure marks -3 and is_sync 0, and errors only if the subscriber is
                // still attached.
                info.is_upload = -3
                info.is_sync = 0
                if (!e.isDisposed) {
                    e.onError(ex)
                }
            }
        }
    }


    /**
     * A 10-character value is read as seconds, e.g. 1234567890 gives 1234567890000 ms; other
     * lengths are taken as milliseconds. Empty or non-numeric text returns -1.
     */
    private fun getCreateTime(created_at: String): Long {
        var createTime: Long = -1
        try {
            createTime = if (created_at.length == 10) created_at.toLong() * 1000 else created_at.toLong()
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
        return createTime
    }

    private fun isEmpty(txt: String?): Boolean = txt == null || txt.isEmpty()

}
