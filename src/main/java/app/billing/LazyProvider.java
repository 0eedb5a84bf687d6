/*
 * Supplies an object picked by the kind given at construction each time invoke is called. Kind 0
 * opens the database with the app context and returns its tag DAO. Kinds 1 to 5 return the coin,
 * reward, VIP, unlock and check-in action singletons.
 */
package app.billing;

import action.CheckInSubAction;
import action.CoinSubAction;
import action.RewardSubAction;
import action.UnlockSubAction;
import action.VipSubAction;

import com.norletor.video.shorts.room.AppDatabase;

import app.net.AppContext;

import app.function.ZeroArgSupplier;

public final class LazyProvider implements ZeroArgSupplier {
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every call repeats the lookup rather than caching its result.
        switch (this.kind) {
            case 0:
                return AppDatabase.initLock.getDatabase(AppContext.getContext()).getTagDao();
            case 1:
                CoinSubAction coinSubAction = CoinSubAction.INSTANCE;
                return coinSubAction;
            case 2:
                RewardSubAction rewardSubAction = RewardSubAction.INSTANCE;
                return rewardSubAction;
            case 3:
                VipSubAction vipSubAction = VipSubAction.INSTANCE;
                return vipSubAction;
            case 4:
                UnlockSubAction unlockSubAction = UnlockSubAction.INSTANCE;
                return unlockSubAction;
            case 5:
                CheckInSubAction checkInSubAction = CheckInSubAction.INSTANCE;
                return checkInSubAction;
            // Any kind outside 0 to 5, such as 6 or -1, returns the app context.
            default:
                return AppContext.getContext();
        }
    }
}
