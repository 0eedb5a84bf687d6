/*
 * Implements many unrelated library callback interfaces in one class, with the constructor's Int
 * `a` choosing what happens in the methods that branch on it. Some methods pass straight through
 * to a library default or factory. Others reach private static helpers in library classes through
 * the reflective `hidden` helper. The rest switch on `a` to pick a Bundle creator, a chunk
 * extractor factory, an insets rule, a startup routine or a cursor mapping. The instance holds no
 * mutable state of its own; shared state lives in other classes, such as CrashHandler's lock and
 * instance, the CrashLogger, CrashShield and ServiceLauncher flags, and AdManager's native ad
 * cache.
 */
package com.google.android.exoplayer2.metadata.id3

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.eventstore.StoreFunction
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.facebook.c0_2
import com.facebook.internal.b0_2
import com.facebook.internal.i1_2
import com.facebook.internal.j0_2
import com.facebook.internal.v_2
import com.facebook.internal.y0
import com.facebook.internal.y_2
import com.facebook.login.widget.LoginButton
import com.facebook.m0_2
import com.facebook.n0_2
import com.facebook.n_2
import com.facebook.o0_2
import com.facebook.u0_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.norletor.video.shorts.google.ad.AdManager
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import anr.ServiceLauncher
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import app.log.ResponseLogger
import app.policy.TimeoutPolicy
import app.crash.CrashShield
import app.anr.AnrReporter
import app.crashreport.CrashLogger
import app.crashreport.CrashFrameFilter
import crash.CrashHandler
import errors.ErrorReport
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * `a` is a val, so a given instance takes the same branch on every call. It is read only by
 * onApplyWindowInsets, c, createProgressiveMediaExtractor, fromBundle and apply(Any?); the other
 * methods ignore it, and a value that no `when` names lands in that `when`'s else branch.
 */
