/*
 * Records UI activity and custom events as Firebase Crashlytics custom keys, and sets the user id
 * attached to crash reports. The fragment and click helpers each write one fixed key, so a report
 * carries only the most recent value for each. logCustomEvent writes a batch of typed keys in one
 * call. View.onClick wraps a click listener so that the button name is recorded before the handler
 * runs.
 */
package cz.teldedex.lib.tool

import android.view.View
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsHelper {

    // Custom key
    const val CK_FRAGMENT_VIEW_SHOWED = "VIEW_SHOWED"
    /**
     * These key names are overwritten on every call, never appended to, so a report only holds the
     * latest fragment or button name for each.
     */
    const val CK_FRAGMENT_VIEW_HIDE = "VIEW_HIDE"
    const val CK_ON_CLICKED = "VIEW_CLICKED"
    const val CK_FRAGMENT_CREATED = "VIEW_CREATED"
    const val CK_CUSTOM_EVENT = "CUSTOM_EVENT"

    /**
     * The Crashlytics instance is fetched on first use rather than when the object is loaded.
     */
    private val crashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    fun fragmentViewShowed(fragmentName: String) {
        crashlytics.setCustomKey(CK_FRAGMENT_VIEW_SHOWED, fragmentName)
    }

    fun fragmentViewHide(fragmentName: String) {
        crashlytics.setCustomKey(CK_FRAGMENT_VIEW_HIDE, fragmentName)
    }

    fun fragmentCreated(fragmentName: String) {
        crashlytics.setCustomKey(CK_FRAGMENT_CREATED, fragmentName)
    }

    fun buttonClicked(buttonName: String) {
        crashlytics.setCustomKey(CK_ON_CLICKED, buttonName)
    }

    /**
     * The key is free-form, so a caller passing one of the constant names above overwrites that
     * key's value.
     */
    fun logSimpleEvent(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    /**
     * Map values of other types, such as Long or Double, match no branch and are skipped without
     * notice; the event name itself goes under the CUSTOM_EVENT key.
     */
    fun logCustomEvent(eventName: String, customKeysAndValues: Map<String, Any>) {
        val builder = CustomKeysAndValues.Builder()
        builder.putString(CK_CUSTOM_EVENT, eventName)

        for ((key, value) in customKeysAndValues) {
            when (value) {
                is Float -> builder.putFloat(key, value)
                is Int -> builder.putInt(key, value)
                is String -> builder.putString(key, value)
                is Boolean -> builder.putBoolean(key, value)
            }
        }

        crashlytics.setCustomKeys(builder.build())
    }

    fun View.onClick(buttonName: String, onClick: View.() -> Unit) {
        // The key is written before the handler runs, so a crash inside the handler already
        // carries the button name; the handler receives the View this was called on.
        this.setOnClickListener {
            buttonClicked(buttonName)
            onClick(this)
        }
    }

    /*
    * Prepare user id for Crashlytics
    * @param appId Application ID
    * @param hashUUID Hash UUID
    * */
    fun getUserIdCrashlytics(appId: String, hashUUID: String): String {
        // Example: appId "app" with hash "abc" gives "app--abc", and an empty hash gives just
        // "app".
        return if (hashUUID.isNotEmpty()) "$appId--$hashUUID" else appId
    }

    /*
    * Set user ID for Crashlytics
    * @param appId Application ID
    * @param hashUUID Hash UUID
    * */
    fun setCrashUserId(appId: String, hashUUID: String) {
        crashlytics.setUserId(getUserIdCrashlytics(appId, hashUUID))
    }

    /**
     * Sends the throwable as a non-fatal report without rethrowing it.
     */
    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

}
