package com.norletor.video.shorts.dialog;

import kotlin.jvm.functions.Function0;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.norletor.video.shorts.R;

@SuppressLint("ViewConstructor")
public final class SignGuideDialog extends CenterPopupView {
    public final Function0<?> callback;
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Constructs a new SignGuideDialog.
     *
     * @param context The activity context.
     * @param callback The callback to use.
     */
    public SignGuideDialog(Activity context, Function0<?> callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Returns the layout ID of this view.
     *
     * @return The layout ID.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sign_guide;
    }

    /**
     * Sets up the buttons of the dialog.
     */
    @Override
    public final void l() {
        ImageView imageView = this.findViewById(R.id.close);
        if (imageView != null) {
            // Close uses action 0 and check-in uses action 1. SignGuideClickListener sends any
            // non-zero value down the same path as 1.
            imageView.setOnClickListener(new SignGuideClickListener(this, 0));
        }

        TextView textView = this.findViewById(R.id.btGoCheckIn);
        if (textView != null) {
            textView.setOnClickListener(new SignGuideClickListener(this, 1));
        }
    }
}
