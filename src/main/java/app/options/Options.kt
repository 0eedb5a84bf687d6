package app.options

/** The options a binding's MediaProxyManager is made with: plain named values. */
class Options {
    val values: MutableMap<String, Any?> = LinkedHashMap()
}
