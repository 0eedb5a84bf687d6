/*
 * Inflates an item layout and keeps only its root LinearLayout. inflate first checks that the
 * download count, icon and title children exist, and fails with the resource name of the first one
 * it cannot find.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RTextView;

/**
 * A view binding implementation class for R.layout.layout_bnv_item.
 */
public final class LayoutBnvItemBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public LayoutBnvItemBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutBnvItemBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.layout_bnv_item, null, false);
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.downloadCount;
      RTextView downloadCount = ViewBindings.findChildViewById(view, id);
      if (downloadCount == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(view, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(view, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutBnvItemBinding((LinearLayout) view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
