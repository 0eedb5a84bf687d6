/*
 * Small helpers that append strings, numbers and chars to a StringBuilder or build a new string in
 * a fixed order, plus two arithmetic formulas, a read counting from the end of a list and a
 * non-null unwrap of a coin value. A null String argument appends the text null, as StringBuilder
 * and Kotlin string concatenation do.
 */
package app.core

import android.net.Uri
import app.settings.AppWallet

/**
 * String-building helpers
 */
object TextUtils2 {
	@JvmStatic fun appendThree(
		metric: StringBuilder,
		label: String?,
		partition: String?,
		identifier: String?,
	) {
		// Appends in place and returns nothing; the caller's builder holds the result.
		metric.append(label)
			.append(partition)
			.append(identifier)
	}

	@JvmStatic fun appendFour(
		builder: StringBuilder,
		first: String?,
		second: String?,
		third: String?,
		fourth: String?,
	) {
		builder.append(first)
			.append(second)
			.append(third)
			.append(fourth)
	}

	@JvmStatic fun plusStr(
		arg0: String?,
		arg1: String?,
	): String {
		// A null on either side shows up as text, e.g. plusStr(null, "a") gives "nulla".
		return (arg0 + (arg1))
	}

	@JvmStatic fun plusStr2(
		arg0: String?,
		arg1: String?,
		arg2: String?,
	): String {
		return (arg0 + (arg1) + (arg2))
	}

	@JvmStatic fun sineOffset(
		angle: Double,
		amplitude: Double,
		offset: Double,
	): Double {
		// Example: angle π/2, amplitude 3 and offset 1 give 4.
		return Math.sin(angle) * amplitude + offset
	}

	@JvmStatic fun cohensD(
		m1: Float,
		m2: Float,
		v1: Float,
		v2: Float,
	): Float {
		// Computes (m1 - m2) * v1 + v2, e.g. 5, 3, 2 and 1 give 5.
		return (m1 - m2) * v1 + v2
	}

	@JvmStatic fun getFromEnd(
		main: Int,
		data: List<*>,
	): Any? {
		// Counts back from the end: size 5 and main 1 read the last element; main outside 1..size
		// throws IndexOutOfBoundsException.
		return data[(data.size)-(main)]
	}

	@JvmStatic fun getValueOrThrow(ydotdot: AppWallet): Int {
		// The non-null assertion below throws NullPointerException when this value is null.
		val sea = ydotdot.getCoinLive2().value
		return sea!!
	}

	@JvmStatic fun plusIntStr(
		arg0: Int,
		arg1: String,
	): String {
		// The number goes after the string: plusIntStr(7, "x") gives "x7".
		return StringBuilder(arg1).append(arg0).toString()
	}

	@JvmStatic fun wrapInt(
		value: Int,
		prefix: String,
		suffix: String?,
	): String {
		return StringBuilder(prefix).append(value).append(suffix).toString()
	}

	@JvmStatic fun concatStrings13(
		base: String,
		uri: Uri?,
	): String {
		return StringBuilder(base).append(uri).toString()
	}

	@JvmStatic fun concatStrings11(
		arg0: String,
		arg1: String?,
	): String {
		return StringBuilder(arg0).append(arg1).toString()
	}

	@JvmStatic fun concatStringsThree(
		reject: String,
		thumbnail: String?,
		third: String?,
	): String {
		return StringBuilder(reject).append(thumbnail).append(third).toString()
	}

	@JvmStatic fun plusCharStr(
		builder: StringBuilder,
		arg0: Char,
		arg1: String?,
	): String {
		builder.append(arg0)
		return builder.toString()
	}

	@JvmStatic fun appendIntChar(
		builder: StringBuilder,
		arg0: Int,
		arg1: Char,
	): String {
		builder.append(arg0)
		builder.append(arg1)
		return builder.toString()
	}

	@JvmStatic fun appendLongString(
		requestBuilder: StringBuilder,
		id: Long,
		state: String?,
	): String {
		// Writes id as decimal digits before state into the caller's builder and returns its whole
		// content.
		return requestBuilder.also {
				it.append( id).append(state)
		}.toString()
	}

	@JvmStatic fun appendStringChar(
		arg0: StringBuilder,
		arg1: String?,
		arg2: Char,
	): String {
		return (arg0
			.append(arg1)
			.append(arg2)
		).toString()
	}

	@JvmStatic fun appendIntString(
		arg0: StringBuilder,
		arg1: String?,
		arg2: Int,
	): String {
		// The int is appended before the string despite the parameter order: ("a", 2) appends
		// "2a".
		return (arg0
			.append(arg2)
			.append(arg1)
		).toString()
	}

	@JvmStatic fun appendTwoStrings(
		id: StringBuilder,
		data: String?,
		payload: String?,
	): String {
		id.apply {
			append(data)
			append(payload)
		}
		return id.toString()
	}

	@JvmStatic fun buildMixed(
		layerIndex: Int,
		key: Int,
		sum: String,
		count: String?,
		category: String?,
	): StringBuilder {
		// Order is sum, layerIndex, count, key, category, so ("s" with 1, "c", 2, "k") gives
		// "s1c2k".
		return StringBuilder(sum)
			.append(layerIndex)
			.append(count)
			.append(key)
			.append(category)
	}

	@JvmStatic fun buildIntString(
		success: Int,
		returnUri: String,
		options: String?,
	): StringBuilder {
		return StringBuilder(returnUri)
			.append(success)
			.append(options)
	}

	@JvmStatic fun buildLongString(
		targetId: Long,
		token: String,
		thumbnail: String?,
	): StringBuilder {
		return StringBuilder(token)
			.append(targetId)
			.append(thumbnail)
	}

	@JvmStatic fun buildCharSequences(
		properties: CharSequence,
		startType: String?,
		tiny: CharSequence,
		endType: String?,
		graph: CharSequence?,
	): StringBuilder {
		return StringBuilder()
			.append(graph)
	}

	@JvmStatic fun buildWithLambda(
		properties: CharSequence,
		payload: String?,
		port: Function1<*, *>,
		original: String?,
		key: CharSequence?,
	): StringBuilder {
		return StringBuilder()
			.append(key)
	}

	@JvmStatic
	fun buildWithFunction(
		properties: CharSequence,
		payload: String?,
		port: Function2<*, *, *>,
		original: String?,
		key: CharSequence?,
	): StringBuilder {
		return StringBuilder()
			.append(key)
	}

	@JvmStatic fun newBuilderWith(
		arg0: String?,
	): StringBuilder {
		return (StringBuilder().
			append(arg0)
		)
	}

	@JvmStatic fun custom32(
		arg0: String?,
		arg1: String?,
	): StringBuilder {
		return (StringBuilder ().
			append(arg0)
			.append(arg1)
		)
	}

	@JvmStatic fun buildThree(
		arg0: String,
		arg1: String?,
		arg2: String?,
	): StringBuilder {
		return (StringBuilder(arg0)
			.append(arg1).
			append(arg2)
		)
	}

	@JvmStatic fun builderKnotPayloadMapIndex(
		arg0: String,
		arg1: String?,
		arg2: String?,
		arg3: String?,
		arg4: String?,
	): StringBuilder {
		return (StringBuilder (arg0)
			.append(arg1).
			append(arg2).append(arg3).append(arg4))
	}

	@JvmStatic
	fun returnString(sum: Int, offset: Int, element: (Int) -> Any?) {
		// Calls element with sum + offset and discards what it returns; Int addition wraps on
		// overflow.
		element(sum + offset)
	}

}
