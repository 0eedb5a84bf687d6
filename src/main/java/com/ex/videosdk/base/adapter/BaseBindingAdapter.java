/*
 * Subclasses of this adapter only bind data. The row's view holder is built by finding the
 * ViewBinding class among the subclass's generic type arguments and calling that class's static
 * inflate through reflection. The resulting binding is wrapped in a VBViewHolder. The class lookup
 * and the method lookup run again for every holder created.
 */
package com.ex.videosdk.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * ViewBinding适配器: each row is inflated through the binding class named as the subclass's first type
 * argument (its static inflate(LayoutInflater, ViewGroup, boolean)).
 */
public abstract class BaseBindingAdapter<VB extends ViewBinding, T> extends BaseQuickAdapter<T, VBViewHolder<VB>> {

    public BaseBindingAdapter(@Nullable List<? extends T> items) {
        super(items);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected VBViewHolder<VB> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        try {
            // A binding class without inflate(LayoutInflater, ViewGroup, boolean) ends in the
            // IllegalStateException below, with the reflection error as its cause.
            Method inflate = bindingClass().getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // attachToParent is false because the RecyclerView attaches the row itself; the parent
            // only supplies layout params.
            VB binding = (VB) inflate.invoke(null, LayoutInflater.from(context), parent, false);
            return new VBViewHolder<>(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate the row of " + getClass().getName(), e);
        }
    }

    private Class<?> bindingClass() {
        Class<?> type = getClass();
        // Walks up from the concrete class, so a subclass of a subclass that fixes the binding
        // type still works. The first type argument that is a ViewBinding class wins, whatever its
        // position. A level that leaves VB as a type variable is not a Class and is passed over.
        while (type != null) {
            Type generic = type.getGenericSuperclass();
            if (generic instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) generic).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) return (Class<?>) arg;
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException("no ViewBinding type argument on " + getClass().getName());
    }
}
