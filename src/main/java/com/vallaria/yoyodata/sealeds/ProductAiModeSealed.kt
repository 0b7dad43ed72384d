/*
 * Two AI modes as singletons: fresh is 0, snack is 1.
 */
package com.vallaria.yoyodata.sealeds

sealed class ProductAiModeSealed(val mode: Int) {
    object FreshMode : ProductAiModeSealed(0)
    object SnackMode : ProductAiModeSealed(1)
}
