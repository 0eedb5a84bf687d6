package action

/**
 * The sub-actions a benefit entry stands for (LazyProvider kinds 1 to 5): coins, a reward, VIP,
 * an unlock and the check-in. Each is a single value; callers only hand them on.
 */
sealed interface SubAction

object CoinSubAction : SubAction

object RewardSubAction : SubAction

object VipSubAction : SubAction

object UnlockSubAction : SubAction

object CheckInSubAction : SubAction
