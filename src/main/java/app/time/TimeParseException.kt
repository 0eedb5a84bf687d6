package app.time

/**
 * A date or time text that does not give a representable instant.
 */
class TimeParseException(message: String) : IllegalArgumentException(message)
