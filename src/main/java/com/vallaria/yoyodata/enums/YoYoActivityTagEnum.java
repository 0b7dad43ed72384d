package com.vallaria.yoyodata.enums;

/**
 * The SDK screens that the facade can open.
 */
public enum YoYoActivityTagEnum {
    SETTING,
    STUDY
}