class a_2 (@JvmField val a:Int)
    : Id3Decoder.FramePredicate, Bundleable.Creator<Bundleable>, ChunkExtractor.Factory,
    HlsExtractorFactory, CacheKeyFactory, ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, OnApplyWindowInsetsListener, NativeAd.OnNativeAdLoadedListener,
    INativeTokenGeneratorListener, IInvocationCallbackInvoker, v_2, OnCompleteListener<String>,
    ComponentFactory<Any>, ActivityResultCallback<Any>, StoreFunction, Continuation<Any, Any> {
    override fun onReady(s1: String?) {
        InMemoryTokenStorage.a(s1)
    }

    override fun apply(size: CornerSize): CornerSize {
        // Runs MaskableFrameLayout's own corner-size lambda through hidden; if that method is
        // absent, getDeclaredMethod throws NoSuchMethodException, and a non-CornerSize result
        // fails the cast.
        return hidden(MaskableFrameLayout::class.java, "lambda\$setShapeAppearanceModel\$0", CornerSize::class.java, size) as CornerSize
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 13 applies both system-bar insets as margins, 14 only the top one and every other value
        // only the bottom one. For example, with a 24px status bar and a 48px navigation bar, a=13
        // gives topMargin 24 and bottomMargin 48. Returning CONSUMED keeps the insets from
        // reaching child views.
        when (a) {
            13 -> {
                val insets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The cast throws ClassCastException unless the parent gives this view
                // margin-capable layout params.
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = insets.top
                layoutParams.bottomMargin = insets.bottom
                // Assigning the params back, rather than only mutating them, makes the view
                // request a new layout so the margins take effect.
                view.layoutParams = layoutParams
                return WindowInsetsCompat.CONSUMED
            }
            14 -> {
                val insets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = insets.top
                view.layoutParams = layoutParams
                return WindowInsetsCompat.CONSUMED
            }
            else -> {
                val insets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = insets.bottom
                view.layoutParams = layoutParams
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun create(queue: ComponentContainer): Any {
        // The `!!` turns a null result from Firebase's registrar lambda into a
        // NullPointerException instead of handing null to the component container.
        return hidden(FirebaseInstallationsRegistrar::class.java, "lambda\$getComponents\$0", ComponentContainer::class.java, queue)!!
    }

    override fun buildCacheKey(spec: DataSpec): String {
        return CacheKeyFactory.DEFAULT.buildCacheKey(spec)
    }

    /**
     * A call with enabled false does nothing for every value of `a`. With a=19 it installs the
     * crash handler and uploads crash_shield reports; with a=20 it gathers and sends error
     * reports; any other value starts ANR reporting.
     */
    override fun c(enabled: Boolean) {
        when (a) {
            19 -> {
                if (enabled) {
                    // The null check and the install sit under the same lock, so concurrent calls
                    // cannot install two handlers or wrap one handler in another.
                    synchronized(CrashHandler.lock) {
                        if (u0_2.c()) TimeoutPolicy.execute()
                        if (CrashHandler.instance == null) {
                            val defaultUncaughtExceptionHandler =
                                Thread.getDefaultUncaughtExceptionHandler()
                            // The new handler is built around whatever default handler was in
                            // place, and only then is it made the process-wide default.
                            CrashHandler.instance =
                                CrashHandler(defaultUncaughtExceptionHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                        }
                    }
                    if (b0_2.b(y_2.CrashShield)) {
                        CrashLogger.started = true
                        if (u0_2.c() && !i1_2.x()) {
                            // listFiles returns null when the directory is unreadable or missing,
                            // and getReportDir itself may be null; both cases become an empty
                            // array, so nothing is sent.
                            val listFiles: Array<File> = CrashFrameFilter.getReportDir()
                                ?.listFiles(j0_2(5)) ?: emptyArray()
                            val arrayList = ArrayList<m0_2>()
                            val length = listFiles.size
                            for (i in 0 until length) {
                                val report =
                                    com.facebook.appevents.cloudbridge.e_2.n(
                                        listFiles[i]
                                    )
                                // Each valid report becomes one m0_2 whose JSON body carries the
                                // report text under crash_shield and whose path is c0_2.b()
                                // followed by /instruments.
                                if (report.isValid()) {
                                    val jSONObject = JSONObject()
                                    try {
                                        jSONObject.put("crash_shield", report.toString())
                                        val graphRequestNewPostRequest =
                                            m0_2(
                                                null,
                                                String.format(
                                                    "%s/instruments",
                                                    *arrayOf<Any?>(c0_2.b())
                                                ),
                                                jSONObject,
                                                com.facebook.e_2(report, 1)
                                            )
                                        arrayList.add(graphRequestNewPostRequest)
                                    } catch (e: JSONException) {
                                        // a report that cannot be serialized is skipped
                                    }
                                }
                            }
                            // The batch is only built and run when at least one report survived,
                            // and it runs on the executor from c0_2.d() rather than on the
                            // caller's thread.
                            if (!arrayList.isEmpty()) {
                                val batch = o0_2(arrayList)
                                y0.k(batch)
                                n0_2(batch).executeOnExecutor(
                                    c0_2.d(), *arrayOfNulls<Void>(0))
                            }
                        }
                        // This flag is set once the b0_2 check has passed, whether or not any
                        // reports were found or sent.
                        CrashShield.enabled=true
                    }
                    b0_2.b(y_2.ThreadCheck)
                }
            }
            20 -> {
                if (enabled) {
                    if (u0_2.c() && !i1_2.x()) {
                        val reportDir = CrashFrameFilter.getReportDir()
                        val listFiles: Array<File> =
                            if (reportDir == null) emptyArray() else reportDir.listFiles(j0_2(6))
                        val arrayList = ArrayList<ErrorReport>()
                        val length = listFiles.size
                        for (i in 0 until length) {
                            val file = listFiles[i]
                            val report = ErrorReport()
                            report.filename = file.name
                            val prepareParameters =
                                CrashFrameFilter.readReport(file.name)
                            // optLong falls back to 0, so a report that was read always gets a
                            // timestamp. optString with a null fallback leaves errorMessage null
                            // when error_message is absent, and the check below then drops that
                            // report.
                            if (prepareParameters != null) {
                                report.timestamp = (prepareParameters.optLong("timestamp", 0L))
                                report.errorMessage = prepareParameters.optString("error_message", null)
                            }
                            if (report.errorMessage != null && report.timestamp != null) {
                                arrayList.add(report)
                            }
                        }
                        // Sorting comes before the cap, so when there are more than 1000 reports,
                        // the newest 1000 are the ones put into the array.
                        arrayList.sortWith(
                            ErrorReport.NEWEST_FIRST)
                        val jSONArray = JSONArray()
                        var i = 0
                        while (i < arrayList.size && i < 1000) {
                            jSONArray.put(arrayList[i])
                            i++
                        }
                        CrashFrameFilter.sendReports("error_reports", jSONArray, com.facebook.e_2(arrayList, 2))
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Locking on the ServiceLauncher class serialises this startup against other
                    // code that locks the same class.
                    synchronized(ServiceLauncher::class.java) {
                        if (!CrashShield.isIgnored(ServiceLauncher::class.java)) {
                            try {
                                // getAndSet flips the flag before any work runs, so the body
                                // executes at most once per process, even if a later step throws.
                                if (!ServiceLauncher.enabled.getAndSet(true)) {
                                    if (u0_2.c()) ServiceLauncher.sendAnrReports()
                                    if (!CrashShield.isIgnored(AnrReporter::class.java)
                                    ) {
                                        try {
                                            // This runs reportLimiter immediately and then every
                                            // 500 ms after each run ends; a failure to schedule is
                                            // charged to AnrReporter, while anything thrown
                                            // earlier is charged to ServiceLauncher.
                                            AnrReporter.scheduler.scheduleWithFixedDelay(
                                                AnrReporter.reportLimiter, 0, 500, TimeUnit.MILLISECONDS);
                                        } catch (th: Throwable) {
                                            CrashShield.reportCrash(
                                                AnrReporter::class.java, th
                                            )
                                        }
                                    }
                                }
                            } catch (th2: Throwable) {
                                CrashShield.reportCrash(ServiceLauncher::class.java, th2)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun countLength(editable: Editable?): Int {
        // Calls TextInputLayout's private counting lambda through hidden; a null result fails the
        // cast to Int.
        return hidden(TextInputLayout::class.java, "lambda\$new\$0", Editable::class.java, editable) as Int
    }

    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        sniffingExtractorInput: ExtractorInput,
        playerId: PlayerId
    ): HlsMediaChunkExtractor {
        // Always uses the MediaParser-based HLS extractor factory, whatever `a` is, and passes
        // every argument through unchanged.
        return  MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput, playerId)
    }

    override fun createProgressiveMediaExtractor(
        primaryTrackType: Int,
        representationFormat: Format,
        enableEventMessageTrack: Boolean,
        closedCaptionFormats: List<Format>,
        playerEmsgTrackOutput: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor? {
        // Only a=3 selects the bundled extractor; every other value, including ones never used
        // elsewhere, gets the MediaParser-based one.
        return  when(a){
            3 -> BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(
                primaryTrackType, representationFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId
            )
            else -> MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(
                primaryTrackType, representationFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId
            )
        }

    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
       // Delegating to NO_FRAMES_PREDICATE tells the ID3 decoder not to decode any frame, whatever
       // its ID.
       return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // For example, a=7 restores a CueGroup. Any value not listed here, such as 3 or 13, falls
        // through to VideoSize, so the bundle has to match the type this `a` selects.
        return  when(a){
            1 -> AdPlaybackState.CREATOR.fromBundle(bundle)
            2 -> AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle)
            6 -> Cue.CREATOR.fromBundle(bundle)
            7 -> CueGroup.CREATOR.fromBundle(bundle)
            9 -> ColorInfo.CREATOR.fromBundle(bundle)
            else -> VideoSize.CREATOR.fromBundle(bundle)
        }
    }

    override fun invokeCallback(invocation: Invocation?) {
        SharedInstances.a(invocation)
    }


    override fun onActivityResult(result: Any) {
        val loginResult : n_2 = result as n_2
        val buttonState = LoginButton.Companion
    }

    override fun then(task: Task<Any>): Any {
        // Returns the same constant whatever the task's outcome, without reading the task's result
        // or exception.
        return 403
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        // Each ad is appended to the shared cache in the order its load completes.
        AdManager.nativeAdCache.add(ad)
    }

    override fun apply(o: Any?): Any? {
        // The argument must be a Cursor, or the cast throws. Iteration starts from the cursor's
        // current position, so rows before that position are not read.
        val cursor = o as Cursor
        when (a) {
            24 -> {
                val arrayList = ArrayList<TransportContext>()
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    // Columns are read by position: 1 is the backend name, 2 the priority and 3
                    // the extras, and column 0 is not read. A null backend name throws and drops
                    // the rows already built.
                    builder.setBackendName(cursor.getString(1)
                      ?: throw NullPointerException("Null backendName"))
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // Base64 flag 0 is the default decoding mode. A null column leaves the extras
                    // null, while malformed Base64 makes decode throw IllegalArgumentException.
                    builder.setExtras(if (string == null) null else Base64.decode(string, 0))
                    arrayList.add(builder.build())
                }
                return arrayList
            }
            else ->{
                // For every other value of `a`, the result is a Boolean telling whether the query
                // matched any row, and the cursor's position is left unchanged.
                return cursor.count > 0
            }
        }


    }

    override fun onComplete(task: Task<String>) {
        val state = ResponseLogger
        // A failed task logs one trace ID and returns early; a successful one logs a different ID,
        // so each completion produces exactly one trace call.
        if (!task.isSuccessful) {
            task.exception
            ResponseLogger.traceCallId(8)
            return
        }
        val result = task.result
        ResponseLogger.traceCallId(12)
    }

    /** A library's static one-argument helper that it keeps to itself, reached by name. */
    private fun hidden(owner: Class<*>, name: String, type: Class<*>, arg: Any?): Any? =
        owner.getDeclaredMethod(name, type).apply { isAccessible = true }.invoke(null, arg)
}
