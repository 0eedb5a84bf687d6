/*
 * One-argument callback bound to a HomeFragment. It casts each incoming value to a List and
 * forwards it to onHistoryListChanged for kind 0, onMediaListChanged for kind 1, or
 * onUserListChanged for any other kind.
 */
package app.fileopen;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListFunction implements Function1 {
    public final int kind;
    public final HomeFragment owner;

    public ListFunction(HomeFragment homeFragment, int kind) {
        this.owner = homeFragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return HomeFragment.onHistoryListChanged(this.owner, (List) value);

            case 1:
                return HomeFragment.onMediaListChanged(this.owner, (List) value);

            default:
                return HomeFragment.onUserListChanged(this.owner, (List) value);
        }
    }
}
