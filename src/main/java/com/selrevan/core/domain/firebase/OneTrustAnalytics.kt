/*
 * Sends the consent banner events: banner shown with no parameters, and reject-all or accept-all
 * with integer parameter maps.
 */
package com.selrevan.core.domain.firebase

import com.selrevan.core.domain.firebase.OneTrustAnalyticsValues.EVENT_ALLOWED_ALL
import com.selrevan.core.domain.firebase.OneTrustAnalyticsValues.EVENT_DECLINED
import com.selrevan.core.domain.firebase.OneTrustAnalyticsValues.EVENT_DIALOG_OPEN

class OneTrustAnalytics(private val analytics: Analytics) {

    fun logBannerShown() {
        analytics.logEvent(EVENT_DIALOG_OPEN)
    }

    /**
     * Reject needs a parameter map, while accept defaults to an empty one; each Int value reaches
     * the bundle through putInt.
     */
    fun logRejectAll(params: Map<String, Int>) {
        analytics.logEvent(EVENT_DECLINED, params)
    }

    fun logAcceptAll(params: Map<String, Int> = mapOf()) {
        analytics.logEvent(EVENT_ALLOWED_ALL, params)
    }
}
