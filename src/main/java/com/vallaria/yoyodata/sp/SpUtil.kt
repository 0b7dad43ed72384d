/*
 * Top-level properties that each map to a fixed string key in the CommonPref singleton. Reads go
 * through a typed getter that supplies a default, and writes go through saveDbInfo, which picks
 * the typed setter from the value's runtime type. Defaults come from literals, ScBaseConfig, or
 * the type codes of the sealed classes and enums. A few properties add logic: isMainScale ignores
 * the stored value, startAppTime is written only once unless updateStartAppTime is used, and
 * cropPoint is built from the crop item and then saved.
 */
package com.vallaria.yoyodata.sp

import android.util.Log
import com.vallaria.yoyodata.constants.Constant
import com.vallaria.yoyodata.enums.OpenCameraMethodEnum
import com.vallaria.yoyodata.sealeds.GroupFlagStatusSealed
import com.vallaria.yoyodata.sealeds.ProductAiModeSealed
import com.vallaria.yoyodata.sealeds.StudyDataAddSealed
import com.vallaria.yoyodata.sealeds.StudyDataExportSealed
import com.vallaria.yoyodata.utils.ScBaseConfig
import com.vallaria.yoyodata.utils.empty
import com.vallaria.yoyodata.utils.invalid

/**
 * Keys do not always match property names (this one is stored as "getUIType"). Changing a key
 * string leaves earlier saves unread, so the property falls back to its default.
 */
var UIType: Int
    get() = getDbInt("getUIType", 1)
    set(value) {
        saveDbInfo("getUIType", value)
    }
/**
 * Reads CommonPref directly, which has the same effect as getDbBoolean. It defaults to true until
 * false is written.
 */
var isDBavaiable: Boolean
    get() = CommonPref.getInstance().getValue("isDBavaiable", true)
    set(value) {
        saveDbInfo("isDBavaiable", value)
    }

/**
 * Saved through the Long branch of saveDbInfo, so it must be read back as a Long.
 */
fun setInstalledDB(versionCode: Long) {
    saveDbInfo("isInstalledDB", versionCode)
}

fun saveLocalShopCode(shopCode: String) {
    saveDbInfo("saveShopCode", shopCode)
}

fun getLocalShopCode(): String {
    return getDbInfo("saveShopCode")
}

// The stored value is never read back; this device is always treated as the main scale.
@get:JvmName("getIsMainScale")
@set:JvmName("setIsMainScale")
var isMainScale: Boolean
    get() = true
    set(value) {
        saveDbInfo("isMainScale", value)
    }
@get:JvmName("getIsManualSwitching")
@set:JvmName("setIsManualSwitching")
var isManualSwitching: Boolean
    get() = getDbBoolean("isManualSwitching", false)
    set(value) {
        saveDbInfo("isManualSwitching", value)
    }

var cdKey: String
    get() = getDbInfo("cloud_cdKey")
    set(value) {
        saveDbInfo("cloud_cdKey", value)
    }
var aiKey: String
    get() = getDbInfo("aiKey")
    set(value) {
        saveDbInfo("aiKey", value)
    }
var wsUrl: String
    get() = getDbInfo("ws_url")
    set(value) {
        saveDbInfo("ws_url", value)
    }
var customizedLogoName: String
    get() = getDbInfo("customizedLogoName")
    set(value) {
        saveDbInfo("customizedLogoName", value)
    }
var customizedLogoNameBase64: String
    get() = getDbInfo("customizedLogoNameBase64")
    set(value) {
        saveDbInfo("customizedLogoNameBase64", value)
    }
var shopName: String
    get() = getDbInfo("shopName")
    set(value) {
        saveDbInfo("shopName", value)
    }
var shopPeople: String
    get() = getDbInfo("shopPeople")
    set(value) {
        saveDbInfo("shopPeople", value)
    }
var shopPhone: String
    get() = getDbInfo("shopPhone")
    set(value) {
        saveDbInfo("shopPhone", value)
    }
/**
 * These defaults are read from ScBaseConfig on every get, so changing ScBaseConfig affects only
 * keys that were never saved.
 */
var aiCheckMinWeight: Int
    get() = getDbInt("aiMinWeight", ScBaseConfig.defaultAiCheckMinWeight)
    set(value) {
        saveDbInfo("aiMinWeight", value)
    }
var distinguishSpeeds: Int
    get() = getDbInt("matchMode", ScBaseConfig.defaultDistinguishSpeed)
    set(value) {
        saveDbInfo("matchMode", value)
    }
