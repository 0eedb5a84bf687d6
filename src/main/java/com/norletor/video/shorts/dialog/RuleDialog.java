package com.norletor.video.shorts.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.norletor.video.shorts.R;

@SuppressLint("ViewConstructor")
public final class RuleDialog extends CenterPopupView {
    public final String ruleText;
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Constructs a new RuleDialog.
     *
     * @param context The activity context.
     * @param ruleText The text to display in the dialog.
     */
    public RuleDialog(Activity context, String ruleText) {
        super(context);
        this.ruleText = ruleText;
    }

    /**
     * Returns the layout ID of this view.
     *
     * @return The layout ID.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_rule;
    }

    /**
     * Shows the rule text and sets up the close button.
     */
    @Override
    public final void l() {
        TextView textView = this.findViewById(R.id.ruleContent);
        if (textView != null) {
            // A null ruleText is accepted, and TextView then shows empty text.
            textView.setText(this.ruleText);
        }

        ImageView imageView = this.findViewById(R.id.close);
        if (imageView != null) {
            // The close button gets a listener built from this dialog with selector 10. If the
            // layout has no close view, it stays unwired.
            imageView.setOnClickListener(new com.akexorcist.roundcornerprogressbar.a_2(this, 10));
        }
    }
}
