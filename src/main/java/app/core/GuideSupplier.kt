/*
 * Supplies, by caseId, either the guide page list or a one-second Interval for GuideActivity,
 * building a new object on each call.
 */
package app.core

import app.model2.TypedTitle
import app.settings.UserPrefs
import com.drake.interval.Interval
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdManager
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class GuideSupplier(val fragment: GuideActivity, val caseId: Int) : () -> Any {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                GuideActivity.INITIAL_INDEX
                return ArrayList<TypedTitle>().apply {
                    add(TypedTitle(1, fragment.getString(R.string.desc_guide1)))
                    add(TypedTitle(2, fragment.getString(R.string.desc_guide2)))

                    // The empty type-0 page is added only outside a restricted region and while a
                    // full native guide ad is loaded, so the list has three or four entries with
                    // type 3 always last.
                    if (!UserPrefs.isRestrictedRegion() && AdManager.nativeGuideFullAd != null) {
                        add(TypedTitle(0, ""))
                    }

                    add(TypedTitle(3, fragment.getString(R.string.desc_guide3)))
                }
            }
            else -> {
                GuideActivity.INITIAL_INDEX
                // The interval is tied to the activity's lifecycle and runs GuideSetupHandler case
                // 1 when it finishes.
                return Interval(0, 1, TimeUnit.SECONDS, 3).apply {
                    life(fragment)
                    finish(GuideSetupHandler(fragment, 1))
                }
            }
        }
    }
}
