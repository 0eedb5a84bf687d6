package app.model

import kotlinx.serialization.Serializable

/** A list query: the id to list under (null for the top level) and how many entries a page holds. */
@Serializable
data class QueryParamsBody(
    val parentId: String? = null,
    val pageLimit: Int = 7,
    val pkgName: String = "com.norletor.video.shorts",
    val channel: String = "G_Drama13",
)
