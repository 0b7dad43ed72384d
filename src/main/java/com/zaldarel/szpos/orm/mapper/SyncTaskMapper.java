package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.szpos.orm.db.SyncTaskDB;

import java.util.List;

/**
 * 同步任务表(sys_sync_task)-ORM层接口
 * 
 */
public interface SyncTaskMapper {

    @Delete("DELETE FROM sys_sync_task WHERE TASK_CODE = #{taskCode}")
    public void delete(@Param("taskCode") String taskCode);

    /**
     * Removes all tasks unconditionally.
     */
    @Delete("DELETE FROM sys_sync_task")
    public void deleteAll();

    @Select("SELECT * FROM sys_sync_task")
    public List<SyncTaskDB> getAllList();

    /**
     * Counts tasks whose status is 'R'.
     */
    @Select("SELECT count(1) FROM sys_sync_task where status = 'R' ")
    public int getRunTaskCount();

    public SyncTaskDB getTask(@Param("taskCode") String taskCode);

    @Select("SELECT * FROM sys_sync_task WHERE IS_TIME = 'Y'")
    public List<SyncTaskDB> getTimeList();

    public void insert(SyncTaskDB task);

    public void update(SyncTaskDB task);

    /**
     * Stores increment as given into is_increment; no row changes when taskCode is unknown.
     */
    @Update("update sys_sync_task set is_increment = #{increment} where task_code = #{taskCode}")
    public void updateIncrement(
            @Param("taskCode") String taskCode,
            @Param("increment") String increment);

    /**
     * Moves every 'R' task to 'Y'; right after it getRunTaskCount returns zero.
     */
    @Update("update sys_sync_task set status = 'Y' where status = 'R'")
    public void updateStatusToY();
}
