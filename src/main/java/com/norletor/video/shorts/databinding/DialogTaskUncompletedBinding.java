/*
 * Inflates the dialog_task_uncompleted layout and verifies five children in order: adTag,
 * btCompleteIt, btEarnMore, close and content. It then returns a binding over the root. Unlike
 * most sibling bindings here, the root is a BLLinearLayout. The child lookups act as existence
 * checks only, and the binding exposes nothing but the root.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;

public final class DialogTaskUncompletedBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final com.noober.background.view.BLLinearLayout rootView;

    @androidx.annotation.NonNull
    public static DialogTaskUncompletedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passing no parent means layout params from a parent are not applied, and the view is
        // returned unattached.
        View root = inflater.inflate(R.layout.dialog_task_uncompleted, null, false);
        int id;
          // The labeled block lets any failed lookup jump straight to the error path. Because id
          // is updated before each lookup, the error names exactly the view that was not found.
          missingId: {
            id = R.id.adTag;
            android.widget.ImageView adTag = ViewBindings.findChildViewById(root, id);
            if (adTag == null) {
                                break missingId;
            }
            
            id = R.id.btCompleteIt;
            com.noober.background.view.BLTextView btCompleteIt = ViewBindings.findChildViewById(root, id);
            if (btCompleteIt == null) {
                                break missingId;
            }
            
            id = R.id.btEarnMore;
            com.noober.background.view.BLTextView btEarnMore = ViewBindings.findChildViewById(root, id);
            if (btEarnMore == null) {
                                break missingId;
            }
            
            id = R.id.close;
            android.widget.ImageView close = ViewBindings.findChildViewById(root, id);
            if (close == null) {
                                break missingId;
            }
            
            id = R.id.content;
            android.widget.TextView content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                                break missingId;
            }
            

            // The cast needs the layout's root to be a BLLinearLayout; any other root type throws
            // ClassCastException.
            return new DialogTaskUncompletedBinding((com.noober.background.view.BLLinearLayout) root);
        }
        String missingId = root.getResources().getResourceName(id);
        // For a layout missing close, the message ends in ":id/close".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Takes an already inflated root; this path skips the child checks done in inflate.
     */
    public DialogTaskUncompletedBinding(@androidx.annotation.NonNull com.noober.background.view.BLLinearLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
