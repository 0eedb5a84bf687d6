// Stand-in for the Google sign-in service's manifest holder: a no-op service whose meta-data
// (androidx.credentials.CREDENTIAL_PROVIDER_KEY) names LocalCredentialProvider to the Credential
// Manager. It is never bound.
package localsignin

import android.app.Service
import android.content.Intent
import android.os.IBinder

class LocalSignInService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
