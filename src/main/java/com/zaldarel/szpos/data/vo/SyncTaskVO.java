/*
 * Describes one data sync task: its codes, its last and next sync dates, its flags, its interval
 * and its priority. The dates and flags are strings, so this class does not check their format.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

public class SyncTaskVO implements Serializable {

    @Setter
    @Getter
    private String taskCode;  // 任务编号

    @Setter
    @Getter
    private String taskName;  // 任务名称

    @Setter
    @Getter
    private String itemCode;  // 标识编号

    @Setter
    @Getter
    private String date;  // 最后更新日期

    @Setter
    @Getter
    private String nextDate;  // 下次同步日期

    @Setter
    @Getter
    private String isIncrement;  // 是否增量

    @Setter
    @Getter
    private Integer interval;  // 更新间隔

    @Setter
    @Getter
    private String status;  // 状态

    @Setter
    @Getter
    private String isTime;  // 是否立即同步

    @Setter
    @Getter
    private Integer priority;  // 优先级

}
