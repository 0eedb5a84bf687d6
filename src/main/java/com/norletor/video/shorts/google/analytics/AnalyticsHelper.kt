/*
 * Sends Firebase Analytics events: each logger rewrites the caller's event name with a regex and
 * replacement taken from StringDecoder, then hands it with a parameter bundle to one shared
 * FirebaseAnalytics instance. logEvent takes the caller's bundle, logStringEvent builds a
 * one-entry bundle, and logEventWithDefaultValue feeds logStringEvent a decoded default string.
 * First use of the object sets a user property on that instance, and a Boolean flag is kept
 * through MmkvDelegate.
 */
package com.norletor.video.shorts.google.analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import app.storage2.MmkvDelegate
import java.util.regex.Pattern
import app.log.AppLog
import app.strings.StringDecoder

object AnalyticsHelper {
    init {
        StringDecoder.decode(-5609177404353L)
        StringDecoder.decode(-5660717011905L)
        StringDecoder.decode(-5720846554049L)
        StringDecoder.decode(-5759501259713L)
        StringDecoder.decode(-5793860998081L)
        StringDecoder.decode(-5866875442113L)
        StringDecoder.decode(-5927004984257L)
        StringDecoder.decode(-5982839559105L)
        StringDecoder.decode(-6038674133953L)
        StringDecoder.decode(-6094508708801L)
        StringDecoder.decode(-6150343283649L)
        StringDecoder.decode(-6206177858497L)
        StringDecoder.decode(-6274897335233L)
        StringDecoder.decode(-6343616811969L)
        StringDecoder.decode(-6399451386817L)
        StringDecoder.decode(-6455285961665L)
        StringDecoder.decode(-6519710471105L)
        StringDecoder.decode(-6592724915137L)
        StringDecoder.decode(-6648559489985L)
        StringDecoder.decode(-6687214195649L)
        StringDecoder.decode(-6738753803201L)
        StringDecoder.decode(-6785998443457L)
        StringDecoder.decode(-6837538051009L)
        StringDecoder.decode(-6910552495041L)
        StringDecoder.decode(-7000746808257L)
        StringDecoder.decode(-7073761252289L)
        StringDecoder.decode(-7142480729025L)
        StringDecoder.decode(-7224085107649L)
        StringDecoder.decode(-7297099551681L)
        StringDecoder.decode(-7348639159233L)
        StringDecoder.decode(-7425948570561L)
        StringDecoder.decode(-7507552949185L)
        StringDecoder.decode(-7576272425921L)
        StringDecoder.decode(-7649286869953L)
        StringDecoder.decode(-7696531510209L)
        StringDecoder.decode(-7743776150465L)
        StringDecoder.decode(-7829675496385L)
        StringDecoder.decode(-7889805038529L)
        StringDecoder.decode(-7941344646081L)
    }

    /**
     * Stored Boolean with default false. Being private, it is reached from outside only through
     * sentFlag. The NameProvider passed here supplies null as its name.
     */
    private var analyticsEnabled by MmkvDelegate(false, Boolean::class.javaObjectType, NameProvider(null))

    /** The stored flag under the name the home screen reads (the once-only 100,000-coin event). */
    var sentFlag by this::analyticsEnabled

    /**
     * Firebase.analytics needs the default FirebaseApp to be initialized. The first access is the
     * init block below, so that must be true whenever AnalyticsHelper is first touched.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }

    /**
     * Runs once, when the object is first loaded, after the earlier init block and property
     * initializers, since Kotlin runs them in source order.
     */
    init {
        firebaseAnalytics.setUserProperty(
            StringDecoder.decode(-8108848370625L),
            StringDecoder.decode(-8143208108993L)
        )
    }

    /**
     * Argument order is bundle first, then name, the reverse of logStringEvent. Any exception from
     * renaming or logging is swallowed and reported as AppLog error 12, so callers never see a
     * failure.
     */
    fun logEvent(params: Bundle, name: String) {
        StringDecoder.decode(-5330004530113L)
        StringDecoder.decode(-5355774333889L)
        try {
            val regex = StringDecoder.decode(-5458853548993L)
            val replacement = StringDecoder.decode(-5518983091137L)

            // The pattern is compiled again on every call, and replaceAll rewrites every match in
            // the name, not just the first.
            val eventName = Pattern.compile(regex).matcher(name).replaceAll(replacement)

            firebaseAnalytics.logEvent(
                eventName,
                params
            )
            AppLog.logSuccess()
        } catch (e: Exception) {
            StringDecoder.decode(-5385839104961L)
            e.message
            AppLog.logError(12)
        }
    }

    fun logStringEvent(name: String, params: String) {
        StringDecoder.decode(-5235515249601L)
        try {
            val regex = StringDecoder.decode(-5458853548993L)
            val replacement = StringDecoder.decode(-5518983091137L)

            val eventName = Pattern.compile(regex).matcher(name).replaceAll(replacement)

            val bundle = Bundle().apply {
                // The only parameter uses the rewritten event name as its key and the raw params
                // string as its value.
                putString(eventName, params)
            }
            firebaseAnalytics.logEvent(
                eventName,
                bundle
            )
            AppLog.logSuccess()
        } catch (e: Exception) {
            StringDecoder.decode(-5252695118785L)
            e.message
            AppLog.logError(12)
        }
    }

    /**
     * Goes through logStringEvent, so the same renaming and error handling apply.
     */
    fun logEventWithDefaultValue(eventName: String) {
        val defaultValue = StringDecoder.decode(-5325709562817L)
        logStringEvent(eventName, defaultValue)
    }
}
