/*
 * Holds the consent category labels and the three banner event names that OneTrustAnalytics sends.
 */
package com.selrevan.core.domain.firebase

object OneTrustAnalyticsValues {
    const val NECESSARY = "necessary"
    const val FUNCTIONAL = "functional"
    const val PERFORMANCE = "performance"
    const val TARGETING = "targeting"
    const val SOCIAL = "social"

    const val EVENT_DIALOG_OPEN = "optanol_banner_view"
    const val EVENT_ALLOWED_ALL = "optanol_accept_all"
    const val EVENT_DECLINED = "optanol_rejected"
}
