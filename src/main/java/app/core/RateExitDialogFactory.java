/*
 * Builds one of two popups for the main activity, chosen by $r8$classId. Id 0 returns a
 * RateExitDialog with options set here, and any other id returns the weekly featured dialog from
 * DialogFactory. Each popup is only returned; nothing here calls p() or anything else on it.
 */
package app.core;

import android.graphics.Color;

import com.lxj.xpopup.core.BasePopupView;
import com.norletor.video.shorts.dialog.RateExitDialog;

import app.ui.DialogFactory;
import popup.PopupOptions;
import app.function.ZeroArgSupplier;

public final class RateExitDialogFactory implements ZeroArgSupplier {
    public final int $r8$classId;
    public final MainActivity activity;

    public RateExitDialogFactory(MainActivity mainActivity, int i2) {
        this.$r8$classId = i2;
        this.activity = mainActivity;
    }

    @Override // functions.ZeroArgSupplier
    public final Object invoke() {
        int i2 = this.$r8$classId;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = MainActivity.ZERO;
                DialogFactory dialogFactory = DialogFactory.INSTANCE;
                // The options allow closing by back press or by a tap outside, and enable a
                // shadow. shadowColor and animationType are first set to 0 and then overwritten,
                // so the final values are the half-transparent black #7F000000 and animation 1.
                PopupOptions popupOptions = new PopupOptions();
                Boolean bool = Boolean.TRUE;
                popupOptions.dismissOnBack = bool;
                popupOptions.dismissOnOutside = bool;
                popupOptions.anchor = null;
                popupOptions.shadowEnabled = bool;
                popupOptions.offsetX = 0;
                popupOptions.animationType = 0;
                popupOptions.autoFocus = true;
                popupOptions.fullScreen = false;
                popupOptions.shadowColor = 0;
                popupOptions.shadowColor = Color.parseColor("#7F000000");
                popupOptions.animationType = 1;
                BasePopupView rateExitDialog = new RateExitDialog(mainActivity);
                // The options are attached by assigning them to a_4 on the new dialog before it is
                // returned.
                rateExitDialog.a_4 = popupOptions;
                return rateExitDialog;
            default:
                int i4 = MainActivity.ZERO;
                DialogFactory dialogFactory2 = DialogFactory.INSTANCE;
                return DialogFactory.createWeeklyFeaturedDialog(mainActivity);
        }
    }
}
