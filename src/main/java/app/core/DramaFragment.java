/*
 * Navigation fragment for the drama layout, with all setup done in setData. It installs a
 * MultiCaseFunction with variant 4 into the binding's StateLayout field g, then calls
 * StateLayout.i with null and 7.
 */
package app.core;

import com.drake.statelayout.StateLayout;
import com.norletor.video.shorts.R;
import com.norletor.video.shorts.base.BaseNavFragment;
import com.norletor.video.shorts.databinding.FragmentDramaBinding;

public final class DramaFragment extends BaseNavFragment<FragmentDramaBinding> {
    public DramaFragment() {
        super(R.layout.fragment_drama);
    }

    @Override
    public final void setView() {
    }

    @Override
    public final void setData() {
        StateLayout stateLayout = getBinding().stateLayout;
        MultiCaseFunction refreshAction = new MultiCaseFunction(this, 4);
        // g is assigned before i is called, so the function is already in place when i runs on the
        // state layout.
        stateLayout.g = refreshAction;
        StateLayout.i(getBinding().stateLayout, null, 7);
    }
}
