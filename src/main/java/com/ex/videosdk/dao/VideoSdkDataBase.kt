/*
 * Builds the single Room database that holds the playback and search-history tables, and upgrades
 * older schemas. The companion creates it lazily on the first getInstance call, using the context
 * from ContextHolder, so that context must be ready by then. Each upgrade from version 2, 3 or 4
 * recreates the playback table, which drops its saved rows, and leaves the search-history table
 * alone.
 */
package com.ex.videosdk.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ex.videosdk.base.ContextHolder
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

@Database(entities = [VideoInformDaoEntity::class,VideoSearchHistoryDaoEntity::class], version = 5, exportSchema = false)
abstract class VideoSdkDataBase : RoomDatabase() {

    abstract fun getVideoDao(): VideoDao
    abstract fun getVideoSearchHistoryDao(): VideoSearchHistoryDao

    companion object {
        private const val dbName = "VideoSDKDatabase.db"

        /**
         * JvmName renames the generated getter so it doesn't clash with getInstance on the JVM;
         * lazy builds the database only once, even across threads.
         */
        @get:JvmName("lazyInstance") private val instance: VideoSdkDataBase by lazy {
            Room.databaseBuilder(ContextHolder.getContext(), VideoSdkDataBase::class.java, dbName)//创建数据库名称
                    .allowMainThreadQueries()//允许在主线程中操作数据库
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_2_4)
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_2_5)
                    .addMigrations(MIGRATION_3_5)
                    .addMigrations(MIGRATION_4_5)
                    .build()
        }

        fun getInstance(): VideoSdkDataBase {
            return instance
        }

        /**
         * Replaces the playback table with a version-3 layout in which videoId is the
         * autoincrement primary key.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS VideoInformDaoEntity")
                database.execSQL(
                    "CREATE TABLE VideoInformDaoEntity (" +
                            "videoId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "userId TEXT NOT NULL, " +
                            "currentTime INTEGER NOT NULL, " +
                            "episodesNo INTEGER NOT NULL, " +
                            "extend TEXT NOT NULL)"
                )
            }
        }

        /**
         * Versions 2, 3 and 4 each have a direct step to 5, and 2 and 3 also have one to 4; all of
         * them share doMigration4.
         */
        private val MIGRATION_2_4: Migration = object : Migration(2, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                doMigration4(database)
            }
        }
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                doMigration4(database)
            }
        }

        private val MIGRATION_2_5: Migration = object : Migration(2, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                doMigration4(database)
            }
        }
        private val MIGRATION_3_5: Migration = object : Migration(3, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                doMigration4(database)
            }
        }
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                doMigration4(database)
            }
        }

        /**
         * Drops and recreates the playback table to match VideoInformDaoEntity at version 5, with
         * id as the autoincrement key plus four NOT NULL columns, discarding existing rows.
         */
        fun doMigration4(database: SupportSQLiteDatabase){
            database.execSQL("DROP TABLE IF EXISTS VideoInformDaoEntity")
            database.execSQL(
                "CREATE TABLE VideoInformDaoEntity (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "videoId INTEGER NOT NULL, " +
                        "userId TEXT NOT NULL, " +
                        "currentTime INTEGER NOT NULL, " +
                        "episodesNo INTEGER NOT NULL, " +
                        "extend TEXT NOT NULL)"
            )
            // The index name and column list match the entity's unique index, so Room's schema
            // check after migration passes.
            database.execSQL("CREATE UNIQUE INDEX uni_videoId ON VideoInformDaoEntity (videoId, episodesNo, userId)")
        }
    }
}