var aiMatchNumber: Int
    get() = getDbInt("outputNum", ScBaseConfig.defaultAiMatchNumber)
    set(value) {
        saveDbInfo("outputNum", value)
    }
var proxyIp: String
    get() = getDbInfo("proxyIp", String.empty())
    set(value) {
        saveDbInfo("proxyIp", value)
    }
/**
 * When unset, this reads as Int.invalid(). The string proxy fields read as String.empty().
 */
var proxyPort: Int
    get() = getDbInt("proxyPort", Int.invalid())
    set(value) {
        saveDbInfo("proxyPort", value)
    }
var proxyUserName: String
    get() = getDbInfo("proxyUserName", String.empty())
    set(value) {
        saveDbInfo("proxyUserName", value)
    }
var proxyPassWord: String
    get() = getDbInfo("proxyPassWord", String.empty())
    set(value) {
        saveDbInfo("proxyPassWord", value)
    }
var isUseProxy: Boolean
    get() = getDbBoolean("isUseProxy", false)
    set(value) {
        saveDbInfo("isUseProxy", value)
    }
var isSettingProxy: Boolean
    get() = getDbBoolean("isSettingProxy", false)
    set(value) {
        saveDbInfo("isSettingProxy", value)
    }
/**
 * Modes are stored as the Int type codes of the sealed classes. A stored code is returned as is
 * and is never checked against those classes.
 */
var nsdGroupFlag: Int
    get() = getDbInt("nsdGroupFlag", GroupFlagStatusSealed.BidirectionalSynchronization.type)
    set(value) {
        saveDbInfo("nsdGroupFlag", value)
    }
var nsdGroupKey: String
    get() = getDbInfo("nsdGroupKey", String.empty())
    set(value) {
        saveDbInfo("nsdGroupKey", value)
    }
var nsdGroupName: String
    get() = getDbInfo("nsdGroupName", String.empty())
    set(value) {
        saveDbInfo("nsdGroupName", value)
    }
var nsdInstance: String
    get() = getDbInfo("nsdInstance", String.empty())
    set(value) {
        saveDbInfo("nsdInstance", value)
    }
var nsdGroupUpdateAt: Long
    get() = getDbLong("nsdGroupUpdateAt", 0)
    set(value) {
        saveDbInfo("nsdGroupUpdateAt", value)
    }
var nsdUpdateStudyMode: Int
    get() = getDbInt("nsdUpdateStudyMode", StudyDataExportSealed.ExportIncrementFeature.type)
    set(value) {
        saveDbInfo("nsdUpdateStudyMode", value)
    }
var nsdUpdateAddStudyMode: Int
    get() = getDbInt("nsdUpdateAddStudyMode", StudyDataAddSealed.MultipleMerger.type)
    set(value) {
        saveDbInfo("nsdUpdateAddStudyMode", value)
    }
/**
 * The JSON is kept as a raw string and is not parsed here.
 */
var nsdGroupUpdateAtListJson: String
    get() = getDbInfo("nsdGroupUpdateAtListJson", String.empty())
    set(value) {
        saveDbInfo("nsdGroupUpdateAtListJson", value)
    }
var scaleGroupListJson: String
    get() = getDbInfo("scaleGroupListJson", String.empty())
    set(value) {
        saveDbInfo("scaleGroupListJson", value)
    }
var manualSyncIpAddress: String
    get() = getDbInfo("manualSyncIpAddress", String.empty())
    set(value) {
        saveDbInfo("manualSyncIpAddress", value)
    }
var lastManualSyncIpAddress: String
    get() = getDbInfo("lastManualSyncIpAddress", String.empty())
    set(value) {
        saveDbInfo("lastManualSyncIpAddress", value)
    }
var weightUnit: Int
    get() = getDbInt("weightUnit", 0)
    set(value) {
        saveDbInfo("weightUnit", value)
    }
var lastActiveDate: Long
    get() = getDbLong("LastActiveDate", 0)
    set(value) {
        saveDbInfo("LastActiveDate", value)
    }

// Only stored the first time; use updateStartAppTime to overwrite.
var startAppTime: Long
    get() = getDbLong("startAppTime", 0L)
    set(value) {
        // The guard reads the stored value through the getter, so a missing value (0) or a
        // negative one counts as unset. With 0 stored, setting 500 saves it, and a later set to
        // 900 is ignored.
        if (startAppTime <= 0L) {
            saveDbInfo("startAppTime", value)
        }
    }

/**
 * Writes with no guard, so it can also store 0 or a negative value, which makes the setter accept
 * a new value again.
 */
