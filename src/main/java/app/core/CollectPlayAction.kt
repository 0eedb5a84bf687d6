package app.core

import android.content.Intent
import app.function.ZeroArgSupplier
import com.drake.brv.BindingAdapter

/**
 * A tap on a collected short in the discover header row: DiscoverPlayActivity plays the row's list
 * (shortsList) from the tapped one (selectPosition), as the collected list screen opens it.
 */
class CollectPlayAction(
    private val kind: Int,
    private val owner: CollectHost,
    private val holder: BindingAdapter.BindingViewHolder,
) : ZeroArgSupplier<Unit> {
    override fun invoke() {
        val context = owner.context ?: return
        val videos = ArrayList(holder.adapter.models.orEmpty().filterIsInstance<app.dto.DS.Data.Video>())
        val intent = Intent(context, DiscoverPlayActivity::class.java)
        com.facebook.appevents.k_2.r(intent, "shortsList" to videos, "selectPosition" to holder.modelPosition)
        owner.startActivity(intent)
    }
}
