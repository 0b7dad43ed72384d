/*
 * Helpers for on-device file work: existence checks, a memo file in the cache directory, resolving
 * activation ("sn") data, reading and writing comma-separated item lists, pruning old logs,
 * copying assets, and converting bitmaps to and from bytes. getSnMapFile reads two sources, a file
 * under snLogPath through getFileMapJson and the stored snBean through getSpSnMapJson. It decodes
 * Base64 where needed, parses each to a map and keeps the one with the newer "time".
 * clearSnMapFile and getFileMapJson build the same sn path from the scale code and product type,
 * so the two must stay in step. writeData and cleanLogFile hand their work to the ThreadManager
 * executor, and most failures are logged and turned into false, "" or an empty collection.
 */
package cn.calmebex.yoyolib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallaria.yoyobase.App
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyobase.utils.ext.getOrEmpty
import com.vallaria.yoyobase.utils.ext.toSafeFloat
import com.vallaria.yoyobase.utils.ext.toSafeInt
import com.vallaria.yoyobase.utils.ext.toSafeLong
import com.vallaria.yoyodata.constants.ReplyCode
import com.vallaria.yoyodata.enums.PriceUnitTypeEnum
import com.vallaria.yoyodata.sealeds.ItemInfoLockStatusSealed
import com.vallaria.yoyodata.sealeds.ItemInfoSaleStatusSealed
import com.vallaria.yoyodata.sp.snBean
import com.vallaria.yoyodata.utils.ScBaseConfig

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Date

/**
 * Holds no fields of its own; every method works only from its arguments, PathConstant paths, App,
 * snBean and ScBaseConfig.
 */
object YoyoFileUtils {

    @JvmStatic
    fun checkFileExist(name: String?): Boolean {
        // The name is used as a full path as given, with no directory prefix, unlike
        // checkImageExist.
        return FileUtils.isFileExists(name)
    }

    /**
     * 检查图片是否存在
     */
    @JvmStatic
    fun checkImageExist(name: String): Boolean {
        return try {
            // The name is appended to pathShortCuts with no separator added, the same way
            // getLocalImageUrl builds the path, so both accept the same name form.
            FileUtils.isFileExists(PathConstant.pathShortCuts + name)
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
            false
        }
    }

    fun init() {
        try {
            // Creates an empty config.txt when it is missing; an existing file is left as it is.
            FileUtils.createOrExistsFile(PathConstant.path + "config.txt")
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }

    }

    fun writeMemo(content: String) {
        try {
            // Called without the append flag, so each call replaces the whole memo rather than
            // adding to it.
            FileIOUtils.writeFileFromString(getMemoPath(), content)
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }

    }

    /**
     * writeMemo and deleteMemo both resolve the memo location through this method, so changing it
     * here moves both together.
     */
    private fun getMemoPath(): String {
        return App.cacheDir.absolutePath + "/memo"
    }

    fun deleteMemo() {
        try {
            if (FileUtils.isFileExists(getMemoPath())) {
                FileUtils.delete(getMemoPath())
            }
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }

    }

    /**
     * Only ReplyCode.ErrNotActivate removes the activation file; any other status does nothing.
     * Afterwards getFileMapJson returns "", so getSnMapFile can fall back to the snBean copy
     * alone.
     */
    fun clearSnMapFile(status: ReplyCode) {
        val snPath = PathConstant.snLogPath + "/" + ScaleDataManager.getInstance()
            .getCode() + "_" + ScBaseConfig.productType + "_sn"
        if (status == ReplyCode.ErrNotActivate) {
            if (FileUtils.isFileExists(snPath)) {
                if (FileUtils.delete(snPath)) {
                    logE("未激活，snMapFile 存在 删除成功")
                } else {
                    logE("未激活，snMapFile 删除失败")
                }
            } else {
                logE("未激活，snMapFile 不存在")
            }
        }
    }

