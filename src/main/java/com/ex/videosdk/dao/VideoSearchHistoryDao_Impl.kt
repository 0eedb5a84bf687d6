/*
 * Implements the search-history DAO over a Room database. Three statement adapters write rows,
 * read turns one result row back into an entity, and raw runs caller-supplied queries for doFind
 * and doFindAll. Every write goes through performBlocking on a writable connection inside a
 * transaction. Raw queries use a read-only connection with no transaction. Rows are keyed by
 * searchId: insert leaves that key to SQLite when it is 0, and update and delete use it to pick
 * the row.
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
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

/**
 * What Room's compiler would generate for VideoSearchHistoryDao: the search terms.
 */
@Suppress("ktlint")
public class VideoSearchHistoryDao_Impl(private val __db: RoomDatabase) : VideoSearchHistoryDao() {
  private val __insertAdapter = object : EntityInsertAdapter<VideoSearchHistoryDaoEntity>() {
    // nullif turns a searchId of 0 into NULL, so SQLite assigns a fresh key. Any other id is kept,
    // and OR REPLACE then overwrites the row already holding it; for example, searchId 7 replaces
    // row 7.
    override fun createQuery(): String = "INSERT OR REPLACE INTO `VideoSearchHistoryDaoEntity` (`searchName`,`createTime`,`searchId`) VALUES (?,?,nullif(?, 0))"

    override fun bind(statement: SQLiteStatement, entity: VideoSearchHistoryDaoEntity) {
      statement.bindText(1, entity.searchName)
      statement.bindLong(2, entity.createTime)
      statement.bindLong(3, entity.searchId)
    }
  }

  private val __deleteAdapter = object : EntityDeleteOrUpdateAdapter<VideoSearchHistoryDaoEntity>() {
    override fun createQuery(): String = "DELETE FROM `VideoSearchHistoryDaoEntity` WHERE `searchId` = ?"

    override fun bind(statement: SQLiteStatement, entity: VideoSearchHistoryDaoEntity) {
      statement.bindLong(1, entity.searchId)
    }
  }

  private val __updateAdapter = object : EntityDeleteOrUpdateAdapter<VideoSearchHistoryDaoEntity>() {
    override fun createQuery(): String = "UPDATE OR ABORT `VideoSearchHistoryDaoEntity` SET `searchName` = ?,`createTime` = ?,`searchId` = ? WHERE `searchId` = ?"

    override fun bind(statement: SQLiteStatement, entity: VideoSearchHistoryDaoEntity) {
      statement.bindText(1, entity.searchName)
      statement.bindLong(2, entity.createTime)
      // The same id fills both the SET and the WHERE parameter, so an update never moves a row to
      // another key. With no row at that id, handle reports 0.
      statement.bindLong(3, entity.searchId)
      statement.bindLong(4, entity.searchId)
    }
  }

  public override fun insert(entity: VideoSearchHistoryDaoEntity): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnId(_connection, entity)
  }

  public override fun update(entity: VideoSearchHistoryDaoEntity): Int = performBlocking(__db, false, true) { _connection ->
    __updateAdapter.handle(_connection, entity)
  }

  public override fun delete(entity: VideoSearchHistoryDaoEntity): Int = performBlocking(__db, false, true) { _connection ->
    __deleteAdapter.handle(_connection, entity)
  }

  /**
   * Each entity is deleted by its own searchId and the changed-row counts are added together, so
   * an empty list gives 0.
   */
  public override fun delete(entities: List<VideoSearchHistoryDaoEntity>): Int = performBlocking(__db, false, true) { _connection ->
    __deleteAdapter.handleMultiple(_connection, entities)
  }

  /**
   * Columns are found by name, so their order in the query does not matter, but a query that omits
   * any of the three throws. searchId is assigned after construction because the constructor does
   * not take it.
   */
  private fun read(_stmt: SQLiteStatement): VideoSearchHistoryDaoEntity {
    val entity = VideoSearchHistoryDaoEntity(
        _stmt.getText(getColumnIndexOrThrow(_stmt, "searchName")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "createTime")))
    entity.searchId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "searchId"))
    return entity
  }

  @Suppress("UNCHECKED_CAST")
  private fun <R> orNull(value: Any?): R = value as R

  private fun <R> raw(query: SupportSQLiteQuery, block: (SQLiteStatement) -> R): R {
    // The copy holds the SQL text plus a binding function, so the query's arguments can be bound
    // to a statement prepared on Room's own connection. That statement is closed even if block
    // throws, so block must finish reading before it returns.
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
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
  public override fun doFind(query: SupportSQLiteQuery): VideoSearchHistoryDaoEntity =
      orNull(raw(query) { if (it.step()) read(it) else null })

  public override fun doFindAll(query: SupportSQLiteQuery): List<VideoSearchHistoryDaoEntity> = raw(query) {
    val _result = ArrayList<VideoSearchHistoryDaoEntity>()
    while (it.step()) _result.add(read(it))
    _result
  }

  public override fun deleteAll(tableName: String): Int {
    // Only this DAO's own table name is accepted; for example, "Other" throws
    // IllegalArgumentException. The DELETE below names the table itself, so the argument never
    // reaches SQL.
    require(tableName == tableName()) { "not this DAO's table: $tableName" }
    return performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM `VideoSearchHistoryDaoEntity`")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // Called on the same connection right after the DELETE, so the count is the rows that
      // statement removed.
      getTotalChangedRows(_connection)
    }
  }

  public override fun tableName(): String = "VideoSearchHistoryDaoEntity"

  public override fun columns(): Set<String> = setOf("searchId", "searchName", "createTime")
}
