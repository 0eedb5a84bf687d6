package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * The property a delegate is read or written for; its name is the default storage key.
 */
typealias PrefProperty = KProperty<*>

/**
 * A full Kotlin type, as produced by typeOf<T>(), used as a request tag key.
 */
typealias KTypeInfo = KType

typealias TypeProjection = KTypeProjection

typealias Variance = KVariance

/**
 * The class a serializer or adapter is looked up for.
 */
typealias Source = KClass<*>
