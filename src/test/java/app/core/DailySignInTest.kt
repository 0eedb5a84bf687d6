/*
 * Checks the wallet's sign-in through the screen and the SignInState streak rules directly. Each
 * test seeds SignInState and NewbieRewardStore with put before main(3) opens the screen, and a
 * sign-in is the primary button followed by a watched rewarded ad. The streak test reads
 * dayRewards with no screen at all. That read also rewrites signedDay to 0 when the streak has
 * lapsed.
 */
package app.core

import app.AppTestSupport.idle
import app.core.WalletSteps.main
import app.core.WalletSteps.put
import app.core.WalletSteps.rewardAdsOn
import app.core.WalletSteps.shownPopup
import app.core.WalletSteps.wallet
import app.core.WalletSteps.watchAd
import app.model2.DailyData
import app.reflect.MiscUtils
import app.settings.AppWallet
import app.settings.NewbieRewardStore
import app.settings.SignInState
import com.facebook.appevents.cloudbridge.e_2
import com.norletor.video.shorts.dialog.SignSuccessDialog
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: the daily 7-day sign-in in the wallet (after a rewarded ad); the day's reward is credited once. */
@RunWith(RobolectricTestRunner::class)
class DailySignInTest {
    /**
     * This is a fixed 24-hour step. Calendar days across a clock change are not that long, which
     * the last case of the streak test covers.
     */
    private val day = 86_400_000L
    /**
     * Taking the start of the day makes every offset by whole days land on a day boundary.
     */
    private val today = MiscUtils.startOfDay(System.currentTimeMillis())

    @Test
    fun signingInAfterTheAdCreditsTheDayOnce() {
        rewardAdsOn()
        put(SignInState::currDayTime, today) // the server time of the last feed page
        put(SignInState::signedDay, 0)
        put(SignInState::lastSignedStamp, 0L)
        val main = main(3).get()
        val (_, binding) = wallet(main)
        AppWallet.coinLive.value = 100

        binding.primaryButton.performClick()
        watchAd()
        // The 100 coins set above plus 500 for the first day gives 600.
        assertEquals(600, AppWallet.coinLive.value)
        assertEquals(1, SignInState.signedDay)
        assertTrue((e_2.k(binding.recordList)!![0] as DailyData).isSign)
        assertNotNull(shownPopup(SignSuccessDialog::class.java))

        // The ad is watched again, but a second sign-in on the same day must leave both the coins
        // and signedDay as they were.
        binding.primaryButton.performClick() // the same day again: nothing more
        watchAd()
        idle()
        assertEquals(600, AppWallet.coinLive.value)
        assertEquals(1, SignInState.signedDay)
    }

    @Test
    fun thirdSignInInARowCompletesTheNewbieCheckIn_aGapRestartsIt() {
        rewardAdsOn()
        put(NewbieRewardStore::newbieSignTask, false)
        // The first pass leaves a day out of the streak and the second keeps it unbroken, so the
        // same steps show both outcomes.
        for (gap in listOf(true, false)) {
            // Without a gap, first is today minus 2 days, so today is the third sign-in in a row.
            // With the gap, first is today minus 3 days and the last sign-in was two days ago.
            val first = today - (if (gap) 3 else 2) * day // the newbie streak's first sign-in
            put(NewbieRewardStore::newbieCheckinTime, first)
            put(SignInState::lastSignedStamp, if (gap) today - 2 * day else today - day)
            put(SignInState::signedDay, if (gap) 1 else 2)
            put(SignInState::currDayTime, today)
            wallet(main(3).get()).second.primaryButton.performClick()
            watchAd()
            assertEquals(!gap, NewbieRewardStore.isSignedInToday)
            // A gap moves the newbie streak's start to today. An unbroken run keeps the start at
            // first.
            assertEquals(if (gap) today else first, NewbieRewardStore.newbieCheckinTime)
        }
    }

    @Test
    fun streakAdvancesDayByDayAndRestartsAfterAGapOrAFullWeek() {
        put(SignInState::currDayTime, today)
        put(SignInState::lastSignedStamp, today - day)
        put(SignInState::signedDay, 3)
        val next = SignInState.dayRewards
        assertEquals(listOf(true, true, true, false), next.take(4).map { it.isSign })
        // Three days are signed and the last one was yesterday, so the current cell is day 4,
        // worth 1000 coins.
        assertEquals(4, next.single { it.isCurrDay }.day)
        assertEquals(1000, next.single { it.isCurrDay }.rewardCoin)

        SignInState.lastSignedStamp = today - 2 * day // a day missed
        assertEquals(1, SignInState.dayRewards.single { it.isCurrDay }.day)
        // Reading dayRewards after a missed day has also cleared signedDay, not only moved the
        // current cell back to day 1.
        assertEquals(0, SignInState.signedDay)

        SignInState.lastSignedStamp = today - day
        // A completed week restarts at day 1 even with no gap, and again the read resets
        // signedDay.
        SignInState.signedDay = 7 // the week was completed yesterday
        val week = SignInState.dayRewards
        assertEquals(1, week.single { it.isCurrDay }.day)
        assertEquals(0, SignInState.signedDay)

        // the day the clocks go forward is 23 hours long, and the day after it is still the next day
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            // The last sign-in is at noon on the short day. Exactly 24 hours later is 13:00 on the
            // next calendar day, and it must count as the following day, giving day 4.
            SignInState.lastSignedStamp = GregorianCalendar(2024, Calendar.MARCH, 31, 12, 0).timeInMillis
            SignInState.currDayTime = SignInState.lastSignedStamp + day
            SignInState.signedDay = 3
            assertEquals(4, SignInState.dayRewards.single { it.isCurrDay }.day)
        } finally {
            // The default zone is process-wide, so it is restored even when the assertion fails,
            // to keep later tests on their own zone.
            TimeZone.setDefault(zone)
        }
    }
}
