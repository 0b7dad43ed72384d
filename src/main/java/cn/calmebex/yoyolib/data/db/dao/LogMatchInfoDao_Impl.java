/*
 * Reads and writes rows of the LogMatchInfo table through Room's SQLite layer, where each row maps
 * to a LogMatchInfo entity with 41 columns. Writes go through adapters and shared compiled
 * statements created in the constructor. Every write method opens a transaction, binds its
 * arguments by placeholder position, executes, marks the transaction successful and then ends it,
 * so a thrown error rolls the write back. Read methods acquire a pooled RoomSQLiteQuery, bind
 * arguments, and walk a Cursor into entities or plain values. They then close the cursor and
 * release the query in a finally block. Most updates and deletes find rows by image_md5, and bulk
 * pruning works on id or created_at thresholds.
 */
package cn.calmebex.yoyolib.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter and statement fields are declared without type arguments, so calls such as
 * insert(logMatchInfo) are unchecked calls. This annotation hides that warning for the whole
 * class, along with deprecation and style warnings.
 */
@SuppressWarnings({"unchecked", "deprecation","WeakerAccess","CanBeFinal"})
public class LogMatchInfoDao_Impl implements LogMatchInfoDao {
  // Database that every adapter, statement and query here is bound to. Write methods begin and end
  // transactions on it directly, while read methods call its query method without opening a
  // transaction of their own.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE statement for a whole entity and binds the entity into it.
  // Reusing this one adapter means the SQL text is compiled once instead of on every insert.
  private final EntityInsertionAdapter __insertionAdapterOfLogMatchInfo;

  // Deletes by primary key only: its bind step reads nothing from the entity except id.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLogMatchInfo;

  // Rewrites all 41 columns of the row whose id equals the entity's id, under UPDATE OR ABORT
  // conflict handling.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLogMatchInfo;

  // Each SharedSQLiteStatement below wraps one fixed SQL string from its createQuery. acquire
  // hands out a cached compiled statement, and release returns it to the cache. A caller that
  // skips release leaves the cache marked in use, so every later acquire compiles a fresh
  // statement instead.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMatchLog;

  // The unsuffixed, _1, _2, _3 and _4 fields back the five updateLogMatchInfo overloads that match
  // rows by image_md5. Those overloads take 8, 9, 18, 4 and 2 arguments respectively, and each one
  // acquires and releases the field with its own suffix.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLogMatchInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogMatchInfo_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogMatchInfo_2;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogMatchInfo_3;

  private final SharedSQLiteStatement __preparedStmtOfUploadImgLogMatchinfo;

  private final SharedSQLiteStatement __preparedStmtOfUploadLogMatchInfo;

  // Serves the single-argument uploadImageErrorLog, whose SQL writes fixed -1 values. The _1 field
  // below serves the two-argument overload, which writes a caller-supplied is_upload.
  private final SharedSQLiteStatement __preparedStmtOfUploadImageErrorLog;

  private final SharedSQLiteStatement __preparedStmtOfUploadImageErrorLog_1;

  private final SharedSQLiteStatement __preparedStmtOfReIdentifyLogMatchInfo;

  // Deletes by an id ceiling rather than a single key; the deleteMatchLogs method uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMatchLogs;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogMatchInfo_4;

