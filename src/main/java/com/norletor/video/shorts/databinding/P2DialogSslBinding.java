/*
 * Abstract binding for the p2_dialog_ssl layout, with no view fields and no variables. Unlike the
 * other bindings here, its constructor takes the component as Object and the local field count as
 * a parameter, and passes both straight to ViewDataBinding.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

public abstract class P2DialogSslBinding extends ViewDataBinding {

    public P2DialogSslBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static P2DialogSslBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<P2DialogSslBinding>inflateInternal(inflater, R.layout.p2_dialog_ssl, null, false, DataBindingUtil.getDefaultComponent());
    }
}
