/*
 * Binds each banner item by putting its string into the tvContent view. Every view type uses the
 * same item_text_banner layout.
 */
package app.pridara

import android.widget.TextView
import com.norletor.video.shorts.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** One line of TextBannerView's scrolling messages (item_text_banner). */
class TextBannerAdapter : BaseBannerAdapter<String>() {

    override fun onBind(holder: BaseViewHolder<String>, data: String) {
        holder.itemView.findViewById<TextView>(R.id.tvContent).text = data
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_text_banner
}
