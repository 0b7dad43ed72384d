/*
 * Reports a failed Windows learning-data sync: it logs the ip and port with the error as JSON and
 * toasts its message, leaving stored sync times unchanged.
 */
package com.vallaria.ui.mvvm.setting

import com.blankj.utilcode.util.GsonUtils
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.ext.shortWarningToast
import com.vallaria.yoyonet.bean.info.ErrorInfo

internal class WinDownloadFailed(
    private val ipKey: String,
    private val ipPort: String,
) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        logI("手动同步>>开始同步Win端学习数据>>同步失败,ip -> $ipKey:$ipPort,msg -> ${GsonUtils.getGson().toJson(error)}")
        error.message.shortWarningToast(textSize = 28)
    }
}
