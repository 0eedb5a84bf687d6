/*
 * Configures BindingAdapter instances and handles row clicks for the discover list and its collect
 * strip, reading all state from the shared CollectHost owner. Mode 0 prepares the outer discover
 * adapter and hands row binding to CollectBinder mode 1. That binder's header branch builds the
 * inner collect adapter through mode 1 here. Mode 1 binds strip rows with CollectBinder mode 2 and
 * routes their clicks to a new instance in the click branch.
 */
package app.core

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import app.dto.CollectHeader
import app.dto.DS
import app.model2.NativeAdHolder

/**
 * Adapter callbacks, selected by [mode]:
 * 0 = discover list setup, 1 = collect row setup, otherwise collect item click.
 */
class AdapterSetup2(
    val owner: CollectHost,
    val mode: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                val adapter = first as BindingAdapter
                adapter.addType<DS.Data.Video>(R.layout.item_discover)
                adapter.addType<NativeAdHolder>(R.layout.item_discover_native)
                adapter.addType<CollectHeader>(R.layout.layout_collect_header)
                adapter.onBind(CollectBinder(owner, 1))
                adapter.g(R.id.rootLayout, ActionHandler(adapter, owner, 3))
            }

            1 -> {
                val adapter = first as BindingAdapter
                adapter.addType<DS.Data.Video>(R.layout.item_collect)
                adapter.onBind(CollectBinder(owner, 2))
                adapter.onClick(R.id.rootLayout, AdapterSetup2(owner, 2))
            }

            else -> {
                val holder = first as BindingAdapter.BindingViewHolder
                // Index columnCount is the extra slot past the columnCount + 1 items taken in
                // CollectBinder. For example, columnCount 3 makes index 3 the entry that opens
                // FavouritesActivity instead of playing.
                if (holder.modelPosition == owner.columnCount) {
                    val context = owner.context
                    val intent = if (context != null) Intent(context, FavouritesActivity::class.java) else Intent()
                    owner.startActivity(intent)
                    AnalyticsHelper.logEventWithDefaultValue("Enter_Favourites")
                } else {
                    val play = CollectPlayAction(1, owner, holder)
                    val nativeAd = owner.nativeAd
                    // When the owner has a native ad, play is not run here but passed inside
                    // AdCallbackAdapter to the interstitial call; otherwise it runs at once.
                    if (nativeAd != null) {
                        val parentActivity = owner.parentActivity
                        AdManager.showInterstitial(
                            nativeAd,
                            "insert_collect_play",
                            AdCallbackAdapter(1, play),
                            parentActivity,
                            false,
                        )
                    } else {
                        play.invoke()
                    }
                }
            }
        }
    }
}
