// Stand-in for the SDK maker's login gate R8 merged into com.mango.bidding (not served): a request that
// needs a session waits for one. With a token the listener gets it at once; otherwise one login runs
// (AppViewModel.loginSDK) and every waiting listener gets its outcome. The wait belongs to the app view model
// that logs in: a new one (a new app process) starts its own login.
package com.mango.bidding

import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.zjch.common.network.base.AppException

object LoginHelper {
    private val waiting = ArrayList<OnApiCallbackListener<String>>()
    private var loggingIn: AppViewModel? = null

    @JvmStatic
    fun login(listener: OnApiCallbackListener<String>) {
        val app = AppViewModelHolder.get()
        val token = app.token.value
        if (!token.isNullOrEmpty()) {
            listener.onSuccess(token)
            return
        }
        synchronized(waiting) {
            if (loggingIn !== app) {
                waiting.clear()
                loggingIn = app
            }
            waiting.add(listener)
            if (waiting.size > 1) return
        }
        app.loginSDK(object : OnApiCallbackListener<TokenBean> {
            override fun onSuccess(data: TokenBean) = finish { it.onSuccess(data.token) }
            override fun onError(e: AppException) = finish { it.onError(e) }
        })
    }

    private fun finish(action: (OnApiCallbackListener<String>) -> Unit) {
        val all = synchronized(waiting) { ArrayList(waiting).also { waiting.clear() } }
        all.forEach(action)
    }
}

object ApiRequestGate {
    @JvmStatic fun request(listener: OnApiCallbackListener<String>) = LoginHelper.login(listener)
}

object ApiRequestHelper {
    @JvmStatic fun request(listener: OnApiCallbackListener<String>) = LoginHelper.login(listener)
}
