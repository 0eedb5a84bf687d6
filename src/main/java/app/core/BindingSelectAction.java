/*
 * Handles a three-argument callback for purchase lists and, in two variants, releases a coroutine
 * mutex. Variants 0 to 2 take a position and a checked flag. They store the position on the owning
 * screen (subscription activity, home fragment or subscription dialog), set checked on the
 * PurchaseItem that adapter.c returns for that position, and call notifyChange. Variant 3 unlocks
 * the mutex with the stored owner. Any other variant first writes the token's owner into the
 * mutex's owner field by reflection, then unlocks with that owner. Every path that completes
 * returns Unit.
 */
package app.core;

import com.drake.brv.BindingAdapter;
import com.norletor.video.shorts.dialog.SubsDialog;

import kotlin.coroutines.CoroutineContext;
import app.dto.PurchaseItem;

import app.function.ThreeArgFunction;
import kotlin.Unit;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;
import sync.LockToken;

public final class BindingSelectAction implements ThreeArgFunction {
    /**
     * Decides what target and extra must hold: 0, 1 and 2 expect a screen plus a BindingAdapter, 3
     * expects a Mutex plus an owner object, and any other value expects a Mutex plus a LockToken.
     */
    public final int variant;

    public final Object extra;

    public final Object target;

    public BindingSelectAction(int variant, Object target, Object extra) {
        super();
        this.variant = variant;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                SubscriptionActivity activity = (SubscriptionActivity) this.target;
                BindingAdapter adapter = (BindingAdapter) this.extra;
                // obj is unboxed as an Integer and obj2 as a Boolean. A null or another type
                // throws here, before any state changes.
                int position = (Integer) obj;
                boolean checked = (Boolean) obj2;
                ((Boolean) obj3).booleanValue();
                // The position is stored before the item is cast. If adapter.c returns something
                // other than a PurchaseItem, the ClassCastException comes after selectedPosition
                // has already changed.
                activity.selectedPosition = position;
                PurchaseItem item = (PurchaseItem) adapter.c(position);
                item.checked = checked;
                // notifyChange signals observers of the item that checked has a new value.
                item.notifyChange();
                break;
            }

            case 1: {
                ShortsHomeFragment fragment = (ShortsHomeFragment) this.target;
                BindingAdapter adapter = (BindingAdapter) this.extra;
                int position = (Integer) obj;
                boolean checked = (Boolean) obj2;
                ((Boolean) obj3).booleanValue();
                fragment.setSelectedSkuIndex(position);
                PurchaseItem item = (PurchaseItem) adapter.c(position);
                item.checked = checked;
                item.notifyChange();
                break;
            }

            case 2: {
                SubsDialog dialog = (SubsDialog) this.target;
                BindingAdapter adapter = (BindingAdapter) this.extra;
                int position = (Integer) obj;
                boolean checked = (Boolean) obj2;
                ((Boolean) obj3).booleanValue();
                dialog.setSelectedIndex(position);
                PurchaseItem item = (PurchaseItem) adapter.c(position);
                item.checked = checked;
                item.notifyChange();
                break;
            }

            case 3: {
                Mutex lock = (Mutex) this.target;
                // extra is passed as the owner. Mutex.unlock throws IllegalStateException if the
                // mutex is not locked or is held by a different owner.
                lock.unlock(this.extra);
                break;
            }

            default: {
                Mutex lock = (Mutex) this.target;
                LockToken token = (LockToken) this.extra;
                try {
                    // Looks up the declared field owner$volatile in MutexImpl. If it is absent,
                    // the ReflectiveOperationException is rethrown as an IllegalStateException.
                    java.lang.reflect.Field owner = MutexImpl.class.getDeclaredField("owner$volatile");
                    owner.setAccessible(true);
                    // Writing the token's owner first makes the recorded owner equal the value
                    // passed to unlock below, so unlock's owner check matches.
                    owner.set(lock, token.getOwner());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                lock.unlock(token.getOwner());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
