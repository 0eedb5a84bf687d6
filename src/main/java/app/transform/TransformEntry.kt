package app.transform

/**
 * One registered conversion: the class it converts from and the class it gives.
 */
class TransformEntry(val fromClass: Class<*>, val toClass: Class<*>)
