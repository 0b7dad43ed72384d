/*
 * Maps one row of sys_sync_task describing a sync task: its code and name, item code, date,
 * increment and timing flags, interval, status, priority, last synced data date and last serial
 * number. The table declares a unique index over task_code and task_name, and taskCode is also the
 * @Id. Besides the stored columns, execStatus is an in-memory flag marked @Transient that starts
 * false for every new instance. All setters return the instance, so a task can be configured in
 * one chain.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

/**
 * The unique index index_task_code_name covers task_code and then task_name in ascending order, so
 * the same pair cannot appear twice.
 */
@Table(name = "sys_sync_task", indexs = {
        @Table.Index(name = "index_task_code_name", value = "task_code, task_name asc", unique = true)
})
public class SyncTaskDB {
    @Id
    private String taskCode;
    @NotNull
    private String taskName;
    private String itemCode;
    // Dates and flags such as isIncrement and isTime are kept as strings; this class does no
    // parsing or validation of their format.
    private String date;
    private String isIncrement;
    // The interval is a boxed Integer, so null can mean no interval; its unit is not fixed in this
    // class.
    private Integer interval;
    private String status;
    private String isTime;
    private Integer priority;
    private String syncDataDate;
    private String lastSerialNo;

    // Defaults to false and changes only through setExecStatus; it is kept apart from the stored
    // fields by @Transient.
    @Transient
    private boolean execStatus = false;

    public SyncTaskDB setDate(String date) {
        this.date = date;
        return this;
    }

    public SyncTaskDB setExecStatus(boolean execStatus) {
        this.execStatus = execStatus;
        return this;
    }

    public SyncTaskDB setInterval(Integer interval) {
        this.interval = interval;
        return this;
    }

    public SyncTaskDB setIsIncrement(String isIncrement) {
        this.isIncrement = isIncrement;
        return this;
    }

    public SyncTaskDB setIsTime(String isTime) {
        this.isTime = isTime;
        return this;
    }

    public SyncTaskDB setItemCode(String itemCode) {
        this.itemCode = itemCode;
        return this;
    }

    public SyncTaskDB setLastSerialNo(String lastSerialNo) {
        this.lastSerialNo = lastSerialNo;
        return this;
    }

    public SyncTaskDB setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public SyncTaskDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public SyncTaskDB setSyncDataDate(String syncDataDate) {
        this.syncDataDate = syncDataDate;
        return this;
    }

    public SyncTaskDB setTaskCode(String taskCode) {
        this.taskCode = taskCode;
        return this;
    }

    public SyncTaskDB setTaskName(String taskName) {
        this.taskName = taskName;
        return this;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getDate() {
        return date;
    }

    public String getIsIncrement() {
        return isIncrement;
    }

    public Integer getInterval() {
        return interval;
    }

    public String getStatus() {
        return status;
    }

    public String getIsTime() {
        return isTime;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getSyncDataDate() {
        return syncDataDate;
    }

    public String getLastSerialNo() {
        return lastSerialNo;
    }

    public boolean isExecStatus() {
        return execStatus;
    }
}
