/*
 * Holds the parameters for syncing study data: the target host and port, how data is exported, the
 * last sync timestamp, whether to merge or overwrite, and the endpoint.
 */
package cn.calmebex.yoyolib.libs.bean.request

import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyodata.sealeds.StudyDataAddSealed
import com.vallaria.yoyodata.sealeds.StudyDataExportSealed

/**
 * 同步学习模型请求参数
 */

class SyncStudySkuMapRequest(
    var ip: String,
    var port: Int,
    /**
     * 导出方式
     */
    var exportMode: StudyDataExportSealed,
    /**
     * 最后同步时间戳
     */
    var lastTimestamp: String,
    /**
     * 数据添加方式，选择合并或覆盖
     */
    var addMode: StudyDataAddSealed,

    /**接口地址*/
    var url : String
) {
    /**
     * Lets callers omit url; String.empty() fills it, and since url is a var it can be set later.
     */
    constructor(
        ip: String,
        port: Int,
        exportMode: StudyDataExportSealed,
        lastTimestamp: String,
        addMode: StudyDataAddSealed
    ) : this(ip, port, exportMode, lastTimestamp, addMode, String.empty())
}
