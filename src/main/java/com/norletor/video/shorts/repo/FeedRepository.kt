package com.norletor.video.shorts.repo

import app.dto.DS

/**
 * The feed pages for FeedViewModel: the "Recommend" list and the "Featured" HD list, each one page
 * (pageNum from 1, pageLimit items) in the DS envelope.
 */
class FeedRepository {

    suspend fun loadVideoPageFallback(pageNum: Int, pageLimit: Int): DS =
        VideoPageFallbackLoader(pageNum, pageLimit).load()

    suspend fun loadHdVideoPage(pageNum: Int, pageLimit: Int): DS =
        HdVideoPageLoader(pageNum, pageLimit).load()
}
