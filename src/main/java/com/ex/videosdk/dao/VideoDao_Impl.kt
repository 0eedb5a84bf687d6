/*
 * Room DAO implementation for the play-progress table. Each write method runs its adapter's SQL
 * through performBlocking on a writing connection inside a transaction. The raw-query methods copy
 * the caller's query, bind its arguments and map each result row with read. BaseDao's
 * findAllOrderByParams and findBys build their SQL and end in doFindAll here. deleteAll checks the
 * table name before it clears the table.
 */
package com.ex.videosdk.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * What Room's compiler would generate for VideoDao: play-progress rows of VideoInformDaoEntity.
 */
@Suppress("ktlint")
public class VideoDao_Impl(private val __db: RoomDatabase) : VideoDao() {
  private val __insertAdapter = object : EntityInsertAdapter<VideoInformDaoEntity>() {
    // nullif(?, 0) turns an id of 0 into NULL, so a new entity gets an AUTOINCREMENT id. OR
    // REPLACE means a row that clashes on id, or on the unique (videoId, episodesNo, userId)
    // index, is replaced. A second save for the same episode and user therefore overwrites the
    // first.
    override fun createQuery(): String = "INSERT OR REPLACE INTO `VideoInformDaoEntity` (`videoId`,`userId`,`currentTime`,`episodesNo`,`extend`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"

    override fun bind(statement: SQLiteStatement, entity: VideoInformDaoEntity) {
      statement.bindLong(1, entity.videoId)
      statement.bindText(2, entity.userId)
      statement.bindLong(3, entity.currentTime)
      statement.bindLong(4, entity.episodesNo.toLong())
      statement.bindText(5, entity.extend)
      // Bound sixth to match the column list; an id of 0 becomes NULL through nullif.
      statement.bindLong(6, entity.id)
    }
  }

  private val __deleteAdapter = object : EntityDeleteOrUpdateAdapter<VideoInformDaoEntity>() {
    override fun createQuery(): String = "DELETE FROM `VideoInformDaoEntity` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: VideoInformDaoEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  private val __updateAdapter = object : EntityDeleteOrUpdateAdapter<VideoInformDaoEntity>() {
    // With OR ABORT, a change that breaks the unique index fails the statement instead of
    // replacing another row.
    override fun createQuery(): String = "UPDATE OR ABORT `VideoInformDaoEntity` SET `videoId` = ?,`userId` = ?,`currentTime` = ?,`episodesNo` = ?,`extend` = ?,`id` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: VideoInformDaoEntity) {
      statement.bindLong(1, entity.videoId)
      statement.bindText(2, entity.userId)
      statement.bindLong(3, entity.currentTime)
      statement.bindLong(4, entity.episodesNo.toLong())
      statement.bindText(5, entity.extend)
      statement.bindLong(6, entity.id)
      // The seventh parameter is the WHERE id. id is also set to that same value, so an update
      // never moves a row to another key.
      statement.bindLong(7, entity.id)
    }
  }

  /**
   * false, true: a writing connection inside a transaction. insertAndReturnId gives the row id of
   * the inserted row.
   */
  public override fun insert(entity: VideoInformDaoEntity): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnId(_connection, entity)
  }

  public override fun update(entity: VideoInformDaoEntity): Int = performBlocking(__db, false, true) { _connection ->
    __updateAdapter.handle(_connection, entity)
  }

  public override fun delete(entity: VideoInformDaoEntity): Int = performBlocking(__db, false, true) { _connection ->
    __deleteAdapter.handle(_connection, entity)
  }

  /**
   * Every entity is deleted by its id within one transaction, and the total number of removed rows
   * is returned.
   */
  public override fun delete(entities: List<VideoInformDaoEntity>): Int = performBlocking(__db, false, true) { _connection ->
    __deleteAdapter.handleMultiple(_connection, entities)
  }

  private fun read(_stmt: SQLiteStatement): VideoInformDaoEntity {
    // Columns are looked up by name, so a raw query that leaves one out fails in
    // getColumnIndexOrThrow instead of reading the wrong column.
    val entity = VideoInformDaoEntity(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "videoId")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "userId")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "currentTime")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "episodesNo")).toInt(),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "extend")))
    // id is not a constructor argument, so it is set after construction.
    entity.id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "id"))
    return entity
  }

  @Suppress("UNCHECKED_CAST")
  private fun <R> orNull(value: Any?): R = value as R

  private fun <R> raw(query: SupportSQLiteQuery, block: (SQLiteStatement) -> R): R {
    // The query is copied into Room's own form so that its SQL and bind arguments can be applied
    // to a statement on the connection performBlocking hands over.
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    // true, false: read-only and outside a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(_rawQuery.sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        block(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /** The first row, or null when there is none (as Room returns it for a raw query). */
  public override fun doFind(query: SupportSQLiteQuery): VideoInformDaoEntity =
      orNull(raw(query) { if (it.step()) read(it) else null })

  public override fun doFindAll(query: SupportSQLiteQuery): List<VideoInformDaoEntity> = raw(query) {
    val _result = ArrayList<VideoInformDaoEntity>()
    while (it.step()) _result.add(read(it))
    _result
  }

  public override fun deleteAll(tableName: String): Int {
    // Only this DAO's own table name passes, and the DELETE below uses the fixed name, so the
    // argument never reaches the SQL.
    require(tableName == tableName()) { "not this DAO's table: $tableName" }
    return performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM `VideoInformDaoEntity`")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // Counts the rows changed by the last statement on this connection, which is the DELETE just
      // run.
      getTotalChangedRows(_connection)
    }
  }

  public override fun tableName(): String = "VideoInformDaoEntity"

  /**
   * The set that column() checks names against before they are placed into ORDER BY or WHERE text.
   */
  public override fun columns(): Set<String> = setOf("id", "videoId", "userId", "currentTime", "episodesNo", "extend")
}
