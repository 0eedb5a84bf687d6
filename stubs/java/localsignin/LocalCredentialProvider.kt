// Stand-in for the Google sign-in service behind the Credential Manager (Play services' credential
// provider, not available here): a credential provider that signs in one local user. It answers a
// request holding a Google ID option with a GoogleIdTokenCredential of that user; any other
// request gets NoCredentialException. LocalSignInService names it to the Credential Manager
// through its manifest meta-data.
package localsignin

import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor

class LocalCredentialProvider(private val context: Context) : CredentialProvider {

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        executor.execute {
            if (option == null) {
                callback.onError(NoCredentialException("no Google ID option in the request"))
            } else {
                callback.onResult(GetCredentialResponse(localUser(option.serverClientId)))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("local sign-in only signs in")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        executor.execute { callback.onResult(null) }
    }

    /** The local user, with an unsigned ID token naming the audience the app asked for. */
    private fun localUser(audience: String): GoogleIdTokenCredential {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val token = part("""{"alg":"none"}""") + "." +
            part("""{"iss":"local","aud":"$audience","sub":"$USER_ID","email":"$USER_ID","name":"$USER_NAME"}""") + "."
        return GoogleIdTokenCredential.Builder()
            .setId(USER_ID)
            .setIdToken(token)
            .setDisplayName(USER_NAME)
            .setProfilePictureUri(android.net.Uri.parse(USER_PICTURE))
            .build()
    }

    companion object {
        const val USER_ID = "local.user@wallet.example"
        const val USER_NAME = "Local User"
        /** The user's account picture (the wallet and the withdraw screen show it). */
        const val USER_PICTURE = "http://www.appserver.example/avatar/local.png"
    }
}
