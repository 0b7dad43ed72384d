package cn.calmebex.yoyolib.data.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The scale's online state, one row.
 */
@Entity(tableName = "OnlineState")
public class OnlineState {
    @PrimaryKey
    public int id;
    public int state;
}
