/*
 * Runs one of five deferred jobs picked by kind, each reading its three untyped arguments through
 * casts that throw ClassCastException if the caller passed the wrong types. Kind 0 lets an
 * EnhancedIntentService handle an intent and then completes a task. Kinds 1 to 3 start billing
 * work, the last two through dynamic proxies and reflective calls. Any other kind forwards a
 * string and payload to a BiConsumer. The billing branches run only when CrashShield.isIgnored
 * returns false for the relevant class, and they send any thrown error to CrashShield.reportCrash
 * instead of letting it escape run.
 */
package app.messaging

import android.content.Context
import android.content.Intent
import app.billing.BillingClientHolder
import app.billing.BillingConnectionProxy
import app.billing.BillingManager
import app.billing.BillingServiceProxy
import app.billing.ConnectionInvocationHandler
import app.billing.ProductType
import app.billing.PurchaseListener
import app.billing.ServiceInvocationHandler
import app.billing.SubscriptionCallback
import app.crash.CrashShield
import app.util.ListHelper
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref

class TaskRunnable(private val first: Any, private val kind: Int, private val second: Any, private val third: Any) : Runnable {

	override fun run() {
		when (kind) {
			0 -> {
				val service = first as EnhancedIntentService
				val intent = second as Intent
				@Suppress("UNCHECKED_CAST")
				val source = third as TaskCompletionSource<Void?>
				EnhancedIntentService::class.java
				try {
					service.handleIntent(intent)
				} finally {
					source.setResult(null)
				}
			}
			1 -> {
				// The holder is read from the ref when this runs, so whatever was assigned to
				// element by then is the one used.
				val holderRef = first as Ref.ObjectRef<*>
				val listener = second as PurchaseListener
				val context = third as Context
				if (!CrashShield.isIgnored(BillingManager::class.java)) {
					try {
						(holderRef.element as BillingClientHolder).launchSubscription(
							ProductType.SUBS,
							SubscriptionCallback(listener, context, 1)
						)
					} catch (t: Throwable) {
						CrashShield.reportCrash(BillingManager::class.java, t)
					}
				}
			}
			2 -> {
				val proxy = first as BillingServiceProxy
				val productType = second as ProductType
				val callback = third as Runnable
				if (!CrashShield.isIgnored(BillingServiceProxy::class.java)) {
					try {
						val loader = proxy.interfaceClass.classLoader
						val interfaces = arrayOf<Class<*>>(proxy.interfaceClass)
						val handler = ServiceInvocationHandler(proxy, productType, callback)
						// Calls made on this instance, which implements interfaceClass, are routed
						// to the ServiceInvocationHandler together with the product type and
						// callback.
						val proxyInstance = Proxy.newProxyInstance(loader, interfaces, handler)
						val targetClass = proxy.targetClass
						val targetMethod = proxy.method
						// If reading the target throws, the error is reported and the reflective
						// call below still goes ahead with a null receiver.
						val targetInstance: Any? = if (!CrashShield.isIgnored(proxy)) {
							try {
								proxy.target
							} catch (t: Throwable) {
								CrashShield.reportCrash(proxy, t)
								null
							}
						} else null

						ListHelper.invokeReflective(targetClass, targetMethod, targetInstance, productType.type, proxyInstance)
					} catch (t: Throwable) {
						CrashShield.reportCrash(BillingServiceProxy::class.java, t)
					}
				}
			}
			3 -> {
				val proxy = first as BillingConnectionProxy
				val productType = second as ProductType
				val callback = third as Runnable
				if (!CrashShield.isIgnored(BillingConnectionProxy::class.java)) {
					try {
						val loader = proxy.interfaceClass.classLoader
						val interfaces = arrayOf<Class<*>>(proxy.interfaceClass)
						val supplier = ConnectionInvocationHandler(proxy, arrayOf(productType, callback), 1)
						val targetProxy = Proxy.newProxyInstance(loader, interfaces, supplier)
						val targetClass = proxy.targetClass
						val targetMethod = proxy.method
						val targetInstance: Any? = if (!CrashShield.isIgnored(proxy)) {
							try {
								proxy.target
							} catch (t: Throwable) {
								CrashShield.reportCrash(proxy, t)
								null
							}
						} else null

						val secondParam = proxy.secondaryClass
						// chained reflective calls that build the query parameter for the product type
						val object1: Any? = if (!CrashShield.isIgnored(proxy)) {
							try {
								// Calls initialMethod with a null receiver, passes its result and
								// productType.type to secondaryMethod, then feeds that into
								// resultMethod; a failure at any step leaves object1 null.
								val first = ListHelper.invokeReflective(proxy.initialClass, proxy.initialMethod, null)
								val interm = ListHelper.invokeReflective(secondParam, proxy.secondaryMethod, first, productType.type)
								ListHelper.invokeReflective(secondParam, proxy.resultMethod, interm)
							} catch (t: Throwable) {
								CrashShield.reportCrash(proxy, t)
								null
							}
						} else null

						// The built parameter and the connection proxy are passed as the two
						// arguments to the target method, even when object1 is null.
						ListHelper.invokeReflective(targetClass, targetMethod, targetInstance, object1, targetProxy)
					} catch (t: Throwable) {
						CrashShield.reportCrash(BillingConnectionProxy::class.java, t)
					}
				}
			}
			else -> {
				// Every kind outside 0 to 3 lands here.
				@Suppress("UNCHECKED_CAST")
				val action = first as BiConsumer<String, MessagePayload>
				val arg0 = second as String
				val arg1 = third as MessagePayload
				action.accept(arg0, arg1)
			}
		}
	}
}
