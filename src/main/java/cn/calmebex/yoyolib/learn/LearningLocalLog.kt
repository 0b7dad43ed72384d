/*
 * Reads stored learn-log records and turns each into an SDKLogInfoReply, dropping any record that
 * has no creation time or fails conversion. A reply can then be turned into learned data through
 * ConvertLog2LearnDataInfo, and study data is saved without blocking the main thread.
 */
package cn.calmebex.yoyolib.learn

import android.os.Looper
import android.util.Log

import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo
import cn.calmebex.yoyolib.libs.YoYoUtils
import cn.calmebex.yoyolib.libs.utils.YoyoChildUtils
import cn.calmebex.yoyolib.match.info.ConvertLog2LearnDataInfo

import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ThreadManager

 fun queryMatchingLog(): List<SDKLogInfoReply> {
    // A null result from the query yields an empty list instead of an error.
    val logs = YoyoChildUtils.newInstance().queryLearnLogV2() ?: return emptyList()
    if (logs.isNullOrEmpty()) {
        return emptyList()
    }
    val list  = ArrayList<SDKLogInfoReply>()
    logs.forEach {
        // The labelled return skips only the record whose conversion gave null, so the remaining
        // records are still added.
        list.add(covert2LogInfo(it) ?: return@forEach)
    }
    return list
}

fun covert2LogInfo(matchInfo: LogMatchInfo) : SDKLogInfoReply? {

    val date = matchInfo.created_at ?: return null

    // Any exception while building the reply, including one from converting the date to a Long, is
    // logged and the record is dropped by returning null.
    return try {
        SDKLogInfoReply().apply {
            choose_result_type = matchInfo.choose_result_type
            create_at = date.toLong()
            filename = matchInfo.filename
            image_md5 = matchInfo.image_md5
            sku_code = matchInfo.sku_code
        }
    }catch (error : Exception) {
        SLogUtils.e(Log.getStackTraceString(error))
        return null
    }

}

/**
 * 更新学习数据
 */
fun saveLearnDataAsync() {
    // Runs inline when already on a background thread; on the main thread the save is handed to
    // the shared executor.
    if (Looper.getMainLooper() != Looper.myLooper()) {
        saveLearnData()
    }else {
        ThreadManager.getExecutorService().execute {
            saveLearnData()
        }
    }
}

/**
 * 更新学习数据
 */
  fun saveLearnData() {
    val data = YoYoUtils.saveStudyData()
    SLogUtils.i("一键学习>>保存学习数据 === ${data.code} == ${data.message}")
}


/**
 * 新增学习数据
 */
 fun createLearnDataByLog(info: SDKLogInfoReply) {
    val time  = System.currentTimeMillis()
    //choose_result_type为9的学习数据为mark_mode_type=1
    if (info.choose_result_type == 9) {
        // The passed info is changed in place, so covert2LearnData copies mark_mode_type 1 for
        // type 9 records.
        info.mark_mode_type = 1
    }
    YoyoChildUtils.newInstance().createLearnedDataByLog(covert2LearnData(info))
    // The logged time covers the conversion and the create call, in milliseconds.
    SLogUtils.i("一键学习>>学习一条耗时 = ${System.currentTimeMillis() - time}ms, " +
            "path == plu -->${info.filename},${info.sku_code}")
}

fun covert2LearnData(logInfo: SDKLogInfoReply): ConvertLog2LearnDataInfo {
    return ConvertLog2LearnDataInfo().apply {
        mark_mode_type = logInfo.mark_mode_type
        sku_code = logInfo.sku_code
        path = logInfo.filename
    }
}
