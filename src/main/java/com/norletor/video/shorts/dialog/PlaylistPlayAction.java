/*
 * Zero-argument callback that starts playback of a playlist row's item on the popup's player and
 * returns Kotlin's Unit so it can serve as a Kotlin function value. Which start method runs is
 * fixed by the two flags given at construction.
 */
package com.norletor.video.shorts.dialog;

import kotlin.Unit;

import com.drake.brv.BindingAdapter;

import app.function.ZeroArgSupplier;

public final class PlaylistPlayAction implements ZeroArgSupplier {
    public final boolean local;
    public final PlaylistPopup popup;
    public final BindingAdapter.BindingViewHolder holder;
    public final boolean online;

    public PlaylistPlayAction(BindingAdapter.BindingViewHolder holder, PlaylistPopup popup, boolean local, boolean online) {
        this.local = local;
        this.popup = popup;
        this.holder = holder;
        this.online = online;
    }

    @Override
    public final Object invoke() {
        // local takes priority over online. When both flags are false, the holder's c() value is
        // played as downloaded media.
        if (this.local) {
            this.popup.player.startPlayLocalMedia(this.holder.c());
        } else if (this.online) {
            this.popup.player.startPlayOnlineMedia(this.holder.c());
        } else {
            this.popup.player.startPlayDownloadMedia(this.holder.c());
        }
        return Unit.INSTANCE;
    }
}
