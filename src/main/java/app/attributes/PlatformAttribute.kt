package app.attributes

/**
 * One named platform attribute (target SDK, min SDK, device kind, installer) and its value; an
 * empty value when it could not be read.
 */
class PlatformAttribute(val name: String?, val value: String)
