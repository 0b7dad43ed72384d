/*
 * Mode for DealLearnDataMapRuleRequest. It has only the delete-feature operation.
 */
package cn.calmebex.yoyolib.libs.enums;

public enum MapSkuFeatModeType {
    DELETE_SKU_FEATURE
}
