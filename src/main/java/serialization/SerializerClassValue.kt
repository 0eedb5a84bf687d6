package serialization

/**
 * One SoftCacheEntry per class, created on first lookup.
 */
class SerializerClassValue : ClassValue<SoftCacheEntry>() {
    override fun computeValue(type: Class<*>): SoftCacheEntry = SoftCacheEntry()
}
