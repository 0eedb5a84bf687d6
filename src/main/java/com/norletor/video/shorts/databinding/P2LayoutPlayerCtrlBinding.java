/*
 * Abstract data-binding holder for the player control layout, giving typed access to its root
 * frame. inflate builds the tree using the library's default binding component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R$layout;

public abstract class P2LayoutPlayerCtrlBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    public P2LayoutPlayerCtrlBinding(
            DataBindingComponent component,
            View root,
            FrameLayout rootLayout
    ) {
        // Zero observable fields are registered for this layout.
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static P2LayoutPlayerCtrlBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        DataBindingComponent component =
                DataBindingUtil.getDefaultComponent();

        // The tree is returned detached, with no parent, so the caller must attach it to its own
        // container.
        return (P2LayoutPlayerCtrlBinding)
                ViewDataBinding.inflateInternal(
                        inflater,
                        R$layout.p2_layout_player_ctrl,
                        null,
                        false,
                        component
                );
    }
}
