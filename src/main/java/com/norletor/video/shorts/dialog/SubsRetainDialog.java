package com.norletor.video.shorts.dialog;

import app.core.SubsRetainTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.norletor.video.shorts.R;

@SuppressLint("ViewConstructor")
public final class SubsRetainDialog extends CenterPopupView {
    public final SubsRetainTask onOkCallback;
    public final SubsRetainTask onCancelCallback;
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Constructs a new SubsRetainDialog.
     *
     * @param context          The activity context.
     * @param onOkCallback     The callback to run after the OK button dismissed the dialog.
     * @param onCancelCallback The callback to run after the cancel button dismissed the dialog.
     */
    public SubsRetainDialog(Context context, SubsRetainTask onOkCallback, SubsRetainTask onCancelCallback) {
        super(context);
        this.onOkCallback = onOkCallback;
        this.onCancelCallback = onCancelCallback;
    }

    /**
     * Returns the layout ID of this view.
     *
     * @return The layout ID.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_subs_retain;
    }

    /**
     * Sets up the buttons of the dialog.
     */
    @Override
    public final void l() {
        TextView textView = this.findViewById(R.id.btOk);
        if (textView != null) {
            // OK uses listener action 0, and that listener maps it to runnable action 1, which
            // runs onOkCallback. The numbering is inverted on purpose.
            textView.setOnClickListener(new SubsRetainClickListener(this, 0));
        }

        textView = this.findViewById(R.id.btCancel);
        if (textView != null) {
            // Cancel uses action 1, which maps to runnable action 0 and so runs onCancelCallback.
            textView.setOnClickListener(new SubsRetainClickListener(this, 1));
        }
    }
}
