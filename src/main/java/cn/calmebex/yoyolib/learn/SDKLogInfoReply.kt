package cn.calmebex.yoyolib.learn

/**
 * A recognition log row offered to one-click learning.
 */
class SDKLogInfoReply {
    var choose_result_type: Int = 0
    var create_at: Long = 0L
    var filename: String? = null
    var image_md5: String? = null
    var sku_code: String? = null
    var mark_mode_type: Int = 0
}
