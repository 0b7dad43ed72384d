/*
 * Lock states as singletons: unlocked is 0, locked is 1.
 */
package com.vallaria.yoyodata.sealeds

sealed class ItemInfoLockStatusSealed(val type: Int) {
    object UnLock : ItemInfoLockStatusSealed(0)
    object Lock : ItemInfoLockStatusSealed(1)
}
