/*
 * Connects the app's database to Room. On a new file the open delegate creates all four tables. A
 * destructive reset drops them, and every open compares each live table with an expected
 * description and rejects the first one that differs. A version-1 file is brought forward by the
 * single automatic migration, which adds the download and play-duration tables with the same SQL
 * used here for new files, so both routes pass validation. The four table names are repeated in
 * creation, dropping, invalidation tracking and clearing, and those lists must stay in step. The
 * DAO instances are built lazily, once each, and handed out by the getters.
 */
package com.norletor.video.shorts.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import app.dao.MediaDao
import dao.MediaDao_Impl
import app.dao.PlayDurationDao
import dao.PlayDurationDao_Impl
import app.dao.RoomDaos
import dao.RoomDaos_Impl
import app.dao.UserDao
import dao.UserDao_Impl

import java.util.LinkedHashMap

import kotlin.reflect.KClass

@Suppress("ktlint")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built with this database on first access and reused afterwards; Kotlin's default
   * lazy is synchronized, so concurrent first calls still share one instance.
   */
  private val favoriteDao: Lazy<MediaDao> = lazy {
    MediaDao_Impl(
        this,
    )
  }

  private val tagDao: Lazy<UserDao> = lazy {
    UserDao_Impl(
        this,
    )
  }

  private val recordDao: Lazy<RoomDaos> = lazy {
    RoomDaos_Impl(
        this,
    )
  }

  private val searchDao: Lazy<PlayDurationDao> = lazy {
    PlayDurationDao_Impl(
        this,
    )
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Version 2 and the first hash identify this schema, and the same hash is written into
    // room_master_table below, which is how Room recognises a file created by this code on later
    // opens; the second is a legacy-form hash Room can also compare against.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "125179834e137bcfa736c0a831bfbb68", "98e0c8074848a6f60a5ae28019d0c709") {
      // Runs for a brand-new file and after a destructive reset, building the full version-2
      // layout in one pass instead of replaying the 1-to-2 migration.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Columns declared with DEFAULT clauses here must keep the same default text in
        // onValidateSchema, or a freshly created table would fail its own validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT NOT NULL, `file_path` TEXT NOT NULL, `playTime` INTEGER NOT NULL, `isCollect` INTEGER NOT NULL, `collectTime` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL DEFAULT 1, `fileId` TEXT NOT NULL DEFAULT 'Local', `playLink` TEXT NOT NULL DEFAULT '', `createTime` INTEGER NOT NULL DEFAULT 0, `size` INTEGER NOT NULL DEFAULT 0)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_user` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `userName` TEXT NOT NULL, `avatarLink` TEXT NOT NULL, `tgLink` TEXT NOT NULL, `openPageTime` INTEGER NOT NULL, `isSubs` INTEGER NOT NULL, `bannerImgLink` TEXT NOT NULL, `poolId` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // These two tables and their indexes use the same SQL as the 1-to-2 migration, so an
        // upgraded file and a new one end up identical and both validate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_download_task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` TEXT NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `localPath` TEXT NOT NULL, `progress` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `downloadedSize` INTEGER NOT NULL, `speedSize` INTEGER NOT NULL, `status` INTEGER NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_download_task_fileId` ON `tb_download_task` (`fileId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_play_duration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playUrl` TEXT NOT NULL, `playDuration` INTEGER NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_play_duration_playUrl` ON `tb_play_duration` (`playUrl`)")
        // The master table holds the schema hash; INSERT OR REPLACE on a fixed id keeps a single
        // row, so running creation again overwrites the hash rather than duplicating it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '125179834e137bcfa736c0a831bfbb68')")
      }

      // Used for destructive resets; only the four entity tables are dropped and room_master_table
      // stays, its row being overwritten when createAllTables runs again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tb_media`")
        connection.execSQL("DROP TABLE IF EXISTS `tb_user`")
        connection.execSQL("DROP TABLE IF EXISTS `tb_download_task`")
        connection.execSQL("DROP TABLE IF EXISTS `tb_play_duration`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Sets up invalidation tracking on every open, so observers of the four tables learn of
      // changes made through this database.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Before any migration runs, Room's FTS sync triggers are removed; no shadow tables are
      // registered in createInvalidationTracker, and onPostMigrate adds nothing back.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Reads each table's live shape from the connection and compares its columns, foreign keys
      // and indexes with the expected ones, table by table in a fixed order; the first mismatch
      // returns false with both descriptions in the message, and later tables are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsTbMedia: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Each Column gives the name, declared type, not-null flag, primary-key position (1 for
        // the single key column, 0 for any other) and default value text.
        _columnsTbMedia.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbMedia.put("file_name", TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbMedia.put("file_path", TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbMedia.put("playTime", TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbMedia.put("isCollect", TableInfo.Column("isCollect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbMedia.put("collectTime", TableInfo.Column("collectTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // String defaults keep their SQL quotes, as in 'Local', and all of these defaults have to
        // match the DEFAULT clauses in createAllTables character for character.
        _columnsTbMedia.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsTbMedia.put("fileId", TableInfo.Column("fileId", "TEXT", true, 0, "'Local'", TableInfo.CREATED_FROM_ENTITY))
        _columnsTbMedia.put("playLink", TableInfo.Column("playLink", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsTbMedia.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsTbMedia.put("size", TableInfo.Column("size", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTbMedia: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTbMedia: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTbMedia: TableInfo = TableInfo("tb_media", _columnsTbMedia, _foreignKeysTbMedia,
            _indicesTbMedia)
        val _existingTbMedia: TableInfo = read(connection, "tb_media")
        if (!_infoTbMedia.equals(_existingTbMedia)) {
          // The message names the table and its entity class, then lists the expected and found
          // descriptions, each starting on its own line because trimMargin strips the leading
          // margins.
          return RoomOpenDelegate.ValidationResult(false, """
              |tb_media(app.db.entity.U).
              | Expected:
              |""".trimMargin() + _infoTbMedia + """
              |
              | Found:
              |""".trimMargin() + _existingTbMedia)
        }
        // tb_user declares no foreign keys or indexes, so only its columns and primary key have to
        // match.
        val _columnsTbUser: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTbUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbUser.put("uid", TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbUser.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbUser.put("avatarLink", TableInfo.Column("avatarLink", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbUser.put("tgLink", TableInfo.Column("tgLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbUser.put("openPageTime", TableInfo.Column("openPageTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbUser.put("isSubs", TableInfo.Column("isSubs", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbUser.put("bannerImgLink", TableInfo.Column("bannerImgLink", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbUser.put("poolId", TableInfo.Column("poolId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTbUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTbUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTbUser: TableInfo = TableInfo("tb_user", _columnsTbUser, _foreignKeysTbUser,
            _indicesTbUser)
        val _existingTbUser: TableInfo = read(connection, "tb_user")
        if (!_infoTbUser.equals(_existingTbUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tb_user(app.db.entity.L).
              | Expected:
              |""".trimMargin() + _infoTbUser + """
              |
              | Found:
              |""".trimMargin() + _existingTbUser)
        }
        val _columnsTbDownloadTask: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTbDownloadTask.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbDownloadTask.put("fileId", TableInfo.Column("fileId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbDownloadTask.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbDownloadTask.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbDownloadTask.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbDownloadTask.put("localPath", TableInfo.Column("localPath", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbDownloadTask.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbDownloadTask.put("totalSize", TableInfo.Column("totalSize", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbDownloadTask.put("downloadedSize", TableInfo.Column("downloadedSize", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbDownloadTask.put("speedSize", TableInfo.Column("speedSize", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbDownloadTask.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTbDownloadTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTbDownloadTask: MutableSet<TableInfo.Index> = mutableSetOf()
        // The unique fileId index is part of the expected shape, so a table built without it, or
        // with a different index name, fails validation even when every column matches.
        _indicesTbDownloadTask.add(TableInfo.Index("index_tb_download_task_fileId", true,
            listOf("fileId"), listOf("ASC")))
        val _infoTbDownloadTask: TableInfo = TableInfo("tb_download_task", _columnsTbDownloadTask,
            _foreignKeysTbDownloadTask, _indicesTbDownloadTask)
        val _existingTbDownloadTask: TableInfo = read(connection, "tb_download_task")
        if (!_infoTbDownloadTask.equals(_existingTbDownloadTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tb_download_task(app.db.entity.S).
              | Expected:
              |""".trimMargin() + _infoTbDownloadTask + """
              |
              | Found:
              |""".trimMargin() + _existingTbDownloadTask)
        }
        val _columnsTbPlayDuration: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTbPlayDuration.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbPlayDuration.put("playUrl", TableInfo.Column("playUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTbPlayDuration.put("playDuration", TableInfo.Column("playDuration", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTbPlayDuration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTbPlayDuration: MutableSet<TableInfo.Index> = mutableSetOf()
        // The playUrl index is checked the same way, and because it is unique it also keeps each
        // URL to one row.
        _indicesTbPlayDuration.add(TableInfo.Index("index_tb_play_duration_playUrl", true,
            listOf("playUrl"), listOf("ASC")))
        val _infoTbPlayDuration: TableInfo = TableInfo("tb_play_duration", _columnsTbPlayDuration,
            _foreignKeysTbPlayDuration, _indicesTbPlayDuration)
        val _existingTbPlayDuration: TableInfo = read(connection, "tb_play_duration")
        if (!_infoTbPlayDuration.equals(_existingTbPlayDuration)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tb_play_duration(app.db.entity.CN).
              | Expected:
              |""".trimMargin() + _infoTbPlayDuration + """
              |
              | Found:
              |""".trimMargin() + _existingTbPlayDuration)
        }
        // Reached only when all four tables have matched their expected descriptions.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables or views are registered, so the tracker watches just the four named
    // tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_media", "tb_user",
        "tb_download_task", "tb_play_duration")
  }

  /**
   * Deletes the rows of the four tables; the false argument matches the empty foreign-key sets
   * that onValidateSchema expects.
   */
  public override fun clearAllTables() {
    super.performClear(false, "tb_media", "tb_user", "tb_download_task", "tb_play_duration")
  }

  /**
   * Each DAO is listed with an empty list, meaning none of them needs a type converter to be
   * supplied to the builder.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(MediaDao::class, emptyList())
    _typeConvertersMap.put(UserDao::class, emptyList())
    _typeConvertersMap.put(RoomDaos::class, emptyList())
    _typeConvertersMap.put(PlayDurationDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty because the single auto-migration takes no spec, which is also why
   * createAutoMigrations ignores its map argument.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Room applies this step when it opens a version-1 file, taking that file to version 2.
    _autoMigrations.add(AppDatabase_AutoMigration_1_2_Impl())
    return _autoMigrations
  }

  public override fun getFavoriteDao(): MediaDao = favoriteDao.value

  public override fun getTagDao(): UserDao = tagDao.value

  public override fun getRecordDao(): RoomDaos = recordDao.value

  public override fun getSearchDao(): PlayDurationDao = searchDao.value
}
