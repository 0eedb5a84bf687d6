/*
 * Binds and refreshes the discover page, reading sizes, ads and the column count from the shared
 * CollectHost. Mode 0 wires a PageRefreshLayout to owner.loadDiscover. Mode 1 binds each outer row
 * by its model type: it sizes video rows, fills a native ad view and builds the inner collect
 * strip. Any other mode binds one cell of that strip. The strip's cell count (columnCount + 1) and
 * its "more" index (columnCount) must match the click check in AdapterSetup2.
 */
package app.core

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.a_2
import com.facebook.appevents.cloudbridge.e_2
import com.google.android.gms.ads.nativead.NativeAdView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ItemCollectBinding
import com.norletor.video.shorts.databinding.LayoutCollectHeaderBinding
import com.norletor.video.shorts.google.ad.AdManager
import app.network.AppContextHolder
import app.dto.CollectHeader
import app.dto.DS
import app.model2.NativeAdHolder
import app.serialization.AppUtils

/**
 * Discover page callbacks, selected by [mode]:
 * 0 = pull-to-refresh, 1 = discover row binding, otherwise collected item binding.
 */
class CollectBinder(
    val owner: CollectHost,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                val layout = target as PageRefreshLayout
                // The refresh lambda reloads the discover data into this same layout. An
                // ActionHandler built with 4, the layout and owner is stored on the returned
                // object's a field.
                a_2.a(layout) { owner.loadDiscover(layout) }.a = ActionHandler(4, layout, owner)
            }

            1 -> {
                val holder = target as BindingAdapter.BindingViewHolder
                when (val model = holder.getModel<Any?>()) {
                    is DS.Data.Video -> {
                        val root = holder.itemView.findViewById<ConstraintLayout>(R.id.rootLayout)
                        root.layoutParams = root.layoutParams.apply {
                            // Row height is a fixed fraction of the real screen height, truncated:
                            // 2400 px gives 2400 / 3.4 = 705.88, so 705.
                            height = (AppUtils.getRealScreenHeight() / 3.4).toInt()
                        }
                    }

                    is NativeAdHolder -> {
                        val ad = model.nativeAd
                        holder.itemView.findViewById<NativeAdView>(R.id.native_ad_view).apply {
                            mediaView = holder.itemView.findViewById(R.id.mediaView)
                            setNativeAd(ad)
                            headlineView = holder.itemView.findViewById<TextView>(R.id.tvPrimary)
                            callToActionView = holder.itemView.findViewById<TextView>(R.id.cta)

                            val tvSecondary = holder.itemView.findViewById<TextView>(R.id.tvSecondary)
                            val store = ad.store
                            val advertiser = ad.advertiser
                            val secondaryText: String = when {
                                // Advertiser wins when both are set, and store shows only when
                                // advertiser is empty. Only the chosen field gets tvSecondary as
                                // its view, and the text is blank when neither exists.
                                !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser) -> { storeView = tvSecondary; store.orEmpty() }
                                !TextUtils.isEmpty(advertiser) -> { advertiserView = tvSecondary; advertiser.orEmpty() }
                                else -> ""
                            }
                            tvSecondary.text = secondaryText

                            ad.setOnPaidEventListener(MultiListener(owner, 2))
                        }
                        val cache = AdManager.nativeAdCache
                        // Removing the bound ad from the shared cache lets the cache drain to
                        // empty, which triggers the preload below; that preload also needs a
                        // non-null secondaryAd.
                        cache.remove(ad)
                        // Load the next native ad once the cache has been used up
                        if (cache.isEmpty() && owner.secondaryAd != null) {
                            AdManager.preloadNativeAd(owner.parentActivity, owner.secondaryAd!!)
                        }
                    }

                    is CollectHeader -> {
                        val b = holder.getBinding<LayoutCollectHeaderBinding>()
                        val root = b.rootLayout
                        val rv = b.rvCollect
                        val map = model.collectMap
                        // An empty collect map hides the whole header and its list; the list
                        // copies the root's visibility so both change together.
                        root.visibility = if (map.isEmpty()) View.GONE else View.VISIBLE
                        rv.visibility = root.visibility
                        e_2.m(rv, 14)
                        e_2.s(rv, AdapterSetup2(owner, 1)).models =
                            map.values.toList().reversed().take(owner.columnCount + 1)
                        owner.adapter = e_2.j(rv)
                    }
                }
            }

            else -> {
                val holder = target as BindingAdapter.BindingViewHolder
                val binding = holder.getBinding<ItemCollectBinding>()
                val layoutContent = binding.videoFrame
                val layoutMore = binding.moreView
                val rootLayout = binding.userNameLayout
                val layoutParams = rootLayout.layoutParams
                // Cell height is the real screen height / 4.5 and width is the real screen width /
                // 3.2, both truncated: 2400 x 1080 px gives 533 x 337.
                layoutParams.height = (AppUtils.getRealScreenHeight() / 4.5).toInt()
                val windowManager =
                    AppContextHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val widthPixels = if (windowManager == null) {
                    AppContextHolder.context.resources.displayMetrics.widthPixels
                } else {
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    point.x
                }
                layoutParams.width = (widthPixels / 3.2).toInt()
                rootLayout.layoutParams = layoutParams
                // The last shown position acts as the "more" entry
                if (holder.modelPosition == owner.columnCount) {
                    layoutMore.visibility = View.VISIBLE
                    layoutContent.visibility = View.GONE
                } else {
                    // Both visibilities are set in each branch because holders are recycled, and a
                    // cell once bound as "more" could otherwise keep its video frame hidden.
                    layoutContent.visibility = View.VISIBLE
                    layoutMore.visibility = View.GONE
                }
            }
        }
    }
}
