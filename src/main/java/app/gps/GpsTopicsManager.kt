/*
 * Holds an executor built through LazyFactory from the cached-pool supplier, plus a shared started
 * flag.
 */
package app.gps

import app.util.LazyFactory
import java.util.concurrent.atomic.AtomicBoolean

internal object GpsTopicsManager {

	private val executor = LazyFactory.create(CachedThreadPoolSupplier)
	val started: AtomicBoolean = AtomicBoolean(false)
}
