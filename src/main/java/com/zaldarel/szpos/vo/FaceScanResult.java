/*
 * Holds a scan result's status, ids and codes, and derives a per-channel user id and a pay code
 * from them. TextUtils.isEmpty counts null and "" alike, so either one means absent below.
 */
package com.zaldarel.szpos.vo;

import android.text.TextUtils;

import com.zaldarel.szpos.tool.MiniAppCons;

public class FaceScanResult {
    public boolean isSuccess;

    public int code;
    public String msg;

    public String userId;
    public String subOpenid;
    public String transSeq;
    public String barCode;

    public String tradeNo;
    public String channel;

    public String subCode;
    /**
     * 原因
     */
    public boolean showReason = true;
    public String faceCode;
    /**
     * Gives userId only when channel equals MiniAppCons.CHANNEL_ZFB, and "" otherwise, including
     * when channel is null.
     */
    public String getUidAli(){
        if(MiniAppCons.CHANNEL_ZFB.equals(channel)){
            return userId;
        }
        return "";
    }

    public String getUidWx(){
        if(MiniAppCons.CHANNEL_WX.equals(channel)){
            return userId;
        }
        return "";
    }

    /**
     * Prefers faceCode and falls back to barCode, the reverse order of getPayCodeBarcodeFirst.
     */
    public String getPayCode(){
        return TextUtils.isEmpty(faceCode) ? barCode:faceCode;
    }
    /**
     * 优先返回barCode，为空时返回faceCode
     */
    public String getPayCodeBarcodeFirst(){
        return !TextUtils.isEmpty(barCode) ? barCode : faceCode;
    }

    /**
     * True only when both codes, subCode and msg are all empty.
     */
    public boolean canIgnore(){
        if(TextUtils.isEmpty(getPayCode()) && TextUtils.isEmpty(subCode) && TextUtils.isEmpty(msg))
            return true;
        else
            return false;
    }
}
