package app.messaging

/**
 * Which platform attribute a provider reads: 2 target SDK, 3 min SDK, 4 device kind, any other the
 * installer package.
 */
class PlatformAttributeType(val type: Int)
