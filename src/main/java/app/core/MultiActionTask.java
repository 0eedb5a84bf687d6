package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norletor.video.shorts.adapter.DailyWithdrawalCardAdapter;

import java.util.Arrays;
import java.util.List;

import kotlin.text.Regex;

import descriptors.SerialDescriptor;
import descriptors.SerialKinds;

import app.serialization.NetworkUtils;
import lang.Pair2;
import lang.Unit;
import serialimpl.EnumDescriptor;
import app.function.ZeroArgSupplier;

/**
 * Deferred action over three captured values. Id 0 opens DiscoverPlayActivity, 1 handles a
 * withdraw-card tap, 2 runs a regex search and other ids build enum element descriptors.
 */
public final class MultiActionTask implements ZeroArgSupplier {
    public final int $r8$classId;
    public final Object $this_apply;
    public final Object $this_registerWeeklyCard;
    public final int $weekCount;

    /**
     * This constructor always uses id 3, whatever the arguments.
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
                Pair2[] pairs = new Pair2[2];
                List list = (List) this.$this_registerWeeklyCard;
                pairs[0] = new Pair2("shortsList", list);
                Integer num = this.$weekCount;
                pairs[1] = new Pair2("selectPosition", num);
                Pair2[] extras = Arrays.copyOf(pairs, 2);
                Context context = discoverFragment.getContext();
                Intent intent;
                // With no context, a bare Intent with no target or extras is started.
                if (context != null) {
                    Pair2[] extrasCopy = Arrays.copyOf(extras, extras.length);
                    intent = new Intent(context, DiscoverPlayActivity.class);
                    // Always true here, because the array holds exactly two pairs.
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
                // The cache callback runs only for claimable cards and receives the card's week
                // index.
                if (dailyWithdrawCardVH.cardView.isClaimable()) {
                    dailyWithdrawalCardAdapter.cache.invoke(Integer.valueOf(this.$weekCount));
                }
                return Unit.INSTANCE;
            case 2:
                // $weekCount is the start index. Regex.find returns null when nothing matches from
                // there.
                return ((Regex) this.$this_apply).find((CharSequence) this.$this_registerWeeklyCard, this.$weekCount);
            default:
                String str = (String) this.$this_apply;
                EnumDescriptor enumDescriptor = (EnumDescriptor) this.$this_registerWeeklyCard;
                int i2 = this.$weekCount;
                // Builds one OBJECT descriptor per element named "<str>.<element>". For example
                // "Color" with RED and GREEN gives "Color.RED" and "Color.GREEN". $weekCount above
                // the elementNames length throws.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[i2];
                for (int i3 = 0; i3 < i2; i3++) {
                    serialDescriptorArr[i3] = NetworkUtils.createDescriptor(str + '.' + enumDescriptor.elementNames[i3], SerialKinds.OBJECT, new SerialDescriptor[0]);
                }
                return serialDescriptorArr;
        }
    }

    /**
     * The captured int comes first and the id third; swapping them runs the wrong case.
     */
    public MultiActionTask(int i2, Object obj, int i3, Object obj2) {
        this.$r8$classId = i3;
        this.$this_apply = obj;
        this.$this_registerWeeklyCard = obj2;
        this.$weekCount = i2;
    }
}
