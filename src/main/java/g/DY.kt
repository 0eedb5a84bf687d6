package g

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both media lists may be null, and a missing countPage decodes as 0.
 */
@Serializable
@Parcelize
data class DY(
    val id: Int,
    val uid: String,
    val dataSize: Int,
    val currPage: Int,
    val fileInfos: List<T>,
    val hotMedias: List<T>?,
    val recentMedias: List<T>?,
    val countPage: Int? = 0
) : Parcelable
