package com.vallaria.yoyodata.enums;

/**
 * Forcibly: recognise now; Normal: recognise when the weight monitor triggers.
 */
public enum RecognitionModelEnum {
    Normal,
    Forcibly
}
