/*
 * Kotlin extension helpers for views and bitmaps. They set visibility, convert dp and sp to pixels
 * using the app context's display metrics, and read back the lines a TextView has laid out. They
 * load images with Glide, measure the status bar, debounce clicks, render views to bitmaps and set
 * up a RecyclerView. The line readers depend on the TextView's layout: getMultipleLines defers its
 * work with post, while the others read the layout directly. Debounced clicks on every view share
 * the single top-level lastClickTime.
 */
package com.ex.videosdk.ext.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.appContext

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    this.visibility = if (flag) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.visibleOrInvisible(flag: Boolean) {
    this.visibility = if (flag) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

/**
 * The receiver is truncated to Int before scaling, and adding 0.5 rounds to the nearest pixel. At
 * density 3, 24 gives 72.5, which becomes 72.
 */
val Number.dp2px: Int
    get() = (this.toInt() * appContext().resources.displayMetrics.density + 0.5f).toInt()

val Number.sp2px: Int
    get() = (this.toInt() * appContext().resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun TextView.setTextEx(str: String): TextView {
    text = str
    return this
}

/**
 * Invalid ranges return a fixed error string rather than throwing. Because startIndex starts at 0,
 * the result runs from the beginning of the text to the end of line endLines - 1.
 */
fun TextView.getDesignationLines(startLines: Int, endLines: Int): String {
    if (startLines > endLines) {
        return "error:开始行数不可大于结束行数"
    }
    if (startLines == endLines) {
        return "error:开始行数不可等于结束行数"
    }
    val text = this.text.toString()
    val layout = this.layout
    var id: String = ""
    var startIndex: Int = 0
    for (line in startLines until endLines) {
        var endIndex = layout.getLineEnd(line)
        id += text.substring(startIndex, endIndex)
        startIndex = endIndex
    }
    return id
}

/**
 * Empty text answers synchronously. Otherwise the text is captured now, and the callback comes
 * after post, once layout exists.
 */
fun TextView.getMultipleLines(maxLine: Int, callback: (String) -> Unit) {
    if (TextUtils.isEmpty(this.text)) {
        callback("")
        return
    }
    val text = this.text.toString()
    //针对多行的情况分行获取文本
    var id: String = ""
    post {
        // With no layout even after the post, the whole captured text is returned.
        val layout = this.layout ?: run {
            callback(text)
            return@post
        }
        var line = if (layout.lineCount < maxLine) {
            layout.lineCount
        } else {
            maxLine
        }
        var startIndex = 0
        for (i in 0 until line) {
            var endIndex = layout.getLineEnd(i)
            // Keeps substring in range if the layout covers more characters than the captured
            // text.
            if (endIndex > text.length) {
                endIndex = text.length
            }
            id += text.substring(startIndex, endIndex)
            startIndex = endIndex
        }
        callback(id)
    }
}

fun TextView.getSingleLines(line: Int): String {
    val text = this.text.toString()
    //针对单行的情况直接通过指定的文本行数获取
    val layout = this.layout
    // The line is 0-based, and the result runs from the start of the text through the end of that
    // line.
    val endIndex = layout.getLineEnd(line)
    return text.substring(0, endIndex)
}

fun TextView.isTextViewOverMaxLines(): Boolean {
    val layout = this.layout
    if (layout != null) {
        // Before the first layout there are no lines, so this reports false.
        return layout.lineCount > this.maxLines
    }
    return false
}

fun ImageView.load(img: Any?, defImg: Int = R.drawable.bg_image_hodler) {
    // A null source does nothing, so the image view keeps whatever it already shows.
    if (null == img) return
    Glide.with(context).load(img).diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(defImg).into(this)
}

fun ImageView.loads(img: Any?) {
    if (null == img) return
    Glide.with(context).load(img).diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.load(img: Any, ratioWidth: Int, defImg: Int = R.drawable.bg_image_hodler) {
    val target: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            val bitmapWidth = resource.width.toFloat()
            val bitmapHeight = resource.height.toFloat()
            val layoutParams = this@load.layoutParams
            // Keep the bitmap's aspect ratio at the requested width
            val scaledHeight = bitmapHeight / bitmapWidth * ratioWidth
            layoutParams?.height = scaledHeight.toInt()
            layoutParams?.width = ratioWidth
            this@load.layoutParams = layoutParams
            this@load.setImageBitmap(resource)
        }

        // Left empty, so the bitmap already set remains when Glide clears the request.
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
    Glide.with(context).asBitmap().load(img).placeholder(defImg).into(target)
}

fun Activity.statusBarHeights(): Int {
    // A non-negative value held by the SDK instance wins. The computed result is not stored back
    // there.
    if (BCVideoSDK.instance.mStatusBarHeight >= 0) {
        return BCVideoSDK.instance.mStatusBarHeight
    }
    var result = 0
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = this.resources.getDimensionPixelSize(resourceId)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30 and later, the live status-bar inset top is used, falling back to 24dp when
        // insets are not yet available.
        result = this.window.decorView.rootWindowInsets
            ?.getInsets(WindowInsets.Type.statusBars())
            ?.top ?: 24.dp2px
    } else {
        result = 24.dp2px
    }
    return result
}

fun Any?.notNull(notNullAction: (Any) -> Unit, nullAction1: () -> Unit) {
    if (this != null) notNullAction.invoke(this) else nullAction1.invoke();
}

/**
 * The timestamp is shared by all views. With interval 500, a click at 1000 ms runs, one at 1300 ms
 * on any view is dropped, and one at 1500 ms runs.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener { v ->
        val currentTime = System.currentTimeMillis()
        if (lastClickTime == 0L || (currentTime - lastClickTime >= interval)) {
            lastClickTime = currentTime
            action(v)
        }
    }
}

fun View.toBitmap(scale: Float = 1.0f, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap? {
    // An ImageView showing a BitmapDrawable returns that bitmap itself, ignoring scale and config.
    if (this is ImageView && this.drawable is BitmapDrawable) return (this.drawable as BitmapDrawable).bitmap
    this.clearFocus()
    return createBitmapSafely(
        (this.width * scale).toInt(),
        (this.height * scale).toInt(),
        config,
        1
    )?.also { bitmap ->
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        canvas.save()
        // The white fill sits under the view's drawing, so transparent areas come out white. The
        // canvas is then detached from the bitmap.
        canvas.drawColor(Color.WHITE)
        canvas.scale(scale, scale)
        draw(canvas)
        canvas.restore()
        canvas.setBitmap(null)
    }
}

fun createBitmapSafely(
    width: Int,
    height: Int,
    config: Bitmap.Config,
    retryCount: Int
): Bitmap? {
    try {
        return Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        // With retryCount 1, allocation is tried at most twice, with a garbage collection request
        // between the attempts, before null is returned.
        if (retryCount > 0) {
            System.gc()
            return createBitmapSafely(width, height, config, retryCount - 1)
        }
        return null
    }
}

fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true,
    hasFixedSize: Boolean = true)
    : RecyclerView {
    this.layoutManager = layoutManger
    this.setHasFixedSize(hasFixedSize)
    this.adapter = bindAdapter
    // isScroll controls only nested scrolling, not whether the list scrolls by itself.
    setNestedScrollingEnabled(isScroll)
    return this
}

/**
 * Holds the time of the last accepted clickNoRepeat click across every view; 0 means none yet, so
 * the first click always passes.
 */
var lastClickTime: Long = 0
