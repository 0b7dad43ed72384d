/*
 * Three add modes as singletons, with type codes 0, 1 and 2.
 */
package com.vallaria.yoyodata.sealeds

sealed class StudyDataAddSealed(val type: Int) {
    object Replace : StudyDataAddSealed(0)
    object Merger : StudyDataAddSealed(1)
    object MultipleMerger : StudyDataAddSealed(2)
}
