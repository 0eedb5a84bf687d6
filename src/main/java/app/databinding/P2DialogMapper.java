/*
 * Resolves the seven p2_dialog_* layouts for the merged data-binding chain. The layouts array maps
 * each R.layout id to a local index from 1 to 7, and NAMES maps that index back to the layout's
 * name. getDataBinder uses both to check the root view's tag and to build the right binding.
 * getLayoutId runs the reverse lookup, from a tag to a layout id. An id or tag from outside the
 * seven gives null or 0, which the merged mapper takes as not handled here, so it keeps asking the
 * other mappers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.norletor.video.shorts.R;
import com.norletor.video.shorts.databinding.P2DialogCleanCacheBindingImpl;
import com.norletor.video.shorts.databinding.P2DialogConfirmBindingImpl;
import com.norletor.video.shorts.databinding.P2DialogFileMoreBindingImpl;
import com.norletor.video.shorts.databinding.P2DialogMediaInfoBindingImpl;
import com.norletor.video.shorts.databinding.P2DialogMediaMoreBindingImpl;
import com.norletor.video.shorts.databinding.P2DialogMediaRenameBindingImpl;
import com.norletor.video.shorts.databinding.P2DialogPlayListBindingImpl;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.util.Collections;
import java.util.List;

/**
 * Mapper for the seven p2_dialog_* layouts of the com.norletor.video.shorts.ui.popup popups, which
 * the app's DataBinderMapperImpl (84 layouts) does not list. It sits beside that mapper in the
 * merged chain. Layouts whose binding has no (view, component) constructor are built here the way
 * the app mapper builds its inline cases: map the views, call the binding's view constructor, tag
 * the root.
 */
public class P2DialogMapper extends DataBinderMapper {
    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must mean
     * that the layout is not one of ours.
     */
    private static final SparseIntArray layouts = new SparseIntArray(7);

    static {
        layouts.put(R.layout.p2_dialog_clean_cache, 1);
        layouts.put(R.layout.p2_dialog_confirm, 2);
        layouts.put(R.layout.p2_dialog_file_more, 3);
        layouts.put(R.layout.p2_dialog_media_info, 4);
        layouts.put(R.layout.p2_dialog_media_more, 5);
        layouts.put(R.layout.p2_dialog_media_rename, 6);
        layouts.put(R.layout.p2_dialog_play_list, 7);
    }

    /**
     * The null at position 0 pads the array, so NAMES[index] lines up with the indexes in layouts.
     */
    private static final String[] NAMES = {null, "p2_dialog_clean_cache", "p2_dialog_confirm",
            "p2_dialog_file_more", "p2_dialog_media_info", "p2_dialog_media_more",
            "p2_dialog_media_rename", "p2_dialog_play_list"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = layouts.get(layoutId);
        // Any layout id outside the seven gives 0, and the null return lets another mapper try.
        if (index == 0) {
            return null;
        }
        // A root inflated from this layout carries the tag "layout/<name>_0". For index 2 that is
        // "layout/p2_dialog_confirm_0"; any other tag, or none, throws.
        if (!("layout/" + NAMES[index] + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + view.getTag());
        }
        ViewDataBinding binding;
        Object[] b;
        switch (index) {
            case 1:
                // The count is the number of bound view slots, with the root always at b[0]. Here
                // the count is 2: the root and the Lottie view at b[1].
                b = MapperSupport.mapBindings(component, view, 2, null, P2DialogCleanCacheBindingImpl.viewIdMap);
                binding = new P2DialogCleanCacheBindingImpl(component, view, (LottieAnimationView) b[1]);
                break;
            case 2:
                b = MapperSupport.mapBindings(component, view, 5, null, P2DialogConfirmBindingImpl.sViewsWithIds);
                // Slots 1 to 4 hold the four views listed in sViewsWithIds, and the arguments
                // follow the constructor's parameter order, not the slot order.
                binding = new P2DialogConfirmBindingImpl(component, view, (TextView) b[4], (RTextView) b[3],
                        (TextView) b[2], (TextView) b[1]);
                break;
            case 3:
                // Indexes 3 to 5 have a (view, component) constructor, so they return at once and
                // skip the tag clearing, setRootTag and invalidateAll after the switch.
                return new P2DialogFileMoreBindingImpl(view, component);
            case 4:
                return new P2DialogMediaInfoBindingImpl(view, component);
            case 5:
                return new P2DialogMediaMoreBindingImpl(view, component);
            case 6:
                b = MapperSupport.mapBindings(component, view, 5, null, P2DialogMediaRenameBindingImpl.sViewsWithIds);
                binding = new P2DialogMediaRenameBindingImpl(component, view, (ImageView) b[3], (ImageView) b[1],
                        (TextView) b[4], (TextInputEditText) b[2]);
                break;
            // Only index 7 can reach this branch, since the earlier checks leave indexes 1 to 7
            // and cases 1 to 6 are handled above.
            default:
                b = MapperSupport.mapBindings(component, view, 2, null, P2DialogPlayListBindingImpl.sViewsWithIds);
                // The root at b[0] is the RLinearLayout itself, so the same view is passed both as
                // the root and as a field of the binding.
                binding = new P2DialogPlayListBindingImpl(component, view, (RLinearLayout) b[0], (RecyclerView) b[1]);
                break;
        }
        // The root's "layout/..._0" tag has done its work; the binding itself is kept under the
        // data-binding tag key so DataBindingUtil.getBinding(root) finds it.
        ((View) b[0]).setTag(null);
        MapperSupport.setRootTag(binding, view);
        // invalidateAll marks every binding expression as dirty, so the first pending bind fills
        // the views.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // These layouts each have a single root, so an array of root views is never matched here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Example: "layout/p2_dialog_confirm_0" gives the name "p2_dialog_confirm" after
        // substring(7, length - 2). That name is index 2 in NAMES, and the loop returns the key
        // stored for index 2, R.layout.p2_dialog_confirm.
        if (tag != null && tag.startsWith("layout/") && tag.endsWith("_0")) {
            String name = tag.substring(7, tag.length() - 2);
            for (int i = 0; i < layouts.size(); i++) {
                if (name.equals(NAMES[layouts.valueAt(i)])) {
                    return layouts.keyAt(i);
                }
            }
        }
        // Zero means the tag is not one of the seven layouts.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are declared here, so none can be named.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No dependencies are listed, because DataBinderMapper2 already adds the app's mapper
        // beside this one.
        return Collections.emptyList();
    }
}
