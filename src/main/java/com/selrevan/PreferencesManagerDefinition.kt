/*
 * Koin definition that binds PreferencesManager to a new PreferencesManagerImpl built without
 * dependencies, ignoring both the scope and the parameters.
 */
package com.selrevan

import com.selrevan.core.PreferencesManager
import com.selrevan.core.PreferencesManagerImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferencesManagerDefinition : (Scope, ParametersHolder) -> PreferencesManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferencesManager =
            PreferencesManagerImpl()
}
