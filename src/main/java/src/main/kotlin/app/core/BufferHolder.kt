/*
 * Packs unrelated roles into one class, picked by kind at construction: ad callbacks that report
 * to a host, a bitmap-to-bytes transcoder, a growable char buffer and a Protobuf annotation
 * builder. The data and size fields mean different things in each role. Each method casts data to
 * the type its own role expects, so calling it on a holder of another kind fails with a
 * ClassCastException.
 */
package app.core

import android.graphics.Bitmap
import android.os.SystemClock

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.norletor.video.shorts.google.ad.AdEventListener
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.firebase.encoders.proto.Protobuf

import java.io.ByteArrayOutputStream

// The kind chosen at construction decides which role the holder plays and what data and size hold
class BufferHolder : AdEventListener, ResourceTranscoder<Bitmap, ByteArray> {
	val kind: Int
	var data: Any? = null
	var size: Int = 0

	/**
	 * Here data holds the host, and size holds the index reported on every finish callback.
	 */
	constructor(host: AdHost, index: Int) {
		kind = 0
		this.data = host
		this.size = index
	}

	constructor(kind: Int, marker: Char) {
		this.kind = kind
	}

	constructor(kind: Int, marker: Byte) {
		this.kind = kind
		// Kinds other than 4 and 5 set up the transcoder role: JPEG format at quality 100.
		when (kind) {
			4 -> {
				this.size = 0
			}

			5 -> {
				this.size = 255
				this.data = null
			}

			else -> {
				this.data = Bitmap.CompressFormat.JPEG
				size = 100
			}
		}
	}

	constructor(size: Int, items: Array<ab.a_2>) {
		kind = 9
		this.size = size
		data = items
	}

	constructor(capacity: Int) {
		kind = 7
		data = ByteArray(capacity)
		size = 0
	}

	/**
	 * Stamps the host with the elapsed-realtime close time before reporting the finish.
	 */
	override fun onAdClose() {
		val host: AdHost = (data as AdHost)
		host.lastAdCloseTime = SystemClock.elapsedRealtime()
		host.onAdFinished(size)
	}

	override fun onAdShow() {}
	override fun onAdShowFail() {
		(data as AdHost).onAdFinished(size)
	}

	override fun onAdEarn() {}
	/**
	 * The input resource is recycled after compressing, so its bitmap must not be used once this
	 * returns.
	 */
	override fun transcode(toTranscode: Resource<Bitmap>, options: Options): Resource<ByteArray> {
		val stream = ByteArrayOutputStream()
		toTranscode.get().compress(data as Bitmap.CompressFormat, size, stream)
		toTranscode.recycle()
		return BytesResource(stream.toByteArray())
	}

	/**
	 * The new length is the larger of twice oldSize and the required length. For example, oldSize
	 * 10 plus 3 grows to 20, while oldSize 10 plus 15 grows to 25.
	 */
	fun ensureCapacity(oldSize: Int, additional: Int) {
		val required: Int = additional + oldSize
		val array = data as CharArray
		if (array.size <= required) {
			val doubled = oldSize * 2
			data = array.copyOf(
				if (required < doubled) doubled else required
			)
		}
	}

	@Synchronized
	fun increment() {
		size++
	}

	override fun onCantShow() {
		(data as AdHost).onAdFinished(size)
	}

	fun isSet(): Boolean {
		return (data as g0.b_2?) != null
	}

	fun appendText(txt: String) {
		val length = txt.length
		// Empty text returns early. Otherwise the chars are copied at offset size and size
		// advances by the text length.
		if (length == 0) {
			return
		}
		ensureCapacity(size, length)
		val array = data as CharArray
		val destinationOffset = size
		txt.toCharArray(
			destination = array, destinationOffset = destinationOffset, startIndex = 0,
			endIndex = txt.length
		)
		size += length
	}

	// Hands the char buffer back to the shared pool while the pool stays below its limit
	fun releaseBuffer() {
		val pool = kotlinx.serialization.json.internal.c_2.c
		val buf = data as CharArray
		synchronized(pool) {
			val total = pool.b
			// A buffer that would bring the pooled total to the limit or past it is dropped
			// instead of pooled.
			if (buf.size + total < kotlinx.serialization.json.internal.b_2.a) {
				pool.b = total + buf.size
				pool.a.addLast(buf)
			}
		}
	}

	fun build(): Protobuf {
		// size becomes the tag, and data must hold an IntEncoding such as the one createDefault
		// sets.
		return AtProtobuf().tag(size).intEncoding(data as Protobuf.IntEncoding).build()
	}

	override fun toString(): String {
		return when (kind) {
			8 -> String((data as CharArray), 0, size)
			else -> super.toString()
		}
	}

	companion object {
		fun createDefault(): BufferHolder {
			// The tag stays 0, because this constructor leaves size at its default.
			val holder = BufferHolder(6, '\u0000')
			holder.data = Protobuf.IntEncoding.DEFAULT
			return holder
		}
	}
}
