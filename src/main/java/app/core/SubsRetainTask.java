/*
 * Gathers the subscription screen's popups and the actions their buttons run under one class,
 * chosen by $r8$classId. Ids 0 to 3 return popups: success, failure, a retain dialog and a loading
 * popup. Ids 4 to 6 are the actions those popups call back into. The success dialog is built with
 * id 4 and the retain dialog with ids 5 and 6, so creating a popup also creates its callbacks, all
 * bound to the same activity.
 */
package app.core;

import android.graphics.Color;

import com.lxj.xpopup.core.BasePopupView;
import com.norletor.video.shorts.databinding.ActivitySubsBinding;
import com.norletor.video.shorts.dialog.SubsRetainDialog;

import app.ui.DialogFactory;
import kotlin.Unit;
import popup.PopupOptions;
import app.function.ZeroArgSupplier;

public final class SubsRetainTask implements ZeroArgSupplier {
    public final int $r8$classId;
    public final SubscriptionActivity owner;

    public SubsRetainTask(SubscriptionActivity subscriptionActivity, int i2) {
        this.$r8$classId = i2;
        this.owner = subscriptionActivity;
    }

    @Override // functions.ZeroArgSupplier
    public final Object invoke() {
        BasePopupView createRetainUserDialog;
        int i2 = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        SubscriptionActivity subscriptionActivity = this.owner;
        switch (i2) {
            case 0:
                int i3 = SubscriptionActivity.STATE;
                // Id 4 is passed as the success dialog's callback; when it runs, it calls
                // finishTransition.
                createRetainUserDialog = DialogFactory.createSubSuccessDialog(subscriptionActivity, new SubsRetainTask(subscriptionActivity, 4));
                // Only id 0 breaks out of the switch. Every other branch returns directly, so the
                // final return is reached for id 0 alone.
                break;
            case 1:
                int i4 = SubscriptionActivity.STATE;
                return DialogFactory.createSubsFailedDialog(subscriptionActivity);
            case 2:
                int i5 = SubscriptionActivity.STATE;
                DialogFactory dialogFactory3 = DialogFactory.INSTANCE;
                // The first callback, id 5, performs a click on subscribeButton. The second, id 6,
                // calls finishTransition.
                SubsRetainTask onConfirm = new SubsRetainTask(subscriptionActivity, 5);
                SubsRetainTask onCancel = new SubsRetainTask(subscriptionActivity, 6);
                PopupOptions popupOptions = new PopupOptions();
                Boolean bool = Boolean.TRUE;
                Boolean bool2 = Boolean.FALSE;
                popupOptions.anchor = null;
                popupOptions.shadowEnabled = bool;
                popupOptions.offsetX = 0;
                popupOptions.animationType = 0;
                popupOptions.autoFocus = true;
                popupOptions.shadowColor = 0;
                popupOptions.fullScreen = false;
                // Unlike the rate-exit dialog, back press and outside taps do not close this one.
                // animationType ends at -1 and shadowColor at #7F000000 after their first values
                // of 0 are overwritten.
                popupOptions.dismissOnBack = bool2;
                popupOptions.dismissOnOutside = bool2;
                popupOptions.shadowColor = Color.parseColor("#7F000000");
                popupOptions.animationType = -1;
                BasePopupView subsRetainDialog = new SubsRetainDialog(subscriptionActivity, onConfirm, onCancel);
                subsRetainDialog.a_4 = popupOptions;
                return subsRetainDialog;
            case 3:
                int i6 = SubscriptionActivity.STATE;
                return DialogFactory.createLoadingPopup(subscriptionActivity, null, false);
            case 4:
                int i7 = SubscriptionActivity.STATE;
                subscriptionActivity.finishTransition();
                return unit;
            case 5:
                int i8 = SubscriptionActivity.STATE;
                ((ActivitySubsBinding) subscriptionActivity.getBinding()).subscribeButton.performClick();
                return unit;
            default:
                int i9 = SubscriptionActivity.STATE;
                subscriptionActivity.finishTransition();
                return unit;
        }
        return createRetainUserDialog;
    }
}
