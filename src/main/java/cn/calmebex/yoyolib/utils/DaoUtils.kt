/*
 * Checks on a background executor whether the Room database can be queried. It runs one read only
 * when scaleOnline.db exists, is readable and is longer than 4 bytes. If that read throws, it sets
 * ScBaseConfig.databaseError, deletes the whole db directory and shows a warning toast on the main
 * thread.
 */
package cn.calmebex.yoyolib.utils

import android.os.Handler
import android.os.Looper

import cn.calmebex.yoyolib.data.db.AppDatabase

import com.blankj.utilcode.util.FileUtils
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyobase.utils.ext.shortWarningToast
import com.vallaria.yoyodata.utils.ScBaseConfig

import java.io.File

object DaoUtils {

    fun checkRoomVersion() {
        ThreadManager.getExecutorService().execute {
            val path = PathConstant.path + File.separator + "db"
            val filePath = File(path)
            SLogUtils.i("数据库>>filePath = ${File(filePath, "scaleOnline.db").absoluteFile}")
            try {
                if (!filePath.exists() || !filePath.isDirectory)
                    return@execute
                val file = File(filePath, "scaleOnline.db")
                SLogUtils.i("数据库>>f1.isFile = ${file.isFile} ; f1.canRead = ${file.canRead()}  f1.length = ${file.length()}")
                // Files of 4 bytes or less are skipped without querying, so an empty or stub file
                // never triggers the deletion path.
                if (file.canRead() && file.isFile && file.length() > 4) {
                    val onlineDatabase = AppDatabase.getInstance().getOnlineStateDao().getOneItem() ?: emptyList()
                    SLogUtils.i("数据库>>onlineDatabase  count = ${onlineDatabase.size}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ScBaseConfig.databaseError = true
                // The whole db directory is removed, not just scaleOnline.db, so any side files go
                // with it.
                if (filePath.exists()) FileUtils.delete(filePath)
                // The toast is posted to the main looper because this block runs on an executor
                // thread.
                Handler(Looper.getMainLooper()).post {
                    "检测到数据异常,请稍后重新传秤!!!".shortWarningToast(textSize = 28)
                }
            }
        }

    }
}
