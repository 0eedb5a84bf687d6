/*
 * Room database implementation. createOpenDelegate supplies the steps Room runs when it opens the
 * file: create the tables on a new database, validate existing tables against the expected columns
 * and indices, and start invalidation tracking on open. The two DAOs are made lazily on first
 * access and kept for the database's life. The table names in the invalidation tracker and in
 * clearAllTables are the same two that createAllTables creates.
 */
package com.ex.videosdk.dao

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.util.LinkedHashMap
import kotlin.reflect.KClass

/**
 * What Room's compiler would generate for VideoSdkDataBase (no annotation processor runs in this
 * build): the schema of version 5 and its two DAOs.
 */
@Suppress("ktlint")
public class VideoSdkDataBase_Impl : VideoSdkDataBase() {
  /**
   * Kotlin's default lazy is synchronized, so every caller shares one VideoDao_Impl, created on
   * the first getVideoDao.
   */
  private val videoDao: Lazy<VideoDao> = lazy { VideoDao_Impl(this) }

  private val videoSearchHistoryDao: Lazy<VideoSearchHistoryDao> = lazy { VideoSearchHistoryDao_Impl(this) }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // 5 is the schema version. The first hash is the same string createAllTables writes into
    // room_master_table, which Room compares on open to notice a stored schema that differs from
    // this code.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5,
        "5d1c2e0c43e8a7b2f0f6b6d54f3a8e11", "0b014fdda45354714bbf30ce58051105") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, which is why VideoDao_Impl's insert can pass
        // NULL to get a new id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VideoInformDaoEntity` (`videoId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `currentTime` INTEGER NOT NULL, `episodesNo` INTEGER NOT NULL, `extend` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // Allows one row per video, episode and user. Together with INSERT OR REPLACE in
        // VideoDao_Impl, a second save for the same three values replaces the first row.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `uni_videoId` ON `VideoInformDaoEntity` (`videoId`, `episodesNo`, `userId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VideoSearchHistoryDaoEntity` (`searchName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `searchId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // Room's bookkeeping table; the INSERT OR REPLACE below keeps it to a single row at a
        // fixed id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c2e0c43e8a7b2f0f6b6d54f3a8e11')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the two entity tables are dropped; room_master_table stays. Room calls this when it
        // falls back to a destructive migration.
        connection.execSQL("DROP TABLE IF EXISTS `VideoInformDaoEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `VideoSearchHistoryDaoEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on this connection so that observers of the two tables
        // hear of their changes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's step before migrations runs: it removes FTS sync triggers from the file.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo of each table and compares it with what read finds in the
      // file. The first mismatch returns false with both descriptions, which Room then reports as
      // an error. Only when both tables match does the result pass.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsInform: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsInform.put("videoId", TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInform.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInform.put("currentTime", TableInfo.Column("currentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInform.put("episodesNo", TableInfo.Column("episodesNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInform.put("extend", TableInfo.Column("extend", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The fourth argument is the primary-key position: 1 marks id as the key, and 0 marks the
        // other columns as no part of it. true means NOT NULL.
        _columnsInform.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _indicesInform: MutableSet<TableInfo.Index> = mutableSetOf()
        // Must match the index createAllTables makes: the same name, unique, the same column order
        // and ascending.
        _indicesInform.add(TableInfo.Index("uni_videoId", true, listOf("videoId", "episodesNo", "userId"), listOf("ASC", "ASC", "ASC")))
        val _infoInform = TableInfo("VideoInformDaoEntity", _columnsInform, mutableSetOf(), _indicesInform)
        val _existingInform: TableInfo = read(connection, "VideoInformDaoEntity")
        if (!_infoInform.equals(_existingInform)) {
          return RoomOpenDelegate.ValidationResult(false, "VideoInformDaoEntity(com.ex.videosdk.dao.VideoInformDaoEntity).\n Expected:\n" + _infoInform + "\n Found:\n" + _existingInform)
        }
        val _columnsSearch: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSearch.put("searchName", TableInfo.Column("searchName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearch.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearch.put("searchId", TableInfo.Column("searchId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // The search-history table declares no indices, so an index added to the file by other
        // means would fail this check.
        val _infoSearch = TableInfo("VideoSearchHistoryDaoEntity", _columnsSearch, mutableSetOf(), mutableSetOf())
        val _existingSearch: TableInfo = read(connection, "VideoSearchHistoryDaoEntity")
        if (!_infoSearch.equals(_existingSearch)) {
          return RoomOpenDelegate.ValidationResult(false, "VideoSearchHistoryDaoEntity(com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity).\n Expected:\n" + _infoSearch + "\n Found:\n" + _existingSearch)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables or views, so both maps stay empty. The tracked tables are the
    // two entity tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoInformDaoEntity", "VideoSearchHistoryDaoEntity")
  }

  public override fun clearAllTables() {
    // false means there are no foreign keys to switch off while the rows of both tables are
    // deleted.
    super.performClear(false, "VideoInformDaoEntity", "VideoSearchHistoryDaoEntity")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Neither DAO needs type converters, so each one maps to an empty list.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(VideoDao::class, emptyList())
    _typeConvertersMap.put(VideoSearchHistoryDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so this set and the list below stay empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Returns the same instance on every call, from the lazy above.
   */
  public override fun getVideoDao(): VideoDao = videoDao.value

  public override fun getVideoSearchHistoryDao(): VideoSearchHistoryDao = videoSearchHistoryDao.value
}
