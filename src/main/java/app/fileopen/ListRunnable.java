/*
 * Runnable that hands a captured list and owner to one page refresh helper: PlayHistoryActivity's
 * for kind 0, BookmarksActivity's for kind 1, and HomeFragment's for any other kind. Because run
 * is void, any result from the helper is discarded.
 */
package app.fileopen;

import java.util.List;

public final class ListRunnable implements Runnable {
    public final int kind;
    public final List items;
    public final Object owner;

    public ListRunnable(List list, int kind, Object owner) {
        this.kind = kind;
        items = list;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PlayHistoryActivity$setEvents$2$1.refreshHistoryPage((PlayHistoryActivity) owner, items);
                break;

            case 1:
                BookmarksActivity$setEvents$2$1.refreshCollectPage((BookmarksActivity) owner, items);
                break;

            default:
                HomeFragment$setEvents$2$1.refreshMediaPage((HomeFragment) owner, items);
                break;
        }
    }
}
