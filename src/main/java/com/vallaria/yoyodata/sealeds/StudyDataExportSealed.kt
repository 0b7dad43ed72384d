/*
 * Three export modes as singletons, with type codes 0 to 2 as their integer form.
 */
package com.vallaria.yoyodata.sealeds

sealed class StudyDataExportSealed(val type: Int) {
    object ExportAll : StudyDataExportSealed(0)
    object ExportIncrementFeature : StudyDataExportSealed(1)
    object ExportIncrementSku : StudyDataExportSealed(2)
}
