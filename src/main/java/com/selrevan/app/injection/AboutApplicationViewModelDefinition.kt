/*
 * Builds an AboutApplicationViewModel for Koin by resolving each of its six collaborators from the
 * given scope, so a scope lacking any one of those bindings fails at the moment the view model is
 * created.
 */
package com.selrevan.app.injection

import com.selrevan.app.ui.about.AboutApplicationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AboutApplicationViewModelDefinition : Function2<Scope, ParametersHolder, AboutApplicationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AboutApplicationViewModel =
        AboutApplicationViewModel(
            getConfigurationUseCase = scope.get(),
            buildVersionComparator = scope.get(),
            platformInfo = scope.get(),
            isSelfUpdatableUseCase = scope.get(),
            downloadApplicationUpdateUseCase = scope.get(),
            installApplicationUpdateUseCase = scope.get(),
        )
}
