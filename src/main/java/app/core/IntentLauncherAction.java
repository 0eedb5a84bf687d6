/*
 * No-argument action whose variant picks one of three jobs: opening a player screen with a list
 * and a selected position, opening a database through a SQLiteDriver, or forwarding a file row
 * click. Variants 0, 3 and the default each build two Pair extras, apply them to an Intent through
 * k_2.r, and start DiscoverPlayActivity or VideoPlayActivity. Variant 1 returns the opened
 * connection, and every other variant returns Unit. The two constructors fill the same three
 * fields in different orders, so what target, argument and extra mean depends on both the
 * constructor and the variant.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.room.BaseRoomConnectionManager;

import com.drake.brv.BindingAdapter;
import com.norletor.video.shorts.base.BaseNavFragment;

import app.download.DownloadedFragment;
import app.fileopen.VideoPlayActivity;
import app.function.ZeroArgSupplier;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class IntentLauncherAction implements ZeroArgSupplier {
    public final int variant;

    public final Object target;

    public final Object extra;

    public final Object argument;

    /**
     * General form. Field types are checked only by the casts in invoke, so a wrong pairing fails
     * with ClassCastException when the action runs.
     */
    public IntentLauncherAction(Object target, int variant, Object argument, Object extra) {
        super();
        this.variant = variant;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Row-click form: target is the fragment, extra the view holder and argument the adapter,
     * which is the layout that cases 2 and 3 cast.
     */
    public IntentLauncherAction(BaseNavFragment baseNavFragment, BindingAdapter.BindingViewHolder viewHolder, BindingAdapter bindingAdapter, int variant) {
        super();
        this.variant = variant;
        this.target = baseNavFragment;
        this.extra = viewHolder;
        this.argument = bindingAdapter;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object argument = this.argument;
        Object target = this.target;
        switch (variant) {
            case 0: {
                Context context = (CollectActivity) target;
                Pair[] pairs = new Pair[2];
                BindingAdapter adapter = (BindingAdapter) argument;
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) extra;
                int stable = CollectActivity.$stable;
                ArrayList models = adapter.y;
                // Extras are keyed shortsList for adapter.y and selectPosition for holder.c().
                pairs[0] = new Pair("shortsList", models);
                Integer position = holder.c();
                pairs[1] = new Pair("selectPosition", position);
                Pair[] extras = Arrays.copyOf(pairs, 2);
                Intent intent = new Intent(context, DiscoverPlayActivity.class);
                if (extras.length != 0) {
                    com.facebook.appevents.k_2.r(intent, Arrays.copyOf(extras, extras.length));
                }
                // The context here is the CollectActivity itself, an Activity, so no new-task flag
                // is added.
                context.startActivity(intent);
                return unit;
            }

            case 1:
                // Opens the database file through the connection manager's driver wrapper (argument).
                return ((androidx.sqlite.SQLiteDriver) argument).open((String) extra);

            case 2:
                // The file-open home screen (app.fileopen.HomeFragment) opens the player at the holder's row.
                ((app.fileopen.HomeFragment) target).onFileItemClicked(
                        (BindingAdapter.BindingViewHolder) extra, (BindingAdapter) argument);
                return unit;

            case 3: {
                Fragment fragment = (DownloadedFragment) target;
                Pair[] pairs = new Pair[2];
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) extra;
                BindingAdapter adapter = (BindingAdapter) argument;
                Integer position = holder.c();
                pairs[0] = new Pair("downloadSelectPosition", position);
                ArrayList models = adapter.y;
                pairs[1] = new Pair("downloadList", models);
                Pair[] extras = Arrays.copyOf(pairs, 2);
                // getContext is null when the fragment is not attached. In that case a bare
                // Intent, with no component and no extras, is passed to startActivity instead of
                // the VideoPlayActivity one.
                Context context = fragment.getContext();
                Intent intent;
                if (context != null) {
                    Pair[] intentExtras = Arrays.copyOf(extras, extras.length);
                    intent = new Intent(context, VideoPlayActivity.class);
                    if (intentExtras.length != 0) {
                        com.facebook.appevents.k_2.r(intent, Arrays.copyOf(intentExtras, intentExtras.length));
                    }
                } else {
                    intent = new Intent();
                }
                fragment.startActivity(intent);
                return unit;
            }

            default: {
                // The default variant expects target to be any Context, argument an Integer
                // position and extra a List, keyed onlineSelectPosition and onlineList.
                Context context = (Context) target;
                Pair[] pairs = new Pair[2];
                Integer position = (Integer) argument;
                List list = (List) extra;
                pairs[0] = new Pair("onlineSelectPosition", position);
                pairs[1] = new Pair("onlineList", list);
                Pair[] extras = Arrays.copyOf(pairs, 2);
                Intent intent = new Intent(context, VideoPlayActivity.class);
                if (extras.length != 0) {
                    com.facebook.appevents.k_2.r(intent, Arrays.copyOf(extras, extras.length));
                }
                // starting from a non-activity context needs a new task
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                return unit;
            }
        }
    }
}
