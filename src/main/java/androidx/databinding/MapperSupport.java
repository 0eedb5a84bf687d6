package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The app's mapper (com.norletor.video.shorts.DataBinderMapperImpl) builds some bindings itself:
 * it maps the views, calls the binding's view constructor and tags the root. Those two
 * ViewDataBinding steps are protected, so it reaches them through this class in their package.
 */
public final class MapperSupport {
    private MapperSupport() {
    }

    /** ViewDataBinding.mapBindings: the tagged and id'd views under root, by slot. */
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings,
                (ViewDataBinding.IncludedLayouts) includes, viewsWithIds);
    }

    /** ViewDataBinding.setRootTag: lets DataBindingUtil.getBinding(root) find the binding. */
    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }
}
