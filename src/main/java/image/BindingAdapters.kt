package image

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible

/**
 * Binding adapters the generated bindings call as static functions: view first, then the bound
 * value.
 */
fun setVisible(view: View, visible: Boolean) {
    view.isVisible = visible
}

fun loadAvatar(view: ImageView, url: String?) {
    ImageLoader.loadAvatar(view, url)
}
