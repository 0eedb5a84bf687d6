package com.ex.videosdk.dao.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 搜索历史: one search term and when it was searched.
 */
@Entity
class VideoSearchHistoryDaoEntity(var searchName: String, var createTime: Long) {
    @PrimaryKey(autoGenerate = true)
    var searchId: Long = 0

    @Ignore
    constructor(searchName: String) : this(searchName, System.currentTimeMillis())

    @Ignore
    constructor() : this("", 0)
}
