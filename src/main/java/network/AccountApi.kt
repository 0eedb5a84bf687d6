package network

import com.drake.net.Post
import kotlinx.coroutines.coroutineScope

/**
 * The withdraw account check. It goes to the cash-out check endpoint (/app/tok/with/try) with the
 * account as withdrawAcc; the answer is a status code, 10031 when the account is accepted.
 */
object AccountApi {
    suspend fun checkWithdrawAccount(withdrawAcc: String): Int = coroutineScope {
        Post<Int>("https://www.primary-host.example/app/tok/with/try") {
            param("devId", com.blankj.utilcode.util.f_2.a())
            param("withdrawAcc", withdrawAcc)
            setLambdaTag { "withdraw account check: $it" }
        }.await()
    }
}
