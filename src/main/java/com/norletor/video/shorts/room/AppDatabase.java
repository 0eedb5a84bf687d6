/*
 * Room database at schema version 2 over four entity tables, with an automatic migration from
 * version 1. Room generates the DAO getters. Both static accessors delegate to one shared
 * DatabaseProvider, so every caller gets the instance it manages.
 */
package com.norletor.video.shorts.room;

import android.content.Context;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.dao.MediaDao;
import app.dao.PlayDurationDao;
import app.dao.RoomDaos;
import app.dao.UserDao;

import db.DatabaseProvider;

import app.db.entity.DownloadTask;
import app.db.entity.MediaFile;
import app.db.entity.PlayDuration;
import app.db.entity.User;

/**
 * Changing an entity requires raising version and adding a migration, or Room refuses to open
 * databases already at version 2.
 */
@Database(autoMigrations = {@AutoMigration(from = 1, to = 2)}, entities = {MediaFile.class, User.class, DownloadTask.class, PlayDuration.class}, version = 2)
public abstract class AppDatabase extends RoomDatabase {
    public abstract MediaDao getFavoriteDao();

    public abstract RoomDaos getRecordDao();

    public abstract PlayDurationDao getSearchDao();

    public abstract UserDao getTagDao();

    // volatile makes a write by one thread visible to others. The getters below obtain the
    // database from initLock and do not read this field.
    public static volatile AppDatabase instance;
    public static final DatabaseProvider initLock = new DatabaseProvider();

    // Both names callers use; each opens (once) and returns the shared "db_app" database.
    public static AppDatabase getInstance(Context context) {
        return initLock.getDatabase(context);
    }

    public static AppDatabase getDatabase(Context context) {
        return initLock.getDatabase(context);
    }

}
