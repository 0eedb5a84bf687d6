/*
 * Builds a tab from a layout with an icon, a text, a progress bar and a percentage label, taking
 * the icon and text from the XML attributes iconRes and contentText when they are given.
 * setProgress posts its updates to the main thread, so a download's worker thread can call it.
 * showDownloadState switches the progress views back to icon and text, but only on a tab whose
 * icon is the download drawable.
 */
package app.player2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.norletor.video.shorts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tab，可以设置图标，文本以及下载进度
 */
class PlayerTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val iconView: ImageView
    val contentView: TextView
    val progressBar: ProgressBar
    val progressView: TextView
    /**
     * Null when the view is built without attrs; 0 when attrs exist but iconRes is missing, and
     * setIconResource is then still called with 0.
     */
    val iconRes: Int?

    init {
        inflate(context, R.layout.view_player_tab, this)
        iconView = findViewById(R.id.icon)
        contentView = findViewById(R.id.content)
        progressBar = findViewById(R.id.progressBar)
        progressView = findViewById(R.id.progress)

        val a: TypedArray? = attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.PlayerTabView)
        }
        iconRes = a?.getResourceId(R.styleable.PlayerTabView_iconRes, 0)
        val content: CharSequence? = a?.getText(R.styleable.PlayerTabView_contentText)

        iconRes?.also { setIconResource(it) }
        content?.also { setContentText(it) }

        // The attributes are recycled only after both values have been read.
        a?.recycle()
    }

    fun setContentText(text: CharSequence) {
        contentView.text = text
    }

    fun setIconResource(@DrawableRes resId: Int) {
        iconView.setImageResource(resId)
    }

    /**
     * 显示下载进度
     */
    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        // Each call launches a new coroutine on a new Main scope, so rapid updates queue on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            progressView.text = "$progress%"
            progressBar.progress = progress
        }
    }

    fun getContentText(): String {
        return contentView.text.toString()
    }

    fun showDownloadState() {
        // Other tabs never enter the progress state, so they are left untouched.
        if (iconRes == R.drawable.ic_player_download) {
            iconView.visibility = View.VISIBLE
            contentView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            progressView.visibility = View.GONE
        }
    }
}
