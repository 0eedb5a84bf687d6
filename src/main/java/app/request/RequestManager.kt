package app.request

import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.cancel

/**
 * The request scopes a screen keeps running; a scope that fails is dropped and cancelled
 * (MultiCaseFunction case 8 is the catch block that reports it here).
 */
class RequestManager {
    val scopes: MutableList<AndroidScope> = mutableListOf()

    companion object {
        @JvmStatic
        fun handleFailure(manager: RequestManager, scope: AndroidScope) {
            synchronized(manager.scopes) { manager.scopes.remove(scope) }
            scope.cancel()
        }
    }
}
