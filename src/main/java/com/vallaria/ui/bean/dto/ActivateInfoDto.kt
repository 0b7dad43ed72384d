package com.vallaria.ui.bean.dto

import android.util.Base64
import cn.calmebex.yoyolib.utils.PathConstant
import cn.calmebex.yoyolib.utils.ScaleDataManager
import cn.calmebex.yoyolib.utils.YoyoFileUtils
import com.blankj.utilcode.util.FileIOUtils
import com.google.gson.Gson
import com.vallaria.yoyodata.sp.snBean
import com.vallaria.yoyodata.utils.ScBaseConfig
import java.io.File
import java.nio.charset.StandardCharsets

/**
 * The cloud's activation record of this device.
 */
class ActivateInfoDto {
    var activeStatus: Int? = null
    var cdKey: String? = null
    /** Expiry of a test code (ms); 0 or null for a permanent one. */
    var expiredTime: Long? = null
    var sn: String? = null
    var shopCode: String? = null
    var shopName: String? = null
    var shopContact: String? = null
    var shopContactPhone: String? = null
    var wsUrl: String? = null
    var logoUrl: String? = null
    var productModels: List<ProductModel>? = null

    class ProductModel {
        var productLevel: Int? = null
        var aiKey: String? = null
        var aiMode: Int? = null
    }
}

/**
 * The activation as the map kept on the device (compared field by field, "time" aside).
 */
fun ActivateInfoDto.toMap(): MutableMap<String, String> = mutableMapOf(
    "active_status" to (activeStatus ?: 0).toString(),
    "cd_key" to cdKey.orEmpty(),
    "expired_time" to (expiredTime ?: 0L).toString(),
    "sn" to sn.orEmpty(),
    "shop_code" to shopCode.orEmpty(),
    "ws_url" to wsUrl.orEmpty(),
    "product_models" to Gson().toJson(productModels ?: emptyList<ActivateInfoDto.ProductModel>()),
    "time" to System.currentTimeMillis().toString()
)

/**
 * Keeps the activation map in both stores the device reads it back from: the settings (snBean, Base64) and
 * the file snLogPath/<code>_<productType>_sn. With [isUpdateTime] false the stored time is kept.
 */
fun ActivateInfoDto.toSaveDeviceInfo(map: MutableMap<String, String>, isUpdateTime: Boolean) {
    val path = PathConstant.snLogPath + "/" + ScaleDataManager.getInstance().code + "_" + ScBaseConfig.productType + "_sn"
    if (!isUpdateTime) {
        YoyoFileUtils.getSnMapFile()["time"]?.let { map["time"] = it }
    }
    val encoded = Base64.encodeToString(Gson().toJson(map).toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
    snBean = encoded
    File(path).parentFile?.mkdirs()
    FileIOUtils.writeFileFromString(path, encoded)
}
