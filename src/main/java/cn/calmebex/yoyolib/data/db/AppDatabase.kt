/*
 * Room database holding the recognition log and online-state tables, opened as one process-wide
 * instance through getInstance. copyDB snapshots its file into the SDK folder after forcing
 * pending write-ahead-log pages into the main file, so the copy holds recent writes.
 */
package cn.calmebex.yoyolib.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.calmebex.yoyolib.data.db.dao.LogMatchInfoDao
import cn.calmebex.yoyolib.data.db.dao.OnlineStateDao
import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo
import cn.calmebex.yoyolib.data.db.entity.OnlineState
import cn.calmebex.yoyolib.utils.PathConstant
import com.vallaria.yoyobase.App
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import java.io.File

/**
 * The SDK's database: the recognition log and the online state (AppDatabase_Impl is its generated
 * implementation).
 */
@Database(entities = [LogMatchInfo::class, OnlineState::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract val logMatchInfoDao: LogMatchInfoDao

    abstract fun getOnlineStateDao(): OnlineStateDao

    companion object {
        const val DB_NAME = "scaleOnline.db"

        /**
         * Volatile so the double-checked creation in getInstance publishes a fully built database
         * to every thread.
         */
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase = instance ?: synchronized(this) {
            // Main-thread queries are allowed, so DAO calls from the UI thread do not throw.
            instance ?: Room.databaseBuilder(App.INSTANCE, AppDatabase::class.java, DB_NAME)
                .allowMainThreadQueries()
                .build().also { instance = it }
        }

        /**
         * Copies the database file to the SDK's db folder (PathConstant.path/db), where the database check
         * reads it; an existing copy is replaced only when [isForce].
         */
        @JvmStatic
        fun copyDB(isForce: Boolean) {
            try {
                val source = App.INSTANCE.getDatabasePath(DB_NAME)
                if (!source.exists()) {
                    return
                }
                val target = File(PathConstant.path + "db", DB_NAME)
                // Without isForce an existing copy is kept, so repeated calls copy only once.
                if (target.exists() && !isForce) {
                    return
                }
                target.parentFile?.mkdirs()
                instance?.openHelper?.writableDatabase?.query("PRAGMA wal_checkpoint(FULL)")?.use { it.moveToFirst() }
                source.copyTo(target, overwrite = true)
                logI("数据库>>拷贝完成 -> ${target.absolutePath}")
            } catch (e: Exception) {
                logE("数据库>>拷贝失败 ${e.message}")
            }
        }
    }
}
