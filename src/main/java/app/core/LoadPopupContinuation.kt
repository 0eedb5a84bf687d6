/*
 * Fetches a response through ShortsFallbackFetch and, when it carries a DeviceInfo2, parses that
 * device's userData (after Helper.decomp) as a RewardSummary and copies only its is010Finish flag
 * into the stored products data. Whatever was fetched, it then calls b() on the activity's popup
 * view and reloads products.
 */
package app.core

import app.model2.DjResponse
import app.model2.DeviceInfo2
import app.model2.RewardSummary
import app.settings.AppWallet
import c.t.e.Helper
import com.norletor.video.shorts.repo.ShortsFallbackFetch
import kotlinx.coroutines.coroutineScope

suspend fun loadPopupContinuation(w: WithdrawActivity2) {
    val response = ShortsFallbackFetch().fetch() as DjResponse<*>?
    val payload = response?.data
    // A list payload contributes only its first element. An empty list, a null response or any
    // other data type yields null, which takes the else branch.
    val parsed = when (payload) {
        is List<*> -> payload.firstOrNull()
        is DeviceInfo2 -> payload
        else -> null
    }
    if (parsed is DeviceInfo2) {
        // If Helper.decomp or decodeFromString throws, the exception leaves the function before
        // the popup call and the product reload.
        val reward = Helper.decomp(parsed.userData).let { decrypted ->
            RewardSummary.json.decodeFromString(RewardSummary.serializer(), decrypted)
        }
        // Only the finish flag is taken over; all other stored values stay as they are
        AppWallet.productsData = AppWallet.getProductsData2().copy(
            is010Finish = reward.is010Finish,
        )
        (w.popupView as com.lxj.xpopup.core.BasePopupView).b()
        w.reloadProducts()
    } else {
        (w.popupView as com.lxj.xpopup.core.BasePopupView).b()
        w.reloadProducts()
    }
}
