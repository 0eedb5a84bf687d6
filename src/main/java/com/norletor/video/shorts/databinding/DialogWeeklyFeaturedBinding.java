/*
 * Inflates the dialog_weekly_featured layout and checks six children: btClose, btExit,
 * btLearnMore, content, icon and title. It returns a binding holding only the BLConstraintLayout
 * root. A missing child aborts with a NullPointerException naming the first absent id, and the
 * found children are not retained.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;

public final class DialogWeeklyFeaturedBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @androidx.annotation.NonNull
    public static DialogWeeklyFeaturedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Detached inflation: no parent is given and attachToRoot is false.
        View root = inflater.inflate(R.layout.dialog_weekly_featured, null, false);
        int id;
          // The block exits early on the first null. Since id is assigned before each lookup, the
          // failure message identifies precisely that view, and later views are never checked.
          missingId: {
            id = R.id.btClose;
            android.widget.ImageView btClose = ViewBindings.findChildViewById(root, id);
            if (btClose == null) {
                                break missingId;
            }
            
            id = R.id.btExit;
            com.noober.background.view.BLTextView btExit = ViewBindings.findChildViewById(root, id);
            if (btExit == null) {
                                break missingId;
            }
            
            id = R.id.btLearnMore;
            // Typed lookups such as this BLTextView assume the id's view has that class; a
            // different class would fail on assignment instead of returning null.
            com.noober.background.view.BLTextView btLearnMore = ViewBindings.findChildViewById(root, id);
            if (btLearnMore == null) {
                                break missingId;
            }
            
            id = R.id.content;
            android.widget.TextView content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                                break missingId;
            }
            
            id = R.id.icon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                                break missingId;
            }
            
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                                break missingId;
            }
            

            // Reached only when all six views exist; the cast requires a BLConstraintLayout root.
            return new DialogWeeklyFeaturedBinding((com.noober.background.view.BLConstraintLayout) root);
        }
        String missingId = root.getResources().getResourceName(id);
        // For example, a layout lacking btExit produces a message ending ":id/btExit".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public DialogWeeklyFeaturedBinding(@androidx.annotation.NonNull com.noober.background.view.BLConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
