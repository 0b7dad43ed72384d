/*
 * Three group flag statuses as singleton objects, with integer types 0 to 2.
 */
package com.vallaria.yoyodata.sealeds

sealed class GroupFlagStatusSealed(val type: Int) {
    object BidirectionalSynchronization : GroupFlagStatusSealed(0)
    object ReceiveOnly : GroupFlagStatusSealed(1)
    object OutOfSync : GroupFlagStatusSealed(2)
}
