package app.core

/**
 * Holds one instance, the kind saying what it is for; get gives the instance.
 */
class InstanceHolder(@JvmField val instance: Any?, @JvmField val kind: Int) {
    fun get(): Any? = instance
}
