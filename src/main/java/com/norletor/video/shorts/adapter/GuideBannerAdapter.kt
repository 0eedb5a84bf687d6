/*
 * Supplies the guide banner pages, where each TypedTitle's type chooses both the layout and the
 * holder. Types 1 to 3 map to fixed banner layouts, and any other value maps to the native-ad
 * page. Only the native page does work in onBind: it shows the shared guide native ad when ads are
 * enabled and one is loaded, and attaches a paid-event listener. It also wires the page's forward
 * button to the constructor callback. createViewHolder stores the binding on the native holder so
 * onBind can reach those views.
 */
package com.norletor.video.shorts.adapter

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.d_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ItemGuideBanner1Binding
import com.norletor.video.shorts.databinding.ItemGuideBanner2Binding
import com.norletor.video.shorts.databinding.ItemGuideBanner3Binding
import com.norletor.video.shorts.databinding.ItemGuideNativeBinding
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.ad.NativePaidEventListener
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.core.GuideActivity
import app.model2.TypedTitle

class GuideBannerAdapter(activity: GuideActivity?, val callback: ((v: View?, item: Int) -> Unit)?) : BaseBannerAdapter<TypedTitle>() {
    /**
     * Overwritten with callback whenever a native holder is created; onBind calls callback
     * directly.
     */
    var nativeCallback: ((v: View?, item: Int) -> Unit)? = null

    override fun onBind(holder: BaseViewHolder<TypedTitle>, data: TypedTitle) {
        if (holder is NativeBindingViewHolder){
            val viewBr = holder.binding.nativeView
            if (!AdManager.isAdsDisabled) {
                val ad = AdManager.nativeGuideFullAd
                if (ad != null) {
                    val endItem = d_2.f(0)!!
                    // The native view keeps its layout visibility unless an ad is present and ads
                    // are enabled.
                    if (viewBr != null){
                        viewBr.visibility = View.VISIBLE
                        viewBr.setNativeAd(ad)
                        ad.setOnPaidEventListener(NativePaidEventListener(endItem, 0))
                    }
                }
            }
            holder.binding.btnForward.setOnClickListener {
                // The callback receives the item's type, which for this page is any value other
                // than 1, 2 or 3.
                callback?.invoke(it, data.type)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item_guide_banner1
            2 -> R.layout.item_guide_banner2
            3 -> R.layout.item_guide_banner3
            else -> R.layout.item_guide_native
        }
    }

    override fun createViewHolder(viewType: Int, itemView: View, group: ViewGroup?): BaseViewHolder<TypedTitle> {
        return when (viewType) {
            1 -> Banner1BindingViewHolder(
                ItemGuideBanner1Binding.bind(itemView).root
            )
            2 -> Banner2BindingViewHolder(
                ItemGuideBanner2Binding.bind(itemView).root
            )
            3 -> Banner3BindingViewHolder(
                ItemGuideBanner3Binding.bind(itemView).root
            )
            else -> {
                val binding = ItemGuideNativeBinding.bind(itemView)
                NativeBindingViewHolder(binding.root).apply {
                    this.binding = binding
                    nativeCallback = callback
                }
            }
        }
    }

    /**
     * Returning the item's type lets getLayoutId and createViewHolder pick matching pieces; for
     * example, type 2 gives item_guide_banner2 with Banner2BindingViewHolder.
     */
    override fun getViewType(position: Int): Int {
        return mList[position].type
    }

    class Banner1BindingViewHolder(view: View) :
        BaseViewHolder<TypedTitle>(view)

    class Banner2BindingViewHolder(view: View) :
        BaseViewHolder<TypedTitle>(view)

    class Banner3BindingViewHolder(view: View) :
        BaseViewHolder<TypedTitle>(view)

    class NativeBindingViewHolder(view: View) :
        BaseViewHolder<TypedTitle>(view){
        /**
         * Assigned in createViewHolder right after construction, so it is set before onBind reads
         * it.
         */
        lateinit var binding: ItemGuideNativeBinding
    }

}
