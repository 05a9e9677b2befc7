/*
 * Koin definition that creates a DecomposeLoginComponentFactoryImpl directly. It needs nothing
 * from the scope, so no other bindings are required to resolve it.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.ui.login.DecomposeLoginComponentFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginComponentFactoryDefinition : Function2<Scope, ParametersHolder, DecomposeLoginComponentFactoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DecomposeLoginComponentFactoryImpl =
        DecomposeLoginComponentFactoryImpl()
}
