/*
 * Wraps one String in an inline value class, giving it its own type.
 */
package app.serialization

@JvmInline
internal value class DownloadFileDir(val value: String)
