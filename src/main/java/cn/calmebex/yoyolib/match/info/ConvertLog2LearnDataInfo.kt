package cn.calmebex.yoyolib.match.info

/**
 * A logged recognition to learn from: its image, the SKU chosen and the mark mode (0 normal, 1 learning).
 */
class ConvertLog2LearnDataInfo {
    var mark_mode_type: Int = 0
    var sku_code: String? = null
    var path: String? = null
}
