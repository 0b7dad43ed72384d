/*
 * Hand-written CRUD over sys_sync_task, without BaseMapper, keyed by task_code. Status 'R' marks
 * running tasks: getRunTaskCount counts them, and updateStatusToY moves all of them to 'Y' in one
 * statement. insert and update list every column explicitly, with date and interval back-quoted so
 * they are not read as keywords.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Insert;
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

    /**
     * Deletes by task_code only; deleteAll clears the whole table.
     */
    @Delete("DELETE FROM sys_sync_task WHERE TASK_CODE = #{taskCode}")
    public void delete(@Param("taskCode") String taskCode);

    @Delete("DELETE FROM sys_sync_task")
    public void deleteAll();

    @Select("SELECT * FROM sys_sync_task")
    public List<SyncTaskDB> getAllList();

    @Select("SELECT count(1) FROM sys_sync_task where status = 'R' ")
    public int getRunTaskCount();

    @Select("SELECT * FROM sys_sync_task WHERE task_code = #{taskCode}")
    public SyncTaskDB getTask(@Param("taskCode") String taskCode);

    /**
     * Returns the tasks whose IS_TIME flag is 'Y'.
     */
    @Select("SELECT * FROM sys_sync_task WHERE IS_TIME = 'Y'")
    public List<SyncTaskDB> getTimeList();

    @Insert("INSERT INTO sys_sync_task (task_code, task_name, item_code, `date`, is_increment, `interval`, " +
            "status, is_time, priority, sync_data_date, last_serial_no) VALUES (#{taskCode}, #{taskName}, " +
            "#{itemCode}, #{date}, #{isIncrement}, #{interval}, #{status}, #{isTime}, #{priority}, " +
            "#{syncDataDate}, #{lastSerialNo})")
    public void insert(SyncTaskDB task);

    /**
     * Writes every column, so any null field of task overwrites the stored value with null; only
     * task_code is used to find the row.
     */
    @Update("UPDATE sys_sync_task SET task_name = #{taskName}, item_code = #{itemCode}, `date` = #{date}, " +
            "is_increment = #{isIncrement}, `interval` = #{interval}, status = #{status}, is_time = #{isTime}, " +
            "priority = #{priority}, sync_data_date = #{syncDataDate}, last_serial_no = #{lastSerialNo} WHERE " +
            "task_code = #{taskCode}")
    public void update(SyncTaskDB task);

    /**
     * Changes only is_increment and leaves the other columns as they are.
     */
    @Update("update sys_sync_task set is_increment = #{increment} where task_code = #{taskCode}")
    public void updateIncrement(
            @Param("taskCode") String taskCode,
            @Param("increment") String increment);

    /**
     * Applies to every running task at once, not to a single task.
     */
    @Update("update sys_sync_task set status = 'Y' where status = 'R'")
    public void updateStatusToY();
}
