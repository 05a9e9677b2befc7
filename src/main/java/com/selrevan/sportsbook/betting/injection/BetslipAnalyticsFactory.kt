/*
 * Koin definition that builds BetslipAnalytics on top of the shared Analytics instance.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.sportsbook.betting.domain.util.analytics.BetslipAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The explicit Analytics type on the local decides which binding get() looks up.
 */
val betslipAnalyticsFactory: Scope.(ParametersHolder) -> BetslipAnalytics = {
    val analytics: Analytics = get()
    BetslipAnalytics(analytics = analytics)
}
