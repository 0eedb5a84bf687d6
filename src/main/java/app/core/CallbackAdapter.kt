package app.core

import com.google.android.ump.FormError

/**
 * The splash's consent listeners: kind 1 pauses the splash timer while the consent form may show;
 * kind 4 reports a failed consent update to the consent callback as a dismissal with that error, so
 * the splash resumes.
 */
class CallbackAdapter(private val target: Any, private val kind: Int) :
    Runnable, com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun run() {
        if (kind == 1) (target as SplashActivity).interval.pause()
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        if (kind == 4) (target as DispatchAdapter).onConsentFormDismissed(formError)
    }
}
