package com.norroro.engine.rulebean

/**
 * A SKU of the map-rule result and its similarity.
 */
class MapSkuSimi(var sku: MapSku? = null, var simi: Double = 0.0) {
    class MapSku(var skuCode: String? = null, var skuName: String? = null)
}
