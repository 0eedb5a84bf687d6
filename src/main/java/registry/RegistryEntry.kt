package registry

/**
 * One registered conversion: from data of dataClass to a resource of resourceClass.
 */
class RegistryEntry(val dataClass: Class<*>, val resourceClass: Class<*>)
