/*
 * Supplies a new cached thread pool executor each time it is invoked.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object CachedThreadPoolSupplier : Function0<ExecutorService> {

	override fun invoke(): ExecutorService =
		Executors.newCachedThreadPool()
}
