/*
 * Creates a new CloudLogTool with no constructor arguments and reads nothing from the Koin scope
 * or parameters.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.tool.CloudLogTool
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CloudLogToolDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return CloudLogTool()
    }
}
