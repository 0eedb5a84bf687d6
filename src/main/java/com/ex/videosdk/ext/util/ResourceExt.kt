/*
 * Small helpers shared across the SDK: resource lookups through ContextCompat, screen width in
 * pixels, JSON parsing through one shared Gson, OkHttp request bodies, and delayed work on the
 * main thread.
 */
package com.ex.videosdk.ext.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody as okToRequestBody

/**
 * 资源与通用工具
 */
fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * Without JvmName this function and the extension below both compile to
 * getResourcesString(Context, int) and clash.
 */
@JvmName("resourcesString")
fun getResourcesString(context: Context, id: Int): String = context.getString(id)

fun Context.getResourcesString(id: Int): String = getString(id)

@JvmName("resourcesColor")
fun getResourcesColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

fun Context.getResourcesColor(id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getResourcesDra(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

private val gson = Gson()

/** Parses this JSON; an empty or unreadable text throws. */
fun <T> String.jsonToBean(cls: Class<T>): T =
    gson.fromJson(this, cls) ?: throw IllegalArgumentException("empty json for " + cls.simpleName)

/**
 * Calls the OkHttp extension through its import alias; under the same name it would call itself.
 */
fun String.toRequestBody(mediaType: MediaType?): RequestBody = okToRequestBody(mediaType)

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs the action on the main thread after the delay (ms). */
fun loadingDelay(delay: Long = 300L, action: () -> Unit) {
    // The action runs on the main thread whatever thread calls this; a delay of 0 or less still
    // goes through the queue.
    mainHandler.postDelayed({ action() }, delay)
}
