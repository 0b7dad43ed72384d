/*
 * Two product types as singletons: fresh is 0, snack is 1.
 */
package com.vallaria.yoyodata.sealeds

sealed class ProductTypeSealed(val type: Int) {
    object FRESH : ProductTypeSealed(0)
    object SNACK : ProductTypeSealed(1)
}
