// Stand-in for the Net library (not served): scope builders. Each starts the block at once on the
// main thread and gives the scope back, so catch/finally blocks can be chained.
package com.drake.net.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.brv.PageRefreshLayout
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.PageCoroutineScope
import com.drake.net.scope.StateCoroutineScope
import com.drake.net.scope.ViewCoroutineScope
import com.drake.statelayout.StateLayout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A scope with no lifecycle. */
fun scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(dispatcher = dispatcher).start(block)

/** A scope for network work with no lifecycle. */
fun scopeNet(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(dispatcher = dispatcher).start(block)

/** A scope cancelled at [lifeEvent] of this owner (of a fragment's view while it has one). */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(lifeOwner(this), lifeEvent, dispatcher).start(block)

/** Network work cancelled at [lifeEvent] of this owner. */
fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(lifeOwner(this), lifeEvent, dispatcher).start(block)

/** Loads into this StateLayout. */
fun StateLayout.scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    StateCoroutineScope(this, dispatcher).start(block)

/** Loads a page into this PageRefreshLayout. */
fun PageRefreshLayout.scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    PageCoroutineScope(this, dispatcher).start(block)

fun LifecycleOwner.d(block: suspend CoroutineScope.() -> Unit): AndroidScope = scopeNetLife(block = block)

/** Network work cancelled with this view. */
fun View.g(block: suspend CoroutineScope.() -> Unit): AndroidScope = ViewCoroutineScope(this).start(block)

private fun lifeOwner(owner: LifecycleOwner): LifecycleOwner =
    if (owner is Fragment) owner.viewLifecycleOwnerLiveData.value ?: owner else owner

/** The scope builders with the receiver as first argument. */
object a_2 {
    @JvmStatic
    fun a(page: PageRefreshLayout, block: suspend CoroutineScope.() -> Unit): AndroidScope = page.scope(block = block)

    @JvmStatic
    fun b(state: StateLayout, block: suspend CoroutineScope.() -> Unit): AndroidScope = state.scope(block = block)

    @JvmStatic
    fun c(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): AndroidScope = owner.scopeNetLife(block = block)

    @JvmStatic
    fun d(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): AndroidScope = owner.scopeNetLife(block = block)

    @JvmStatic
    fun e(block: suspend CoroutineScope.() -> Unit): AndroidScope = scopeNet(block = block)

    @JvmStatic
    fun f(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): AndroidScope = owner.scopeLife(block = block)

    @JvmStatic
    fun g(view: View, block: suspend CoroutineScope.() -> Unit): AndroidScope = view.g(block)

    @JvmStatic
    fun h(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): AndroidScope = owner.scopeLife(block = block)
}
