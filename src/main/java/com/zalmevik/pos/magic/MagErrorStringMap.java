/*
 * Builds a lookup from MagCard's magnetic card result codes, including CARD_ERR_NO_CARD, to their
 * display text. Keys are Integer.toString of each code, so a lookup must convert its int the same
 * way. Insertion order is kept for iteration, and a repeated code value keeps only its last text.
 */
package com.zalmevik.pos.magic;

import java.util.LinkedHashMap;

/**
 * Text of the MagCard MAG_* codes, keyed by the decimal string of the code (see MagCard).
 */
public class MagErrorStringMap extends LinkedHashMap<String, String> {

    public MagErrorStringMap() {
        put(Integer.toString(MagCard.MAG_OK), "成功");
        put(Integer.toString(MagCard.MAG_FAIL), "磁条卡操作失败");
        put(Integer.toString(MagCard.MAG_FAIL_SP), "安全处理器返回失败");
        put(Integer.toString(MagCard.MAG_FAIL_COMM), "与安全处理器通讯失败");
        put(Integer.toString(MagCard.MAG_NOT_OPEN), "磁条卡读卡器未打开");
        put(Integer.toString(MagCard.MAG_FAIL_OPEN), "打开磁条卡读卡器失败");
        put(Integer.toString(MagCard.MAG_FAIL_CLOSE), "关闭磁条卡读卡器失败");
        put(Integer.toString(MagCard.MAG_FAIL_RESET), "复位磁条卡读卡器失败");
        put(Integer.toString(MagCard.CARD_ERR_NO_CARD), "未刷卡");
        put(Integer.toString(MagCard.MAG_FAIL_SWIP), "检测刷卡失败");
        put(Integer.toString(MagCard.MAG_FAIL_READ), "读取磁道数据失败");
    }
}
