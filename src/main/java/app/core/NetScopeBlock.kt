package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The block MultiLambda kind 2 starts in a new network scope after a scope failed. Nothing in the
 * app says what work it carried, so it does none and ends at once.
 */
class NetScopeBlock : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
