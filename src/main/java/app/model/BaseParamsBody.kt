package app.model

import kotlinx.serialization.Serializable

/** The parameters every request of the app carries: the app's package and its channel. */
@Serializable
data class BaseParamsBody(
    val pkgName: String = "com.norletor.video.shorts",
    val channel: String = "G_Drama13",
)
