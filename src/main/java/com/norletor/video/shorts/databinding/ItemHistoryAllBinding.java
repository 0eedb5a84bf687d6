/*
 * Declares the binding type for the item_history_all layout. It holds four views (remove button,
 * duration text, file info text and item image) plus a MediaFile variable. The constructor takes
 * the views already resolved and registers no observed fields. Both factories go through
 * ViewDataBinding with the default component and cast the result, so that layout's binding must
 * extend this class.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.db.entity.MediaFile;

import com.drake.engine.widget.MarqueeTextView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class ItemHistoryAllBinding extends ViewDataBinding {
    @NonNull
    public final RTextView removeButton;
    @NonNull
    public final MarqueeTextView durationText;
    @NonNull
    public final MarqueeTextView fileInfoText;
    @NonNull
    public final RImageView itemImage;
    /**
     * Filled only through setVariable with id 6 in the subclass. Writing the field directly does
     * not mark the binding dirty, so views are not refreshed.
     */
    public MediaFile mItem;
    public ItemHistoryAllBinding(DataBindingComponent _bindingComponent, View _root,
        RTextView removeButton, MarqueeTextView durationText,
        MarqueeTextView fileInfoText, RImageView itemImage) {
        // Zero local fields means a MediaFile change is not observed; callers must set the
        // variable again to refresh the views.
        super((Object) _bindingComponent, _root, 0);
        this.removeButton = removeButton;
        this.durationText = durationText;
        this.fileInfoText = fileInfoText;
        this.itemImage = itemImage;
    }
    @NonNull
    public static ItemHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // The parent is null and attach is false, so the caller must place the detached root into
        // a container.
        return (ItemHistoryAllBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_all,
                null, false, bindingComponent);
    }
    /**
     * Unlike inflate, this has no NonNull marker. The cast still needs the view to come from
     * item_history_all.
     */
    public static ItemHistoryAllBinding bindView(View view) {
        return (ItemHistoryAllBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_history_all);
    }

}