  // Only wires the adapter and statement objects to the database. None of the SQL strings is
  // compiled here, because each createQuery runs the first time its statement is acquired.
  public LogMatchInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass: createQuery supplies the SQL text, and bind copies one entity into the
    // compiled statement before each execution.
    this.__insertionAdapterOfLogMatchInfo = new EntityInsertionAdapter<LogMatchInfo>(__db) {
      @Override
      public String createQuery() {
        // The column list and the VALUES placeholders must stay in the same order as the bind
        // indexes below: 41 columns, 41 placeholders. With OR REPLACE, an insert that collides
        // with an existing key removes the old row and writes the new one instead of failing. The
        // id passes through nullif(?, 0), so an id of 0 is written as NULL and SQLite can assign
        // the key itself.
        return "INSERT OR REPLACE INTO `LogMatchInfo`(`id`,`image_md5`,`filename`,`yoyo_code`,`sku_code`,`ai_version`,`md5s`,`outputX`,`predict`,`predict_all`,`is_auto_print`,`weight`,`is_upload`,`is_sync`,`choose_result_type`,`selected_at`,`matched_at`,`created_at`,`updated_at`,`shop_code`,`device_id`,`operator`,`predict_index`,`operator_id`,`his_operations`,`a_top1_score`,`auto_print_score`,`is_lock`,`model`,`sku_name`,`price`,`price_unit`,`sale_price`,`amount`,`sale_weight`,`bar_code`,`scale_no`,`edge_version`,`duration`,`company_id`,`sku_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogMatchInfo value) {
        // The id is bound as a number, and the nullif in the SQL turns only 0 into NULL. For
        // example, id 0 gets a new key, while id 57 targets key 57 and replaces that row if one
        // exists.
        stmt.bindLong(1, value.id);
        // Every nullable String field follows this pattern. A null field binds SQL NULL
        // explicitly, because bindString does not accept a null argument.
        if (value.image_md5 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.image_md5);
        }
        if (value.filename == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filename);
        }
        if (value.yoyo_code == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.yoyo_code);
        }
        if (value.sku_code == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sku_code);
        }
        if (value.ai_version == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ai_version);
        }
        if (value.md5s == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.md5s);
        }
        // The field named output is written to the column named outputX. The readers below map it
        // back the same way, so renaming only one side breaks the round trip.
        if (value.output == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.output);
        }
        if (value.predict == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.predict);
        }
        if (value.predict_all == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.predict_all);
        }
        // Primitive int fields are bound with no null branch, so these columns always receive a
        // number. An entity field left at its Java default writes 0.
        stmt.bindLong(11, value.is_auto_print);
        stmt.bindLong(12, value.weight);
        stmt.bindLong(13, value.is_upload);
        stmt.bindLong(14, value.is_sync);
        // choose_result_type is stored as a plain number. Several readers filter on this column,
        // and value 8 in particular excludes a row from the learn-log queries.
        stmt.bindLong(15, value.choose_result_type);
        if (value.selected_at == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.selected_at);
        }
        if (value.matched_at == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.matched_at);
        }
        if (value.created_at == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.updated_at);
        }
        if (value.shop_code == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.shop_code);
        }
        if (value.device_id == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.device_id);
        }
        if (value.operator == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.operator);
        }
        if (value.predict_index == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.predict_index);
        }
        if (value.operator_id == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.operator_id);
        }
        if (value.his_operations == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.his_operations);
        }
        // a_top1_score and auto_print_score are boxed Double fields, so they can be null and get
        // the same null check as the strings. The readers restore null by testing isNull before
        // calling getDouble.
        if (value.a_top1_score == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.a_top1_score);
        }
        if (value.auto_print_score == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.auto_print_score);
        }
        stmt.bindLong(28, value.is_lock);
        stmt.bindLong(29, value.model);
        if (value.sku_name == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.sku_name);
        }
        stmt.bindLong(31, value.price);
        stmt.bindLong(32, value.price_unit);
        stmt.bindLong(33, value.sale_price);
        stmt.bindLong(34, value.amount);
        stmt.bindLong(35, value.sale_weight);
        if (value.bar_code == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.bar_code);
        }
        if (value.scale_no == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.scale_no);
        }
        if (value.edge_version == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.edge_version);
        }
        if (value.duration == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.duration);
        }
        if (value.company_id == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.company_id);
        }
        // The mapValue field fills the sku_id column, the last of the 41. Readers load sku_id back
        // into mapValue.
        if (value.mapValue == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.mapValue);
        }
      }
    };
    // Anonymous subclass for delete: createQuery gives the SQL and bind supplies only the key
    // value.
    this.__deletionAdapterOfLogMatchInfo = new EntityDeletionOrUpdateAdapter<LogMatchInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the key is matched, so the other fields of the entity may be stale or empty. An id
        // with no matching row deletes nothing and raises no error.
        return "DELETE FROM `LogMatchInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogMatchInfo value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Anonymous subclass for the full-row update. Its bind method repeats the insert bindings and
    // then adds the key for the WHERE clause.
    this.__updateAdapterOfLogMatchInfo = new EntityDeletionOrUpdateAdapter<LogMatchInfo>(__db) {
      @Override
      public String createQuery() {
        // There are 42 placeholders: the 41 SET values in insert order, then the id again for the
        // WHERE clause. OR ABORT makes a constraint violation throw and undo this statement. The
        // caller then never reaches setTransactionSuccessful, so the whole transaction rolls back.
        return "UPDATE OR ABORT `LogMatchInfo` SET `id` = ?,`image_md5` = ?,`filename` = ?,`yoyo_code` = ?,`sku_code` = ?,`ai_version` = ?,`md5s` = ?,`outputX` = ?,`predict` = ?,`predict_all` = ?,`is_auto_print` = ?,`weight` = ?,`is_upload` = ?,`is_sync` = ?,`choose_result_type` = ?,`selected_at` = ?,`matched_at` = ?,`created_at` = ?,`updated_at` = ?,`shop_code` = ?,`device_id` = ?,`operator` = ?,`predict_index` = ?,`operator_id` = ?,`his_operations` = ?,`a_top1_score` = ?,`auto_print_score` = ?,`is_lock` = ?,`model` = ?,`sku_name` = ?,`price` = ?,`price_unit` = ?,`sale_price` = ?,`amount` = ?,`sale_weight` = ?,`bar_code` = ?,`scale_no` = ?,`edge_version` = ?,`duration` = ?,`company_id` = ?,`sku_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogMatchInfo value) {
        // Setting id to itself keeps the SET list identical to the insert column list. The row
        // keeps its key because the same value is bound again at index 42.
        stmt.bindLong(1, value.id);
        if (value.image_md5 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.image_md5);
        }
        if (value.filename == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filename);
        }
        if (value.yoyo_code == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.yoyo_code);
        }
        if (value.sku_code == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sku_code);
        }
        if (value.ai_version == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ai_version);
        }
        if (value.md5s == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.md5s);
        }
        if (value.output == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.output);
        }
        if (value.predict == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.predict);
        }
        if (value.predict_all == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.predict_all);
        }
        stmt.bindLong(11, value.is_auto_print);
        stmt.bindLong(12, value.weight);
        stmt.bindLong(13, value.is_upload);
        stmt.bindLong(14, value.is_sync);
        stmt.bindLong(15, value.choose_result_type);
        if (value.selected_at == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.selected_at);
        }
        if (value.matched_at == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.matched_at);
        }
        if (value.created_at == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.updated_at);
        }
        if (value.shop_code == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.shop_code);
        }
        if (value.device_id == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.device_id);
        }
        if (value.operator == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.operator);
        }
        if (value.predict_index == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.predict_index);
        }
        if (value.operator_id == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.operator_id);
        }
        if (value.his_operations == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.his_operations);
        }
        if (value.a_top1_score == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.a_top1_score);
        }
        if (value.auto_print_score == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.auto_print_score);
        }
        stmt.bindLong(28, value.is_lock);
        stmt.bindLong(29, value.model);
        if (value.sku_name == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.sku_name);
        }
        stmt.bindLong(31, value.price);
        stmt.bindLong(32, value.price_unit);
        stmt.bindLong(33, value.sale_price);
        stmt.bindLong(34, value.amount);
        stmt.bindLong(35, value.sale_weight);
        if (value.bar_code == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.bar_code);
        }
        if (value.scale_no == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.scale_no);
        }
        if (value.edge_version == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.edge_version);
        }
        if (value.duration == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.duration);
        }
        if (value.company_id == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.company_id);
        }
        if (value.mapValue == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.mapValue);
        }
        // Index 42 fills the WHERE id placeholder. An entity whose id matches no row updates
        // nothing; handle reports 0, but updateLogMatchInfo discards that count.
        stmt.bindLong(42, value.id);
      }
    };
    this.__preparedStmtOfDeleteMatchLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null md5 binds NULL, and image_md5 = NULL is never true in SQL, so such a call deletes
        // no rows.
        final String _query = "Delete From LogMatchInfo Where image_md5 =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLogMatchInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here is the bind order used by the 8-argument updateLogMatchInfo:
        // yoyo_code, sku_code, selected_at, choose_result_type, predict_index, his_operations and
        // updated_at, then image_md5 in the WHERE clause.
        final String _query = "update LogMatchInfo set yoyo_code =?,sku_code =?,selected_at =?,choose_result_type =?,predict_index =?,his_operations =?,updated_at =? Where image_md5 =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLogMatchInfo_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run sku_code, predict_all, outputX, selected_at, choose_result_type,
        // sku_name, sku_id, updated_at, image_md5. The Java parameter list puts updated_at and
        // image_md5 before sku_id, but the method binds in this SQL order.
        final String _query = "update LogMatchInfo set sku_code =?,predict_all =?,outputX =?,selected_at =?,choose_result_type =?,sku_name =?,sku_id =?,updated_at =? Where image_md5 =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLogMatchInfo_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: seventeen SET values ending with updated_at and sku_id, then
        // image_md5. Columns outside this list keep their old values, including id, filename,
        // outputX, created_at and the is_upload and is_sync flags.
        final String _query = "update LogMatchInfo set yoyo_code =?,sku_code =?,selected_at =?,choose_result_type =?,predict_index =?,sku_name =?,price =?,price_unit =?,sale_price =?,amount =?,sale_weight =?,bar_code =?,scale_no =?,his_operations =?,operator =?,updated_at =?,sku_id =? Where image_md5 =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLogMatchInfo_3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The narrowest code update: only yoyo_code, sku_code and selected_at change.
        // choose_result_type and updated_at keep their old values.
        final String _query = "update LogMatchInfo set yoyo_code =?,sku_code =?,selected_at =? Where image_md5 =?";
        return _query;
      }
    };
    this.__preparedStmtOfUploadImgLogMatchinfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes is_upload and filename in one statement, so both change together for each matched
        // row.
        final String _query = "update LogMatchInfo set is_upload =? ,filename =? Where image_md5 =?";
        return _query;
      }
    };
    this.__preparedStmtOfUploadLogMatchInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only is_sync; is_upload keeps whatever value it had.
        final String _query = "update LogMatchInfo set is_sync =? Where image_md5 =?";
        return _query;
      }
    };
    this.__preparedStmtOfUploadImageErrorLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both flags are the literal -1, so image_md5 is the only bound value. A row set this way
        // has is_upload -1, which passes getNeedUploadImageInfo's test (not -2 and not 1) and
        // fails getLogInfo's test (-2 or 1).
        final String _query = "update LogMatchInfo set is_sync =-1 , is_upload = -1 Where image_md5 =?";
        return _query;
      }
    };
    this.__preparedStmtOfUploadImageErrorLog_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same WHERE as the other flag updates but changes only is_upload. is_sync keeps
        // its value; uploadLogMatchInfo is the statement that sets is_sync on its own.
        final String _query = "update LogMatchInfo set is_upload =? Where image_md5 =?";
        return _query;
      }
    };
    this.__preparedStmtOfReIdentifyLogMatchInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes choose_result_type alone. Writing 8 removes the row from getLearnLogInfoV2 and
        // from both getLearnLogInfoV3 queries, which all exclude that value.
        final String _query = "update LogMatchInfo set choose_result_type =? Where image_md5 =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMatchLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose id is at or below the bound value. For example, binding 120
        // removes every remaining row with id up to 120 and keeps 121 onward.
        final String _query = "delete from LogMatchInfo where  id <=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLogMatchInfo_4 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces only outputX, the column behind the entity's output field.
        final String _query = "update LogMatchInfo set outputX =? Where image_md5 =?";
        return _query;
      }
    };
  }

  // Inserts one entity inside its own transaction; a failure inside insert skips
  // setTransactionSuccessful, so endTransaction rolls back. The assigned row id is not returned,
  // so a caller that needs it must read the row back, for example with getLogMatchInfo by md5.
  @Override
  public void insert(final LogMatchInfo logMatchInfo) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogMatchInfo.insert(logMatchInfo);
      // Marks the work for commit. endTransaction in the finally block then commits it, or rolls
      // it back if this line was never reached.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the adapter threw, so the transaction opened above is always closed
      // before the method exits.
      __db.endTransaction();
    }
  }

  // Deletes by id inside a transaction. The row count from handle is dropped, so a missing row
  // looks the same to the caller as a deleted one.
  @Override
  public void delete(final LogMatchInfo logMatchInfo) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLogMatchInfo.handle(logMatchInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This overload takes a whole entity and writes every column by id. The other updateLogMatchInfo
  // overloads match on image_md5 and write only a subset of columns.
  @Override
  public void updateLogMatchInfo(final LogMatchInfo logMatchInfo) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLogMatchInfo.handle(logMatchInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows whose image_md5 equals the argument. If several rows share one md5, all of
  // them are removed.
  @Override
  public void deleteMatchLog(final String image_md5) {
    // acquire returns the cached compiled statement if it is free, or a freshly compiled one while
    // another call holds it. Every placeholder is rebound below before execution, so values left
    // from an earlier use never reach the database.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMatchLog.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      // The number of deleted rows is not returned, so callers cannot tell a match from a miss.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, so the cached statement is handed back
      // even when executeUpdateDelete throws.
      __preparedStmtOfDeleteMatchLog.release(_stmt);
    }
  }

  // Writes seven columns, including the codes, selection time and type, predict_index,
  // his_operations and updated_at, for the rows with this md5. Each String argument is written
  // exactly as given, so passing null clears that column.
  @Override
  public void updateLogMatchInfo(final String yoyo_code, final String sku_code,
      final String selected_at, final int choose_result_type, final int predict_index,
      final String his_operations, final String updated_at, final String image_md5) {
    // The statement is acquired before the transaction begins and released after it ends, which
    // brackets the whole unit of work.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogMatchInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (yoyo_code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, yoyo_code);
      }
      _argIndex = 2;
      if (sku_code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sku_code);
      }
      _argIndex = 3;
      if (selected_at == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, selected_at);
      }
      _argIndex = 4;
      // choose_result_type and predict_index are int parameters, so they bind as integers and
      // cannot clear their columns. predict_index is a String on the entity, and an integer stored
      // here reads back through getString as its decimal text; for example, 3 becomes "3".
      _stmt.bindLong(_argIndex, choose_result_type);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, predict_index);
      _argIndex = 6;
      if (his_operations == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, his_operations);
      }
      _argIndex = 7;
      if (updated_at == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, updated_at);
      }
      _argIndex = 8;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLogMatchInfo.release(_stmt);
    }
  }

  // The nine-argument overload writes the sku fields, predict_all, outputX, the selection time and
  // type, and updated_at for the rows with this md5.
  @Override
  public void updateLogMatchInfo(final String sku_code, final String predict_all,
      final String outputX, final String selected_at, final int choose_result_type,
      final String sku_name, final String updated_at, final String image_md5,
      final String sku_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogMatchInfo_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (sku_code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sku_code);
      }
      _argIndex = 2;
      if (predict_all == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, predict_all);
      }
      _argIndex = 3;
      if (outputX == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, outputX);
      }
      _argIndex = 4;
      if (selected_at == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, selected_at);
      }
      _argIndex = 5;
      _stmt.bindLong(_argIndex, choose_result_type);
      _argIndex = 6;
      if (sku_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sku_name);
      }
      // Index 7 is sku_id even though sku_id is the last Java parameter. The indexes follow the
      // placeholder order in the SQL, not the order of the parameter list.
      _argIndex = 7;
      if (sku_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sku_id);
      }
      _argIndex = 8;
      if (updated_at == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, updated_at);
      }
      _argIndex = 9;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLogMatchInfo_1.release(_stmt);
    }
  }

  // The eighteen-argument overload is the widest update by md5. It covers the codes, prices,
  // amounts, bar and scale codes, history, operator and timestamps.
  @Override
  public void updateLogMatchInfo(final String yoyo_code, final String sku_code,
      final String selected_at, final int choose_result_type, final int predict_index,
      final String sku_name, final int price, final int price_unit, final int sale_price,
      final int amount, final int sale_weight, final String bar_code, final String scale_no,
      final String his_operations, final String operator, final String updated_at,
      final String image_md5, final String sku_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogMatchInfo_2.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (yoyo_code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, yoyo_code);
      }
      _argIndex = 2;
      if (sku_code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sku_code);
      }
      _argIndex = 3;
      if (selected_at == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, selected_at);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, choose_result_type);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, predict_index);
      _argIndex = 6;
      if (sku_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sku_name);
      }
      // The five number columns bind at indexes 7 to 11 in placeholder order. All five are ints,
      // so swapped arguments at a call site compile without error and would store, say, a price
      // value in price_unit.
      _argIndex = 7;
      _stmt.bindLong(_argIndex, price);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, price_unit);
      _argIndex = 9;
      _stmt.bindLong(_argIndex, sale_price);
      _argIndex = 10;
      _stmt.bindLong(_argIndex, amount);
      _argIndex = 11;
      _stmt.bindLong(_argIndex, sale_weight);
      _argIndex = 12;
      if (bar_code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bar_code);
      }
      _argIndex = 13;
      if (scale_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, scale_no);
      }
      _argIndex = 14;
      if (his_operations == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, his_operations);
      }
      _argIndex = 15;
      if (operator == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, operator);
      }
      _argIndex = 16;
      if (updated_at == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, updated_at);
      }
      _argIndex = 17;
      if (sku_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sku_id);
      }
      // image_md5 takes the final index, after sku_id at 17, because it sits in the WHERE clause
      // after all the SET values.
      _argIndex = 18;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLogMatchInfo_2.release(_stmt);
    }
  }

  // The four-argument overload writes yoyo_code, sku_code and selected_at for the rows with this
  // md5. Null arguments clear those columns.
  @Override
  public void updateLogMatchInfo(final String yoyo_code, final String sku_code,
      final String selected_at, final String image_md5) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogMatchInfo_3.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (yoyo_code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, yoyo_code);
      }
      _argIndex = 2;
      if (sku_code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sku_code);
      }
      _argIndex = 3;
      if (selected_at == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, selected_at);
      }
      _argIndex = 4;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLogMatchInfo_3.release(_stmt);
    }
  }

  // Records the upload state and stored filename for rows with this md5; is_upload is whatever int
  // the caller passes. A value of 1 or -2 removes the row from getNeedUploadImageInfo. The same
  // value makes the row eligible for getLogInfo as long as is_sync is not 1.
  @Override
  public void uploadImgLogMatchinfo(final int is_upload, final String filename,
      final String image_md5) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUploadImgLogMatchinfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, is_upload);
      _argIndex = 2;
      if (filename == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, filename);
      }
      _argIndex = 3;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUploadImgLogMatchinfo.release(_stmt);
    }
  }

  // Sets is_sync for the rows with this md5. Writing 1 removes them from getLogInfo and
  // getLearnLogInfo. When is_upload is also 1, the rows appear in getUploadFinishMatchLog,
  // getDeleteMatchLog and getDeleteMatchedLogId.
  @Override
  public void uploadLogMatchInfo(final int is_sync, final String image_md5) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUploadLogMatchInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, is_sync);
      _argIndex = 2;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUploadLogMatchInfo.release(_stmt);
    }
  }

  // Single-argument overload: the flag values are fixed in its SQL, so only the md5 is bound.
  @Override
  public void uploadImageErrorLog(final String image_md5) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUploadImageErrorLog.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUploadImageErrorLog.release(_stmt);
    }
  }

  // In the two-argument overload the caller chooses is_upload, and is_sync keeps its value. For
  // example, passing -2 for a row whose is_sync is 0 makes that row match getLogInfo.
  @Override
  public void uploadImageErrorLog(final int is_upload, final String image_md5) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUploadImageErrorLog_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, is_upload);
      _argIndex = 2;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUploadImageErrorLog_1.release(_stmt);
    }
  }

  // Writes only choose_result_type for the rows with this md5, leaving codes and timestamps as
  // they were.
  @Override
  public void reIdentifyLogMatchInfo(final int choose_result_type, final String image_md5) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfReIdentifyLogMatchInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, choose_result_type);
      _argIndex = 2;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReIdentifyLogMatchInfo.release(_stmt);
    }
  }

  // Deletes by an id threshold in one statement, comparing ids numerically. Passing the result of
  // getDeleteMatchLogId removes every row whose id is at most that value, whatever its created_at.
  // If that lookup found nothing it returns 0, and only rows with ids at or below 0 would go.
  @Override
  public void deleteMatchLogs(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMatchLogs.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMatchLogs.release(_stmt);
    }
  }

  // The two-argument overload replaces outputX alone for the rows with this md5; a null outputX
  // clears the column.
  @Override
  public void updateLogMatchInfo(final String outputX, final String image_md5) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogMatchInfo_4.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (outputX == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, outputX);
      }
      _argIndex = 2;
      if (image_md5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_md5);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLogMatchInfo_4.release(_stmt);
    }
  }

  // Loads the whole table into memory in one pass, with no ordering and no limit. The list size
  // equals the row count, and an empty table gives an empty list.
  @Override
  public List<LogMatchInfo> getAllItems() {
    final String _sql = "SELECT * FROM LogMatchInfo";
    // Takes zero bind arguments. The pooled query object is returned by release in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs without opening a transaction, unlike the write methods above.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is absent, so a schema missing any of these 41
      // columns fails here and never returns partly filled entities.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageMd5 = _cursor.getColumnIndexOrThrow("image_md5");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfYoyoCode = _cursor.getColumnIndexOrThrow("yoyo_code");
      final int _cursorIndexOfSkuCode = _cursor.getColumnIndexOrThrow("sku_code");
      final int _cursorIndexOfAiVersion = _cursor.getColumnIndexOrThrow("ai_version");
      final int _cursorIndexOfMd5s = _cursor.getColumnIndexOrThrow("md5s");
      final int _cursorIndexOfOutputX = _cursor.getColumnIndexOrThrow("outputX");
      final int _cursorIndexOfPredict = _cursor.getColumnIndexOrThrow("predict");
      final int _cursorIndexOfPredictAll = _cursor.getColumnIndexOrThrow("predict_all");
      final int _cursorIndexOfIsAutoPrint = _cursor.getColumnIndexOrThrow("is_auto_print");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("is_upload");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfChooseResultType = _cursor.getColumnIndexOrThrow("choose_result_type");
      final int _cursorIndexOfSelectedAt = _cursor.getColumnIndexOrThrow("selected_at");
      final int _cursorIndexOfMatchedAt = _cursor.getColumnIndexOrThrow("matched_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfShopCode = _cursor.getColumnIndexOrThrow("shop_code");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfPredictIndex = _cursor.getColumnIndexOrThrow("predict_index");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("operator_id");
      final int _cursorIndexOfHisOperations = _cursor.getColumnIndexOrThrow("his_operations");
      final int _cursorIndexOfATop1Score = _cursor.getColumnIndexOrThrow("a_top1_score");
      final int _cursorIndexOfAutoPrintScore = _cursor.getColumnIndexOrThrow("auto_print_score");
      final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfSkuName = _cursor.getColumnIndexOrThrow("sku_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceUnit = _cursor.getColumnIndexOrThrow("price_unit");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSaleWeight = _cursor.getColumnIndexOrThrow("sale_weight");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("bar_code");
      final int _cursorIndexOfScaleNo = _cursor.getColumnIndexOrThrow("scale_no");
      final int _cursorIndexOfEdgeVersion = _cursor.getColumnIndexOrThrow("edge_version");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      // The index of the sku_id column is stored under the MapValue name because that column feeds
      // the entity's mapValue field.
      final int _cursorIndexOfMapValue = _cursor.getColumnIndexOrThrow("sku_id");
      // Sized from getCount so the list does not need to grow while it fills.
      final List<LogMatchInfo> _result = new ArrayList<LogMatchInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogMatchInfo _item;
        _item = new LogMatchInfo();
        // Each row builds a fresh entity and copies every column into it. Int fields use getInt,
        // which has no null result, while String fields come back null when the column holds NULL.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.image_md5 = _cursor.getString(_cursorIndexOfImageMd5);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.yoyo_code = _cursor.getString(_cursorIndexOfYoyoCode);
        _item.sku_code = _cursor.getString(_cursorIndexOfSkuCode);
        _item.ai_version = _cursor.getString(_cursorIndexOfAiVersion);
        _item.md5s = _cursor.getString(_cursorIndexOfMd5s);
        _item.output = _cursor.getString(_cursorIndexOfOutputX);
        _item.predict = _cursor.getString(_cursorIndexOfPredict);
        _item.predict_all = _cursor.getString(_cursorIndexOfPredictAll);
        _item.is_auto_print = _cursor.getInt(_cursorIndexOfIsAutoPrint);
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item.choose_result_type = _cursor.getInt(_cursorIndexOfChooseResultType);
        _item.selected_at = _cursor.getString(_cursorIndexOfSelectedAt);
        _item.matched_at = _cursor.getString(_cursorIndexOfMatchedAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.shop_code = _cursor.getString(_cursorIndexOfShopCode);
        _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.operator = _cursor.getString(_cursorIndexOfOperator);
        _item.predict_index = _cursor.getString(_cursorIndexOfPredictIndex);
        _item.operator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item.his_operations = _cursor.getString(_cursorIndexOfHisOperations);
        // isNull is checked first so that a NULL score becomes a null Double instead of a number
        // from getDouble.
        if (_cursor.isNull(_cursorIndexOfATop1Score)) {
          _item.a_top1_score = null;
        } else {
          _item.a_top1_score = _cursor.getDouble(_cursorIndexOfATop1Score);
        }
        if (_cursor.isNull(_cursorIndexOfAutoPrintScore)) {
          _item.auto_print_score = null;
        } else {
          _item.auto_print_score = _cursor.getDouble(_cursorIndexOfAutoPrintScore);
        }
        _item.is_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item.model = _cursor.getInt(_cursorIndexOfModel);
        _item.sku_name = _cursor.getString(_cursorIndexOfSkuName);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.price_unit = _cursor.getInt(_cursorIndexOfPriceUnit);
        _item.sale_price = _cursor.getInt(_cursorIndexOfSalePrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.sale_weight = _cursor.getInt(_cursorIndexOfSaleWeight);
        _item.bar_code = _cursor.getString(_cursorIndexOfBarCode);
        _item.scale_no = _cursor.getString(_cursorIndexOfScaleNo);
        _item.edge_version = _cursor.getString(_cursorIndexOfEdgeVersion);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.company_id = _cursor.getString(_cursorIndexOfCompanyId);
        _item.mapValue = _cursor.getString(_cursorIndexOfMapValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to its pool, both on success and when the
      // mapping above throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows with this yoyo_code and sku_code whose selected_at is at or after the bound value.
  // selected_at is compared as text, so the bound string must use the same format as the stored
  // values. A null for any argument makes its comparison NULL, and the count is then 0.
  @Override
  public int getItemsCount(final String yoyo_code, final String sku_code,
      final String selected_at) {
    final String _sql = "select COUNT(*) from LogMatchInfo where yoyo_code =? and sku_code =? and selected_at >=?";
    // The query is acquired with room for three arguments, and all three are bound before the
    // cursor opens.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (yoyo_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yoyo_code);
    }
    _argIndex = 2;
    if (sku_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku_code);
    }
    _argIndex = 3;
    if (selected_at == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selected_at);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields a single row, read from column 0; the 0 fallback only covers a cursor with
      // no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the his_operations text of each row with this sku_code and a selected_at at or after
  // the bound value. The list has one entry per row, including null entries for NULL columns. The
  // caller receives raw strings, not a number.
  @Override
  public List<String> getSkuItemsCount(final String sku_code, final String selected_at) {
    final String _sql = "select his_operations from LogMatchInfo where sku_code =? and selected_at >=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sku_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku_code);
    }
    _argIndex = 2;
    if (selected_at == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selected_at);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Entries are copied in cursor order, and no deduplication happens.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists each distinct sku_code from rows that have a yoyo_code, a non-empty sku_code and a
  // matched_at at or after the bound value. For example, rows A, A, B give A and B once each, in
  // no fixed order.
  @Override
  public List<String> getAllSaleSku(final String matched_at) {
    // sku_code is not '' is true for NULL under IS semantics, so the separate is not null test is
    // what keeps NULL codes out.
    final String _sql = "select distinct sku_code from LogMatchInfo where  yoyo_code is not null and sku_code is not null and sku_code is not '' and matched_at >=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (matched_at == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matched_at);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Covers the same matched_at range as getAllSaleSku, but without DISTINCT and without the
  // yoyo_code test. Each matching row contributes one entry, so rows A, A, B give A twice and B
  // once, and callers can count occurrences.
  @Override
  public List<String> getAllSaleSkuV2(final String matched_at) {
    final String _sql = "select sku_code from LogMatchInfo where  sku_code is not null and sku_code is not '' and matched_at >=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (matched_at == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matched_at);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to 10 rows whose is_upload is -2 or 1 and whose is_sync is anything other than 1.
  @Override
  public List<LogMatchInfo> getLogInfo() {
    // IS and IS NOT compare like = and != but treat NULL as an ordinary value. A NULL is_sync
    // therefore counts as not 1 and is included, while a NULL is_upload matches neither -2 nor 1.
    // With no ORDER BY, the 10 rows are whichever ones SQLite returns first.
    final String _sql = "select * from LogMatchInfo where (is_upload is -2 or is_upload is 1) and  is_sync is not 1 limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageMd5 = _cursor.getColumnIndexOrThrow("image_md5");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfYoyoCode = _cursor.getColumnIndexOrThrow("yoyo_code");
      final int _cursorIndexOfSkuCode = _cursor.getColumnIndexOrThrow("sku_code");
      final int _cursorIndexOfAiVersion = _cursor.getColumnIndexOrThrow("ai_version");
      final int _cursorIndexOfMd5s = _cursor.getColumnIndexOrThrow("md5s");
      final int _cursorIndexOfOutputX = _cursor.getColumnIndexOrThrow("outputX");
      final int _cursorIndexOfPredict = _cursor.getColumnIndexOrThrow("predict");
      final int _cursorIndexOfPredictAll = _cursor.getColumnIndexOrThrow("predict_all");
      final int _cursorIndexOfIsAutoPrint = _cursor.getColumnIndexOrThrow("is_auto_print");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("is_upload");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfChooseResultType = _cursor.getColumnIndexOrThrow("choose_result_type");
      final int _cursorIndexOfSelectedAt = _cursor.getColumnIndexOrThrow("selected_at");
      final int _cursorIndexOfMatchedAt = _cursor.getColumnIndexOrThrow("matched_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfShopCode = _cursor.getColumnIndexOrThrow("shop_code");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfPredictIndex = _cursor.getColumnIndexOrThrow("predict_index");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("operator_id");
      final int _cursorIndexOfHisOperations = _cursor.getColumnIndexOrThrow("his_operations");
      final int _cursorIndexOfATop1Score = _cursor.getColumnIndexOrThrow("a_top1_score");
      final int _cursorIndexOfAutoPrintScore = _cursor.getColumnIndexOrThrow("auto_print_score");
      final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfSkuName = _cursor.getColumnIndexOrThrow("sku_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceUnit = _cursor.getColumnIndexOrThrow("price_unit");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSaleWeight = _cursor.getColumnIndexOrThrow("sale_weight");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("bar_code");
      final int _cursorIndexOfScaleNo = _cursor.getColumnIndexOrThrow("scale_no");
      final int _cursorIndexOfEdgeVersion = _cursor.getColumnIndexOrThrow("edge_version");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfMapValue = _cursor.getColumnIndexOrThrow("sku_id");
      final List<LogMatchInfo> _result = new ArrayList<LogMatchInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogMatchInfo _item;
        _item = new LogMatchInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.image_md5 = _cursor.getString(_cursorIndexOfImageMd5);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.yoyo_code = _cursor.getString(_cursorIndexOfYoyoCode);
        _item.sku_code = _cursor.getString(_cursorIndexOfSkuCode);
        _item.ai_version = _cursor.getString(_cursorIndexOfAiVersion);
        _item.md5s = _cursor.getString(_cursorIndexOfMd5s);
        _item.output = _cursor.getString(_cursorIndexOfOutputX);
        _item.predict = _cursor.getString(_cursorIndexOfPredict);
        _item.predict_all = _cursor.getString(_cursorIndexOfPredictAll);
        _item.is_auto_print = _cursor.getInt(_cursorIndexOfIsAutoPrint);
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        // Every entity returned by this query has is_upload equal to -2 or 1, because the WHERE
        // clause admits no other value.
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item.choose_result_type = _cursor.getInt(_cursorIndexOfChooseResultType);
        _item.selected_at = _cursor.getString(_cursorIndexOfSelectedAt);
        _item.matched_at = _cursor.getString(_cursorIndexOfMatchedAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.shop_code = _cursor.getString(_cursorIndexOfShopCode);
        _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.operator = _cursor.getString(_cursorIndexOfOperator);
        _item.predict_index = _cursor.getString(_cursorIndexOfPredictIndex);
        _item.operator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item.his_operations = _cursor.getString(_cursorIndexOfHisOperations);
        if (_cursor.isNull(_cursorIndexOfATop1Score)) {
          _item.a_top1_score = null;
        } else {
          _item.a_top1_score = _cursor.getDouble(_cursorIndexOfATop1Score);
        }
        if (_cursor.isNull(_cursorIndexOfAutoPrintScore)) {
          _item.auto_print_score = null;
        } else {
          _item.auto_print_score = _cursor.getDouble(_cursorIndexOfAutoPrintScore);
        }
        _item.is_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item.model = _cursor.getInt(_cursorIndexOfModel);
        _item.sku_name = _cursor.getString(_cursorIndexOfSkuName);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.price_unit = _cursor.getInt(_cursorIndexOfPriceUnit);
        _item.sale_price = _cursor.getInt(_cursorIndexOfSalePrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.sale_weight = _cursor.getInt(_cursorIndexOfSaleWeight);
        _item.bar_code = _cursor.getString(_cursorIndexOfBarCode);
        _item.scale_no = _cursor.getString(_cursorIndexOfScaleNo);
        _item.edge_version = _cursor.getString(_cursorIndexOfEdgeVersion);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.company_id = _cursor.getString(_cursorIndexOfCompanyId);
        _item.mapValue = _cursor.getString(_cursorIndexOfMapValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to 100 rows that have a yoyo_code, a non-empty sku_code and an is_sync other than 1
  // (NULL included). Upload state is not checked here.
  @Override
  public List<LogMatchInfo> getLearnLogInfo() {
    final String _sql = "select * from LogMatchInfo where yoyo_code is not null and sku_code is not null and sku_code is not '' and  is_sync is not 1 limit 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageMd5 = _cursor.getColumnIndexOrThrow("image_md5");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfYoyoCode = _cursor.getColumnIndexOrThrow("yoyo_code");
      final int _cursorIndexOfSkuCode = _cursor.getColumnIndexOrThrow("sku_code");
      final int _cursorIndexOfAiVersion = _cursor.getColumnIndexOrThrow("ai_version");
      final int _cursorIndexOfMd5s = _cursor.getColumnIndexOrThrow("md5s");
      final int _cursorIndexOfOutputX = _cursor.getColumnIndexOrThrow("outputX");
      final int _cursorIndexOfPredict = _cursor.getColumnIndexOrThrow("predict");
      final int _cursorIndexOfPredictAll = _cursor.getColumnIndexOrThrow("predict_all");
      final int _cursorIndexOfIsAutoPrint = _cursor.getColumnIndexOrThrow("is_auto_print");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("is_upload");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfChooseResultType = _cursor.getColumnIndexOrThrow("choose_result_type");
      final int _cursorIndexOfSelectedAt = _cursor.getColumnIndexOrThrow("selected_at");
      final int _cursorIndexOfMatchedAt = _cursor.getColumnIndexOrThrow("matched_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfShopCode = _cursor.getColumnIndexOrThrow("shop_code");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfPredictIndex = _cursor.getColumnIndexOrThrow("predict_index");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("operator_id");
      final int _cursorIndexOfHisOperations = _cursor.getColumnIndexOrThrow("his_operations");
      final int _cursorIndexOfATop1Score = _cursor.getColumnIndexOrThrow("a_top1_score");
      final int _cursorIndexOfAutoPrintScore = _cursor.getColumnIndexOrThrow("auto_print_score");
      final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfSkuName = _cursor.getColumnIndexOrThrow("sku_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceUnit = _cursor.getColumnIndexOrThrow("price_unit");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSaleWeight = _cursor.getColumnIndexOrThrow("sale_weight");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("bar_code");
      final int _cursorIndexOfScaleNo = _cursor.getColumnIndexOrThrow("scale_no");
      final int _cursorIndexOfEdgeVersion = _cursor.getColumnIndexOrThrow("edge_version");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfMapValue = _cursor.getColumnIndexOrThrow("sku_id");
      final List<LogMatchInfo> _result = new ArrayList<LogMatchInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogMatchInfo _item;
        _item = new LogMatchInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.image_md5 = _cursor.getString(_cursorIndexOfImageMd5);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        // Never null in this result, because the WHERE clause requires a yoyo_code.
        _item.yoyo_code = _cursor.getString(_cursorIndexOfYoyoCode);
        _item.sku_code = _cursor.getString(_cursorIndexOfSkuCode);
        _item.ai_version = _cursor.getString(_cursorIndexOfAiVersion);
        _item.md5s = _cursor.getString(_cursorIndexOfMd5s);
        _item.output = _cursor.getString(_cursorIndexOfOutputX);
        _item.predict = _cursor.getString(_cursorIndexOfPredict);
        _item.predict_all = _cursor.getString(_cursorIndexOfPredictAll);
        _item.is_auto_print = _cursor.getInt(_cursorIndexOfIsAutoPrint);
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item.choose_result_type = _cursor.getInt(_cursorIndexOfChooseResultType);
        _item.selected_at = _cursor.getString(_cursorIndexOfSelectedAt);
        _item.matched_at = _cursor.getString(_cursorIndexOfMatchedAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.shop_code = _cursor.getString(_cursorIndexOfShopCode);
        _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.operator = _cursor.getString(_cursorIndexOfOperator);
        _item.predict_index = _cursor.getString(_cursorIndexOfPredictIndex);
        _item.operator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item.his_operations = _cursor.getString(_cursorIndexOfHisOperations);
        if (_cursor.isNull(_cursorIndexOfATop1Score)) {
          _item.a_top1_score = null;
        } else {
          _item.a_top1_score = _cursor.getDouble(_cursorIndexOfATop1Score);
        }
        if (_cursor.isNull(_cursorIndexOfAutoPrintScore)) {
          _item.auto_print_score = null;
        } else {
          _item.auto_print_score = _cursor.getDouble(_cursorIndexOfAutoPrintScore);
        }
        _item.is_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item.model = _cursor.getInt(_cursorIndexOfModel);
        _item.sku_name = _cursor.getString(_cursorIndexOfSkuName);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.price_unit = _cursor.getInt(_cursorIndexOfPriceUnit);
        _item.sale_price = _cursor.getInt(_cursorIndexOfSalePrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.sale_weight = _cursor.getInt(_cursorIndexOfSaleWeight);
        _item.bar_code = _cursor.getString(_cursorIndexOfBarCode);
        _item.scale_no = _cursor.getString(_cursorIndexOfScaleNo);
        _item.edge_version = _cursor.getString(_cursorIndexOfEdgeVersion);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.company_id = _cursor.getString(_cursorIndexOfCompanyId);
        _item.mapValue = _cursor.getString(_cursorIndexOfMapValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most limit rows that have a non-empty image_md5 and an is_upload other than -2 or
  // 1. This is the complement of getLogInfo's is_upload test. A NULL is_upload is included because
  // IS NOT treats NULL as a value.
  @Override
  public List<LogMatchInfo> getNeedUploadImageInfo(final int limit) {
    final String _sql = "select * from LogMatchInfo where is_upload is not -2 and is_upload is not 1 and image_md5 is not '' and image_md5 is not null limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit binds as an integer. SQLite treats a negative LIMIT as no limit, so -1 returns
    // every matching row, while 0 returns none.
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageMd5 = _cursor.getColumnIndexOrThrow("image_md5");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfYoyoCode = _cursor.getColumnIndexOrThrow("yoyo_code");
      final int _cursorIndexOfSkuCode = _cursor.getColumnIndexOrThrow("sku_code");
      final int _cursorIndexOfAiVersion = _cursor.getColumnIndexOrThrow("ai_version");
      final int _cursorIndexOfMd5s = _cursor.getColumnIndexOrThrow("md5s");
      final int _cursorIndexOfOutputX = _cursor.getColumnIndexOrThrow("outputX");
      final int _cursorIndexOfPredict = _cursor.getColumnIndexOrThrow("predict");
      final int _cursorIndexOfPredictAll = _cursor.getColumnIndexOrThrow("predict_all");
      final int _cursorIndexOfIsAutoPrint = _cursor.getColumnIndexOrThrow("is_auto_print");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("is_upload");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfChooseResultType = _cursor.getColumnIndexOrThrow("choose_result_type");
      final int _cursorIndexOfSelectedAt = _cursor.getColumnIndexOrThrow("selected_at");
      final int _cursorIndexOfMatchedAt = _cursor.getColumnIndexOrThrow("matched_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfShopCode = _cursor.getColumnIndexOrThrow("shop_code");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfPredictIndex = _cursor.getColumnIndexOrThrow("predict_index");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("operator_id");
      final int _cursorIndexOfHisOperations = _cursor.getColumnIndexOrThrow("his_operations");
      final int _cursorIndexOfATop1Score = _cursor.getColumnIndexOrThrow("a_top1_score");
      final int _cursorIndexOfAutoPrintScore = _cursor.getColumnIndexOrThrow("auto_print_score");
      final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfSkuName = _cursor.getColumnIndexOrThrow("sku_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceUnit = _cursor.getColumnIndexOrThrow("price_unit");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSaleWeight = _cursor.getColumnIndexOrThrow("sale_weight");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("bar_code");
      final int _cursorIndexOfScaleNo = _cursor.getColumnIndexOrThrow("scale_no");
      final int _cursorIndexOfEdgeVersion = _cursor.getColumnIndexOrThrow("edge_version");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfMapValue = _cursor.getColumnIndexOrThrow("sku_id");
      final List<LogMatchInfo> _result = new ArrayList<LogMatchInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogMatchInfo _item;
        _item = new LogMatchInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Never null or empty here, because the WHERE clause excludes both.
        _item.image_md5 = _cursor.getString(_cursorIndexOfImageMd5);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.yoyo_code = _cursor.getString(_cursorIndexOfYoyoCode);
        _item.sku_code = _cursor.getString(_cursorIndexOfSkuCode);
        _item.ai_version = _cursor.getString(_cursorIndexOfAiVersion);
        _item.md5s = _cursor.getString(_cursorIndexOfMd5s);
        _item.output = _cursor.getString(_cursorIndexOfOutputX);
        _item.predict = _cursor.getString(_cursorIndexOfPredict);
        _item.predict_all = _cursor.getString(_cursorIndexOfPredictAll);
        _item.is_auto_print = _cursor.getInt(_cursorIndexOfIsAutoPrint);
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item.choose_result_type = _cursor.getInt(_cursorIndexOfChooseResultType);
        _item.selected_at = _cursor.getString(_cursorIndexOfSelectedAt);
        _item.matched_at = _cursor.getString(_cursorIndexOfMatchedAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.shop_code = _cursor.getString(_cursorIndexOfShopCode);
        _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.operator = _cursor.getString(_cursorIndexOfOperator);
        _item.predict_index = _cursor.getString(_cursorIndexOfPredictIndex);
        _item.operator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item.his_operations = _cursor.getString(_cursorIndexOfHisOperations);
        if (_cursor.isNull(_cursorIndexOfATop1Score)) {
          _item.a_top1_score = null;
        } else {
          _item.a_top1_score = _cursor.getDouble(_cursorIndexOfATop1Score);
        }
        if (_cursor.isNull(_cursorIndexOfAutoPrintScore)) {
          _item.auto_print_score = null;
        } else {
          _item.auto_print_score = _cursor.getDouble(_cursorIndexOfAutoPrintScore);
        }
        _item.is_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item.model = _cursor.getInt(_cursorIndexOfModel);
        _item.sku_name = _cursor.getString(_cursorIndexOfSkuName);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.price_unit = _cursor.getInt(_cursorIndexOfPriceUnit);
        _item.sale_price = _cursor.getInt(_cursorIndexOfSalePrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.sale_weight = _cursor.getInt(_cursorIndexOfSaleWeight);
        _item.bar_code = _cursor.getString(_cursorIndexOfBarCode);
        _item.scale_no = _cursor.getString(_cursorIndexOfScaleNo);
        _item.edge_version = _cursor.getString(_cursorIndexOfEdgeVersion);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.company_id = _cursor.getString(_cursorIndexOfCompanyId);
        _item.mapValue = _cursor.getString(_cursorIndexOfMapValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose image_md5 is in the given set. The IN list is built at call time
  // because its length depends on the set.
  @Override
  public List<LogMatchInfo> getNeedClearImageInfo(final Set<String> image_md5s) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from LogMatchInfo where image_md5 in (");
    final int _inputSize = image_md5s.size();
    // Appends one ? per element, joined by commas; for example, a set of 3 gives in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count equals the set size because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds elements in the set's iteration order, which does not affect an IN test. A null
    // element binds NULL and matches no row.
    for (String _item : image_md5s) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs the SQL just built, so each distinct set size produces its own statement text.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageMd5 = _cursor.getColumnIndexOrThrow("image_md5");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfYoyoCode = _cursor.getColumnIndexOrThrow("yoyo_code");
      final int _cursorIndexOfSkuCode = _cursor.getColumnIndexOrThrow("sku_code");
      final int _cursorIndexOfAiVersion = _cursor.getColumnIndexOrThrow("ai_version");
      final int _cursorIndexOfMd5s = _cursor.getColumnIndexOrThrow("md5s");
      final int _cursorIndexOfOutputX = _cursor.getColumnIndexOrThrow("outputX");
      final int _cursorIndexOfPredict = _cursor.getColumnIndexOrThrow("predict");
      final int _cursorIndexOfPredictAll = _cursor.getColumnIndexOrThrow("predict_all");
      final int _cursorIndexOfIsAutoPrint = _cursor.getColumnIndexOrThrow("is_auto_print");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("is_upload");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfChooseResultType = _cursor.getColumnIndexOrThrow("choose_result_type");
      final int _cursorIndexOfSelectedAt = _cursor.getColumnIndexOrThrow("selected_at");
      final int _cursorIndexOfMatchedAt = _cursor.getColumnIndexOrThrow("matched_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfShopCode = _cursor.getColumnIndexOrThrow("shop_code");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfPredictIndex = _cursor.getColumnIndexOrThrow("predict_index");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("operator_id");
      final int _cursorIndexOfHisOperations = _cursor.getColumnIndexOrThrow("his_operations");
      final int _cursorIndexOfATop1Score = _cursor.getColumnIndexOrThrow("a_top1_score");
      final int _cursorIndexOfAutoPrintScore = _cursor.getColumnIndexOrThrow("auto_print_score");
      final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfSkuName = _cursor.getColumnIndexOrThrow("sku_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceUnit = _cursor.getColumnIndexOrThrow("price_unit");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSaleWeight = _cursor.getColumnIndexOrThrow("sale_weight");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("bar_code");
      final int _cursorIndexOfScaleNo = _cursor.getColumnIndexOrThrow("scale_no");
      final int _cursorIndexOfEdgeVersion = _cursor.getColumnIndexOrThrow("edge_version");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfMapValue = _cursor.getColumnIndexOrThrow("sku_id");
      final List<LogMatchInfo> _result = new ArrayList<LogMatchInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogMatchInfo _item_1;
        _item_1 = new LogMatchInfo();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        // Each returned image_md5 equals one of the non-null members of the requested set.
        _item_1.image_md5 = _cursor.getString(_cursorIndexOfImageMd5);
        _item_1.filename = _cursor.getString(_cursorIndexOfFilename);
        _item_1.yoyo_code = _cursor.getString(_cursorIndexOfYoyoCode);
        _item_1.sku_code = _cursor.getString(_cursorIndexOfSkuCode);
        _item_1.ai_version = _cursor.getString(_cursorIndexOfAiVersion);
        _item_1.md5s = _cursor.getString(_cursorIndexOfMd5s);
        _item_1.output = _cursor.getString(_cursorIndexOfOutputX);
        _item_1.predict = _cursor.getString(_cursorIndexOfPredict);
        _item_1.predict_all = _cursor.getString(_cursorIndexOfPredictAll);
        _item_1.is_auto_print = _cursor.getInt(_cursorIndexOfIsAutoPrint);
        _item_1.weight = _cursor.getInt(_cursorIndexOfWeight);
        _item_1.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item_1.is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item_1.choose_result_type = _cursor.getInt(_cursorIndexOfChooseResultType);
        _item_1.selected_at = _cursor.getString(_cursorIndexOfSelectedAt);
        _item_1.matched_at = _cursor.getString(_cursorIndexOfMatchedAt);
        _item_1.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item_1.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item_1.shop_code = _cursor.getString(_cursorIndexOfShopCode);
        _item_1.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item_1.operator = _cursor.getString(_cursorIndexOfOperator);
        _item_1.predict_index = _cursor.getString(_cursorIndexOfPredictIndex);
        _item_1.operator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item_1.his_operations = _cursor.getString(_cursorIndexOfHisOperations);
        if (_cursor.isNull(_cursorIndexOfATop1Score)) {
          _item_1.a_top1_score = null;
        } else {
          _item_1.a_top1_score = _cursor.getDouble(_cursorIndexOfATop1Score);
        }
        if (_cursor.isNull(_cursorIndexOfAutoPrintScore)) {
          _item_1.auto_print_score = null;
        } else {
          _item_1.auto_print_score = _cursor.getDouble(_cursorIndexOfAutoPrintScore);
        }
        _item_1.is_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item_1.model = _cursor.getInt(_cursorIndexOfModel);
        _item_1.sku_name = _cursor.getString(_cursorIndexOfSkuName);
        _item_1.price = _cursor.getInt(_cursorIndexOfPrice);
        _item_1.price_unit = _cursor.getInt(_cursorIndexOfPriceUnit);
        _item_1.sale_price = _cursor.getInt(_cursorIndexOfSalePrice);
        _item_1.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item_1.sale_weight = _cursor.getInt(_cursorIndexOfSaleWeight);
        _item_1.bar_code = _cursor.getString(_cursorIndexOfBarCode);
        _item_1.scale_no = _cursor.getString(_cursorIndexOfScaleNo);
        _item_1.edge_version = _cursor.getString(_cursorIndexOfEdgeVersion);
        _item_1.duration = _cursor.getString(_cursorIndexOfDuration);
        _item_1.company_id = _cursor.getString(_cursorIndexOfCompanyId);
        _item_1.mapValue = _cursor.getString(_cursorIndexOfMapValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns created_at of the row at position offset among rows with both is_upload and is_sync
  // equal to 1, or null when offset reaches past the last such row. For example, offset 0 gives
  // the first such row and offset 5 the sixth. With no ORDER BY, position follows the order SQLite
  // returns rows in.
  @Override
  public String getUploadFinishImage(final int offset) {
    final String _sql = "select created_at from LogMatchInfo where is_upload is 1 and is_sync is 1 limit 1 offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same offset lookup as getUploadFinishImage, but over all rows with no flag filter.
  // The result is null when offset is at or past the row count, and also when the selected row's
  // created_at is NULL.
  @Override
  public String getUnUploadImage(final int offset) {
    final String _sql = "select created_at from LogMatchInfo limit 1 offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns image_md5 of up to 100 rows whose is_upload and is_sync both equal 1.
  @Override
  public List<String> getUploadFinishMatchLog() {
    final String _sql = "select image_md5 from LogMatchInfo where is_upload is 1 and is_sync is 1 limit 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list holding at most one entity, the first row SQLite yields, or an empty list when
  // the table is empty.
  @Override
  public List<LogMatchInfo> getUploadMatchLogs() {
    final String _sql = "select * from LogMatchInfo limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageMd5 = _cursor.getColumnIndexOrThrow("image_md5");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfYoyoCode = _cursor.getColumnIndexOrThrow("yoyo_code");
      final int _cursorIndexOfSkuCode = _cursor.getColumnIndexOrThrow("sku_code");
      final int _cursorIndexOfAiVersion = _cursor.getColumnIndexOrThrow("ai_version");
      final int _cursorIndexOfMd5s = _cursor.getColumnIndexOrThrow("md5s");
      final int _cursorIndexOfOutputX = _cursor.getColumnIndexOrThrow("outputX");
      final int _cursorIndexOfPredict = _cursor.getColumnIndexOrThrow("predict");
      final int _cursorIndexOfPredictAll = _cursor.getColumnIndexOrThrow("predict_all");
      final int _cursorIndexOfIsAutoPrint = _cursor.getColumnIndexOrThrow("is_auto_print");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("is_upload");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfChooseResultType = _cursor.getColumnIndexOrThrow("choose_result_type");
      final int _cursorIndexOfSelectedAt = _cursor.getColumnIndexOrThrow("selected_at");
      final int _cursorIndexOfMatchedAt = _cursor.getColumnIndexOrThrow("matched_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfShopCode = _cursor.getColumnIndexOrThrow("shop_code");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfPredictIndex = _cursor.getColumnIndexOrThrow("predict_index");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("operator_id");
      final int _cursorIndexOfHisOperations = _cursor.getColumnIndexOrThrow("his_operations");
      final int _cursorIndexOfATop1Score = _cursor.getColumnIndexOrThrow("a_top1_score");
      final int _cursorIndexOfAutoPrintScore = _cursor.getColumnIndexOrThrow("auto_print_score");
      final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfSkuName = _cursor.getColumnIndexOrThrow("sku_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceUnit = _cursor.getColumnIndexOrThrow("price_unit");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSaleWeight = _cursor.getColumnIndexOrThrow("sale_weight");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("bar_code");
      final int _cursorIndexOfScaleNo = _cursor.getColumnIndexOrThrow("scale_no");
      final int _cursorIndexOfEdgeVersion = _cursor.getColumnIndexOrThrow("edge_version");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfMapValue = _cursor.getColumnIndexOrThrow("sku_id");
      final List<LogMatchInfo> _result = new ArrayList<LogMatchInfo>(_cursor.getCount());
      // Because of limit 1, this loop runs once or not at all.
      while(_cursor.moveToNext()) {
        final LogMatchInfo _item;
        _item = new LogMatchInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.image_md5 = _cursor.getString(_cursorIndexOfImageMd5);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.yoyo_code = _cursor.getString(_cursorIndexOfYoyoCode);
        _item.sku_code = _cursor.getString(_cursorIndexOfSkuCode);
        _item.ai_version = _cursor.getString(_cursorIndexOfAiVersion);
        _item.md5s = _cursor.getString(_cursorIndexOfMd5s);
        _item.output = _cursor.getString(_cursorIndexOfOutputX);
        _item.predict = _cursor.getString(_cursorIndexOfPredict);
        _item.predict_all = _cursor.getString(_cursorIndexOfPredictAll);
        _item.is_auto_print = _cursor.getInt(_cursorIndexOfIsAutoPrint);
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item.choose_result_type = _cursor.getInt(_cursorIndexOfChooseResultType);
        _item.selected_at = _cursor.getString(_cursorIndexOfSelectedAt);
        _item.matched_at = _cursor.getString(_cursorIndexOfMatchedAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.shop_code = _cursor.getString(_cursorIndexOfShopCode);
        _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.operator = _cursor.getString(_cursorIndexOfOperator);
        _item.predict_index = _cursor.getString(_cursorIndexOfPredictIndex);
        _item.operator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item.his_operations = _cursor.getString(_cursorIndexOfHisOperations);
        if (_cursor.isNull(_cursorIndexOfATop1Score)) {
          _item.a_top1_score = null;
        } else {
          _item.a_top1_score = _cursor.getDouble(_cursorIndexOfATop1Score);
        }
        if (_cursor.isNull(_cursorIndexOfAutoPrintScore)) {
          _item.auto_print_score = null;
        } else {
          _item.auto_print_score = _cursor.getDouble(_cursorIndexOfAutoPrintScore);
        }
        _item.is_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item.model = _cursor.getInt(_cursorIndexOfModel);
        _item.sku_name = _cursor.getString(_cursorIndexOfSkuName);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.price_unit = _cursor.getInt(_cursorIndexOfPriceUnit);
        _item.sale_price = _cursor.getInt(_cursorIndexOfSalePrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.sale_weight = _cursor.getInt(_cursorIndexOfSaleWeight);
        _item.bar_code = _cursor.getString(_cursorIndexOfBarCode);
        _item.scale_no = _cursor.getString(_cursorIndexOfScaleNo);
        _item.edge_version = _cursor.getString(_cursorIndexOfEdgeVersion);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.company_id = _cursor.getString(_cursorIndexOfCompanyId);
        _item.mapValue = _cursor.getString(_cursorIndexOfMapValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose created_at sorts before the bound text. Rows with a NULL created_at are
  // never counted, and a null argument gives 0.
  @Override
  public int getAllCountItem(final String created_at) {
    final String _sql = "select Count(*) from LogMatchInfo where  created_at <?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (created_at == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, created_at);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every row. Given one bound value, getAllCountItem and getCountLogsItem split the rows
  // with a non-NULL created_at between them. For example, 30 older plus 70 newer make up the 100
  // counted here when no created_at is NULL.
  @Override
  public int getLogCounts() {
    final String _sql = "select Count(*) from LogMatchInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose created_at is at or after the bound text, which is the complement of
  // getAllCountItem's < test for non-NULL values.
  @Override
  public int getCountLogsItem(final String created_at) {
    final String _sql = "select Count(*) from LogMatchInfo where  created_at >=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (created_at == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, created_at);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns image_md5 of at most limit rows that have both flags equal to 1 and were created
  // before the bound value. Rows still pending either flag are never listed.
  @Override
  public List<String> getDeleteMatchLog(final String created_at, final int limit) {
    final String _sql = "select image_md5 from LogMatchInfo  where is_upload is 1 and is_sync is 1 and  created_at <? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (created_at == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, created_at);
    }
    _argIndex = 2;
    // As with the other limit binds, a negative value lifts the cap and returns every match.
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works like getDeleteMatchLog but ignores both flags, so rows not yet uploaded or synced are
  // returned too.
  @Override
  public List<String> getDeleteMatchLogs(final String created_at, final int limit) {
    final String _sql = "select image_md5 from LogMatchInfo   where  created_at <? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (created_at == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, created_at);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Here limit is bound as the OFFSET, not as a LIMIT. The query returns the id of the single row
  // at that position among rows created before the bound value; for example, 50 skips 50 rows and
  // returns the id of the 51st. When fewer rows exist, the 0 fallback is returned.
  @Override
  public int getDeleteMatchLogId(final String created_at, final int limit) {
    final String _sql = "select id from LogMatchInfo  where  created_at <? limit 1 offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (created_at == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, created_at);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Offset lookup like getDeleteMatchLogId, restricted to rows with both is_upload and is_sync
  // equal to 1. It returns 0 when no such row sits at that position.
  @Override
  public int getDeleteMatchedLogId(final String created_at, final int limit) {
    final String _sql = "select id from LogMatchInfo  where is_upload is 1 and is_sync is 1 and  created_at <? limit 1 offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (created_at == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, created_at);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row that has a non-empty sku_code and a choose_result_type other than 8, with no
  // limit and no ordering. A NULL choose_result_type is excluded too, because != yields NULL.
  @Override
  public List<LogMatchInfo> getLearnLogInfoV2() {
    final String _sql = "select * from LogMatchInfo where sku_code is not null and sku_code is not '' and choose_result_type != 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageMd5 = _cursor.getColumnIndexOrThrow("image_md5");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfYoyoCode = _cursor.getColumnIndexOrThrow("yoyo_code");
      final int _cursorIndexOfSkuCode = _cursor.getColumnIndexOrThrow("sku_code");
      final int _cursorIndexOfAiVersion = _cursor.getColumnIndexOrThrow("ai_version");
      final int _cursorIndexOfMd5s = _cursor.getColumnIndexOrThrow("md5s");
      final int _cursorIndexOfOutputX = _cursor.getColumnIndexOrThrow("outputX");
      final int _cursorIndexOfPredict = _cursor.getColumnIndexOrThrow("predict");
      final int _cursorIndexOfPredictAll = _cursor.getColumnIndexOrThrow("predict_all");
      final int _cursorIndexOfIsAutoPrint = _cursor.getColumnIndexOrThrow("is_auto_print");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("is_upload");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfChooseResultType = _cursor.getColumnIndexOrThrow("choose_result_type");
      final int _cursorIndexOfSelectedAt = _cursor.getColumnIndexOrThrow("selected_at");
      final int _cursorIndexOfMatchedAt = _cursor.getColumnIndexOrThrow("matched_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfShopCode = _cursor.getColumnIndexOrThrow("shop_code");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfPredictIndex = _cursor.getColumnIndexOrThrow("predict_index");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("operator_id");
      final int _cursorIndexOfHisOperations = _cursor.getColumnIndexOrThrow("his_operations");
      final int _cursorIndexOfATop1Score = _cursor.getColumnIndexOrThrow("a_top1_score");
      final int _cursorIndexOfAutoPrintScore = _cursor.getColumnIndexOrThrow("auto_print_score");
      final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfSkuName = _cursor.getColumnIndexOrThrow("sku_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceUnit = _cursor.getColumnIndexOrThrow("price_unit");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSaleWeight = _cursor.getColumnIndexOrThrow("sale_weight");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("bar_code");
      final int _cursorIndexOfScaleNo = _cursor.getColumnIndexOrThrow("scale_no");
      final int _cursorIndexOfEdgeVersion = _cursor.getColumnIndexOrThrow("edge_version");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfMapValue = _cursor.getColumnIndexOrThrow("sku_id");
      final List<LogMatchInfo> _result = new ArrayList<LogMatchInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogMatchInfo _item;
        _item = new LogMatchInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.image_md5 = _cursor.getString(_cursorIndexOfImageMd5);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.yoyo_code = _cursor.getString(_cursorIndexOfYoyoCode);
        _item.sku_code = _cursor.getString(_cursorIndexOfSkuCode);
        _item.ai_version = _cursor.getString(_cursorIndexOfAiVersion);
        _item.md5s = _cursor.getString(_cursorIndexOfMd5s);
        _item.output = _cursor.getString(_cursorIndexOfOutputX);
        _item.predict = _cursor.getString(_cursorIndexOfPredict);
        _item.predict_all = _cursor.getString(_cursorIndexOfPredictAll);
        _item.is_auto_print = _cursor.getInt(_cursorIndexOfIsAutoPrint);
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        // Never 8 in this result set, because the WHERE clause filters that value out.
        _item.choose_result_type = _cursor.getInt(_cursorIndexOfChooseResultType);
        _item.selected_at = _cursor.getString(_cursorIndexOfSelectedAt);
        _item.matched_at = _cursor.getString(_cursorIndexOfMatchedAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.shop_code = _cursor.getString(_cursorIndexOfShopCode);
        _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.operator = _cursor.getString(_cursorIndexOfOperator);
        _item.predict_index = _cursor.getString(_cursorIndexOfPredictIndex);
        _item.operator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item.his_operations = _cursor.getString(_cursorIndexOfHisOperations);
        if (_cursor.isNull(_cursorIndexOfATop1Score)) {
          _item.a_top1_score = null;
        } else {
          _item.a_top1_score = _cursor.getDouble(_cursorIndexOfATop1Score);
        }
        if (_cursor.isNull(_cursorIndexOfAutoPrintScore)) {
          _item.auto_print_score = null;
        } else {
          _item.auto_print_score = _cursor.getDouble(_cursorIndexOfAutoPrintScore);
        }
        _item.is_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item.model = _cursor.getInt(_cursorIndexOfModel);
        _item.sku_name = _cursor.getString(_cursorIndexOfSkuName);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.price_unit = _cursor.getInt(_cursorIndexOfPriceUnit);
        _item.sale_price = _cursor.getInt(_cursorIndexOfSalePrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.sale_weight = _cursor.getInt(_cursorIndexOfSaleWeight);
        _item.bar_code = _cursor.getString(_cursorIndexOfBarCode);
        _item.scale_no = _cursor.getString(_cursorIndexOfScaleNo);
        _item.edge_version = _cursor.getString(_cursorIndexOfEdgeVersion);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.company_id = _cursor.getString(_cursorIndexOfCompanyId);
        _item.mapValue = _cursor.getString(_cursorIndexOfMapValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same filter as getLearnLogInfoV2, but sorts by updated_at descending as text.
  // Newest-first holds only when all values share one format, and rows with a NULL updated_at sort
  // last.
  @Override
  public List<LogMatchInfo> getLearnLogInfoV3() {
    // No limit applies, so the whole filtered table is sorted and loaded.
    final String _sql = "select * from LogMatchInfo where sku_code is not null and sku_code is not '' and choose_result_type != 8 order by updated_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageMd5 = _cursor.getColumnIndexOrThrow("image_md5");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfYoyoCode = _cursor.getColumnIndexOrThrow("yoyo_code");
      final int _cursorIndexOfSkuCode = _cursor.getColumnIndexOrThrow("sku_code");
      final int _cursorIndexOfAiVersion = _cursor.getColumnIndexOrThrow("ai_version");
      final int _cursorIndexOfMd5s = _cursor.getColumnIndexOrThrow("md5s");
      final int _cursorIndexOfOutputX = _cursor.getColumnIndexOrThrow("outputX");
      final int _cursorIndexOfPredict = _cursor.getColumnIndexOrThrow("predict");
      final int _cursorIndexOfPredictAll = _cursor.getColumnIndexOrThrow("predict_all");
      final int _cursorIndexOfIsAutoPrint = _cursor.getColumnIndexOrThrow("is_auto_print");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("is_upload");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfChooseResultType = _cursor.getColumnIndexOrThrow("choose_result_type");
      final int _cursorIndexOfSelectedAt = _cursor.getColumnIndexOrThrow("selected_at");
      final int _cursorIndexOfMatchedAt = _cursor.getColumnIndexOrThrow("matched_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfShopCode = _cursor.getColumnIndexOrThrow("shop_code");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfPredictIndex = _cursor.getColumnIndexOrThrow("predict_index");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("operator_id");
      final int _cursorIndexOfHisOperations = _cursor.getColumnIndexOrThrow("his_operations");
      final int _cursorIndexOfATop1Score = _cursor.getColumnIndexOrThrow("a_top1_score");
      final int _cursorIndexOfAutoPrintScore = _cursor.getColumnIndexOrThrow("auto_print_score");
      final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfSkuName = _cursor.getColumnIndexOrThrow("sku_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceUnit = _cursor.getColumnIndexOrThrow("price_unit");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSaleWeight = _cursor.getColumnIndexOrThrow("sale_weight");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("bar_code");
      final int _cursorIndexOfScaleNo = _cursor.getColumnIndexOrThrow("scale_no");
      final int _cursorIndexOfEdgeVersion = _cursor.getColumnIndexOrThrow("edge_version");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfMapValue = _cursor.getColumnIndexOrThrow("sku_id");
      final List<LogMatchInfo> _result = new ArrayList<LogMatchInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogMatchInfo _item;
        _item = new LogMatchInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.image_md5 = _cursor.getString(_cursorIndexOfImageMd5);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.yoyo_code = _cursor.getString(_cursorIndexOfYoyoCode);
        _item.sku_code = _cursor.getString(_cursorIndexOfSkuCode);
        _item.ai_version = _cursor.getString(_cursorIndexOfAiVersion);
        _item.md5s = _cursor.getString(_cursorIndexOfMd5s);
        _item.output = _cursor.getString(_cursorIndexOfOutputX);
        _item.predict = _cursor.getString(_cursorIndexOfPredict);
        _item.predict_all = _cursor.getString(_cursorIndexOfPredictAll);
        _item.is_auto_print = _cursor.getInt(_cursorIndexOfIsAutoPrint);
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item.choose_result_type = _cursor.getInt(_cursorIndexOfChooseResultType);
        _item.selected_at = _cursor.getString(_cursorIndexOfSelectedAt);
        _item.matched_at = _cursor.getString(_cursorIndexOfMatchedAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.shop_code = _cursor.getString(_cursorIndexOfShopCode);
        _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.operator = _cursor.getString(_cursorIndexOfOperator);
        _item.predict_index = _cursor.getString(_cursorIndexOfPredictIndex);
        _item.operator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item.his_operations = _cursor.getString(_cursorIndexOfHisOperations);
        if (_cursor.isNull(_cursorIndexOfATop1Score)) {
          _item.a_top1_score = null;
        } else {
          _item.a_top1_score = _cursor.getDouble(_cursorIndexOfATop1Score);
        }
        if (_cursor.isNull(_cursorIndexOfAutoPrintScore)) {
          _item.auto_print_score = null;
        } else {
          _item.auto_print_score = _cursor.getDouble(_cursorIndexOfAutoPrintScore);
        }
        _item.is_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item.model = _cursor.getInt(_cursorIndexOfModel);
        _item.sku_name = _cursor.getString(_cursorIndexOfSkuName);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.price_unit = _cursor.getInt(_cursorIndexOfPriceUnit);
        _item.sale_price = _cursor.getInt(_cursorIndexOfSalePrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.sale_weight = _cursor.getInt(_cursorIndexOfSaleWeight);
        _item.bar_code = _cursor.getString(_cursorIndexOfBarCode);
        _item.scale_no = _cursor.getString(_cursorIndexOfScaleNo);
        _item.edge_version = _cursor.getString(_cursorIndexOfEdgeVersion);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.company_id = _cursor.getString(_cursorIndexOfCompanyId);
        _item.mapValue = _cursor.getString(_cursorIndexOfMapValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose image_md5 equals md5, as a list; the list is empty when none match or
  // when md5 is null.
  @Override
  public List<LogMatchInfo> getLogMatchInfo(final String md5) {
    final String _sql = "select * from LogMatchInfo where image_md5 =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, md5);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageMd5 = _cursor.getColumnIndexOrThrow("image_md5");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfYoyoCode = _cursor.getColumnIndexOrThrow("yoyo_code");
      final int _cursorIndexOfSkuCode = _cursor.getColumnIndexOrThrow("sku_code");
      final int _cursorIndexOfAiVersion = _cursor.getColumnIndexOrThrow("ai_version");
      final int _cursorIndexOfMd5s = _cursor.getColumnIndexOrThrow("md5s");
      final int _cursorIndexOfOutputX = _cursor.getColumnIndexOrThrow("outputX");
      final int _cursorIndexOfPredict = _cursor.getColumnIndexOrThrow("predict");
      final int _cursorIndexOfPredictAll = _cursor.getColumnIndexOrThrow("predict_all");
      final int _cursorIndexOfIsAutoPrint = _cursor.getColumnIndexOrThrow("is_auto_print");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("is_upload");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfChooseResultType = _cursor.getColumnIndexOrThrow("choose_result_type");
      final int _cursorIndexOfSelectedAt = _cursor.getColumnIndexOrThrow("selected_at");
      final int _cursorIndexOfMatchedAt = _cursor.getColumnIndexOrThrow("matched_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfShopCode = _cursor.getColumnIndexOrThrow("shop_code");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfPredictIndex = _cursor.getColumnIndexOrThrow("predict_index");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("operator_id");
      final int _cursorIndexOfHisOperations = _cursor.getColumnIndexOrThrow("his_operations");
      final int _cursorIndexOfATop1Score = _cursor.getColumnIndexOrThrow("a_top1_score");
      final int _cursorIndexOfAutoPrintScore = _cursor.getColumnIndexOrThrow("auto_print_score");
      final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfSkuName = _cursor.getColumnIndexOrThrow("sku_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceUnit = _cursor.getColumnIndexOrThrow("price_unit");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSaleWeight = _cursor.getColumnIndexOrThrow("sale_weight");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("bar_code");
      final int _cursorIndexOfScaleNo = _cursor.getColumnIndexOrThrow("scale_no");
      final int _cursorIndexOfEdgeVersion = _cursor.getColumnIndexOrThrow("edge_version");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfMapValue = _cursor.getColumnIndexOrThrow("sku_id");
      final List<LogMatchInfo> _result = new ArrayList<LogMatchInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogMatchInfo _item;
        _item = new LogMatchInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Equal to the md5 argument for every entity in this result.
        _item.image_md5 = _cursor.getString(_cursorIndexOfImageMd5);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.yoyo_code = _cursor.getString(_cursorIndexOfYoyoCode);
        _item.sku_code = _cursor.getString(_cursorIndexOfSkuCode);
        _item.ai_version = _cursor.getString(_cursorIndexOfAiVersion);
        _item.md5s = _cursor.getString(_cursorIndexOfMd5s);
        _item.output = _cursor.getString(_cursorIndexOfOutputX);
        _item.predict = _cursor.getString(_cursorIndexOfPredict);
        _item.predict_all = _cursor.getString(_cursorIndexOfPredictAll);
        _item.is_auto_print = _cursor.getInt(_cursorIndexOfIsAutoPrint);
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item.choose_result_type = _cursor.getInt(_cursorIndexOfChooseResultType);
        _item.selected_at = _cursor.getString(_cursorIndexOfSelectedAt);
        _item.matched_at = _cursor.getString(_cursorIndexOfMatchedAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.shop_code = _cursor.getString(_cursorIndexOfShopCode);
        _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.operator = _cursor.getString(_cursorIndexOfOperator);
        _item.predict_index = _cursor.getString(_cursorIndexOfPredictIndex);
        _item.operator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item.his_operations = _cursor.getString(_cursorIndexOfHisOperations);
        if (_cursor.isNull(_cursorIndexOfATop1Score)) {
          _item.a_top1_score = null;
        } else {
          _item.a_top1_score = _cursor.getDouble(_cursorIndexOfATop1Score);
        }
        if (_cursor.isNull(_cursorIndexOfAutoPrintScore)) {
          _item.auto_print_score = null;
        } else {
          _item.auto_print_score = _cursor.getDouble(_cursorIndexOfAutoPrintScore);
        }
        _item.is_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item.model = _cursor.getInt(_cursorIndexOfModel);
        _item.sku_name = _cursor.getString(_cursorIndexOfSkuName);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.price_unit = _cursor.getInt(_cursorIndexOfPriceUnit);
        _item.sale_price = _cursor.getInt(_cursorIndexOfSalePrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.sale_weight = _cursor.getInt(_cursorIndexOfSaleWeight);
        _item.bar_code = _cursor.getString(_cursorIndexOfBarCode);
        _item.scale_no = _cursor.getString(_cursorIndexOfScaleNo);
        _item.edge_version = _cursor.getString(_cursorIndexOfEdgeVersion);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.company_id = _cursor.getString(_cursorIndexOfCompanyId);
        _item.mapValue = _cursor.getString(_cursorIndexOfMapValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This overload of getLearnLogInfoV3 takes one sku_code, excludes choose_result_type 8 and
  // returns at most 100 rows. A null sku_code yields an empty list.
  @Override
  public List<LogMatchInfo> getLearnLogInfoV3(final String sku_code) {
    // Ordering is applied before the limit, so the result holds the 100 highest ids for that
    // sku_code, highest first.
    final String _sql = "select * from LogMatchInfo where sku_code =? and choose_result_type != 8 order by id desc limit 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sku_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku_code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageMd5 = _cursor.getColumnIndexOrThrow("image_md5");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfYoyoCode = _cursor.getColumnIndexOrThrow("yoyo_code");
      final int _cursorIndexOfSkuCode = _cursor.getColumnIndexOrThrow("sku_code");
      final int _cursorIndexOfAiVersion = _cursor.getColumnIndexOrThrow("ai_version");
      final int _cursorIndexOfMd5s = _cursor.getColumnIndexOrThrow("md5s");
      final int _cursorIndexOfOutputX = _cursor.getColumnIndexOrThrow("outputX");
      final int _cursorIndexOfPredict = _cursor.getColumnIndexOrThrow("predict");
      final int _cursorIndexOfPredictAll = _cursor.getColumnIndexOrThrow("predict_all");
      final int _cursorIndexOfIsAutoPrint = _cursor.getColumnIndexOrThrow("is_auto_print");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("is_upload");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfChooseResultType = _cursor.getColumnIndexOrThrow("choose_result_type");
      final int _cursorIndexOfSelectedAt = _cursor.getColumnIndexOrThrow("selected_at");
      final int _cursorIndexOfMatchedAt = _cursor.getColumnIndexOrThrow("matched_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfShopCode = _cursor.getColumnIndexOrThrow("shop_code");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfPredictIndex = _cursor.getColumnIndexOrThrow("predict_index");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("operator_id");
      final int _cursorIndexOfHisOperations = _cursor.getColumnIndexOrThrow("his_operations");
      final int _cursorIndexOfATop1Score = _cursor.getColumnIndexOrThrow("a_top1_score");
      final int _cursorIndexOfAutoPrintScore = _cursor.getColumnIndexOrThrow("auto_print_score");
      final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfSkuName = _cursor.getColumnIndexOrThrow("sku_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceUnit = _cursor.getColumnIndexOrThrow("price_unit");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSaleWeight = _cursor.getColumnIndexOrThrow("sale_weight");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("bar_code");
      final int _cursorIndexOfScaleNo = _cursor.getColumnIndexOrThrow("scale_no");
      final int _cursorIndexOfEdgeVersion = _cursor.getColumnIndexOrThrow("edge_version");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
      final int _cursorIndexOfMapValue = _cursor.getColumnIndexOrThrow("sku_id");
      final List<LogMatchInfo> _result = new ArrayList<LogMatchInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogMatchInfo _item;
        _item = new LogMatchInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.image_md5 = _cursor.getString(_cursorIndexOfImageMd5);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.yoyo_code = _cursor.getString(_cursorIndexOfYoyoCode);
        _item.sku_code = _cursor.getString(_cursorIndexOfSkuCode);
        _item.ai_version = _cursor.getString(_cursorIndexOfAiVersion);
        _item.md5s = _cursor.getString(_cursorIndexOfMd5s);
        _item.output = _cursor.getString(_cursorIndexOfOutputX);
        _item.predict = _cursor.getString(_cursorIndexOfPredict);
        _item.predict_all = _cursor.getString(_cursorIndexOfPredictAll);
        _item.is_auto_print = _cursor.getInt(_cursorIndexOfIsAutoPrint);
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item.choose_result_type = _cursor.getInt(_cursorIndexOfChooseResultType);
        _item.selected_at = _cursor.getString(_cursorIndexOfSelectedAt);
        _item.matched_at = _cursor.getString(_cursorIndexOfMatchedAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.shop_code = _cursor.getString(_cursorIndexOfShopCode);
        _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.operator = _cursor.getString(_cursorIndexOfOperator);
        _item.predict_index = _cursor.getString(_cursorIndexOfPredictIndex);
        _item.operator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item.his_operations = _cursor.getString(_cursorIndexOfHisOperations);
        if (_cursor.isNull(_cursorIndexOfATop1Score)) {
          _item.a_top1_score = null;
        } else {
          _item.a_top1_score = _cursor.getDouble(_cursorIndexOfATop1Score);
        }
        if (_cursor.isNull(_cursorIndexOfAutoPrintScore)) {
          _item.auto_print_score = null;
        } else {
          _item.auto_print_score = _cursor.getDouble(_cursorIndexOfAutoPrintScore);
        }
        _item.is_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item.model = _cursor.getInt(_cursorIndexOfModel);
        _item.sku_name = _cursor.getString(_cursorIndexOfSkuName);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.price_unit = _cursor.getInt(_cursorIndexOfPriceUnit);
        _item.sale_price = _cursor.getInt(_cursorIndexOfSalePrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.sale_weight = _cursor.getInt(_cursorIndexOfSaleWeight);
        _item.bar_code = _cursor.getString(_cursorIndexOfBarCode);
        _item.scale_no = _cursor.getString(_cursorIndexOfScaleNo);
        _item.edge_version = _cursor.getString(_cursorIndexOfEdgeVersion);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.company_id = _cursor.getString(_cursorIndexOfCompanyId);
        _item.mapValue = _cursor.getString(_cursorIndexOfMapValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
