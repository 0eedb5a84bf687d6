package app.config

/**
 * The withdraw platform shown on the withdrawal cards. iconSource is the platform icon as base64
 * image data; empty means the built-in icon.
 */
object PlatformConfig {
    @JvmStatic
    var iconSource: String = ""
}
