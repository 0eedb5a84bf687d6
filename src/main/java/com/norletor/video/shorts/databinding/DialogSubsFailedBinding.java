/*
 * Inflates the dialog_subs_failed layout without a parent and checks that three required children
 * exist. It then wraps the root in a binding that keeps only that root. The child lookups act only
 * as checks, and their results are discarded.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;

public final class DialogSubsFailedBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @androidx.annotation.NonNull
    public static DialogSubsFailedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back detached.
        View root = inflater.inflate(R.layout.dialog_subs_failed, null, false);
        int id;
          // The id is set before each lookup, so after a break it names the first missing view in
          // btOk, content, title order.
          missingId: {
            id = R.id.btOk;
            com.noober.background.view.BLTextView btOk = ViewBindings.findChildViewById(root, id);
            if (btOk == null) {
                                break missingId;
            }
            
            id = R.id.content;
            android.widget.TextView content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                                break missingId;
            }
            
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                                break missingId;
            }
            

            // The cast throws ClassCastException if the layout's root is not a BLConstraintLayout.
            return new DialogSubsFailedBinding((com.noober.background.view.BLConstraintLayout) root);
        }
        String missingId = root.getResources().getResourceName(id);
        // For example, a layout without content fails with a message ending in ":id/content", the
        // full name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public DialogSubsFailedBinding(@androidx.annotation.NonNull com.noober.background.view.BLConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
