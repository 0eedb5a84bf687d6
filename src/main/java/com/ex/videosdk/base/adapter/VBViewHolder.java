/*
 * Holds one row's ViewBinding, with its root as the holder's item view, so binding code reaches
 * row views through getBinding instead of findViewById.
 */
package com.ex.videosdk.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 持有ViewBinding的ViewHolder.
 */
public class VBViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    private final VB binding;

    public VBViewHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public VB getBinding() {
        return binding;
    }
}
