package lifecycle

import androidx.lifecycle.Lifecycle
import app.core.DispatchHolder
import com.bumptech.glide.manager.LifecycleListener

/**
 * Drops the request manager kept for a Lifecycle (in the holder's map) once that Lifecycle is
 * destroyed.
 */
class LifecycleRemovalListener(private val holder: DispatchHolder, private val lifecycle: Lifecycle) : LifecycleListener {
    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        (holder.first as MutableMap<*, *>).remove(lifecycle)
    }
}
