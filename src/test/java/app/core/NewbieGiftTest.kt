package app.core

import app.AppTestSupport.idle
import app.AppTestSupport.waitUntil
import app.core.WalletSteps.main
import app.core.WalletSteps.post
import app.core.WalletSteps.put
import app.core.WalletSteps.wallet
import app.settings.AppWallet
import app.settings.NewbieRewardStore
import app.settings.UserPrefs
import com.lxj.xpopup.XPopup
import com.norletor.video.shorts.dialog.NewRewardDialog
import com.norletor.video.shorts.repo.RegionChecker
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** Job 13: the newbie gift status asked from the gift server after a sign-in in a checked region, and the newbie reward. */
@RunWith(RobolectricTestRunner::class)
class NewbieGiftTest {
    private val locale = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun giftStatusFromTheServerIsKeptAndEndsTheRegionCheckOnceReceived() {
        Locale.setDefault(Locale("en", "PH"))
        put(NewbieRewardStore::newbieRewarded, false)
        put(NewbieRewardStore::giftInfoLoaded, false)
        put(UserPrefs::savedVersion, null)
        assertTrue(RegionChecker.isRestrictedRegion())
        val main = main(3).get()
        post("/app/tok/gift/req", "{}") // a request that names no device got its gift: the status is kept per device
        val binding = wallet(main).second
        binding.infoLayout.performClick()
        waitUntil("gift status loaded") { NewbieRewardStore.giftInfoLoaded }
        assertFalse(NewbieRewardStore.giftClaimed)
        assertNotEquals(0L, UserPrefs.instance.userId)
        assertTrue(RegionChecker.isRestrictedRegion())

        put(UserPrefs::savedVersion, null) // a later sign-in: the server now reports the gift received
        put(NewbieRewardStore::giftInfoLoaded, false)
        binding.infoLayout.performClick()
        waitUntil("gift status loaded again") { NewbieRewardStore.giftInfoLoaded }
        assertTrue(NewbieRewardStore.giftClaimed)
        assertFalse(RegionChecker.isRestrictedRegion())

        AppWallet.coinLive.value = 5
        XPopup.Builder(main).asCustom(NewRewardDialog(main)).p()
        idle()
        assertEquals(10005, AppWallet.coinLive.value)
    }
}
