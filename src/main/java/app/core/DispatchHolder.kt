/*
 * Collects many unrelated callbacks and helpers in one class, where the integer kind and the
 * constructor used decide what the untyped slots first and second hold and which methods may be
 * called. Billing logging keeps a context message in first and sends through the client in second.
 * Installation entries are written as JSON to a temp file, renamed onto the file from getDataFile,
 * and read back by readEntry. Glide fetch callbacks report to a SourceFetchGenerator only while
 * their request is still the active one, and encode builds Reed-Solomon parity from generator
 * polynomials cached in second. A holder returned by tryLock must later be passed to
 * releaseAndClose.
 */
package app.core

import app.log.ResponseLogger
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Path
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Bundle
import android.widget.ImageView

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import backend.BackendContextFactory
import backend.BackendSettings
import com.google.firebase.installations.local.PersistedInstallationEntry
import okio.Options as ByteOptions
import okio.ByteString as ByteSequence
import okio.Buffer as DataBuffer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bumptech.glide.RequestManager as q
import com.facebook.appevents.cloudbridge.e_2
import com.facebook.internal.o_2
import com.facebook.share.model.ShareContent
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzds
import com.google.android.gms.internal.play_billing.zzhv
import com.google.android.gms.internal.play_billing.zzhx
import com.google.android.gms.internal.play_billing.zzhz
import com.google.android.gms.internal.play_billing.zzib
import com.google.android.gms.internal.play_billing.zziq
import com.google.android.gms.internal.play_billing.zzis
import com.google.android.gms.internal.play_billing.zzja
import com.google.android.gms.internal.play_billing.zzji
import com.google.android.gms.internal.play_billing.zzjo
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.g_2
import com.norletor.video.shorts.google.ad.AdEventListener

import com.google.android.datatransport.cct.CCTDestination as Destinations
import com.google.android.datatransport.Encoding as EncodingName
import engine.GeneratorHelper
import engine.RestartReason
import engine.SourceFetchGenerator
import galois.GaloisField
import galois.GaloisPolynomial

import app.download.DownloadedFragment as EF

import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.firebase.installations.local.PersistedInstallationEntry as InstallationEntry
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus as RegistrationState

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

import json.JsonEscapes
import kotlin.reflect.KClass
import lifecycle.LifecycleAdapter
import lifecycle.LifecycleRemovalListener
import com.bumptech.glide.load.model.ModelLoader.LoadData as LoadRequest
import network.ResponseConverter

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

import com.google.firebase.FirebaseApp as AppInstance
import policy.SchedulePolicy
import j8.l_2 as PopupSettings
import com.google.android.datatransport.runtime.dagger.internal.Provider
import registry.RegistryEntry
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory as ManagerFactory
import scheduling.EventScheduler
import scheduling.EventStore
import scheduling.SchedulerConfig
import serialization.CachedSerializer
import serialization.SerializerCache
import serialization.SerializerClassValue
import serialization.SoftCacheEntry
import kotlinx.serialization.KSerializer as Serializer
import state.StateStore
import supply.ValueSource
import support.SupportNode
import com.google.android.datatransport.runtime.TransportRuntime as TransportHub
import com.bumptech.glide.util.Util as Threads
import app.settings.AppWallet as CoinWallet
import app.util.coinRewardOf
import wallet.RemoteSettings

/**
 * Shared holder whose behaviour depends on [kind]; [first] and [second] keep the state of that kind.
 */
