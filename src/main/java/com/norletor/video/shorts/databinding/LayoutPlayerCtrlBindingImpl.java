/*
 * Implements the player ctrl binding with no bound variables, so its rebind cycle only sets and
 * clears a dirty flag. invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings later clears the flag without touching any view. hasPendingBindings reports
 * whether that flag is still set. The static table maps view resource ids from the layout to small
 * indexes.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.norletor.video.shorts.R;

public class LayoutPlayerCtrlBindingImpl extends LayoutPlayerCtrlBinding {

    /**
     * Holds twenty-one entries, each mapping a layout view id to one index from 1 to 21.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Zero means no rebind is pending; every read and write here happens while holding the
     * instance lock.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.surface_container, 1);
        sViewsWithIds.put(R.id.ivCollect, 2);
        sViewsWithIds.put(R.id.frameDownload, 3);
        sViewsWithIds.put(R.id.icDownload, 4);
        sViewsWithIds.put(R.id.icDownloaded, 5);
        sViewsWithIds.put(R.id.animDownloading, 6);
        sViewsWithIds.put(R.id.loadingViewCenter, 7);
        sViewsWithIds.put(R.id.layout_top, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.btnPlaylist, 11);
        sViewsWithIds.put(R.id.layout_bottom, 12);
        sViewsWithIds.put(R.id.current, 13);
        sViewsWithIds.put(R.id.separate, 14);
        sViewsWithIds.put(R.id.total, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.tvSpeed, 17);
        sViewsWithIds.put(R.id.fullscreen, 18);
        sViewsWithIds.put(R.id.start, 19);
        sViewsWithIds.put(R.id.loadingViewBottom, 20);
        sViewsWithIds.put(R.id.btnPlatNext, 21);
    }

    public LayoutPlayerCtrlBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock makes the check see writes made by invalidateAll on other threads.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only flag this class uses, then schedules executeBindings through
            // requestRebind.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to push to the views, executing the bindings amounts to clearing the
        // pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
