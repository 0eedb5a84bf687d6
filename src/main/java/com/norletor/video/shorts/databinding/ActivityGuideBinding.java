/*
 * Holds direct references to the guide screen's views and one nullable click listener, so activity
 * code can reach them without findViewById. inflate builds the view tree from activity_guide
 * through the data-binding library and casts the result to this type, so the object it returns
 * must be a subclass. That subclass fills every field in its constructor and implements
 * setOnclickListener, which stores the listener and applies it to the labels on the next rebind.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {

  // 定义一个 View 引用，用来接收布局里的 xml id
  public final com.airbnb.lottie.LottieAnimationView animSwipe;

  // 定义其他 View 引用
  public final android.widget.TextView bannerDesc;
  public final com.zhpan.bannerview.BannerViewPager bannerViewpager;
  public final androidx.constraintlayout.widget.ConstraintLayout bottomView;
  public final android.widget.TextView firstLabel;
  public final android.widget.TextView secondLabel;
  public final android.widget.TextView thirdLabel;
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  public final com.zhpan.indicator.IndicatorView indicator;
  public final ads.NativeAdView2 nativeView;
  public final android.widget.TextView subLabel;
  public final android.widget.LinearLayout rootLayout;
  public final androidx.recyclerview.widget.RecyclerView typeList;
  public final android.widget.TextView titleLabel;
  public final androidx.constraintlayout.widget.ConstraintLayout typeLayout;

  // 点击事件回调
  @androidx.annotation.Nullable
  public View.OnClickListener clickListener;

  /**
   * Views arrive in a fixed order that the subclass supplies by array slot. Fields of the same
   * type, such as the three labels or the three ConstraintLayouts, would swap silently if two
   * arguments traded places, because the compiler cannot catch it.
   */
  public ActivityGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
      com.airbnb.lottie.LottieAnimationView animSwipe,
      android.widget.TextView bannerDesc,
      com.zhpan.bannerview.BannerViewPager bannerViewpager,
      androidx.constraintlayout.widget.ConstraintLayout bottomView,
      android.widget.TextView firstLabel,
      android.widget.TextView secondLabel,
      android.widget.TextView thirdLabel,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      com.zhpan.indicator.IndicatorView indicator,
      ads.NativeAdView2 nativeView,
      android.widget.TextView subLabel,
      android.widget.LinearLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView typeList,
      android.widget.TextView titleLabel,
      androidx.constraintlayout.widget.ConstraintLayout typeLayout) {
    // The trailing 0 is the count of observable local fields, so the base class registers no field
    // listeners for this binding.
    super((Object) bindingComponent, root, 0);

    // 初始化赋值
    this.animSwipe = animSwipe;
    this.bannerDesc = bannerDesc;
    this.bannerViewpager = bannerViewpager;
    this.bottomView = bottomView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.contentLayout = contentLayout;
    this.indicator = indicator;
    this.nativeView = nativeView;
    this.subLabel = subLabel;
    this.rootLayout = rootLayout;
    this.typeList = typeList;
    this.titleLabel = titleLabel;
    this.typeLayout = typeLayout;
  }

  // 设置点击事件回调
  public abstract void setOnclickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);

  /**
   * Passes a null parent with attachToParent false, so the returned root has no parent and the
   * caller must attach getRoot() itself. The default DataBindingComponent from DataBindingUtil is
   * used, and it may be null.
   */
  @androidx.annotation.NonNull
  public static ActivityGuideBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return (ActivityGuideBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_guide, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
