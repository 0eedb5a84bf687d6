package com.donkingliang.consecutivescroller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norletor.video.shorts.dialog.CleanCachePopup;

/**
 * Animation listener (obfuscated name); the id picks what the end of the animation does: 1 closes
 * the clean-cache popup it was made with, then runs the popup's callback (the cache is cleared).
 */
public final class b_2 extends AnimatorListenerAdapter {
    public final Object target;
    public final int id;

    public b_2(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (id) {
            case 1:
                CleanCachePopup popup = (CleanCachePopup) target;
                popup.c(() -> popup.callback.invoke());
                return;
            default:
                throw new IllegalStateException("no animation end action for id " + id);
        }
    }
}
