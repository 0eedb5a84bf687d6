package com.norletor.video.shorts.google.analytics

/**
 * Returns the name it was built with on every call, or null.
 */
class NameProvider(private val name: String?) : () -> String? {
    override fun invoke(): String? {
        return name
    }
}
