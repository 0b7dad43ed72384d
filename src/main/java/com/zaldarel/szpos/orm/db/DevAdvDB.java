/*
 * Holds an advertisement schedule row for dev_adv, one per advId. It ties an advert to a machine
 * number and its ERP counterpart, a media type and path, a show time and a priority. The active
 * window is kept as startDate and endDate strings and read together with timeType, which picks
 * all-year or time-period scheduling. Chained setters return the same object for building rows,
 * and getters read them back. status, marked Transient, is exposed only through getStatus.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

/**
 * posNo and erpPosNo are two separate machine numbers for the same advert, the local one and the
 * ERP-side one, and each is set on its own.
 */
@Table(name = "dev_adv")
public class DevAdvDB {

    /**
     * 广告id
     */
    @Id
    private Integer advId;

    /**
     * 机器编号
     */
    private String posNo;

    /**
     * erp机器编号
     */
    private String erpPosNo;

    /**
     * 广告名
     */
    private String advName;

    /**
     * 全年定时 , 时间段定时
     */
    private String timeType;

    /**
     * 生效开始日期
     */
    private String startDate;

    /**
     * 生效结束日期
     */
    private String endDate;

    /**
     * 图片,视频,
     */
    private String mediaType;

    /**
     * 广告地址
     */
    private String mediaPath;

    /**
     * 停留时间
     */
    private Integer showTime;

    /**
     * 优先级 
     */
    private Integer priority;

    /**
     * 状态 A 新增, Q 确认,D 删除
     */
    @Transient
    private String status;

    public DevAdvDB setAdvId(Integer advId) {
        this.advId = advId;
        return this;
    }

    public DevAdvDB setAdvName(String advName) {
        this.advName = advName;
        return this;
    }

    /**
     * Both dates are plain strings, so any comparison with the current day depends on the caller
     * parsing them. This class neither parses them nor checks that start comes before end.
     */
    public DevAdvDB setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public DevAdvDB setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
        return this;
    }

    public DevAdvDB setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
        return this;
    }

    public DevAdvDB setMediaType(String mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public DevAdvDB setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    /**
     * Per the field comments, priority orders adverts and showTime is how long each one stays on
     * screen; both are Integers and stay null until set.
     */
    public DevAdvDB setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public DevAdvDB setShowTime(Integer showTime) {
        this.showTime = showTime;
        return this;
    }

    public DevAdvDB setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    /**
     * status takes the codes A (new), Q (confirmed) and D (deleted) from the field comment. No
     * isDeleted helper exists in this class, so callers compare getStatus() themselves.
     */
    public DevAdvDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public DevAdvDB setTimeType(String timeType) {
        this.timeType = timeType;
        return this;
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

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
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

    public String getStatus() {
        return status;
    }
}
