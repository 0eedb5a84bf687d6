/*
 * Turns text into a one-dimensional barcode bitmap: a subclass supplies the module pattern through
 * f and may change the default margin through g, and l scales that pattern into a BitMatrix. The
 * companion holds standalone static helpers that share no state: a stream copy, a dp-to-pixel
 * conversion, a writer for alternating bit runs, a JSON reader producing EventMapping, an append
 * helper and a throttled click setter.
 */
package com.bumptech.glide

import android.content.res.Resources
import android.view.View
import app.click.ThrottledClickListener
import kotlin.jvm.functions.Function1
import app.mapping.ActionType
import app.mapping.EventMapping
import app.mapping.EventType
import app.mapping.ParameterMapping
import app.mapping.PathElement
import com.google.zxing.common.BitMatrix
import org.json.JSONObject
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.EnumMap
import java.util.Locale
import kotlin.math.max

abstract class c_2 : com.lxj.easyadapter.c_2, com.google.zxing.f_2 {

    // Renders the encoded bits into a matrix at least 200 pixels wide, each module scaled evenly and centered.
    override fun l(contents: String, format: com.google.zxing.BarcodeFormat, hints: EnumMap<com.google.zxing.EncodeHintType, *>): BitMatrix {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        
        val width = 200
        val height = 200
        val defaultMargin = g()
        // The MARGIN hint is read through toString().toInt(), so an Integer or a numeric string
        // both work; anything else throws NumberFormatException.
        val margin = if (hints.containsKey(com.google.zxing.EncodeHintType.MARGIN)) hints[com.google.zxing.EncodeHintType.MARGIN].toString().toInt() else defaultMargin
        val code = f(contents)
        val codeWidth = code.size + margin
        
        val outputWidth = max(width, codeWidth)
        val outputHeight = max(1, height)
        
        // For a 50-module pattern and margin 10: codeWidth 60, outputWidth 200, multiple 200 / 60
        // = 3, leftPadding (200 - 150) / 2 = 25, so the bars span x 25 to 174. When code.size plus
        // margin exceeds 200, outputWidth equals codeWidth and multiple is 1.
        val multiple = outputWidth / codeWidth
        val leftPadding = (outputWidth - code.size * multiple) / 2
        
        val output = BitMatrix(outputWidth, outputHeight)
        var x = leftPadding
        for (i in code.indices) {
            if (code[i]) {
                output.setRegion(x, 0, multiple, outputHeight)
            }
            x += multiple
        }
        return output
    }
    
    abstract fun f(contents: String): BooleanArray
    
    open fun g(): Int {
        return 10
    }
    
    companion object {
        @JvmStatic
        fun d(input: InputStream, output: OutputStream): Long {
            // Copies in 8192-byte chunks until read returns -1 and returns the byte count; neither
            // stream is flushed or closed here.
            val buf = ByteArray(8192)
            var total = 0L
            var n = input.read(buf)
            while (n >= 0) {
                output.write(buf, 0, n)
                total += n
                n = input.read(buf)
            }
            
            return total
        }
        
        @JvmStatic
        fun e(dp: Float): Int {
            val densityPixels = Resources.getSystem().displayMetrics.density
            // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10 dp
            // at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
            val pixels = (dp * densityPixels + 0.5f).toInt()
            return pixels
        }

        // Writes alternating runs of bits starting at offset and returns the total run length.
        @JvmStatic
        fun c(bits: BooleanArray, offset: Int, runs: IntArray, firstBit: Boolean): Int {
            // Example: runs [2, 1] with firstBit true and offset 0 set bits[0] and bits[1] true
            // and bits[2] false, and return 3. bits must hold offset plus the run total, or
            // indexing throws.
            var accumulator = 0
            var index = offset
            var bit = firstBit
            for (run in runs) {
                for (i in 0 until run) {
                    bits[index++] = bit
                }
                accumulator += run
                bit = !bit
            }
            return accumulator
        }

        
        @JvmStatic
        fun h(jsonObject: JSONObject): EventMapping {
            // event_name, method, event_type, app_version and path are required: getString and
            // getJSONArray throw JSONException when one is missing.
            val eventName = jsonObject.getString("event_name")
            val method = jsonObject.getString("method").uppercase(Locale.ENGLISH)
            // Upper-casing with the English locale lets lower-case values match enum constant
            // names; an unknown name makes valueOf throw IllegalArgumentException.
            val actionType = ActionType.valueOf(method)
            val type = jsonObject.getString("event_type").uppercase(Locale.ENGLISH)
            val eventType = EventType.valueOf(type)
            val appVersion = jsonObject.getString("app_version")
            val path = jsonObject.getJSONArray("path")
            val elements = ArrayList<PathElement>()
            for (i in 0 until path.length()) {
                val pathObject = path.getJSONObject(i)
                val element = PathElement(pathObject)
                elements.add(element)
            }
            // Optional keys fall back: path_type to absolute, a missing parameters array to an
            // empty list, component_id and activity_name to empty strings.
            val pathType = jsonObject.optString("path_type", "absolute")
            val parameters = jsonObject.optJSONArray("parameters")
            val parameterMappings = ArrayList<ParameterMapping>()
            if (parameters != null) {
                for (i in 0 until parameters.length()) {
                    val parameterObject = parameters.getJSONObject(i)
                    val parameterMapping = ParameterMapping(parameterObject)
                    parameterMappings.add(parameterMapping)
                }
            }
            val componentId = jsonObject.optString("component_id")
            val activityName = jsonObject.optString("activity_name")
            
            return EventMapping(
                eventName,
                actionType,
                eventType,
                appVersion,
                elements,
                parameterMappings,
                componentId,
                pathType,
                activityName
            )
        }
        
        @JvmStatic
        fun b(appendable: StringBuilder, value: Any?, rounding: Function1<Any?, Any?>?) {
            // A supplied function takes over formatting and must return a CharSequence or null, or
            // the cast fails; without one, a null value appends the text null.
            if (rounding != null) appendable.append(rounding.invoke(value) as CharSequence?)
            else when {
                value == null -> appendable.append(null as CharSequence?)
                value is CharSequence -> appendable.append(value)
                value is Char -> appendable.append(value)
                else -> appendable.append(value.toString())
            }
        }
        
        @JvmStatic
        fun i(view: View, throttleMillis: Long, listener: Function1<Any?, Any?>?) {
            // Replaces any click listener already set on view.
            view.setOnClickListener(ThrottledClickListener(throttleMillis, listener, 1))
        }
    }
}
