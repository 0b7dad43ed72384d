package com.vallaria.yoyodata.utils

import com.vallaria.yoyodata.sealeds.ProductLineSealed

/**
 * The SDK's runtime state, shared by all its parts.
 */
object ScBaseConfig {
    /** Set by the activation bookkeeping; every recognition and engine load checks it. */
    var isActivateStatusAi = false
    var liteEngineSoStatus = false
    var mapRuleSoStatus = false
    var soIsInit = false
    /** Set by the blocking init path, so the results notify the waiting thread. */
    var isSync = false
    /** Set when the engine service is connected. */
    var isServiceConnect = false
    var isInitSuccess = false
    var isUpdateMainUI = false
    var isOpenAutoSync = false
    var isOpenScanCodeActivation = false
    var isChinese2Pinyin = true
    var isMatchIcon = true
    var isDownloadIcon = true
    var showImage = true
    var isNeedUploadTrans = true
    var isInitSearchKey = true
    var isMainScale = true
    var databaseError = false
    var sn = ""
    var token = ""
    var mainShopCode = ""
    var productType = ProductLineSealed.POS.line
    var productLevel = 0
    var SERVICE_TYPE = "_yoyoscale._tcp"
    var DOMAIN = "local."

    const val defaultAiCheckMinWeight = 20
    const val defaultDistinguishSpeed = 1
    const val defaultAiMatchNumber = 5

    private const val maxLearnSkuNum = 50

    fun getMaxLearnSkuNum(): Int = maxLearnSkuNum
}
