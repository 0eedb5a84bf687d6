/*
 * Inflates the dialog_subs_retain layout with no parent and requires five children: btCancel,
 * btOk, content, icon and title. If all are found, the root is wrapped in a binding that stores
 * only that root. If any is missing, inflation fails with an exception that names the first absent
 * id. The looked-up children are not kept.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;

public final class DialogSubsRetainBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @androidx.annotation.NonNull
    public static DialogSubsRetainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the returned root is free to be placed
        // elsewhere by the caller.
        View root = inflater.inflate(R.layout.dialog_subs_retain, null, false);
        int id;
          // Checks run in a fixed order, and the break leaves id holding the view that failed. If
          // both icon and title are absent, only icon is reported.
          missingId: {
            id = R.id.btCancel;
            android.widget.TextView btCancel = ViewBindings.findChildViewById(root, id);
            if (btCancel == null) {
                                break missingId;
            }
            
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
            

            // The root must be a BLConstraintLayout, or the cast throws ClassCastException.
            return new DialogSubsRetainBinding((com.noober.background.view.BLConstraintLayout) root);
        }
        String missingId = root.getResources().getResourceName(id);
        // getResourceName turns the numeric id into a "package:id/name" string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public DialogSubsRetainBinding(@androidx.annotation.NonNull com.noober.background.view.BLConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
