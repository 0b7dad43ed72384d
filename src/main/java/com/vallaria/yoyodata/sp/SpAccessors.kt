/*
 * Each getter returns, and each setter assigns, the package-level property its name refers to.
 * localShopCode works the other way round: it is a property that calls the getLocalShopCode
 * function.
 */
package com.vallaria.yoyodata.sp

/*
 * Function forms of SpUtil.kt's properties, for the Kotlin callers that use the Java accessor names.
 */

fun getAiCheckMinWeight(): Int = aiCheckMinWeight
fun getAiKey(): String = aiKey
fun getAiMatchNumber(): Int = aiMatchNumber
fun getAiMode(): Int = aiMode
fun getAutoSyncIpAddress(): String = autoSyncIpAddress
fun getCropPoint(): String = cropPoint
fun getDistinguishSpeeds(): Int = distinguishSpeeds
fun getIsManualSwitching(): Boolean = isManualSwitching
fun getNsdGroupName(): String = nsdGroupName
fun getNsdGroupUpdateAt(): Long = nsdGroupUpdateAt
fun getNsdGroupUpdateAtListJson(): String = nsdGroupUpdateAtListJson
fun getProductLevel(): Int = productLevel
fun getProxyIp(): String = proxyIp
fun getProxyPassWord(): String = proxyPassWord
fun getProxyPort(): Int = proxyPort
fun getProxyUserName(): String = proxyUserName
fun getScaleGroupListJson(): String = scaleGroupListJson
fun getUIType(): Int = UIType
fun getWsUrl(): String = wsUrl
/**
 * Without parentheses, isOpenSyncData names the property rather than this function, so the body
 * does not call itself.
 */
fun isOpenSyncData(): Boolean = isOpenSyncData

fun setAutoSyncDataFrequency(value: String) {
    autoSyncDataFrequency = value
}

fun setAutoSyncImportMode(value: Int) {
    autoSyncImportMode = value
}

fun setAutoSyncIpAddress(value: String) {
    autoSyncIpAddress = value
}

fun setIsManualSwitching(value: Boolean) {
    isManualSwitching = value
}

fun setLastAutoSyncIpAddress(value: String) {
    lastAutoSyncIpAddress = value
}

fun setNsdGroupName(value: String) {
    nsdGroupName = value
}

fun setNsdGroupUpdateAt(value: Long) {
    nsdGroupUpdateAt = value
}

fun setNsdGroupUpdateAtListJson(value: String) {
    nsdGroupUpdateAtListJson = value
}

/**
 * Writes isOpenSyncData, the property that isOpenSyncData() reads.
 */
fun setOpenSyncData(value: Boolean) {
    isOpenSyncData = value
}

fun setScaleGroupListJson(value: String) {
    scaleGroupListJson = value
}

/**
 * Calls getLocalShopCode on every read; nothing is cached.
 */
val localShopCode: String
    get() = getLocalShopCode()

/**
 * As with isOpenSyncData, the bare name in the body resolves to the property, not to this
 * function.
 */
fun isUseProxy(): Boolean = isUseProxy
