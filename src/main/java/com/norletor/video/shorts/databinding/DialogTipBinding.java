/*
 * Inflates the dialog_tip layout, checks that btOk, content and icon exist, and wraps the root in
 * a binding that stores only that root. A missing child stops inflation with an exception naming
 * it.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;

public final class DialogTipBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @androidx.annotation.NonNull
    public static DialogTipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The root is returned detached because no parent is passed and attachToRoot is false.
        View root = inflater.inflate(R.layout.dialog_tip, null, false);
        int id;
          // The lookup order is btOk, content, icon, and the first null breaks out with id still
          // naming that view.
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
            

            // Requires a BLConstraintLayout root, otherwise the cast throws.
            return new DialogTipBinding((com.noober.background.view.BLConstraintLayout) root);
        }
        String missingId = root.getResources().getResourceName(id);
        // getResourceName gives the full name, for example ending ":id/content", for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public DialogTipBinding(@androidx.annotation.NonNull com.noober.background.view.BLConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
