/*
 * Fills the collection screen's list. It reads the values of AppPrefs' collected map and reverses
 * their order. It then binds them to the adapter that e_2.j returns for the RecyclerView. The page
 * argument is never read, so every call binds the whole collection.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import app.settings.AppPrefs
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.facebook.appevents.cloudbridge.e_2
import com.norletor.video.shorts.databinding.ActivityCollectBinding
import kotlinx.coroutines.CoroutineScope

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class CollectLoader(
    private val activity: CollectActivity
) : suspend (CoroutineScope, Int) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, page: Int) {
        val recyclerView: RecyclerView = (activity.binding as ActivityCollectBinding).recyclerView
        val adapter: BindingAdapter = e_2.j(recyclerView)
        val list = AppPrefs.instance.collectMap.values.reversed()
        // With nothing collected, the refresh layout is also passed to PageRefreshLayout.A, and
        // the empty list is still handed to the adapter below.
        if (list.isEmpty()) {
            PageRefreshLayout.A((activity.binding as ActivityCollectBinding).refreshLayout)
        }
        // 显示数据
        adapter.j(list)
    }
}
