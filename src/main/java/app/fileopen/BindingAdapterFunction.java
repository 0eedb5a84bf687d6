/*
 * Two-argument callback that forwards an item event to either FileOpenActivity or HomeFragment,
 * depending on which constructor built it. Each constructor fixes kind and owner together (0 with
 * the activity, 1 with the fragment), and both fields are final, so the cast of owner in invoke
 * always matches its branch. The first argument must be a BindingViewHolder and the second a boxed
 * Integer position.
 */
package app.fileopen;

import com.drake.brv.BindingAdapter;

import app.function.TwoArgFunction;

public final class BindingAdapterFunction implements TwoArgFunction {
    public final int kind;
    public final BindingAdapter adapter;
    public final Object owner;

    public BindingAdapterFunction(BindingAdapter bindingAdapter, FileOpenActivity fileOpenActivity) {
        kind = 0;
        adapter = bindingAdapter;
        owner = fileOpenActivity;
    }

    public BindingAdapterFunction(HomeFragment homeFragment, BindingAdapter bindingAdapter) {
        kind = 1;
        owner = homeFragment;
        adapter = bindingAdapter;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                FileOpenActivity activity = (FileOpenActivity) owner;
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                // Unboxing throws NullPointerException if the position is null.
                int position = ((Integer) second).intValue();
                return FileOpenActivity.onFileItemClick(adapter, activity, holder, position);
            }

            default: {
                HomeFragment fragment = (HomeFragment) owner;
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                int position = ((Integer) second).intValue();
                return HomeFragment.onMediaItemClick(fragment, adapter, holder, position);
            }
        }
    }
}
