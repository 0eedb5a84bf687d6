/*
 * Each call returns a new empty list; it is ResponseLogger's lazy buffer initializer.
 */
package app.log

internal object ArrayListProvider : () -> ArrayList<Any> {
    override fun invoke(): ArrayList<Any> = ArrayList<Any>()
}
