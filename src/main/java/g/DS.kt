package g

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All four keys are required when decoding, and Data needs both annotations too.
 */
@Serializable
@Parcelize
data class DS(
    val code: Int,
    val `data`: Data,
    val msg: String,
    val serTime: Long
) : Parcelable  {
    /**
     * No field here has a default, so every key must be present when decoding.
     */
    @Serializable
    @Parcelize
    data class Data(
        val endRow: Int,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val isFirstPage: Boolean,
        val isLastPage: Boolean,
        val list: List<Video>,
        val navigateFirstPage: Int,
        val navigateLastPage: Int,
        val navigatePages: Int,
        val navigatepageNums: List<Int>,
        val nextPage: Int,
        val pageNum: Int,
        val pageSize: Int,
        val pages: Int,
        val prePage: Int,
        val size: Int,
        val startRow: Int,
        val total: Int
    ) : Parcelable {
        /**
         * A missing description decodes as null, a missing userName as an empty string, and a
         * missing isLiked as false.
         */
        @Serializable
        @Parcelize
        data class Video(
            val avatarUrl: String,
            val channel: String,
            val coverUrl: String,
            val id: Int,
            val likeNum: String,
            val sort: Int,
            val source: Int,
            val description: String? = null,
            val vId: String,
            val userName: String? = "",
            val videoUrl: String,
            val isLiked: Boolean = false
        ) : Parcelable
    }
}
