package app.core

import android.content.Intent

/**
 * A deferred action of the Me screen: kind 1 (the confirm of the premium-required dialog) opens
 * the subscription page.
 */
class ActionThunk(private val fragment: MeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val context = fragment.context ?: return
        fragment.startActivity(Intent(context, SubscriptionActivity::class.java))
    }
}
