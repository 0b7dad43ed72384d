/*
 * Health-check request to /pos/health reporting the logged-in cashier, the device status, several
 * component version strings and a sign time. Unlike the other requests here it has no SignRequired
 * annotation; the reply is read as HeartBeatRes.
 */
package com.zaldarel.szpos.services.data.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.HeartBeatRes;

import java.util.Date;

@API(type = HeartBeatRes.class, value = "/pos/health")
public class HeartBeatReq extends BaseReq {
    private String casherId;
    private String casherCode;
    private String casherName;
    /**
     * devStat is captured from AppLife when the object is created. Each heartbeat therefore needs
     * a new instance, or a call to setDevStat, to report the current status; a reused request
     * keeps sending the old value.
     */
    private String devStat = AppLife.getInstance().getDevStatus();
    private String version;
    private String coreVersion;
    private String faceScanVersion;
    private String affairsVersion;
    /**
     * fastjson writes signTime as yyyy-MM-dd HH:mm:ss text, not as a number.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date signTime;

    public void setAffairsVersion(String affairsVersion) {
        this.affairsVersion = affairsVersion;
    }

    public void setCasherCode(String casherCode) {
        this.casherCode = casherCode;
    }

    public void setCasherId(String casherId) {
        this.casherId = casherId;
    }

    public void setCasherName(String casherName) {
        this.casherName = casherName;
    }

    public void setCoreVersion(String coreVersion) {
        this.coreVersion = coreVersion;
    }

    /**
     * Replaces the status captured at construction.
     */
    public void setDevStat(String devStat) {
        this.devStat = devStat;
    }

    public void setFaceScanVersion(String faceScanVersion) {
        this.faceScanVersion = faceScanVersion;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCasherId() {
        return casherId;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public String getCasherName() {
        return casherName;
    }

    public String getDevStat() {
        return devStat;
    }

    public String getVersion() {
        return version;
    }

    public String getCoreVersion() {
        return coreVersion;
    }

    public String getFaceScanVersion() {
        return faceScanVersion;
    }

    public String getAffairsVersion() {
        return affairsVersion;
    }

    public Date getSignTime() {
        return signTime;
    }
}
