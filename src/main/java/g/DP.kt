package g

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only countPage may be missing from input; it then decodes as 0.
 */
@Serializable
@Parcelize
data class DP(
    val id: Int,
    val uid: String,
    val parentId: String,
    val fileInfo: T,
    val dataSize: Int,
    val currPage: Int,
    val countPage: Int = 0
) : Parcelable
