package com.norletor.video.shorts.dialog;

import app.core.DispatchFunction;
import app.serialization.AppUtils;
import app.transform.TypeSwitchHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.norletor.video.shorts.R;

@SuppressLint("ViewConstructor")
public final class DownLoadVideoDialog extends CenterPopupView {
    public final TypeSwitchHolder callback;
    public static final int defaultId = 0;

    /**
     * Constructs a new DownLoadVideoDialog with the specified context and callback.
     *
     * @param context  The context to use.
     * @param callback The callback to use.
     */
    public DownLoadVideoDialog(Context context, TypeSwitchHolder callback) {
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
        return R.layout.dialog_download_video;
    }

    /**
     * Sets up the buttons of the dialog.
     */
    @Override
    public final void l() {
        // Every findViewById result is null-checked, so a button missing from the layout is
        // silently left unwired.
        ImageView imageView = this.findViewById(R.id.btClose);
        if (imageView != null) {
            // Close uses selector 0 and Yes uses selector 1 of the same listener class. Swapping
            // the numbers swaps the buttons' behaviour.
            imageView.setOnClickListener(new DownloadVideoClickListener(this, 0));
        }

        TextView textView = this.findViewById(R.id.btYes);
        if (textView != null) {
            textView.setOnClickListener(new DownloadVideoClickListener(this, 1));
        }

        TextView textView1 = this.findViewById(R.id.btPayCoin);
        if (textView1 != null) {
            // The literal "[#png]-1000" is passed with the token "[#png]". Matches go through a
            // DispatchFunction tied to this same TextView with selector 13.
            textView1.setText(AppUtils.replaceMatches("[#png]-1000", "[#png]", new DispatchFunction(textView1, 13)));
            textView1.setOnClickListener(new com.google.android.material.snackbar.a_2(3, textView1, this));
        }
    }
}
