/*
 * Groups static helpers that share no state: a zoom-order check, closing with a pending exception,
 * rounding to three decimals, parsing unsigned decimal text, an invariant type projection and
 * starting a coroutine. d decodes an AdConfig from the stored host name on every call, and e, f
 * and g call it to pick one ad id list, turning any failure into null.
 */
package com.bumptech.glide

import android.util.Base64
import app.analytics.indexing.CoroutineResultUtils
import app.coroutines.Continuation2
import app.dispatch.DispatchUtils
import app.function.TwoArgFunction
import kotlinx.serialization.json.Json
import app.log.ResponseLogger
import app.model2.AdConfig
import app.model2.TypedIdList
import app.primitives.ResultValue
import app.primitives.UIntValue
import app.primitives.ULongValue
import app.primitives.UnitValue
import app.reflect.TypeProjection
import app.reflect.Variance
import app.serialization.CoroutineUtils
import app.settings.SettingsStore
import kotlin.jvm.internal.TypeReference as j0_2
import kotlinx.coroutines.l0_2
import java.io.Closeable
import java.math.BigDecimal
import java.math.RoundingMode

abstract class d_2 {
    companion object {
        @JvmStatic
        fun a(minimumZoom: Float, mediumZoom: Float, maximumZoom: Float) {
            // Each level must be strictly below the next, so equal minimum and medium zoom also
            // throw.
            if (minimumZoom >= mediumZoom) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            } else if (mediumZoom >= maximumZoom) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        // Closes the resource; a failure while closing is attached to the pending exception.
        @JvmStatic
        fun b(closeable: Closeable?, exception: Throwable?) {
            if (closeable != null) {
                // Without a pending exception a close failure propagates to the caller; with one,
                // the close failure goes to e_2.a together with it and is not thrown.
                if (exception == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        com.facebook.appevents.cloudbridge.e_2.a(exception, closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun c(value: Double): Double {
            // Going through value.toString() rounds the shortest decimal text, not the binary
            // expansion: 1.2345 becomes 1.234 because HALF_DOWN sends the tie down, while 1.2346
            // becomes 1.235. NaN or infinity make the BigDecimal constructor throw
            // NumberFormatException.
            return BigDecimal(value.toString()).setScale(3, RoundingMode.HALF_DOWN).toDouble()
        }

        @JvmStatic
        fun d(): AdConfig? {
            val hostname = SettingsStore.hostName
            try {
                // The stored host name is Base64 text of a JSON AdConfig; bad Base64 or bad JSON
                // lands in the catch, which records a trace and returns null.
                val string = Base64.decode(hostname, Base64.DEFAULT).toString(Charsets.UTF_8)
                val config = Json.Default.decodeFromString(AdConfig.serializer(), string)
                return config
            } catch (e: Exception) {
                e.message
                ResponseLogger.traceCallDepth(14)
            }
            return null
        }

        @JvmStatic
        fun e(index: Int): TypedIdList? {
            try {
                val config = d()
                if (config != null) {
                    // A null config or an index outside insertAds both end in null, since the
                    // lookup's exception is swallowed; f behaves the same over nativeAds.
                    return config.insertAds[index]
                }
            } catch (e: Exception) {
            }
            return null
        }

        @JvmStatic
        fun f(index: Int): TypedIdList? {
            try {
                val config = d()
                if (config != null) {
                    return config.nativeAds[index]
                }
            } catch (e: Exception) {
            }
            return null
        }

        @JvmStatic
        fun g(): TypedIdList? {
            try {
                val config = d()
                if (config != null) {
                    // Always takes the first rewardAds entry; an empty list gives null through the
                    // caught exception.
                    return config.rewardAds[0]
                }
            } catch (e: Exception) {
            }
            return null
        }

        @JvmStatic
        fun h(t: j0_2): TypeProjection {
            return TypeProjection(Variance.INVARIANT, t)
        }

        /**
         * Starts a new coroutine without blocking the current thread.
         *
         * @param block the coroutine body.
         * @param receiver value that will be provided to the coroutine as its first argument.
         * @param completion Continuation that will be completed with the result of the coroutine.
         */
        @JvmStatic
        fun i(block: TwoArgFunction<*, *, *>, receiver: Any?, completion: Continuation2) {
            try {
                // The coroutine is created, wrapped by its interceptor, then started by resuming
                // it with Unit.
                val cam = CoroutineUtils.createCoroutine(block, receiver, completion)

                val coroutine = CoroutineUtils.intercepted(cam)
                DispatchUtils.resumeCancellable(ResultValue(UnitValue), coroutine)
            } catch (e: Throwable) {
                // An l0_2 is replaced by its cause; completion receives that exception as a
                // failure result, and then it is rethrown to the caller.
                val exception = if (e is l0_2) e.cause!! else e
                completion.resumeWith(ResultValue(CoroutineResultUtils.createFailure(exception)))
                throw exception
            }
        }

        @JvmStatic
        fun j(s: String): UIntValue? {
            require(10 in Character.MIN_RADIX..Character.MAX_RADIX)

            val length = s.length
            if (length == 0) return null

            val start: Int
            val firstChar = s[0]
            // Only a leading '+' is allowed, and not on its own; '-' and other characters below
            // '0' give null, as does any later non-digit.
            if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null
                start = 1
            } else {
                start = 0
            }

            var limit = 119304647
            var result = 0
            for (i in start until length) {
                val digit = Character.digit(s[i], 10)
                if (digit < 0) return null
                // unsigned comparison
                val unsignedResult = result xor Int.MIN_VALUE
                // XOR with Int.MIN_VALUE makes signed comparison order values as unsigned. The
                // first time result passes the starting limit, limit becomes 0xFFFFFFFF / 10 =
                // 429496729 and result is rechecked; any later overrun gives null because limit no
                // longer holds its starting value.
                if (unsignedResult > (limit xor Int.MIN_VALUE)) {
                    if (limit != 119304647) return null
                    limit = (0xFFFF_FFFFL / 10).toInt()
                    if (unsignedResult > (limit xor Int.MIN_VALUE)) return null
                }

                val beforeAdding = result * 10
                result = digit + beforeAdding

                // Example: 4294967295 reaches 429496729, equal to the limit, then 4294967290 + 5
                // stays in range; 4294967296 wraps to 0, below 4294967290, so null is returned.
                if ((result xor Int.MIN_VALUE) < (beforeAdding xor Int.MIN_VALUE)) return null // overflow
            }

            return UIntValue(result)
        }

        @JvmStatic
        fun k(s: String): ULongValue? {
            require(10 in Character.MIN_RADIX..Character.MAX_RADIX)

            val length = s.length
            if (length == 0) return null

            val start: Int
            val firstChar = s[0]
            if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null
                start = 1
            } else {
                start = 0
            }

            val uRadix = 10L
            var result = 0L
            var limit = 512409557603043100L
            for (i in start until length) {
                val digit = Character.digit(s[i], 10)
                if (digit < 0) return null
                // unsigned comparison
                val unsignedResult = result xor Long.MIN_VALUE
                if (unsignedResult > (limit xor Long.MIN_VALUE)) {
                    if (limit != 512409557603043100L) return null
                    // unsigned division of the largest value by the radix
                    if (uRadix < 0L) {
                        limit = if (Long.MAX_VALUE < (uRadix xor Long.MIN_VALUE)) 0L else 1L
                    } else {
                        // Computes the unsigned maximum divided by 10 with signed arithmetic:
                        // (Long.MAX_VALUE / 10) shl 1 is 1844674407370955160, the remainder 2^64 -
                        // 1 minus ten times that is 15, at least 10, so one is added, giving
                        // 1844674407370955161.
                        val quotient = Long.MAX_VALUE / uRadix shl 1
                        limit = quotient + if (((-1L - quotient * uRadix) xor Long.MIN_VALUE) >= (uRadix xor Long.MIN_VALUE)) 1 else 0
                    }
                    if (unsignedResult > (limit xor Long.MIN_VALUE)) return null
                }

                val beforeAdding = result * uRadix
                result = (digit.toLong() and 0xFFFF_FFFFL) + beforeAdding

                // A multiply that stayed under the limit can still wrap past 2^64 - 1 once the
                // digit is added; comparing unsigned against beforeAdding catches that.
                if ((result xor Long.MIN_VALUE) < (beforeAdding xor Long.MIN_VALUE)) return null // overflow
            }

            return ULongValue(result)
        }
    }
}
