package app.model2

import kotlinx.serialization.Serializable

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
    /**
     * The "DD" prefix and the short labels are what this prints, not the class or property names.
     */
    override fun toString(): String {
        return "DD(cacheTime=$cacheTime, clickLimit=$clickLimit, insert=$insertAds, native=$nativeAds, " +
                "open=$openAds, rInsert=$rInsertAds, reward=$rewardAds, banner=$bannerAds)"
    }
}
