/*
 * Defines the analytics calls the domain layer uses: user id, user properties, plain events,
 * events with parameters and deep-link attribution, plus two variant labels.
 */
package com.selrevan.core.domain.firebase

import com.selrevan.core.domain.tools.deeplink.DeepLinks

interface Analytics {
    fun setUserId(userId: String)

    fun setUserProperty(propertyName: String, propertyValue: String?)

    fun logEvent(eventName: String)

    fun logEvent(eventName: String, params: Map<String, Any>)

    fun logFirebaseDeeplink(firebaseDeeplink: DeepLinks.FirebaseEvent)
}

const val VARIANT_A = "A"

const val VARIANT_B = "B"
