/*
 * Room DAO for the OnlineState table. getOneItem returns at most one row, and an empty list when
 * the table has no rows.
 */
package cn.calmebex.yoyolib.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import cn.calmebex.yoyolib.data.db.entity.OnlineState;

import java.util.List;

@Dao
public interface OnlineStateDao {
    @Query("select * from OnlineState limit 1")
    List<OnlineState> getOneItem();
}
