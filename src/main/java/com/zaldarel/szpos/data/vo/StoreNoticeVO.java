/*
 * Holds one store notice: its text, its display period, whether it has been read and by which
 * cashier, and its upload status.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 门店公告
 */
@Data
public class StoreNoticeVO implements Serializable {

    private Long noticeId;

    private String title;

    private String content;

    private String autoVoice;

    private String status;

    private Date recvTime;

    private String readInd;

    private Date readTime;

    private String cashierId;

    private String cashierCode;

    private String cashierName;

    private Date bgnTime;

    private Date endTime;

    private String uploadStatus;

}
