/*
 * Builds LoginAnalytics on top of the Analytics instance resolved from the Koin scope; call-time
 * parameters play no part.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.firebase.LoginAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginAnalyticsDefinition : Function2<Scope, ParametersHolder, LoginAnalytics> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginAnalytics {
        return LoginAnalytics(
            scope.get<Analytics>()
        )
    }
}
