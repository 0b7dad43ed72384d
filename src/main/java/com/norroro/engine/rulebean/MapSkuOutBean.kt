package com.norroro.engine.rulebean

/**
 * The map rule's ranked SKUs for one recognition.
 */
class MapSkuOutBean(var skuList: Array<MapSkuSimi>? = null)
