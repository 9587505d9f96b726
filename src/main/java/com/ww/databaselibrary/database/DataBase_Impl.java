/*
 * Builds the Room SQLite database for eight tables at schema version 12 and hands out one lazily
 * created DAO per table. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and
 * validates the tables and forwards lifecycle events to any registered callbacks, then gives that
 * delegate to the configured SQLite helper factory. createInvalidationTracker watches the same
 * eight table names, so the table lists in createAllTables, dropAllTables, onValidateSchema and
 * the tracker must be kept in step. Each DAO getter uses double-checked locking on this instance
 * with a volatile field.
 */
package com.ww.databaselibrary.database;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.dao.ApiDao;
import app.database.dao.ApiDaoImpl;
import app.database.dao.ApiTimeDao;
import app.database.dao.ApiTimeDaoImpl;
import app.database.dao.BlueToothInstructDao;
import app.database.dao.BlueToothInstructDaoImpl;
import app.database.dao.CacheDataDao;
import app.database.dao.CacheDataDaoImpl;
import app.database.dao.CrashDao;
import app.database.dao.CrashDaoImpl;
import app.database.dao.LoginAccountDao;
import app.database.dao.LoginAccountDaoImpl;
import app.database.dao.PushDao;
import app.database.dao.PushDaoImpl;
import app.database.dao.UserDao;
import app.database.dao.UserDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Database implementation: creates and validates the tables and hands out the DAOs.
 */
@SuppressWarnings("unchecked")
public final class DataBase_Impl extends DataBase {
  /**
   * Cached DAO instances, each null until its getter first runs and then reused for the life of
   * this database object; volatile so a thread reading outside the lock sees a fully constructed
   * object.
   */
  public volatile CrashDao crashDao;

  public volatile UserDao userDao;

  public volatile PushDao pushDao;

  public volatile ApiDao apiDao;

  public volatile CacheDataDao cacheDataDao;

  public volatile LoginAccountDao loginAccountDao;

  public volatile ApiTimeDao apiTimeDao;

  public volatile BlueToothInstructDao blueToothInstructDao;

