// The drama SDK's two session helpers, which R8 placed in androidx.viewpager.widget: a_2.g()
// is the SDK configuration the server last sent, SessionHolder.getSession() the same configuration once
// a session exists (null before the SDK has logged in and loaded it).
package androidx.viewpager.widget

import com.ex.videosdk.base.AppViewModelHolder

object a_2 {
    @JvmStatic fun g(): Any? = AppViewModelHolder.currentConfig()
}

object SessionHolder {
    @JvmStatic fun getSession(): Any? = AppViewModelHolder.currentConfig()
}
