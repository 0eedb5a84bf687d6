/*
 * Main-screen binding that receives its three views directly from the caller rather than looking
 * them up. Its dirty-flag word is set to 2 only by invalidateAll and cleared by executeBindings,
 * which has no view work to do. Storing the listener sets no flag and requests no rebind.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.pridara.TabBarView;

import com.norletor.video.shorts.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  /**
   * Maps the vp2 and btv ids to slots 1 and 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at 0, so hasPendingBindings returns false until invalidateAll sets the word to 2.
   */
  public long mDirtyFlags;

  static  {
    sViewsWithIds.put(R.id.vp2, 1);
    sViewsWithIds.put(R.id.btv, 2);
  }

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      TabBarView bottomTab, ConstraintLayout rootLayout, ViewPager2 viewPager) {
    super(bindingComponent, root, bottomTab, rootLayout, viewPager);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setOnclickListener(@Nullable android.view.View.OnClickListener Onclick) {
    // Only stores the reference, with no flag change or rebind request.
    this.mOnclickListener = Onclick;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 10 is accepted; any other id returns false.
    if (10 == variableId) {
      setOnclickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

}
