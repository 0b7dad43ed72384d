/*
 * Implements OnlineStateDao as a blocking query on the calling thread. Each cursor row becomes a
 * new OnlineState, and the cursor and statement are always released, even when the query fails.
 */
package cn.calmebex.yoyolib.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import cn.calmebex.yoyolib.data.db.entity.OnlineState;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnlineStateDao_Impl implements OnlineStateDao {
  private final RoomDatabase __db;

  public OnlineStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<OnlineState> getOneItem() {
    final String _sql = "select * from OnlineState limit 1";
    // Takes a statement from Room's shared pool with zero bind arguments. The finally block must
    // release it to return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking query is not running inside a suspending transaction. It
    // throws in that case instead of querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws if the table lacks the column, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      // Sized to the row count, so it holds 0 or 1 items with the LIMIT 1 query. An empty table
      // yields an empty list, never null.
      final List<OnlineState> _result = new ArrayList<OnlineState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlineState _item;
        _item = new OnlineState();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
