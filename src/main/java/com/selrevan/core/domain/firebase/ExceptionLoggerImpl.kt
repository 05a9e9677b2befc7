/*
 * Forwards each ExceptionLogger call to the FirebaseCrashlytics singleton, which is fetched on
 * every call and not kept in a field.
 */
package com.selrevan.core.domain.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ExceptionLoggerImpl: ExceptionLogger {

    /**
     * The interface takes the value first, but Crashlytics takes the key first, so the arguments
     * are swapped here.
     */
    override fun setCustomValue(value: String, forKey: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(
            forKey,
            value
        )
    }

    override fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun setUserId(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }
}
