/*
 * Moves the schema from version 1 to 2 by adding the download-task and play-duration tables, each
 * with a unique index, and leaves the existing tables untouched.
 */
package com.norletor.video.shorts.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * 数据库schema升级自动生成的代码
 */
class AppDatabase_AutoMigration_1_2_Impl() : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `tb_download_task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` TEXT NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `localPath` TEXT NOT NULL, `progress` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `downloadedSize` INTEGER NOT NULL, `speedSize` INTEGER NOT NULL, `status` INTEGER NOT NULL)",
        )
        // The unique index rejects a second row with the same fileId, and the database's validator
        // expects this exact index name, so renaming it here makes the open fail.
        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_download_task_fileId` ON `tb_download_task` (`fileId`)",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `tb_play_duration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playUrl` TEXT NOT NULL, `playDuration` INTEGER NOT NULL)",
        )
        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_play_duration_playUrl` ON `tb_play_duration` (`playUrl`)",
        )
    }
}
