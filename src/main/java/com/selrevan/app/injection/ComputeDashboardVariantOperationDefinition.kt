/*
 * Supplies a ComputeDashboardVariantOperationImpl built with no arguments. The scope and
 * parameters are accepted only to match the definition signature.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.operation.ComputeDashboardVariantOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ComputeDashboardVariantOperationDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return ComputeDashboardVariantOperationImpl()
    }
}