fun updateStartAppTime(value: Long) {
    saveDbInfo("startAppTime", value)
}

/**
 * Properties with no explicit default read String.empty() when the key is missing.
 */
private fun getDbInfo(key: String, value: String = String.empty()): String {
    return CommonPref.getInstance().getValue(key, value)
}

/**
 * Takes Any so all setters share one entry point, then smart-casts to reach the matching typed
 * CommonPref.setValue overload, because overloads are chosen at compile time. At most one branch
 * matches. A value of any other type, such as a Float, is dropped without error.
 */
private fun saveDbInfo(key: String, value: Any) {
    if (value is String) {
        CommonPref.getInstance().setValue(key, value)
    }
    if (value is Boolean) {
        CommonPref.getInstance().setValue(key, value)
    }
    if (value is Int) {
        CommonPref.getInstance().setValue(key, value)
    }
    if (value is Long) {
        CommonPref.getInstance().setValue(key, value)
    }
}

/**
 * Each typed reader passes the default straight to CommonPref, so a property must read with the
 * same type its setter writes.
 */
private fun getDbBoolean(key: String, value: Boolean): Boolean {
    return CommonPref.getInstance().getValue(key, value)
}

private fun getDbInt(key: String, value: Int): Int {
    return CommonPref.getInstance().getValue(key, value)
}

private fun getDbLong(key: String, value: Long): Long {
    return CommonPref.getInstance().getValue(key, value)
}

var isStudy: Boolean
    get() = getDbBoolean("isStudy", true)
    set(value) {
        saveDbInfo("isStudy", value)
    }


var cameraMode: Int
    get() = getDbInt("cameraMode", 0)
    set(value) {
        saveDbInfo("cameraMode", value)
    }

var openCameraMethod:Int
    get() =getDbInt("openCameraMethod",OpenCameraMethodEnum.DefaultOpen.code)
    set(value) {
        saveDbInfo("openCameraMethod",value)
    }


var liteEngineSoFileMd5: String
    get() = getDbInfo("liteEngineSoFileMd5")
    set(value) {
        saveDbInfo("liteEngineSoFileMd5", value)
    }

var mapRuleFileSoFileMd5: String
    get() = getDbInfo("mapRuleSoFileMd5")
    set(value) {
        saveDbInfo("mapRuleSoFileMd5", value)
    }

var oneClickLearning: Boolean
    get() = getDbBoolean("oneClickLearning", false)
    set(isLearning) {
        saveDbInfo("oneClickLearning", isLearning)
    }

var isActivateStatusAi: Boolean
    get() = getDbBoolean("isActivateStatusAi", false)
    set(value) {
        saveDbInfo("isActivateStatusAi", value)
    }

var debugModeJson: String
    get() = getDbInfo("debugModeJson", String.empty())
    set(value) {
        saveDbInfo("debugModeJson", value)
    }

var machineCodes: String
    get() = getDbInfo("machineCodes")
    set(value) {
        saveDbInfo("machineCodes", value)
    }

var machineCode: String
    get() = getDbInfo("machineCode")
    set(value) {
        saveDbInfo("machineCode", value)
    }

/**
 * Keys here carry an "m" prefix that the property names drop. Search by the key string when
 * tracing saved values.
 */
var qiNiuTimeStamp: Long
    get() = getDbLong("mQiNiuTimeStamp", 0)
    set(value) {
        saveDbInfo("mQiNiuTimeStamp", value)
    }

var noImgSwitch: Boolean
    get() = getDbBoolean("mNoImgSwitch", false)
    set(value) {
        saveDbInfo("mNoImgSwitch", value)
    }

var localQiNiuConfigV2: String
    get() = getDbInfo("mLocalQiNiuConfigV2")
    set(value) {
        saveDbInfo("mLocalQiNiuConfigV2", value)
    }

/**
 * Fixed fallback in the underscore-separated x_y_w_h form that cropPoint splits. getCropItem
 * returns it when "setCropItem" has no value.
 */
fun getDefaultItem(): String {
    return "320_60_960_768"
}

fun getCropItem(): String {
    return getDbInfo("setCropItem", getDefaultItem())
}

