package com.norletor.video.shorts.repo

import app.dto.DS

/**
 * The page of the videos list that ConfigViewModel hands to the discover grid.
 */
class ConfigRepository {

    suspend fun loadVideoPage(pageNum: Int, pageLimit: Int): DS =
        VideoPageLoader(pageNum, pageLimit).load()
}
