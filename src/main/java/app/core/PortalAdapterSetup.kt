/*
 * Configures the web portal list so IconEntry rows use the item_web layout. Tapping a row's item
 * view logs an analytics event, opens that entry's URL through the fragment, then switches the
 * input view off.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.FragmentPortalBinding
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import app.model2.IconEntry

/**
 * 网址列表的适配器配置
 *
 * @ClassName        PortalAdapterSetup
 */
class PortalAdapterSetup(private val owner: WebPortalFragment): (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        p1.addType<IconEntry>(R.layout.item_web)
        p1.onClick(R.id.item) {
            //获取实体内的数据
            val bean = getModel<IconEntry>()
            // The event value is "browser_" plus the title; for example, a title of News logs
            // browser_News.
            AnalyticsHelper.logStringEvent("Click_event", "browser_" + bean.title)
            //前往该地址
            owner.openUrl(bean.url)
            //隐藏键盘
            com.blankj.utilcode.util.f_2.g((owner.binding as FragmentPortalBinding).topTextInput)
            //隐藏输入栏
            owner.toggleInputView(false)
        }
    }
}
