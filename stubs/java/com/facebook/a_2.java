// Stand-in for an R8-merged Parcelable.Creator of the original build placed in the Facebook SDK
// package (com.facebook.a_2): the creator of the app's Room entities (app.db.entity), kind 7
// PlayDuration, 8 User, 9 DownloadTask, 10 MediaFile. Each of them writes its primary-constructor
// values in declaration order (a Boolean as an int); the creator reads them back in that order and
// calls that constructor. The entity is found by name, since these classes are the app's own.
package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

public final class a_2<T> implements Parcelable.Creator<T> {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    private Class<?> entityClass() {
        String name;
        switch (kind) {
            case 7: name = "app.db.entity.PlayDuration"; break;
            case 8: name = "app.db.entity.User"; break;
            case 9: name = "app.db.entity.DownloadTask"; break;
            case 10: name = "app.db.entity.MediaFile"; break;
            default: throw new IllegalStateException("a_2: unknown kind " + kind);
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean readable(Class<?> t) {
        return t == int.class || t == long.class || t == boolean.class || t == float.class
                || t == double.class || t == String.class;
    }

    /** The widest public, non-synthetic constructor whose parameters a parcel can give. */
    private static Constructor<?> primary(Class<?> c) {
        Constructor<?> best = null;
        for (Constructor<?> k : c.getConstructors()) {
            if (k.isSynthetic()) continue;
            boolean ok = true;
            for (Class<?> p : k.getParameterTypes()) ok &= readable(p);
            if (ok && (best == null || k.getParameterCount() > best.getParameterCount())) best = k;
        }
        if (best == null) throw new IllegalStateException("No parcel constructor in " + c.getName());
        return best;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel in) {
        Constructor<?> k = primary(entityClass());
        Class<?>[] types = k.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t == int.class) args[i] = in.readInt();
            else if (t == long.class) args[i] = in.readLong();
            else if (t == boolean.class) args[i] = in.readInt() != 0;
            else if (t == float.class) args[i] = in.readFloat();
            else if (t == double.class) args[i] = in.readDouble();
            else args[i] = in.readString();
        }
        try {
            return (T) k.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + k.getDeclaringClass().getName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(entityClass(), size);
    }
}
