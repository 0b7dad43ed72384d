package cn.calmebex.yoyolib.libs.enums;

/**
 * Operations on the engine's study data (setMapDataManager).
 */
public enum SetStudyModeType {
    CLEAR,
    SAVE,
    EXPORT,
    EXPORT_INCREMENT_FEATURE,
    EXPORT_INCREMENT_SKU,
    MERGER
}
