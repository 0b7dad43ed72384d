/*
 * Holds one notice row of sys_notice, keyed by noticeId, with title, content, receive and read
 * details, cashier fields, and begin and end times. Setters return the object for chained
 * building, and getters return stored values unchanged. The four indexed fields are readTime,
 * bgnTime, endTime and uploadStatus, and only bgnTime and endTime carry a fastjson date format.
 */
package com.zaldarel.szpos.orm.db;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

/**
 * 公告表
 */
@Table(name = "sys_notice")
public class NoticeDB {

    @Id
    private Long noticeId;//notice_id
    private String title;//title
    private String content;//content
    private String autoVoice;//auto_voice
    private String status;//status
    private Date recvTime;//recv_time
    /**
     * readInd and status are free Strings; the class checks no values.
     */
    private String readInd;//read_ind
    @Index(name = "index_notice_read_time")
    private Date readTime;//read_time
    private String cashierId;//cashier_id
    private String cashierCode;//cashier_code
    private String cashierName;//cashier_name
    /**
     * fastjson writes bgnTime as year-month-day hour:minute:second text in 24-hour form and reads
     * the same pattern back.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @Index(name = "index_notice_begin_time")
    private Date bgnTime;//bgn_time
    /**
     * Same pattern as bgnTime, so both ends of the range serialize alike.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @Index(name = "index_notice_end_time")
    private Date endTime;//end_time
    /**
     * uploadStatus is a String with an index; nothing here restricts its values.
     */
    @Index(name = "index_notice_read_status")
    private String uploadStatus;//upload_status

    public NoticeDB setAutoVoice(String autoVoice) {
        this.autoVoice = autoVoice;
        return this;
    }

    /**
     * Stores the Date reference itself, so mutating that Date afterwards changes this notice too.
     */
    public NoticeDB setBgnTime(Date bgnTime) {
        this.bgnTime = bgnTime;
        return this;
    }

    public NoticeDB setCashierCode(String cashierCode) {
        this.cashierCode = cashierCode;
        return this;
    }

    public NoticeDB setCashierId(String cashierId) {
        this.cashierId = cashierId;
        return this;
    }

    public NoticeDB setCashierName(String cashierName) {
        this.cashierName = cashierName;
        return this;
    }

    public NoticeDB setContent(String content) {
        this.content = content;
        return this;
    }

    public NoticeDB setEndTime(Date endTime) {
        this.endTime = endTime;
        return this;
    }

    public NoticeDB setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
        return this;
    }

    public NoticeDB setReadInd(String readInd) {
        this.readInd = readInd;
        return this;
    }

    /**
     * Like setBgnTime, keeps the caller's Date object rather than a copy.
     */
    public NoticeDB setReadTime(Date readTime) {
        this.readTime = readTime;
        return this;
    }

    public NoticeDB setRecvTime(Date recvTime) {
        this.recvTime = recvTime;
        return this;
    }

    public NoticeDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public NoticeDB setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeDB setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
        return this;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAutoVoice() {
        return autoVoice;
    }

    public String getStatus() {
        return status;
    }

    public Date getRecvTime() {
        return recvTime;
    }

    public String getReadInd() {
        return readInd;
    }

    public Date getReadTime() {
        return readTime;
    }

    public String getCashierId() {
        return cashierId;
    }

    public String getCashierCode() {
        return cashierCode;
    }

    public String getCashierName() {
        return cashierName;
    }

    public Date getBgnTime() {
        return bgnTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }
}
