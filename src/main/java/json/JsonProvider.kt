package json

import app.billing.SessionHelper
import kotlinx.serialization.json.Json

/**
 * The app's JSON mapper (SessionHelper.cacheAgent), taken on first use.
 */
object JsonProvider {
    @JvmStatic
    val lazyMapper: Json by lazy { SessionHelper.cacheAgent }
}
