/*
 * Sends Analytics calls to FirebaseAnalytics and writes a debug log line before sending each
 * event. Parameter maps are copied into a Bundle by value type, and deep-link attribution is
 * turned into one event whose parameters are built from the link's UTM fields.
 */
package com.selrevan.core.domain.firebase

import android.os.Bundle
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class AnalyticsImpl(private val analytics: FirebaseAnalytics) : Analytics {

    override fun setUserId(userId: String) {
        analytics.setUserId(userId)
    }

    override fun setUserProperty(propertyName: String, propertyValue: String?) {
        analytics.setUserProperty(propertyName, propertyValue)
    }

    override fun logEvent(eventName: String) {
        Timber.d("logEvent: $eventName")
        // Passing a null Bundle sends the event with no parameters at all.
        analytics.logEvent(eventName, null)
    }

    override fun logEvent(eventName: String, params: Map<String, Any>) {
        Timber.d("logEvent: $eventName, $params")
        val bundle = Bundle()
        // Only String, Int, Boolean, Long, Float and Double values are put into the bundle; a
        // value of any other type is skipped without an error, so its key does not appear in the
        // event.
        params.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
            }
        }
        analytics.logEvent(eventName, bundle)
    }

    override fun logFirebaseDeeplink(firebaseDeeplink: DeepLinks.FirebaseEvent) {
        // Only non-null UTM fields become entries; for example, if source and campaign are set and
        // medium is null, the map holds two entries.
        val params = mutableMapOf<String, String>().apply {
            firebaseDeeplink.utmSource?.let { put("source", it) }
            firebaseDeeplink.utmMedium?.let { put("medium", it) }
            firebaseDeeplink.utmCampaign?.let { put("campaign", it) }
        }
        Timber.d("logFirebaseDeeplink: $DYNAMIC_LINK_APP_OPEN, $params")
        // Goes through the map overload, so each String value is stored with putString; if all
        // three UTM fields are null, the event is sent with an empty bundle.
        logEvent(DYNAMIC_LINK_APP_OPEN, params)
    }

    companion object {
        const val DYNAMIC_LINK_APP_OPEN = "dynamic_link_app_open"
    }
}
