/*
 * Room database implementation holding three tables: GeoComplyTechnicalError, StringResource and
 * PortalLog. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and
 * validates the version 4 schema. getAutoMigrations supplies the step-by-step migrations that
 * bring older files up to that version. After the database opens, the invalidation tracker watches
 * the same three tables, and each DAO accessor builds its DAO once, on first use, then returns
 * that same object. clearAllTables empties every table in one transaction and then compacts the
 * file.
 */
package com.dalneria.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.dalneria.database.dao.GeoComplyTechnicalErrorDao;
import com.dalneria.database.dao.GeoComplyTechnicalErrorDao_Impl;
import com.dalneria.database.dao.PortalLogsDao;
import com.dalneria.database.dao.PortalLogsDao_Impl;
import com.dalneria.database.dao.StringResourceDao;
import com.dalneria.database.dao.StringResourceDao_Impl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO written inside the synchronized block is seen fully built by threads
  // that read it on the unlocked fast path.
  private volatile GeoComplyTechnicalErrorDao _geoComplyTechnicalErrorDao;

  private volatile StringResourceDao _stringResourceDao;

  private volatile PortalLogsDao _portalLogsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 is the schema this delegate creates and validates; a version 1 file reaches it
    // through the 1 to 2, 2 to 3 and 3 to 4 migrations.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Builds the full version 4 schema directly for a new file, so these column lists must
        // match what the three migrations produce step by step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GeoComplyTechnicalError` (`timestamp` INTEGER NOT NULL, `error_code` TEXT NOT NULL, `error_description` TEXT NOT NULL, `cage_player_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StringResource` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StringResource_key` ON `StringResource` (`key`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PortalLog` (`timestamp` INTEGER NOT NULL, `message` TEXT, `type` TEXT NOT NULL, `logId` TEXT NOT NULL, `cageCodeKey` TEXT, `page` TEXT, `nativeView` TEXT, `playerId` TEXT, `sessionId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in the single row with id 42; Room reads it back on open
        // to tell whether the file matches this schema, and OR REPLACE keeps that row single.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c68df4471d082b6a4ad5f67b32f46a9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used when Room discards data instead of migrating; every registered callback is told
        // only after the three tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `GeoComplyTechnicalError`");
        db.execSQL("DROP TABLE IF EXISTS `StringResource`");
        db.execSQL("DROP TABLE IF EXISTS `PortalLog`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs after the tables are first created; when no callbacks were registered, mCallbacks
        // is null and nothing happens.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker set up before callbacks run, so
        // a callback that queries or observes tables finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migration SQL alters tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrations here; the 2 to 3 migration runs its own callback.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected layout: each Column gives the name, SQL type, not-null flag and primary-key
        // position, which is 1 for id and 0 for every other column; the map is sized for its five
        // columns.
        final HashMap<String, TableInfo.Column> _columnsGeoComplyTechnicalError = new HashMap<String, TableInfo.Column>(5);
        _columnsGeoComplyTechnicalError.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoComplyTechnicalError.put("error_code", new TableInfo.Column("error_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoComplyTechnicalError.put("error_description", new TableInfo.Column("error_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoComplyTechnicalError.put("cage_player_id", new TableInfo.Column("cage_player_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoComplyTechnicalError.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoComplyTechnicalError = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoComplyTechnicalError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoComplyTechnicalError = new TableInfo("GeoComplyTechnicalError", _columnsGeoComplyTechnicalError, _foreignKeysGeoComplyTechnicalError, _indicesGeoComplyTechnicalError);
        // TableInfo.read takes the live layout from SQLite, and equals compares columns, foreign
        // keys and indices. The first table that differs fails validation, with both layouts in
        // the message.
        final TableInfo _existingGeoComplyTechnicalError = TableInfo.read(db, "GeoComplyTechnicalError");
        if (!_infoGeoComplyTechnicalError.equals(_existingGeoComplyTechnicalError)) {
          return new RoomOpenHelper.ValidationResult(false, "GeoComplyTechnicalError(com.dalneria.database.entity.GeoComplyTechnicalError).\n"
                  + " Expected:\n" + _infoGeoComplyTechnicalError + "\n"
                  + " Found:\n" + _existingGeoComplyTechnicalError);
        }
        final HashMap<String, TableInfo.Column> _columnsStringResource = new HashMap<String, TableInfo.Column>(3);
        _columnsStringResource.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringResource.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringResource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringResource = new HashSet<TableInfo.Index>(1);
        // Must match the unique ascending index on key created in createAllTables and in the 1 to
        // 2 migration, or validation fails.
        _indicesStringResource.add(new TableInfo.Index("index_StringResource_key", true, Arrays.asList("key"), Arrays.asList("ASC")));
        final TableInfo _infoStringResource = new TableInfo("StringResource", _columnsStringResource, _foreignKeysStringResource, _indicesStringResource);
        final TableInfo _existingStringResource = TableInfo.read(db, "StringResource");
        if (!_infoStringResource.equals(_existingStringResource)) {
          return new RoomOpenHelper.ValidationResult(false, "StringResource(com.dalneria.database.entity.StringResource).\n"
                  + " Expected:\n" + _infoStringResource + "\n"
                  + " Found:\n" + _existingStringResource);
        }
        final HashMap<String, TableInfo.Column> _columnsPortalLog = new HashMap<String, TableInfo.Column>(10);
        _columnsPortalLog.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // message is the first nullable column, matching its CREATE without NOT NULL; each
        // not-null flag must follow the DDL exactly.
        _columnsPortalLog.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalLog.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalLog.put("logId", new TableInfo.Column("logId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalLog.put("cageCodeKey", new TableInfo.Column("cageCodeKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalLog.put("page", new TableInfo.Column("page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalLog.put("nativeView", new TableInfo.Column("nativeView", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalLog.put("playerId", new TableInfo.Column("playerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalLog.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalLog = new TableInfo("PortalLog", _columnsPortalLog, _foreignKeysPortalLog, _indicesPortalLog);
        final TableInfo _existingPortalLog = TableInfo.read(db, "PortalLog");
        if (!_infoPortalLog.equals(_existingPortalLog)) {
          return new RoomOpenHelper.ValidationResult(false, "PortalLog(com.dalneria.database.entity.PortalLog).\n"
                  + " Expected:\n" + _infoPortalLog + "\n"
                  + " Found:\n" + _existingPortalLog);
        }
        // Reached only when all three tables matched, in the order checked above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c68df4471d082b6a4ad5f67b32f46a9", "18050d4ddafae5d130f6a7161fb62b23");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected here, while a null name is passed on unchanged.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The helper comes from the factory held in the configuration, so the caller chooses the
    // underlying SQLite implementation, not this method.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the three base
    // tables are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GeoComplyTechnicalError","StringResource","PortalLog");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread; the writable database is fetched before the transaction
    // starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All three deletes commit together: if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls every table back.
      _db.execSQL("DELETE FROM `GeoComplyTechnicalError`");
      _db.execSQL("DELETE FROM `StringResource`");
      _db.execSQL("DELETE FROM `PortalLog`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete; the checkpoint copies write-ahead log pages into the main
      // file, and its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when the caller already had one open,
      // endTransaction leaves it open and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so Room can
    // check that every needed converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GeoComplyTechnicalErrorDao.class, GeoComplyTechnicalErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StringResourceDao.class, StringResourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalLogsDao.class, PortalLogsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so Room is asked for no spec instances; the 2 to 3 migration creates its own callback
    // object.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Listed in version order; Room chains them, so a version 1 file runs 1 to 2, 2 to 3 and 3 to
    // 4 in turn. autoMigrationSpecsMap is not read.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{
        new AppDatabase_AutoMigration_1_2_Impl(),
        new AppDatabase_AutoMigration_2_3_Impl(),
        new AppDatabase_AutoMigration_3_4_Impl()});
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read returns an existing DAO, and the second null test
  // under the lock stops two racing threads from each building one.
  @Override
  public GeoComplyTechnicalErrorDao geoComplyTechnicalErrorDao() {
    if (_geoComplyTechnicalErrorDao != null) {
      return _geoComplyTechnicalErrorDao;
    } else {
      synchronized(this) {
        if(_geoComplyTechnicalErrorDao == null) {
          _geoComplyTechnicalErrorDao = new GeoComplyTechnicalErrorDao_Impl(this);
        }
        return _geoComplyTechnicalErrorDao;
      }
    }
  }

  // Same lazy, once-only creation as the other DAO getters, guarded by this database's monitor.
  @Override
  public StringResourceDao getStringResourceDao() {
    if (_stringResourceDao != null) {
      return _stringResourceDao;
    } else {
      synchronized(this) {
        if(_stringResourceDao == null) {
          _stringResourceDao = new StringResourceDao_Impl(this);
        }
        return _stringResourceDao;
      }
    }
  }

  // Last of the three lazily built DAOs; all three share the lock on this object, so building one
  // briefly blocks the first creation of the others.
  @Override
  public PortalLogsDao getPortalLogsDao() {
    if (_portalLogsDao != null) {
      return _portalLogsDao;
    } else {
      synchronized(this) {
        if(_portalLogsDao == null) {
          _portalLogsDao = new PortalLogsDao_Impl(this);
        }
        return _portalLogsDao;
      }
    }
  }
}
