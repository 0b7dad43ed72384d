/*
 * Uploads local files to QiNiu storage and reports the outcome through an optional
 * HttpCallbackListener. Each upload first loads the QiNiu configuration through CommonHttpService,
 * then calls QiNiuManager with a key built from a path prefix, the file's last-modified date from
 * getDateStr, ScBaseConfig.sn and the current time in milliseconds. For a directory upload, every
 * per-file callback shares the same counters and lists. After the last upload with at least one
 * success, deviceLog sends the LogsInfo records and deletes those local files once that report
 * succeeds.
 */
@file:JvmName("UploadFileUtilsKt")

package cn.calmebex.yoyolib.utils

import android.util.Log

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.libs.callback.HttpCallbackListener

import com.blankj.utilcode.util.FileUtils
import com.vallaria.net.http.CommonHttpService
import com.vallaria.yoyobase.log.logD
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyodata.bean.response.Reply
import com.vallaria.yoyodata.constants.ReplyCode
import com.vallaria.yoyodata.utils.ScBaseConfig
import com.vallaria.yoyonet.bean.info.ErrorInfo
import com.vallaria.yoyonet.bean.info.LogsInfo
import com.vallaria.yoyonet.cloud.qiniu.QiNiuManager

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * 上传崩溃日志
 * description:
 *
 * @param path 需要上传的文件路径
 * @param listener 返回监听
 */
fun uploadCrash(path: String, listener: HttpCallbackListener<String>?) {
    logI("应用正常启动>>开始上传日志文件")
    // Type 1 selects the "logs/" key prefix.
    uploadCrash(path,1, listener)
}

/**
 *
 * description: 上传文件
 *
 * @param path 需要上传的文件路径
 * @param type 上传类型 1 logs 2 settings 3 studydata/src，其他按 logs 处理
 * @param listener 返回监听
 */
