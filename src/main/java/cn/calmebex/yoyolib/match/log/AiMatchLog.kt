package cn.calmebex.yoyolib.match.log

import cn.calmebex.yoyolib.data.db.AppDatabase
import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyodata.enums.MarkTypeEnum
import java.io.File

/**
 * Bookkeeping of the recognition log: writes the operator's choice into a logged recognition, and keeps the
 * log within bounds.
 */
object AiMatchLog {
    /** Rows older than this are removed, with their images. */
    private const val KEEP_DAYS = 7L
    private const val DAY = 24 * 60 * 60 * 1000L

    /**
     * Writes the choice held in [info] into the row of its image_md5. A study-mode mark (type MarkStudyModel)
     * replaces the candidates too; any other mark records the sale and keeps the row's history.
     */
    @JvmOverloads
    fun updateLogMatchInfo(info: LogMatchInfo, yoyoCode: String, type: Int = -1) {
        val dao = AppDatabase.getInstance().logMatchInfoDao
        if (type == MarkTypeEnum.MarkStudyModel.code) {
            dao.updateLogMatchInfo(
                info.sku_code, info.predict_all, info.output, info.selected_at, info.choose_result_type,
                info.sku_name, info.updated_at, info.image_md5, info.mapValue
            )
            return
        }
        val history = dao.getLogMatchInfo(info.image_md5).firstOrNull()?.his_operations
        dao.updateLogMatchInfo(
            yoyoCode, info.sku_code, info.selected_at, info.choose_result_type,
            info.predict_index?.toIntOrNull() ?: -1, info.sku_name, info.price, info.price_unit,
            info.sale_price, info.amount, info.sale_weight, info.bar_code, info.scale_no,
            history, info.operator, info.updated_at, info.image_md5, info.mapValue
        )
    }

    /** Removes the rows older than KEEP_DAYS days and their image files. */
    fun checkLocalMemoryAndClean() {
        try {
            val dao = AppDatabase.getInstance().logMatchInfoDao
            val before = (System.currentTimeMillis() - KEEP_DAYS * DAY).toString()
            val count = dao.getAllCountItem(before)
            if (count <= 0) {
                return
            }
            val md5s = dao.getDeleteMatchLogs(before, count).toSet()
            dao.getNeedClearImageInfo(md5s).forEach { row -> row.filename?.let { File(it).delete() } }
            val lastId = dao.getDeleteMatchLogId(before, count - 1)
            dao.deleteMatchLogs(lastId)
            logI("日志>>清理识别日志 $count 条")
        } catch (e: Exception) {
            logI("日志>>清理识别日志失败 ${e.message}")
        }
    }
}
