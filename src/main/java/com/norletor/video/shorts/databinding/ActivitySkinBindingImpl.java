/*
 * Finds the skin screen's views through mapBindings, passes them to the parent constructor, and
 * keeps the back button's click listener in step with the clickListener field. setOnClickListener
 * sets bit 0x1 and requests a rebind, and invalidateAll sets the word to 2. executeBindings takes
 * and clears the word under the lock, then sets the listener when either bit was set.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norletor.video.shorts.R;

public class ActivitySkinBindingImpl extends ActivitySkinBinding {
  public static final SparseIntArray sViewsWithIds;

  // 1. ID 映射表
  static {
    // rvIcon in slot 4 is the highest slot, which is why mapBindings is asked for 5. backButton in
    // slot 1 is not listed, so it is found by its layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootView, 2);        // 根布局
    sViewsWithIds.put(R.id.toolBar, 3);
    sViewsWithIds.put(R.id.rvIcon, 4);
  }

  // 2. 脏标记
  public long dirtyFlags = -1L;

  // ---------------------------------------------------------
  // 构造函数：先生成绑定数组，再交给私有构造函数
  // ---------------------------------------------------------
  public ActivitySkinBindingImpl(@NonNull View root,
                                  @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, /* numTags count */ 5, null, sViewsWithIds));

  }

  // ---------------------------------------------------------
  // 私有构造函数 (接收整个数组)
  // ---------------------------------------------------------
  private ActivitySkinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull android.view.View root,
                                   @NonNull Object[] bindings) {
    // iconLayout is the slot-2 view, which sViewsWithIds gives to the rootView id.
    super(bindingComponent, root,
            (android.widget.ImageView) bindings[1],          // backButton
            (android.widget.LinearLayout) bindings[2],       // iconLayout
            (androidx.recyclerview.widget.RecyclerView) bindings[4]   // iconList
    );
    // Only the tag-found views, slot 1 and the slot-0 root, have their tags cleared.
    this.backButton.setTag(null);

    // 根布局
    ((ConstraintLayout) bindings[0]).setTag(null);

    // 绑定根 Tag
    setRootTag(root);
    // Runs after every field is assigned, so the first pass can safely set the still-null
    // listener.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Worked case: a setter call after construction leaves 2 | 1 = 3. This pass reads 3, resets
    // the word to 0, and 3 & 3 is non-zero, so the back button is updated.
    long dirtyFlagsLocal = 0;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    android.view.View.OnClickListener getClickListener = clickListener;

    if ((dirtyFlagsLocal & 3) != 0) {
      // setOnClickListener
      this.backButton.setOnClickListener(getClickListener);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bit with 2, which the mask of 3 still treats as pending.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // Set under the lock so the bit cannot slip between executeBindings' read and its reset.
      dirtyFlags |= 0x1L; // 设置为 Dirty
    }
    notifyPropertyChanged(9);
    super.requestRebind(); // 触发 executeBindings
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Matches the id 9 sent through notifyPropertyChanged; any other id returns false.
    if (9 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }
}
