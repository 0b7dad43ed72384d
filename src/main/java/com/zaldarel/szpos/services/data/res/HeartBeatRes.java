/*
 * Heartbeat reply holding posName, erpPosNo, clientUpdateStatus, posStatus, devType and logDates,
 * each a plain field with a getter and setter and no checks.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

public class HeartBeatRes extends BaseRes {


    private String posName;//固定资产名称

    private String erpPosNo;//固定资产编号

    /**
     * Kept as a free String; this class does not limit which values it can hold.
     */
    private String clientUpdateStatus;//更新状态

    private String posStatus;

    private String devType;// POS机型

    /**
     * Null unless setLogDates is called; the getter hands back the stored list itself, so edits
     * through it change this reply.
     */
    private List<String> logDates;


    public List<String> getLogDates() {
        return logDates;
    }

    public void setLogDates(List<String> logDates) {
        this.logDates = logDates;
    }

    public String getPosStatus() {
        return posStatus;
    }

    public void setPosStatus(String posStatus) {
        this.posStatus = posStatus;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getErpPosNo() {
        return erpPosNo;
    }

    public void setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
    }

    public String getClientUpdateStatus() {
        return clientUpdateStatus;
    }

    public void setClientUpdateStatus(String clientUpdateStatus) {
        this.clientUpdateStatus = clientUpdateStatus;
    }

}
