/*
 * View binding for a banner item layout. inflate builds the layout detached from any parent,
 * requires that a tvContent view exist inside it, and wraps the root LinearLayout. tvContent is
 * checked but not kept as a field, so callers reach it through getRoot().
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R$id;
import com.norletor.video.shorts.R$layout;

public final class ItemTextBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemTextBannerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back unattached for the caller
        // to add.
        View root = inflater.inflate(R$layout.item_text_banner, null, false);
        int id = R$id.tvContent;
        BLTextView tvContent = ViewBindings.findChildViewById(root, id);
        // A layout without tvContent fails fast with a NullPointerException whose message carries
        // the full resource name of the missing id.
        if (tvContent == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's top element to be a LinearLayout.
        return new ItemTextBannerBinding((LinearLayout) root);
    }
}
