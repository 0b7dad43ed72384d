package cn.calmebex.yoyolib.utils

import com.vallaria.yoyobase.App
import java.io.File

/**
 * The SDK's folders and files, under the app's external files folder (the internal one when there is none).
 * Folder paths end with a separator.
 */
object PathConstant {
    val path: String
        get() = (App.INSTANCE.getExternalFilesDir(null) ?: App.INSTANCE.filesDir).absolutePath + File.separator + "yoyo" + File.separator

    val pathSku: String
        get() = path + "skupath" + File.separator

    /** The transferred PLU dictionary. */
    val dataPath: String
        get() = pathSku + "data.txt"

    /** The SKU map of the engine. */
    val pathSkuMap: String
        get() = pathSku + "yoyo_sku.map_dict"

    val pathSkuMapTmp: String
        get() = pathSkuMap + ".tmp"

    val pathSkuAdd: String
        get() = pathSku + "add" + File.separator

    /** Exported study data. */
    val pathSkuExport: String
        get() = pathSku + "export" + File.separator

    val pathShortCuts: String
        get() = path + "shortcuts" + File.separator

    val pathCrash: String
        get() = path + "crash" + File.separator

    val pathLog: String
        get() = path + "log" + File.separator

    val snLogPath: String
        get() = path + "sn" + File.separator
}
