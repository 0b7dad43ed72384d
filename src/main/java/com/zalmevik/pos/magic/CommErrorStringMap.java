/*
 * Builds a lookup from the SPComm transport error codes defined in MagCard to their display text.
 * The constructor fills the map once. Each key is the code passed through Integer.toString, so a
 * caller must convert its int code the same way before calling get. Being a LinkedHashMap, it
 * iterates in the order the entries are put.
 */
package com.zalmevik.pos.magic;

import java.util.LinkedHashMap;

/**
 * Text of the SPComm transport codes (ERROR_SPCOMM_*), keyed by the decimal string of the code
 * (see MagCard).
 */
public class CommErrorStringMap extends LinkedHashMap<String, String> {

    public CommErrorStringMap() {
        // If two ERROR_SPCOMM_* constants share a value, they share a key, and the later put
        // replaces the earlier text.
        put(Integer.toString(MagCard.ERROR_SPCOMM), "通讯失败");
        put(Integer.toString(MagCard.ERROR_SPCOMM_SERV), "POS服务不可用");
        put(Integer.toString(MagCard.ERROR_SPCOMM_OPEN), "打开通讯端口失败");
        put(Integer.toString(MagCard.ERROR_SPCOMM_SETPARA), "设置通讯参数失败");
        put(Integer.toString(MagCard.ERROR_SPCOMM_WRITE), "发送数据失败");
        put(Integer.toString(MagCard.ERROR_SPCOMM_READ), "接收数据失败");
        put(Integer.toString(MagCard.ERROR_SPCOMM_WRTIMEO), "发送数据超时");
        put(Integer.toString(MagCard.ERROR_SPCOMM_RDTIMEO), "接收数据超时");
        put(Integer.toString(MagCard.ERROR_SPCOMM_STX), "报文头错误");
        put(Integer.toString(MagCard.ERROR_SPCOMM_ETX), "报文尾错误");
        put(Integer.toString(MagCard.ERROR_SPCOMM_LEN), "报文长度错误");
        put(Integer.toString(MagCard.ERROR_SPCOMM_CMD), "命令字错误");
        put(Integer.toString(MagCard.ERROR_SPCOMM_IND), "报文指示符错误");
        put(Integer.toString(MagCard.ERROR_SPCOMM_CRC), "校验错误");
        put(Integer.toString(MagCard.ERROR_SPCOMM_RESPCODE_LEN), "响应码长度错误");
        put(Integer.toString(MagCard.ERROR_SPCOMM_SUBCMD), "子命令字错误");
        put(Integer.toString(MagCard.ERROR_SPCOMM_SEQ), "报文序号错误");
        put(Integer.toString(MagCard.ERROR_SPCOMM_LEN2), "数据长度错误");
        put(Integer.toString(MagCard.ERROR_SPCOMM_LEN3), "响应数据长度错误");
    }
}
