// Stand-in for the Engine library (not served): an AppCompatActivity base that inflates its layout
// with data binding (getBinding()), then runs initView() and initData(), and is the click listener
// handed to its views.
package com.drake.engine.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EngineActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    private final int contentLayoutId;
    private B binding;
    private View rootView;

    public EngineActivity(@LayoutRes int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    public EngineActivity() {
        this(0);
    }

    public B getBinding() {
        if (binding == null) throw new IllegalStateException("binding is not initialized");
        return binding;
    }

    public void setBinding(B binding) {
        this.binding = binding;
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentLayoutId != 0) setContentView(contentLayoutId);
        initView();
        initData();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        View view = getLayoutInflater().inflate(layoutResID, null);
        rootView = view;
        B bound = DataBindingUtil.bind(view);
        if (bound != null) {
            bound.setLifecycleOwner(this);
            binding = bound;
        }
        super.setContentView(view);
    }

    /** Sets up the views (by default runs u()). */
    public void initView() {
        u();
    }

    /** Loads the data (by default runs v()). */
    public void initData() {
        v();
    }

    public void u() {
    }

    public void v() {
    }

    @Override
    public void onClick(View v) {
    }

    /** Finishes with the exit transition. */
    public void finishTransition() {
        finishAfterTransition();
    }
}
