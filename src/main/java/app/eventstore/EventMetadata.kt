package app.eventstore

/**
 * One metadata row (name and value) of a stored event.
 */
class EventMetadata(val name: String, val value: String)
