/*
 * Abstract binding for the playlist dialog layout, giving direct access to its RLinearLayout root
 * and the RecyclerView that lists the entries. It has no model variables, and inflate returns it
 * unattached.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;

public abstract class P2DialogPlayListBinding extends ViewDataBinding {
    @NonNull
    public final RLinearLayout rootLayout;
    @NonNull
    public final RecyclerView playlistView;

    public P2DialogPlayListBinding(DataBindingComponent _bindingComponent, View _root, RLinearLayout rootLayout, RecyclerView playlistView) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.playlistView = playlistView;
    }

    @NonNull
    public static P2DialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attach, so the caller places the returned root.
        return ViewDataBinding.<P2DialogPlayListBinding>inflateInternal(inflater, R.layout.p2_dialog_play_list, null, false, DataBindingUtil.getDefaultComponent());
    }
}
