package com.ex.videosdk.bean

/**
 * 分页列表: one page of a list with its paging numbers.
 */
data class PageListBean<T>(
    val page: Int = 1,
    val page_size: Int = 15,
    val pages: Int = 0,
    val total: Int = 0,
    val list: List<T> = ArrayList(),
)
