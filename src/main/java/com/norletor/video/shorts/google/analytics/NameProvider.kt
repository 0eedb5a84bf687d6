/*
 * Returns the fixed, possibly null, name it was built with; AnalyticsHelper passes null.
 */
package com.norletor.video.shorts.google.analytics

import app.function.ZeroArgSupplier

class NameProvider(private val name: String?) : ZeroArgSupplier<String?> {
    override fun invoke(): String? {
        return name
    }
}
