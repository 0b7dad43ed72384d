/*
 * Plain serializable holder for one advertisement assigned to a terminal: identifiers, a time type
 * with start and end dates, the media type and path, and integer show time and priority. It has
 * only getters and setters, with no validation, defaults or equals override. Each field stays null
 * until set, and instances compare by identity.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.util.Date;

public class DevAdvVO implements Serializable {

    private Integer advId;

    /**
     * posNo and erpPosNo are stored independently; nothing here derives one from the other.
     */
    private String posNo;

    private String erpPosNo;

    private String advName;

    private String timeType;

    /**
     * Getters and setters pass Date objects through as they are, so changing a returned Date
     * changes this object's value.
     */
    private Date startDate;

    private Date endDate;

    private String mediaType;

    private String mediaPath;

    /**
     * Boxed Integer that may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer showTime;

    private Integer priority;

    public void setAdvId(Integer advId) {
        this.advId = advId;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public Integer getAdvId() {
        return advId;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getErpPosNo() {
        return erpPosNo;
    }

    public String getAdvName() {
        return advName;
    }

    public String getTimeType() {
        return timeType;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public Integer getShowTime() {
        return showTime;
    }

    public Integer getPriority() {
        return priority;
    }


}
