/*
 * Wraps one read-only token string that is empty unless supplied.
 */
package com.ex.videosdk.bean

data class TokenBean(
    val token: String = ""
)
