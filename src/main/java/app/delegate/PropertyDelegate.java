package app.delegate;

import kotlin.reflect.KProperty;

/**
 * A read-write property delegate with untyped values. It is a Java interface so that Kotlin
 * implementations may declare the owner as nullable or not, each as its delegated properties
 * need.
 */
public interface PropertyDelegate {
    Object getValue(Object thisRef, KProperty<?> property);

    void setValue(Object thisRef, KProperty<?> property, Object value);
}