class DispatchHolder : InstallReferrerStateListener, AdEventListener,
        Factory<Any>, com.android.billingclient.api.s, com.facebook.login.d0_2, ValueSource, Callback, o_2,
        com.bumptech.glide.load.data.DataFetcher.DataCallback<Any?>, SerializerCache {
    /**
     * Fixed at construction. It selects the branch taken by get(), onAdClose, onAdEarn,
     * onAdShowFail and onCantShow, and it should match the constructor that filled first and
     * second.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped slot whose content depends on the constructor, for example a billing context, a
     * GaloisField, a fragment, a lock channel or a continuation. Methods cast it without checking,
     * so calling a method meant for another kind fails with a cast or null exception.
     */
    @JvmField
    var first: Any? = null
    /**
     * Companion slot to first. getBackendFactory fills it lazily with the backend name map when it
     * is still null.
     */
    @JvmField
    var second: Any? = null

    /**
     * Presets the slots for kinds that need collections. Kind 13 sets up the ordered signature
     * list and the signature-to-entries map used by getOrCreateList and findAssignableTypes. Kind
     * 9 leaves both slots null, and every kind not listed gets a fresh StateStore.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
            }
            12 -> {
                first = AtomicReference<Any?>()
                second = ArrayMap<Any?, Any?>()
            }
            13 -> {
                first = ArrayList<String>()
                second = HashMap<String, MutableList<Any?>>()
            }
            18 -> {
                first = Path()
                second = null
            }
            26 -> {
                first = HashMap<Any?, Any?>()
                second = null
            }
            else -> {
                val store = StateStore(0)
                first = store
                // second wraps the same StateStore instance that is stored in first, so both slots
                // refer to one store.
                second = InstanceHolder(store, 11)
            }
        }
    }

    /**
     * Sets both slots as given. tryLock uses it for kind 22 with the channel and lock,
     * createOptions uses it for kind 16, and the install referrer retry uses it for kind 0 with
     * the client and activity.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Sets only second; first stays null.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        second = value
    }

    /**
     * Holder for Glide fetch callbacks. second holds the generator, and first holds the
     * LoadRequest that onLoadFailed and onDataReady compare by identity with the generator's
     * loadingData.
     */
    constructor(helper: SourceFetchGenerator, value: Any?, kind: Int) {
        this.kind = kind
        second = helper
        first = value
    }

    /**
     * Kind 7 billing logger. Any Throwable thrown while setting up the transport is caught and
     * only recorded by setting client.a, so transport setup failures do not escape the
     * constructor.
     */
    constructor(context: Context, clientInfo: zzis) {
        kind = 7
        val client = com.android.billingclient.api.u()
        try {
            TransportHub.initialize(context)
            // Each message passed to the transport is cast to zzds and encoded with zzM, using
            // proto encoding on the legacy destination.
            client.b = TransportHub.getInstance().newFactory(Destinations.LEGACY_INSTANCE)
                .getTransport("PLAY_BILLING_LIBRARY", Any::class.java, EncodingName.of("proto")) { message: Any? -> (message as zzds<*, *>).zzM() }
        } catch (e: Throwable) {
            client.a = true
        }
        second = client
        first = clientInfo
    }

    /**
     * Kind 3. first caches one request manager per Lifecycle for getRequestManager, and second
     * keeps the factory.
     */
    constructor(factory: ManagerFactory) {
        kind = 3
        first = HashMap<Lifecycle, q>()
        second = factory
    }

    /**
     * Kind 8 with an androidx fragment in first. getHostActivity and startActivityForResult try
     * first before second.
     */
    constructor(fragment: Fragment) {
        kind = 8
        first = fragment
    }

    /**
     * Kind 14. The generator cache is seeded with the constant polynomial 1, so index d of the
     * list holds the generator of degree d.
     */
    constructor(field: GaloisField) {
        kind = 14
        first = field
        val generators = ArrayList<GaloisPolynomial>()
        second = generators
        // Degree 0 generator. encode extends the list from here one degree at a time.
        generators.add(GaloisPolynomial(field, intArrayOf(1)))
    }

    /**
     * Kind 8 with a platform fragment stored in second, so first stays null and the androidx
     * branch of getHostActivity is skipped.
     */
    constructor(fragment: android.app.Fragment) {
        kind = 8
        second = fragment
    }

    /**
     * Kind 29 serializer cache. first is the factory that get(KClass) calls on a miss, and second
     * holds the per-class soft entries.
     */
    constructor(serializerFactory: (KClass<*>) -> Any?) {
        kind = 29
        first = serializerFactory
        second = SerializerClassValue()
    }

    /**
     * Kind 17 keeps popup settings in first and the context in second for buildImageViewer. Other
     * kinds keep the context in first with second null, which getBackendFactory treats as
     * "metadata not yet scanned".
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                val settings = PopupSettings()
                settings.a = true
                settings.b = true
                settings.attachedView = null
                settings.autoDismiss = true
                settings.maxWidth = 0
                settings.maxHeight = 0
                settings.i = true
                settings.blurBackground = false
                settings.offsetX = 0
                first = settings
                second = context
            }
            else -> {
                second = null
                first = context
            }
        }
    }

    /**
     * Kind 10 wraps a fragment holder. The host activity is read once here, so b() returns the
     * activity as it was at construction time.
     */
    constructor(holder: DispatchHolder) {
        kind = 10
        first = holder
        second = holder.getHostActivity()
    }

    companion object {
        @JvmStatic
        fun tryLock(context: Context): DispatchHolder? {
            var lock: FileLock? = null
            var channel: FileChannel? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // FileChannel.lock waits for the lock. It throws OverlappingFileLockException if
                // this JVM already holds an overlapping lock on the file, for example from an
                // earlier tryLock that was never released.
                lock = channel.lock()
                return DispatchHolder(22, channel, lock)
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            // Reached only after one of the caught exceptions, so whatever was acquired before the
            // failure is released and closed here.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        // Encodes each name as an escaped, quoted JSON string.
        @JvmStatic
        fun createOptions(vararg names: String): DispatchHolder {
            // Returns a kind 16 holder with a copy of names and okio Options built from their
            // encoded forms, so index i in the options matches names[i].
            try {
                val encoded = arrayOfNulls<ByteSequence>(names.size)
                val buffer = DataBuffer()
                for (index in names.indices) {
                    val name = names[index]
                    // Characters below U+0080 are looked up in the table, and a null entry means
                    // the character is copied unchanged.
                    val replacements = JsonEscapes.REPLACEMENT_CHARS
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (position in 0 until length) {
                        val ch = name[position]
                        val replacement: String
                        // Non-ASCII characters are copied unchanged, except U+2028 and U+2029,
                        // which are escaped because JavaScript treats them as line terminators.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Flushes the run of unescaped characters since last before writing the
                        // replacement. last then moves past the replaced character.
                        if (last < position) {
                            buffer.writeUtf8(name, last, position)
                        }
                        buffer.writeUtf8(replacement)
                        last = position + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(name, last, length)
                    }
                    buffer.writeByte(34)
                    // Drops the opening quote so the stored bytes are the escaped name plus the
                    // closing quote. For example, the name id is stored as the three bytes i, d
                    // and a quote.
                    buffer.readByte()
                    encoded[index] = buffer.readByteString(buffer.size)
                }
                return DispatchHolder(16, names.clone(), ByteOptions.of(*encoded.requireNoNulls()))
            } catch (e: IOException) {
                // The only I/O here is on an in-memory Buffer. Its checked IOException is rethrown
                // as AssertionError.
                throw AssertionError(e)
            }
        }
    }

    /**
     * Copies event with the flag set in its details and pairs it with the stored context. A
     * non-zero eventId is applied to a copy of the context, so first is not changed. Any error is
     * logged, not thrown.
     */
    fun logSuccess(event: zzib?, eventId: Long, flag: Boolean) {
        try {
            val builder = event!!.zzm() as zzhz
            val details = event.zzA().zzm() as zzja
            details.zza(flag)
            builder.zzm(details)
            val updated = builder.zze() as zzib
            val context: zzis?
            if (eventId == 0L) {
                context = first as zzis?
            } else {
                val contextBuilder = (first as zzis).zzm() as zziq
                contextBuilder.zzo(eventId)
                context = contextBuilder.zze() as zzis
            }
            logSuccessWithContext(updated, context)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Wraps event together with the stored context into a zzji message and hands it to the client
     * in second through l. Errors are logged instead of propagated.
     */
    fun logEvent(event: zzjo?) {
        try {
            val client = second as com.android.billingclient.api.u
            val builder = zzji.zzc()
            builder.zzn(first as zzis?)
            builder.zzo(event)
            client.l(builder.zze() as zzji)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * A null event is dropped silently. Otherwise the event is sent with the given context rather
     * than the stored one.
     */
    fun logFailureWithContext(event: zzhx?, context: zzis?) {
        if (event == null) {
            return
        }
        try {
            val builder = zzji.zzc()
            builder.zzn(context)
            builder.zza(event)
            val message = builder.zze() as zzji
            (second as com.android.billingclient.api.u).l(message)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Same path as logFailureWithContext, but the event is set through zzl instead of zza.
     */
    fun logSuccessWithContext(event: zzib?, context: zzis?) {
        if (event == null) {
            return
        }
        try {
            val builder = zzji.zzc()
            builder.zzn(context)
            builder.zzl(event)
            (second as com.android.billingclient.api.u).l(builder.zze() as zzji)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Builds the bundle from first.a() and the share content in second via e_2.d, with the same
     * arguments as getParameters.
     */
    override fun a(): Bundle? {
        return e_2.d((first as com.facebook.internal.a_2).a(), second as ShareContent<*, *>, false)
    }

    /**
     * Returns the activity captured by the kind 10 constructor.
     */
    override fun b(): Activity? {
        return second as Activity?
    }

    /**
     * Reports the failure only if the generator is still loading this same request, so callbacks
     * from a superseded load are ignored.
     */
    override fun onLoadFailed(e: Exception) {
        val generator = second as SourceFetchGenerator
        val request = first as LoadRequest<*>
        val active = generator.loadingData
        if (active != null && active === request) {
            val callback = generator.callback
            val cacheKey = generator.cacheKey
            val fetcher = request.fetcher
            callback.onFetcherFailed(cacheKey, e, fetcher, fetcher.getDataSource())
        }
    }

    /**
     * Per-class cache with double-checked locking on the class entry. A miss, or a SoftReference
     * cleared under memory pressure, calls the factory in first again and stores a new soft
     * reference. A null serializer from the factory is cached as well and returned as null.
     */
    override fun get(key: KClass<*>): Serializer<*>? {
        val value = (second as SerializerClassValue).get(key.java)
        val entry = value as SoftCacheEntry
        var cached: Any? = entry.reference.get()
        if (cached == null) {
            // Re-reads inside the lock so that two threads missing together build the serializer
            // only once per entry.
            synchronized(entry) {
                cached = entry.reference.get()
                if (cached == null) {
                    cached = CachedSerializer((first as (KClass<*>) -> Any?).invoke(key) as Serializer<*>?)
                    entry.reference = SoftReference(cached)
                }
            }
        }
        return (cached as CachedSerializer).serializer
    }

    /**
     * Ignores stale requests. If the data is non-null and the cache strategy says its source may
     * be cached, the data is stored as pendingData and the callback is asked to reschedule instead
     * of receiving it directly. Otherwise the data is delivered with the request's source key.
     */
    override fun onDataReady(data: Any?) {
        val generator = second as SourceFetchGenerator
        val request = first as LoadRequest<*>
        val active = generator.loadingData
        if (active != null && active === request) {
            val strategy = generator.helper.cacheStrategy
            if (data != null && strategy.isDataCacheable(request.fetcher.getDataSource())) {
                generator.pendingData = data
                generator.callback.reschedule(RestartReason.SWITCH_TO_SOURCE_SERVICE)
                return
            }
            val callback = generator.callback
            val sourceKey = request.sourceKey
            val fetcher = request.fetcher
            callback.onFetcherReady(sourceKey, data, fetcher, fetcher.getDataSource(), generator.cacheKey)
        }
    }

    /**
     * Needs a kind 17 holder with a Context in second. Builds a viewer showing the single url,
     * with the source view's window bounds and the popup settings from first.
     */
    fun buildImageViewer(srcView: ImageView?, url: Any?, viewerOption: Int, updateListener: g_2?): ImageViewerPopupView {
        val context = second as Context
        val popup = ImageViewerPopupView(context)
        // The list is created only if absent, then cleared, so exactly one url is shown.
        if (popup.x == null) {
            popup.x = ArrayList()
        }
        popup.x.clear()
        popup.x.add(url)
        popup.B = srcView
        popup.z = 0
        if (srcView != null) {
            val location = IntArray(2)
            srcView.getLocationInWindow(location)
            // getLocationInWindow fills the left edge at index 0 and the top at index 1.
            val left = location[0]
            if (com.lxj.xpopup.util.b_2.p(popup.context)) {
                // Right-to-left layouts measure the left edge from the right side of the screen.
                val rtlLeft = -(com.lxj.xpopup.util.b_2.j(popup.context) - location[0] - srcView.width)
                // Worked example: if b_2.j returns 1080, the view is at x 100 and its width is
                // 200, then rtlLeft is -(1080 - 100 - 200) = -780 and the rect spans -780 to -580.
                popup.A = Rect(rtlLeft, location[1], srcView.width + rtlLeft, srcView.height + location[1])
            } else {
                popup.A = Rect(left, location[1], srcView.width + left, srcView.height + location[1])
            }
        }
        popup.E = -1
        popup.F = -1
        popup.G = -1
        popup.H = false
        popup.K = viewerOption
        popup.y = updateListener
        popup.a_4 = first as PopupSettings?
        return popup
    }

    /**
     * Kind 6 builds a backend context from the context in first and the settings resolved from
     * second. Every other kind builds an EventScheduler with new node and policy objects. The
     * event store is resolved from first right away, while the provider in second is passed on
     * unresolved.
     */
    override fun get(): Any {
        when (kind) {
            6 -> {
                val appContext = (first as InstanceHolder).instance as Context
                val settings = (second as InstanceHolder).get() as BackendSettings
                return BackendContextFactory(appContext, settings)
            }
            else -> {
                val node = SupportNode(18)
                val policy = SchedulePolicy(18)
                val store = (first as Provider<*>).get()
                val storeProvider = second as Provider<*>
                val eventStore = store as EventStore
                val config = SchedulerConfig.DEFAULT
                return EventScheduler(node, policy, config, eventStore, storeProvider)
            }
        }
    }

    /**
     * Same arguments as a(), but the bundle comes from NativeDialogParameters.create.
     */
    override fun getParameters(): Bundle? {
        return com.facebook.share.internal.NativeDialogParameters.create((first as com.facebook.internal.a_2).a(), second as ShareContent<*, *>, false)
    }

    // Reed-Solomon: fills the last ecBytes entries of data with error correction codes.
    fun encode(ecBytes: Int, data: IntArray) {
        // Preconditions: ecBytes must be non-zero and smaller than data.size. The first data.size
        // - ecBytes entries are the message, and they are read but not changed.
        val field = first as GaloisField
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = data.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val cachedGenerators = second as ArrayList<GaloisPolynomial>
        // Extends the cache up to degree ecBytes. The generator of degree d is the previous one
        // multiplied by (x + alpha^(d - 1 + generatorBase)), and in characteristic 2 subtraction
        // and addition are the same. Example: with only degree 0 cached and ecBytes 2, degrees 1
        // and 2 are built and added.
        if (ecBytes >= cachedGenerators.size) {
            var lastGenerator = androidx.constraintlayout.core.widgets.analyzer.a_2.h(cachedGenerators, 1) as GaloisPolynomial
            for (degree in cachedGenerators.size..ecBytes) {
                var factor = IntArray(2)
                // Coefficients are stored highest degree first, so [1, a] is x + a.
                factor[0] = 1
                factor[1] = field.expTable[degree - 1 + field.generatorBase]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmedSize = 2 - firstNonZero
                        val trimmed = IntArray(trimmedSize)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedSize)
                        factor = trimmed
                    }
                }
                val lastField = lastGenerator.field
                if (lastField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val lastCoefficients = lastGenerator.coefficients
                // A zero leading coefficient marks the zero polynomial, so the product is zero.
                if (lastCoefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastField.zero
                } else {
                    val size = lastCoefficients.size
                    val factorSize = factor.size
                    val product = IntArray(size + factorSize - 1)
                    // Schoolbook polynomial multiplication where coefficient addition is XOR and
                    // multiplication goes through the field.
                    for (i in 0 until size) {
                        val coefficient = lastCoefficients[i]
                        for (j in 0 until factorSize) {
                            product[i + j] = product[i + j] xor lastField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = GaloisPolynomial(lastField, product)
                }
                cachedGenerators.add(lastGenerator)
            }
        }
        // The cache now has at least ecBytes + 1 entries, so this index exists.
        val generator = cachedGenerators[ecBytes]
        var info = IntArray(dataBytes)
        System.arraycopy(data, 0, info, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Strips leading zero coefficients so the message polynomial's degree is correct. For
        // example [0, 0, 5] becomes [5], and an all-zero message becomes [0].
        if (dataBytes > 1 && info[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && info[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                info = intArrayOf(0)
            } else {
                val trimmedSize = dataBytes - firstNonZero
                val trimmed = IntArray(trimmedSize)
                System.arraycopy(info, firstNonZero, trimmed, 0, trimmedSize)
                info = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoSize = info.size
        // Appending ecBytes zero coefficients multiplies the message by x^ecBytes. Multiplying by
        // 1 in the field leaves each coefficient unchanged.
        val shifted = IntArray(infoSize + ecBytes)
        for (i in 0 until infoSize) {
            shifted[i] = field.multiply(info[i], 1)
        }
        var remainder = GaloisPolynomial(field, shifted)
        val generatorField = generator.field
        val generatorCoefficients = generator.coefficients
        val sameField = field == generatorField
        val zero = field.zero
        if (!sameField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        val leadingTerm = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        // Field inverse from the tables: a^-1 = alpha^(size - 1 - log a). For example, if log a is
        // 3 in a field of size 256, the inverse is alpha^252.
        val inverseLeadingTerm = field.expTable[field.size - field.logTable[leadingTerm] - 1]
        var quotient = zero
        // Polynomial long division. Each pass cancels the remainder's leading term by subtracting
        // the generator scaled by that term and shifted up by the degree difference. The loop
        // stops once the remainder is zero or its degree falls below the generator's.
        while (true) {
            val remainderCoefficients = remainder.coefficients
            if (remainder.degree() < generator.degree() || remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val scale = field.multiply(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverseLeadingTerm)
            val divisorField = generator.field
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val term: GaloisPolynomial
            if (scale == 0) {
                term = divisorField.zero
            } else {
                val coefficientCount = generatorCoefficients.size
                // With highest-first order, the trailing zeros from the larger array shift the
                // scaled generator up by degreeDifference.
                val product = IntArray(coefficientCount + degreeDifference)
                for (i in 0 until coefficientCount) {
                    product[i] = divisorField.multiply(generatorCoefficients[i], scale)
                }
                term = GaloisPolynomial(divisorField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: GaloisPolynomial
            if (scale == 0) {
                monomial = zero
            } else {
                degreeDifference++
                val coefficients = IntArray(degreeDifference)
                coefficients[0] = scale
                monomial = GaloisPolynomial(field, coefficients)
            }
            // The quotient is tracked, but only the remainder is used for the output.
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        val coefficients = remainder.coefficients
        // The remainder can have fewer than ecBytes coefficients, so it is right-aligned with
        // leading zeros. Example: with ecBytes 4 and a remainder of 3 coefficients,
        // data[dataBytes] becomes 0 and the three coefficients follow.
        val numZeroCoefficients = ecBytes - coefficients.size
        for (i in 0 until numZeroCoefficients) {
            data[dataBytes + i] = 0
        }
        System.arraycopy(coefficients, 0, data, dataBytes + numZeroCoefficients, coefficients.size)
    }

    /**
     * On the first call it scans the discovery service metadata and caches the name-to-class map
     * in second, so later calls skip the package lookup. An unknown name, or any reflection
     * failure, returns null.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (second == null) {
            val context = first as Context
            var metaData: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                    // serviceInfo.metaData to be filled.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    metaData = serviceInfo?.metaData
                } else {
                    metaData = null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                metaData = null
            }
            val map: Map<*, *>
            if (metaData == null) {
                // An empty map is cached as well, so a missing service is not looked up again.
                map = Collections.EMPTY_MAP
            } else {
                // Each "backend:<class>" entry lists the comma separated backend names served by that class.
                val backends = HashMap<String, String>()
                for (key in metaData.keySet()) {
                    val value = metaData.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim()
                            if (!backendName.isEmpty()) {
                                // substring(8) strips the "backend:" prefix. For example, key
                                // backend:Foo with value "cct, legacy" maps both cct and legacy to
                                // Foo, and blank parts are skipped.
                                backends.put(backendName, key.substring(8))
                            }
                        }
                    }
                }
                map = backends
            }
            second = map
        }
        val className = (second as Map<*, *>).get(name) as String? ?: return null
        try {
            // The class must extend CctBackendFactory and have a no-argument constructor. A failed
            // cast throws ClassCastException, which none of these catch clauses handles.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            "Class " + className + " is not found."
        } catch (e: IllegalAccessException) {
            "Could not instantiate " + className + "."
        } catch (e: InstantiationException) {
            "Could not instantiate " + className + "."
        } catch (e: NoSuchMethodException) {
            "Could not instantiate " + className
        } catch (e: InvocationTargetException) {
            "Could not instantiate " + className
        }
        return null
    }

    /**
     * Prefers the androidx fragment in first, then the platform fragment in second, and returns
     * null when neither is set.
     */
    fun getHostActivity(): Activity? {
        if (first != null) {
            return (first as Fragment).getActivity()
        }
        return if (second != null) {
            (second as android.app.Fragment).getActivity()
        } else null
    }

    /**
     * Lazily builds the entry file path with double-checked locking. checkNotDeleted is called
     * through reflection and throws, wrapped in InvocationTargetException, if the app was deleted.
     * The name follows the pattern PersistedInstallation.<persistence key>.json.
     */
    fun getDataFile(): File {
        if (first == null) {
            synchronized(this) {
                if (first == null) {
                    val app = second as AppInstance
                    AppInstance::class.java.getDeclaredMethod("checkNotDeleted").apply { isAccessible = true }.invoke(app)
                    val filesDir = app.applicationContext.filesDir
                    val fileName = "PersistedInstallation." + (second as AppInstance).getPersistenceKey() + ".json"
                    first = File(filesDir, fileName)
                }
            }
        }
        return first as File
    }

    /**
     * Keeps signatures in the order they were first added, with no duplicates, and returns the
     * live list for that signature, creating an empty one if needed. Synchronized on this holder
     * together with findAssignableTypes.
     */
    fun getOrCreateList(signature: String): MutableList<Any?> {
        synchronized (this) {
            if (!(first as ArrayList<String>).contains(signature)) {
                (first as ArrayList<String>).add(signature)
            }
            var list = (second as HashMap<String, MutableList<Any?>>).get(signature)
            if (list == null) {
                list = ArrayList<Any?>()
                (second as HashMap<String, MutableList<Any?>>).put(signature, list)
            }
            return list
        }
    }

    /**
     * Must run on the main thread. Returns one manager per Lifecycle, creating and caching it on
     * the first request. When the parent is already visible, a new manager is started immediately.
     */
    fun getRequestManager(context: Context, glide: com.bumptech.glide.Glide, lifecycle: Lifecycle, childFragmentManager: FragmentManager?,
                          isParentVisible: Boolean): q
    {
        Threads.assertMainThread()
        Threads.assertMainThread()
        val managers = first as HashMap<Lifecycle, q>
        val cached = managers.get(lifecycle)
        if (cached == null) {
            val glideLifecycle = LifecycleAdapter(lifecycle)
            // The factory is only required to be present; the manager is built directly.
            second as ManagerFactory
            val treeNode = SupportNode(this, childFragmentManager)
            val created = q(glide, glideLifecycle, treeNode, context)
            managers.put(lifecycle, created)
            // A LifecycleRemovalListener holding this holder and the lifecycle key is attached to
            // the new manager's lifecycle adapter.
            glideLifecycle.addListener(LifecycleRemovalListener(this, lifecycle))
            if (isParentVisible) {
                created.onStart()
            }
            return created
        }
        return cached
    }

    /**
     * Walks the signatures in insertion order. An entry matches when its data class is dataClass
     * or a supertype of it, and its resource class is resourceClass or a subtype. Each resource
     * class is listed once, in the order first found.
     */
    fun findAssignableTypes(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        synchronized (this) {
            val ar = ArrayList<Class<*>>()
            for (signature in first as ArrayList<String>) {
                val list = (second as HashMap<String, MutableList<Any?>>).get(signature) ?: continue
                for (item in list) {
                    val entry = item as RegistryEntry
                    if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !ar.contains(entry.resourceClass)) {
                        ar.add(entry.resourceClass)
                    }
                }
            }
            return ar
        }
    }

    /**
     * Serializes every field to JSON, writes it to a temp file and renames that file onto
     * getDataFile. The status is stored as the enum ordinal, which readEntry maps back by index.
     * JSON and I/O errors are swallowed, so a failed write leaves no trace for the caller.
     */
    fun writeEntry(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.firebaseInstallationId)
            json.put("Status", entry.registrationStatus.ordinal)
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = second as AppInstance
            AppInstance::class.java.getDeclaredMethod("checkNotDeleted").apply { isAccessible = true }.invoke(app)
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val stream = FileOutputStream(file)
            try {
                stream.use { it.write(json.toString().toByteArray(Charsets.UTF_8)) }
            } catch (e: IOException) {
                // A failed write deletes the partial temp file before rethrowing to the outer
                // catch.
                file.delete()
                throw e
            }
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Kind 1 runs the close callback, flips adToggled and, when rewardMode is 1, adds a bonus to
     * the coin balance and counts the ad. Other kinds run their callback only if onAdEarn ran
     * since the last close.
     */
    override fun onAdClose() {
        when (kind) {
            1 -> {
                (first as () -> Unit).invoke()
                val screen = second as AdHostScreen
                screen.adToggled = screen.adToggled xor true
                val rewardMode = RemoteSettings.rewardMode.get()
                if (rewardMode != null && rewardMode == 1) {
                    val wallet = CoinWallet
                    val coinsData = wallet.coinLive
                    // The balance is read before the bonus is chosen, and the new value posted is
                    // this balance plus the bonus.
                    val coins = (coinRewardOf(wallet) as Number).toInt()
                    val rewardedCount = (wallet.watchAdCount as Number).toInt()
                    // The first three rewarded ads pay a fixed bonus, later ones a random amount by balance.
                    val bonus: Int
                    // Example: watchAdCount 2 gives 35000. Count 5 with a balance of 300000 gives
                    // a random 3000 to 7999, since until excludes the upper bound.
                    if (rewardedCount >= 0 && rewardedCount < 3) {
                        bonus = 35000
                    } else if ((coinRewardOf(wallet) as Number).toInt() < 250000) {
                        bonus = (5000 until 10000).random()
                    } else {
                        val current = (coinRewardOf(wallet) as Number).toInt()
                        // Balances of 400000 or more get 1000 to 2499.
                        bonus = if (250000 <= current && current < 400000)
                            (3000 until 8000).random()
                        else if ((coinRewardOf(wallet) as Number).toInt() >= 400000)
                            (1000 until 2500).random()
                        else
                            (1000 until 2500).random()
                    }
                    coinsData.postValue(coins + bonus)
                    // The count grows only when a bonus was paid, so the fixed bonus covers the
                    // first three rewarded closes.
                    val nextCount = (wallet.watchAdCount as Number).toInt() + 1
                    wallet.watchAdCount = nextCount
                }
            }
            else -> {
                val tracker = first as EF
                // rewardEarned is set by onAdEarn and reset here after every close, so each earn
                // pays out at most once.
                if (tracker.rewardEarned) {
                    (second as () -> Unit).invoke()
                }
                tracker.rewardEarned = false
            }
        }
    }

    override fun onAdEarn() {
        when (kind) {
            1 -> {
            }
            else -> (first as EF).rewardEarned = true
        }
    }

    override fun onAdShow() {
    }

    override fun onAdShowFail() {
        when (kind) {
            // Show failures and unavailable ads run the same callback as a close, but without any
            // reward handling.
            1 -> (first as () -> Unit).invoke()
            else -> (second as () -> Unit).invoke()
        }
    }

    override fun onCantShow() {
        when (kind) {
            1 -> (first as () -> Unit).invoke()
            else -> (second as () -> Unit).invoke()
        }
    }

    /**
     * Fails the suspended OkHttp call with the network exception.
     */
    override fun onFailure(call: Call, e: IOException) {
        (first as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(Result.failure(e))
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val app = second as SplashActivity
        val client = first as InstallReferrerClient
        // Response code 0 is InstallReferrerResponse.OK. Other codes are ignored and no retry is
        // made.
        if (responseCode == 0) {
            if (client.isReady) {
                try {
                    // Passes the raw referrer string to the splash activity. The connection is
                    // ended in finally whether or not this succeeds.
                    app.onTrackingIdReceived(client.installReferrer.installReferrer)
                } catch (e: Exception) {
                    // A failure to read the referrer is reported instead of thrown, and the
                    // connection is still ended.
                    e.message
                    ResponseLogger.traceCallSite(14)
                } finally {
                    client.endConnection()
                }
                return
            }
            // If setup reported OK but the client is not ready, a new client is started with a new
            // kind 0 holder, which retries the same flow.
            val newClient = InstallReferrerClient.newBuilder(app).build()
            newClient.startConnection(DispatchHolder(0, newClient, app))
        }
    }

    /**
     * Converts the response and resumes the continuation with the result. A conversion exception
     * resumes it with that failure instead.
     */
    override fun onResponse(call: Call, response: Response) {
        val continuation = first as kotlinx.coroutines.CancellableContinuation<Any?>
        try {
            continuation.resumeWith(Result.success((second as ResponseConverter).convert(response)))
        } catch (e: Throwable) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    /**
     * Kind 10 forwards to the wrapped holder's androidx fragment if present, otherwise to its
     * platform fragment. Nothing happens when both are null.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        val host = first as DispatchHolder
        val fragment = host.first as Fragment?
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
            return
        }
        val platformFragment = host.second as android.app.Fragment?
        platformFragment?.startActivityForResult(intent, requestCode)
    }

    /**
     * Reads the whole entry file in 16 KB chunks. A missing, unreadable or malformed file yields
     * an empty object, so every field gets its default: null ids and tokens, status
     * ATTEMPT_MIGRATION, and zero times.
     */
    fun readEntry(): InstallationEntry {
        val buffer = ByteArrayOutputStream()
        val chunk = ByteArray(16384)
        var json: JSONObject
        try {
            json = FileInputStream(getDataFile()).use { input ->
                while (true) {
                    val read = input.read(chunk, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    buffer.write(chunk, 0, read)
                }
                JSONObject(buffer.toString())
            }
        } catch (e: IOException) {
            json = JSONObject()
        } catch (e: JSONException) {
            json = JSONObject()
        }
        val fid = json.optString("Fid", null)
        val initialState = RegistrationState.ATTEMPT_MIGRATION
        val status = json.optInt("Status", initialState.ordinal)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val builder = PersistedInstallationEntry.builder()
        // Defaults are set first and then overwritten with the parsed values.
        builder.setTokenCreationEpochInSecs(0L)
        builder.setRegistrationStatus(initialState)
        builder.setExpiresInSecs(0L)
        builder.setFirebaseInstallationId(fid)
        // The stored ordinal is mapped back to the enum by index.
        builder.setRegistrationStatus(RegistrationState.values()[status])
        builder.setAuthToken(authToken)
        builder.setRefreshToken(refreshToken)
        builder.setTokenCreationEpochInSecs(tokenCreationEpochInSecs)
        builder.setExpiresInSecs(expiresInSecs)
        builder.setFisError(fisError)
        return builder.build()
    }

    /**
     * Ends a tryLock holder by releasing the lock and then closing the channel. If release throws
     * an IOException, the close is skipped.
     */
    fun releaseAndClose() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    /**
     * Logs against the stored context. Errors are caught again here in addition to inside
     * logFailureWithContext.
     */
    fun logFailure(event: zzhx?) {
        try {
            logFailureWithContext(event, first as zzis?)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Writes the code into the stored context permanently, so later logs from this holder carry it
     * too, and then logs the event.
     */
    fun logFailureWithCode(event: zzhx?, code: Int) {
        try {
            val contextBuilder = (first as zzis).zzm() as zziq
            contextBuilder.zzm(code)
            first = contextBuilder.zze() as zzis
            logFailure(event)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * The code is stored permanently, while a non-zero eventId goes only into the context sent
     * with this event.
     */
    fun logFailureWithCodeAt(event: zzhx?, code: Int, eventId: Long) {
        try {
            val contextBuilder = (first as zzis).zzm() as zziq
            contextBuilder.zzm(code)
            var context = contextBuilder.zze() as zzis
            first = context
            if (eventId != 0L) {
                val overrideBuilder = context.zzm() as zziq
                overrideBuilder.zzo(eventId)
                context = overrideBuilder.zze() as zzis
            }
            logFailureWithContext(event, context)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Failure variant of logSuccess. It copies the event with the flag set in details, and a
     * non-zero eventId applies only to this message.
     */
    fun logFailureFlagged(event: zzhx?, eventId: Long, flag: Boolean) {
        try {
            val builder = event!!.zzm() as zzhv
            val details = event.zzB().zzm() as zzja
            details.zza(flag)
            builder.zzn(details)
            val updated = builder.zze() as zzhx
            val context: zzis?
            if (eventId == 0L) {
                context = first as zzis?
            } else {
                val contextBuilder = (first as zzis).zzm() as zziq
                contextBuilder.zzo(eventId)
                context = contextBuilder.zze() as zzis
            }
            logFailureWithContext(updated, context)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Combines logFailureWithCode and logFailureFlagged. The code persists in first, while the
     * flag and eventId affect only this message.
     */
    fun logFailureWithCodeFlagged(event: zzhx?, code: Int, eventId: Long, flag: Boolean) {
        try {
            val contextBuilder = (first as zzis).zzm() as zziq
            contextBuilder.zzm(code)
            first = contextBuilder.zze() as zzis
            val builder = event!!.zzm() as zzhv
            val details = event.zzB().zzm() as zzja
            details.zza(flag)
            builder.zzn(details)
            val updated = builder.zze() as zzhx
            val context: zzis?
            if (eventId == 0L) {
                context = first as zzis?
            } else {
                val overrideBuilder = (first as zzis).zzm() as zziq
                overrideBuilder.zzo(eventId)
                context = overrideBuilder.zze() as zzis
            }
            logFailureWithContext(updated, context)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * A disconnect is ignored, and no reconnection is attempted.
     */
    override fun onInstallReferrerServiceDisconnected() {}
}
