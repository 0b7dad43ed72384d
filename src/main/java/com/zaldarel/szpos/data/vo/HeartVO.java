/*
 * Represents a heartbeat reply with a status code, log dates, a pos status, a client update status
 * and the largest order sequence. The success and fail factories set the status to "S" or "F", and
 * isOk reads it back.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 心跳VO
 */
public class HeartVO implements Serializable {

    private String status;
    private List<String> logDates;
    /**
     * pos 状态
     */
    private String posStatus;

    private String clientUpdateStatus;

    // 返回给App上次接口返回的最大的OrderSeq
    private String maxOrderSeq;

    /**
     * transient makes Java serialization skip this field. It is set only through setTime and the
     * success factory.
     */
    private transient String time;

    public void setLogDates(List<String> logDates) {
        this.logDates = logDates;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getLogDates() {
        return logDates;
    }

    public String getPosStatus() {
        return posStatus;
    }

    public void setPosStatus(String posStatus) {
        this.posStatus = posStatus;
    }

    public String getClientUpdateStatus() {
        return clientUpdateStatus;
    }

    public void setClientUpdateStatus(String clientUpdateStatus) {
        this.clientUpdateStatus = clientUpdateStatus;
    }

    public String getMaxOrderSeq() {
        return maxOrderSeq;
    }

    public void setMaxOrderSeq(String maxOrderSeq) {
        this.maxOrderSeq = maxOrderSeq;
    }

    public String getTime() {
        return time;
    }

    /**
     * The comparison ignores case, so "s" also counts as ok. A null status returns false rather
     * than throwing, because the literal is the receiver.
     */
    public boolean isOk() {
        return "S".equalsIgnoreCase(status);
    }

    /**
     * maxOrderSeq is not set here and stays null until setMaxOrderSeq is called.
     */
    public static HeartVO success(List<String> logList, String posStatus, String clientUpdateStatus, String time) {
        HeartVO vo = new HeartVO();
        vo.setStatus("S");
        vo.setLogDates(logList);
        vo.setPosStatus(posStatus);
        vo.setClientUpdateStatus(clientUpdateStatus);
        vo.setTime(time);
        return vo;
    }

    /**
     * Sets only the status and leaves log dates, pos status, client update status and time null.
     */
    public static HeartVO fail() {
        HeartVO vo = new HeartVO();
        vo.setStatus("F");
        return vo;
    }
}
