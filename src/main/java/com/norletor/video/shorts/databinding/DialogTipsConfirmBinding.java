/*
 * Declares the data-binding holder for the dialog_tips_confirm layout. Four public view fields are
 * set once by the constructor. inflate asks the data-binding library to inflate the layout and
 * build the matching concrete binding with the default component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

public abstract class DialogTipsConfirmBinding extends ViewDataBinding {
    
    public final com.noober.background.view.BLTextView btLeft;
    public final com.noober.background.view.BLTextView btRight;
    public final TextView content;
    public final ImageView icon;
    
    public DialogTipsConfirmBinding(DataBindingComponent _bindingComponent, View _root
        , com.noober.background.view.BLTextView btLeft
        , com.noober.background.view.BLTextView btRight
        , TextView content
        , ImageView icon
    ) {
        // The 0 is the count of observable local fields the base class tracks; none exist here.
        super((Object) _bindingComponent, _root, 0);
        this.btLeft = btLeft;
        this.btRight = btRight;
        this.content = content;
        this.icon = icon;
    }

    @androidx.annotation.NonNull
    public static DialogTipsConfirmBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // inflateInternal inflates without a parent and returns the library's binding for this
        // layout. The cast relies on that binding being a subclass of this type.
        return (DialogTipsConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tips_confirm, null, false, defaultComponent);
    }

}