// Derived from the crop item "x_y_w_h" when no crop point has been stored yet.
var cropPoint: String
    get() {
        // A stored point is returned unchanged. Only an empty one makes the getter build a point
        // from the crop item.
        var point = getDbInfo("setCropPoint")
        if (point.isEmpty()) {
            val item = getCropItem()

            // Needs at least four numeric parts. Fewer parts throw an index exception and a
            // non-numeric part throws NumberFormatException; both escape the getter.
            val content = item.split("_").toTypedArray()
            // Dividing by Constant.scaleImage and multiplying back cancels out up to float
            // rounding, so the corners are in the item's own units. For the default 320_60_960_768
            // the point is 320.0,60.0,1280.0,60.0,320.0,828.0,1280.0,828.0.
            var topX = content[0].toFloat() / Constant.scaleImage
            var topY = content[1].toFloat() / Constant.scaleImage
            val w = content[2].toFloat() / Constant.scaleImage
            val h = content[3].toFloat() / Constant.scaleImage
            Log.e("com/vallaria/yoyodata", "content:${content.contentToString()}")
            // top left
            val leftTopX = topX * Constant.scaleImage
            val leftTopY = topY * Constant.scaleImage
            // top right
            val rightTopX = (topX + w) * Constant.scaleImage
            val rightTopY = topY * Constant.scaleImage
            // bottom left
            val leftBottomX = topX * Constant.scaleImage
            val leftBottomY = (topY + h) * Constant.scaleImage
            // bottom right
            val rightBottomX = (topX + w) * Constant.scaleImage
            val rightBottomY = (topY + h) * Constant.scaleImage
            // Eight comma-separated values, x then y for each corner, in the order top-left,
            // top-right, bottom-left, bottom-right.
            point =
                "$leftTopX,$leftTopY,$rightTopX,$rightTopY,$leftBottomX,$leftBottomY,$rightBottomX,$rightBottomY"
            // Assigning through the setter saves the point, so later reads take the stored branch
            // and skip the split and the logging. A changed crop item is only picked up after an
            // empty point is stored.
            cropPoint = point
            Log.e("com/vallaria/yoyodata", "point:$point")
        }
        return point
    }
    set(value) {
        saveDbInfo("setCropPoint", value)
    }

val scaleUrl: String
    get() = getDbInfo("setScaleUrl")

var qrCodeUniqueId: String
    get() = getDbInfo("uniqueId")
    set(value) {
        saveDbInfo("uniqueId", value)
    }

var aiMode: Int
    get() = getDbInt("aiMode", ProductAiModeSealed.FreshMode.mode)
    set(value) {
        saveDbInfo("aiMode", value)
    }

/**
 * Kept as a string with default "5", so callers parse it themselves.
 */
var autoSyncDataFrequency: String
    get() = getDbInfo("autoSyncDataFrequency", "5")
    set(value) {
        saveDbInfo("autoSyncDataFrequency", value)
    }
var isOpenSyncData: Boolean
    get() = getDbBoolean("isOpenSyncData", false)
    set(value) {
        saveDbInfo("isOpenSyncData", value)
    }
var autoSyncIpAddress: String
    get() = getDbInfo("autoSyncIpAddress", String.empty())
    set(value) {
        saveDbInfo("autoSyncIpAddress", value)
    }
var lastAutoSyncIpAddress: String
    get() = getDbInfo("lastAutoSyncIpAddress", String.empty())
    set(value) {
        saveDbInfo("lastAutoSyncIpAddress", value)
    }
/**
 * Automatic sync defaults to Replace, while nsdUpdateAddStudyMode defaults to MultipleMerger, so
 * the two defaults differ.
 */
var autoSyncImportMode: Int
    get() = getDbInt("autoSyncImportMode", StudyDataAddSealed.Replace.type)
    set(value) {
        saveDbInfo("autoSyncImportMode", value)
    }

var productLevel: Int
    get() = getDbInt("productLevel", ScBaseConfig.productLevel)
    set(value) {
        saveDbInfo("productLevel", value)
    }
var productModels: String
    get() = getDbInfo("productModels", String.empty())
    set(value) {
        saveDbInfo("productModels", value)
    }
var snBean: String
    get() = getDbInfo("snMapBean")
    set(value) {
        saveDbInfo("snMapBean", value)
    }

var realLearningImageUpload: Boolean
    get() = getDbBoolean("realLearning", true)
    set(value) {
        saveDbInfo("realLearning", value)
    }
/**
 * Like isDBavaiable, this reads CommonPref directly, which is the same as getDbBoolean with a
 * false default.
 */
var isDebugMode: Boolean
    get() = CommonPref.getInstance().getValue("isDebugMode", false)
    set(value) {
        saveDbInfo("isDebugMode", value)
    }

var cameraHandler: String
    get() = getDbInfo("cameraHandler",String.empty())
    set(value) {
        saveDbInfo("cameraHandler", value)
    }
