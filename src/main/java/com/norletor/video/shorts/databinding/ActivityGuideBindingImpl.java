/*
 * Finds the guide screen's views once, passes them to the parent constructor, and keeps a
 * dirty-flag word that decides when the click listener is pushed onto the five text labels.
 * setOnclickListener sets bit 0x1 and requests a rebind, while invalidateAll sets the word to 0x2.
 * executeBindings copies and clears the flags under the lock, then applies the listener when
 * either bit was set. All five labels share one listener, so the callback must tell them apart by
 * the clicked view.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norletor.video.shorts.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

  // 1. ID 映射表
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps layout ids to slots in the array built by mapBindings. Slots 1 to 5 are absent because
    // those views are found through their layout tags, and slot 0 holds the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rootView, 6);       // 根布局
    sViewsWithIds.put(R.id.bannerViewpager, 7);
    sViewsWithIds.put(R.id.bottomView, 8);
    sViewsWithIds.put(R.id.nativeView, 9);      // 广告布局
    sViewsWithIds.put(R.id.typeLayout, 10);
    sViewsWithIds.put(R.id.selectType, 11);
    sViewsWithIds.put(R.id.rvType, 12);
    sViewsWithIds.put(R.id.coinLayout, 13);
    sViewsWithIds.put(R.id.img4, 14);
    sViewsWithIds.put(R.id.coinCount, 15);
    sViewsWithIds.put(R.id.contentLayout, 16);
    sViewsWithIds.put(R.id.bannerDesc, 17);
    sViewsWithIds.put(R.id.indicator, 18);
    sViewsWithIds.put(R.id.animSwipe, 19);       // 动画ID
  }

  // 内部变量
  public final android.widget.FrameLayout rootFrame;

  /**
   * Every bit is set at first, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the word to 2.
   */
  public long dirtyFlags = -1L;

  // ---------------------------------------------------------
  // 构造函数：先生成绑定数组，再交给私有构造函数
  // ---------------------------------------------------------
  public ActivityGuideBindingImpl(@NonNull View root,
                                  @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // 20 is the array length, which must exceed the highest slot used (19, for animSwipe). A
    // smaller value would make the slot lookups fail.
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, /* numTags count */ 20, null, sViewsWithIds));
  }

  // ---------------------------------------------------------
  // 私有构造函数 (接收整个数组)
  // ---------------------------------------------------------
  private ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull android.view.View root,
                                   @NonNull Object[] bindings) {
    // Each cast must match the view type in the layout. If a view moves to another slot or changes
    // type, the constructor throws ClassCastException.
    super(bindingComponent, root,
            (com.airbnb.lottie.LottieAnimationView) bindings[19], // animSwipe
            (android.widget.TextView) bindings[17],               // bannerDesc
            (com.zhpan.bannerview.BannerViewPager) bindings[7],   // bannerViewPager
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], // bottomView
            (android.widget.TextView) bindings[3],                // firstLabel
            (android.widget.TextView) bindings[5],                // secondLabel
            (android.widget.TextView) bindings[4],                // thirdLabel
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
            (com.zhpan.indicator.IndicatorView) bindings[18],     // indicator
            (ads.NativeAdView2) bindings[9],                      // nativeView
            (android.widget.TextView) bindings[2],                // subLabel
            (android.widget.LinearLayout) bindings[6],            // rootLayout
            (androidx.recyclerview.widget.RecyclerView) bindings[12], // typeList
            (android.widget.TextView) bindings[1],                // titleLabel
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[10] // typeLayout
    );
    // Clears the tags through which mapBindings found these views (slots 1 to 5 and the root).
    // Views reached by id keep their tags.
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    this.thirdLabel.setTag(null);

    // 3. 获取需要用代码操作的 View (rootFrame)
    this.rootFrame = (android.widget.FrameLayout) bindings[0]; // Root Container
    this.rootFrame.setTag(null);
    this.subLabel.setTag(null);
    this.titleLabel.setTag(null);

    // 绑定根 Tag
    setRootTag(root);
    // Runs last, so every field is assigned before the first pass. That pass applies the
    // still-null listener to all labels.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The flags are swapped out inside the lock, so a concurrent setOnclickListener either falls
    // into this pass or leaves a fresh bit for the next one. The views are then touched outside
    // the lock.
    long dirtyFlagsLocal = 0;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    android.view.View.OnClickListener getClickListener = clickListener;

    // Mask 3 tests both bits. For example, setOnclickListener after construction makes 2 | 1 = 3;
    // this pass reads 3, clears the word to 0, and 3 & 3 is non-zero, so the labels update once.
    if ((dirtyFlagsLocal & 3) != 0) {
      // setOnClickListener
      this.firstLabel.setOnClickListener(getClickListener);
      this.secondLabel.setOnClickListener(getClickListener);
      this.thirdLabel.setOnClickListener(getClickListener);
      this.subLabel.setOnClickListener(getClickListener);
      this.titleLabel.setOnClickListener(getClickListener);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, since the constructor passed a local field count of 0.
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
      // Overwrites any pending 0x1 bit with 2, which the mask of 3 in executeBindings handles the
      // same way.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setOnclickListener(@Nullable View.OnClickListener clickListener) {
    // The field is written before the bit is set, so any pass that sees bit 0x1 also finds this
    // listener. Passing null removes the labels' listeners on that pass.
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x1L; // 设置为 Dirty
    }
    // Uses the same id 10 that setVariable accepts.
    notifyPropertyChanged(10);
    super.requestRebind(); // 触发 executeBindings
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any other id, so the caller knows the variable is not part of this layout.
    // A value that is not a listener throws ClassCastException on the cast.
    if (10 == variableId) {
      setOnclickListener((android.view.View.OnClickListener) variable);
      return true;
    }
    return false;
  }
}
