/*
 * Coroutine body that only calls refreshWithdrawals on the receiving activity.
 */
package app.core

/**
 * 协程体：调用 refreshWithdrawals()
 *
 */
suspend fun WithdrawDailyActivity.invoke() {
    refreshWithdrawals()
}
