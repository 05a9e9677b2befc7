/*
 * Builds a OneTrustAnalytics by resolving Analytics from the Koin scope and passing it as the
 * analytics argument. The parameters holder is ignored.
 */
package com.selrevan.app.injection

import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.firebase.OneTrustAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OneTrustAnalyticsDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val analytics: Analytics = scope.get()
        return OneTrustAnalytics(analytics = analytics)
    }
}
