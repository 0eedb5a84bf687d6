package c.t.e

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The request protocol's encodings: de is the verify key (an MD5 digest) the models send beside their
 * time; deA signs a request (version 0: the signature; version 1: the JSON body carrying the gzipped
 * parameters and their signature), keyed by the session token; comp/decomp are the gzip+Base64 form the
 * user data travels in.
 */
class Helper {
    companion object {
        /** The helper as Java code reaches it (Helper.INSTANCE.de(...)). */
        @JvmField
        val INSTANCE = Helper

        @JvmStatic
        fun de(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        @JvmStatic
        fun deA(params: String, path: String, token: String, timestamp: String, version: Int): String? {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(token.toByteArray(), "HmacSHA256"))
            val sign = mac.doFinal("$path\n$params\n$timestamp".toByteArray()).joinToString("") { "%02x".format(it) }
            return if (version == 0) sign else "{\"data\":\"${comp(params)}\",\"sign\":\"$sign\"}"
        }

        @JvmStatic
        fun comp(text: String): String {
            val out = ByteArrayOutputStream()
            GZIPOutputStream(out).use { it.write(text.toByteArray()) }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        }

        @JvmStatic
        fun decomp(text: String?): String {
            if (text.isNullOrEmpty()) return ""
            return GZIPInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use {
                it.readBytes().toString(Charsets.UTF_8)
            }
        }
    }
}
