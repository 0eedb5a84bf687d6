/*
 * Supplies four actions for the discover play screen, chosen by $r8$classId. They build the pager
 * adapter from the list in the launching intent, build a loading popup, grant the treasure-box
 * coin reward and reset its UI, or return to the main screen with a flag extra. Each instance
 * holds only the activity and the id, so it can be passed around as a zero-argument supplier.
 */
package app.core;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import kotlin.reflect.KProperty;
import app.settings.AppWallet;
import app.ui.DialogFactory;

import com.norletor.video.shorts.adapter.ShortsVpAdapter;
import com.norletor.video.shorts.databinding.ActivityDiscoverPlayBinding;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import app.function.ZeroArgSupplier;

public final class DiscoverPlayTask2 implements ZeroArgSupplier {
    public final int $r8$classId;
    public final DiscoverPlayActivity activity;

    public DiscoverPlayTask2(DiscoverPlayActivity discoverPlayActivity, int i2) {
        this.$r8$classId = i2;
        this.activity = discoverPlayActivity;
    }

    @Override // functions.ZeroArgSupplier
    public final Object invoke() {
        int i2 = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        DiscoverPlayActivity discoverPlayActivity = this.activity;
        switch (i2) {
            case 0:
                // The list is read under the key "shortsList", the same key that MultiActionTask
                // id 0 writes when it launches this activity.
                return new ShortsVpAdapter((List) discoverPlayActivity.getIntent().getSerializableExtra("shortsList"), null, null);
            case 1:
                KProperty[] properties = DiscoverPlayActivity.kProperties;
                return DialogFactory.createLoadingPopup(discoverPlayActivity, null, false);
            case 2:
                KProperty[] properties2 = DiscoverPlayActivity.kProperties;
                AppWallet appWallet = AppWallet.instance;
                MutableLiveData<Integer> coinLive2 = appWallet.getCoinLive2();
                // The current balance comes from TextUtils2.getValueOrThrow on the wallet, then
                // BOX_COIN_AMOUNT is added and the sum is written to coinLive2. For example, a
                // balance of 120 and an amount of 30 give observers 150.
                int coins = ((Number) TextUtils2.getValueOrThrow(appWallet)).intValue();
                int i3 = HomeFragment.BOX_COIN_AMOUNT;
                coinLive2.setValue(Integer.valueOf(coins + i3));
                ((ActivityDiscoverPlayBinding) discoverPlayActivity.getBinding()).linearLayout.setVisibility(8);
                ((ActivityDiscoverPlayBinding) discoverPlayActivity.getBinding()).treasureWalletProgress.setProgress(0);
                DialogFactory dialogFactory2 = DialogFactory.INSTANCE;
                // The coin dialog receives the same amount that was just added, and p() is called
                // on it.
                DialogFactory.createGetCoinsDialog(discoverPlayActivity, i3, null).p();
                return unit;
            default:
                KProperty[] properties3 = DiscoverPlayActivity.kProperties;
                Pair[] pairs = new Pair[1];
                Boolean bool = Boolean.TRUE;
                // fromDiscoverBox1 set to true is the only extra, so the non-empty check before
                // k_2.r always passes here.
                pairs[0] = new Pair("fromDiscoverBox1", bool);
                Pair[] extras = Arrays.copyOf(pairs, 1);
                Intent intent = new Intent(discoverPlayActivity, MainActivity.class);
                if (extras.length != 0) {
                    com.facebook.appevents.k_2.r(intent, Arrays.copyOf(extras, extras.length));
                }
                // startActivity is issued before finishTransition runs on this activity.
                discoverPlayActivity.startActivity(intent);
                discoverPlayActivity.finishTransition();
                return unit;
        }
    }
}
