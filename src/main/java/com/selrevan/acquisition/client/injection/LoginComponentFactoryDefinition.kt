package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.ui.login.LoginComponentFactory3Impl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs nothing from the scope, so resolving it triggers no other definitions.
 */
object LoginComponentFactoryDefinition : Function2<Scope, ParametersHolder, LoginComponentFactory3Impl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginComponentFactory3Impl =
        LoginComponentFactory3Impl()
}
