package com.ex.videosdk.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Dao基类: insert/update/delete of one entity type and raw queries on its table. Table and column
 * names passed in must be the entity's own (checked against columns()); values are always bound as
 * parameters.
 */
abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: T): Long

    @Update
    abstract fun update(entity: T): Int

    @Delete
    abstract fun delete(entity: T): Int

    @Delete
    abstract fun delete(entities: List<T>): Int

    @RawQuery
    abstract fun doFind(query: SupportSQLiteQuery): T

    @RawQuery
    abstract fun doFindAll(query: SupportSQLiteQuery): List<T>

    /** Deletes every row of the named table (which must be this DAO's). */
    abstract fun deleteAll(tableName: String): Int

    /** This DAO's table. */
    abstract fun tableName(): String

    /** The columns of this DAO's table. */
    abstract fun columns(): Set<String>

    protected fun column(name: String): String {
        require(name in columns()) { "unknown column $name of ${tableName()}" }
        return "`$name`"
    }

    /** Every row, ordered by the named column. */
    fun findAllOrderByParams(orderBy: String): List<T> =
        doFindAll(SimpleSQLiteQuery("SELECT * FROM `${tableName()}` ORDER BY ${column(orderBy)}"))

    /** The rows whose named column equals the value. */
    fun findBys(columnName: String, value: Any?): List<T> =
        doFindAll(SimpleSQLiteQuery("SELECT * FROM `${tableName()}` WHERE ${column(columnName)} = ?", arrayOf(value)))
}
