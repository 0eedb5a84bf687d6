package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norletor.video.shorts.R
import java.io.File

/**
 * Loads images into image views with Glide. A null or empty source leaves the view as it is, so a
 * recycled view keeps its current image.
 */
object ImageLoader {
    /**
     * Loads the URL as is, without placeholder.
     */
    @JvmStatic
    fun load(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        load(view, url)
    }

    /**
     * A user avatar, center-cropped, with the default avatar while loading and on error.
     */
    @JvmStatic
    fun loadAvatar(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(view)
            .load(url)
            .placeholder(R.drawable.nic_avatar_def)
            .error(R.drawable.nic_avatar_def)
            .centerCrop()
            .into(view)
    }

    /**
     * A cover or thumbnail, center-cropped, with the default image while loading and on error.
     */
    @JvmStatic
    fun loadDefaultImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(view)
            .load(url)
            .placeholder(R.drawable.nic_image_def)
            .error(R.drawable.nic_image_def)
            .centerCrop()
            .into(view)
    }

    /**
     * The thumbnail of a local file (a video shows a frame), with the default image on error.
     */
    @JvmStatic
    fun loadFileThumbnail(view: ImageView, path: String?) {
        if (path.isNullOrEmpty()) return
        Glide.with(view)
            .load(File(path))
            .placeholder(R.drawable.nic_image_def)
            .error(R.drawable.nic_image_def)
            .centerCrop()
            .into(view)
    }
}
