/*
 * Two product lines as singletons, with line codes 0 and 1.
 */
package com.vallaria.yoyodata.sealeds

sealed class ProductLineSealed(val line: Int) {
    object POS : ProductLineSealed(0)
    object BQC : ProductLineSealed(1)
}