    /**
     * Example: an sp time of 1700 and a file time of 1600 selects the sp map; equal times, or a
     * missing time on both sides (0 is passed as the fallback), select the file map. If only one
     * source is non-empty, it is parsed on its own, and when both are empty the result is an empty
     * map.
     */
    @JvmStatic
    fun getSnMapFile(): MutableMap<String, String> {
        var snMap: MutableMap<String, String>
        var spSnMapJson = ""
        var fileMapJson = ""
        var snMapBean: MutableMap<String, String>
        var spSnMapBean: MutableMap<String, String>
        var fileMapBean: MutableMap<String, String>

        fileMapJson = getFileMapJson()
        spSnMapJson = getSpSnMapJson()

        logI("激活信息>>spSnMapBean = $spSnMapJson")
        logI("激活信息>>fileMapBean = $fileMapJson")

        try {
            if (spSnMapJson.isNotEmpty() && fileMapJson.isNotEmpty()) {
                spSnMapBean = Gson().fromJson(
                    spSnMapJson,
                    object : TypeToken<MutableMap<String, String>>() {}.type
                )
                fileMapBean = Gson().fromJson(
                    fileMapJson,
                    object : TypeToken<MutableMap<String, String>>() {}.type
                )
                //激活时间戳
                val isSpBigger =
                    spSnMapBean["time"].toSafeLong(0L) > fileMapBean["time"].toSafeLong(0L)
                snMapBean = if (isSpBigger) {
                    // spSnMap的time时间戳更大，更晚激活，用spSnMap
                    spSnMapBean
                } else {
                    // fileSnMap的time时间戳不小于spSnMap，用fileSnMap
                    fileMapBean
                }
            } else if (spSnMapJson.isNotEmpty()) {
                snMapBean = Gson().fromJson(
                    spSnMapJson,
                    object : TypeToken<MutableMap<String, String>>() {}.type
                )
            } else if (fileMapJson.isNotEmpty()) {
                snMapBean = Gson().fromJson(
                    fileMapJson,
                    object : TypeToken<MutableMap<String, String>>() {}.type
                )
            } else {
                snMapBean = mutableMapOf()
            }
        } catch (e: Exception) {
            // A parse failure in either source discards both and returns an empty map, even when
            // the other source held valid JSON.
            snMapBean = mutableMapOf()
            logE(Log.getStackTraceString(e))
        }
        snMap = snMapBean
        logI("激活码信息>>snMap = ${GsonUtils.getGson().toJson(snMap)}")
        return snMap
    }

