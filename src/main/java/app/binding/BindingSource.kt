package app.binding

/** Where the values of a binding come from (held by the MediaProxyManager made for a binding). */
interface BindingSource
