/*
 * Holds an ad configuration: a cache time, a click limit and six lists of TypedIdList, one per ad
 * kind. Each list goes through IdNameTypeSerializer, which the companion's array builds lazily and
 * indexes in property order. The mask constructor checks that all eight elements were seen before
 * any list cast runs, then hands off to the primary constructor.
 */
package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The mask check sits in the first delegated argument, so it runs before the unchecked casts. A
 * mask of 0x7F, with bannerAds unseen, fails the 0xFF test and throws a missing-field exception
 * built from the mask.
 */
@Serializable
data class AdConfig(
    val cacheTime: Int,
    val clickLimit: Int,
    val insertAds: List<TypedIdList>,
    val nativeAds: List<TypedIdList>,
    val openAds: List<TypedIdList>,
    val rInsertAds: List<TypedIdList>,
    val rewardAds: List<TypedIdList>,
    val bannerAds: List<TypedIdList>
) {
    // Used by AdConfigSerializer: all eight elements are required (0xFF).
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, cacheTime: Int, clickLimit: Int, insertAds: List<Any>?, nativeAds: List<Any>?,
        openAds: List<Any>?, rInsertAds: List<Any>?, rewardAds: List<Any>?, bannerAds: List<Any>?
    ) : this(
        cacheTime.also { if (0xFF != (seen and 0xFF)) throwMissingFieldException(seen, 0xFF, AdConfigSerializer.descriptor) },
        clickLimit, insertAds as List<TypedIdList>, nativeAds as List<TypedIdList>, openAds as List<TypedIdList>,
        rInsertAds as List<TypedIdList>, rewardAds as List<TypedIdList>, bannerAds as List<TypedIdList>
    )

    /**
     * PUBLICATION mode lets threads that race on first use each build a serializer, but only one
     * result is kept.
     */
    companion object {
        // Element serializers by index, built on first use; the six ad lists (2..7) need one.
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(IdNameTypeSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(IdNameTypeSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(IdNameTypeSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(IdNameTypeSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(IdNameTypeSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(IdNameTypeSerializer) }
        )
    }

    /**
     * Prints under the label DD, not AdConfig, and uses shortened keys such as insert and banner.
     */
    override fun toString(): String {
        return "DD(cacheTime=$cacheTime, clickLimit=$clickLimit, insert=$insertAds, native=$nativeAds, " +
                "open=$openAds, rInsert=$rInsertAds, reward=$rewardAds, banner=$bannerAds)"
    }
}
