package scheduling

/**
 * Where the event scheduler keeps the events waiting to be sent.
 */
interface EventStore
