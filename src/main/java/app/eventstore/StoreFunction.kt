package app.eventstore

/**
 * A step run against the event store's database; returns what the step produced.
 */
fun interface StoreFunction {
    fun apply(database: Any?): Any?
}
