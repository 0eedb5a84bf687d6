package com.norletor.video.shorts.adapter

import android.content.Context
import android.content.Intent

/** Intent extras and share texts of the shorts pager. */
object IConstants {
    const val EXTRA_USERNAME = "extra_username"
    const val EXTRA_ISFROM = "extra_is_from"
    const val KEY_FROM_VP_USER_AVATAR = "from_vp_user_avatar"

    const val SHARE_TITLE_SHORT = "Share"
    /** The app's store page, as the rate dialog opens it. */
    const val SHARE_URL_SHORT = "https://play.google.com/store/apps/details?id=com.norletor.video.shorts"
}

/** Shares [text] as plain text through the system chooser titled [title]. */
fun Context.sharePlainText(title: String, text: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    val chooser = Intent.createChooser(send, title)
    // The context may be the application, which needs a new task to start an activity.
    if (this !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(chooser)
}
