/*
 * Centered confirmation popup that receives a title, a message, two button labels and a callback
 * when built, then writes them into its data-bound layout once the popup's view is set up in l().
 * Two views get a click listener carrying the popup and an action index. Each view write is
 * skipped when the binding or that view is null.
 */
package com.norletor.video.shorts.ui.popup;

import app.HostContext;
import app.RateCallback;

import android.annotation.SuppressLint;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.norletor.video.shorts.R$layout;
import com.norletor.video.shorts.databinding.P2DialogConfirmBinding;

@SuppressLint("ViewConstructor")
public final class RatePopup extends CenterPopupView {

    /**
     * Stored for use with the popup; l() itself does not call it.
     */
    public final RateCallback callback;
    public final String title, content;
    public final String confirmText, cancelText;

    public P2DialogConfirmBinding binding;

    public static final int defaultFlag = 0;

    public RatePopup(
            HostContext context,
            String title,
            String content,
            String confirmText,
            String cancelText,
            RateCallback callback
    ) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R$layout.p2_dialog_confirm;
    }

    @Override
    public final void l() {
        // Binds the already inflated popup content to its data-binding class; every step below
        // checks the result for null.
        binding = DataBindingUtil.bind(getPopupImplView());

        if (binding != null && binding.cancelButton != null) {
            // The title string goes into the view held as cancelButton, which is also centered
            // below.
            binding.cancelButton.setText(title);
        }

        if (binding != null && binding.cancelButton != null) {
            binding.cancelButton.setGravity(Gravity.CENTER);
        }

        if (binding != null && binding.messageText != null) {
            binding.messageText.setText(content);
        }

        if (binding != null && binding.confirmButton != null) {
            // confirmText labels confirmButton, while cancelText is written into the view held as
            // titleText.
            binding.confirmButton.setText(confirmText);
        }

        if (binding != null && binding.titleText != null) {
            binding.titleText.setText(cancelText);
        }

        // The index selects the action of the shared click listener
        if (binding != null && binding.confirmButton != null) {
            // Index 0 is attached to confirmButton and index 1 to titleText.
            binding.confirmButton.setOnClickListener(new RateClickListener(this, 0));
        }
        if (binding != null && binding.titleText != null) {
            binding.titleText.setOnClickListener(new RateClickListener(this, 1));
        }
    }
}
