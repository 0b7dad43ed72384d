/*
 * Copies a chosen image into a per-SKU folder and prunes that folder to the newest copies;
 * exceptions are logged rather than thrown.
 */
package cn.calmebex.yoyolib.cache

import cn.calmebex.yoyolib.utils.PathConstant
import com.vallaria.yoyobase.log.logE
import java.io.File

/**
 * Keeps copies of the recognition images chosen for each SKU (the newest [MAX_PER_SKU]), under
 * getCachePath()/<sku>/.
 */
object RecogImageDiskCache {
    private const val MAX_PER_SKU = 20

    fun getCachePath(): String = PathConstant.path + "cache"

    @Synchronized
    fun cache(sku: String, path: String?) {
        try {
            val source = File(path ?: return)
            if (!source.isFile) {
                return
            }
            val dir = File(getCachePath(), sku)
            dir.mkdirs()
            source.copyTo(File(dir, source.name), overwrite = true)
            // Sorts newest first by modification time and deletes everything after the first 20,
            // so with 23 files the 3 oldest go.
            dir.listFiles()?.sortedByDescending { it.lastModified() }?.drop(MAX_PER_SKU)?.forEach { it.delete() }
        } catch (e: Exception) {
            logE("缓存>>图片缓存失败 ${e.message}")
        }
    }
}
