/*
 * Holds one target and one int so that a later run() can pass the int to a method chosen by
 * $r8$classId. Ids 0 and 1 call methods on the target directly, and ids 2 and 3 hand the target to
 * static helpers. Id 4 and the default reach a private one-int library method by reflection
 * through hidden.
 */
package app.core;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.adview.a_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredCall implements Runnable {
    public final int $r8$classId;
    public final int $r;
    public final Object target;

    /**
     * The int to pass comes first and the id second, so new DeferredCall(5, 0, f) later calls
     * f.playItem(5).
     */
    public DeferredCall(int i2, int i3, Object obj) {
        this.$r8$classId = i3;
        this.target = obj;
        this.$r = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any id above 4 takes the default branch, which casts target to SideSheetBehavior.
        switch (this.$r8$classId) {
            case 0:
                ((ShortsHomeFragment) this.target).playItem(this.$r);
                return;
            case 1:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.$r);
                return;
            case 2:
                a_2.r((a_2) this.target, this.$r);
                return;
            case 3:
                com.applovin.impl.sdk.i_2.b((com.applovin.impl.sdk.i_2.a_2) this.target, this.$r);
                return;
            case 4:
                hidden(MaxAdPlacer.class, "a", (MaxAdPlacer) this.target, this.$r);
                return;
            default:
                hidden(SideSheetBehavior.class, "lambda$setState$0", (SideSheetBehavior) this.target, this.$r);
                return;
        }
    }

    /** A library's private one-int method (the body of a runnable it posts itself), reached by name. */
    private static void hidden(Class<?> owner, String name, Object target, int arg) {
        try {
            java.lang.reflect.Method method = owner.getDeclaredMethod(name, int.class);
            method.setAccessible(true);
            method.invoke(target, arg);
        } catch (ReflectiveOperationException e) {
            // Lookup, access and invocation errors all become an unchecked IllegalStateException
            // that keeps the cause, since run() cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