    /**
     * Returns the activation JSON from the file, or "" when the file is missing or empty. Content
     * that isJsonString rejects is taken to be Base64 and decoded to a UTF-8 string first, so the
     * file may hold either plain or encoded JSON.
     */
    @JvmStatic
    private fun getFileMapJson(): String {
        var fileSnMapJson = ""
        val snPath = PathConstant.snLogPath + "/" + ScaleDataManager.getInstance()
            .getCode() + "_" + ScBaseConfig.productType + "_sn"
        fileSnMapJson = if (FileUtils.isFileExists(snPath)) {
            FileIOUtils.readFile2String(snPath).getOrEmpty()
        } else {
            ""
        }
        logI("激活码>>snPath = $snPath")

        if (fileSnMapJson.isNotEmpty()) {
            // 不是json时按Base64解码
            if (!fileSnMapJson.isJsonString()) {
                fileSnMapJson = String(
                    Base64.decode(fileSnMapJson.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
                )
            }
        } else {
            fileSnMapJson = ""
        }
        return fileSnMapJson
    }

    /**
     * snBean is always treated as Base64 text: a null or empty value gives "", and anything else
     * is decoded with no JSON check first, unlike the file path.
     */
    @JvmStatic
    private fun getSpSnMapJson(): String {
        var spSnMapJson = snBean
        spSnMapJson = if (spSnMapJson.isNullOrEmpty()) {
            ""
        } else {
            // SP中保存的是Base64编码后的内容
            String(Base64.decode(spSnMapJson.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT))
        }
        return spSnMapJson
    }

    /**
     * Reads only the file source, with no time comparison against snBean; a JSON parse failure
     * gives an empty map.
     */
    @JvmStatic
    fun getFileSnInfo(): MutableMap<String, String> {
        val fileSnMapJson = getFileMapJson()
        return try {
            Gson().fromJson(
                fileSnMapJson,
                object : TypeToken<MutableMap<String, String>>() {}.type
            )
        } catch (e: Exception) {
            mutableMapOf()
        }
    }

    /**
     * Reads only the snBean source; a parse failure gives an empty map, so callers can compare the
     * two sources themselves.
     */
    @JvmStatic
    fun getSpSnInfo(): MutableMap<String, String> {
        val spSnMapJson = getSpSnMapJson()
        return try {
            Gson().fromJson(spSnMapJson, object : TypeToken<MutableMap<String, String>>() {}.type)
        } catch (e: Exception) {
            mutableMapOf()
        }
    }

    @JvmStatic
    fun getLocalImageUrl(name: String): String {
        return if (name.isNotEmpty()) {
            //这里换本地路径
            "${PathConstant.pathShortCuts}$name"
        } else {
            ""
        }
    }

    /**
     * Each line reads name,plu,price,unitType. The price becomes an integer in hundredths when it
     * has a decimal point: "12.5" gives 1250. A value without a point is stored as is, so "1250"
     * gives 1250, while "12" gives 12. An empty or "null" price becomes 100.
     */
    fun readLocationDataV2(path: String?): MutableList<YoYoItemInfo> {
        val readResultObj = mutableListOf<YoYoItemInfo>()
        if (FileUtils.isFileExists(path)) {
            var fis: FileInputStream? = null
            var isr: InputStreamReader? = null
            var br: BufferedReader? = null
            try {
                fis = FileInputStream(path)
                isr = InputStreamReader(fis, StandardCharsets.UTF_8)
                br = BufferedReader(isr)
                val allData = br.readLines()
                allData.forEach {
                    try {
                        // A plain comma split, so a comma inside an item name shifts every later
                        // field of that row.
                        val data = it.split(Regex(","))
                        val obj = YoYoItemInfo().also { info ->
                            info.itemName = data.getOrNull(0).getOrEmpty()
                            info.plu = data.getOrNull(1).getOrEmpty()
                            var price = data.getOrNull(2).getOrEmpty()
                            if (price.isEmpty() || price == "null") {
                                price = "100"
                            }
                            if (price.contains(".")) {
                                // The price is parsed with 100f as the fallback, so an unparseable
                                // decimal such as "1.x" ends up as 10000.
                                info.unitPrice = (price.toSafeFloat(100f) * 100).toInt()
                            } else {
                                info.unitPrice = price.toSafeInt(100)
                            }
                            // A missing or non-numeric fourth field gives unit type code 0.
                            info.unitType = PriceUnitTypeEnum.getPriceUnitType(
                                data.getOrNull(3).toSafeInt(0)
                            )
                        }
                        readResultObj.add(obj)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                logE(Log.getStackTraceString(e))
            } finally {
                try {
                    br?.close()
                    fis?.close()
                    isr?.close()
                } catch (e: Exception) {
                    logE(Log.getStackTraceString(e))
                }
            }
        }
        return readResultObj
    }

    @Deprecated("SDK不再维护商品数据")
    @JvmStatic
    fun readLocationData(path: String?): MutableList<YoYoItemInfo> {
        val readResultObj = mutableListOf<YoYoItemInfo>()
        if (FileUtils.isFileExists(path)) {
            var fis: FileInputStream? = null
            var isr: InputStreamReader? = null
            var br: BufferedReader? = null
            try {
                fis = FileInputStream(path)
                isr = InputStreamReader(fis, StandardCharsets.UTF_8)
                br = BufferedReader(isr)
                val allData = br.readLines()
                allData.forEach {
                    try {
                        val data = it.split(Regex(","))
                        val obj = YoYoItemInfo().also { item ->
                            item.itemName = data.getOrNull(0).getOrEmpty()
                            item.plu = data.getOrNull(1).getOrEmpty()
                            var itemCode = data.getOrNull(2).getOrEmpty()
                            if (itemCode.isEmpty() || itemCode == "null") {
                                itemCode = item.plu
                            }
                            item.itemCode = itemCode
                            item.unitPrice = data.getOrNull(3).toSafeInt(100)
                            item.unitType =
                                PriceUnitTypeEnum.getPriceUnitType(data.getOrNull(4).toSafeInt(0))
                            item.itemType = data.getOrNull(5).toSafeInt(0)
                            item.tupian = data.getOrNull(6).getOrEmpty()
                            item.isLock = data.getOrNull(7).toSafeInt(ItemInfoLockStatusSealed.UnLock.type)
                            item.isOn = data.getOrNull(8).toSafeInt(ItemInfoSaleStatusSealed.Shelf.type)
                            // Rows written by writeData end with a trailing comma, so they split
                            // into 11 fields and reach this branch; shorter legacy rows leave
                            // pinyin unset.
                            if (data.size >= 10) {
                                item.pinyin = data.getOrNull(9).getOrEmpty()
                            }
                        }
                        readResultObj.add(obj)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                logE(Log.getStackTraceString(e))
            } finally {
                try {
                    br?.close()
                    fis?.close()
                    isr?.close()
                } catch (e: Exception) {
                    logE(Log.getStackTraceString(e))
                }
            }
        }
        return readResultObj
    }

    @Deprecated("SDK不做商品信息保存")
    @JvmStatic
    fun writeData(dataPath: String, itemInfoMap: Map<String, YoYoItemInfo>) {
        val submit = Runnable {
            //写入临时文件，再重命名为数据文件
            try {
                val itemInfoList = mutableListOf<YoYoItemInfo>()
                itemInfoMap.entries.forEach {
                    itemInfoList.add(it.value)
                }
                FileUtils.createOrExistsDir(PathConstant.pathSku)
                val tmpDataFilePath = "$dataPath.bak"
                if (FileUtils.isFileExists(tmpDataFilePath)) {
                    logI("tmpDataFile存在,即将删除老的临时文件")
                    FileUtils.delete(tmpDataFilePath)
                }

                // Rows are appended to this file, so whatever it already holds stays in front of
                // the new rows.
                val dataFile = File(PathConstant.pathSku, "data.txt.tmp")
                var cnt = 0
                val sb = StringBuilder()
                itemInfoList.forEachIndexed { index, itemInfo ->
                    sb.append(itemInfo.itemName)
                    sb.append(",")
                    sb.append(itemInfo.plu)
                    sb.append(",")
                    sb.append(itemInfo.itemCode)
                    sb.append(",")
                    sb.append(itemInfo.unitPrice)
                    sb.append(",")
                    sb.append(itemInfo.unitType)
                    sb.append(",")
                    sb.append(itemInfo.itemType)
                    sb.append(",")
                    sb.append(itemInfo.tupian.getOrEmpty())
                    sb.append(",")
                    sb.append(itemInfo.isLock)
                    sb.append(",")
                    sb.append(itemInfo.isOn)
                    sb.append(",")
                    sb.append(itemInfo.pinyin.getOrEmpty())
                    sb.append(",")
                    // Each row ends with a comma and then CRLF, in the column order that
                    // readLocationData parses.
                    sb.append("\r\n")
                    cnt++
                    if (cnt == 50) {
                        FileIOUtils.writeFileFromString(dataFile.path, sb.toString(), true)
                        sb.setLength(0)
                        cnt = 0
                    }
                    if (cnt > 0 && index == (itemInfoList.size - 1)) {
                        FileIOUtils.writeFileFromString(dataFile.path, sb.toString(), true)
                    }
                }
                // The current data file is moved aside as data.txt.bak before the temp file takes
                // the data.txt name.
                if (FileUtils.isFileExists(dataPath)) {
                    FileUtils.rename(dataPath, "data.txt.bak")
                }
                FileUtils.rename(dataFile, dataFile.name.replace(".tmp", ""))
            } catch (e: Exception) {
                logE(Log.getStackTraceString(e))
            }
        }
        ThreadManager.getExecutorService().execute(submit)
    }

    /**
     * 清除日志文件
     */
    fun cleanLogFile() {
        // Runs on the executor thread, so the caller is not blocked while the log directory is
        // scanned.
        val submit = Runnable {
            try {
                cleanLogFile(PathConstant.pathLog)
            } catch (e: Exception) {
                logE(Log.getStackTraceString(e))
            }
        }
        ThreadManager.getExecutorService().execute(submit)
    }

    /**
     * Looks only at direct children of the directory and skips subdirectories. Example: 86400000
     * ms is one day, so any file last modified more than 604800000 ms ago is deleted.
     */
    private fun cleanLogFile(path: String) {
        try {
            if (!FileUtils.isFileExists(path)) return
            val files = FileUtils.listFilesInDir(path)
            if (files.isNullOrEmpty()) return
            files.forEach {
                if (it.isFile) {
                    //最后修改时间超过一周即删除
                    if (System.currentTimeMillis() - it.lastModified() > (86400000L * 7)) {
                        FileUtils.delete(it)
                    }
                }
            }
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }

    /**
     * Writes the bytes exactly as given, with no image decoding, to Pictures/tmp/<md5>_<count>.jpg
     * in public external storage. md5 "ab" with count 3 gives ab_3.jpg. Returns the absolute path,
     * or "" after an IOException; the finally block still closes the stream when the try returns.
     */
    fun saveBitmapByte2File(buff: ByteArray?, count: Int, md5: String): String {
        var fos: FileOutputStream? = null
        try {
            val filePath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + "/tmp/"
            val file = File(filePath, "${md5}_$count" + ".jpg")
            FileUtils.createOrExistsDir(filePath)
            fos = FileOutputStream(file)
            fos.write(buff)
            return file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        return ""
    }

    /**
     * so库是否存在
     */
    fun soExists(soName: String): Boolean {
        //应用目录
        val libPath = App.getDir("lib", Context.MODE_PRIVATE).absolutePath + "/" + soName
        return File(libPath).exists()
    }

    /**
     * 复制assets 到app目录
     */
    fun copyAssetsFiles2Dir(context: Context, filename:String) {
        logI("拷贝>>开始>>:$filename")
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open(filename)
            // available() only sizes the buffer. If it reports 0, DEFAULT_BUFFER_SIZE (8192) is
            // used instead, and the read loop copies the whole asset in either case.
            val size: Int = inputStream.available()
            var buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            if (size > 0) {
                buffer = ByteArray(size)
            }

            val libPath = context.getDir("lib", Context.MODE_PRIVATE).absolutePath

            val fileSo = File("$libPath/$filename")
            if (FileUtils.createOrExistsFile(fileSo)) {
                logI("fileSo file create success")
            } else {
                logI("fileSo file create fail")
            }
            logI("拷贝>>结束>> Yoyo is Path:${fileSo.absolutePath}")
            // FileOutputStream truncates the target, so an earlier copy of the same name is
            // overwritten.
            fos = FileOutputStream(fileSo)
            var len: Int
            // Each read writes only the len bytes it filled and stops when read returns -1.
            while (inputStream.read(buffer).also { len = it } != -1) {
                fos.write(buffer, 0, len)
            }
            fos.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
            try {
                inputStream?.close()
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
        }
    }

    /**
     * 复制assets 到指定目录
     */
    fun copyAssetsFiles2Dir(
        context: Context,
        filename: String,
        path: String
    ) {
        logI("拷贝>>开始>>:$filename")
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open(filename)
            val size: Int = inputStream.available()
            var buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            if (size > 0) {
                buffer = ByteArray(size)
            }
            SLogUtils.e("初始化>>算法自测>>${path}")
            val fileSo = File("$path/$filename")
            if (FileUtils.createOrExistsFile(fileSo)) {
                logI("初始化>>算法自测>>fileSo file create success")
            } else {
                logI("初始化>>算法自测>>fileSo file create fail")
            }
            logI("初始化>>算法自测>>拷贝>>结束>> Yoyo is Path:${fileSo.absolutePath}")
            fos = FileOutputStream(fileSo)
            var len = 0
            while (inputStream.read(buffer).also { len = it } != -1) {
                fos.write(buffer, 0, len)
            }
            fos.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
            try {
                inputStream?.close()
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
        }
    }


    /**
     * flag is passed straight to Base64.decode as its decoding flags. Returns null for empty
     * input, for a decode exception, or when BitmapFactory cannot decode the bytes.
     */
    fun base64ToBitmap(base64: String, flag: Int): Bitmap? {
        return if (TextUtils.isEmpty(base64)) {
            null
        } else {
            try {
                // Strips a data-URI header: "data:image/png;base64,AAAA" keeps "AAAA". Only the
                // text between the first and second comma is kept.
                val realData = if (base64.contains(",")) {
                    base64.split(Regex(","))[1]
                } else {
                    base64
                }
                val bytes = Base64.decode(realData, flag)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: Exception) {
                SLogUtils.i(Log.getStackTraceString(e))
                null
            }
        }
    }

    //本地icon文件保存
    fun saveBitmapFile(image: Bitmap, file: File) {
        var curTimeStart = Date().time
        var bos: BufferedOutputStream? = null
        try {
            FileUtils.createOrExistsDir(file.parentFile)
            bos = BufferedOutputStream(FileOutputStream(file))
            image.compress(Bitmap.CompressFormat.WEBP, 75, bos)
            bos.flush()
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        } finally {
            SLogUtils.i("icon裁剪>> 图片保存时间为-> ${Date().time - curTimeStart}")
            try {
                //关流
                bos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
