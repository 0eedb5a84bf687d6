package app.pool

/**
 * A key of a pooled object; unused keys wait in a bounded queue (ObservableProperty.enqueue) to be
 * handed out again.
 */
interface PoolKey
