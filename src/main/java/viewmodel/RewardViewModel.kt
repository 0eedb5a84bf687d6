/*
 * Tracks three newbie reward conditions as LiveData flags: a stored purchase token, a coin balance
 * of at least 30000, and today's sign-in. refresh re-reads them from stored settings. The
 * description strings are formatted once from resources, using the same 30000 and the other
 * thresholds shown. In init, a MediatorLiveData ANDs the three flags whenever any of them changes.
 */
package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.norletor.video.shorts.R
import com.norletor.video.shorts.repo.RegionChecker
import app.core.CoinBalance
import app.settings.AppWallet
import app.settings.NewbieRewardStore
import app.settings.UserPrefs

class RewardViewModel(application: Application) : BaseViewModel(application) {

    private val repository = RegionChecker()

    private val context: Context by lazy { application }

    /**
     * Starts as RegionChecker.isRestrictedRegion() at construction.
     */
    val loggedIn = MutableLiveData(RegionChecker.isRestrictedRegion())

    val hasPaid = MutableLiveData(false)

    private val hasPaidDescription = MutableLiveData<String>().apply {
        this.value = context.getString(R.string.newbie_contact_01, "\$0.1")
    }

    val hasEnoughCoins = MutableLiveData(false)

    private val hasEnoughCoinsDescription = MutableLiveData<String>().apply {
        this.value = context.getString(R.string.coins_reaches, "30000")
    }

    val hasCheckedIn = MutableLiveData(false)

    private val hasCheckedInDescription = MutableLiveData<String>().apply {
        this.value = context.getString(R.string.consecutive_check_in, "3")
    }

    init {
        val result = MediatorLiveData<Boolean>()
        result.addSource(hasPaid) { combine(this, result) }
        result.addSource(hasEnoughCoins) { combine(this, result) }
        result.addSource(hasCheckedIn) { combine(this, result) }
    }

    fun refresh() {
        // Once loggedIn holds false, refresh leaves every flag unchanged. A null value still
        // proceeds.
        if (loggedIn.value == false) return
        loggedIn.value = RegionChecker.isRestrictedRegion()
        hasPaid.value = UserPrefs.purchaseToken != null
        // The balance is read as a Number and truncated to Int before the 30000 comparison.
        hasEnoughCoins.value = (CoinBalance.read(AppWallet) as Number).toInt() >= 30000
        hasCheckedIn.value = NewbieRewardStore.isSignedInToday
    }

    companion object {
        private fun combine(bc: RewardViewModel, data: MediatorLiveData<Boolean>) {
            // A null flag counts as false, so true, true and null give false.
            val b1 = bc.hasPaid.value ?: false
            val b2 = bc.hasEnoughCoins.value ?: false
            val b3 = bc.hasCheckedIn.value ?: false
            val t = b1 && b2 && b3
            data.value = t
        }
    }


}
