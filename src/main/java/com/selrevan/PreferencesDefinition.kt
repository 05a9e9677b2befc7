/*
 * Koin definition that creates a Preferences instance with the fixed name "core-lib"; it uses
 * neither the scope nor the parameters.
 */
package com.selrevan

import com.selrevan.core.Preferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferencesDefinition : (Scope, ParametersHolder) -> Preferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Preferences =
            Preferences("core-lib")
}
