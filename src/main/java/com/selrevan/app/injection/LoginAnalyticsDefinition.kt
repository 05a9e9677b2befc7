/*
 * Builds a LoginAnalytics by resolving Analytics from the Koin scope and passing it as the
 * constructor argument. The parameters are ignored.
 */
package com.selrevan.app.injection

import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.firebase.LoginAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginAnalyticsDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val analytics: Analytics = scope.get()
        return LoginAnalytics(analytics = analytics)
    }
}
