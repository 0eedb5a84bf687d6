package app.binding

/** The callback a binding's MediaProxyManager hands out; it keeps the manager it reports to. */
class BindingCallback(val owner: Any)
