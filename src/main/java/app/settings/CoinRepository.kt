package app.settings

import app.model2.RewardSummary

/** The withdrawal screen's view of the wallet: balances, reward summary and the sign-task flags. */
object CoinRepository {
    fun coinProgressData() = AppWallet.coinLive

    fun paperProgressData() = AppWallet.paperCoinLive

    fun rewardSummary() = AppWallet.productsData

    fun saveRewardSummary(summary: RewardSummary) {
        AppWallet.productsData = summary
    }

    /** Set once the withdrawal check answers 10031; from then on the contact dialog opens. */
    var signTaskDone by AppWallet::depositContact

    var signGuideShown by AppWallet::isFinishedFirstWithdrawGuide
}
