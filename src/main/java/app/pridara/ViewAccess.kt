/*
 * Each function reads or writes one property of the view passed in and nothing more. Any
 * formatting or limits on the value are left to the view's own property.
 */
package app.pridara

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.progressindicator.LinearProgressIndicator

// Accessors of the balance bar and withdrawal card views, in the call form the delegates use.

fun localScopeOf(view: PridaRa): LifecycleCoroutineScope = view.lifecycleScope

fun setCoinsText(view: PridaRa, coins: Int) {
    view.currentProgressGoldCoins = coins
}

fun setPaperBalanceText(view: PridaRa, papers: Int) {
    view.currentProgressPaperCoins = papers
}

fun lifecycleOwnerOf(view: WithdrawalProductView): LifecycleOwner = view.lifecycleOwner

/**
 * Returns the progressCoins indicator view itself. The coin count is read through
 * currentProgressCoinsOf.
 */
fun pointsValueOf(view: WithdrawalProductView): LinearProgressIndicator = view.progressCoins

fun currentProgressCoinsOf(view: WithdrawalProductView): Int = view.currentProgressCoins

fun setCurrentProgressCoinsOf(view: WithdrawalProductView, coins: Int) {
    view.currentProgressCoins = coins
}
