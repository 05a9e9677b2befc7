/*
 * Returns a new StsCardComponentFactoryImpl on every invocation, with no dependencies taken from
 * the scope and no parameters read.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.ui.stscard.StsCardComponentFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StsCardComponentFactoryDefinition: (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) = StsCardComponentFactoryImpl()
}
