package com.norletor.video.shorts.dialog

import com.drake.net.Post
import kotlinx.coroutines.coroutineScope

/**
 * Saves the withdraw contact account on the server through the withdraw check (/app/tok/with/try
 * with withdrawAcc); any answer other than 10031 (accepted) throws, so the caller keeps the old
 * account.
 */
suspend fun updateWithdrawAccount(contactType: Int, account: String) = coroutineScope {
    val code = Post<Int>("https://www.primary-host.example/app/tok/with/try") {
        param("devId", com.blankj.utilcode.util.f_2.a())
        param("withdrawAcc", account)
        param("contactType", contactType)
    }.await()
    check(code == 10031) { "withdraw account not accepted: $code" }
}
