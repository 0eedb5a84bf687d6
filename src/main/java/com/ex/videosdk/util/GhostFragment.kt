/*
 * Headless fragment that starts an Intent for a result when it is attached and passes the returned
 * data to a callback; init must run before attachment, or nothing is launched.
 */
package com.ex.videosdk.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class GhostFragment : Fragment() {

    private var requestCode: Int = -1
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null

    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data
        } else null
        callback?.invoke(data)
    }

    fun init(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val intent = this.intent
        if (intent != null) {
            resultLauncher.launch(intent)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // These are cleared on detach, so a later reattach launches nothing and a late result
        // reaches no callback.
        intent = null
        callback = null
    }
}
