/*
 * Applies activation data from an ActivateInfoDto to stored preferences and ScBaseConfig, and can
 * wipe that state again. updateActivateStatus compares the previously saved SN map with
 * info.toMap() through isActivateInfoChange. If the device is already activated and nothing
 * relevant changed, it only rewrites fields that differ. Otherwise it rewrites the whole
 * activation state and marks the device activated. The manual-switching flag decides whether
 * product level, AI key and AI mode may be overwritten. cleanActivateStatus resets the same fields
 * to the defaults that updateActivateStatus falls back to. The two @Synchronized top-level
 * functions share the file's class monitor, so they never run at the same time.
 */
package cn.calmebex.yoyolib.utils

import cn.calmebex.yoyolib.libs.enums.ProductLevelEnum

import com.blankj.utilcode.util.GsonUtils
import com.vallaria.net.websocket.JWebSocketManager
import com.vallaria.ui.bean.dto.ActivateInfoDto
import com.vallaria.ui.bean.dto.toMap
import com.vallaria.ui.bean.dto.toSaveDeviceInfo
import com.vallaria.ui.bean.info.ShopCodeInfo
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ext.getOrDefault
import com.vallaria.yoyobase.utils.ext.getOrEmpty
import com.vallaria.yoyobase.utils.ext.toSafeLong
import com.vallaria.yoyodata.sealeds.ProductAiModeSealed
import com.vallaria.yoyodata.sp.aiKey
import com.vallaria.yoyodata.sp.aiMode
import com.vallaria.yoyodata.sp.cdKey
import com.vallaria.yoyodata.sp.customizedLogoName
import com.vallaria.yoyodata.sp.getIsManualSwitching
import com.vallaria.yoyodata.sp.isActivateStatusAi
import com.vallaria.yoyodata.sp.liteEngineSoFileMd5
import com.vallaria.yoyodata.sp.localShopCode
import com.vallaria.yoyodata.sp.mapRuleFileSoFileMd5
import com.vallaria.yoyodata.sp.oneClickLearning
import com.vallaria.yoyodata.sp.productLevel
import com.vallaria.yoyodata.sp.productModels
import com.vallaria.yoyodata.sp.saveLocalShopCode
import com.vallaria.yoyodata.sp.setIsManualSwitching
import com.vallaria.yoyodata.sp.shopName
import com.vallaria.yoyodata.sp.shopPeople
import com.vallaria.yoyodata.sp.shopPhone
import com.vallaria.yoyodata.sp.updateStartAppTime
import com.vallaria.yoyodata.sp.wsUrl
import com.vallaria.yoyodata.utils.ScBaseConfig

/**
 * 更新激活信息
 */
