package com.akexorcist.roundcornerprogressbar;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Click listener (obfuscated name, one class for several buttons); the id picks what a click does:
 * 10 closes the popup it was made with (RuleDialog's close button). The ids of other callers
 * (DownloadingFragment's 15) are not worked out here and fail loudly.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int id;

    public a_2(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 10:
                ((BasePopupView) target).dismiss();
                return;
            default:
                throw new IllegalStateException("no click action for id " + id);
        }
    }
}
