// Stand-in for the LoadSir library (not served; R8 moved its helpers to the package "unnamed"): a
// LoadService wraps a target view in a FrameLayout (loadLayout) and covers it with a loading, empty or
// error view until showSuccess(); LoadSirUtil applies a list result (LoadResult) to an adapter, the
// refresh layout and the state.
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.Callback
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.mango.bidding.LanguageHelper
import com.mango.bidding.LoadResult
import com.mango.bidding.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private fun stateView(context: Context, text: String?, button: String?, onReload: (() -> Unit)?, progress: Boolean): View {
    val box = LinearLayout(context)
    box.orientation = LinearLayout.VERTICAL
    box.gravity = Gravity.CENTER
    if (progress) box.addView(ProgressBar(context))
    if (!text.isNullOrEmpty()) box.addView(TextView(context).apply { this.text = text; setTextColor(Color.GRAY); gravity = Gravity.CENTER })
    if (!button.isNullOrEmpty() && onReload != null) {
        box.addView(TextView(context).apply {
            this.text = button
            setTextColor(Color.rgb(0xFC, 0x69, 0x4A))
            gravity = Gravity.CENTER
            setPadding(24, 24, 24, 24)
            setOnClickListener { onReload() }
        })
    }
    // A tap anywhere on the state view reloads only when it has no button label; with a button,
    // only the button reloads. LoadSir's Callback instead puts the reload click on the whole root
    // view.
    if (onReload != null && button.isNullOrEmpty()) box.setOnClickListener { onReload() }
    return box
}

class LoadingCallback : Callback() {
    override fun onCreateView(context: Context, message: String?, button: String?, onReload: () -> Unit): View =
        stateView(context, message, null, null, true)
}

class EmptyCallback : Callback() {
    override fun onCreateView(context: Context, message: String?, button: String?, onReload: () -> Unit): View =
        stateView(context, message ?: "No data", button, onReload, false)
}

class ErrorCallback : Callback() {
    override fun onCreateView(context: Context, message: String?, button: String?, onReload: () -> Unit): View =
        stateView(context, message ?: "Load failed, tap to retry", button, onReload, false)
}

object LoadSirUtil {
    private fun create(view: View, delay: Number, onReload: () -> Unit): LoadService {
        val service = LoadService(view, delay.toLong(), onReload)
        val first = LanguageHelper.config.list?.defaultCallback ?: LoadingCallback::class.java
        service.showCallback(first)
        return service
    }

    @JvmStatic fun register(view: View, delay: Number, onReload: () -> Unit): LoadService = create(view, delay, onReload)
    @JvmStatic fun attach(view: View, delay: Number, reTryClick: () -> Unit): LoadService = create(view, delay, reTryClick)
    @JvmStatic fun registerLoadSir(view: View, loadingDelay: Number, onReload: () -> Unit): LoadService = create(view, loadingDelay, onReload)
    @JvmStatic fun createLoadService(view: View, delay: Number, onReload: () -> Unit): LoadService = create(view, delay, onReload)
    @JvmStatic fun init(view: View, delay: Number, onReload: () -> Unit = {}): LoadService = create(view, delay, onReload)

    @JvmStatic fun showContent(service: LoadService) = service.showSuccess()

    @JvmStatic
    fun showEmpty(service: LoadService, message: String? = null, button: String? = null, image: String? = null, showImage: Boolean = true) =
        service.showCallback(EmptyCallback::class.java, message, button)

    @JvmStatic
    fun showError(service: LoadService, message: String? = null) =
        service.showCallback(ErrorCallback::class.java, if (message.isNullOrEmpty()) null else message)

    /** A refresh replaces the adapter's items, a further page is appended; the refresh layout is told. */
    @JvmStatic
    fun handleResult(result: LoadResult, adapter: BaseQuickAdapter<*, *>?, service: LoadService, recyclerView: RecyclerView?, refresh: SmartRefreshLayout?) {
        @Suppress("UNCHECKED_CAST")
        val items = adapter as BaseQuickAdapter<Any?, *>?
        if (result.isRefresh) refresh?.finishRefresh(result.isSuccess) else refresh?.finishLoadMore(result.isSuccess)
        if (!result.isSuccess) {
            if (result.isRefresh || items == null || items.items.isEmpty()) showError(service, result.errorMessage)
            return
        }
        if (result.isRefresh) items?.submitList(result.listData.toMutableList()) else items?.addAll(result.listData)
        if (result.isEnd && !result.isRefresh) refresh?.finishLoadMoreWithNoMoreData()
        if (result.showEmpty) showEmpty(service) else service.showSuccess()
    }

    @JvmStatic
    fun handleLoadResult(result: LoadResult, adapter: BaseQuickAdapter<*, *>?, service: LoadService, recyclerView: RecyclerView?, refresh: SmartRefreshLayout?) =
        handleResult(result, adapter, service, recyclerView, refresh)

    @JvmStatic
    fun applyResult(result: LoadResult, adapter: BaseQuickAdapter<*, *>?, service: LoadService, recyclerView: RecyclerView?, refresh: SmartRefreshLayout?) =
        handleResult(result, adapter, service, recyclerView, refresh)
}
