/*
 * Turns a parameter map into an OkHttp JSON request body with the media type application/json and
 * UTF-8, using one shared Gson.
 */
package com.ex.videosdk.ui.viewmodel

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val gson = Gson()

/**
 * 请求参数转JSON请求体.
 */
internal fun Map<String, Any>.toJson(): RequestBody =
    gson.toJson(this).toRequestBody("application/json;charset=UTF-8".toMediaType())