  /**
   * The delegate methods below are not run here; RoomOpenHelper calls them later, when the
   * underlying helper creates, upgrades or opens the database file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 12 is the schema version; a file stored at a lower version goes through the configured
    // migrations, or through dropAllTables then createAllTables when destructive fallback applies.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table gets an AUTOINCREMENT integer key, NOT NULL integer columns and nullable TEXT
        // columns, and these definitions must match onValidateSchema column by column; IF NOT
        // EXISTS leaves tables that are already present untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_crash` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTimeMills` INTEGER NOT NULL, `updateTimeMills` INTEGER NOT NULL, `loginName` TEXT, `type` TEXT, `content` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_user` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loginName` TEXT, `loginTime` INTEGER NOT NULL, `logOutTime` INTEGER NOT NULL, `deviceModel` TEXT, `sdkVersion` TEXT, `appVersion` TEXT, `token` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_push` (`pushId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pushReceiverTime` INTEGER NOT NULL, `pushContent` TEXT, `pushTitle` TEXT, `pushName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_api` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER NOT NULL, `content` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_cache_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER NOT NULL, `type` TEXT, `accountId` TEXT, `json` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_login_account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `pwd` TEXT, `loginCount` INTEGER NOT NULL, `loginTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_api_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestStartTime` INTEGER NOT NULL, `url` TEXT, `method` TEXT, `errorMsg` TEXT, `costMillis` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `sdk` TEXT, `appVersion` TEXT, `appType` TEXT, `lang` TEXT, `deviceModel` TEXT, `ip` TEXT, `loginName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_bluetooth_instruct` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTimeMills` INTEGER NOT NULL, `upload` INTEGER NOT NULL, `loginName` TEXT, `content` TEXT, `instructName` TEXT, `imei` TEXT, `sendingTime` INTEGER NOT NULL, `commandStatus` TEXT, `deviceName` TEXT, `commandMessage` TEXT, `responseTime` INTEGER NOT NULL)");
        // room_master_table keeps the schema identity hash in row 42; INSERT OR REPLACE keeps a
        // single row, so recreating the tables overwrites it instead of adding another. The same
        // string is passed to RoomOpenHelper as the expected identity, so changing one without the
        // other makes opened files fail the identity check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '144773bbc773a245053d180232528ec5')");
      }

      // Drops the eight data tables but not room_master_table, whose row createAllTables
      // overwrites, then tells each callback about the destructive migration once the data is
      // gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_crash`");
        _db.execSQL("DROP TABLE IF EXISTS `table_user`");
        _db.execSQL("DROP TABLE IF EXISTS `table_push`");
        _db.execSQL("DROP TABLE IF EXISTS `table_api`");
        _db.execSQL("DROP TABLE IF EXISTS `table_cache_data`");
        _db.execSQL("DROP TABLE IF EXISTS `table_login_account`");
        _db.execSQL("DROP TABLE IF EXISTS `table_api_time`");
        _db.execSQL("DROP TABLE IF EXISTS `table_bluetooth_instruct`");
        // mCallbacks is null when no callbacks were registered; the size is read once before the
        // loop.
        if (DataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file; the tables already exist, so it only forwards
      // the event to callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (DataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker so the tracker works on
        // this connection; callbacks are told last, so they see a database whose change tracking
        // is already set up.
        DataBase_Impl.this.mDatabase = _db;
        DataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (DataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs before any migration step and removes FTS sync triggers left in the file, so they
      // cannot fire while tables are being altered.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table definition with what TableInfo.read finds in the file, in the
      // same order as createAllTables, and returns at the first mismatch; a failure message
      // therefore names one table even if several differ, and success needs all eight to match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, not-null flag and primary-key position: id is
        // INTEGER, not null and position 1, the only key column, while loginName is TEXT, nullable
        // and 0, outside the key. The capacity 6 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsTableCrash = new HashMap<String, TableInfo.Column>(6);
        _columnsTableCrash.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableCrash.put("createTimeMills", new TableInfo.Column("createTimeMills", "INTEGER", true, 0, null, 1));
        _columnsTableCrash.put("updateTimeMills", new TableInfo.Column("updateTimeMills", "INTEGER", true, 0, null, 1));
        _columnsTableCrash.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, 1));
        _columnsTableCrash.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTableCrash.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        // Empty sets declare that the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCrash = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCrash = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableCrash = new TableInfo("table_crash", _columnsTableCrash, _foreignKeysTableCrash, _indicesTableCrash);
        // Reads the live columns, keys and indices of table_crash from the open file; a missing
        // table yields no columns and so cannot equal the expected info.
        final TableInfo _existingTableCrash = TableInfo.read(_db, "table_crash");
        if (! _infoTableCrash.equals(_existingTableCrash)) {
          // The message names the table and its entity class, then prints both definitions, so the
          // differing column can be spotted, for example loginName found NOT NULL where nullable
          // is expected.
          return new RoomOpenHelper.ValidationResult(false, "table_crash(com.ww.databaselibrary.entity.CrashBean).\n"
                  + " Expected:\n" + _infoTableCrash + "\n"
                  + " Found:\n" + _existingTableCrash);
        }
        // table_user keys on userId rather than id; column names are compared exactly, so renaming
        // one in only the CREATE statement or only here breaks validation.
        final HashMap<String, TableInfo.Column> _columnsTableUser = new HashMap<String, TableInfo.Column>(8);
        _columnsTableUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsTableUser.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, 1));
        _columnsTableUser.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0, null, 1));
        _columnsTableUser.put("logOutTime", new TableInfo.Column("logOutTime", "INTEGER", true, 0, null, 1));
        _columnsTableUser.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
        _columnsTableUser.put("sdkVersion", new TableInfo.Column("sdkVersion", "TEXT", false, 0, null, 1));
        _columnsTableUser.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
        _columnsTableUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableUser = new TableInfo("table_user", _columnsTableUser, _foreignKeysTableUser, _indicesTableUser);
        final TableInfo _existingTableUser = TableInfo.read(_db, "table_user");
        if (! _infoTableUser.equals(_existingTableUser)) {
          return new RoomOpenHelper.ValidationResult(false, "table_user(com.ww.databaselibrary.entity.UserBean).\n"
                  + " Expected:\n" + _infoTableUser + "\n"
                  + " Found:\n" + _existingTableUser);
        }
        // table_push likewise keys on pushId, with pushReceiverTime as its one NOT NULL non-key
        // column.
        final HashMap<String, TableInfo.Column> _columnsTablePush = new HashMap<String, TableInfo.Column>(5);
        _columnsTablePush.put("pushId", new TableInfo.Column("pushId", "INTEGER", true, 1, null, 1));
        _columnsTablePush.put("pushReceiverTime", new TableInfo.Column("pushReceiverTime", "INTEGER", true, 0, null, 1));
        _columnsTablePush.put("pushContent", new TableInfo.Column("pushContent", "TEXT", false, 0, null, 1));
        _columnsTablePush.put("pushTitle", new TableInfo.Column("pushTitle", "TEXT", false, 0, null, 1));
        _columnsTablePush.put("pushName", new TableInfo.Column("pushName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePush = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePush = new TableInfo("table_push", _columnsTablePush, _foreignKeysTablePush, _indicesTablePush);
        final TableInfo _existingTablePush = TableInfo.read(_db, "table_push");
        if (! _infoTablePush.equals(_existingTablePush)) {
          return new RoomOpenHelper.ValidationResult(false, "table_push(com.ww.databaselibrary.entity.PushBean).\n"
                  + " Expected:\n" + _infoTablePush + "\n"
                  + " Found:\n" + _existingTablePush);
        }
        // table_api has only a key, a NOT NULL createTime and a nullable content column.
        final HashMap<String, TableInfo.Column> _columnsTableApi = new HashMap<String, TableInfo.Column>(3);
        _columnsTableApi.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableApi.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTableApi.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableApi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableApi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableApi = new TableInfo("table_api", _columnsTableApi, _foreignKeysTableApi, _indicesTableApi);
        final TableInfo _existingTableApi = TableInfo.read(_db, "table_api");
        if (! _infoTableApi.equals(_existingTableApi)) {
          return new RoomOpenHelper.ValidationResult(false, "table_api(com.ww.databaselibrary.entity.ApiBean).\n"
                  + " Expected:\n" + _infoTableApi + "\n"
                  + " Found:\n" + _existingTableApi);
        }
        // Five columns: createTime must be NOT NULL, while type, accountId and json may be null.
        final HashMap<String, TableInfo.Column> _columnsTableCacheData = new HashMap<String, TableInfo.Column>(5);
        _columnsTableCacheData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableCacheData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTableCacheData.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTableCacheData.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, 1));
        _columnsTableCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableCacheData = new TableInfo("table_cache_data", _columnsTableCacheData, _foreignKeysTableCacheData, _indicesTableCacheData);
        final TableInfo _existingTableCacheData = TableInfo.read(_db, "table_cache_data");
        if (! _infoTableCacheData.equals(_existingTableCacheData)) {
          return new RoomOpenHelper.ValidationResult(false, "table_cache_data(com.ww.databaselibrary.entity.CacheDataBean).\n"
                  + " Expected:\n" + _infoTableCacheData + "\n"
                  + " Found:\n" + _existingTableCacheData);
        }
        // loginCount and loginTime are expected NOT NULL and userName and pwd nullable, exactly as
        // in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTableLoginAccount = new HashMap<String, TableInfo.Column>(5);
        _columnsTableLoginAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableLoginAccount.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsTableLoginAccount.put("pwd", new TableInfo.Column("pwd", "TEXT", false, 0, null, 1));
        _columnsTableLoginAccount.put("loginCount", new TableInfo.Column("loginCount", "INTEGER", true, 0, null, 1));
        _columnsTableLoginAccount.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableLoginAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableLoginAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableLoginAccount = new TableInfo("table_login_account", _columnsTableLoginAccount, _foreignKeysTableLoginAccount, _indicesTableLoginAccount);
        final TableInfo _existingTableLoginAccount = TableInfo.read(_db, "table_login_account");
        if (! _infoTableLoginAccount.equals(_existingTableLoginAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "table_login_account(com.ww.databaselibrary.entity.LoginAccountCacheBean).\n"
                  + " Expected:\n" + _infoTableLoginAccount + "\n"
                  + " Found:\n" + _existingTableLoginAccount);
        }
        // Fourteen columns; the order of put calls does not matter, because the map compares
        // columns by name.
        final HashMap<String, TableInfo.Column> _columnsTableApiTime = new HashMap<String, TableInfo.Column>(14);
        _columnsTableApiTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableApiTime.put("requestStartTime", new TableInfo.Column("requestStartTime", "INTEGER", true, 0, null, 1));
        _columnsTableApiTime.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsTableApiTime.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, 1));
        _columnsTableApiTime.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", false, 0, null, 1));
        _columnsTableApiTime.put("costMillis", new TableInfo.Column("costMillis", "INTEGER", true, 0, null, 1));
        _columnsTableApiTime.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, 1));
        _columnsTableApiTime.put("sdk", new TableInfo.Column("sdk", "TEXT", false, 0, null, 1));
        _columnsTableApiTime.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
        _columnsTableApiTime.put("appType", new TableInfo.Column("appType", "TEXT", false, 0, null, 1));
        _columnsTableApiTime.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
        _columnsTableApiTime.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
        _columnsTableApiTime.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
        _columnsTableApiTime.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableApiTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableApiTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableApiTime = new TableInfo("table_api_time", _columnsTableApiTime, _foreignKeysTableApiTime, _indicesTableApiTime);
        final TableInfo _existingTableApiTime = TableInfo.read(_db, "table_api_time");
        if (! _infoTableApiTime.equals(_existingTableApiTime)) {
          return new RoomOpenHelper.ValidationResult(false, "table_api_time(com.ww.databaselibrary.entity.ApiTimeBean).\n"
                  + " Expected:\n" + _infoTableApiTime + "\n"
                  + " Found:\n" + _existingTableApiTime);
        }
        // upload, sendingTime and responseTime are expected to be NOT NULL integers, matching the
        // CREATE statement; the other non-key columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTableBluetoothInstruct = new HashMap<String, TableInfo.Column>(12);
        _columnsTableBluetoothInstruct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableBluetoothInstruct.put("createTimeMills", new TableInfo.Column("createTimeMills", "INTEGER", true, 0, null, 1));
        _columnsTableBluetoothInstruct.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, 1));
        _columnsTableBluetoothInstruct.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, 1));
        _columnsTableBluetoothInstruct.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsTableBluetoothInstruct.put("instructName", new TableInfo.Column("instructName", "TEXT", false, 0, null, 1));
        _columnsTableBluetoothInstruct.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, 1));
        _columnsTableBluetoothInstruct.put("sendingTime", new TableInfo.Column("sendingTime", "INTEGER", true, 0, null, 1));
        _columnsTableBluetoothInstruct.put("commandStatus", new TableInfo.Column("commandStatus", "TEXT", false, 0, null, 1));
        _columnsTableBluetoothInstruct.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
        _columnsTableBluetoothInstruct.put("commandMessage", new TableInfo.Column("commandMessage", "TEXT", false, 0, null, 1));
        _columnsTableBluetoothInstruct.put("responseTime", new TableInfo.Column("responseTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBluetoothInstruct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableBluetoothInstruct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableBluetoothInstruct = new TableInfo("table_bluetooth_instruct", _columnsTableBluetoothInstruct, _foreignKeysTableBluetoothInstruct, _indicesTableBluetoothInstruct);
        final TableInfo _existingTableBluetoothInstruct = TableInfo.read(_db, "table_bluetooth_instruct");
        if (! _infoTableBluetoothInstruct.equals(_existingTableBluetoothInstruct)) {
          return new RoomOpenHelper.ValidationResult(false, "table_bluetooth_instruct(com.ww.databaselibrary.entity.BlueToothInstructBean).\n"
                  + " Expected:\n" + _infoTableBluetoothInstruct + "\n"
                  + " Found:\n" + _existingTableBluetoothInstruct);
        }
        // Reached only when all eight tables matched; no message is needed on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "144773bbc773a245053d180232528ec5", "cdb4d461eacd2064326f160ef5f136d7");
    // Binds the database name and the RoomOpenHelper callback into one configuration; the factory
    // taken from Room's configuration decides which SQLite helper implementation is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches these eight tables so Room can notify observers of them after writes; the
   * empty maps declare no FTS shadow tables and no views. A table created above but left out here
   * would never signal its observers.
   */
  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_crash","table_user","table_push","table_api","table_cache_data","table_login_account","table_api_time","table_bluetooth_instruct");
  }

  /**
   * Double-checked lazy creation: the unlocked read serves the common case, and the second null
   * check inside the lock stops two threads that both saw null from building two CrashDaoImpl
   * objects. The DAO is given this database instance.
   */
  @Override
  public CrashDao getCrashDao() {
    if (crashDao != null) {
      return crashDao;
    } else {
      synchronized(this) {
        if(crashDao == null) {
          crashDao = new CrashDaoImpl(this);
        }
        return crashDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getCrashDao, creating one UserDaoImpl at most.
   */
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Same pattern, creating one PushDaoImpl at most and locking on this database like the other
   * getters.
   */
  @Override
  public PushDao getPushDao() {
    if (pushDao != null) {
      return pushDao;
    } else {
      synchronized(this) {
        if(pushDao == null) {
          pushDao = new PushDaoImpl(this);
        }
        return pushDao;
      }
    }
  }

  /**
   * Same pattern for ApiDaoImpl; the shared lock means first calls to different getters wait for
   * each other briefly.
   */
  @Override
  public ApiDao getApiDao() {
    if (apiDao != null) {
      return apiDao;
    } else {
      synchronized(this) {
        if(apiDao == null) {
          apiDao = new ApiDaoImpl(this);
        }
        return apiDao;
      }
    }
  }

  /**
   * Same pattern, creating one CacheDataDaoImpl at most.
   */
  @Override
  public CacheDataDao getCacheDataDao() {
    if (cacheDataDao != null) {
      return cacheDataDao;
    } else {
      synchronized(this) {
        if(cacheDataDao == null) {
          cacheDataDao = new CacheDataDaoImpl(this);
        }
        return cacheDataDao;
      }
    }
  }

  /**
   * Same pattern, creating one LoginAccountDaoImpl at most.
   */
  @Override
  public LoginAccountDao getLoginAccountDao() {
    if (loginAccountDao != null) {
      return loginAccountDao;
    } else {
      synchronized(this) {
        if(loginAccountDao == null) {
          loginAccountDao = new LoginAccountDaoImpl(this);
        }
        return loginAccountDao;
      }
    }
  }

  /**
   * Same pattern, creating one ApiTimeDaoImpl at most.
   */
  @Override
  public ApiTimeDao getApiTimeDao() {
    if (apiTimeDao != null) {
      return apiTimeDao;
    } else {
      synchronized(this) {
        if(apiTimeDao == null) {
          apiTimeDao = new ApiTimeDaoImpl(this);
        }
        return apiTimeDao;
      }
    }
  }

  /**
   * Same pattern, creating one BlueToothInstructDaoImpl at most.
   */
  @Override
  public BlueToothInstructDao getBlueToothInstructDao() {
    if (blueToothInstructDao != null) {
      return blueToothInstructDao;
    } else {
      synchronized(this) {
        if(blueToothInstructDao == null) {
          blueToothInstructDao = new BlueToothInstructDaoImpl(this);
        }
        return blueToothInstructDao;
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Some
   * implementations report them through getRequiredConverters and others through dependencies, and
   * each entry must stay keyed by the interface, not the implementation. A fresh map is built on
   * every call.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CrashDao.class, CrashDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PushDao.class, PushDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ApiDao.class, ApiDaoImpl.dependencies());
    _typeConvertersMap.put(CacheDataDao.class, CacheDataDaoImpl.dependencies());
    _typeConvertersMap.put(LoginAccountDao.class, LoginAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ApiTimeDao.class, ApiTimeDaoImpl.dependencies());
    _typeConvertersMap.put(BlueToothInstructDao.class, BlueToothInstructDaoImpl.dependencies());
    return _typeConvertersMap;
  }
}
