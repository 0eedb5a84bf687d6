// The splash's R8-merged consent callback (in androidx.transition's package, no class of that library),
// the body picked by kind.
//  kind 1: the consent-info success listener: runs the update listener (the splash pauses its timer),
//          then shows the consent form if one is required, reporting its dismissal to the callback.
package androidx.transition

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class a_2(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        when (kind) {
            1 -> {
                (first as Runnable).run()
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    second as Activity, third as ConsentForm.OnConsentFormDismissedListener
                )
            }
        }
    }
}
