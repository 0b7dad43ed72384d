/*
 * Sale states as singletons: off the shelf is 0, on the shelf is 1.
 */
package com.vallaria.yoyodata.sealeds

sealed class ItemInfoSaleStatusSealed(val type: Int) {
    object TakeOffTheShelf : ItemInfoSaleStatusSealed(0)
    object Shelf : ItemInfoSaleStatusSealed(1)
}
