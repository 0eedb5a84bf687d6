/*
 * One-argument callback whose ViewGroup and Context fields are read differently per kind. Kinds 0
 * and 1 treat them as a PageRefreshLayout plus a FileOpenActivity or UserIndexActivity, and ask
 * the matching hasMorePages helper about the given BindingAdapter. Any other kind treats them as a
 * PlayerControlView and a plain Context, and calls onCollectClick with the value as a View.
 */
package app.fileopen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drake.brv.BindingAdapter;
import com.drake.brv.PageRefreshLayout;

import kotlin.jvm.functions.Function1;

public final class ContextViewFunction implements Function1 {
    public final int kind;
    public final Context context;
    public final ViewGroup group;

    public ContextViewFunction(ViewGroup group, int kind, Context context) {
        this.kind = kind;
        this.context = context;
        this.group = group;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return FileOpenActivity$setEvents$2$1.hasMorePages((PageRefreshLayout) group, (FileOpenActivity) context, (BindingAdapter) value);

            case 1:
                return UserIndexActivity$setEvents$3$1.hasMorePages((PageRefreshLayout) group, (UserIndexActivity) context, (BindingAdapter) value);

            default:
                return PlayerControlView.onCollectClick((PlayerControlView) group, context, (View) value);
        }
    }
}
