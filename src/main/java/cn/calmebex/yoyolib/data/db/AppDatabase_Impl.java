/*
 * Room implementation of AppDatabase: it builds the SQLite open helper with callbacks that create
 * or drop the two tables, tracks changes to both tables for observers, and lazily builds one DAO
 * object of each kind. The identity hash stored at creation is compared with the one given to
 * RoomOpenHelper when the database opens, so the schema strings here and the entity classes must
 * agree.
 */
package cn.calmebex.yoyolib.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.calmebex.yoyolib.data.db.dao.LogMatchInfoDao;
import cn.calmebex.yoyolib.data.db.dao.LogMatchInfoDao_Impl;
import cn.calmebex.yoyolib.data.db.dao.OnlineStateDao;
import cn.calmebex.yoyolib.data.db.dao.OnlineStateDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile LogMatchInfoDao _logMatchInfoDao;

  private volatile OnlineStateDao _onlineStateDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 matches the @Database version; a mismatch with the stored version sends
    // opening through Room's migration handling.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only id autoincrements; every other NOT NULL column must be given a value on insert, and
        // the column names must match the LogMatchInfo entity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogMatchInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_md5` TEXT, `filename` TEXT, `yoyo_code` TEXT, `sku_code` TEXT, `ai_version` TEXT, `md5s` TEXT, `outputX` TEXT, `predict` TEXT, `predict_all` TEXT, `is_auto_print` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `is_upload` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL, `choose_result_type` INTEGER NOT NULL, `selected_at` TEXT, `matched_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `shop_code` TEXT, `device_id` TEXT, `operator` TEXT, `predict_index` TEXT, `operator_id` TEXT, `his_operations` TEXT, `a_top1_score` REAL, `auto_print_score` REAL, `is_lock` INTEGER NOT NULL, `model` INTEGER NOT NULL, `sku_name` TEXT, `price` INTEGER NOT NULL, `price_unit` INTEGER NOT NULL, `sale_price` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `sale_weight` INTEGER NOT NULL, `bar_code` TEXT, `scale_no` TEXT, `edge_version` TEXT, `duration` TEXT, `company_id` TEXT, `sku_id` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OnlineState` (`id` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table stores the schema identity hash so later opens can tell whether
        // the schema changed.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fa1f0c1cef4fc2bcbf631fc1e213949')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only on destructive migration; registered callbacks are told after both tables are
        // gone.
        db.execSQL("DROP TABLE IF EXISTS `LogMatchInfo`");
        db.execSQL("DROP TABLE IF EXISTS `OnlineState`");
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is kept before the tracker is initialised, since invalidation tracking
        // works on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Validation always reports success, so no column-by-column check against the entities
        // happens on open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7fa1f0c1cef4fc2bcbf631fc1e213949", "7fa1f0c1cef4fc2bcbf631fc1e213949");
    // The configured name and factory decide the file; AppDatabase passes scaleOnline.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are watched, so observers of either are notified after writes; there are no
    // shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogMatchInfo", "OnlineState");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LogMatchInfo`");
      _db.execSQL("DELETE FROM `OnlineState`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full checkpoint and VACUUM reclaim the freed space; VACUUM
      // is skipped while an outer transaction is still open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LogMatchInfoDao getLogMatchInfoDao() {
    // Double-checked lazy creation: the volatile field lets the fast path skip the lock, and the
    // second check inside it keeps two threads from building two DAO objects.
    if (_logMatchInfoDao != null) {
      return _logMatchInfoDao;
    } else {
      synchronized(this) {
        if(_logMatchInfoDao == null) {
          _logMatchInfoDao = new LogMatchInfoDao_Impl(this);
        }
        return _logMatchInfoDao;
      }
    }
  }

  @Override
  public OnlineStateDao getOnlineStateDao() {
    if (_onlineStateDao != null) {
      return _onlineStateDao;
    } else {
      synchronized(this) {
        // Same lazy pattern as the log DAO, locking on the database object itself.
        if(_onlineStateDao == null) {
          _onlineStateDao = new OnlineStateDao_Impl(this);
        }
        return _onlineStateDao;
      }
    }
  }
}
