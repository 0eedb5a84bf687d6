package app.util

import java.security.MessageDigest

object UrlNames {
    /**
     * The name a URL's content is cached under: the MD5 of the URL in hex, plus the extension of
     * its path when it has a short one, e.g. "3f2a...9c.mp4". A partial download adds ".download".
     */
    @JvmStatic
    fun cacheFileName(url: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val name = digest.joinToString("") { String.format("%02x", it) }
        val path = url.substringBefore('?').substringBefore('#')
        val dot = path.lastIndexOf('.')
        val slash = path.lastIndexOf('/')
        val extension = if (dot > slash && path.length - dot in 2..5) path.substring(dot + 1) else ""
        return if (extension.isEmpty()) name else "$name.$extension"
    }
}
