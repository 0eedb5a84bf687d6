/*
 * Asks the activity's credential helper for a Google ID token. On success it stores the login
 * state, name and avatar in AppSettings, then shows them and reveals the withdrawal rules and
 * content. A null credential marks the user as logged out.
 */
package app.core

import android.view.View
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.login.GoogleCredentialHelper
import image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import store.AppSettings

/** Google sign-in on the withdraw screen; an automatic attempt shows no failure toast. */
class GoogleLoginCoroutine(
    private val activity: WithdrawActivity2,
    private val isAutoLogin: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Precondition: deferredValue must already hold a GoogleCredentialHelper, or the cast
        // throws.
        val helper = activity.deferredValue as GoogleCredentialHelper
        val r: GoogleIdTokenCredential? = helper.requestGoogleIdToken()
        if (r != null) {
            val avatar = r.profilePictureUri
            val displayName = r.displayName
            AppSettings.setLoggedIn(true)
            AppSettings.userName = displayName
            AppSettings.avatarUrl = avatar?.toString()
            activity.getBinding().userNameText.text = displayName
            ImageLoader.load(activity.getBinding().avatar, avatar?.toString())
            activity.getBinding().withdrawalRules.root.visibility = View.VISIBLE
            activity.showContent()
        } else {
            // Manual attempts get a failure toast, while automatic ones fail silently but still
            // clear the logged-in flag.
            if (!isAutoLogin) com.facebook.appevents.k_2.k(R.string.login_failed, 6)
            AppSettings.setLoggedIn(false)
        }
    }
}
