/*
 * Fetches pool entries from the server and rebuilds local User rows from them, but only when the
 * stored selection index is 2. Each entry's id is adapted, the stored row with that id is looked
 * up, and all results go to the DAO in one mergeAll call.
 */
package app.billing

import app.db.entity.User

import app.dto.PoolEntry

import app.settings.UserPrefs

import com.drake.net.Post

import kotlinx.coroutines.coroutineScope

/**
 * 池子信息同步
 * 获取服务器下发的池子信息，并合并本地记录的打开时间与订阅状态
 */
class PoolInfoSync {

    /**
     * 执行同步，并更新本地数据库
     */
    suspend fun execute(): Unit = coroutineScope {
        val selectedAbc = UserPrefs.instance.getAbcIdx2()
        if (selectedAbc != 2) return@coroutineScope

        val serverPoolEntries = Post<List<PoolEntry>>("http://www.api.example/app/user/pool/info") {
            json()
        }.await()

        val mergedUsers = serverPoolEntries.map { entry: PoolEntry ->
            // 服务器的 21 号条目在本地记为 0
            val adaptedEntryId = if (entry.id == 21) 0 else entry.id

            val existingUser = SessionHelper.userDao.getById(adaptedEntryId)

            // Server fields take priority, while openPageTime and subscribed are kept from the
            // stored row, or default to 0 and false when no row exists.
            User(
                adaptedEntryId,
                entry.uid,
                entry.userName,
                entry.avatarLink,
                entry.tgLink,
                existingUser?.openPageTime ?: 0L,
                existingUser?.subscribed ?: false,
                entry.bannerImgLink,
                entry.poolId
            )
        }

        // 批量更新本地记录
        SessionHelper.userDao.mergeAll(mergedUsers)
    }
}