@Synchronized
fun updateActivateStatus(info: ActivateInfoDto) {
    // Previously saved SN map; it is compared against newMapInfo and its expired_time is read
    // below.
    val mapFile = YoyoFileUtils.getSnMapFile()
    // Only the first product model counts; a null or empty list falls back to StandardEdition, and
    // to FreshMode for the AI mode.
    val newProductLevel =
        getOrDefault(info.productModels?.getOrNull(0)?.productLevel, ProductLevelEnum.StandardEdition.code)
    val newAiKey = getOrEmpty(info.productModels?.getOrNull(0)?.aiKey)
    val newAiMode =
        getOrDefault(info.productModels?.getOrNull(0)?.aiMode, ProductAiModeSealed.FreshMode.mode)

    // The whole model list is serialized, or an empty list when it is null, so the stored JSON can
    // be compared as text.
    val productModelsJson = GsonUtils.getGson().toJson(info.productModels ?: emptyList<Any>())
    val newMapInfo = info.toMap()
    //已激活且激活信息未发生改变
    if (ScBaseConfig.isActivateStatusAi && !isActivateInfoChange(mapFile, newMapInfo)) {
        // Writes happen only when the value differs, so unchanged preferences are not rewritten on
        // every activation push.
        if (getOrEmpty(wsUrl) != info.wsUrl) {
            wsUrl = getOrEmpty(info.wsUrl)
        }

        if (getOrEmpty(cdKey) != info.cdKey) {
            cdKey = getOrEmpty(info.cdKey)
        }

        // The comparison ignores case, so JSON that differs only in letter case does not trigger a
        // write.
        if (!getOrEmpty(productModels).equals(productModelsJson, true)) {
            productModels = productModelsJson
        }

        info.toSaveDeviceInfo(newMapInfo, false)

        //版本在标准版与高级版之间切换时，取消手动切换
        if ((productLevel == ProductLevelEnum.StandardEdition.code || productLevel == ProductLevelEnum.StandardUniversal.code) &&
            (newProductLevel == ProductLevelEnum.UltimateEdition.code || newProductLevel == ProductLevelEnum.SnackEdition.code || newProductLevel == ProductLevelEnum.CommunityEdition.code || newProductLevel == ProductLevelEnum.MasterUltimate.code)
            ||
            (newProductLevel == ProductLevelEnum.StandardEdition.code || newProductLevel == ProductLevelEnum.StandardUniversal.code) &&
            (productLevel == ProductLevelEnum.UltimateEdition.code || productLevel == ProductLevelEnum.SnackEdition.code || productLevel == ProductLevelEnum.CommunityEdition.code || productLevel == ProductLevelEnum.MasterUltimate.code)
        ) {
            // productLevel still holds the stored level here, because it is only reassigned
            // further down. For example, stored StandardEdition and new UltimateEdition clears the
            // flag, so the AI-change block below writes the new level instead of returning early.
            setIsManualSwitching(false)
        }

        getDownloadCustomizedLogo(getOrEmpty(info.logoUrl))

        logI("激活状态>>设备已激活>>isActivateStatusAi = true -> ${GsonUtils.getGson().toJson(info)}")
        logI("激活状态>>设备已激活>>productLevel = $productLevel aiKey = $aiKey aiMode = $aiMode")
        //AI信息发生变化时刷新
        if (productLevel != newProductLevel || aiKey != newAiKey || aiMode != newAiMode) {
            // While manual switching is on, the locally chosen level, key and mode are kept, and
            // the newer server values are dropped.
            if (getIsManualSwitching()) {
                logI("激活状态>>设备已激活,手动切换，不刷新激活信息")
                return
            }
            aiKey = newAiKey
            productLevel = newProductLevel
            aiMode = newAiMode
            logI("激活状态>>2>>设备已激活,开始刷新激活信息 aiKey = $newAiKey productLevel = $newProductLevel aiMode = $newAiMode")
        }
    }//首次激活、或发生旧文件与新文件不一致
    else {
        logI("激活状态>>正常激活，更改激活文件信息: isActivateStatusAi = false -> ${GsonUtils.getGson().toJson(info)}")
        // The start time is reset only when both old and new expiry are positive and differ. Old
        // 100 and new 200 resets it; old 0, for example on a first activation, does not.
        if (mapFile.isNotEmpty() && getOrDefault(info.expiredTime, 0L) > 0L &&
            mapFile["expired_time"].toSafeLong(0L) > 0L &&
            mapFile["expired_time"].toSafeLong(0L) != getOrDefault(info.expiredTime, 0L)
        ) {
            updateStartAppTime(System.currentTimeMillis())
        }

        SLogUtils.i("激活状态>>isActivateStatusAi(${ScBaseConfig.isActivateStatusAi})")
        SLogUtils.i("激活状态>>map 旧:($mapFile)")
        SLogUtils.i("激活状态>>map 新:(${newMapInfo})")
        info.toSaveDeviceInfo(newMapInfo, true)

        // With manual switching on, productModels is also left unchanged; the fields below are
        // written in either case.
        if (!getIsManualSwitching()) {
            logI("激活状态>>============自动获取==========")
            aiKey = newAiKey
            productLevel = newProductLevel
            aiMode = newAiMode
            productModels = productModelsJson
        } else {
            logI("激活状态>>============手动获取==========")
        }

        getDownloadCustomizedLogo(getOrEmpty(info.logoUrl))

        cdKey = getOrEmpty(info.cdKey)
        wsUrl = getOrEmpty(info.wsUrl)
        shopName = getOrEmpty(info.shopName)
        shopPeople = getOrEmpty(info.shopContact)
        shopPhone = getOrEmpty(info.shopContactPhone)
        setShopCode(getOrEmpty(info.shopCode))
        SLogUtils.i("激活状态>>激活成功>>aiKey = ${info.productModels?.getOrNull(0)?.aiKey} ; cd_key = ${info.cdKey} ;")
        ScBaseConfig.sn = getOrEmpty(info.sn)
        // The cdKey is both written to the memo file and used as the session token.
        YoyoFileUtils.writeMemo(info.cdKey.orEmpty())
        ScBaseConfig.token = info.cdKey.orEmpty()

        if (getOrEmpty(info.shopCode).isNotEmpty()) {
            saveLocalShopCode(info.shopCode.orEmpty())
        }
        // Both activated flags are set last, so an exception earlier leaves the device unactivated
        // and the next call takes this full branch again.
        ScBaseConfig.isActivateStatusAi = true
        isActivateStatusAi = true
    }
}

