/*
 * Two app types as singletons, with codes 0 and 1.
 */
package com.vallaria.yoyodata.sealeds

sealed class SoTypeSealed(val appType: Int) {
    object RECOMMEND : SoTypeSealed(0)
    object DISTINGUISH : SoTypeSealed(1)
}
