/*
 * Checks that tapping the wallet header signs the user in with Google through the Credential
 * Manager, which LocalCredentialProvider answers. It also checks that the returned name and
 * picture are shown and stored in UserPrefs.
 */
package app.core

import app.AppTestSupport.waitUntil
import app.core.WalletSteps.main
import app.core.WalletSteps.put
import app.core.WalletSteps.wallet
import app.settings.UserPrefs
import localsignin.LocalCredentialProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 14: Google sign-in from the wallet header (Credential Manager; the local sign-in service answers). */
@RunWith(RobolectricTestRunner::class)
class WalletGoogleSignInTest {
    @Test
    fun signingInShowsTheGoogleNameAndKeepsIt() {
        // A null savedVersion opens the screen signed out; signedIn() in WalletSteps sets this
        // same key to the user name.
        put(UserPrefs::savedVersion, null)
        val main = main(3).get()
        val binding = wallet(main).second
        binding.infoLayout.performClick()
        // The test polls isLogin instead of asserting right after the click.
        waitUntil("signed in") { UserPrefs.isLogin }
        assertEquals(LocalCredentialProvider.USER_NAME, binding.actionButton.text.toString())
        assertEquals(LocalCredentialProvider.USER_NAME, UserPrefs.tag)
        assertEquals(LocalCredentialProvider.USER_PICTURE, UserPrefs.version)
    }
}
