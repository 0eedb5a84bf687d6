/*
 * Requests a Google ID token through Credential Manager, using the web client id from resources,
 * and returns it only when the returned credential is a GoogleIdTokenCredential; any other
 * credential gives null.
 */
package com.norletor.video.shorts.google.login

import android.app.Activity
import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import app.log.AppLog
import com.norletor.video.shorts.R

class GoogleCredentialHelper(val context: Context) {
    val credentialManager = CredentialManager.create(context)


    suspend fun requestGoogleIdToken(): GoogleIdTokenCredential? {
        // Authorized-account filtering is off, so every Google account on the device is offered.
        val googleIdOption = GetGoogleIdOption.Builder().setServerClientId(context.getString(R.string.google_web_client_id)).setFilterByAuthorizedAccounts(false).build()
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        return try {
            // context must be an Activity. Only GetCredentialException is caught, which returns
            // null after AppLog error 12.
            val result = credentialManager.getCredential(context as Activity, request)
            val credential = result.credential
            if (credential is GoogleIdTokenCredential) {
                credential
            } else {
                null
            }

        } catch (e: GetCredentialException) {
            e.message
            AppLog.logError(12)
            null
        }
    }

}
