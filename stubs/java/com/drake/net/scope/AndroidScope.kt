// Stand-in for the Net library (not served): a coroutine scope that can be tied to a lifecycle
// (cancelled at lifeEvent), sends errors to its catch block (or handleError) and runs its finally
// block when the work ends.
package com.drake.net.scope

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class AndroidScope @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    /** catch block */
    @JvmField
    var a: (AndroidScope.(Throwable) -> Any?)? = null

    /** finally block */
    @JvmField
    var b: (AndroidScope.(Throwable?) -> Any?)? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, e -> onError(e) }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    /** Runs [block] in this scope. */
    open fun start(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launch { block() }.invokeOnCompletion { cause ->
            if (cause == null) onSuccess()
            b?.invoke(this, cause)
        }
        return this
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        a = block
        return this
    }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        b = block
        return this
    }

    private fun onError(e: Throwable) {
        val catchBlock = a
        if (catchBlock != null) catchBlock(this, e) else handleError(e)
    }

    protected open fun onSuccess() {}

    /** What happens to an error when no catch block is set. */
    open fun handleError(e: Throwable) {
        Log.e("AndroidScope", "scope failed", e)
    }
}

typealias d_2 = AndroidScope

/** A scope cancelled with the lifecycle of [view] (or when it is detached). */
open class ViewCoroutineScope(view: View, dispatcher: CoroutineDispatcher = Dispatchers.Main) :
    AndroidScope(view.findViewTreeLifecycleOwner(), dispatcher = dispatcher) {
    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) = cancel()
        })
    }
}

/** Loads into a StateLayout: an error shows its error layout, success leaves the loading layout. */
open class StateCoroutineScope(val state: StateLayout, dispatcher: CoroutineDispatcher = Dispatchers.Main) :
    ViewCoroutineScope(state, dispatcher) {
    override fun onSuccess() {
        if (state.status == Status.LOADING) state.showContent()
    }

    override fun handleError(e: Throwable) {
        super.handleError(e)
        state.showError(e)
    }
}

/** Loads a page into a PageRefreshLayout: an error shows the error layout or ends the refresh. */
open class PageCoroutineScope(val page: PageRefreshLayout, dispatcher: CoroutineDispatcher = Dispatchers.Main) :
    ViewCoroutineScope(page, dispatcher) {
    override fun onSuccess() {
        if (page.state != RefreshState.None) page.finish()
    }

    override fun handleError(e: Throwable) {
        super.handleError(e)
        page.showError(e)
    }
}
