package com.vallaria.yoyodata.sp

/**
 * Camera settings read by the camera service; the same values as SpUtil.kt's openCameraMethod and cameraHandler.
 */
class SharedRecordUtilV2 private constructor() {

    var openCameraMethod: Int
        get() = com.vallaria.yoyodata.sp.openCameraMethod
        set(value) {
            com.vallaria.yoyodata.sp.openCameraMethod = value
        }

    var cameraHandler: String?
        get() = com.vallaria.yoyodata.sp.cameraHandler
        set(value) {
            com.vallaria.yoyodata.sp.cameraHandler = value.orEmpty()
        }

    companion object {
        private val holder by lazy { SharedRecordUtilV2() }

        @JvmStatic
        fun getInstance(): SharedRecordUtilV2 = holder
    }
}
