/*
 * Inflates the dialog_subs_success layout and confirms that btOk, content, icon and title all
 * exist under its root. It returns a binding holding just the root view. The lookups only guard
 * against a layout that lacks one of these ids, and none of the found views is stored.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;

public final class DialogSubsSuccessBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @androidx.annotation.NonNull
    public static DialogSubsSuccessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflated detached: no parent and attachToRoot false.
        View root = inflater.inflate(R.layout.dialog_subs_success, null, false);
        int id;
          // A null from any lookup breaks out with id still set to that view. For example, a
          // missing icon skips the title check and reports icon.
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
            

            // Reached only when all four lookups succeed; the cast requires a BLConstraintLayout
            // root.
            return new DialogSubsSuccessBinding((com.noober.background.view.BLConstraintLayout) root);
        }
        String missingId = root.getResources().getResourceName(id);
        // The message carries the resource name of the first missing view, such as one ending in
        // ":id/icon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public DialogSubsSuccessBinding(@androidx.annotation.NonNull com.noober.background.view.BLConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
