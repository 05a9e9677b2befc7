/*
 * Creates a DashboardVariantTool with no dependencies. The Koin scope and the parameters passed to
 * invoke are not read.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.tool.DashboardVariantTool
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DashboardVariantToolDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return DashboardVariantTool()
    }
}
