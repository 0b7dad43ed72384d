/*
 * Two states telling whether the weight reading is stable.
 */
package com.vallaria.yoyodata.enums;

public enum WeightStableEnum {
    WeightStable,
    WeightNotStable
}
