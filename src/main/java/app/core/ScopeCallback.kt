package app.core

import android.util.Log
import com.drake.net.scope.AndroidScope

/**
 * The catch (kind 1) and finally (kind 2) of the splash's attribution scope: a failed request is
 * logged and leaves the stored cohort as it was.
 */
class ScopeCallback(private val kind: Int) : (AndroidScope, Throwable?) -> Any? {
    override fun invoke(scope: AndroidScope, error: Throwable?): Any? {
        if (kind == 1 && error != null) Log.w("SplashRequest", "attribution failed", error)
        return Unit
    }
}
