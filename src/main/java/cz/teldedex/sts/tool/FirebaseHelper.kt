/*
 * Sends user identity, user properties and events to Firebase Analytics, getting the analytics
 * instance from the application context on each call. When that context is null, every call does
 * nothing except the debug log in logEvent. Event parameters go through bundleParams, which turns
 * a map into a Bundle and recurses into collections of maps.
 */
package cz.teldedex.sts.tool

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import cz.teldedex.sts.App
import timber.log.Timber

object FirebaseHelper {

    private fun getAnalytics(): FirebaseAnalytics? {
        return App.context?.let { FirebaseAnalytics.getInstance(it) }
    }

    fun setUserId(userId: String?) {
        getAnalytics()?.setUserId(userId)
    }

    fun setUserProperty(propertyName: String, propertyValue: String?) {
        getAnalytics()?.setUserProperty(propertyName, propertyValue)
    }

    fun logEvent(eventName: String) {
        Timber.d("logEvent: $eventName")
        getAnalytics()?.logEvent(eventName, null)
    }

    fun logEvent(eventName: String, params: Map<String, Any>) {
        val bundle = bundleParams(params)
        Timber.d("logEvent: $eventName, $bundle")
        getAnalytics()?.logEvent(eventName, bundle)
    }

    private fun bundleParams(params: Map<String, Any>) : Bundle {
        val bundle = Bundle()
        // Values of other types are left out. In a collection, each Map element becomes a nested
        // Bundle with an extra index key that holds its position in the original collection, so
        // [mapA, "x", mapB] gives two bundles with index 0 and 2.
        params.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is Collection<*> -> {
                    bundle.putParcelableArray(key, value.mapIndexedNotNull { index, any ->
                        (any as? Map<String, Any>)?.let {
                            bundleParams(it).apply {
                                this.putInt("index", index)
                            }
                        }
                    }.toTypedArray())
                }
            }
        }
        return bundle
    }
}
