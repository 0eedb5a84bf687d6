/*
 * Declares the binding type for the item_play_list layout, which exposes title and subtitle
 * marquee texts, a container and a thumbnail, and has no variables. The views arrive already
 * resolved in the constructor. bindView wraps an existing item_play_list view and inflate creates
 * a detached one; both use the default component and cast to this type.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.engine.widget.MarqueeTextView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class ItemPlayListBinding extends ViewDataBinding {
    @NonNull
    public final MarqueeTextView titleText;
    @NonNull
    public final MarqueeTextView subtitleText;
    @NonNull
    public final RLinearLayout itemContainer;
    @NonNull
    public final RImageView thumbnail;
    public ItemPlayListBinding(DataBindingComponent _bindingComponent, View _root,
        MarqueeTextView titleText, MarqueeTextView subtitleText,
        RLinearLayout itemContainer, RImageView thumbnail) {
        // Passes 0 local fields; with no variables, callers fill these views directly.
        super((Object) _bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemContainer = itemContainer;
        this.thumbnail = thumbnail;
    }
    /**
     * Unlike inflate, this has no NonNull marker. The view passed in must come from item_play_list
     * for the cast to hold.
     */
    public static ItemPlayListBinding bindView(View view) {
        return (ItemPlayListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_play_list);
    }

    @NonNull
    public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // The parent is null and attach is false, so the returned root has no parent until the
        // caller adds it.
        return (ItemPlayListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_play_list,
                null, false, bindingComponent);
    }

}
