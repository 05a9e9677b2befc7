/*
 * Records the dashboard variant as an analytics user property. setDashBoardVariantUserProperty
 * takes the fixed property name and the variant's logValue, read through an extension scoped
 * inside UserProperties. It then passes both to analytics.setUserProperty.
 */
package com.selrevan.app.domain.tool

import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import org.koin.core.component.KoinComponent

class AnalyticsTool(
    private val analytics: Analytics,
) : KoinComponent {

    object UserProperties {
        const val DASHBOARD_VARIANT = "exp_new_dash_rwd"

        fun DashboardVariant.toAnalyticsUserProperty() = logValue
    }

    fun setDashBoardVariantUserProperty(variant: DashboardVariant) {
        analytics.setUserProperty(
            propertyName = UserProperties.DASHBOARD_VARIANT,
            propertyValue = with(UserProperties) { variant.toAnalyticsUserProperty() },
        )
    }
}
