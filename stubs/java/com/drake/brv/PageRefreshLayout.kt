// Stand-in for the BRV library (not served): a paging refresh container. Pull-to-refresh comes from
// SwipeRefreshLayout (the served SmartRefreshLayout 2.1.0 is built on android.support classes);
// its content is wrapped in a StateLayout for the loading/empty/error states, and scrolling near the
// end of the inner RecyclerView (or to the end of a NestedScrollView holding the lists), or pulling up
// at the end, loads the next page. [index] is the page being loaded.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.layout.constant.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /** index of the page being loaded; back to [startIndex] on refresh */
    var index = startIndex

    /** items left before the end that start loading the next page; -1 loads only at the end */
    var preloadIndex = k1

    var loaded = false
        private set

    /** whether another page may be loaded */
    var hasMore = true
        private set

    var state: RefreshState = RefreshState.None
        private set

    /** the refresh state (same as [state]) */
    val A0: RefreshState get() = state

    private val spinner: View? = if (childCount > 0) getChildAt(0) else null

    val stateLayout: StateLayout = StateLayout(context).also {
        it.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        it.g = { notifyRefresh() }
        addView(it)
    }

    /** app:page_rv: the list that addData pages (else the first RecyclerView of the content) */
    private var pageRv = View.NO_ID

    init {
        // app:empty_layout: this page's empty layout instead of the app-wide default
        attrs?.let { a ->
            (0 until a.attributeCount).firstOrNull { a.getAttributeName(it) == "empty_layout" }
                ?.let { stateLayout.emptyLayout = a.getAttributeResourceValue(it, View.NO_ID) }
            (0 until a.attributeCount).firstOrNull { a.getAttributeName(it) == "page_rv" }
                ?.let { pageRv = a.getAttributeResourceValue(it, View.NO_ID) }
        }
    }

    var rv: RecyclerView? = null
        private set

    // <editor-fold desc="switches">
    private var enableRefresh = true
    private var enableLoadMore = true
    private var manualLoadMore = false

    /** enable pull-to-refresh */
    var B: Boolean
        get() = enableRefresh
        set(value) { enableRefresh = value; updateEnabled() }

    /** enable loading the next page */
    var C: Boolean
        get() = enableLoadMore
        set(value) { enableLoadMore = value }

    /** load-more was switched by hand */
    var V: Boolean
        get() = manualLoadMore
        set(value) { manualLoadMore = value }

    fun setEnableLoadMore(enabled: Boolean): PageRefreshLayout = apply { manualLoadMore = true; C = enabled }

    /** pull-to-refresh stays available while the empty layout shows */
    var refreshEnableWhenEmpty = Companion.refreshEnableWhenEmpty
        @JvmName("refreshEnableWhenEmpty") set(value) { field = value; updateEnabled() }

    /** pull-to-refresh stays available while the error layout shows */
    var refreshEnableWhenError = Companion.refreshEnableWhenError
        @JvmName("refreshEnableWhenError") set(value) { field = value; updateEnabled() }

    fun setRefreshEnableWhenEmpty(enabled: Boolean) { refreshEnableWhenEmpty = enabled }

    fun setRefreshEnableWhenError(enabled: Boolean) { refreshEnableWhenError = enabled }

    var Z0: Boolean
        get() = refreshEnableWhenEmpty
        set(value) { refreshEnableWhenEmpty = value }

    var a1: Boolean
        get() = refreshEnableWhenError
        set(value) { refreshEnableWhenError = value }

    private fun updateEnabled() {
        isEnabled = enableRefresh && when (stateLayout.status) {
            Status.EMPTY -> refreshEnableWhenEmpty
            Status.ERROR -> refreshEnableWhenError
            else -> true
        }
    }
    // </editor-fold>

    // <editor-fold desc="callbacks">
    /** onRefresh callback (also loads the next pages unless onLoadMore is set) */
    @JvmField
    var b1: (PageRefreshLayout.() -> Any?)? = null

    private var onLoadMore: (PageRefreshLayout.() -> Any?)? = null

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { b1 = block }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onLoadMore = block }

    fun onEmpty(block: View.(Any?) -> Unit): PageRefreshLayout = apply { stateLayout.onEmpty(block) }

    fun onError(block: View.(Any?) -> Unit): PageRefreshLayout = apply { stateLayout.onError(block) }

    fun onContent(block: View.(Any?) -> Unit): PageRefreshLayout = apply { stateLayout.onContent(block) }

    fun onLoading(block: View.(Any?) -> Unit): PageRefreshLayout = apply { stateLayout.onLoading(block) }
    // </editor-fold>

    init {
        setOnRefreshListener { notifyRefresh() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val content = (0 until childCount).map { getChildAt(it) }.filter { it !== spinner && it !== stateLayout }
        for (child in content) {
            removeView(child)
            stateLayout.addView(child)
        }
        rv = stateLayout.findViewById(pageRv) ?: findRecyclerView(stateLayout)
        rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 || dx > 0) checkLoadMore(recyclerView)
            }
        })
        // lists inside a scroll view: the next page loads when the scroll view reaches its end
        scrollTarget = content.firstOrNull()
        (scrollTarget as? NestedScrollView)?.setOnScrollChangeListener { v: NestedScrollView, _, y, _, oldY ->
            if (y > oldY && !v.canScrollVertically(1)) loadMore()
        }
    }

    private var scrollTarget: View? = null
    private var downY = 0f

    /** Pulling up at the end of the content (or on content shorter than the layout) loads the next page. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> if (downY - ev.y > ViewConfiguration.get(context).scaledTouchSlop
                && scrollTarget?.canScrollVertically(1) == false) loadMore()
        }
        return super.dispatchTouchEvent(ev)
    }

    /** With a wrap_content height (inside a scrolling parent) the layout is as tall as its content. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        if (mode == MeasureSpec.EXACTLY) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val padding = paddingTop + paddingBottom
        stateLayout.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(maxOf(0, MeasureSpec.getSize(heightMeasureSpec) - padding), mode)
        )
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(stateLayout.measuredHeight + padding, MeasureSpec.EXACTLY))
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun checkLoadMore(recyclerView: RecyclerView) {
        val count = recyclerView.adapter?.itemCount ?: return
        val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        val atEnd = !recyclerView.canScrollVertically(1) && !recyclerView.canScrollHorizontally(1)
        if (atEnd || (preloadIndex >= 0 && last >= count - 1 - preloadIndex)) loadMore()
    }

    private fun loadMore() {
        if (!enableLoadMore || !hasMore || !loaded || state != RefreshState.None) return
        state = RefreshState.Loading
        (onLoadMore ?: b1)?.invoke(this)
    }

    /** Starts a refresh from the first page and runs the onRefresh callback. */
    private fun notifyRefresh() {
        index = startIndex
        hasMore = true
        state = RefreshState.Refreshing
        b1?.invoke(this)
    }

    /** Changes the refresh state; Refreshing shows the spinner. */
    fun o(newState: RefreshState) {
        state = newState
        isRefreshing = newState == RefreshState.Refreshing && loaded
    }

    /** The pull-to-refresh listener: refreshes from the first page. */
    fun x(layout: Any?) = notifyRefresh()

    /** Refreshes: with the spinner once content was shown, otherwise through the loading layout. */
    fun refresh() {
        if (loaded) {
            isRefreshing = true
            notifyRefresh()
        } else {
            showLoading()
        }
    }

    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout.showLoading(tag, silent = false, refresh = refresh)
        updateEnabled()
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
        stateLayout.showContent(tag)
        loaded = true
        updateEnabled()
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        stateLayout.showEmpty(tag)
        updateEnabled()
    }

    /** Shows the error layout before any content was loaded (or with [force]); afterwards only ends the refresh. */
    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        finish(false)
        if (force || !loaded) {
            stateLayout.showError(tag)
            updateEnabled()
        }
    }

    /** Ends a refresh or page load ([success] is false after a failure; [index] only moves on in addData). */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        isRefreshing = false
        state = RefreshState.None
        this.hasMore = hasMore
    }

    fun A() = showEmpty()

    fun z() = finish()

    /** Shows a page of [data]: the first page replaces the models, later pages are appended. */
    @JvmOverloads
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: rv?.adapter as? BindingAdapter
            ?: throw NullPointerException("PageRefreshLayout has no RecyclerView with a BindingAdapter")
        if (index == startIndex) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        val more = target.hasMore()
        index += 1
        showContent(more)
    }

    fun t(data: List<Any?>?) = addData(data)

    companion object {
        /** index of the first page */
        @JvmStatic
        var startIndex = 1

        /** default [preloadIndex] */
        @JvmField
        var k1 = 3

        /** default of [refreshEnableWhenEmpty] for new layouts */
        var refreshEnableWhenEmpty = true

        /** default of [refreshEnableWhenError] for new layouts */
        var refreshEnableWhenError = true

        /** showEmpty with its defaults */
        @JvmStatic
        fun A(layout: PageRefreshLayout) = layout.showEmpty()

        /** showContent with its defaults */
        @JvmStatic
        fun B(layout: PageRefreshLayout) = layout.showContent()

        /** finish with its defaults ([mask] marks the arguments left out) */
        @JvmStatic
        fun z(layout: PageRefreshLayout, success: Boolean, mask: Int) {
            layout.finish(if (mask and 1 != 0) true else success)
        }
    }
}
