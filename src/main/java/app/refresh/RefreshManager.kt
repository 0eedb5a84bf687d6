package app.refresh

import app.billing.PoolInfoSync

/** Pull-to-refresh of the channel user lists: the users come again from the server into tb_user. */
object RefreshManager {
    suspend fun refresh() {
        PoolInfoSync().execute()
    }
}
