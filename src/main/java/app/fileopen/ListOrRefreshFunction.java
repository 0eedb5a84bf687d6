/*
 * One-argument callback whose owner type and argument type both depend on kind. Kind 0 pairs a
 * FileOpenActivity with a PageRefreshLayout. Kinds 1 and 2 pair a PlayHistoryActivity or a
 * BookmarksActivity with a List. Any other kind pairs a PlayerControlView with a View. Each branch
 * forwards the pair to a static handler on the owner's class.
 */
package app.fileopen;

import android.view.View;

import com.drake.brv.PageRefreshLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListOrRefreshFunction implements Function1 {
    public final int kind;
    public final Object owner;

    public ListOrRefreshFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return FileOpenActivity.onRefreshRequested((FileOpenActivity) owner, (PageRefreshLayout) value);

            case 1:
                return PlayHistoryActivity.onHistoriesChanged((PlayHistoryActivity) owner, (List) value);

            case 2:
                return BookmarksActivity.onCollectListChanged((BookmarksActivity) owner, (List) value);

            default:
                return PlayerControlView.onDownloadClick((PlayerControlView) owner, (View) value);
        }
    }
}
