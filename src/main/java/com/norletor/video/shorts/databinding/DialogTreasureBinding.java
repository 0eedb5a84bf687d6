/*
 * Inflates the dialog_treasure layout and requires seven children in a fixed order: adTag, bgView,
 * btClose, btWatchAd, rvChests, title and top. When all are found, it returns a binding that
 * stores only the root. Here the root is a plain ConstraintLayout rather than a BL variant. The
 * lookups serve purely as existence checks, and their views are dropped.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;

public final class DialogTreasureBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public static DialogTreasureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached and without parent-derived
        // layout params.
        View root = inflater.inflate(R.layout.dialog_treasure, null, false);
        int id;
          // Each step sets id before its lookup, so a break leaves id on the first missing view.
          // For example, if both bgView and top are gone, the error names bgView.
          missingId: {
            id = R.id.adTag;
            android.widget.ImageView adTag = ViewBindings.findChildViewById(root, id);
            if (adTag == null) {
                                break missingId;
            }
            
            id = R.id.bgView;
            com.noober.background.view.BLView bgView = ViewBindings.findChildViewById(root, id);
            if (bgView == null) {
                                break missingId;
            }
            
            id = R.id.btClose;
            android.widget.ImageView btClose = ViewBindings.findChildViewById(root, id);
            if (btClose == null) {
                                break missingId;
            }
            
            id = R.id.btWatchAd;
            com.noober.background.view.BLLinearLayout btWatchAd = ViewBindings.findChildViewById(root, id);
            if (btWatchAd == null) {
                                break missingId;
            }
            
            id = R.id.rvChests;
            // The lookup is typed as RecyclerView. A view of another class under this id would
            // fail when assigned rather than yield null.
            androidx.recyclerview.widget.RecyclerView rvChests = ViewBindings.findChildViewById(root, id);
            if (rvChests == null) {
                                break missingId;
            }
            
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                                break missingId;
            }
            
            id = R.id.top;
            android.widget.ImageView top = ViewBindings.findChildViewById(root, id);
            if (top == null) {
                                break missingId;
            }
            

            // The root must be a ConstraintLayout (or subclass), or the cast throws
            // ClassCastException.
            return new DialogTreasureBinding((androidx.constraintlayout.widget.ConstraintLayout) root);
        }
        String missingId = root.getResources().getResourceName(id);
        // getResourceName yields a name such as one ending ":id/rvChests" for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Building the binding directly from a root skips all seven checks.
     */
    public DialogTreasureBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
