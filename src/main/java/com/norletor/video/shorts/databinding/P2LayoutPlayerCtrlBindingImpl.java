/*
 * Concrete binding for the player control layout, which has no bound variables or observable
 * fields. The dirty flag only tracks whether a refresh was requested, and executeBindings merely
 * clears it. A static table maps the layout's view ids to binding indices.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.norletor.video.shorts.R$id;

public class P2LayoutPlayerCtrlBindingImpl extends P2LayoutPlayerCtrlBinding {

    // View ids mapped to their binding indices
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Indices 1 to 17 are assigned in this order, one per view id.
        viewIds.put(R$id.surface_container, 1);
        viewIds.put(R$id.ivCollect, 2);
        viewIds.put(R$id.loadingViewCenter, 3);
        viewIds.put(R$id.layout_top, 4);
        viewIds.put(R$id.back, 5);
        viewIds.put(R$id.title, 6);
        viewIds.put(R$id.btnPlaylist, 7);
        viewIds.put(R$id.layout_bottom, 8);
        viewIds.put(R$id.current, 9);
        viewIds.put(R$id.separate, 10);
        viewIds.put(R$id.total, 11);
        viewIds.put(R$id.progress, 12);
        viewIds.put(R$id.tvSpeed, 13);
        viewIds.put(R$id.fullscreen, 14);
        viewIds.put(R$id.start, 15);
        viewIds.put(R$id.loadingViewBottom, 16);
        viewIds.put(R$id.btnPlatNext, 17);
    }

    /**
     * Starts at zero because the constructor does not call invalidateAll, so hasPendingBindings is
     * false until a refresh is requested.
     */
    public long dirtyFlags;

    public P2LayoutPlayerCtrlBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            FrameLayout rootLayout
    ) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void executeBindings() {
        // No bindable fields in this layout; only the pending state is cleared
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it stays set until the next executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(
            int variableId,
            Object variable
    ) {
        // No variables in this layout; every id is reported as set
        return true;
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // No observable fields in this layout
        return false;
    }
}
