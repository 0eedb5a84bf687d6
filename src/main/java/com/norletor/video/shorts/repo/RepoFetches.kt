package com.norletor.video.shorts.repo

/** The with/try and with/query requests in the call form the wallet screens use. */
suspend fun tryCheckFetch(): Int = TryCheckFetch().fetch()

suspend fun shortsFallbackFetch() = ShortsFallbackFetch().fetch()
