/*
 * Builds the seven-day sign-in reward list from the stored last-sign stamp, current-day time and
 * signed-day count. It sets getSignInLive to true when the current entry is still unsigned.
 * getDayRewards both reads and rewrites that state: a gap of more than one day, or a finished week
 * seen on a later day, clears the stamp and the count. currDayTime is read from storage, so
 * callers must set it first.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import app.log.logDebug
import app.model2.DailyData
import app.reflect.MiscUtils

object SignInState {
    /**
     * 当天尚未签到时置为 true
     */
    val getSignInLive: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 最近一天签到的时间戳
     */
    var lastSignedStamp: Long by serialize(0L)

    /**
     * 当天的时间戳
     */
    var currDayTime: Long by serialize(0L)

    /**
     * 已经签到天数
     */
    var signedDay: Int by serialize(0)

    /**
     * 定义每日签到奖励信息列表
     */
    fun getDayRewards(): List<DailyData> {
        val lastDaySec = lastSignedStamp
        // Read from stored state, not from the clock, so a stale currDayTime gives a stale day
        // gap.
        val now = currDayTime
        val days = signedDay
        val days7 = mutableListOf(
            DailyData(1, 500), DailyData(2, 800), DailyData(3, 800),
            DailyData(4, 1000), DailyData(5, 1000), DailyData(6, 1500), DailyData(7, 2000)
        )

        val lastDays = MiscUtils.daysBetween(now, lastDaySec)

        // A zero stamp, meaning never signed or just reset, always takes the plain marking branch
        // below.
        if (lastDaySec != 0L && (lastDays > 1 || days >= 7)) {
            if (lastDays != 0 || days != 7) {
                // Resets when more than one day has passed, or when a full week ended on an
                // earlier day.
                if (lastDays > 1 || (lastDays > 0 && days == 7)) {
                    //清空签到信息
                    days7[0].isCurrDay = true
                    lastSignedStamp = 0L
                    signedDay = 0
                }
            } else {
                // Week finished today: day 7 shows as signed and current, so no prompt follows.
                days7[6].isSign = true
                days7[6].isCurrDay = true
            }
        } else {
            days7.forEachIndexed { index, dailyData ->
                if (index < days) {
                    dailyData.isSign = true
                }
                // Example: signedDay 3 with lastDays 1 marks days 1 to 3 signed and day 4 current
                // and unsigned, which sets the prompt. With lastDays 0, day 3 is current and
                // already signed.
                dailyData.isCurrDay = when (lastDays) {
                    0 -> index == days - 1
                    else -> index == days
                }
            }
        }

        days7.forEach {
            if (it.isCurrDay && !it.isSign) {
                // Only ever set to true here, never back to false, and setValue must run on the
                // main thread.
                getSignInLive.value = true
            }

            it.toString().logDebug()
        }
        return days7
    }

    // The same values under the other names and call forms the callers use.
    @JvmField val instance = this
    val signInLive get() = getSignInLive
    @JvmName("signInLiveOf") fun getSignInLive() = getSignInLive
    var signedDay2 by this::signedDay
    val currDayTime2 by this::currDayTime
    @get:JvmName("dayRewardsOf") val dayRewards get() = getDayRewards()
}
