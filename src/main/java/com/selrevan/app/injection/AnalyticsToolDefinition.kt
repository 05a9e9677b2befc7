/*
 * Builds an AnalyticsTool by resolving Analytics from the Koin scope and passing it to the
 * constructor. The parameters holder is not read.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.tool.AnalyticsTool
import com.selrevan.core.domain.firebase.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsToolDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val analytics: Analytics = scope.get()
        return AnalyticsTool(analytics = analytics)
    }
}
