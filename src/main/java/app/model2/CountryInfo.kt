/*
 * Holds a country, a platform and a URL string, all three required and kept under the same serial
 * names, with equality and hashing over all three fields.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CountryInfo(
    @SerialName("country") val country: String,
    @SerialName("platform") val platform: String,
    @SerialName("url") val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryInfo) return false
        if (country != other.country) return false
        if (platform != other.platform) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with the multiplier 31, matching the order that
        // equals compares them in.
        return ((country.hashCode() * 31 + platform.hashCode()) * 31 + url.hashCode())
    }

    override fun toString(): String {
        return "DO(country=${country}, platform=${platform}, url=${url})"
    }
}