fun uploadCrash(path: String, type:Int, listener: HttpCallbackListener<String>?) {
    // The path must be a directory: for a plain file listFiles returns null, which ends in the
    // "文件不存在" failure below.
    val file = File(path)
    val logsList: MutableList<LogsInfo> = ArrayList()
    val fileList: MutableList<File> = ArrayList()
    // Every upload callback shares these counters and lists, so whichever callback finishes last
    // can detect that the whole batch is done.
    val uploadSum = AtomicInteger(0)
    val uploadFaild = AtomicInteger(0)
    logI("一键反馈>>path : $path")
    if (file.exists()) {
        CommonHttpService.getInstance().loadQiNiuConfigV2({
            try {
                val files = file.listFiles()
                if (files == null || files.size == 0) {
                    SLogUtils.e("一键反馈>>文件不存在")
                    listener?.onEventActivityFailure(Reply(ReplyCode.Unknown, "文件不存在"))
                    return@loadQiNiuConfigV2
                }
                for (file1 in files) {
                    // The file's last-modified time, formatted as yyyy-MM-dd, becomes a folder in
                    // the key.
                    val date = getDateStr(Date(file1.lastModified()))
                    val childUrl = when (type) {
                        1 -> "logs/"
                        2 -> "settings/"
                        3 -> "studydata/src/"
                        else -> "logs/"
                    }
                    // For type 2 and a file named a.txt, the key is
                    // "settings/<date>/<sn>/a.txt_<millis>"; the timestamp suffix keeps repeated
                    // uploads of the same name under distinct keys.
                    val key = "${childUrl}${date}/${ScBaseConfig.sn}/${file1.name}" +
                            "_" + System.currentTimeMillis()
                    QiNiuManager.instance.uploadFile(file1.path, key) { code: Int?, resMsg: String, netpath: String? ->
                        if (code == 0) {
                            logsList.add(LogsInfo(file1.name, file1.lastModified(), key))
                            fileList.add(file1)
                            uploadSum.getAndIncrement()
                        } else {
                            SLogUtils.e("一键反馈>>uploadFile  $resMsg")
                            uploadFaild.getAndIncrement()
                        }
                        // This holds once the successes equal the files not yet known to have
                        // failed. With 3 files and the failure arriving last, the check is 2 vs 3
                        // after two successes, then 2 vs 2 after the failure, so deviceLog runs
                        // there. If every upload fails, uploadSum stays 0 and deviceLog never
                        // runs.
                        if (uploadSum.get() > 0 && uploadSum.get() == files.size - uploadFaild.get()) {
                            logsList.forEachIndexed { index, it ->
                                logD(
                                    "path->" + index + ">> exit : " + FileUtils.isFileExists(it.path) +
                                            " >> " + it.path + " ")
                            }
                            logI("一键反馈>>logsList : " + logsList.size)
                            deviceLog(logsList, fileList)
                        }
                        // The listener hears only after every file has reported. Success requires
                        // zero failures and passes the last callback's message.
                        if (uploadSum.get() + uploadFaild.get() == files.size) {
                            if (uploadFaild.get() == 0) {
                                listener?.onEventActivitySuccess(Reply(ReplyCode.Success, resMsg))
                            } else {
                                listener?.onEventActivityFailure(Reply(ReplyCode.Unknown, "文件上传失败 : ${uploadFaild.get()}"))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // This catches exceptions raised while listing files or starting uploads.
                listener?.onEventActivityFailure(Reply(ReplyCode.Unknown, e.message))
                logE(Log.getStackTraceString(e))
            }
        }) { msg: ErrorInfo ->
            listener?.onEventActivityFailure(Reply(ReplyCode.Unknown, msg.message, msg))
            SLogUtils.e("一键反馈>>QiNiu获取失败  " + msg.message)
        }
    } else {
        SLogUtils.e("一键反馈>>文件路劲不存在")
        listener?.onEventActivityFailure(Reply(ReplyCode.Unknown, "文件路劲不存在"))
    }
}

/**
 *
 * description: 上传商品图片
 *
 * @param file 需要上传的文件
 * @param itemInfo 商品信息（主要提供plu,用作图片命名）
 * @param listener 返回监听
 */
fun uploadIcon(file: File, itemInfo: YoYoItemInfo?, listener: HttpCallbackListener<String>?) {
    logI("path : " + file.absolutePath)
    CommonHttpService.getInstance().loadQiNiuConfigV2({
        try {
            val date = getDateStr(Date(file.lastModified()))
            val key =
                "icon/$date/${ScBaseConfig.sn}/${if (itemInfo?.plu.isNullOrEmpty()) "0" else
                    itemInfo?.plu}_${System.currentTimeMillis()}.jpg"
            QiNiuManager.instance.uploadFile(file.path, key) { code: Int?, resMsg: String, netpath: String? ->
                if (code == 0) {
                    // On success the listener receives the storage key instead of the server
                    // message.
                    listener?.onEventActivitySuccess(Reply(ReplyCode.Success, key))
                } else {
                    listener?.onEventActivityFailure(Reply(ReplyCode.ErrParams, resMsg))
                }
            }
        } catch (e: Exception) {
            listener?.onEventActivityFailure(Reply(ReplyCode.ErrParams, e.message))
            logE(Log.getStackTraceString(e))
        }
    }) { msg: ErrorInfo ->
        listener?.onEventActivityFailure(Reply(ReplyCode.ErrParams, msg.message, msg))
        SLogUtils.e("QiNiu获取失败  " + msg.message)
    }
}

/**
 *
 * description: 上传日志信息，成功后删除已上传的文件
 *
 * @param logsList 已上传的日志信息
 * @param file 已上传的文件
 */
fun deviceLog(logsList: List<LogsInfo>, file: List<File>) {
    // Local files are deleted only in the success callback, so they stay on disk if the report
    // fails.
    CommonHttpService.getInstance().uploadDeviceLog(logsList, {
        try {
            logI("file : " + file.size)
            for (file1 in file) {
                if (file1.exists()) {
                    // Missing files and failed deletes are only logged; the loop goes on with the
                    // rest.
                    if (FileUtils.delete(file1)) {
                        logI("删除单个文件" + file1.path + "成功！")
                    } else {
                        logE("删除单个文件" + file1.path + "失败！")
                    }
                } else {
                    logE("删除单个文件失败：" + file1.path + "不存在！")
                }
            }
            logI("deviceLog上传成功")
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }) { msg: ErrorInfo ->
        logE("deviceLog上传失败  " + msg.message)
    }
}

/**
 *
 * description: 获取时间 ( xxxx-xx-xx )
 */
fun getDateStr(date: Date): String {
    // A new formatter is built on each call, using the default locale.
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
}
