package cn.calmebex.yoyolib.utils

/**
 * The camera preview size in use.
 */
object Common {
    @JvmField
    var PREVIEW_WIDTH: Int? = 1920

    @JvmField
    var PREVIEW_HEIGHT: Int? = 1080
}
