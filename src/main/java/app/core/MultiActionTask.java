/*
 * Bundles two objects and an int into a zero-argument action whose meaning depends on $r8$classId.
 * It can launch the discover player with a list and start position, or forward an unlocked weekly
 * card to the adapter's cache callback. It can also run a regex search from an index, or build one
 * object descriptor per enum element. The field names fit only some ids: $this_apply and
 * $this_registerWeeklyCard hold whatever the id needs, and $weekCount is always the int.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norletor.video.shorts.adapter.DailyWithdrawalCardAdapter;

import java.util.Arrays;
import java.util.List;

import kotlin.text.Regex;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.serialization.internal.EnumDescriptor;
import app.function.ZeroArgSupplier;

public final class MultiActionTask implements ZeroArgSupplier {
    public final int $r8$classId;
    public final Object $this_apply;
    public final Object $this_registerWeeklyCard;
    public final int $weekCount;

    /**
     * This constructor fixes the id at 3, so the int is the element count and str becomes the
     * prefix of every descriptor name.
     */
    public MultiActionTask(int i2, String str, EnumDescriptor enumDescriptor) {
        this.$r8$classId = 3;
        this.$this_apply = str;
        this.$this_registerWeeklyCard = enumDescriptor;
        this.$weekCount = i2;
    }

    @Override // functions.ZeroArgSupplier
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                Fragment discoverFragment = (DiscoverFragment) this.$this_apply;
                Pair[] pairs = new Pair[2];
                List list = (List) this.$this_registerWeeklyCard;
                pairs[0] = new Pair("shortsList", list);
                // The int is boxed for the "selectPosition" extra, which sits next to the
                // "shortsList" list that DiscoverPlayTask2 reads on the other side.
                Integer num = this.$weekCount;
                pairs[1] = new Pair("selectPosition", num);
                Pair[] extras = Arrays.copyOf(pairs, 2);
                Context context = discoverFragment.getContext();
                Intent intent;
                // Without a context, as with a fragment not attached to a host, an empty Intent
                // with no target or extras is built and still passed to startActivity.
                if (context != null) {
                    Pair[] extrasCopy = Arrays.copyOf(extras, extras.length);
                    intent = new Intent(context, DiscoverPlayActivity.class);
                    if (extrasCopy.length != 0) {
                        com.facebook.appevents.k_2.r(intent, Arrays.copyOf(extrasCopy, extrasCopy.length));
                    }
                } else {
                    intent = new Intent();
                }
                discoverFragment.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                DailyWithdrawalCardAdapter.DailyWithdrawCardVH dailyWithdrawCardVH = (DailyWithdrawalCardAdapter.DailyWithdrawCardVH) this.$this_apply;
                DailyWithdrawalCardAdapter dailyWithdrawalCardAdapter = (DailyWithdrawalCardAdapter) this.$this_registerWeeklyCard;
                // Locked cards are ignored. An unlocked card reaches the cache callback with its
                // view, the week count and its unlock time.
                if (dailyWithdrawCardVH.getCardView().isUnlocked()) {
                    dailyWithdrawalCardAdapter.getCache().invoke(dailyWithdrawCardVH.getCardView(), Integer.valueOf(this.$weekCount), dailyWithdrawCardVH.getCardView().getUnlockTime());
                }
                return Unit.INSTANCE;
            case 2:
                // Returns the first match at or after the start index, or null when there is none.
                // Regex.find throws IndexOutOfBoundsException for an index below 0 or beyond the
                // input length.
                return ((Regex) this.$this_apply).find((CharSequence) this.$this_registerWeeklyCard, this.$weekCount);
            default:
                String str = (String) this.$this_apply;
                EnumDescriptor enumDescriptor = (EnumDescriptor) this.$this_registerWeeklyCard;
                int i2 = this.$weekCount;
                // Names are built from element positions 0 to count minus 1. For example, str
                // "Color" with elements RED and GREEN gives "Color.RED" and "Color.GREEN", each of
                // kind OBJECT with no child descriptors and an empty builder.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[i2];
                for (int i3 = 0; i3 < i2; i3++) {
                    serialDescriptorArr[i3] = SerialDescriptorsKt.buildSerialDescriptor(str + '.' + enumDescriptor.getElementName(i3), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return serialDescriptorArr;
        }
    }

    /**
     * Takes the int first, then the first object, the id and the second object. For example, (3,
     * fragment, 0, list) launches the player at position 3.
     */
    public MultiActionTask(int i2, Object obj, int i3, Object obj2) {
        this.$r8$classId = i3;
        this.$this_apply = obj;
        this.$this_registerWeeklyCard = obj2;
        this.$weekCount = i2;
    }
}
