// Stand-in for the BannerViewPager library (com.zhpan.bannerview, not served): a banner built on a
// ViewPager2 (f) that can loop over its pages and scroll on its own. Members as the project uses
// them (several obfuscated):
//   i the adapter, f the ViewPager2, g.a() the options (b: loop, c: auto play), a the data position
//   shown, d the indicator fed with data positions, j an extra page callback (data positions),
//   n the lifecycle that pauses/resumes auto play, b(list) = create(list), c() whether the pager
//   loops now, static a(pager) one auto-play step (the step re-posts itself).
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.BaseIndicatorView;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {

    /** The options object behind g.a(). */
    public static final class Options {
        /** Loop over the pages. */
        public boolean b = true;
        /** Scroll on its own (needs looping to go on past the last page). */
        public boolean c = true;
        int interval = 3000;
        int scrollDuration;
    }

    /** Holds the options (g.a()). */
    public static final class Manager {
        private final Options options = new Options();

        public Options a() {
            return options;
        }
    }

    public int a;
    public BaseIndicatorView d;
    public final ViewPager2 f;
    public final Manager g = new Manager();
    public BaseBannerAdapter<T> i;
    public ViewPager2.OnPageChangeCallback j;
    public Lifecycle n;

    private final Runnable autoPlayStep = () -> a(this);
    private boolean playing;
    private int indicatorVisibility = View.VISIBLE;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        f = new ViewPager2(context);
        addView(f, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        f.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int size = dataSize();
                if (size == 0) {
                    return;
                }
                int real = position % size;
                if (j != null) {
                    j.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
                if (d != null) {
                    d.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int size = dataSize();
                int real = size == 0 ? 0 : position % size;
                a = real;
                if (size > 0 && c() && (position == 0 || position == BaseBannerAdapter.LOOP_COUNT - 1)) {
                    // at either end of the looping range: jump back to the same page in the middle
                    f.setCurrentItem(loopStart(size) + real, false);
                }
                if (j != null) {
                    j.onPageSelected(real);
                }
                if (d != null) {
                    d.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (j != null) {
                    j.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.i = adapter;
    }

    public void setOrientation(int orientation) {
        f.setOrientation(orientation);
    }

    /** Duration of one auto-play page change, in milliseconds (0: the pager's own smooth scroll). */
    public void setScrollDuration(int duration) {
        g.a().scrollDuration = duration;
    }

    public void setUserInputEnabled(boolean enabled) {
        f.setUserInputEnabled(enabled);
    }

    public void setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        if (d != null) {
            d.setVisibility(visibility);
        }
    }

    public void setLifecycleRegistry(Lifecycle lifecycle) {
        if (n != null) {
            n.removeObserver(this);
        }
        n = lifecycle;
        lifecycle.addObserver(this);
    }

    public int getCurrentItem() {
        return a;
    }

    /** Moves to the page of the given data position (smoothly); positions wrap when looping. */
    public void setCurrentItem(int item) {
        int size = dataSize();
        if (size == 0) {
            return;
        }
        if (c()) {
            int current = f.getCurrentItem();
            f.setCurrentItem(current + (item - current % size), true);
        } else {
            f.setCurrentItem(Math.max(0, Math.min(size - 1, item)), true);
        }
    }

    public void create(List<T> data) {
        b(data);
    }

    public void b(List<T> data) {
        if (i == null) {
            throw new IllegalStateException("BannerViewPager: set the adapter before create()");
        }
        stopLoop();
        i.i.clear();
        if (data != null) {
            i.i.addAll(data);
        }
        i.looping = g.a().b;
        if (d != null) {
            d.setPageSize(i.i.size());
            d.setVisibility(indicatorVisibility);
        }
        f.setAdapter(i);
        i.notifyDataSetChanged();
        int size = i.i.size();
        a = 0;
        f.setCurrentItem(c() ? loopStart(size) : 0, false);
        startLoop();
    }

    /** Whether the pager loops now: looping is on and there is more than one page. */
    public boolean c() {
        return g.a().b && dataSize() > 1;
    }

    /** One auto-play step: the next page, then the next step after the interval. */
    public static void a(BannerViewPager<?> pager) {
        if (!pager.playing || pager.i == null || pager.dataSize() <= 1) {
            pager.playing = false;
            return;
        }
        int next = pager.f.getCurrentItem() + 1;
        if (!pager.c() && next >= pager.dataSize()) {
            next = 0;
            pager.f.setCurrentItem(next, true);
        } else {
            pager.scrollToNext(next);
        }
        pager.postDelayed(pager.autoPlayStep, pager.g.a().interval);
    }

    private void scrollToNext(int next) {
        int duration = g.a().scrollDuration;
        int distance = f.getOrientation() == ViewPager2.ORIENTATION_VERTICAL ? f.getHeight() : f.getWidth();
        if (duration <= 0 || distance <= 0 || f.isFakeDragging() || !f.beginFakeDrag()) {
            f.setCurrentItem(next, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(duration);
        int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (f.isFakeDragging()) {
                f.fakeDragBy(-(value - dragged[0]));
            }
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (f.isFakeDragging()) {
                    f.endFakeDrag();
                }
            }
        });
        animator.start();
    }

    private void startLoop() {
        if (playing || !g.a().c || i == null || dataSize() <= 1) {
            return;
        }
        playing = true;
        postDelayed(autoPlayStep, g.a().interval);
    }

    private void stopLoop() {
        playing = false;
        removeCallbacks(autoPlayStep);
    }

    private int dataSize() {
        return i == null ? 0 : i.i.size();
    }

    private static int loopStart(int size) {
        int middle = BaseBannerAdapter.LOOP_COUNT / 2;
        return size == 0 ? 0 : middle - middle % size;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (n == null || n.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
