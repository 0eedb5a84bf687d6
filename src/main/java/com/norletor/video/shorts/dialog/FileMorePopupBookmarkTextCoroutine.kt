/*
 * Coroutine that asks the media DAO whether the popup's file is collected and labels the text view
 * with the remove or add bookmark text.
 */
package com.norletor.video.shorts.dialog

import android.widget.TextView
import com.norletor.video.shorts.R
import kotlinx.coroutines.CoroutineScope

class FileMorePopupBookmarkTextCoroutine(
    private val popup: FileMorePopup,
    private val textView: TextView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = FileMorePopup.mediaDaoOf(popup).isFileCollected(popup.data.fileId)
        // Only a true status picks "remove"; false or null both show "add".
        textView.text = popup.hostContext.getString(
            if (status == true) R.string.t_remove_bookmark else R.string.t_add_bookmark
        )
    }
}
