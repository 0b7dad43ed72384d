package com.vallaria.yoyodata.constants;

/**
 * Runtime values shared by the SDK's modules.
 */
public class Constant {
    /** Scale between the camera image and the crop area drawn on screen (2 landscape, 3 portrait). */
    public static float scaleImage = 2.0f;
    /** Encrypted upload configuration for icons (the stored QiNiu config v2). */
    public static String confIcon = "";
    /** Upload token of the QiNiu configuration. */
    public static String configToken = "";
    /** Whether the matching log is written to logcat in full. */
    public static boolean isShowLog = false;
    /** Whether a result is being shown; cleared when the weight goes back to zero. */
    public static boolean showResult = false;
}
