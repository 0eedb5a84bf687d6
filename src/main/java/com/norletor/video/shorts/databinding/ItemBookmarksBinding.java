/*
 * Holds the cover image view of the item_bookmarks layout and the MediaFile bookmark for that
 * item. Instances come from the static inflate, which builds the view tree without attaching it to
 * a parent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;

import app.db.entity.MediaFile;

public abstract class ItemBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final RImageView coverImage;

  /**
   * Bookmark for this item; null until assigned.
   */
  public MediaFile mBookmark;

  public ItemBookmarksBinding(DataBindingComponent _bindingComponent, View _root,
      RImageView coverImage) {
    super((Object) _bindingComponent, _root, 0);
    this.coverImage = coverImage;
  }

  @NonNull
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ItemBookmarksBinding>inflateInternal(inflater, R.layout.item_bookmarks, null, false, component);
  }
}