/**
 * 判断激活信息是否发生改变
 */
@Synchronized
fun isActivateInfoChange(
    origin: Map<String, String>,
    new: Map<String, String>
): Boolean {
    // A different entry count is a change by itself. With equal sizes, each key of the new map is
    // compared except "time". For example, {a:1,time:5} against {a:1,time:9} gives false.
    if (origin.size != new.size) {
        return true
    } else {
        new.keys.forEach {
            if ("time" != it && getOrEmpty(new[it]) != getOrEmpty(origin[it])) {
                return true
            }
        }
    }
    return false
}

/**
 * 获取总秤店铺编码
 */
fun getMainScaleShopCode(): String {
    // A main scale uses its own saved shop code; any other scale uses the configured main shop
    // code.
    return if (ScBaseConfig.isMainScale) {
        localShopCode
    } else {
        ScBaseConfig.mainShopCode
    }
}

/**
 * Only shop_code is filled in the returned ShopCodeInfo.
 */
fun getMainScaleInfo(): ShopCodeInfo {
    return ShopCodeInfo().also {
        it.shop_code = getMainScaleShopCode()
    }
}

/**
 * 清空激活信息
 */
fun cleanActivateStatus() {
    // Defaults match the fallbacks used by updateActivateStatus: StandardEdition level and
    // FreshMode.
    oneClickLearning = false
    cdKey = ""
    wsUrl = ""
    aiKey = ""
    aiMode = ProductAiModeSealed.FreshMode.mode
    productLevel = ProductLevelEnum.StandardEdition.code
    productModels = ""
    shopName = ""
    shopPeople = ""
    shopPhone = ""
    ScBaseConfig.sn = ""
    ScBaseConfig.token = ""
    ScBaseConfig.isActivateStatusAi = false
    isActivateStatusAi = false
    customizedLogoName = ""
    YoyoFileUtils.deleteMemo()


    saveLocalShopCode("")
    //恢复为非手动切换
    setIsManualSwitching(false)
    // The socket is closed after the URL and token have been cleared.
    JWebSocketManager.closeWebSocket()

    // Engine load flags and stored MD5 values are cleared together, so the libraries are treated
    // as not yet loaded.
    ScBaseConfig.liteEngineSoStatus = false
    ScBaseConfig.mapRuleSoStatus = false
    mapRuleFileSoFileMd5 = ""
    liteEngineSoFileMd5 = ""

}
